/*
 * Extends the post detail with report-specific fields: a linked article (picture, title, URL and
 * id), a document type, event participation records and an owner flag. getListImage works out a
 * list thumbnail from the inherited video and thumbnail data on its first successful call and
 * caches it in listImage. Every other member is a plain field with a getter and setter and no
 * validation.
 */
package com.h24.reporter.bean;

import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class ReportDetailBean extends DataPostDetail {

    private String articlePic;
    private String articleTitle;
    private String linkUrl;
    private int articleId;

    private int docType;
    private List<EventList> eventList;  //活动参与信息

    /**
     * Has no setter; only getListImage assigns it.
     */
    private String listImage;
    /**
     * Public field with no accessor, read and written directly.
     */
    public boolean isOwner;


    /**
     * Non-static inner class, so creating one needs an enclosing ReportDetailBean instance; each
     * entry holds an event name, a participation flag, user display details and creation fields.
     */
    public class EventList extends BaseInnerData {
        private int id;
        private int identity;
        private String eventName; //活动名称
        private int flag;         //参与情况
        private String userIconUrl;
        private String userName;
        private int createdBy;
        private long createdAt;

        public long getCreatedAt() {
            return createdAt;
        }

        public int getCreatedBy() {
            return createdBy;
        }

        public String getEventName() {
            return eventName;
        }

        public int getFlag() {
            return flag;
        }

        public int getId() {
            return id;
        }

        public int getIdentity() {
            return identity;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedBy(int createdBy) {
            this.createdBy = createdBy;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public void setUserIconUrl(String userIconUrl) {
            this.userIconUrl = userIconUrl;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }


    public int getArticleId() {
        return articleId;
    }

    public String getArticlePic() {
        return articlePic;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public int getDocType() {
        return docType;
    }

    public List<EventList> getEventList() {
        return eventList;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * @return 获取列表图
     */
    public String getListImage() {
        // Null means not yet computed. Once a value is found it is kept, so later changes to the
        // video or thumbnail lists do not alter it.
        if (listImage == null) {
            List<VideoInfoBean> videoInfoList = getVideoInfo();
            // A video cover takes precedence over thumbnails. With two videos and three
            // thumbnails, the result is the first video's videoCover.
            if (videoInfoList != null && !videoInfoList.isEmpty()) {
                listImage = videoInfoList.get(0).videoCover;
            } else {
                List<String> thumbnailList = toThumbnailList();
                // When there are no videos and no thumbnails, listImage stays null and the lookup
                // runs again on every call.
                if (thumbnailList != null && !thumbnailList.isEmpty()) {
                    listImage = thumbnailList.get(0);
                }
            }
        }
        return listImage;
    }


    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticlePic(String articlePic) {
        this.articlePic = articlePic;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setEventList(List<EventList> eventList) {
        this.eventList = eventList;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
