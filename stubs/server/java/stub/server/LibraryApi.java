// Stand-in for the app's backend (not part of the app): endpoints of the library module (update check, base codes, face status).
package stub.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LibraryApi {

    private LibraryApi() {
    }

    static void register(Routes routes) {
        // AppUpdateManage reads the raw body's "data"; the version is the app's own, so no forced update.
        routes.add("Public/GetServerConfigData", req -> {
            JsonObject data = Store.obj("serverConfig").deepCopy();
            if (!data.has("androidappVersion")) data.addProperty("androidappVersion", appVersionName());
            JsonObject body = new JsonObject();
            body.add("data", data);
            return Reply.json(body);
        });
        routes.add("services/app/BaseCode/GetAllBaseCodes", req -> Reply.ok(Store.obj("baseCodes")));
        routes.add("AliFaceRecognition/GetUserFaceStatus", req -> {
            JsonObject user = Store.user(req.param("userGuid"));
            if (user == null) return Reply.fail("用户不存在");
            JsonObject data = new JsonObject();
            data.addProperty("userGuid", Store.str(user, "userGuid"));
            data.addProperty("accountFaceStatus", Store.str(user, "accountFaceStatus"));
            return Reply.ok(data);
        });
    }

    /** android:versionName of the app's manifest. */
    private static String appVersionName() throws Exception {
        String xml = new String(Files.readAllBytes(new File(Store.ROOT, "src/main/AndroidManifest.xml").toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("android:versionName=\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : "";
    }
}
