/*
 * Carries a list of advertisement entries on top of BaseInnerData. Each entry is an
 * AdvertisementsBean, a Serializable holder whose values are only assigned and returned through
 * accessors, with no checks or derived values.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

public class ADBean extends BaseInnerData {

    /**
     * Null until set; the getter returns this same list reference, so changes a caller makes to it
     * are seen through this bean.
     */
    private List<AdvertisementsBean> advertisements;

    public List<AdvertisementsBean> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<AdvertisementsBean> advertisements) {
        this.advertisements = advertisements;
    }

    /**
     * An entry can go through Java serialization on its own, apart from ADBean, and since its
     * fields are all primitives or String, no further classes need to be Serializable.
     */
    public static class AdvertisementsBean implements Serializable{

        private String adName;
        private int adSpace;
        /**
         * createTime is the only long here, so it can hold values beyond int range, unlike the
         * other numeric fields.
         */
        private long createTime;
        private int createUser;
        private int docType;
        private int editStatus;
        /**
         * The int id and idString are set and read independently; nothing in this class keeps the
         * two in step.
         */
        private int id;
        private String idString;
        private String imageUrl;
        private String key;
        private String linkUrl;
        /**
         * sequence and status are plain ints; any ordering or filtering by them happens outside
         * this class.
         */
        private int sequence;
        private int status;
        private int articleId;      //文章ID
        private int urlType;        //链接方式
        private String tag;         //角标文字
        private String miniProgramId;   //小程序原始ID
        private String miniProgramPath; //小程序页面路径

        public String getAdName() {
            return adName;
        }

        public int getAdSpace() {
            return adSpace;
        }

        public int getArticleId() {
            return articleId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUser() {
            return createUser;
        }

        public int getDocType() {
            return docType;
        }

        public int getEditStatus() {
            return editStatus;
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

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getSequence() {
            return sequence;
        }

        public int getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getMiniProgramId() {
            return miniProgramId;
        }

        public String getMiniProgramPath() {
            return miniProgramPath;
        }

        public int getUrlType() {
            return urlType;
        }

        /**
         * Setters only assign: none validates its argument, so null or empty strings are stored as
         * given.
         */
        public void setAdName(String adName) {
            this.adName = adName;
        }

        public void setAdSpace(int adSpace) {
            this.adSpace = adSpace;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public void setDocType(int docType) {
            this.docType = docType;
        }

        public void setEditStatus(int editStatus) {
            this.editStatus = editStatus;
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

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }
    }

}
