/*
 * Holds three lists for an activity tab: articles, focus images and public-service entries. Only
 * the nested PublicServicesListBean is Parcelable, while the outer bean relies on whatever
 * BaseInnerData provides. The list getters return the stored list object itself, so a caller that
 * changes it changes this bean. Any list never set stays null.
 */
package com.drabetro.qjwb.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.domain.find.FocusImageBean;

import java.util.List;

public class TabActivityBean extends BaseInnerData {

    private List<ArticleItemBean> activityArticleList;
    private List<FocusImageBean> focusImageList;
    private List<PublicServicesListBean> publicServicesList;

    public List<ArticleItemBean> getActivityArticleList() {
        return activityArticleList;
    }

    public void setActivityArticleList(List<ArticleItemBean> activityArticleList) {
        this.activityArticleList = activityArticleList;
    }

    public List<FocusImageBean> getFocusImageList() {
        return focusImageList;
    }

    public void setFocusImageList(List<FocusImageBean> focusImageList) {
        this.focusImageList = focusImageList;
    }

    public List<PublicServicesListBean> getPublicServicesList() {
        return publicServicesList;
    }

    public void setPublicServicesList(List<PublicServicesListBean> publicServicesList) {
        this.publicServicesList = publicServicesList;
    }

    /**
     * Public-service entry that can travel between Android components as a Parcel. Its only
     * constructor reads from a Parcel, so the code here creates instances just through CREATOR.
     */
    public static class PublicServicesListBean implements Parcelable {
        /**
         * createTime : 0
         * createUserId : 0
         * createUserName : string
         * iconSrc : string
         * id : 0
         * idString : string
         * key : string
         * linkUrl : string
         * sortNum : 0
         * status : 0
         * title : string
         */

        private long createTime;
        /**
         * The sample block above lists sortNum with the value 0, but the field is a long, read and
         * written with readLong and writeLong.
         */
        private int createUserId;
        private String createUserName;
        private String iconSrc;
        private int id;
        private String idString;
        private String key;
        private String linkUrl;
        private long sortNum;
        private int status;
        private String title;

        /**
         * Must read fields in exactly the order and types writeToParcel writes them: long, int,
         * String, String, int, String, String, String, long, int, String. If the two drift apart,
         * every later field is misread. For example, reading id before iconSrc would take the
         * string's bytes as an int.
         */
        protected PublicServicesListBean(Parcel in) {
            createTime = in.readLong();
            createUserId = in.readInt();
            createUserName = in.readString();
            iconSrc = in.readString();
            id = in.readInt();
            idString = in.readString();
            key = in.readString();
            linkUrl = in.readString();
            // sortNum is a long, so it uses readLong to match writeLong. Switching only one side
            // to int would shift status and title.
            sortNum = in.readLong();
            status = in.readInt();
            title = in.readString();
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getIconSrc() {
            return iconSrc;
        }

        public void setIconSrc(String iconSrc) {
            this.iconSrc = iconSrc;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdString() {
            return idString;
        }

        public void setIdString(String idString) {
            this.idString = idString;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public long getSortNum() {
            return sortNum;
        }

        public void setSortNum(long sortNum) {
            this.sortNum = sortNum;
        }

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
         * Keep this write order in step with the Parcel constructor above. Adding a field means
         * inserting it at the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(createTime);
            dest.writeInt(createUserId);
            dest.writeString(createUserName);
            dest.writeString(iconSrc);
            dest.writeInt(id);
            dest.writeString(idString);
            dest.writeString(key);
            dest.writeString(linkUrl);
            dest.writeLong(sortNum);
            dest.writeInt(status);
            dest.writeString(title);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild parcelled
         * instances. createFromParcel hands off to the reading constructor, and newArray returns
         * an array of the requested size whose slots are all null.
         */
        public static final Creator<PublicServicesListBean> CREATOR = new Creator<PublicServicesListBean>() {
            @Override
            public PublicServicesListBean createFromParcel(Parcel in) {
                return new PublicServicesListBean(in);
            }

            @Override
            public PublicServicesListBean[] newArray(int size) {
                return new PublicServicesListBean[size];
            }
        };
    }
}
