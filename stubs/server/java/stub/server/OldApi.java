// Stand-in for the app's backend (not part of the app): endpoints of the older module
// (com.zalranex.dangjiang.xiningzhihuidangjian, prefix WisdomXNBuildingServices/api/), seed stubs/server/data/old.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers {"flag":"1","msg":"","data":"<json text>","sumCount":"n"} (flag "0" with msg for a refused request).
 * Requests carry their fields in a "Params" JSON text or object, or at top level; Req finds them either way.
 * Texts the app sends URL-encoded (comments, notes) are stored decoded.
 */
final class OldApi {

    /** Study rules of the course heartbeat: a beat is 72 s; 4 hours a day at most; points for at most 1 hour a day. */
    static final int BEAT = 72, DAY_LIMIT = 4 * 3600, POINTS_LIMIT = 3600, SAME_CLIENT_GAP_MS = 60000;

    private OldApi() {
    }

    static void register(Routes r) {
        r.add(o("PushMessage/GetGuidePage"), req -> Reply.oldPage(where("oldGuidePages", "gp_state", req.param("gp_state")), req));
        r.add("AppServerView/serverConfig.json", req -> {
            JsonObject body = new JsonObject();
            body.add("data", Store.obj("oldServerConfig").deepCopy());
            return Reply.json(body);
        });
        courses(r);
        network(r);
        notes(r);
        exams(r);
        meetings(r);
        person(r);
        accounts(r);
    }

    // ---------------------------------------------------------------- courses and study time

    private static void courses(Routes r) {
        r.add(o("CourseManager/GetCoursesData"), req -> {
            List<JsonObject> out = new ArrayList<>();
            String name = req.param("CourseName"), must = req.param("tcur_isMust");
            for (JsonObject c : Store.table("oldCourses")) {
                if (!name.isEmpty() && !str(c, "courseName").contains(name)) continue;
                if (!matches(c, req, "CourseClass", "CourseClassFirst", "CourseClassSecond", "CourseClassThird",
                        "SpecialClassFirst", "SpecialClassSecond", "SpecialClassThird")) continue;
                if (must.equals("1") && !str(c, "isMust").equals("必修") || must.equals("2") && !str(c, "isMust").equals("选修")) continue;
                out.add(course(c, false));
            }
            sortDesc(out, !req.param("ViewCount").isEmpty() ? "viewCount" : "createDate");
            return Reply.oldPage(out, req);
        });
        r.add(o("CourseManager/GetCoursesTypeData"), req -> req.param("CourseType").equalsIgnoreCase("RDTJ")
                ? Reply.old(Store.table("oldSpecialTypes")) : Reply.old(Store.table("oldCourseTypes")));
        r.add(o("CourseManager/GetCourseDataById"), req -> {
            JsonObject c = Store.find("oldCourses", "courseGuid", req.param("CourseGuid"));
            if (c == null) return Reply.old(new ArrayList<>());
            c.addProperty("viewCount", c.get("viewCount").getAsInt() + 1);
            return Reply.old(Collections.singletonList(course(c, "true".equals(req.param("needSourceUrl")))));
        });
        r.add(o("OnlinePeriodsManager/initCoursePeriodInfo"), req -> {
            JsonObject c = Store.find("oldCourses", "courseGuid", req.param("CourseGuid"));
            if (c == null || user(req) == null) return Reply.oldFail("课程或用户不存在");
            return Reply.old(periodInfo(c, req.param("UserGuid")));
        });
        // The heartbeat: 72 s more study time unless the day is full; beats closer than a minute mean two clients.
        r.add(o("OnlinePeriodsManager/studyCourse"), req -> {
            JsonObject c = Store.find("oldCourses", "courseGuid", req.param("CourseGuid"));
            String userGuid = req.param("UserGuid");
            if (c == null || user(req) == null) return Reply.oldFail("课程或用户不存在");
            JsonObject study = study(userGuid, str(c, "courseGuid"));
            long now = System.currentTimeMillis();
            long last = study.has("lastBeat") ? study.get("lastBeat").getAsLong() : 0;
            for (JsonObject s : Store.where("oldStudy", "userGuid", userGuid)) {
                if (s.has("lastBeat")) last = Math.max(last, s.get("lastBeat").getAsLong());
            }
            JsonObject day = today(userGuid);
            String msg;
            if (now - last < SAME_CLIENT_GAP_MS) {
                msg = "CHEATED";
            } else if (day.get("seconds").getAsInt() >= DAY_LIMIT) {
                msg = "DAYLIMIT";
            } else {
                boolean done = done(c, study);
                add(study, "seconds", BEAT);
                add(day, "seconds", BEAT);
                JsonObject info = periodInfo(c, userGuid);
                msg = !done && done(c, study) ? "STANDARD:" + str(info, "isComment")
                        : day.get("seconds").getAsInt() >= POINTS_LIMIT ? "NOTJF" : "";
            }
            study.addProperty("lastBeat", now);
            return Reply.old("1", msg, periodInfo(c, userGuid), 1);
        });
        r.add(o("CourseManager/GetComment"), req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : where("oldCourseComments", "courseGuid", req.param("CourseGuid"))) {
                if (m.get("state").getAsInt() == 1) out.add(withUser(m, "comment", "createTime"));
            }
            sortDesc(out, "createTime");
            return Reply.oldPage(out, req);
        });
        // New comments wait for review (state 0): not listed yet, but the course counts as commented.
        r.add(o("CourseManager/addStudyComment"), req -> {
            if (user(req) == null) return Reply.oldFail("您还没有登录");
            if (Store.find("oldCourses", "courseGuid", req.param("CourseGuid")) == null) return Reply.oldFail("课程不存在");
            if (decode(req.param("Comment")).trim().length() < 5) return Reply.oldFail("评论字符要大于5个");
            JsonObject m = row("courseGuid", req.param("CourseGuid"), "userGuid", req.param("UserGuid"), "comment", decode(req.param("Comment")),
                    "createTime", now());
            m.addProperty("state", 0);
            Store.table("oldCourseComments").add(m);
            return Reply.old("1", "评论成功", "", 0);
        });
    }

    private static JsonObject course(JsonObject c, boolean withVideo) {
        JsonObject out = c.deepCopy();
        if (!withVideo) out.remove("videoUrl");
        out.remove("studySeconds");
        return out;
    }

    private static JsonObject study(String userGuid, String courseGuid) {
        for (JsonObject s : Store.where("oldStudy", "userGuid", userGuid)) {
            if (str(s, "courseGuid").equals(courseGuid)) return s;
        }
        JsonObject s = row("userGuid", userGuid, "courseGuid", courseGuid);
        s.addProperty("seconds", 0);
        Store.table("oldStudy").add(s);
        return s;
    }

    /** Today's study time of a user (the seed may name the day "today"). */
    private static JsonObject today(String userGuid) {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        for (JsonObject d : Store.where("oldStudyDays", "userGuid", userGuid)) {
            if (str(d, "day").equals("today")) d.addProperty("day", date);
            if (str(d, "day").equals(date)) return d;
        }
        JsonObject d = row("userGuid", userGuid, "day", date);
        d.addProperty("seconds", 0);
        Store.table("oldStudyDays").add(d);
        return d;
    }

    private static boolean done(JsonObject course, JsonObject study) {
        return study.get("seconds").getAsInt() >= course.get("studySeconds").getAsInt();
    }

    /** result STANDARD (course done) / DAYLIMIT / NOTJF / "", isComment COMMENT / UNCOMMENT, notjf "1" / "0". */
    private static JsonObject periodInfo(JsonObject c, String userGuid) {
        int day = today(userGuid).get("seconds").getAsInt();
        boolean commented = false;
        for (JsonObject m : where("oldCourseComments", "courseGuid", str(c, "courseGuid"))) {
            commented |= str(m, "userGuid").equalsIgnoreCase(userGuid);
        }
        JsonObject info = new JsonObject();
        info.addProperty("result", done(c, study(userGuid, str(c, "courseGuid"))) ? "STANDARD"
                : day >= DAY_LIMIT ? "DAYLIMIT" : day >= POINTS_LIMIT ? "NOTJF" : "");
        info.addProperty("isComment", commented ? "COMMENT" : "UNCOMMENT");
        info.addProperty("notjf", day >= POINTS_LIMIT ? "1" : "0");
        return info;
    }

    // ---------------------------------------------------------------- network party school

    private static void network(Routes r) {
        // classState 1 not started, 2 running, 3 ended, 4 all: the user's classes; paging inside Params.
        r.add(o("NetworkClass/GetNetworkForUser"), req -> {
            List<JsonObject> out = new ArrayList<>();
            String state = req.param("classState");
            for (JsonObject k : Store.table("oldClasses")) {
                if (!has(k, "members", req.param("UserGuid"))) continue;
                if (!state.equals("4") && !state.equals(String.valueOf(classState(k)))) continue;
                out.add(classRow(k));
            }
            sortDesc(out, "nc_startTime");
            return Reply.oldPage(out, req);
        });
        // Open classes the user has not joined, of the user's unit or of all units; most members first.
        r.add(o("NetworkClass/hotToSignUp"), req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : Store.table("oldClasses")) {
                if (has(k, "members", req.param("UserGuid")) || !open(k)) continue;
                if (!str(k, "unitGuid").isEmpty() && !str(k, "unitGuid").equals(req.param("UnitGuid"))) continue;
                out.add(classRow(k));
            }
            sortDesc(out, "nc_totalUserCount");
            return Reply.oldPage(out, req);
        });
        r.add(o("NetworkClass/getClassInfoForDetail"), req -> {
            JsonObject k = Store.find("oldClasses", "nc_id", req.param("nc_id"));
            if (k == null) return Reply.oldFail("班级不存在");
            JsonObject info = classRow(k);
            for (String f : new String[]{"nc_description", "unitName", "nc_openJoinEndTime", "mustPeriod", "selectPeriod"}) info.add(f, k.get(f));
            info.addProperty("classState", classState(k));
            return Reply.old(Collections.singletonList(info));
        });
        r.add(o("NetworkClass/getNetworkClassCourseTotal"), req -> {
            JsonObject k = Store.find("oldClasses", "nc_id", req.param("nc_id"));
            if (k == null) return Reply.oldFail("班级不存在");
            int comp = 0;
            for (JsonObject c : classCourses(k, req.param("UserGuid"))) comp += c.get("complete").getAsDouble() >= c.get("period").getAsDouble() ? 1 : 0;
            JsonObject t = new JsonObject();
            t.addProperty("courseTotal", k.getAsJsonArray("courses").size());
            t.addProperty("courseComp", comp);
            t.addProperty("courseNoComp", k.getAsJsonArray("courses").size() - comp);
            return Reply.old(Collections.singletonList(t));
        });
        r.add(o("NetworkClass/getNetworkClassCourseList"), req -> {
            JsonObject k = Store.find("oldClasses", "nc_id", req.param("nc_id"));
            return k == null ? Reply.oldFail("班级不存在") : Reply.oldPage(classCourses(k, req.param("UserGuid")), req);
        });
        r.add(o("NetworkClass/AddNetworkUsers"), req -> {
            JsonObject k = Store.find("oldClasses", "nc_id", req.param("nc_id"));
            if (k == null || user(req) == null) return Reply.oldFail("班级或用户不存在");
            if (has(k, "members", req.param("UserGuid"))) return Reply.oldFail("您已报名该班级");
            if (!open(k)) return Reply.oldFail("报名已截止");
            k.getAsJsonArray("members").add(str(user(req), "userGuid"));
            return Reply.old("1", "报名成功", "", 0);
        });
    }

    private static int classState(JsonObject k) {
        String now = now();
        return now.compareTo(str(k, "nc_startTime")) < 0 ? 1 : now.compareTo(str(k, "nc_endTime")) <= 0 ? 2 : 3;
    }

    private static boolean open(JsonObject k) {
        return now().compareTo(str(k, "nc_openJoinEndTime")) <= 0 && classState(k) != 3;
    }

    private static JsonObject classRow(JsonObject k) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"nc_id", "nc_title", "nc_startTime", "nc_endTime", "nc_thumbnail"}) out.add(f, k.get(f));
        out.addProperty("nc_totalUserCount", k.getAsJsonArray("members").size());
        out.addProperty("courseSum", k.getAsJsonArray("courses").size());
        return out;
    }

    /** The class's courses with the hours the user studied (complete) against the hours required (period). */
    private static List<JsonObject> classCourses(JsonObject k, String userGuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : k.getAsJsonArray("courses")) {
            JsonObject c = Store.find("oldCourses", "courseGuid", g.getAsString());
            JsonObject s = Store.user(userGuid) == null ? null : study(userGuid, g.getAsString());
            double period = Double.parseDouble(str(c, "period"));
            double part = s == null ? 0 : Math.min(1, s.get("seconds").getAsDouble() / c.get("studySeconds").getAsDouble());
            JsonObject row = row("courseGuid", str(c, "courseGuid"), "courseName", str(c, "courseName"), "imgUrl", str(c, "imgUrl"));
            row.addProperty("period", period);
            row.addProperty("complete", Math.round(part * period * 10) / 10.0);
            out.add(row);
        }
        return out;
    }

    // ---------------------------------------------------------------- learning notes

    private static void notes(Routes r) {
        r.add(o("LearningExperienceManager/GetLearningTips"), req -> {
            List<JsonObject> out = new ArrayList<>();
            String mine = req.param("userGuid");
            for (JsonObject n : Store.table("oldNotes")) {
                if (!mine.isEmpty() && !str(n, "userGuid").equalsIgnoreCase(mine)) continue;
                JsonObject row = withUser(n, "lt_id", "createTime", "content");
                row.addProperty("thumbNumber", n.getAsJsonArray("likes").size());
                out.add(row);
            }
            sortDesc(out, "createTime");
            return Reply.oldPage(out, req);
        });
        r.add(o("LearningExperienceManager/AddLearningTips"), req -> {
            if (user(req) == null) return Reply.oldFail("您还没有登录");
            String text = decode(req.param("content")).trim();
            if (text.length() < 20) return Reply.oldFail("心得字数要大于20个");
            JsonObject n = row("userGuid", req.param("userGuid"), "createTime", now(), "content", text);
            n.addProperty("lt_id", Store.nextId("oldNotes", "lt_id"));
            n.add("likes", new JsonArray());
            Store.table("oldNotes").add(n);
            return Reply.old("1", "发表成功", "", 0);
        });
        r.add(o("LearningExperienceManager/DeleteLearningTips"), req -> {
            JsonObject n = Store.find("oldNotes", "lt_id", req.param("lt_id"));
            if (n == null) return Reply.oldFail("心得不存在");
            Store.table("oldNotes").remove(n);
            Store.table("oldNoteComments").removeAll(where("oldNoteComments", "lt_id", req.param("lt_id")));
            return Reply.old("1", "删除成功", "", 0);
        });
        r.add(o("LearningExperienceManager/GetLearningComments"), req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : where("oldNoteComments", "lt_id", req.param("lt_id"))) out.add(withUser(m, "commentText", "createTime"));
            sortDesc(out, "createTime");
            return Reply.oldPage(out, req);
        });
        r.add(o("LearningExperienceManager/AddLearningComment"), req -> {
            if (user(req) == null) return Reply.oldFail("您还没有登录");
            if (Store.find("oldNotes", "lt_id", req.param("lt_id")) == null) return Reply.oldFail("心得不存在");
            if (decode(req.param("commentText")).trim().length() < 5) return Reply.oldFail("评论字符要大于5个");
            JsonObject m = row("userGuid", req.param("userGuid"), "commentText", decode(req.param("commentText")), "createTime", now());
            m.addProperty("lt_id", Integer.parseInt(req.param("lt_id")));
            Store.table("oldNoteComments").add(m);
            return Reply.old("1", "发表成功", "", 0);
        });
        // type "get": whether the user likes the note; "edit": toggles, flag "2" when it is now liked.
        r.add(o("LearningExperienceManager/LearningThumb"), req -> {
            JsonObject n = Store.find("oldNotes", "lt_id", req.param("lt_id"));
            if (n == null || user(req) == null) return Reply.oldFail("心得或用户不存在");
            JsonArray likes = n.getAsJsonArray("likes");
            String userGuid = str(user(req), "userGuid");
            boolean liked = has(n, "likes", userGuid);
            if (req.param("type").equals("edit")) {
                if (liked) {
                    for (Iterator<JsonElement> it = likes.iterator(); it.hasNext(); ) if (it.next().getAsString().equals(userGuid)) it.remove();
                    return Reply.old("1", "已取消点赞", "", 0);
                }
                likes.add(userGuid);
                return Reply.old("2", "点赞成功", "", 0);
            }
            JsonObject z = new JsonObject();
            z.addProperty("isThunb", liked ? 1 : 0);
            return Reply.old(Collections.singletonList(z));
        });
    }

    // ---------------------------------------------------------------- exams

    private static void exams(Routes r) {
        // Papers of a type with the user's attempts; ExamState 0 not started, 1 open, 2 ended; isTest 1 when attempted.
        r.add(o("ExamManager/GetMyExamPaperData"), req -> {
            List<JsonObject> out = new ArrayList<>();
            String userGuid = req.param("UserGuid");
            for (JsonObject p : where("oldPapers", "ep_typeName", req.param("ep_typeName"))) {
                JsonObject row = p.deepCopy();
                List<JsonObject> tries = attempts(p.get("ep_id").getAsInt(), userGuid);
                String now = now().substring(0, 16);
                row.addProperty("examState", now.compareTo(str(p, "startTime")) < 0 ? 0 : now.compareTo(str(p, "endTime")) <= 0 ? 1 : 2);
                row.addProperty("catch_times", tries.size());
                row.addProperty("isTest", tries.isEmpty() ? 0 : 1);
                int max = 0;
                for (JsonObject t : tries) max = Math.max(max, t.get("score").getAsInt());
                row.addProperty("getMaxScore", String.valueOf(max));
                if (!req.param("ExamState").isEmpty() && !req.param("ExamState").equals(str(row, "examState"))) continue;
                if (!req.param("isTest").isEmpty() && !req.param("isTest").equals(str(row, "isTest"))) continue;
                out.add(row);
            }
            sortDesc(out, "startTime");
            return Reply.oldPage(out, req);
        });
        // Single, then multiple choice, then true/false questions of the paper's groups, in id order
        // (shuffled when randomQuestions is 1).
        r.add(o("ExamManager/GetRandomQuestionsData"), req -> {
            List<String> groups = java.util.Arrays.asList(req.param("groupIds").split(","));
            List<JsonObject> out = new ArrayList<>();
            String[] counts = {"radioNumber", "multiNumber", "decideNumber"};
            for (int type = 1; type <= 3; type++) {
                List<JsonObject> pool = new ArrayList<>();
                for (JsonObject q : Store.table("oldQuestions")) {
                    if (q.get("q_type").getAsInt() == type && groups.contains(str(q, "groupId"))) pool.add(question(q, false));
                }
                if (req.param("randomQuestions").equals("1")) Collections.shuffle(pool);
                int n = req.intParam(counts[type - 1], 0);
                if (pool.size() < n) return Reply.oldFail("题库题目不足");
                out.addAll(pool.subList(0, n));
            }
            return Reply.old(out);
        });
        // ExamAnswer comes as an array or as its JSON text; epId as {"userguid","epId"}.
        r.add(o("ExamAnswers/AddMyExamAnswers"), req -> {
            JsonElement ep = req.jsonParam("epId");
            JsonObject epId = ep != null && ep.isJsonObject() ? ep.getAsJsonObject() : new JsonObject();
            JsonObject paper = Store.find("oldPapers", "ep_id", str(epId, "epId"));
            String userGuid = str(epId, "userguid");
            if (paper == null || Store.user(userGuid) == null) return Reply.oldFail("试卷或用户不存在");
            List<JsonObject> tries = attempts(paper.get("ep_id").getAsInt(), userGuid);
            if (tries.size() >= paper.get("ep_times").getAsInt()) return Reply.oldFail("已达提交次数上限");
            JsonElement given = req.jsonParam("ExamAnswer");
            JsonArray answers = given == null ? new JsonArray()
                    : given.isJsonArray() ? given.getAsJsonArray() : JsonParser.parseString(given.getAsString()).getAsJsonArray();
            int score = 0;
            for (JsonElement a : answers) {
                JsonObject q = Store.find("oldQuestions", "id", str(a.getAsJsonObject(), "q_id"));
                if (q != null && str(q, "q_answer").equals(str(a.getAsJsonObject(), "ea_answer"))) score += points(paper, q.get("q_type").getAsInt());
            }
            JsonObject t = row("userguid", userGuid, "createTime", now());
            t.addProperty("ep_id", paper.get("ep_id").getAsInt());
            t.addProperty("eaNumber", tries.size() + 1);
            t.addProperty("score", score);
            t.add("answers", answers);
            Store.table("oldAttempts").add(t);
            return Reply.old("1", "提交成功", "", 0);
        });
        r.add(o("ExamAnswers/GetExamAnswerNumData"), req -> {
            List<JsonObject> tries = attempts(req.intParam("epId", 0), req.param("userguid"));
            return Reply.old("1", "", tries.isEmpty() ? "" : tries, tries.size());
        });
        // One attempt (eaNumber) question by question: the right answer, the user's, the scores of the paper.
        r.add(o("ExamManager/GetMyExamInfo"), req -> {
            JsonObject paper = Store.find("oldPapers", "ep_id", req.param("epId"));
            JsonObject attempt = null;
            for (JsonObject t : attempts(req.intParam("epId", 0), req.param("userguid"))) {
                if (t.get("eaNumber").getAsInt() == req.intParam("eaNumber", 0)) attempt = t;
            }
            if (paper == null || attempt == null) return Reply.oldFail("没有该次答题记录");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement a : attempt.getAsJsonArray("answers")) {
                JsonObject q = question(Store.find("oldQuestions", "id", str(a.getAsJsonObject(), "q_id")), true);
                q.addProperty("ea_answer", str(a.getAsJsonObject(), "ea_answer"));
                for (String f : new String[]{"ep_radioScore", "ep_multiSelectScore", "ep_decideScore"}) q.add(f, paper.get(f));
                out.add(q);
            }
            return Reply.old(out);
        });
    }

    private static List<JsonObject> attempts(int epId, String userGuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.table("oldAttempts")) {
            if (t.get("ep_id").getAsInt() == epId && str(t, "userguid").equalsIgnoreCase(userGuid)) out.add(t);
        }
        return out;
    }

    private static int points(JsonObject paper, int type) {
        return paper.get(type == 1 ? "ep_radioScore" : type == 2 ? "ep_multiSelectScore" : "ep_decideScore").getAsInt();
    }

    private static JsonObject question(JsonObject q, boolean withAnswer) {
        JsonObject out = q.deepCopy();
        out.remove("groupId");
        if (!withAnswer) out.remove("q_answer");
        return out;
    }

    // ---------------------------------------------------------------- meetings and the unit tree

    private static void meetings(Routes r) {
        // Params is an object here: the unit's meetings of a type (0 = all), newest first.
        r.add(o("MyThreeLesson/GetMyThreeLessonData"), req -> {
            List<JsonObject> out = new ArrayList<>();
            int type = req.intParam("MeetingType", 0);
            for (JsonObject m : where("oldMeetings", "unitGuid", req.param("UnitGuid"))) {
                if (type != 0 && m.get("meetingType").getAsInt() != type) continue;
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "meetingName", "createUnitName", "startTime", "meetingTypeName", "meetingState", "showImage"}) row.add(f, m.get(f));
                out.add(row);
            }
            sortDesc(out, "startTime");
            return Reply.oldPage(out, req);
        });
        r.add(o("MeetingManager/GetOneMeetingData"), req -> {
            JsonObject m = Store.find("oldMeetings", "id", req.param("ID"));
            if (m == null) return Reply.oldFail("会议不存在");
            JsonObject row = new JsonObject();
            for (String f : new String[]{"meetingName", "unitName", "codeOptionName", "startTime", "describe"}) row.add(f, m.get(f));
            return Reply.old(Collections.singletonList(row));
        });
        r.add(o("MeetingManager/GetMeetingMaterial"), req -> {
            JsonObject m = Store.find("oldMeetings", "id", req.param("meetingId"));
            return m == null ? Reply.oldFail("会议不存在") : Reply.old(m.getAsJsonArray("materials"));
        });
        r.add(o("MeetingManager/GetMeetingUsersData"), req -> {
            JsonObject m = Store.find("oldMeetings", "id", req.param("ID"));
            if (m == null) return Reply.oldFail("会议不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement g : m.getAsJsonArray("attendees")) out.add(row("userName", str(Store.user(g.getAsString()), "userName")));
            return Reply.old(out);
        });
        r.add(o("MeetingSpace/GetMeetingSpaceDataByMeetingId"), req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where("oldMeetingComments", "meetingId", req.param("ID"))) out.add(withUser(c, "content", "createTime"));
            sortDesc(out, "createTime");
            return Reply.old(out);
        });
        r.add(o("MeetingSpace/AddMeetingExperience"), req -> {
            if (user(req) == null) return Reply.oldFail("您还没有登录");
            if (Store.find("oldMeetings", "id", req.param("meetingId")) == null) return Reply.oldFail("会议不存在");
            if (decode(req.param("Content")).trim().length() < 5) return Reply.oldFail("评论字符要大于5个");
            JsonObject c = row("userGuid", req.param("UserGuid"), "content", decode(req.param("Content")), "createTime", now());
            c.addProperty("meetingId", req.intParam("meetingId", 0));
            Store.table("oldMeetingComments").add(c);
            return Reply.old("1", "发表成功", "", 0);
        });
        // TreeActivity reads data as a list (not as text), BaseEntity readers take either.
        r.add(o("UnitsPartyManager/GetUnitTreeData"), req -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : where("oldUnits", "unitParentGuid", req.param("UnitParentGuid"))) {
                JsonObject row = u.deepCopy();
                row.remove("unitParentGuid");
                row.addProperty("isParent", where("oldUnits", "unitParentGuid", str(u, "unitGuid")).size());
                row.addProperty("unitPersonNum", members(str(u, "unitGuid")));
                out.add(row);
            }
            JsonObject body = new JsonObject();
            body.addProperty("flag", "1");
            body.addProperty("msg", "");
            body.add("data", out);
            body.addProperty("sumCount", String.valueOf(out.size()));
            return Reply.json(body);
        });
    }

    /** Users of a unit and of the units below it. */
    private static int members(String unitGuid) {
        int n = Store.where("users", "unitGuid", unitGuid).size();
        for (JsonObject u : where("oldUnits", "unitParentGuid", unitGuid)) n += members(str(u, "unitGuid"));
        return n;
    }

    // ---------------------------------------------------------------- scores, comments and likes on news

    private static void person(Routes r) {
        r.add(o("UserManager/ModileUserIntegral"), req -> {
            JsonObject u = Store.user(req.param("userGuid"));
            return u == null ? Reply.oldFail("用户不存在") : Reply.old(score(u));
        });
        // A unit's points are its users' points; ranking among all units of the users table.
        r.add(o("UserManager/ModileUnitIntegral"), req -> {
            String unit = req.param("unitGuid");
            JsonObject mine = unitScore(unit);
            int ranking = 1;
            List<String> seen = new ArrayList<>();
            for (JsonObject u : Store.table("users")) {
                String other = str(u, "unitGuid");
                if (seen.contains(other) || other.equals(unit)) continue;
                seen.add(other);
                if (unitScore(other).get("totalScore").getAsDouble() > mine.get("totalScore").getAsDouble()) ranking++;
            }
            mine.addProperty("ranking", ranking);
            return Reply.old(mine);
        });
        r.add(o("UserManager/ModileGetUserBehaviorList"), req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : Store.where("users", "unitGuid", req.param("UnitGuid"))) {
                JsonObject row = row("userGuid", str(u, "userGuid"), "userName", str(u, "userName"), "headImage", str(u, "headImage"));
                row.add("totalScore", score(u).get("totalScore"));
                out.add(row);
            }
            sortDesc(out, "totalScore");
            return Reply.oldPage(out, req);
        });
        r.add(o("UserManager/ModileGetMyNewsComments"), req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where("oldNewsComments", "userGuid", req.param("userGuid"))) {
                JsonObject row = withUser(c, "id", "newId", "commentText", "createTime");
                row.addProperty("title", str(Store.find("oldNews", "id", str(c, "newId")), "title"));
                out.add(row);
            }
            sortDesc(out, "createTime");
            return Reply.oldPage(out, req);
        });
        r.add(o("UserManager/DeleteNewsComments"), req -> {
            JsonObject c = Store.find("oldNewsComments", "id", req.param("id"));
            if (c == null) return Reply.oldFail("评论不存在");
            Store.table("oldNewsComments").remove(c);
            return Reply.old("1", "删除成功", "", 0);
        });
        r.add(o("UserManager/ModileGetMyNewsThumbs"), req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : where("oldNewsThumbs", "userGuid", req.param("userGuid"))) {
                if (t.get("isThumb").getAsInt() != 1) continue;
                JsonObject news = Store.find("oldNews", "id", str(t, "newId"));
                JsonObject row = row("id", str(t, "id"), "newId", str(t, "newId"), "thumbTime", str(t, "thumbTime"),
                        "title", str(news, "title"), "imageUrl", str(news, "imageUrl"));
                row.addProperty("isThumb", 1);
                out.add(row);
            }
            sortDesc(out, "thumbTime");
            return Reply.oldPage(out, req);
        });
        r.add(o("UserManager/UpdateNewsThumb"), req -> {
            JsonObject t = Store.find("oldNewsThumbs", "id", req.param("id"));
            if (t == null) return Reply.oldFail("记录不存在");
            t.addProperty("isThumb", req.intParam("isThumb", 0));
            return Reply.old("1", "操作成功", "", 0);
        });
        r.add(o("MobileNewsManager/GetNewsCommentList"), req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where("oldNewsComments", "newId", req.param("newId"))) {
                JsonObject row = withUser(c, "commentText");
                row.add("commentTime", c.get("createTime"));
                out.add(row);
            }
            sortDesc(out, "commentTime");
            return Reply.oldPage(out, req);
        });
        r.add(o("MobileNewsManager/AddNewsComment"), req -> {
            if (user(req) == null) return Reply.oldFail("您还没有登录");
            if (Store.find("oldNews", "id", req.param("newId")) == null) return Reply.oldFail("新闻不存在");
            if (decode(req.param("commentText")).trim().isEmpty()) return Reply.oldFail("评论不能为空");
            Store.table("oldNewsComments").add(row("id", String.valueOf(Store.nextId("oldNewsComments", "id")), "newId", req.param("newId"),
                    "userGuid", req.param("userGuid"), "commentText", decode(req.param("commentText")), "createTime", now()));
            return Reply.old("1", "发表成功", "", 0);
        });
    }

    /** Points by the rules of oldScoreRule from what the user did (stats, notes, likes, comments, study, answers). */
    private static JsonObject score(JsonObject u) {
        String g = str(u, "userGuid");
        JsonObject rule = Store.obj("oldScoreRule"), stats = Store.find("oldUserStats", "userGuid", g);
        double login = stats == null ? 0 : stats.get("loginTimes").getAsDouble(), view = stats == null ? 0 : stats.get("viewTimes").getAsDouble();
        double tips = where("oldNotes", "userGuid", g).size(), thumbs = 0, seconds = 0, answers = 0;
        for (JsonObject n : Store.table("oldNotes")) thumbs += has(n, "likes", g) ? 1 : 0;
        for (JsonObject t : where("oldNewsThumbs", "userGuid", g)) thumbs += t.get("isThumb").getAsInt();
        double comments = where("oldNewsComments", "userGuid", g).size() + where("oldNoteComments", "userGuid", g).size()
                + where("oldCourseComments", "userGuid", g).size() + where("oldMeetingComments", "userGuid", g).size();
        for (JsonObject s : Store.where("oldStudy", "userGuid", g)) seconds += s.get("seconds").getAsDouble();
        for (JsonObject t : where("oldAttempts", "userguid", g)) {
            for (JsonElement a : t.getAsJsonArray("answers")) {
                JsonObject q = Store.find("oldQuestions", "id", str(a.getAsJsonObject(), "q_id"));
                answers += q != null && str(q, "q_answer").equals(str(a.getAsJsonObject(), "ea_answer")) ? 1 : 0;
            }
        }
        double minutes = Math.floor(seconds / 60);
        JsonObject s = new JsonObject();
        s.addProperty("loginTimes", login);
        s.addProperty("viewTimes", view);
        s.addProperty("publishtipsTimes", tips);
        s.addProperty("thumbTimes", thumbs);
        s.addProperty("commentTimes", comments);
        s.addProperty("videoTime", minutes);
        s.addProperty("answerPoints", answers);
        s.addProperty("totalScore", Math.round((login * num(rule, "login") + view * num(rule, "view") + tips * num(rule, "tip")
                + thumbs * num(rule, "thumb") + comments * num(rule, "comment") + Math.floor(minutes / num(rule, "videoMinutes"))
                + answers * num(rule, "answer")) * 10) / 10.0);
        return s;
    }

    private static JsonObject unitScore(String unitGuid) {
        JsonObject sum = new JsonObject();
        for (String f : new String[]{"totalScore", "publishtipsTimes", "commentTimes", "thumbTimes", "videoTime", "answerPoints"}) sum.addProperty(f, 0.0);
        for (JsonObject u : Store.where("users", "unitGuid", unitGuid)) {
            JsonObject s = score(u);
            for (Map.Entry<String, JsonElement> e : sum.entrySet()) e.setValue(new com.google.gson.JsonPrimitive(e.getValue().getAsDouble() + s.get(e.getKey()).getAsDouble()));
        }
        return sum;
    }

    // ---------------------------------------------------------------- registration

    private static void accounts(Routes r) {
        // Params is an object: the options of a code group below one parent value ("0" = top level).
        r.add(o("BaseCodeManager/GetCode"), req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where("oldCodes", "codeGroupValue", req.param("codeGroupValue"))) {
                if (!str(c, "parentValue").equals(req.param("codeOptionValue"))) continue;
                JsonObject row = row("codeOptionName", str(c, "codeOptionName"), "codeOptionValue", str(c, "codeOptionValue"));
                row.addProperty("isParent", where("oldCodes", "parentValue", str(c, "codeOptionValue")).size());
                out.add(row);
            }
            return Reply.old(out);
        });
        // RoleInfo and UserInfo come as JSON text; the new user goes into the shared users table (the app's login).
        r.add(o("UserManager/Register"), req -> {
            JsonObject role = JsonParser.parseString(req.param("RoleInfo")).getAsJsonObject();
            JsonObject info = JsonParser.parseString(req.param("UserInfo")).getAsJsonObject();
            String account = str(role, "AccountName"), pwd = str(role, "accountPwd");
            if (account.isEmpty() || !pwd.matches("[0-9a-fA-F]{32}")) return Reply.oldFail("用户名或密码不正确");
            if (Store.find("users", "accountName", account) != null) return Reply.oldFail("用户名已存在");
            JsonObject unit = Store.find("oldUnits", "unitGuid", str(info, "UnitGuid"));
            if (unit == null) return Reply.oldFail("单位不存在");
            JsonObject u = row("userGuid", Store.newGuid(), "accountName", account, "accountPwd", pwd.toLowerCase(Locale.ROOT),
                    "userName", str(info, "UserName"), "headImage", "", "unitGuid", str(unit, "unitGuid"), "unitName", str(unit, "unitName"),
                    "workUnit", str(unit, "unitName"), "political", str(info, "Political"), "birthday", str(info, "Birthday"),
                    "joinPartyTime", str(info, "JoinPartyTime"), "createTime", now());
            Store.table("users").add(u);
            return Reply.old("1", "注册成功", "", 0);
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String o(String key) {
        return Routes.OLD + key;
    }

    private static String str(JsonObject o, String field) {
        return Store.str(o, field);
    }

    private static double num(JsonObject o, String field) {
        return o.get(field).getAsDouble();
    }

    private static JsonObject user(Req req) {
        return Store.user(req.param("UserGuid"));
    }

    /** Rows whose field equals value, as text (the store's where also matches numbers). */
    private static List<JsonObject> where(String table, String field, String value) {
        return Store.where(table, field, value);
    }

    private static boolean matches(JsonObject c, Req req, String... fields) {
        for (String f : fields) {
            String want = req.param(f);
            if (!want.isEmpty() && !want.equals(str(c, f.substring(0, 1).toLowerCase(Locale.ROOT) + f.substring(1)))) return false;
        }
        return true;
    }

    private static boolean has(JsonObject o, String array, String value) {
        for (JsonElement e : o.getAsJsonArray(array)) if (e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    private static void add(JsonObject o, String field, int n) {
        o.addProperty(field, o.get(field).getAsInt() + n);
    }

    private static JsonObject row(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    /** A copy of some fields plus the author's name, unit and picture. */
    private static JsonObject withUser(JsonObject o, String... fields) {
        JsonObject row = new JsonObject();
        for (String f : fields) row.add(f, o.get(f));
        JsonObject u = Store.user(str(o, "userGuid"));
        row.addProperty("userGuid", str(o, "userGuid"));
        row.addProperty("userName", str(u, "userName"));
        row.addProperty("unitName", str(u, "unitName"));
        row.addProperty("headImage", str(u, "headImage"));
        return row;
    }

    private static void sortDesc(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject o) -> o.get(field).isJsonPrimitive() && o.get(field).getAsJsonPrimitive().isNumber()
                ? String.format(Locale.ROOT, "%015.3f", o.get(field).getAsDouble()) : str(o, field)).reversed());
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
