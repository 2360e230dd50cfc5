// Stand-in for SignalA (com.zsoft.signala, a SignalR client): a proxy of one server hub.
package com.zsoft.signala.hubs;

import java.util.Collection;

public interface IHubProxy {
    /** Calls callback for every call of the client method eventName that the hub sends. */
    void On(String eventName, HubOnDataCallback callback);

    /** Calls the hub's method with the arguments; the result or error goes to callback. */
    void Invoke(String method, Collection<?> args, HubInvokeCallback callback);
}
