/*
 * A serializable holder, filled by chained setters, for everything one share needs. It holds the
 * outgoing content (title, text, image and top-image URIs, target URL, invite code, share type),
 * the article or post it comes from, and tracking fields such as event code and page type.
 * Instances come from get(), and every setter returns this. setArticleBean copies the article
 * fields in one step. The six content strings start empty and shareType starts as GRID; the other
 * strings start null, and numbers and flags start at zero or false.
 */
package com.drabetro.qjwb.utils.umeng;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.domain.enums.ShareType;
import com.h24.common.bean.ArticleItemBean;

import java.io.Serializable;

public class UmengShareBean implements Serializable {
    private String title = "";
    private String textContent = "";
    private String imgUri = "";
    private String topImgUri = "";
    private String targetUrl = "";
    private String inviteCode = "";
    /**
     * GRID applies whenever no share type is set.
     */
    private ShareType shareType = ShareType.GRID;
    private int mGroupId;//组id
    private String mGroupName;//组名
    private int mArticleId;
    private boolean isPraised;
    private String mWmObjectType;//类型
    private int docType;//文章的docType
    /**
     * setTopPicShare(true) also switches this on, though a later setCardShare(false) can switch it
     * off again.
     */
    private boolean isCardShare;
    private boolean isTopPicShare;

    /**
     * Column and article identity, normally filled together by setArticleBean.
     */
    private int columnId;
    private String columnName;
    private String articleName;
    private int metaDataId;

    // 分享事件
    private String eventCode;
    /**
     * Post fields are set only through their own setters; setArticleBean leaves them untouched.
     */
    private int postID;
    private String postTitle;
    private String authorName;
    private int postUserID;
    private String postUserName;//用户名

    private String pageType;
    /**
     * Filled by setArticleBean from isKeeped and isSubscribed, or set directly.
     */
    private boolean isCollect;
    private boolean isSubscribe;

    private String authorId;

    /**
     * Private, so the class itself controls creation through get().
     */
    private UmengShareBean() {

    }

    public static UmengShareBean get() {
        return new UmengShareBean();
    }

    public int getArticleId() {
        return mArticleId;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getDocType() {
        return docType;
    }

    public String getEventCode() {
        return eventCode;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public boolean getIsPraised() {
        return isPraised;
    }

    public boolean getIsSubscribe() {
        return isSubscribe;
    }

    public int getMetaDataId() {
        return metaDataId;
    }

    public String getPageType() {
        return pageType;
    }

    public int getPostID() {
        return postID;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public int getPostUserID() {
        return postUserID;
    }

    public String getPostUserName() {
        return postUserName;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTitle() {
        return title;
    }

    public String getTopImgUri() {
        return topImgUri;
    }

    public String getWmObjectType() {
        return mWmObjectType;
    }

    public boolean isCardShare() {
        return isCardShare;
    }

    public boolean isTopPicShare() {
        return isTopPicShare;
    }

    /**
     * Copies ten fields from the article: doc type, share URL as target URL, list title as article
     * name, id, metadata id, the kept, subscribed and praised flags, and column id and name.
     * Title, text, images and author fields keep their values. A null article throws
     * NullPointerException.
     */
    public UmengShareBean setArticleBean(ArticleItemBean articleItemBean) {
        setDocType(articleItemBean.getDocType());
        setTargetUrl(articleItemBean.getShareUrl());
        setArticleName(articleItemBean.getListTitle());
        setArticleId(articleItemBean.getId());
        setMetaDataId(articleItemBean.getMetaDataId());
        setIsCollect(articleItemBean.isKeeped());
        setIsSubscribe(articleItemBean.isSubscribed());
        setIsPraised(articleItemBean.isPraised());

        setColumnId(articleItemBean.getColumnId());
        setColumnName(articleItemBean.getColumnName());
        return this;
    }

    public UmengShareBean setArticleId(int articleId) {
        mArticleId = articleId;
        return this;
    }

    public UmengShareBean setArticleName(String articleName) {
        this.articleName = articleName;
        return this;
    }

    public UmengShareBean setAuthorId(String authorId) {
        this.authorId = authorId;
        return this;
    }

    public UmengShareBean setAuthorName(String authorName) {
        this.authorName = authorName;
        return this;
    }

    public UmengShareBean setCardShare(boolean cardShare) {
        isCardShare = cardShare;
        return this;
    }

    public UmengShareBean setColumnId(int columnId) {
        this.columnId = columnId;
        return this;
    }

    public UmengShareBean setColumnName(String columnName) {
        this.columnName = columnName;
        return this;
    }

    public UmengShareBean setDocType(int docType) {
        this.docType = docType;
        return this;
    }

    public UmengShareBean setEventCode(String eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public UmengShareBean setGroupId(int groupId) {
        mGroupId = groupId;
        return this;
    }

    public UmengShareBean setGroupName(String groupName) {
        mGroupName = groupName;
        return this;
    }

    public UmengShareBean setImgUri(@NonNull String imgUri) {
        this.imgUri = imgUri;
        return this;
    }

    public UmengShareBean setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return this;
    }

    public UmengShareBean setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
        return this;
    }

    public UmengShareBean setIsPraised(boolean isPraised) {
        this.isPraised = isPraised;
        return this;
    }

    public UmengShareBean setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
        return this;
    }

    public UmengShareBean setMetaDataId(int metaDataId) {
        this.metaDataId = metaDataId;
        return this;
    }

    public UmengShareBean setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public UmengShareBean setPostID(int postID) {
        this.postID = postID;
        return this;
    }

    public UmengShareBean setPostTitle(String postTitle) {
        this.postTitle = postTitle;
        return this;
    }

    public UmengShareBean setPostUserID(int postUserID) {
        this.postUserID = postUserID;
        return this;
    }

    public UmengShareBean setPostUserName(String postUserName) {
        this.postUserName = postUserName;
        return this;
    }

    public UmengShareBean setShareType(ShareType shareType) {
        this.shareType = shareType;
        return this;
    }

    public UmengShareBean setTargetUrl(@NonNull String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public UmengShareBean setTextContent(@NonNull String textContent) {
        this.textContent = textContent;
        return this;
    }

    public UmengShareBean setTitle(@NonNull String title) {
        this.title = title;
        return this;
    }

    public UmengShareBean setTopImgUri(@NonNull String topImgUri) {
        this.topImgUri = topImgUri;
        return this;
    }

    /**
     * Turning top-picture sharing on also sets isCardShare; turning it off leaves isCardShare
     * unchanged.
     */
    public UmengShareBean setTopPicShare(boolean topPicShare) {
        isTopPicShare = topPicShare;
        if (isTopPicShare) {
            isCardShare = true;
        }

        return this;
    }

    public UmengShareBean setWmObjectType(String wmObjectType) {
        mWmObjectType = wmObjectType;
        return this;
    }

    /**
     * Both Sc getters return null whatever fields have been set, so callers must cope with null.
     */
    public String getScPageType() {
        return null;
    }

    public String getScShareObject() {

        return null;
    }
}
