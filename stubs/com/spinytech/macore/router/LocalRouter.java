// Stand-in for the macore router (com.spinytech.macore): the in-process router holding the providers by name
// and sending each request to its provider's action.
package com.spinytech.macore.router;

import android.content.Context;

import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.MaProvider;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalRouter {

    private static LocalRouter sInstance;

    private final HashMap<String, MaProvider> mProviders = new HashMap<>();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private MaApplication mApplication;

    private LocalRouter(MaApplication application) {
        mApplication = application;
    }

    public static synchronized LocalRouter getInstance(MaApplication application) {
        if (sInstance == null) {
            sInstance = new LocalRouter(application);
        } else if (application != null) {
            sInstance.mApplication = application;
        }
        return sInstance;
    }

    public synchronized void registerProvider(String providerName, MaProvider provider) {
        mProviders.put(providerName, provider);
    }

    /**
     * Runs the named action with the request's data: synchronous actions on the calling thread (their
     * exceptions reach the caller), asynchronous ones on a pool thread. An unknown provider or action
     * answers CODE_NOT_FOUND.
     */
    public RouterResponse route(Context context, RouterRequest request) throws Exception {
        MaProvider provider;
        synchronized (this) {
            provider = mProviders.get(request.getProvider());
        }
        final MaAction action = provider == null ? null : provider.findAction(request.getAction());
        if (action == null) {
            return new RouterResponse(new MaActionResult(MaActionResult.CODE_NOT_FOUND,
                    "Not found the action: " + request.getProvider() + "/" + request.getAction(), null, null));
        }
        final Context ctx = context != null ? context : mApplication;
        final HashMap<String, String> data = request.getData();
        if (action.isAsync(ctx, data)) {
            return new RouterResponse(mExecutor.submit(new Callable<MaActionResult>() {
                @Override
                public MaActionResult call() {
                    return action.invoke(ctx, data);
                }
            }));
        }
        return new RouterResponse(action.invoke(ctx, data));
    }
}
