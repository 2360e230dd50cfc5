// Stand-in for the app's backend (not part of the app): the SignalR hub meetingHubMini of the live
// meeting chat, over long polling (negotiate, connect, start, poll, send, abort). A client joins a
// meeting's group with addGroup; a comment sent with publishComment or PublishCommentNew goes to
// every other client of the meeting's group as appendMeetingComment (the sender lists its own
// comment itself) and is kept in hubMessages.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HubApi {

    private static final class Client {
        final Set<String> groups = new HashSet<>();
        final List<JsonObject> queue = new ArrayList<>();
        int cursor;
    }

    private static final Map<String, Client> clients = new HashMap<>();
    private static final long POLL_MILLIS = 1000L * Integer.getInteger("stub.server.pollSeconds", 5);

    static void register(Routes routes) {
        String hub = "BuildingServices/signalr/";
        routes.add(hub + "negotiate", req -> {
            // The negotiate reply here holds only ConnectionToken, ConnectionId, ProtocolVersion
            // and TryWebSockets, with the token equal to the connection id. ASP.NET SignalR's
            // negotiate reply also carries Url, KeepAliveTimeout, DisconnectTimeout,
            // ConnectionTimeout, TransportConnectTimeout and LongPollDelay, and its
            // ConnectionToken is a protected value that differs from the ConnectionId.
            String token = Store.newGuid();
            clients.put(token, new Client());
            JsonObject o = new JsonObject();
            o.addProperty("ConnectionToken", token);
            o.addProperty("ConnectionId", token);
            o.addProperty("ProtocolVersion", "1.3");
            o.addProperty("TryWebSockets", false);
            return Reply.json(o);
        });
        routes.add(hub + "connect", req -> messages(client(req)));
        routes.add(hub + "start", req -> {
            client(req);
            JsonObject o = new JsonObject();
            o.addProperty("Response", "started");
            return Reply.json(o);
        });
        routes.add(hub + "poll", req -> {
            Client c = client(req);
            long until = System.currentTimeMillis() + POLL_MILLIS;
            while (c.queue.isEmpty() && clients.containsValue(c) && System.currentTimeMillis() < until) {
                Store.class.wait(Math.max(1, until - System.currentTimeMillis()));
            }
            return messages(c);
        });
        routes.add(hub + "send", req -> {
            Client c = client(req);
            JsonObject call = JsonParser.parseString(req.param("data")).getAsJsonObject();
            JsonArray args = call.getAsJsonArray("A");
            String method = call.get("M").getAsString();
            JsonObject result = new JsonObject();
            result.add("I", call.get("I"));
            if (method.equalsIgnoreCase("addGroup")) {
                c.groups.add(args.get(0).getAsString());
            } else if (method.equalsIgnoreCase("publishComment") || method.equalsIgnoreCase("PublishCommentNew")) {
                publish(c, args.get(0).getAsString());
            } else {
                result.addProperty("E", "'" + method + "' method could not be resolved.");
            }
            return Reply.json(result);
        });
        routes.add(hub + "abort", req -> {
            clients.remove(req.param("connectionToken"));
            Store.class.notifyAll();
            return Reply.text(200, "");
        });
    }

    private static Client client(Req req) {
        Client c = clients.get(req.param("connectionToken"));
        if (c == null) throw new IllegalArgumentException("unknown connection");
        return c;
    }

    /** The comment (a HubMessage as JSON text, or plain text) goes to its meeting's group, else to the sender's groups. */
    private static void publish(Client sender, String text) {
        JsonObject message;
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed != null && parsed.isJsonObject()) {
            message = parsed.getAsJsonObject();
        } else {
            message = new JsonObject();
            message.addProperty("Content", text);
            message.addProperty("ContentType", 1);
        }
        Set<String> groups = message.has("MeetingId") ? java.util.Collections.singleton(Store.str(message, "MeetingId")) : sender.groups;
        Store.table("hubMessages").add(message);
        JsonObject call = new JsonObject();
        call.addProperty("H", "meetingHubMini");
        call.addProperty("M", "appendMeetingComment");
        JsonArray a = new JsonArray();
        a.add(message);
        call.add("A", a);
        for (Client c : clients.values()) {
            for (String g : groups) {
                if (c != sender && c.groups.contains(g)) {
                    c.queue.add(call);
                    break;
                }
            }
        }
        Store.class.notifyAll();
    }

    private static Reply messages(Client c) {
        JsonObject o = new JsonObject();
        c.cursor += c.queue.size();
        o.addProperty("C", String.valueOf(c.cursor));
        JsonArray m = new JsonArray();
        for (JsonObject call : c.queue) m.add(call);
        c.queue.clear();
        o.add("M", m);
        return Reply.json(o);
    }
}
