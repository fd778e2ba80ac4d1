/*
 * Holds one response payload of three lists: activity articles, focus images and public-service
 * entries. The nested PublicServicesListBean is a 13-field record that implements Parcelable so it
 * can be passed in Android Parcels. writeToParcel writes the fields in a fixed order, and the
 * protected constructor reads them back in that same order. CREATOR is the entry point Android
 * uses to call that constructor.
 */
package com.drabetro.qjwb.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.domain.find.FocusImageBean;

import java.util.List;

/**
 * Getters return the stored lists directly, with no copy, so callers that change a list change
 * this bean's state. Each list stays null until its setter is called.
 */
public class TabCityCalendarBean extends BaseInnerData {

    private List<ArticleItemBean> activityArticleList;
    private List<FocusImageBean> focusImageList;
    private List<PublicServicesListBean> publicServicesList;

    public List<ArticleItemBean> getActivityArticleList() {
        return activityArticleList;
    }

    public List<FocusImageBean> getFocusImageList() {
        return focusImageList;
    }

    public List<PublicServicesListBean> getPublicServicesList() {
        return publicServicesList;
    }

    public void setActivityArticleList(List<ArticleItemBean> activityArticleList) {
        this.activityArticleList = activityArticleList;
    }

    public void setFocusImageList(List<FocusImageBean> focusImageList) {
        this.focusImageList = focusImageList;
    }

    public void setPublicServicesList(List<PublicServicesListBean> publicServicesList) {
        this.publicServicesList = publicServicesList;
    }

    /**
     * A plain data record plus Parcel support. Both serialization methods depend on one shared
     * field order.
     */
    public static class PublicServicesListBean implements Parcelable {

        /**
         * createTime and sortNum are long while id, createUserId and status are int. The writeLong
         * and writeInt calls below must keep these widths, or every later read is misaligned.
         */
        private long createTime;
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
        private String miniProgramId;
        private String miniProgramPath;

        /**
         * Leaves every field at its default (0 or null). It is separate from the Parcel
         * constructor, which fills all fields.
         */
        public PublicServicesListBean() {

        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getIconSrc() {
            return iconSrc;
        }

        public int getId() {
            return id;
        }

        public String getIdString() {
            return idString;
        }

        public String getKey() {
            return key;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getMiniProgramId() {
            return miniProgramId;
        }

        public String getMiniProgramPath() {
            return miniProgramPath;
        }

        public long getSortNum() {
            return sortNum;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setIconSrc(String iconSrc) {
            this.iconSrc = iconSrc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdString(String idString) {
            this.idString = idString;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMiniProgramId(String miniProgramId) {
            this.miniProgramId = miniProgramId;
        }

        public void setMiniProgramPath(String miniProgramPath) {
            this.miniProgramPath = miniProgramPath;
        }

        public void setSortNum(long sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returning 0 reports no special contents, such as file descriptors, inside the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel stores values by position, not by name, so this sequence must match the
            // reads in PublicServicesListBean(Parcel) one for one. For example, swapping id and
            // idString on one side only would read an int where a string was written and shift
            // every field after it.
            dest.writeLong(this.createTime);
            dest.writeInt(this.createUserId);
            // String fields may be null here; writeString records null and readString returns it
            // as null.
            dest.writeString(this.createUserName);
            dest.writeString(this.iconSrc);
            dest.writeInt(this.id);
            dest.writeString(this.idString);
            dest.writeString(this.key);
            dest.writeString(this.linkUrl);
            dest.writeLong(this.sortNum);
            dest.writeInt(this.status);
            dest.writeString(this.title);
            dest.writeString(this.miniProgramId);
            dest.writeString(this.miniProgramPath);
        }

        protected PublicServicesListBean(Parcel in) {
            // Reads follow exactly the write order above: long, int, four strings, int, string,
            // string, string, long, int, then three strings. Adding a field means adding it at the
            // same position in both methods.
            this.createTime = in.readLong();
            this.createUserId = in.readInt();
            this.createUserName = in.readString();
            this.iconSrc = in.readString();
            this.id = in.readInt();
            this.idString = in.readString();
            this.key = in.readString();
            this.linkUrl = in.readString();
            this.sortNum = in.readLong();
            this.status = in.readInt();
            this.title = in.readString();
            this.miniProgramId = in.readString();
            this.miniProgramPath = in.readString();
        }

        /**
         * Android finds this public static field by the name CREATOR to rebuild instances.
         * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
         * nulls of the requested size.
         */
        public static final Creator<PublicServicesListBean> CREATOR = new Creator<PublicServicesListBean>() {
            @Override
            public PublicServicesListBean createFromParcel(Parcel source) {
                return new PublicServicesListBean(source);
            }

            @Override
            public PublicServicesListBean[] newArray(int size) {
                return new PublicServicesListBean[size];
            }
        };
    }
}
