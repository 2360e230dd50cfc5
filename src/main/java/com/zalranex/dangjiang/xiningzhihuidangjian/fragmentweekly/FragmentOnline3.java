/*
 * Lists the user's regular exams with ExamState 2 (ended), filtered by type name and class type
 * "1", under the online-exam title.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly;

import org.json.JSONException;
import org.json.JSONObject;

/** Regular exams that have ended (ExamState 2). */
public class FragmentOnline3 extends ExamListFragment {

    @Override
    protected void putParams(JSONObject params) throws JSONException {
        // Sent as a number, while the other two filters go as strings.
        params.put("ExamState", 2);
        params.put("ep_typeName", "常规考试");
        params.put("nc_classType", "1");
    }

    @Override
    protected String title() {
        return "在线考试";
    }
}
