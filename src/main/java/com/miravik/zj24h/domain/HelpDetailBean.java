/*
 * Holds one help request: its author's id, nickname and icon, a reporter's icon and position, a
 * title, content, a tag, a creation time, a status number, image urls and the replies under it.
 * Each reply is a ReplyListBean that carries a helpId, its own user data, text, image, time and
 * two int markers, flag and readed. The class extends BaseInnerData and only stores values;
 * nothing here checks or converts them.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

public class HelpDetailBean extends BaseInnerData {

    private int id;
    private int userId;
    private String userNickname;
    /**
     * Field and accessor names end in UrL with a capital L, and callers and any mapping by name
     * must use that exact spelling; the same holds for reporterIconUrL.
     */
    private String userIconUrL;
    private String reporterIconUrL;
    private String reporterPosition;
    private String title;
    private String content;
    private String tag;
    /**
     * Stored as a long, as is each reply's curtime; no unit or time zone is set here.
     */
    private long createTime;
    /**
     * Raw status number with no helper to interpret it; this class gives no value a meaning.
     */
    private int status;
    /**
     * A single String, unlike replyList, so this bean does not split it into separate urls.
     */
    private String imageUrlList;//评论图片地址
    /**
     * Returned by reference; changes made through getReplyList() alter this bean's list.
     */
    private List<ReplyListBean> replyList; // 回复列表

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImageUrlList() {
        return imageUrlList;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public String getReporterIconUrL() {
        return reporterIconUrL;
    }

    public String getReporterPosition() {
        return reporterPosition;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUserIconUrL() {
        return userIconUrL;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrlList(String imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    public void setReporterIconUrL(String reporterIconUrL) {
        this.reporterIconUrL = reporterIconUrL;
    }

    public void setReporterPosition(String reporterPosition) {
        this.reporterPosition = reporterPosition;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserIconUrL(String userIconUrL) {
        this.userIconUrL = userIconUrL;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    /**
     * One reply to a help request. It is static and implements Serializable on its own, apart from
     * the outer bean.
     */
    public static class ReplyListBean implements Serializable{

        private int id;
        private int helpId;
        private int replyUserId;
        /**
         * The accessors keep the replay spelling of this field, unlike replyUserId and
         * replyUserName, so callers must use getReplayUserIconUrl and setReplayUserIconUrl.
         */
        private String replayUserIconUrl;
        private String content;
        private String position;
        private String imageUrl;
        /**
         * Reply time as a long, kept separately from the parent's createTime.
         */
        private long curtime;
        private String replyUserName;
        /**
         * flag and readed are raw ints with no boolean readers, so callers decide which values
         * count as set.
         */
        private int flag;
        private int readed;

        public String getContent() {
            return content;
        }

        public long getCurtime() {
            return curtime;
        }

        public int getFlag() {
            return flag;
        }

        public int getHelpId() {
            return helpId;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPosition() {
            return position;
        }

        public int getReaded() {
            return readed;
        }

        public String getReplayUserIconUrl() {
            return replayUserIconUrl;
        }

        public int getReplyUserId() {
            return replyUserId;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCurtime(long curtime) {
            this.curtime = curtime;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setHelpId(int helpId) {
            this.helpId = helpId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setReaded(int readed) {
            this.readed = readed;
        }

        public void setReplayUserIconUrl(String replayUserIconUrl) {
            this.replayUserIconUrl = replayUserIconUrl;
        }

        public void setReplyUserId(int replyUserId) {
            this.replyUserId = replyUserId;
        }

        public void setReplyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
        }
    }
}
