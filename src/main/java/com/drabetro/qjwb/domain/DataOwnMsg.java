/*
 * Models a personal message list response as a list of MessageListBean entries. Each entry carries
 * its own id, publish time, read status, title and type, plus one ContentBean. The ContentBean has
 * side-by-side fields for articles, comments, suggestions, push text and links. All values are
 * stored and returned as received. Codes stay raw ints with no boolean helpers, so callers compare
 * them against the documented values themselves.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.h24.me.bean.MsgCommentBean;
import com.h24.me.bean.MsgFeedbackBean;
import com.h24.me.bean.MsgWishListBean;

import java.io.Serializable;
import java.util.List;

public class DataOwnMsg extends BaseInnerData {

    /**
     * 消息列表
     */
    private List<MessageListBean> messageList;

    /**
     * Returns the stored list reference itself, or null when it was never set, so a caller's
     * changes to the list reach this object.
     */
    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageListBean> messageList) {
        this.messageList = messageList;
    }

    /**
     * Serializable, and its content type ContentBean is too, so a whole entry can go through Java
     * serialization as long as the other bean types it reaches are serializable as well.
     */
    public static class MessageListBean implements Serializable {
        /**
         * 业务数据
         */
        private ContentBean content;
        /**
         * 消息ID
         */
        private int id;
        /**
         * 消息发送时间
         */
        private long publishTime;
        /**
         * 消息状态 0为未读 1为已读
         */
        private int status;
        /**
         * 消息标题
         */
        private String title;
        /**
         * 消息类型
         */
        private int type;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The publish time is a long that reads 0 when absent; this class fixes no unit for it.
         */
        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        /**
         * Returns the raw status code. An unset status reads 0, which the codes above treat as
         * unread, so a message without this field looks unread.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * This outer type and the content's messageType are separate fields, and nothing here
         * links them; setting one never updates the other.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Holds fields for several message kinds side by side. Fields that a given message does
         * not fill stay null for objects and 0 for numbers, so callers must expect most of them to
         * be empty.
         */
        public static class ContentBean implements Serializable{
            /**
             * 文稿详情
             */
            private ArticleItemBean article;
            /**
             * 文稿ID
             */
            private int articleId;
            /**
             * 评论消息
             */
            private MsgCommentBean commentText;
            /**
             * docType has no documented value set in this class; it reads 0 when unset and is
             * returned unchanged.
             */
            private int docType;
            /**
             * 回复的帖子类型 0文稿 1问照片
             */
            private int forumType;
            /**
             * 问照片详情地址
             */
            private String guessUrl;
            /**
             * 建言id
             */
            private int helpId;
            /**
             * 建言标题
             */
            private String helpTitle;
            /**
             * 是否外链0为否1为是
             */
            private int linkOrArticle;
            /**
             * 链接地址
             */
            private String linkUrl;
            /**
             * 消息类型 4为文稿评论  5为建言默认回复  6为建言评论回复  7为官方回复提醒  24问照片评论回复
             */
            private int messageType;
            /**
             * 推送的文字
             */
            private MsgWishListBean pushText;
            /**
             * 记者名称
             */
            private String reporterName;
            /**
             * 内容拓展字段
             */
            private String text;
            /**
             * 评论内容
             */
            private String textContent;
            /**
             * 内容标题
             */
            private String title;
            /**
             * 建言回复
             */
            private MsgFeedbackBean userSuggestionReply;

            /**
             * article and articleId are kept apart, so articleId can be non-zero while article is
             * null; nothing here keeps the two in step.
             */
            public ArticleItemBean getArticle() {
                return article;
            }

            public void setArticle(ArticleItemBean article) {
                this.article = article;
            }

            public int getArticleId() {
                return articleId;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public MsgCommentBean getCommentText() {
                return commentText;
            }

            public void setCommentText(MsgCommentBean commentText) {
                this.commentText = commentText;
            }

            public int getDocType() {
                return docType;
            }

            public void setDocType(int docType) {
                this.docType = docType;
            }

            /**
             * Returns 0 when the field was never set, and the codes above read 0 as a reply on an
             * article rather than on a photo.
             */
            public int getForumType() {
                return forumType;
            }

            public void setForumType(int forumType) {
                this.forumType = forumType;
            }

            public String getGuessUrl() {
                return guessUrl;
            }

            public void setGuessUrl(String guessUrl) {
                this.guessUrl = guessUrl;
            }

            public int getHelpId() {
                return helpId;
            }

            public void setHelpId(int helpId) {
                this.helpId = helpId;
            }

            public String getHelpTitle() {
                return helpTitle;
            }

            public void setHelpTitle(String helpTitle) {
                this.helpTitle = helpTitle;
            }

            /**
             * Reads 0 when unset, which the codes above treat as not an external link. Any other
             * int, not just 1, is returned unchanged.
             */
            public int getLinkOrArticle() {
                return linkOrArticle;
            }

            public void setLinkOrArticle(int linkOrArticle) {
                this.linkOrArticle = linkOrArticle;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            /**
             * Returns the raw code. The default 0 is not among the listed values 4, 5, 6, 7 and
             * 24, so a message whose type was never set matches none of them.
             */
            public int getMessageType() {
                return messageType;
            }

            public void setMessageType(int messageType) {
                this.messageType = messageType;
            }

            public MsgWishListBean getPushText() {
                return pushText;
            }

            public void setPushText(MsgWishListBean pushText) {
                this.pushText = pushText;
            }

            public String getReporterName() {
                return reporterName;
            }

            public void setReporterName(String reporterName) {
                this.reporterName = reporterName;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTextContent() {
                return textContent;
            }

            public void setTextContent(String textContent) {
                this.textContent = textContent;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * The suggestion reply is a separate object from the comment and push fields, and
             * reads null for messages that do not carry one.
             */
            public MsgFeedbackBean getUserSuggestionReply() {
                return userSuggestionReply;
            }

            public void setUserSuggestionReply(MsgFeedbackBean userSuggestionReply) {
                this.userSuggestionReply = userSuggestionReply;
            }
        }
    }
}
