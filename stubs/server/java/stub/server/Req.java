// Stand-in for the app's backend (not part of the app): one request as the handlers read it.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** A multipart part that carries a file. */
    public static final class Part {
        public final String name, fileName, contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String method, path, key, body;
    public final Headers headers;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Text fields of a multipart or url-encoded form. */
    public final Map<String, String> form = new LinkedHashMap<>();
    /** File parts of a multipart form, by field name. */
    public final Map<String, Part> files = new LinkedHashMap<>();
    /** The body parsed as JSON, or null. */
    public final JsonElement json;
    private final List<JsonObject> sources = new ArrayList<>();

    Req(String method, String path, String rawQuery, Headers headers, byte[] raw) {
        this.method = method;
        this.path = path;
        this.key = Routes.key(path);
        this.headers = headers;
        this.body = new String(raw, StandardCharsets.UTF_8);
        decodeForm(rawQuery, query);
        String ct = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
        String type = ct.toLowerCase();
        JsonElement j = null;
        String t = body.trim();
        if (type.contains("json") || t.startsWith("{") || t.startsWith("[")) {
            try {
                j = JsonParser.parseString(t);
            } catch (RuntimeException e) {
                j = null;
            }
        }
        json = j;
        if (type.startsWith("multipart/")) multipart(raw, ct);
        else if (type.contains("x-www-form-urlencoded")) decodeForm(body, form);
        if (json != null && json.isJsonObject()) addSource(json.getAsJsonObject());
        addSource(Reply.GSON.toJsonTree(form).getAsJsonObject());
        addSource(Reply.GSON.toJsonTree(query).getAsJsonObject());
    }

    /** Adds an object and, when it has one, its "Params" member (an object or JSON text, as the older module sends). */
    private void addSource(JsonObject o) {
        sources.add(o);
        JsonElement p = member(o, "Params");
        try {
            if (p != null && p.isJsonPrimitive()) p = JsonParser.parseString(p.getAsString());
        } catch (RuntimeException e) {
            p = null;
        }
        if (p != null && p.isJsonObject()) sources.add(p.getAsJsonObject());
    }

    /** A parameter by name, any case: JSON body, its Params, form fields, query. Null if absent. */
    public JsonElement jsonParam(String name) {
        for (JsonObject o : sources) {
            JsonElement e = member(o, name);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    /** A parameter as text (an object or array as its JSON text); "" if absent. */
    public String param(String name) {
        JsonElement e = jsonParam(name);
        return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int pageIndex() {
        return intParam("pageIndex", 1);
    }

    public int pageSize() {
        return intParam("pageSize", 10);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The logged-in user from "Authorization: BasicAuth <userGuid>", or null. */
    public JsonObject user() {
        String auth = header("Authorization");
        if (auth == null) return null;
        String[] words = auth.trim().split("\\s+");
        return Store.user(words[words.length - 1]);
    }

    static JsonElement member(JsonObject o, String name) {
        if (o.has(name)) return o.get(name);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        try {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                into.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // a malformed form is read as far as it goes
        }
    }

    /** Splits a multipart body; works on ISO-8859-1 text so file bytes survive unchanged. */
    private void multipart(byte[] raw, String type) {
        int b = type.toLowerCase().indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (name == null) continue;
            if (fileName != null) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                files.put(name, new Part(name, fileName, m.find() ? m.group(1).trim() : "", data));
            } else {
                form.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
