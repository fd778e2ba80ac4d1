package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.h24.me.bean.CommentMsgEntity;
import com.h24.me.bean.WishListEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的消息列表（/user/msg）。status 为 0 表示未读
 */
public class MyMsgBean extends BaseInnerData {
    private List<MessageListBean> messageList;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public static class MessageListBean implements Serializable {
        private int id;
        private int type;
        private int status;
        private String title;
        private long publishTime;
        private ContentBean content;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean implements Serializable {
            private ArticleItemBean article;
            private int articleId;
            private int docType;
            private CommentMsgEntity commentText;
            private WishListEntity pushText;
            private String guessUrl;
            private int helpId;
            private String helpTitle;
            private int linkOrArticle;
            private String linkUrl;
            private int messageType;
            private String reporterName;
            private String text;
            private String textContent;

            public ArticleItemBean getArticle() {
                return article;
            }

            public int getArticleId() {
                return articleId;
            }

            public int getDocType() {
                return docType;
            }

            public CommentMsgEntity getCommentText() {
                return commentText;
            }

            public WishListEntity getPushText() {
                return pushText;
            }

            public String getGuessUrl() {
                return guessUrl;
            }

            public int getHelpId() {
                return helpId;
            }

            public String getHelpTitle() {
                return helpTitle;
            }

            public int getLinkOrArticle() {
                return linkOrArticle;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getReporterName() {
                return reporterName;
            }

            public String getText() {
                return text;
            }

            public String getTextContent() {
                return textContent;
            }
        }
    }
}
