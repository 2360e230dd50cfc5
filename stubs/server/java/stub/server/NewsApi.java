// Stand-in for the app's backend (not part of the app): endpoints of the news module (lists, article, likes,
// favourites, comments, "@" users, channels).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class NewsApi {

    private NewsApi() {
    }

    static void register(Routes routes) {
        routes.add("MobileNewsManager/GetNewsList", NewsApi::newsList);
        routes.add("MobileNewsManager/GetNewsDetails", req -> {
            JsonObject n = article(req.param("id"));
            if (n == null) return Reply.fail("新闻不存在");
            String user = Store.user(req.param("userGuid")) == null ? "" : req.param("userGuid");
            JsonObject d = new JsonObject();
            for (String f : new String[]{"id", "title", "subTtile", "content", "addDate", "source", "browseCount", "imageUrl"}) {
                d.add(f, n.get(f));
            }
            d.addProperty("isCollection", mark("newsCollections", user, n) == null ? 0 : 1);
            d.addProperty("isThumb", mark("newsThumbs", user, n) == null ? 0 : 1);
            d.addProperty("thumbCount", count("newsThumbs", n));
            d.addProperty("commentCount", count("newsComments", n));
            JsonArray a = new JsonArray();
            a.add(d);
            return Reply.ok(a);
        });
        // Every opening counts; the first one of a user earns a point (answer 1).
        routes.add("MobileNewsManager/AddNewBrowse", req -> {
            JsonObject user = req.user(), n = article(req.param("Id"));
            if (user == null) return Reply.fail("请先登录");
            if (n == null) return Reply.fail("新闻不存在");
            n.addProperty("browseCount", n.get("browseCount").getAsInt() + 1);
            if (mark("newsBrowses", Store.str(user, "userGuid"), n) != null) return Reply.ok(0);
            Store.table("newsBrowses").add(row(Store.str(user, "userGuid"), n, "browseTime"));
            return Reply.ok(1);
        });
        routes.add("MobileNewsManager/ChangeNewsCollection", req -> toggle(req, "newsCollections", "isCollection", "createTime"));
        routes.add("MobileNewsManager/ChangeThumb", req -> toggle(req, "newsThumbs", "isThumb", "thumbTime"));
        // Points for the first share of an article; later shares answer "" (the app then shows nothing).
        routes.add("MobileNewsManager/NewsShare", req -> {
            JsonObject n = article(req.param("newsId"));
            if (Store.user(req.param("userGuid")) == null) return Reply.fail("请先登录");
            if (n == null) return Reply.fail("新闻不存在");
            if (mark("newsShares", req.param("userGuid"), n) != null) return Reply.ok("");
            Store.table("newsShares").add(row(req.param("userGuid"), n, "shareTime"));
            return Reply.ok("分享成功，积分+1");
        });
        routes.add("MobileNewsManager/AddNewsComment", req -> {
            JsonObject n = article(req.param("newId"));
            if (Store.user(req.param("userGuid")) == null) return Reply.fail("请先登录");
            if (n == null) return Reply.fail("新闻不存在");
            if (req.param("commentText").trim().isEmpty()) return Reply.fail("评论内容不能为空");
            JsonObject c = row(req.param("userGuid"), n, "commentTime");
            c.addProperty("id", Store.nextId("newsComments", "id"));
            c.addProperty("commentText", req.param("commentText"));
            JsonElement to = req.jsonParam("toUserGuids");
            c.add("toUserGuids", to != null && to.isJsonArray() ? to : new JsonArray());
            Store.table("newsComments").add(c);
            return Reply.ok("评论成功");
        });
        routes.add("MobileNewsManager/GetNewsCommentList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newest(Store.where("newsComments", "newId", req.param("newId")), "commentTime")) {
                JsonObject u = user(c), o = new JsonObject();
                o.addProperty("userGuid", Store.str(c, "userGuid"));
                o.addProperty("userName", Store.str(u, "userName"));
                o.addProperty("unitName", Store.str(u, "unitName"));
                o.addProperty("headImage", Store.str(u, "headImage"));
                o.addProperty("commentTime", Store.str(c, "commentTime"));
                o.addProperty("commentText", Store.str(c, "commentText"));
                out.add(o);
            }
            return Reply.page(out, req);
        });
        routes.add("UserManager/ModileGetMyNewsCollection", req -> mine(req, "newsCollections", "createTime", "CreateTime"));
        routes.add("UserManager/ModileGetMyNewsThumbs", req -> mine(req, "newsThumbs", "thumbTime", "ThumbTime"));
        routes.add("UserManager/ModileGetMyNewsComments", req -> {
            JsonObject u = Store.user(req.param("userGuid"));
            if (u == null) return Reply.fail("请先登录");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newest(Store.where("newsComments", "userGuid", req.param("userGuid")), "commentTime")) {
                JsonObject o = comment(c, u);
                o.addProperty("Id", c.get("id").getAsInt());
                o.addProperty("NewId", c.get("newId").getAsInt());
                out.add(o);
            }
            return Reply.page(out, req);
        });
        // Only the writer (the Authorization user) may delete a comment.
        routes.add("UserManager/DeleteNewsComments", req -> {
            JsonObject user = req.user(), c = Store.find("newsComments", "id", req.param("id"));
            if (user == null) return Reply.fail("请先登录");
            if (c == null) return Reply.fail("评论不存在");
            if (!Store.str(c, "userGuid").equals(Store.str(user, "userGuid"))) return Reply.fail("只能删除自己的评论");
            Store.table("newsComments").remove(c);
            return Reply.ok("删除成功");
        });
        // Comments that name the user, newest first: news comments (CommentType 1, Id the article's id) and forum
        // comments and replies (CommentType 3, Id the post's id); the app opens what Id names.
        routes.add("UserManager/ModileAiteMeCommentByUserGuid", req -> {
            JsonObject me = Store.user(req.param("userGuid"));
            if (me == null) return Reply.fail("请先登录");
            String guid = Store.str(me, "userGuid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.table("newsComments")) {
                if (c.getAsJsonArray("toUserGuids").toString().contains("\"" + guid + "\"")) out.add(mention(comment(c, user(c)), Store.str(c, "newId"), 1, me));
            }
            for (JsonObject c : Store.table("forumComments")) {
                if (!Store.str(c, "ToUserGuids").contains(guid)) continue;
                JsonObject post = Store.find("forumPosts", "Id", Store.str(c, "LearnTipId"));
                out.add(mention(comment(Store.user(Store.str(c, "UserGuid")), Store.str(post, "Content"), Store.str(c, "CommentText"),
                        Store.str(c, "CreateTime")), Store.str(c, "LearnTipId"), 3, me));
            }
            return Reply.page(newest(out, "CreateTime"), req);
        });
        routes.add("services/app/NewsService/ChannelList", req -> {
            Set<String> groups = new HashSet<>(Arrays.asList(req.param("GroupNameCollection").split(",")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.table("newsChannels")) {
                if (groups.contains(Store.str(c, "group"))) out.add(c);
            }
            return Reply.ok(out);
        });
    }

    /**
     * nodeIDs (comma list; empty = every article node), IsColor true = banner news only, KeyWord in the title,
     * IsOrderBy "1" = by taxis, else newest first (then by taxis); paged.
     */
    private static Reply newsList(Req req) {
        Set<String> nodes = new HashSet<>();
        for (String s : req.param("nodeIDs").split(",")) {
            if (!s.trim().isEmpty()) nodes.add(s.trim());
        }
        boolean color = "true".equalsIgnoreCase(req.param("IsColor"));
        String key = req.param("KeyWord").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : Store.table("news")) {
            JsonObject node = Store.find("newsNodes", "nodeID", Store.str(n, "nodeID"));
            if (nodes.isEmpty() ? node.has("menu") : !nodes.contains(Store.str(n, "nodeID"))) continue;
            if (color && !"true".equals(Store.str(n, "isColor"))) continue;
            if (!key.isEmpty() && !Store.str(n, "title").toLowerCase(Locale.ROOT).contains(key)) continue;
            found.add(n);
        }
        Comparator<JsonObject> taxis = Comparator.comparingInt(n -> n.get("taxis").getAsInt());
        found.sort("1".equals(req.param("IsOrderBy")) ? taxis
                : Comparator.comparing((JsonObject n) -> Store.str(n, "addDate")).reversed().thenComparing(taxis));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : found) {
            JsonObject o = n.deepCopy();
            o.remove("content");
            o.remove("isColor");
            o.addProperty("nodeName", Store.str(Store.find("newsNodes", "nodeID", Store.str(n, "nodeID")), "nodeName"));
            o.addProperty("addDateTime", Store.str(n, "addDate"));
            o.addProperty("thumbCount", count("newsThumbs", n));
            o.addProperty("commentCount", count("newsComments", n));
            out.add(o);
        }
        return Reply.page(out, req);
    }

    /** Sets (flag 1) or clears (flag 0) the user's mark on an article: like or favourite. */
    private static Reply toggle(Req req, String table, String flag, String timeField) {
        String user = req.param("userGuid");
        JsonObject n = article(req.param("newId"));
        if (Store.user(user) == null) return Reply.fail("请先登录");
        if (n == null) return Reply.fail("新闻不存在");
        JsonObject m = mark(table, user, n);
        if (req.intParam(flag, -1) == 1) {
            if (m == null) Store.table(table).add(row(user, n, timeField));
            return Reply.ok("操作成功");
        } else if (req.intParam(flag, -1) == 0) {
            Store.table(table).remove(m);
            return Reply.ok("已取消");
        }
        return Reply.fail("参数错误");
    }

    /** The user's liked or favourited articles, newest first, paged. */
    private static Reply mine(Req req, String table, String timeField, String timeName) {
        if (Store.user(req.param("userGuid")) == null) return Reply.fail("请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : newest(Store.where(table, "userGuid", req.param("userGuid")), timeField)) {
            JsonObject n = article(Store.str(m, "newId")), o = new JsonObject();
            if (n == null) continue;
            o.addProperty("NewId", n.get("id").getAsInt());
            o.addProperty("Title", Store.str(n, "title"));
            o.addProperty("ImageUrl", Store.str(n, "imageUrl"));
            o.addProperty(timeName, Store.str(m, timeField));
            out.add(o);
        }
        return Reply.page(out, req);
    }

    /** The fields a comment row shows: its text and time, its writer, its article's title. */
    private static JsonObject comment(JsonObject c, JsonObject writer) {
        return comment(writer, Store.str(article(Store.str(c, "newId")), "title"), Store.str(c, "commentText"), Store.str(c, "commentTime"));
    }

    /** A comment row: its writer, the title of what it is on, its text and time. */
    private static JsonObject comment(JsonObject writer, String title, String text, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("Title", title);
        o.addProperty("CommentText", text);
        o.addProperty("CreateTime", time);
        o.addProperty("UserName", Store.str(writer, "userName"));
        o.addProperty("UnitName", Store.str(writer, "unitName"));
        o.addProperty("HeadImage", Store.str(writer, "headImage"));
        return o;
    }

    /** A row of the "@" list: Id is what the app opens for the CommentType (1 an article, 3 a forum post). */
    private static JsonObject mention(JsonObject o, String id, int type, JsonObject me) {
        o.addProperty("Id", id);
        o.addProperty("ToUserGuid", Store.str(me, "userGuid"));
        o.addProperty("ToUserName", Store.str(me, "userName"));
        o.addProperty("CommentType", type);
        return o;
    }

    /** An article (not a menu entry) by id, or null. */
    private static JsonObject article(String id) {
        JsonObject n = Store.find("news", "id", id.trim());
        return n == null || Store.find("newsNodes", "nodeID", Store.str(n, "nodeID")).has("menu") ? null : n;
    }

    private static JsonObject user(JsonObject row) {
        return Store.user(Store.str(row, "userGuid"));
    }

    private static JsonObject mark(String table, String user, JsonObject n) {
        for (JsonObject m : Store.where(table, "newId", Store.str(n, "id"))) {
            if (Store.str(m, "userGuid").equalsIgnoreCase(user)) return m;
        }
        return null;
    }

    private static int count(String table, JsonObject n) {
        return Store.where(table, "newId", Store.str(n, "id")).size();
    }

    private static JsonObject row(String user, JsonObject n, String timeField) {
        JsonObject m = new JsonObject();
        m.addProperty("userGuid", user);
        m.addProperty("newId", n.get("id").getAsInt());
        m.addProperty(timeField, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return m;
    }

    /** Newest first by a "yyyy-MM-dd HH:mm:ss" field; later rows first among equal times. */
    private static List<JsonObject> newest(List<JsonObject> rows, String timeField) {
        List<JsonObject> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        out.sort((a, b) -> Store.str(b, timeField).compareTo(Store.str(a, timeField)));
        return out;
    }
}
