// Stand-in for the app's backend (not part of the app): endpoints of the web module (meeting check-in and sign-up from a scanned code).
package stub.server;

import com.google.gson.JsonObject;

final class WebApi {

    private WebApi() {
    }

    static void register(Routes routes) {
        routes.add("ConferenceCheckIn/CreateConferenceCheckInUser", req -> record(req, "conferenceCheckIns", "您已签到"));
        routes.add("ConferenceCheckIn/BaoMingConferenceCheckInUser", req -> record(req, "conferenceSignUps", "您已报名"));
    }

    /** Adds the logged-in user to a conference's check-in or sign-up list, once. */
    private static Reply record(Req req, String table, String again) {
        JsonObject user = req.user();
        if (user == null) return Reply.fail("请先登录");
        String id = req.param("ConferenceId").trim();
        JsonObject conference = Store.find("conferences", "ConferenceId", id);
        if (conference == null) return Reply.fail("会议不存在");
        String userGuid = Store.str(user, "userGuid");
        for (JsonObject row : Store.where(table, "ConferenceId", id)) {
            if (Store.str(row, "UserGuid").equals(userGuid)) return Reply.fail(again);
        }
        JsonObject row = new JsonObject();
        row.addProperty("ConferenceId", id);
        row.addProperty("UserGuid", userGuid);
        row.addProperty("UserName", Store.str(user, "userName"));
        row.addProperty("Latitude", req.param("Latitude"));
        row.addProperty("Longitude", req.param("Longitude"));
        row.addProperty("CreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        Store.table(table).add(row);
        return Reply.ok(row);
    }
}
