/*
 * Lists the user's quarterly tests, filtering only by the type name, which also serves as the
 * title.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly;

import org.json.JSONException;
import org.json.JSONObject;

/** All quarterly tests (每季一测). */
public class Fragmentmeiji1 extends ExamListFragment {

    @Override
    protected void putParams(JSONObject params) throws JSONException {
        params.put("ep_typeName", "每季一测");
    }

    @Override
    protected String title() {
        return "每季一测";
    }
}
