/*
 * Lists the user's regular exams, filtering only by type name and class type "1", and sends no
 * ExamState, unlike FragmentOnline3.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly;

import org.json.JSONException;
import org.json.JSONObject;

/** All the user's regular exams, whatever their state. */
public class FragmentOnline4 extends ExamListFragment {

    @Override
    protected void putParams(JSONObject params) throws JSONException {
        params.put("ep_typeName", "常规考试");
        params.put("nc_classType", "1");
    }

    @Override
    protected String title() {
        return "在线考试";
    }
}
