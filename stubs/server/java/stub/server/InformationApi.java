// Stand-in for the app's backend (not part of the app): endpoints of the main module (com.ixmelio.information):
// guide page, messages, weather, exams, service-centre counts and study hours, party meetings, their chat
// history and files, QR web login, the memorial day and party-life meetings. Account endpoints: AccountApi.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

final class InformationApi {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Random RANDOM = new Random();

    private InformationApi() {
    }

    static void register(Routes r) {
        // start: the newest guide page (an image or an H5 page)
        r.add("PushMessage/GetLastGuidPage", req -> {
            List<JsonObject> pages = new ArrayList<>(Store.table("infoGuidePages"));
            pages.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "PublishTime")).reversed());
            if (pages.isEmpty()) return Reply.ok(null);
            JsonObject page = pages.get(0).deepCopy();
            page.remove("PublishTime");
            return Reply.ok(page);
        });

        r.add("AccountManager/MobileQrCodeToWebLogin", req -> {
            JsonObject u = Store.user(req.param("authUserGuid"));
            if (u == null) return Reply.fail("请先登录");
            if (req.param("connectionId").trim().isEmpty()) return Reply.fail("二维码无效");
            JsonObject row = new JsonObject();
            row.addProperty("connectionId", req.param("connectionId").trim());
            row.addProperty("userGuid", Store.str(u, "userGuid"));
            row.addProperty("loginTime", now());
            Store.table("infoWebLogins").add(row);
            return Reply.ok("登录成功");
        });

        // messages
        r.add("PushMessage/GetPushMessageByUser", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : Store.where("infoMessages", "userGuid", req.param("userGuid"))) {
                if (req.param("pm_type").isEmpty() || req.param("pm_type").equals(Store.str(m, "pm_type"))) list.add(m);
            }
            list.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "pm_createTime")).reversed());
            return Reply.page(list, req);
        });
        r.add("PushMessage/GetUserNoReadCount", req -> {
            if (Store.user(req.param("userGuid")) == null) return Reply.fail("用户不存在");
            int n = 0;
            for (JsonObject m : Store.where("infoMessages", "userGuid", req.param("userGuid"))) {
                if (!"1".equals(Store.str(m, "isread"))) n++;
            }
            return Reply.ok(n);
        });
        r.add("PushMessage/SetMessageRead", req -> {
            for (JsonObject m : Store.where("infoMessages", "userGuid", req.param("userGuid"))) {
                if (Store.str(m, "pm_id").equals(String.valueOf(req.intParam("id", -1)))) {
                    m.addProperty("isread", 1);
                    return Reply.ok("已读");
                }
            }
            return Reply.fail("消息不存在");
        });

        // weather of a city: the next days, at least two
        r.add("Public/GetWeatherData", req -> {
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject d : Store.where("infoWeather", "city", req.param("city"))) {
                if (req.param("province").isEmpty() || req.param("province").equals(Store.str(d, "province"))) {
                    JsonObject day = d.deepCopy();
                    day.remove("province");
                    day.remove("city");
                    days.add(day);
                }
            }
            if (days.isEmpty()) return Reply.fail("暂无该城市天气");
            days.sort(Comparator.comparing((JsonObject d) -> Store.str(d, "time")));
            return Reply.ok(days);
        });

        // study room exams of the user's unit
        r.add("ExamManager/GetMyExamPaperData", req -> {
            JsonObject u = req.user();
            if (u == null) return Reply.fail("请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : Store.where("infoExams", "unitGuid", Store.str(u, "unitGuid"))) {
                if (!req.param("ep_typeName").isEmpty() && !req.param("ep_typeName").equals(Store.str(e, "ep_typeName"))) continue;
                JsonObject item = e.deepCopy();
                item.remove("unitGuid");
                item.addProperty("userPaperState", "2");
                item.addProperty("isTest", 0);
                for (JsonObject p : Store.where("infoExamPapers", "userGuid", Store.str(u, "userGuid"))) {
                    if (Store.str(p, "ep_id").equals(Store.str(e, "ep_id"))) {
                        item.add("userPaperState", p.get("userPaperState"));
                        item.add("MaxScore", p.get("MaxScore"));
                    }
                }
                list.add(item);
            }
            list.sort(Comparator.comparing((JsonObject e) -> Store.str(e, "ep_createDate")).reversed());
            return Reply.page(list, req);
        });
        // Id: the exam's start time (as the study room sends it) or the exam's id
        r.add("ExamManager/ExamIsStart", req -> {
            String id = req.param("Id");
            Date start = date(id);
            if (start == null) {
                JsonObject exam = Store.find("infoExams", "ep_id", id);
                if (exam == null) return Reply.fail("试卷不存在");
                start = date(Store.str(exam, "ep_startTime"));
            }
            return Reply.ok(start != null && !start.after(new Date()));
        });

        // service centre
        r.add("UserManager/GetUserPoints", InformationApi::points);
        r.add("Question/GetUserQuestionnaryUndoCount", req -> undo(req, "infoQuestionnaires", "doneBy"));
        r.add("OrganizationTrain/GetOrganizationTrainUserCount", req -> undo(req, "infoTrainings", "joinedBy"));
        r.add("UserManager/GetQgwOrXnUserPeriod", req -> {
            JsonObject u = req.user();
            if (u == null) return Reply.fail("请先登录");
            double qgw = 0, xn = 0;
            for (JsonObject p : Store.where("infoPeriods", "userGuid", Store.str(u, "userGuid"))) {
                if ("Qgw".equals(Store.str(p, "source"))) qgw += p.get("hours").getAsDouble();
                else xn += p.get("hours").getAsDouble();
            }
            JsonObject o = new JsonObject();
            o.addProperty("TotalPeriods", qgw + xn);
            o.addProperty("QgwOnlinePeriods", qgw);
            o.addProperty("XnOnlinePeriods", xn);
            return Reply.ok(o);
        });

        // party meetings (三会一课)
        r.add("MyThreeLesson/GetMyThreeLessonData", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : Store.where("infoMeetings", "unitGuid", req.param("UnitGuid"))) {
                if (!req.param("MeetingState").isEmpty() && !req.param("MeetingState").equals(Store.str(m, "MeetingState"))) continue;
                JsonObject row = new JsonObject();
                for (String f : new String[]{"Id", "MeetingName", "MeetingType", "MeetingTypeName", "StartTime", "EndTime", "CreateTime",
                        "ShowImage", "MeetingState", "ToBeNumber", "UserGuid", "createUnitName"}) {
                    row.add(f, m.get(f));
                }
                list.add(row);
            }
            list.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "StartTime")).reversed());
            return Reply.page(list, req);
        });
        r.add("MeetingManager/GetOneMeetingDatas", InformationApi::meetingDetail);
        r.add("MeetingManager/GetUserStartMeetingInfo", req -> {
            JsonObject u = req.user(), m = Store.find("infoMeetings", "Id", req.param("Id"));
            if (u == null) return Reply.fail("请先登录");
            if (m == null) return Reply.fail("会议不存在");
            if (!"开展中".equals(Store.str(m, "MeetingState"))) return Reply.fail("会议" + Store.str(m, "MeetingState") + "，不能进入");
            boolean host = Store.str(m, "UserGuid").equals(Store.str(u, "userGuid"));
            JsonObject o = new JsonObject();
            o.addProperty("ZhuMuMeetingId", Store.str(m, "zoomMeetingId"));
            o.addProperty("ZhuMuUserId", host ? "zm-" + Store.str(u, "userGuid").substring(0, 8) : "");
            o.addProperty("ZhuMuUserType", host ? 1 : 0);
            o.addProperty("ZhuMuUserToken", host ? md5(Store.str(m, "zoomMeetingId") + Store.str(u, "userGuid")) : "");
            o.addProperty("UserType", host ? 0 : 1);
            o.addProperty("UserGuid", Store.str(u, "userGuid"));
            o.addProperty("UserName", Store.str(u, "userName"));
            return Reply.ok(o);
        });
        // meeting chat: signature for the hub, history, files
        r.add("AliOssObject/GetApiSignature", req -> {
            if (req.param("timestamp").isEmpty()) return Reply.fail("缺少时间戳");
            return Reply.ok(md5("meetingHubMini" + req.param("timestamp")));
        });
        r.add("AliOssObject/GetPagedMeetingComments", req -> {
            List<JsonObject> list = new ArrayList<>();
            String content = req.param("Content");
            for (JsonObject m : Store.where("hubMessages", "MeetingId", req.param("MeetingId"))) {
                if (!req.param("ContentType").isEmpty() && !req.param("ContentType").equals(Store.str(m, "ContentType"))) continue;
                if (!req.param("UserGuid").isEmpty() && !req.param("UserGuid").equalsIgnoreCase(Store.str(m, "UserGuid"))) continue;
                if (!content.isEmpty() && !Store.str(m, "Content").contains(content)) continue;
                list.add(m);
            }
            // newest first: page 1 is the latest messages
            List<JsonObject> newest = new ArrayList<>();
            for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
            return Reply.page(newest, req);
        });
        r.add("AliOssObject/UploadOssObject", req -> {
            Req.Part part = req.files.get("file");
            if (part == null || part.data.length == 0) return Reply.fail("请选择文件");
            String name = "meeting/" + System.currentTimeMillis() + "_" + (RANDOM.nextInt(9000) + 1000) + ext(part.fileName, "");
            FilesApi.keep(part, "/oss/" + name);
            JsonObject o = new JsonObject();
            o.addProperty("FileName", part.fileName);
            o.addProperty("ObjectName", name);
            o.addProperty("ObjectSignedUrl", "http://resource.portal.example/oss/" + name);
            o.addProperty("VoidCoverPictureSignedUrl", part.fileName.toLowerCase(Locale.ROOT).endsWith(".mp4")
                    ? "http://resource.portal.example/oss/" + name + ".jpg" : "");
            return Reply.ok(o);
        });

        // screens nothing starts (ABP services)
        r.add("services/app/PartyMemberService/GetJoinPartyInfo", req -> {
            JsonObject u = req.user();
            if (u == null) return Reply.fail("请先登录");
            if (Store.str(u, "joinPartyTime").isEmpty()) return Reply.fail("暂无入党信息");
            JsonObject o = new JsonObject();
            o.addProperty("Name", Store.str(u, "userName"));
            o.addProperty("JoinPartyDate", Store.str(u, "joinPartyTime").split(" ")[0] + " 00:00:00");
            return Reply.ok(o);
        });
        r.add("services/app/PartyMeetingService/GetMyPagedPartyLifeMeetingListForApp", req -> {
            JsonObject u = req.user();
            if (u == null) return Reply.fail("请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : Store.where("infoPartyLifeMeetings", "userGuid", Store.str(u, "userGuid"))) {
                Calendar begin = Calendar.getInstance();
                begin.add(Calendar.DAY_OF_YEAR, m.get("daysFromNow").getAsInt());
                // EndMark "false": meetings still to come
                if ("true".equals(req.param("EndMark")) != begin.before(Calendar.getInstance())) continue;
                JsonObject row = m.deepCopy();
                row.remove("userGuid");
                row.remove("daysFromNow");
                row.addProperty("BeginTime", new SimpleDateFormat("yyyy-MM-dd 09:00:00", Locale.ROOT).format(begin.getTime()));
                list.add(row);
            }
            int skip = req.intParam("SkipCount", 0), max = req.intParam("MaxResultCount", 10);
            return Reply.ok(list.subList(Math.min(skip, list.size()), Math.min(list.size(), skip + max)), list.size());
        });
    }

    /** Total points, this month's points and this month's rank among all users. */
    private static Reply points(Req req) {
        JsonObject u = Store.user(req.param("userGuid"));
        if (u == null) return Reply.fail("用户不存在");
        Calendar now = Calendar.getInstance();
        double total = 0;
        java.util.Map<String, Double> month = new java.util.HashMap<>();
        for (JsonObject p : Store.table("infoPoints")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, -p.get("daysAgo").getAsInt());
            double s = p.get("score").getAsDouble();
            if (Store.str(p, "userGuid").equals(Store.str(u, "userGuid"))) total += s;
            if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                month.merge(Store.str(p, "userGuid"), s, Double::sum);
            }
        }
        double mine = month.getOrDefault(Store.str(u, "userGuid"), 0d);
        int rank = 1;
        for (double s : month.values()) if (s > mine) rank++;
        JsonObject o = new JsonObject();
        o.addProperty("TotalScore", total);
        o.addProperty("CurrentMonthRanking", rank);
        o.addProperty("CurrentMonthTotalScore", mine);
        return Reply.ok(o);
    }

    /** How many items of the user's unit the user has not done yet (questionnaires, trainings). */
    private static Reply undo(Req req, String table, String doneField) {
        JsonObject u = Store.user(req.param("userGuid"));
        if (u == null) return Reply.fail("用户不存在");
        int n = 0;
        for (JsonObject q : Store.where(table, "unitGuid", Store.str(u, "unitGuid"))) {
            boolean done = false;
            for (JsonElement g : q.getAsJsonArray(doneField)) done |= g.getAsString().equals(Store.str(u, "userGuid"));
            if (!done) n++;
        }
        return Reply.ok(n);
    }

    private static Reply meetingDetail(Req req) {
        JsonObject m = Store.find("infoMeetings", "Id", req.param("ID"));
        if (m == null) return Reply.fail("会议不存在");
        JsonObject one = new JsonObject();
        for (String f : new String[]{"Id", "MeetingName", "MeetingType", "StartTime", "EndTime", "Describe", "CreateTime", "ShowImage",
                "HostUserName", "MeetingState", "lifeContent"}) {
            one.add(f, m.get(f));
        }
        one.add("unitGuid", m.get("unitGuid"));
        one.addProperty("unitName", Store.str(m, "createUnitName"));
        one.addProperty("codeOptionName", Store.str(m, "MeetingTypeName"));
        one.addProperty("AuditStatus", 1);
        JsonArray ones = new JsonArray();
        ones.add(one);
        JsonArray themes = new JsonArray();
        int i = 0;
        for (JsonElement t : m.getAsJsonArray("themes")) {
            JsonObject theme = t.getAsJsonObject().deepCopy();
            theme.addProperty("id", Store.str(m, "Id").hashCode() % 1000 * 10 + (++i));
            theme.add("meetingID", m.get("Id"));
            theme.add("createtime", m.get("CreateTime"));
            themes.add(theme);
        }
        JsonArray users = new JsonArray();
        for (JsonObject mu : Store.where("meetingUsers", "MeetingId", Store.str(m, "Id"))) {
            JsonObject user = mu.deepCopy();
            user.addProperty("isSelected", mu.has("IsSelected") && mu.get("IsSelected").getAsBoolean());
            user.remove("IsSelected");
            users.add(user);
        }
        JsonObject o = new JsonObject();
        o.add("OneMeetingData", ones);
        o.add("tbMeetingThem", themes);
        o.add("tbMeetingUser", users);
        o.add("hdthumbnail", m.has("hdthumbnail") ? m.get("hdthumbnail") : new JsonArray());
        o.add("xcthumbnail", m.has("xcthumbnail") ? m.get("xcthumbnail") : new JsonArray());
        return Reply.ok(o);
    }

    private static String ext(String fileName, String def) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? def : fileName.substring(dot);
    }

    private static Date date(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME, Locale.ROOT);
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date());
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
