// Stand-in for the app's backend (not part of the app): the files it keeps (seeded in files.json, and what the chat,
// the avatar and the forum upload): by id at file/download, and each upload at the path of the URL it was given;
// a picture it hands out without keeping one is a plain placeholder picture.
package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class FilesApi {

    private FilesApi() {
    }

    static void register(Routes routes) {
        routes.add("file/download", req -> {
            JsonObject file = Store.find("files", "id", req.param("id"));
            return file == null ? Reply.text(404, "no file " + req.param("id")) : serve(file);
        });
    }

    /** Keeps an uploaded part; it is then served at path (the URL path it is handed out with) and by its id. */
    static JsonObject keep(Req.Part part, String path) {
        JsonObject file = new JsonObject();
        file.addProperty("id", Store.newGuid());
        file.addProperty("name", part.fileName);
        file.addProperty("type", part.contentType);
        file.addProperty("path", path);
        file.addProperty("data", Base64.getEncoder().encodeToString(part.data));
        Store.table("files").add(file);
        return file;
    }

    /**
     * A path no handler takes: the kept file at that path; a picture kept nowhere (those the seed names, a video's
     * cover) is the plain placeholder picture "picture" of files.json; else 404.
     */
    static Reply atPath(Req req) {
        JsonObject file = Store.find("files", "path", req.path);
        if (file == null && req.path.matches("(?i).+\\.(jpe?g|png|gif)")) file = Store.find("files", "id", "picture");
        return file == null ? Reply.text(404, "no handler for " + req.key) : serve(file);
    }

    /** The bytes of a file: "data" (Base64) or "content" (text). */
    private static Reply serve(JsonObject file) {
        String type = Store.str(file, "type");
        return Reply.bytes(200, type.isEmpty() ? "application/octet-stream" : type, file.has("data")
                ? Base64.getDecoder().decode(Store.str(file, "data")) : Store.str(file, "content").getBytes(StandardCharsets.UTF_8));
    }
}
