package com.miravik.zj24h.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * Three sections, each null until set. Only PublicServicesListBean can be written to a Parcel.
 * FocusImageListBean implements neither Parcelable nor Serializable.
 */
public class TabActivityBean extends BaseInnerData {

    private List<ArticleItemBean> activityArticleList;

    private List<FocusImageListBean> focusImageList;

    private List<PublicServicesListBean> publicServicesList;

    public List<ArticleItemBean> getActivityArticleList() {
        return activityArticleList;
    }

    public List<FocusImageListBean> getFocusImageList() {
        return focusImageList;
    }

    public List<PublicServicesListBean> getPublicServicesList() {
        return publicServicesList;
    }

    public void setActivityArticleList(List<ArticleItemBean> activityArticleList) {
        this.activityArticleList = activityArticleList;
    }

    public void setFocusImageList(List<FocusImageListBean> focusImageList) {
        this.focusImageList = focusImageList;
    }

    public void setPublicServicesList(List<PublicServicesListBean> publicServicesList) {
        this.publicServicesList = publicServicesList;
    }

    /**
     * Has no serialization support, so it cannot be placed in a Parcel or Bundle as it stands. key
     * is a String and there is an idString beside the int id.
     */
    public static class FocusImageListBean {
        private int articleId;
        private long createTime;
        private long defaultSortNum;
        private int docType;
        private String editingUserTruename;
        private int id;
        private String idString;
        private String imageUrl;
        private String key;
        private int status;
        private String title;
        private String url;

        public int getArticleId() {
            return articleId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getDefaultSortNum() {
            return defaultSortNum;
        }

        public int getDocType() {
            return docType;
        }

        public String getEditingUserTruename() {
            return editingUserTruename;
        }

        public int getId() {
            return id;
        }

        public String getIdString() {
            return idString;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getKey() {
            return key;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDefaultSortNum(long defaultSortNum) {
            this.defaultSortNum = defaultSortNum;
        }

        public void setDocType(int docType) {
            this.docType = docType;
        }

        public void setEditingUserTruename(String editingUserTruename) {
            this.editingUserTruename = editingUserTruename;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdString(String idString) {
            this.idString = idString;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Parcelable so it can travel in an Intent or Bundle. The field order shared by writeToParcel
     * and the Parcel constructor is the wire format. Both must list the same fields with the same
     * types in the same order.
     */
    public static class PublicServicesListBean implements Parcelable {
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

        /**
         * Reads in exactly the order writeToParcel writes. One field out of place shifts and
         * corrupts every later field. This is the only constructor, so a plain new
         * PublicServicesListBean() does not compile.
         */
        protected PublicServicesListBean(Parcel in) {
            createTime = in.readLong();
            createUserId = in.readInt();
            // readString returns null where null was written, so null strings survive the round
            // trip.
            createUserName = in.readString();
            iconSrc = in.readString();
            id = in.readInt();
            idString = in.readString();
            key = in.readString();
            linkUrl = in.readString();
            sortNum = in.readLong();
            status = in.readInt();
            title = in.readString();
        }

        /**
         * Android finds this public static final field by the name CREATOR when unparcelling.
         * Renaming it breaks reading the bean back.
         */
        public static final Creator<PublicServicesListBean> CREATOR = new Creator<PublicServicesListBean>() {
            @Override
            public PublicServicesListBean createFromParcel(Parcel in) {
                return new PublicServicesListBean(in);
            }

            @Override
            public PublicServicesListBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls. It is used when a
                // Parcel carries an array of these beans.
                return new PublicServicesListBean[size];
            }
        };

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

        public void setSortNum(long sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written to the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must mirror the constructor: long, int, String, String, int, String, String, String,
            // long, int, String.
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
    }
}
