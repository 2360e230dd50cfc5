/*
 * Holds one learning tip with two nested levels: each comment carries its own list of replies. The
 * outer bean is read-only except for the like flag, so a like can be shown on the row without
 * rebuilding the bean. isLikedBy checks the likers list for a user name. The comment and reply
 * beans have setters for most fields, so they can be filled field by field as well as parsed.
 */
package com.cydadex.forum.entity;

import java.util.List;

/**
 * A learning tip as the space screens show it: the post, who liked it and its comments with their
 * replies. Field names are the JSON names of the answer.
 */
public class SpaceBean {

    private int Id;
    private String UserGuid;
    private String UserName;
    private String HeadImage;
    private String UnitName;
    private String CreateTime;
    private String Content;
    /**
     * The like flag is held as an int. setIsThumb is the only setter on the outer bean.
     */
    private int IsThumb;
    private List<String> Attachments;
    private List<ThumbsupListBean> ThumbsupList;
    /**
     * Comments on the post. The field keeps the answer's spelling, so renaming it breaks the
     * mapping from the answer.
     */
    private List<LearnTipCommentLisetBean> LearnTipCommentLiset;

    public int getId() {
        return Id;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public String getUserName() {
        return UserName;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public String getUnitName() {
        return UnitName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getContent() {
        return Content;
    }

    public int getIsThumb() {
        return IsThumb;
    }

    public void setIsThumb(int IsThumb) {
        this.IsThumb = IsThumb;
    }

    public List<String> getAttachments() {
        return Attachments;
    }

    public List<ThumbsupListBean> getThumbsupList() {
        return ThumbsupList;
    }

    /**
     * Whether one of the likers has exactly this user name.
     */
    public boolean isLikedBy(String userName) {
        // Linear scan that stops at the first liker whose name matches. Both ThumbsupList and
        // userName must be non-null, since the loop and the equals call dereference them. For
        // likers A and B, isLikedBy("B") returns true on the second pass, while isLikedBy("C")
        // runs through both and falls to false.
        for (ThumbsupListBean bean : ThumbsupList) {
            // equals is called on the argument, so a liker with a null name simply does not match.
            if (userName.equals(bean.getUserName())) {
                return true;
            }
        }
        return false;
    }

    public List<LearnTipCommentLisetBean> getLearnTipCommentLiset() {
        return LearnTipCommentLiset;
    }

    /**
     * One user who liked the post.
     */
    public static class ThumbsupListBean {
        private String UserGuid;
        private String UserName;

        public String getUserGuid() {
            return UserGuid;
        }

        public void setUserGuid(String UserGuid) {
            this.UserGuid = UserGuid;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }

    /**
     * One comment on the post with the replies to it.
     */
    public static class LearnTipCommentLisetBean {
        private int Id;
        private String LearnTipId;
        private String UserGuid;
        private String UserName;
        private String UnitName;
        private String HeadImage;
        private String CommentText;
        private String CreateTime;
        /**
         * Replies to this comment. A reply has no reply list of its own and holds both names, so
         * every answer in a thread sits flat under its comment.
         */
        private List<LearnTipCommentReplyListBean> LearnTipCommentReplyList;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setLearnTipId(String LearnTipId) {
            this.LearnTipId = LearnTipId;
        }

        public String getUserGuid() {
            return UserGuid;
        }

        public void setUserGuid(String UserGuid) {
            this.UserGuid = UserGuid;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public void setHeadImage(String HeadImage) {
            this.HeadImage = HeadImage;
        }

        public String getCommentText() {
            return CommentText;
        }

        public void setCommentText(String CommentText) {
            this.CommentText = CommentText;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public List<LearnTipCommentReplyListBean> getLearnTipCommentReplyList() {
            return LearnTipCommentReplyList;
        }

        /**
         * Stores the given list reference as it is, replacing any earlier list rather than
         * appending to it.
         */
        public void setLearnTipCommentReplyList(List<LearnTipCommentReplyListBean> LearnTipCommentReplyList) {
            this.LearnTipCommentReplyList = LearnTipCommentReplyList;
        }

        /**
         * One reply: UserName answered YUserName.
         */
        public static class LearnTipCommentReplyListBean {
            private int Id;
            private String UserName;
            private String YUserName;
            private String HeadImage;
            private String CommentText;
            private String CreateTime;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getYUserName() {
                return YUserName;
            }

            public void setYUserName(String YUserName) {
                this.YUserName = YUserName;
            }

            public void setHeadImage(String HeadImage) {
                this.HeadImage = HeadImage;
            }

            public String getCommentText() {
                return CommentText;
            }

            public void setCommentText(String CommentText) {
                this.CommentText = CommentText;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
