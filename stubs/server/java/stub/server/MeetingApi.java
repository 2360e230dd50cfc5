// Stand-in for the app's backend (not part of the app): the meeting members of the video meeting
// (E6 GetMeetingUsers, E7 SubmitMeetingUsers); the file download is in FilesApi.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class MeetingApi {

    static void register(Routes routes) {
        routes.add("MeetingManager/GetMeetingUsers", req -> {
            List<JsonObject> users = Store.where("meetingUsers", "MeetingId", req.param("MeetingId"));
            return users.isEmpty() ? Reply.fail("会议不存在") : Reply.ok(users);
        });
        routes.add("MeetingManager/SubmitMeetingUsers", req -> {
            List<JsonObject> users = Store.where("meetingUsers", "MeetingId", req.param("MeetingId"));
            if (users.isEmpty()) return Reply.fail("会议不存在");
            Set<String> invited = new HashSet<>();
            JsonElement guids = req.jsonParam("UserGuids");
            if (guids != null && guids.isJsonArray()) {
                for (JsonElement g : guids.getAsJsonArray()) invited.add(g.getAsString());
            }
            if (invited.isEmpty()) return Reply.fail("请选择参会成员");
            for (JsonObject u : users) u.addProperty("IsSelected", invited.contains(Store.str(u, "UserGuid")));
            return Reply.ok("");
        });
    }
}
