/*
 * Lists quarterly tests with isTest 0, sent as a number beside the type name; the title matches
 * Fragmentmeiji1's.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly;

import org.json.JSONException;
import org.json.JSONObject;

/** Quarterly tests not taken yet (isTest 0). */
public class Fragmentmeiji2 extends ExamListFragment {

    @Override
    protected void putParams(JSONObject params) throws JSONException {
        params.put("ep_typeName", "每季一测");
        params.put("isTest", 0);
    }

    @Override
    protected String title() {
        return "每季一测";
    }
}
