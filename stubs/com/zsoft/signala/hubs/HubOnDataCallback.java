// Stand-in for SignalA (com.zsoft.signala, a SignalR client): receives a client-method call of a hub.
package com.zsoft.signala.hubs;

import org.json.JSONArray;

public abstract class HubOnDataCallback {
    public abstract void OnReceived(JSONArray args);
}
