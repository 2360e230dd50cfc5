// Stand-in for the app's backend (not part of the app): endpoints of the forum module (learning tips, comments,
// replies, likes, unread messages, image upload, follows).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ForumApi {

    private static final String LE = "LearningExperienceManager/";
    private static final String UC = "LtcommentUserConcerns/";

    private ForumApi() {
    }

    static void register(Routes routes) {
        // E1, E2: post lists (all / the logged-in user's), filtered by SearchKeyWord
        routes.add(LE + "GetPagedLearningTip", req -> Reply.page(views(search(posts(), req.param("SearchKeyWord")), viewer(req)), req));
        routes.add(LE + "GetPagedMyLearningTip", req -> {
            JsonObject me = req.user();
            if (me == null) return Reply.fail("请先登录");
            List<JsonObject> mine = Store.where("forumPosts", "UserGuid", Store.str(me, "userGuid"));
            mine.sort(NEWEST);
            return Reply.page(views(search(mine, req.param("SearchKeyWord")), me), req);
        });
        // E3: comments and replies for the logged-in user, unread first; SumCount = unread count
        routes.add(LE + "GetPagedMyLearnTipCommentOrRepley", req -> {
            JsonObject me = req.user();
            if (me == null) return Reply.fail("请先登录");
            String guid = Store.str(me, "userGuid");
            List<JsonObject> unread = new ArrayList<>(), read = new ArrayList<>();
            for (JsonObject c : Store.table("forumComments")) {
                if (addressedTo(c, guid)) (readBy(c, guid) ? read : unread).add(c);
            }
            unread.sort(NEWEST);
            read.sort(NEWEST);
            int unreadCount = unread.size();
            unread.addAll(read);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Reply.page(unread, req.pageIndex(), req.pageSize())) out.add(comment(c));
            return Reply.ok(out, unreadCount);
        });
        // E4: delete own posts with their comments and likes
        routes.add(LE + "NewDeleteLearningTips", req -> {
            JsonObject me = req.user();
            if (me == null) return Reply.fail("请先登录");
            JsonElement ids = req.jsonParam("Id");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return Reply.fail("请选择要删除的数据");
            List<JsonObject> del = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject post = Store.find("forumPosts", "Id", id.getAsString());
                if (post == null) return Reply.fail("数据不存在");
                if (!Store.str(post, "UserGuid").equals(Store.str(me, "userGuid"))) return Reply.fail("只能删除自己发布的心得");
                del.add(post);
            }
            for (JsonObject post : del) {
                String id = Store.str(post, "Id");
                Store.table("forumPosts").remove(post);
                Store.table("forumComments").removeAll(Store.where("forumComments", "LearnTipId", id));
                Store.table("forumThumbs").removeAll(Store.where("forumThumbs", "LearnTipId", id));
            }
            return Reply.ok("删除成功");
        });
        // E5: new post; the attachments are the URLs the upload handler gave out
        routes.add(LE + "AddKJLearningTip", req -> {
            JsonObject me = req.user();
            if (me == null) return Reply.fail("请先登录");
            String content = req.param("content").trim();
            if (content.isEmpty()) return Reply.fail("请输入内容");
            JsonArray files = new JsonArray();
            JsonElement att = req.jsonParam("Attachments");
            if (att != null && att.isJsonArray()) {
                for (JsonElement f : att.getAsJsonArray()) files.add(Store.str(f.getAsJsonObject(), "FilePath"));
            }
            JsonObject post = new JsonObject();
            post.addProperty("Id", Store.nextId("forumPosts", "Id"));
            post.addProperty("UserGuid", Store.str(me, "userGuid"));
            post.addProperty("Content", content);
            post.addProperty("CreateTime", now());
            post.add("Attachments", files);
            Store.table("forumPosts").add(post);
            return Reply.ok(Store.str(post, "Id"));
        });
        // E6: image upload (multipart part "ficom"); answers "1|<path>" as plain text
        routes.add("BuildingServices/UploadHandlerNew.ashx", req -> {
            JsonObject user = Store.user(req.param("UserGuid"));
            Req.Part part = req.files.get("ficom");
            if (user == null) return Reply.text(200, "0|用户不存在");
            if (part == null || part.data.length == 0) return Reply.text(200, "0|请选择文件");
            String path = "/BuildingServices/Upload/" + Store.newGuid()
                    + (part.fileName.contains(".") ? part.fileName.substring(part.fileName.lastIndexOf('.')) : "");
            FilesApi.keep(part, path);
            return Reply.text(200, "1|//resource.forum.example" + path);
        });
        // E7: one post
        routes.add(LE + "GetLearningTipById", req -> {
            JsonObject post = Store.find("forumPosts", "Id", req.param("Id"));
            return post == null ? Reply.fail("心得不存在") : Reply.ok(view(post, viewer(req)));
        });
        // E8: comments of a post, newest first
        routes.add(LE + "GetPagedCommentByLearnTipId", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : comments(req.param("LearnTipId"), "0")) out.add(comment(c));
            return Reply.page(out, req);
        });
        // E9: like or unlike (type "edit" toggles)
        routes.add(LE + "LearningThumb", req -> {
            JsonObject user = Store.user(req.param("userGuid"));
            JsonObject post = Store.find("forumPosts", "Id", req.param("lt_id"));
            if (user == null) return Reply.fail("用户不存在");
            if (post == null) return Reply.fail("心得不存在");
            String guid = Store.str(user, "userGuid");
            for (JsonObject t : Store.where("forumThumbs", "LearnTipId", Store.str(post, "Id"))) {
                if (Store.str(t, "UserGuid").equals(guid)) {
                    Store.table("forumThumbs").remove(t);
                    return Reply.ok("已取消点赞");
                }
            }
            JsonObject t = new JsonObject();
            t.addProperty("LearnTipId", Store.str(post, "Id"));
            t.addProperty("UserGuid", guid);
            t.addProperty("CreateTime", now());
            Store.table("forumThumbs").add(t);
            return Reply.ok("点赞成功");
        });
        // E10, E11: comment on a post; reply to a comment or to a reply
        routes.add(LE + "AddLearningComment", req -> addComment(req, null));
        routes.add(LE + "AddLearningCommentReply", req -> {
            JsonObject target = Store.find("forumComments", "Id", req.param("lt_com_id"));
            return target == null ? Reply.fail("评论不存在") : addComment(req, target);
        });
        // E12: the logged-in user has read a comment or reply (userGuid is its author)
        routes.add(LE + "SetLearnTipCommentOrReplyRead", req -> {
            JsonObject me = req.user();
            if (me == null) return Reply.fail("请先登录");
            JsonObject c = Store.find("forumComments", "Id", req.param("Id"));
            if (c == null || !Store.str(c, "UserGuid").equalsIgnoreCase(req.param("userGuid"))) return Reply.fail("消息不存在");
            if (!readBy(c, Store.str(me, "userGuid"))) c.getAsJsonArray("ReadBy").add(Store.str(me, "userGuid"));
            return Reply.ok("");
        });
        // E13: people who took part in a post (author, commenters, likers), to @mention; CommentType 3 = forum
        routes.add("UserManager/ModileUsersByCourseNewsTipGuid", req -> {
            // other comment types (news 1, course 2): the shared list of StudyApi
            if (!"3".equals(req.param("CommentType"))) return StudyApi.mentionUsers(req);
            JsonObject post = Store.find("forumPosts", "Id", req.param("CourseNewsTipGuid"));
            if (post == null) return Reply.fail("心得不存在");
            JsonObject me = req.user();
            Map<String, JsonObject> users = new LinkedHashMap<>();
            List<JsonObject> related = new ArrayList<>(Store.where("forumComments", "LearnTipId", Store.str(post, "Id")));
            related.addAll(Store.where("forumThumbs", "LearnTipId", Store.str(post, "Id")));
            related.add(0, post);
            for (JsonObject r : related) {
                JsonObject u = Store.user(Store.str(r, "UserGuid"));
                if (u == null || u == me || users.containsKey(Store.str(u, "userGuid"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("UserGuid", Store.str(u, "userGuid"));
                o.addProperty("UserName", Store.str(u, "userName"));
                o.addProperty("UnitGuid", Store.str(u, "unitGuid"));
                o.addProperty("UnitName", Store.str(u, "unitName"));
                o.addProperty("headImage", Store.str(u, "headImage"));
                users.put(Store.str(u, "userGuid"), o);
            }
            return Reply.ok(new ArrayList<>(users.values()));
        });
        // E14: one post as a card (likes, comments, replies)
        routes.add(LE + "GetPagedKJCommentByLearnTipId", req -> {
            List<JsonObject> out = new ArrayList<>();
            JsonObject post = Store.find("forumPosts", "Id", req.param("LearnTipId"));
            if (post != null) out.add(view(post, viewer(req)));
            return Reply.page(out, req);
        });
        // E15: cards, searched by one of content, user name, unit name, date
        routes.add(LE + "GetKJPagedLearningTip", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : posts()) {
                JsonObject u = Store.user(Store.str(p, "UserGuid"));
                if (has(Store.str(p, "Content"), req.param("SearchKeyWord")) && has(Store.str(u, "userName"), req.param("SearchUserName"))
                        && has(Store.str(u, "unitName"), req.param("SearchUnitName")) && has(Store.str(p, "CreateTime"), req.param("SearchDateTime"))) {
                    out.add(p);
                }
            }
            return Reply.page(views(out, viewer(req)), req);
        });
        // E16: posts of one user
        routes.add(LE + "GetPagedLearningTipByUserGuid", req -> {
            List<JsonObject> list = Store.where("forumPosts", "UserGuid", req.param("SearchText"));
            list.sort(NEWEST);
            return Reply.page(views(list, viewer(req)), req);
        });
        // E17: people with the logged-in user's follow state, searched by name
        routes.add(UC + "GetPagedUserConcernsList", req -> {
            JsonObject me = req.user();
            if (me == null) return Reply.fail("请先登录");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : Store.table("users")) {
                if (u == me || !has(Store.str(u, "userName"), req.param("SearchKey"))) continue;
                boolean on = concern(me, Store.str(u, "userGuid")) != null;
                JsonObject o = new JsonObject();
                o.addProperty("userGuid", Store.str(u, "userGuid"));
                o.addProperty("userName", Store.str(u, "userName"));
                o.addProperty("headImage", Store.str(u, "headImage"));
                o.addProperty("UnitGuid", Store.str(u, "unitGuid"));
                o.addProperty("UnitName", Store.str(u, "unitName"));
                o.addProperty("createTime", Store.str(u, "createTime"));
                o.addProperty("isConcerns", on ? 1 : 0);
                o.addProperty("isConcernsName", on ? "已关注" : "待关注");
                out.add(o);
            }
            return Reply.page(out, req);
        });
        // E18: follow (IsConcerns 1) or unfollow (0)
        routes.add(UC + "CreateLtcommentUserConcerns", req -> {
            JsonObject me = req.user();
            if (me == null) return Reply.fail("请先登录");
            JsonObject other = Store.user(req.param("ConcernsUserGuid"));
            if (other == null) return Reply.fail("用户不存在");
            if (other == me) return Reply.fail("不能关注自己");
            JsonObject c = concern(me, Store.str(other, "userGuid"));
            if ("1".equals(req.param("IsConcerns")) && c == null) {
                c = new JsonObject();
                c.addProperty("Id", Store.newGuid());
                c.addProperty("UserGuid", Store.str(me, "userGuid"));
                c.addProperty("ConcernsUserGuid", Store.str(other, "userGuid"));
                c.addProperty("CreateTime", now());
                Store.table("forumConcerns").add(c);
            } else if ("0".equals(req.param("IsConcerns")) && c != null) {
                Store.table("forumConcerns").remove(c);
            }
            return Reply.ok("");
        });
        // E19: the logged-in user's follows
        routes.add(UC + "GetMobeilPagedLtcommentUserConcerns", req -> {
            JsonObject me = req.user();
            if (me == null) return Reply.fail("请先登录");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.where("forumConcerns", "UserGuid", Store.str(me, "userGuid"))) {
                JsonObject u = Store.user(Store.str(c, "ConcernsUserGuid"));
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(c, "Id"));
                o.addProperty("userGuid", Store.str(u, "userGuid"));
                o.addProperty("concernsUserName", Store.str(u, "userName"));
                o.addProperty("unitName", Store.str(u, "unitName"));
                o.addProperty("headImage", Store.str(u, "headImage"));
                out.add(o);
            }
            return Reply.page(out, req);
        });
        // E20: unfollow by follow-record id
        routes.add(UC + "UpadteLtcommentUserConcerns", req -> {
            JsonObject me = req.user();
            JsonObject c = Store.find("forumConcerns", "Id", req.param("id"));
            if (me == null) return Reply.fail("请先登录");
            if (c == null || !Store.str(c, "UserGuid").equals(Store.str(me, "userGuid"))) return Reply.fail("关注记录不存在");
            Store.table("forumConcerns").remove(c);
            return Reply.ok("");
        });
    }

    private static final Comparator<JsonObject> NEWEST = (a, b) -> {
        int t = Store.str(b, "CreateTime").compareTo(Store.str(a, "CreateTime"));
        return t != 0 ? t : Integer.compare(Integer.parseInt(Store.str(b, "Id")), Integer.parseInt(Store.str(a, "Id")));
    };

    private static Reply addComment(Req req, JsonObject target) {
        JsonObject user = Store.user(req.param("userGuid"));
        JsonObject post = Store.find("forumPosts", "Id", req.param("lt_id"));
        String text = req.param("commentText").trim();
        if (user == null) return Reply.fail("用户不存在");
        if (post == null) return Reply.fail("心得不存在");
        if (text.isEmpty()) return Reply.fail("请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("Id", Store.nextId("forumComments", "Id"));
        c.addProperty("LearnTipId", Store.str(post, "Id"));
        // a reply hangs under the top comment; ToUserGuid is the author of what it answers
        c.addProperty("ParentId", target == null ? "0" : "0".equals(Store.str(target, "ParentId")) ? Store.str(target, "Id") : Store.str(target, "ParentId"));
        c.addProperty("ToUserGuid", target == null ? "" : Store.str(target, "UserGuid"));
        c.addProperty("ToUserGuids", req.param("toUserGuids"));
        c.addProperty("UserGuid", Store.str(user, "userGuid"));
        c.addProperty("CommentText", text);
        c.addProperty("CreateTime", now());
        c.add("ReadBy", new JsonArray());
        Store.table("forumComments").add(c);
        return Reply.ok(Store.str(c, "Id"));
    }

    /** A comment or reply is a message for guid when it is on guid's post, answers guid or mentions guid (not guid's own). */
    private static boolean addressedTo(JsonObject c, String guid) {
        if (Store.str(c, "UserGuid").equals(guid)) return false;
        JsonObject post = Store.find("forumPosts", "Id", Store.str(c, "LearnTipId"));
        boolean onMine = post != null && "0".equals(Store.str(c, "ParentId")) && Store.str(post, "UserGuid").equals(guid);
        return onMine || Store.str(c, "ToUserGuid").equals(guid) || Store.str(c, "ToUserGuids").contains(guid);
    }

    private static boolean readBy(JsonObject c, String guid) {
        for (JsonElement e : c.getAsJsonArray("ReadBy")) {
            if (e.getAsString().equals(guid)) return true;
        }
        return false;
    }

    private static JsonObject concern(JsonObject me, String otherGuid) {
        for (JsonObject c : Store.where("forumConcerns", "UserGuid", Store.str(me, "userGuid"))) {
            if (Store.str(c, "ConcernsUserGuid").equals(otherGuid)) return c;
        }
        return null;
    }

    private static List<JsonObject> posts() {
        List<JsonObject> list = new ArrayList<>(Store.table("forumPosts"));
        list.sort(NEWEST);
        return list;
    }

    /** Posts whose content, author or unit contains the key ("" keeps all). */
    private static List<JsonObject> search(List<JsonObject> posts, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) {
            JsonObject u = Store.user(Store.str(p, "UserGuid"));
            if (key.trim().isEmpty() || has(Store.str(p, "Content"), key) || has(Store.str(u, "userName"), key) || has(Store.str(u, "unitName"), key)) {
                out.add(p);
            }
        }
        return out;
    }

    private static boolean has(String text, String key) {
        return key == null || key.trim().isEmpty() || text.toLowerCase(Locale.ROOT).contains(key.trim().toLowerCase(Locale.ROOT));
    }

    /** Comments of a post under a parent ("0" = top level), newest first. */
    private static List<JsonObject> comments(String postId, String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Store.where("forumComments", "LearnTipId", postId)) {
            if (Store.str(c, "ParentId").equals(parentId)) list.add(c);
        }
        list.sort(NEWEST);
        return list;
    }

    private static JsonObject viewer(Req req) {
        JsonObject me = req.user();
        return me != null ? me : Store.user(req.param("userGuid"));
    }

    private static List<JsonObject> views(List<JsonObject> posts, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) out.add(view(p, me));
        return out;
    }

    /** A post with its author, counts, the viewer's like, the likers and the comments with their replies (list and card screens read the same answer). */
    private static JsonObject view(JsonObject post, JsonObject me) {
        JsonObject o = new JsonObject();
        JsonObject author = Store.user(Store.str(post, "UserGuid"));
        String id = Store.str(post, "Id");
        o.addProperty("Id", Integer.parseInt(id));
        o.addProperty("UserGuid", Store.str(post, "UserGuid"));
        o.addProperty("UserName", Store.str(author, "userName"));
        o.addProperty("HeadImage", Store.str(author, "headImage"));
        o.addProperty("UnitGuid", Store.str(author, "unitGuid"));
        o.addProperty("UnitName", Store.str(author, "unitName"));
        o.addProperty("CreateTime", Store.str(post, "CreateTime"));
        o.addProperty("Content", Store.str(post, "Content"));
        List<JsonObject> thumbs = Store.where("forumThumbs", "LearnTipId", id);
        int isThumb = 0;
        JsonArray likers = new JsonArray();
        for (JsonObject t : thumbs) {
            if (me != null && Store.str(t, "UserGuid").equals(Store.str(me, "userGuid"))) isThumb = 1;
            JsonObject l = new JsonObject();
            l.addProperty("UserGuid", Store.str(t, "UserGuid"));
            l.addProperty("UserName", Store.str(Store.user(Store.str(t, "UserGuid")), "userName"));
            likers.add(l);
        }
        o.addProperty("ThumbNumber", thumbs.size());
        o.addProperty("IsThumb", isThumb);
        o.addProperty("CommentNumber", comments(id, "0").size());
        o.add("Attachments", post.has("Attachments") ? post.get("Attachments").deepCopy() : new JsonArray());
        o.add("ThumbsupList", likers);
        JsonArray list = new JsonArray();
        List<JsonObject> top = comments(id, "0");
        top.sort(NEWEST.reversed());
        for (JsonObject c : top) {
            JsonObject cv = comment(c);
            JsonArray replies = new JsonArray();
            List<JsonObject> rs = comments(id, Store.str(c, "Id"));
            rs.sort(NEWEST.reversed());
            for (JsonObject r : rs) {
                JsonObject rv = comment(r);
                rv.addProperty("YUserName", Store.str(Store.user(Store.str(r, "ToUserGuid")), "userName"));
                replies.add(rv);
            }
            cv.add("LearnTipCommentReplyList", replies);
            list.add(cv);
        }
        o.add("LearnTipCommentLiset", list);
        return o;
    }

    private static JsonObject comment(JsonObject c) {
        JsonObject u = Store.user(Store.str(c, "UserGuid"));
        JsonObject o = new JsonObject();
        o.addProperty("LearnTipId", Store.str(c, "LearnTipId"));
        o.addProperty("Id", Integer.parseInt(Store.str(c, "Id")));
        o.addProperty("UserGuid", Store.str(c, "UserGuid"));
        o.addProperty("UserName", Store.str(u, "userName"));
        o.addProperty("UnitName", Store.str(u, "unitName"));
        o.addProperty("HeadImage", Store.str(u, "headImage"));
        o.addProperty("CommentText", Store.str(c, "CommentText"));
        o.addProperty("CreateTime", Store.str(c, "CreateTime"));
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
