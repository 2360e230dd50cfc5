// Stand-in for the app's backend (not part of the app): endpoints of the study module (course centre, course
// detail and video source, likes and favourites, study-time credit, course comments, the resource centre).
// The older module calls some of the same paths under the WisdomXNBuildingServices/ prefix: it gets its envelope.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class StudyApi {
    /** One credit is 72 s of study, in hours (学时). */
    static final double CREDIT = 0.02;
    /** Hours a day that count at all, and hours a day that still earn points. */
    static final double DAY_LIMIT = 4, DAY_POINTS_LIMIT = 2;
    /** Credits of one user closer together than this (ms) come from two devices studying at once. */
    static final long MIN_INTERVAL = 60_000;
    static final String MENTION_USERS = "UserManager/ModileUsersByCourseNewsTipGuid";

    private StudyApi() {
    }

    static void register(Routes r) {
        r.add("CourseManager/GetCoursesTypeData", req -> ok(req, Store.where("courseTypes", "MenuGroup", req.param("CourseType"))));
        r.add("CourseManager/GetCoursesData", StudyApi::courses);
        r.add("CourseManager/GetCourseDataById", StudyApi::courseDetail);
        r.add("AliVideoCallback/GetCourseAliVideoId", req -> {
            JsonObject course = Store.find("courses", "CourseGuid", req.param("Params"));
            return course == null ? fail(req, "课程不存在") : ok(req, Store.str(course, "AliVideoId"));
        });
        r.add("AliVideoCallback/GetPlayAuth", StudyApi::playAuth);
        r.add("CourseManager/CourseLike", req -> mark(req, "courseLikes", true));
        r.add("CourseManager/CanCelCourseLike", req -> mark(req, "courseLikes", false));
        r.add("CourseManager/CourseCollection", req -> mark(req, "courseCollections", true));
        r.add("CourseManager/CanCelCourseCollection", req -> mark(req, "courseCollections", false));
        r.add("CourseManager/GetPagedCourseCollections", StudyApi::collections);
        r.add("OnlinePeriodsManager/initCoursePeriodInfo", req -> period(req, false));
        r.add("OnlinePeriodsManager/studyCourse", req -> period(req, true));
        r.add("CourseManager/GetComment", StudyApi::comments);
        r.add("CourseManager/addStudyComment", StudyApi::addComment);
        // news and forum pickers call the same path; forum's handler hands other comment types to mentionUsers
        if (r.get(MENTION_USERS) == null) r.add(MENTION_USERS, StudyApi::mentionUsers);

        r.add("services/app/ResourceClassService/ListByParentId", req -> Reply.ok(Store.table("resourceClasses")));
        r.add("services/app/ResourceLibaryService/GetNewestResourseList", req -> {
            List<JsonObject> all = sorted(new ArrayList<>(Store.table("resources")), "creationTime", true);
            return Reply.ok(all.subList(0, Math.min(5, all.size())));
        });
        r.add("services/app/ResourceLibaryService/GetUserViewResourceListForApp", StudyApi::resources);
        r.add("services/app/ResourceLibaryService/GetUserCollectResourceListForApp", StudyApi::resources);
        r.add("services/app/ResourceLibaryService/MyResourceStudyRecordPageList", StudyApi::resourceRecords);
        r.add("services/app/ResourceLibaryService/GetByIdAutoIncrForApp", StudyApi::resourceDetail);
        r.add("services/app/ResourceLibaryService/CollectResourceForApp", req -> collectResource(req, true));
        r.add("services/app/ResourceLibaryService/CancelCollectResourceForApp", req -> collectResource(req, false));
    }

    /* ---------------------------------- courses ---------------------------------- */

    private static Reply courses(Req req) {
        String userGuid = req.param("userGuid");
        String name = req.param("CourseName"), sort = req.param("SortCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.table("courses")) {
            if (!inClass(c, req.param("CourseClass")) || !inClass(c, req.param("CourseClassFirst"))) continue;
            if (!req.param("RemoveCourseClass").isEmpty() && inClass(c, req.param("RemoveCourseClass"))) continue;
            if (!name.isEmpty() && !Store.str(c, "CourseName").contains(name)) continue;
            if (!sort.isEmpty() && !sort.equals(Store.str(c, "SortCode"))) continue;
            out.add(course(c, userGuid));
        }
        sorted(out, "CreateDate", !"ASC".equalsIgnoreCase(req.param("CreateDate")));
        out.sort(Comparator.comparing((JsonObject c) -> !"true".equals(Store.str(c, "IsTop"))));
        return page(req, out);
    }

    /** Whether a course's category is guid or lies under it ("" matches every course). */
    private static boolean inClass(JsonObject course, String guid) {
        if (guid.isEmpty()) return true;
        JsonObject type = Store.find("courseTypes", "CourseTypeGuid", Store.str(course, "CourseClass"));
        while (type != null) {
            if (Store.str(type, "CourseTypeGuid").equalsIgnoreCase(guid)) return true;
            type = Store.find("courseTypes", "CourseNum", Store.str(type, "CourseParentNum"));
        }
        return false;
    }

    /** A course as the app reads it, with this user's study state, like and favourite flags. */
    private static JsonObject course(JsonObject c, String userGuid) {
        JsonObject o = c.deepCopy();
        String id = Store.str(c, "CourseGuid");
        double done = studied(userGuid, id, LocalDate.now().withDayOfYear(1));
        o.addProperty("CurrentPeriod", done);
        o.addProperty("StudyStatusDesc", done <= 0 ? "未学习" : done < c.get("Period").getAsDouble() ? "学习中" : "已完成");
        o.addProperty("VideoUrl", Store.str(c, "videoUrl"));
        JsonObject type = Store.find("courseTypes", "CourseTypeGuid", Store.str(c, "CourseClass"));
        o.addProperty("CourseClassName", Store.str(type, "CourseTypeName"));
        o.addProperty("LikeTotalNumber", Store.where("courseLikes", "CourseGuid", id).size());
        o.addProperty("LikeNumber", marked("courseLikes", id, userGuid) == null ? 0 : 1);
        o.addProperty("CollectionNumber", marked("courseCollections", id, userGuid) == null ? 0 : 1);
        o.remove("AliVideoId");
        return o;
    }

    private static Reply courseDetail(Req req) {
        JsonObject c = Store.find("courses", "CourseGuid", req.param("CourseGuid"));
        if (c == null) return fail(req, "课程不存在");
        c.addProperty("ViewCount", c.get("ViewCount").getAsInt() + 1);
        List<JsonObject> out = new ArrayList<>();
        out.add(course(c, userGuid(req)));
        return ok(req, out);
    }

    private static Reply playAuth(Req req) {
        JsonObject video = Store.find("aliVideos", "VideoId", req.param("VideoId"));
        if (video == null) return fail(req, "视频不存在");
        JsonObject o = new JsonObject();
        o.addProperty("VideoId", Store.str(video, "VideoId"));
        o.addProperty("CoverURL", Store.str(video, "CoverURL"));
        long expires = System.currentTimeMillis() / 1000 + 3600;
        o.addProperty("PlayAuth", Base64.getEncoder().encodeToString(
                (Store.str(video, "VideoId") + ":" + expires).getBytes(StandardCharsets.UTF_8)));
        return ok(req, o);
    }

    /** Like / favourite (on) or their cancel (off) by the user of the Authorization header. */
    private static Reply mark(Req req, String table, boolean on) {
        JsonObject user = req.user();
        if (user == null) return fail(req, "请先登录");
        String id = req.param("Id"), userGuid = Store.str(user, "userGuid");
        if (Store.find("courses", "CourseGuid", id) == null) return fail(req, "课程不存在");
        JsonObject row = marked(table, id, userGuid);
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("Id", Store.newGuid());
            row.addProperty("CourseGuid", id);
            row.addProperty("UserGuid", userGuid);
            row.addProperty("CreateTime", now());
            Store.table(table).add(row);
        } else if (!on && row != null) {
            Store.table(table).remove(row);
        }
        return ok(req, String.valueOf(Store.where(table, "CourseGuid", id).size()));
    }

    private static JsonObject marked(String table, String courseGuid, String userGuid) {
        for (JsonObject row : Store.where(table, "CourseGuid", courseGuid)) {
            if (Store.str(row, "UserGuid").equalsIgnoreCase(userGuid)) return row;
        }
        return null;
    }

    private static Reply collections(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Store.where("courseCollections", "UserGuid", req.param("userGuid"))) {
            JsonObject c = Store.find("courses", "CourseGuid", Store.str(row, "CourseGuid"));
            JsonObject o = row.deepCopy();
            for (String f : new String[]{"CourseType", "ImgUrl", "CourseName"}) o.add(f, c.get(f));
            out.add(o);
        }
        return page(req, sorted(out, "CreateTime", true));
    }

    /* ------------------------------ study-time credit ------------------------------ */

    /**
     * The user's study state of a course; with credit, first adds one credit of 72 s. The Msg of a credit
     * says what stopped or completed it: DAYLIMIT, CHEATED, STANDARD:COMMENT or STANDARD:UNCOMMENT.
     */
    private static Reply period(Req req, boolean credit) {
        String userGuid = userGuid(req);
        if (Store.user(userGuid) == null) return fail(req, "用户不存在");
        JsonObject course = Store.find("courses", "CourseGuid", req.param("CourseGuid"));
        if (course == null) return fail(req, "课程不存在");
        String id = Store.str(course, "CourseGuid");
        LocalDate today = LocalDate.now();
        double need = course.get("Period").getAsDouble();
        double day = studied(userGuid, null, today), courseDay = studied(userGuid, id, today);
        double year = studied(userGuid, id, today.withDayOfYear(1));
        String comment = Store.where("courseComments", "CourseGuid", id).stream()
                .anyMatch(c -> Store.str(c, "UserGuid").equalsIgnoreCase(userGuid)) ? "COMMENT" : "UNCOMMENT";
        String msg = "";
        if (credit && year < need) {
            long now = System.currentTimeMillis(), last = 0;
            for (JsonObject row : Store.where("studyRecords", "UserGuid", userGuid)) {
                if (row.has("Time")) last = Math.max(last, row.get("Time").getAsLong());
            }
            if (day >= DAY_LIMIT) {
                msg = "DAYLIMIT";
            } else if (now - last < MIN_INTERVAL) {
                msg = "CHEATED";
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("UserGuid", userGuid);
                row.addProperty("CourseGuid", id);
                row.addProperty("Day", today.toString());
                row.addProperty("Period", CREDIT);
                row.addProperty("Time", now);
                Store.table("studyRecords").add(row);
                day = round(day + CREDIT);
                courseDay = round(courseDay + CREDIT);
                year = round(year + CREDIT);
                if (year >= need) msg = "STANDARD:" + comment;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("coursePeriod", String.valueOf(need));
        o.addProperty("IsComment", comment);
        o.addProperty("result", year >= need ? "STANDARD" : day >= DAY_LIMIT ? "DAYLIMIT" : day >= DAY_POINTS_LIMIT ? "NOTJF" : "STUDYING");
        o.addProperty("userCourseDayPeriod", String.valueOf(courseDay));
        o.addProperty("userDayPeriod", String.valueOf(day));
        o.addProperty("userCourseYearPeriod", String.valueOf(year));
        o.addProperty("notjf", day >= DAY_POINTS_LIMIT ? "1" : "0");
        return old(req) ? Reply.old("1", msg, o, 0) : Reply.envelope(1, msg, o, 0);
    }

    /** Hours a user studied (of one course, or of all when courseGuid is null) from a day on. */
    private static double studied(String userGuid, String courseGuid, LocalDate from) {
        double sum = 0;
        for (JsonObject row : Store.where("studyRecords", "UserGuid", userGuid)) {
            if (courseGuid != null && !Store.str(row, "CourseGuid").equalsIgnoreCase(courseGuid)) continue;
            LocalDate day = row.has("Day") ? LocalDate.parse(Store.str(row, "Day"))
                    : LocalDate.now().minusDays(row.get("DaysAgo").getAsLong());
            if (!day.isBefore(from)) sum += row.get("Period").getAsDouble();
        }
        return round(sum);
    }

    private static double round(double hours) {
        return Math.round(hours * 100) / 100.0;
    }

    /* ---------------------------------- comments ---------------------------------- */

    private static Reply comments(Req req) {
        List<JsonObject> out = Store.where("courseComments", "CourseGuid", req.param("CourseGuid"));
        return page(req, sorted(out, "CreateTime", true));
    }

    private static Reply addComment(Req req) {
        JsonObject user = Store.user(userGuid(req));
        if (user == null) return fail(req, "请先登录");
        JsonObject course = Store.find("courses", "CourseGuid", req.param("CourseGuid"));
        if (course == null) return fail(req, "课程不存在");
        String text = req.param("Comment").trim();
        if (text.isEmpty()) return fail(req, "评论内容不能为空");
        JsonArray to = new JsonArray();
        JsonElement guids = req.jsonParam("toUserGuids");
        if (guids != null && guids.isJsonArray()) {
            for (JsonElement g : guids.getAsJsonArray()) {
                if (Store.user(g.getAsString()) == null) return fail(req, "@的用户不存在");
                to.add(g.getAsString());
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("RowGuid", Store.newGuid());
        row.addProperty("CourseGuid", Store.str(course, "CourseGuid"));
        row.addProperty("CourseName", Store.str(course, "CourseName"));
        row.addProperty("UserGuid", Store.str(user, "userGuid"));
        row.addProperty("UserName", Store.str(user, "userName"));
        row.addProperty("UnitName", Store.str(user, "unitName"));
        row.addProperty("headImage", Store.str(user, "headImage"));
        row.addProperty("Comment", text);
        row.addProperty("CreateTime", now());
        row.addProperty("CheckState", 1);
        row.addProperty("CheckStateName", "审核通过");
        row.add("toUserGuids", to);
        Store.table("courseComments").add(row);
        return ok(req, Store.str(row, "RowGuid"));
    }

    /** Users one can "@" in a comment: everyone but the caller. */
    static Reply mentionUsers(Req req) {
        JsonObject me = req.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : Store.table("users")) {
            if (me != null && Store.str(me, "userGuid").equals(Store.str(u, "userGuid"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("UserGuid", Store.str(u, "userGuid"));
            o.addProperty("UserName", Store.str(u, "userName"));
            o.addProperty("UnitGuid", Store.str(u, "unitGuid"));
            o.addProperty("UnitName", Store.str(u, "unitName"));
            o.addProperty("headImage", Store.str(u, "headImage"));
            out.add(o);
        }
        return ok(req, out);
    }

    /* ------------------------------- resource centre ------------------------------- */

    /** Resources of a type (in a class path, by name), or the caller's collected ones; MaxResultCount/SkipCount paging. */
    private static Reply resources(Req req) {
        boolean collected = req.key.toLowerCase().contains("collect");
        JsonObject user = req.user();
        if (collected && user == null) return Reply.fail("请先登录");
        String path = req.param("ResourceClassPath"), name = req.param("Name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject res : Store.table("resources")) {
            if (!req.param("ResourceType").equals(Store.str(res, "resourceType"))) continue;
            if (!Store.str(res, "resourceClassPath").startsWith(path) || !Store.str(res, "name").contains(name)) continue;
            if (collected && collect(res, user) == null) continue;
            out.add(res);
        }
        return skipTake(req, sorted(out, "creationTime", true));
    }

    private static Reply resourceRecords(Req req) {
        JsonObject user = req.user();
        if (user == null) return Reply.fail("请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : Store.where("resourceRecords", "userGuid", Store.str(user, "userGuid"))) {
            JsonObject res = Store.find("resources", "id", Store.str(rec, "resourceId"));
            JsonObject o = rec.deepCopy();
            o.add("name", res.get("name"));
            o.add("resourceType", res.get("resourceType"));
            o.add("resoursePeriod", res.get("period"));
            out.add(o);
        }
        return skipTake(req, sorted(out, "time", true));
    }

    private static Reply resourceDetail(Req req) {
        JsonObject res = Store.find("resources", "id", req.param("Id"));
        if (res == null) return Reply.fail("资源不存在");
        res.addProperty("viewCount", res.get("viewCount").getAsInt() + 1);
        JsonObject o = res.deepCopy();
        o.addProperty("collectMark", collect(res, req.user()) != null);
        return Reply.ok(o);
    }

    private static Reply collectResource(Req req, boolean on) {
        JsonObject user = req.user();
        if (user == null) return Reply.fail("请先登录");
        JsonObject res = Store.find("resources", "id", req.param("Id"));
        if (res == null) return Reply.fail("资源不存在");
        JsonObject row = collect(res, user);
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("resourceId", Store.str(res, "id"));
            row.addProperty("userGuid", Store.str(user, "userGuid"));
            Store.table("resourceCollects").add(row);
        } else if (!on && row != null) {
            Store.table("resourceCollects").remove(row);
        }
        return Reply.ok(on);
    }

    private static JsonObject collect(JsonObject res, JsonObject user) {
        if (user == null) return null;
        for (JsonObject row : Store.where("resourceCollects", "resourceId", Store.str(res, "id"))) {
            if (Store.str(row, "userGuid").equals(Store.str(user, "userGuid"))) return row;
        }
        return null;
    }

    private static Reply skipTake(Req req, List<JsonObject> all) {
        int skip = Math.max(0, req.intParam("SkipCount", 0)), take = req.intParam("MaxResultCount", 10);
        List<JsonObject> items = skip >= all.size() ? new ArrayList<>() : all.subList(skip, Math.min(all.size(), skip + take));
        return Reply.ok(items, all.size());
    }

    /* ---------------------------------- helpers ---------------------------------- */

    private static String userGuid(Req req) {
        JsonObject user = Store.user(req.param("UserGuid"));
        if (user == null) user = req.user();
        return user == null ? req.param("UserGuid") : Store.str(user, "userGuid");
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String field, boolean newestFirst) {
        Comparator<JsonObject> by = Comparator.comparing(o -> Store.str(o, field));
        rows.sort(newestFirst ? by.reversed() : by);
        return rows;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean old(Req req) {
        return req.path.contains("/WisdomXNBuildingServices/");
    }

    private static Reply ok(Req req, Object data) {
        return old(req) ? Reply.old(data) : Reply.ok(data);
    }

    private static Reply page(Req req, List<JsonObject> all) {
        return old(req) ? Reply.oldPage(all, req) : Reply.page(all, req);
    }

    private static Reply fail(Req req, String msg) {
        return old(req) ? Reply.oldFail(msg) : Reply.fail(msg);
    }
}
