/*
 * Looks up base-code names through BaseDataManage: a sex code and a meeting type resolve to names,
 * and an unknown code reaches onError. Answers are recorded in arrival order.
 */
package com.cydadex.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydadex.library.exceptions.AppException;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.service.BaseDataManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Base-code names (GetAllBaseCodes of the stand-in server) as the account and meeting screens ask.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDataManageTest {
    /**
     * The recorded answers must end up as a name, a name, then "error".
     */
    private final List<String> answers = new ArrayList<>();

    private AppResultCallback<String> record() {
        return new AppResultCallback<String>() {
            public void onSuccess(String name) { answers.add(name); }
            // An error is recorded as the word "error", so the order of answers can be checked as
            // a single string.
            public void onError(AppException e) { answers.add("error"); }
        };
    }

    @Test
    public void codesAreNamedUnknownCodeIsAnError() throws Exception {
        BaseDataManage.get().getSex("2", record());
        // The first lookup is waited for up to about 10 s, pumping the main looper.
        for (int i = 0; i < 1000 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // These two are asserted without any waiting, so the test expects them to be answered at
        // once once the first lookup has loaded the codes.
        BaseDataManage.get().getMeetingType("4", record());
        BaseDataManage.get().getSex("9", record());
        assertEquals("[女, 党课, error]", answers.toString());
    }
}
