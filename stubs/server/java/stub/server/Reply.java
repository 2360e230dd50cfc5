// Stand-in for the app's backend (not part of the app): answers in the envelopes the app parses.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Reply {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final int status;
    final String type;
    final byte[] body;

    private Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** {"Flag":1,"Msg":"","Data":data,"SumCount":n}; n is the size when data is a list. */
    public static Reply ok(Object data) {
        return ok(data, size(data));
    }

    public static Reply ok(Object data, int sumCount) {
        return envelope(1, "", data, sumCount);
    }

    /** One page of all (pageIndex/pageSize of the request), SumCount = all.size(). */
    public static Reply page(List<?> all, Req req) {
        return ok(page(all, req.pageIndex(), req.pageSize()), all.size());
    }

    /** Flag 0 with a message. */
    public static Reply fail(String msg) {
        return envelope(0, msg, null, 0);
    }

    public static Reply envelope(int flag, String msg, Object data, int sumCount) {
        JsonObject o = new JsonObject();
        o.addProperty("Flag", flag);
        o.addProperty("Msg", msg);
        o.add("Data", GSON.toJsonTree(data));
        o.addProperty("SumCount", sumCount);
        return json(o);
    }

    /** The older module: {"flag":"1","msg":"","data":"<json text>","sumCount":"n"}. */
    public static Reply old(Object data) {
        return old("1", "", data, size(data));
    }

    public static Reply oldPage(List<?> all, Req req) {
        return old("1", "", page(all, req.pageIndex(), req.pageSize()), all.size());
    }

    public static Reply oldFail(String msg) {
        return old("0", msg, null, 0);
    }

    public static Reply old(String flag, String msg, Object data, int sumCount) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("msg", msg);
        o.addProperty("data", data == null ? "" : data instanceof String ? (String) data : GSON.toJson(data));
        o.addProperty("sumCount", String.valueOf(sumCount));
        return json(o);
    }

    /** Any JSON body as it is (no envelope). */
    public static Reply json(Object body) {
        return bytes(200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(int status, String text) {
        return bytes(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(int status, String type, byte[] body) {
        return new Reply(status, type, body);
    }

    /** Items of one page; pageIndex starts at 1. */
    public static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return from >= all.size() || pageSize <= 0 ? new ArrayList<T>()
                : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static int size(Object data) {
        return data instanceof Collection ? ((Collection<?>) data).size()
                : data instanceof JsonArray ? ((JsonArray) data).size() : 0;
    }
}
