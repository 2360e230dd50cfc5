// Stand-in for SignalA (com.zsoft.signala, a SignalR client): a connection to the hubs of a SignalR
// server over long polling. Start() negotiates and connects on a background thread, then polls for
// the hubs' client-method calls; Invoke() sends hub method calls.
package com.zsoft.signala.hubs;

import android.content.Context;
import android.content.OperationApplicationException;

import com.zsoft.signala.ConnectionState;
import com.zsoft.signala.transport.StateBase;
import com.zsoft.signala.transport.longpolling.LongPollingTransport;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class HubConnection {
    private final String url;
    private final String queryString;
    private final LongPollingTransport transport;
    private final Map<String, HubProxy> hubs = new HashMap<>();
    private final AtomicInteger invocationId = new AtomicInteger();
    private final ExecutorService sender = Executors.newSingleThreadExecutor(daemon());
    private volatile ConnectionState state = ConnectionState.Disconnected;
    private volatile String token;
    private String cursor = "";

    public HubConnection(String url, Context context, LongPollingTransport transport, String queryString) {
        this.url = url.endsWith("/") ? url + "signalr/" : url + "/signalr/";
        this.queryString = queryString;
        this.transport = transport;
    }

    public void OnError(Exception exception) {
    }

    public void OnMessage(String message) {
    }

    public void OnStateChanged(StateBase oldState, StateBase newState) {
    }

    public IHubProxy CreateHubProxy(String hubName) throws OperationApplicationException {
        if (state != ConnectionState.Disconnected) {
            throw new OperationApplicationException("hub proxies must be created before the connection starts");
        }
        HubProxy proxy = new HubProxy(hubName);
        hubs.put(hubName.toLowerCase(Locale.ROOT), proxy);
        return proxy;
    }

    public ConnectionState getCurrentState() {
        return state;
    }

    public void Start() {
        setState(ConnectionState.Connecting);
        Thread thread = daemon().newThread(new Runnable() {
            @Override
            public void run() {
                try {
                    token = new JSONObject(transport.request(url("negotiate"), null)).getString("ConnectionToken");
                    receive(transport.request(url("connect") + "&transport=" + transport.getTransportName(), null));
                    transport.request(url("start") + "&transport=" + transport.getTransportName(), null);
                    setState(ConnectionState.Connected);
                    while (state == ConnectionState.Connected) {
                        receive(transport.request(url("poll") + "&transport=" + transport.getTransportName()
                                + "&messageId=" + encode(cursor), ""));
                    }
                } catch (Exception e) {
                    if (state != ConnectionState.Disconnected) {
                        OnError(e);
                        setState(ConnectionState.Disconnected);
                    }
                }
            }
        });
        thread.start();
    }

    public void Stop() {
        if (state == ConnectionState.Disconnected) {
            return;
        }
        final String abort = url("abort") + "&transport=" + transport.getTransportName();
        setState(ConnectionState.Disconnected);
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    transport.request(abort, "");
                } catch (Exception e) {
                    OnError(e);
                }
            }
        });
    }

    private void setState(ConnectionState newState) {
        ConnectionState old = state;
        state = newState;
        if (old != newState) {
            OnStateChanged(new StateBase(old), new StateBase(newState));
        }
    }

    private String url(String action) {
        String connectionData = "[{\"name\":\"" + names() + "\"}]";
        return url + action + "?clientProtocol=1.3&connectionData=" + encode(connectionData)
                + (token == null ? "" : "&connectionToken=" + encode(token))
                + (queryString == null || queryString.isEmpty() ? "" : "&" + queryString);
    }

    /**
     * Only one hub goes into connectionData here: the first proxy in the HashMap's unordered
     * iteration, lower-cased, or an empty name when no proxy exists. SignalR clients send one
     * entry per subscribed hub, and the server routes client-method calls only for the hubs named
     * there.
     */
    private String names() {
        return hubs.isEmpty() ? "" : hubs.values().iterator().next().name.toLowerCase(Locale.ROOT);
    }

    /** Hands the client-method calls of one answer to the hubs' callbacks. */
    private void receive(String text) throws Exception {
        OnMessage(text);
        JSONObject answer = new JSONObject(text);
        cursor = answer.optString("C", cursor);
        JSONArray messages = answer.optJSONArray("M");
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject call = messages.getJSONObject(i);
            HubProxy proxy = hubs.get(call.optString("H").toLowerCase(Locale.ROOT));
            HubOnDataCallback callback = proxy == null ? null : proxy.callbacks.get(call.optString("M").toLowerCase(Locale.ROOT));
            if (callback != null) {
                callback.OnReceived(call.optJSONArray("A") == null ? new JSONArray() : call.getJSONArray("A"));
            }
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return new java.util.concurrent.ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "signala");
                t.setDaemon(true);
                return t;
            }
        };
    }

    private class HubProxy implements IHubProxy {
        final String name;
        final Map<String, HubOnDataCallback> callbacks = new HashMap<>();

        HubProxy(String name) {
            this.name = name;
        }

        @Override
        public void On(String eventName, HubOnDataCallback callback) {
            callbacks.put(eventName.toLowerCase(Locale.ROOT), callback);
        }

        @Override
        public void Invoke(final String method, Collection<?> args, final HubInvokeCallback callback) {
            final JSONObject call = new JSONObject();
            try {
                call.put("H", name).put("M", method).put("A", new JSONArray(args)).put("I", invocationId.getAndIncrement());
            } catch (org.json.JSONException e) {
                callback.OnError(e);
                return;
            }
            sender.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (state != ConnectionState.Connected) {
                            throw new IllegalStateException("not connected");
                        }
                        JSONObject result = new JSONObject(transport.request(url("send") + "&transport="
                                + transport.getTransportName(), "data=" + encode(call.toString())));
                        if (result.has("E")) {
                            callback.OnError(new Exception(result.getString("E")));
                        } else {
                            callback.OnResult(true, result.optString("R"));
                        }
                    } catch (Exception e) {
                        callback.OnError(e);
                    }
                }
            });
        }
    }
}
