// Stand-in for the macore router (com.spinytech.macore): the answer of a routed action; for an asynchronous
// action the getters wait until it has run.
package com.spinytech.macore.router;

import com.spinytech.macore.MaActionResult;

import java.util.concurrent.Future;

public class RouterResponse {

    private final boolean mAsync;
    private final Future<MaActionResult> mFuture;
    private MaActionResult mResult;

    RouterResponse(MaActionResult result) {
        mAsync = false;
        mFuture = null;
        mResult = result;
    }

    RouterResponse(Future<MaActionResult> future) {
        mAsync = true;
        mFuture = future;
    }

    public boolean isAsync() {
        return mAsync;
    }

    /** The action's result (null if it returned none); waits for an asynchronous action. */
    public MaActionResult getResult() throws Exception {
        if (mFuture != null && mResult == null) {
            mResult = mFuture.get();
        }
        return mResult;
    }

    public int getCode() throws Exception {
        MaActionResult result = getResult();
        return result == null ? MaActionResult.CODE_SUCCESS : result.getCode();
    }

    public String getData() throws Exception {
        MaActionResult result = getResult();
        return result == null ? null : result.getData();
    }

    public Object getObject() throws Exception {
        MaActionResult result = getResult();
        return result == null ? null : result.getObject();
    }
}
