/*
 * Collects the state of one share-dialog session: an article id, a title, a page source and a
 * metadata id, plus ten boolean flags for which actions were taken. Most setters return this so
 * calls can be chained, as in new UmengShareEventBean().setmArticleID(5).setClickUpvot(true).
 * setClickComment, setClickShareCard and setMetaDataId return void, so any of them ends a chain.
 * Two public static strings are built from one shared prefix.
 */
package com.miravik.zj24h.domain.eventbus;

/**
 * 友盟分享事件bean
 * 状态管理bean
 */
public final class UmengShareEventBean {

    private static final String DEFAULT = "umeng_share_dialog_";

    /**
     * Built when the class loads by joining DEFAULT with a suffix; unlike DEFAULT, these two
     * fields are not final.
     */
    public static String UMENG_SHARE_FOLLOW_EVENT = DEFAULT + "follow";
    public static String UMENG_SHARE_UN_FOLLOW_EVENT = DEFAULT + "unfollow";

    /**
     * Defaults to -1 rather than 0, so a bean whose setmArticleID never ran returns -1 from
     * getmArticleID.
     */
    private int mArticleID = -1;
    private boolean isClickUpvot = false; // 点赞
    private boolean isClickCollect = false; // 收藏
    private boolean isClickUNCollect = false; // 取消收藏
    private boolean isClickMoney = false; // 打赏
    private boolean isFromList = false; // 是否列表点击过来的
    private boolean isClickUnlike = false; // 是否喜欢
    private boolean isClickSubribe = false; // 是否订阅
    private boolean isClickUnSubribe = false; // 是否取消订阅
    private boolean isClickShareCard = false; // 是否点击了分享朋友圈
    private boolean isClickComment = false; // 是否点击了评论

    private String articleName; // 文章标题
    /**
     * Defaults to 0 until setPageSource runs.
     */
    private int pageSource; // 页面来源

    public String getArticleName() {
        return articleName;
    }

    public int getMetaDataId() {
        return metaDataId;
    }

    public int getPageSource() {
        return pageSource;
    }

    /**
     * Declared after its getter; it defaults to 0, and its setter returns void.
     */
    private int metaDataId;

    public int getmArticleID() {
        return mArticleID;
    }

    public boolean isClickCollect() {
        return isClickCollect;
    }

    public boolean isClickComment() {
        return isClickComment;
    }

    public boolean isClickMoney() {
        return isClickMoney;
    }

    public boolean isClickShareCard() {
        return isClickShareCard;
    }

    public boolean isClickSubribe() {
        return isClickSubribe;
    }

    public boolean isClickUNCollect() {
        return isClickUNCollect;
    }

    public boolean isClickUnSubribe() {
        return isClickUnSubribe;
    }

    public boolean isClickUnlike() {
        return isClickUnlike;
    }

    public boolean isClickUpvot() {
        return isClickUpvot;
    }

    public boolean isFromList() {
        return isFromList;
    }

    /**
     * Returns this, so the title can be set in the same chain as the id and flags.
     */
    public UmengShareEventBean setArticleName(String articleName) {
        this.articleName = articleName;
        return this;
    }

    public UmengShareEventBean setClickCollect(boolean isClickCollect) {
        this.isClickCollect = isClickCollect;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it must be called as a separate statement after a
     * chain.
     */
    public void setClickComment(boolean isClickComment) {
        this.isClickComment = isClickComment;
    }

    public UmengShareEventBean setClickMoney(boolean isClickMoney) {
        this.isClickMoney = isClickMoney;
        return this;
    }

    /**
     * Also returns void, so it cannot be placed inside a chain.
     */
    public void setClickShareCard(boolean isClickShareCard) {
        this.isClickShareCard = isClickShareCard;
    }

    public UmengShareEventBean setClickSubribe(boolean isClickSubribe) {
        this.isClickSubribe = isClickSubribe;
        return this;
    }

    public UmengShareEventBean setClickUNCollect(boolean isClickUNCollect) {
        this.isClickUNCollect = isClickUNCollect;
        return this;
    }

    public UmengShareEventBean setClickUnSubribe(boolean isClickUnSubribe) {
        this.isClickUnSubribe = isClickUnSubribe;
        return this;
    }

    public UmengShareEventBean setClickUnlike(boolean isClickUnlike) {
        this.isClickUnlike = isClickUnlike;
        return this;
    }

    public UmengShareEventBean setClickUpvot(boolean isClickUpvot) {
        this.isClickUpvot = isClickUpvot;
        return this;
    }

    public UmengShareEventBean setFromList(boolean isFromList) {
        this.isFromList = isFromList;
        return this;
    }

    /**
     * Returns void as well; set the metadata id in its own statement.
     */
    public void setMetaDataId(int metaDataId) {
        this.metaDataId = metaDataId;
    }

    public UmengShareEventBean setPageSource(int pageSource) {
        this.pageSource = pageSource;
        return this;
    }

    /**
     * Any int is accepted, including -1, which matches the default.
     */
    public UmengShareEventBean setmArticleID(int mArticleID) {
        this.mArticleID = mArticleID;
        return this;
    }
}
