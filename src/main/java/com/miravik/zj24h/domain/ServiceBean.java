package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * Holds five independent sections. Each stays null until set, so an absent section must be checked
 * before use.
 */
public class ServiceBean extends BaseInnerData {

    private List<ServiceListBean> serviceList;

    private List<ArticleItemBean> welfareList;

    /**
     * This is a single HelpingListBean, not a list, despite the name. It may be null.
     */
    private HelpingListBean myHelpingList;

    private List<PointsGoodListBean> pointsGoodList;

    private List<FoucsImageListBean> foucsImageList;

    public List<FoucsImageListBean> getFoucsImageList() {
        return foucsImageList;
    }

    public HelpingListBean getMyHelpingList() {
        return myHelpingList;
    }

    public List<PointsGoodListBean> getPointsGoodList() {
        return pointsGoodList;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public List<ArticleItemBean> getWelfareList() {
        return welfareList;
    }

    public void setFoucsImageList(List<FoucsImageListBean> foucsImageList) {
        this.foucsImageList = foucsImageList;
    }

    public void setMyHelpingList(HelpingListBean myHelpingList) {
        this.myHelpingList = myHelpingList;
    }

    public void setPointsGoodList(List<PointsGoodListBean> pointsGoodList) {
        this.pointsGoodList = pointsGoodList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    public void setWelfareList(List<ArticleItemBean> welfareList) {
        this.welfareList = welfareList;
    }

    /**
     * Every nested bean here implements Serializable. Any field added to one must also be
     * serializable, or serializing it throws NotSerializableException.
     */
    public static class ServiceListBean implements Serializable {
        private long createTime;
        private int createUserId;
        private String createUserName;
        private String iconSrc;
        private int id;
        /**
         * Typed Object, so it holds whatever value was assigned, possibly null. Callers must check
         * the runtime type before casting.
         */
        private Object isService;
        private int key;
        private String linkUrl;
        /**
         * Also typed Object, like isService. Check for null and the actual type before casting.
         */
        private Object parentId;
        /**
         * sortNum is a long, while id and key are ints. Keep the long when comparing or copying
         * sort values.
         */
        private long sortNum;
        private int status;
        private String title;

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

        public Object getIsService() {
            return isService;
        }

        public int getKey() {
            return key;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public Object getParentId() {
            return parentId;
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

        public void setIsService(Object isService) {
            this.isService = isService;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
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
    }

    /**
     * pricePoints is a plain int with no bounds check. Zero or negative prices are stored exactly
     * as given.
     */
    public static class PointsGoodListBean implements Serializable {
        private String goodsName;
        private int id;
        private String imageUrl;
        private String linkUrl;
        private int pricePoints;

        public String getGoodsName() {
            return goodsName;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getPricePoints() {
            return pricePoints;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPricePoints(int pricePoints) {
            this.pricePoints = pricePoints;
        }
    }


    /**
     * unReadMsgNum is stored as set; nothing in this bean resets it. getConent and setConent
     * follow the field name exactly, so a rename must change all three together.
     */
    public static class HelpingListBean implements Serializable {
        private String conent;
        private String iconUrl;
        private int id;
        private String relayContent;
        private int reporterId;
        private String reporterName;
        private int status;
        private String title;
        private int unReadMsgNum;

        public String getConent() {
            return conent;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public String getRelayContent() {
            return relayContent;
        }

        public int getReporterId() {
            return reporterId;
        }

        public String getReporterName() {
            return reporterName;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getUnReadMsgNum() {
            return unReadMsgNum;
        }

        public void setConent(String conent) {
            this.conent = conent;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRelayContent(String relayContent) {
            this.relayContent = relayContent;
        }

        public void setReporterId(int reporterId) {
            this.reporterId = reporterId;
        }

        public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnReadMsgNum(int unReadMsgNum) {
            this.unReadMsgNum = unReadMsgNum;
        }
    }

    /**
     * key is an int here but a String in TabActivityBean.FocusImageListBean. The two focus-image
     * types cannot be swapped for one another.
     */
    public static class FoucsImageListBean implements Serializable {
        private int articleId;
        private long defaultSortNum;
        private int docType;
        private String editingUserTruename;
        private int id;
        private String imageUrl;
        private int key;
        private int metaDataId;
        private int status;
        private String title;
        private String url;

        public int getArticleId() {
            return articleId;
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

        public String getImageUrl() {
            return imageUrl;
        }

        public int getKey() {
            return key;
        }

        public int getMetaDataId() {
            return metaDataId;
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

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setKey(int key) {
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


}
