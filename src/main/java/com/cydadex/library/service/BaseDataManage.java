/*
 * Looks up the display name of a code value in the base codes that BaseData provides and passes
 * each answer to the caller's callback. getSex and getMeetingType only fix the code name. getName
 * walks that code's options and reports the first option whose value matches, or an AppException
 * when the code or the value is absent. Errors from BaseData pass through unchanged.
 */
package com.cydadex.library.service;

import com.cydadex.library.entity.BaseDataInfo;
import com.cydadex.library.entity.BaseDataItem;
import com.cydadex.library.exceptions.AppException;
import com.cydadex.library.interfaces.AppResultCallback;

import java.util.List;

/**
 * Names of base-code values (sex, meeting type), looked up in the codes BaseData loads once.
 */
public class BaseDataManage {
    private static BaseDataManage mBaseDataManage;
    /**
     * One BaseData per singleton, so init and every lookup share its codes.
     */
    private final BaseData mBaseData = new BaseData();

    public static synchronized BaseDataManage get() {
        if (mBaseDataManage == null) {
            mBaseDataManage = new BaseDataManage();
        }
        return mBaseDataManage;
    }

    /**
     * Loads the codes ahead of their first use.
     */
    public void init() {
        mBaseData.init();
    }

    public void getSex(String value, AppResultCallback<String> callback) {
        getName("sex", value, callback);
    }

    public void getMeetingType(String value, AppResultCallback<String> callback) {
        getName("meetingType", value, callback);
    }

    private void getName(final String code, final String value, final AppResultCallback<String> callback) {
        mBaseData.getAllBaseCodes(new AppResultCallback<BaseDataInfo>() {
            @Override
            public void onSuccess(BaseDataInfo info) {
                List<BaseDataItem> items = info.get(code);
                if (items != null) {
                    for (BaseDataItem item : items) {
                        // Compared as exact strings: value "1" matches codeOptionValue "1" but not
                        // " 1", and a null value never matches.
                        if (item.getCodeOptionValue() != null && item.getCodeOptionValue().equals(value)) {
                            callback.onSuccess(item.getCodeOptionName());
                            return;
                        }
                    }
                }
                callback.onError(new AppException("no " + code + " option " + value));
            }

            @Override
            public void onError(AppException e) {
                callback.onError(e);
            }
        });
    }
}
