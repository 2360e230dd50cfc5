// Stand-in for the app's backend (not part of the app): the in-memory data, seeded from stubs/server/data/*.json.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each data file is one JSON object; each of its members is a named entry: an array of objects becomes a
 * table (a mutable List<JsonObject>), anything else stays a JsonElement. Names are shared by all files.
 * Handlers run under the lock of this class, so they need no locking of their own.
 */
public final class Store {

    /** The project folder; the data is in stubs/server/data below it. */
    static final File ROOT = new File(System.getProperty("stub.server.root", "."));

    private static Map<String, Object> entries = new HashMap<>();

    private Store() {
    }

    /** (Re)loads every data file: the store is back to its seed. */
    public static synchronized void reset() {
        Map<String, Object> map = new HashMap<>();
        File[] files = new File(ROOT, "stubs/server/data").listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no stubs/server/data under " + ROOT.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            JsonObject o;
            try {
                o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad data file " + f, e);
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                Object value = e.getValue();
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = new ArrayList<>();
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        if (!row.isJsonObject()) {
                            rows = null;
                            break;
                        }
                        rows.add(row.getAsJsonObject());
                    }
                    if (rows != null) value = rows;
                }
                if (map.put(e.getKey(), value) != null) throw new IllegalStateException("two data entries named " + e.getKey());
            }
        }
        entries = map;
    }

    /** A table by name (mutable: add, remove and edit rows to change later answers). */
    @SuppressWarnings("unchecked")
    public static synchronized List<JsonObject> table(String name) {
        Object o = entries.get(name);
        if (!(o instanceof List)) throw new IllegalStateException("no table " + name);
        return (List<JsonObject>) o;
    }

    /** Any other entry (an object, an array of plain values). */
    public static synchronized JsonElement get(String name) {
        Object o = entries.get(name);
        if (!(o instanceof JsonElement)) throw new IllegalStateException("no entry " + name);
        return (JsonElement) o;
    }

    public static JsonObject obj(String name) {
        return get(name).getAsJsonObject();
    }

    /** The first row whose field equals value (any case), or null. */
    public static JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (!str(row, field).isEmpty() && str(row, field).equalsIgnoreCase(value)) return row;
        }
        return null;
    }

    /** Every row whose field equals value (any case). */
    public static List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (str(row, field).equalsIgnoreCase(value)) out.add(row);
        }
        return out;
    }

    /** A field as text; "" if missing or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The next free number of an int id field of a table. */
    public static int nextId(String table, String field) {
        int max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(str(row, field)));
            } catch (NumberFormatException e) {
                // a row without a number id does not count
            }
        }
        return max + 1;
    }

    public static String newGuid() {
        return UUID.randomUUID().toString();
    }

    /** The user with this userGuid or authUserGuid, or null. */
    public static JsonObject user(String guid) {
        if (guid == null || guid.isEmpty()) return null;
        JsonObject u = find("users", "userGuid", guid);
        return u != null ? u : find("users", "authUserGuid", guid);
    }

    /** The user whose account and password (as the app sends it: MD5 hex of the text) match, or null. */
    public static JsonObject login(String accountName, String accountPwd) {
        JsonObject u = find("users", "accountName", accountName);
        return u != null && str(u, "accountPwd").equalsIgnoreCase(accountPwd) ? u : null;
    }

    /** A copy of a user for answers: everything but the password. */
    public static JsonObject userInfo(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("accountPwd");
        return copy;
    }
}
