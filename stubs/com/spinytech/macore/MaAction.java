// Stand-in for the macore router (com.spinytech.macore): one routable action of a provider.
package com.spinytech.macore;

import android.content.Context;

import java.util.HashMap;

public abstract class MaAction {

    /** True runs invoke on a background thread instead of the caller's. */
    public abstract boolean isAsync(Context context, HashMap<String, String> requestData);

    public abstract MaActionResult invoke(Context context, HashMap<String, String> requestData);
}
