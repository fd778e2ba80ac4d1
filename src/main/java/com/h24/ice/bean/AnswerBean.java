/*
 * Holds one chat message as a plain data object. Its persisted fields describe content, media,
 * article, session and timing; its transient fields carry per-screen state such as playback,
 * choice selection, sending status and an in-flight ApiCall. Transient fields are skipped by Java
 * serialization and by Gson's default handling, so they are not restored from serialized form.
 * Direction is read from userId: isReceived is true only when it is 0. Several flags have two
 * getter or setter names that touch the same field.
 */
package com.h24.ice.bean;

import com.core.network.api.ApiCall;
import com.miravik.zj24h.domain.ice.MicroInteraction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerBean implements Serializable {
    /**
     * Version number checked by Java serialization; changing it makes previously serialized
     * instances fail to load.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Boxed, so it may be null when unset, and getChatRecordId then returns null.
     */
    private Long chatRecordId;
    /**
     * Gson fills articleId from the JSON key id rather than articleId.
     */
    @SerializedName("id")
    private int articleId;
    private String type;
    private String content;
    private String url;
    private String imageUrl;
    private String speechUrl;
    private String speechLocalUrl;
    private int speechDuration;
    /**
     * Starts true, so a bean from the no-argument constructor treats its speech as already played;
     * the full constructor overwrites it.
     */
    private boolean isSpeechPlayed = true;
    private String title;
    private String description;
    private String coverUrl;
    private String summary;
    private String listPic;
    private int docType;
    private int metaDataId;
    private String linkUrl;
    private String impressionId;
    private String sessionId;
    private String reTags;
    private long serverTimestamp;
    private long previousDate;
    private boolean isSensitive = false;
    private boolean isSendFailed = false;
    /**
     * Defaults to Integer.MAX_VALUE, which isReceived, testing for 0, never treats as received.
     */
    private int userId = Integer.MAX_VALUE;
    private long date;
    private int currentUserId;
    private String currentSessionId;
    private int welcome;
    private String xiaoiceCardID;
    /**
     * Not taken by the full constructor, so it is set only through setInteraction or
     * deserialization.
     */
    private MicroInteraction interaction;

    /**
     * Runtime-only state from here down: none of these fields is written by Java serialization,
     * nor read or written by Gson by default.
     */
    private transient boolean isAutoPlay;
    private transient boolean isSpeechPlaying;
    private transient boolean isChoiceShown = false;
    private transient boolean isChoiceSelected = false;
    private transient String buttonText;
    private transient String buttonId;
    private transient String choiceResult;
    private transient String base64Image;
    private transient String base64Speech;
    private transient String lastQuery;
    private transient boolean isMessageSending=false;
    /**
     * Starts true, but after Java deserialization it reads false, because field initializers do
     * not run when a Serializable object is restored.
     */
    private transient boolean isInterationAllowedToSendMsg=true;
    /**
     * Holds the request tied to this message; it is never serialized, so it is null in any
     * deserialized copy.
     */
    private transient ApiCall httpTask;

    /**
     * Parameter order differs from field order near the end, with date before userId, so callers
     * must pass them in this order; it sets neither interaction nor any transient field.
     */
    public AnswerBean(Long chatRecordId, int articleId, String type, String content,
                      String url, String imageUrl, String speechUrl, String speechLocalUrl,
                      int speechDuration, boolean isSpeechPlayed, String title,
                      String description, String coverUrl, String summary,
                      String listPic, int docType, int metaDataId, String linkUrl,
                      String impressionId, String sessionId, String reTags,
                      long serverTimestamp, long previousDate, boolean isSensitive, boolean isSendFailed,
                      long date, int userId, int currentUserId, String currentSessionId,
                      int welcome, String xiaoiceCardID) {
        this.chatRecordId = chatRecordId;
        this.articleId = articleId;
        this.type = type;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        this.speechUrl = speechUrl;
        this.speechLocalUrl = speechLocalUrl;
        this.speechDuration = speechDuration;
        this.isSpeechPlayed = isSpeechPlayed;
        this.title = title;
        this.description = description;
        this.coverUrl = coverUrl;
        this.summary = summary;
        this.listPic = listPic;
        this.docType = docType;
        this.metaDataId = metaDataId;
        this.linkUrl = linkUrl;
        this.impressionId = impressionId;
        this.sessionId = sessionId;
        this.reTags = reTags;
        this.serverTimestamp = serverTimestamp;
        this.previousDate = previousDate;
        this.isSensitive = isSensitive;
        this.isSendFailed = isSendFailed;
        this.date = date;
        this.userId = userId;
        this.currentUserId = currentUserId;
        this.currentSessionId = currentSessionId;
        this.welcome = welcome;
        this.xiaoiceCardID = xiaoiceCardID;
    }

    /**
     * Leaves every field at its initializer, including userId as Integer.MAX_VALUE and
     * isSpeechPlayed as true.
     */
    public AnswerBean() {
    }

    public int getArticleId() {
        return articleId;
    }

    public String getBase64Image() {
        return this.base64Image;
    }

    public String getBase64Speech() {
        return this.base64Speech;
    }

    public String getButtonId() {
        return this.buttonId;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public Long getChatRecordId() {
        return this.chatRecordId;
    }

    public String getChoiceResult() {
        return this.choiceResult;
    }

    public String getContent() {
        return this.content;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getCurrentSessionId() {
        return this.currentSessionId;
    }

    public int getCurrentUserId() {
        return this.currentUserId;
    }

    public long getDate() {
        return this.date;
    }

    public String getDescription() {
        return this.description;
    }

    public int getDocType() {
        return this.docType;
    }

    public ApiCall getHttpTask() {
        return this.httpTask;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getImpressionId() {
        return this.impressionId;
    }

    public MicroInteraction getInteraction() {
        return this.interaction;
    }

    /**
     * Reads the same field as isChoiceSelected(), and getIsChoiceShown likewise matches
     * isChoiceShown().
     */
    public boolean getIsChoiceSelected() {
        return this.isChoiceSelected;
    }

    public boolean getIsChoiceShown() {
        return this.isChoiceShown;
    }

    /**
     * Same field as isSendFailed(); getIsSensitive, getIsSpeechPlayed and getIsSpeechPlaying
     * likewise mirror their is-prefixed counterparts below.
     */
    public boolean getIsSendFailed() {
        return this.isSendFailed;
    }

    public boolean getIsSensitive() {
        return this.isSensitive;
    }

    public boolean getIsSpeechPlayed() {
        return this.isSpeechPlayed;
    }

    public boolean getIsSpeechPlaying() {
        return this.isSpeechPlaying;
    }

    public String getLastQuery() {
        return this.lastQuery;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getListPic() {
        return this.listPic;
    }

    public int getMetaDataId() {
        return this.metaDataId;
    }

    public long getPreviousDate() {
        return this.previousDate;
    }

    public String getReTags() {
        return this.reTags;
    }

    public long getServerTimestamp() {
        return this.serverTimestamp;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public int getSpeechDuration() {
        return this.speechDuration;
    }

    public String getSpeechLocalUrl() {
        return this.speechLocalUrl;
    }

    public String getSpeechUrl() {
        return this.speechUrl;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public int getUserId() {
        return userId;
    }

    public int getWelcome() {
        return this.welcome;
    }

    public String getXiaoiceCardID() {
        return this.xiaoiceCardID;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public boolean isChoiceSelected() {
        return isChoiceSelected;
    }

    public boolean isChoiceShown() {
        return isChoiceShown;
    }

    /**
     * True only when welcome equals exactly 1; 0 and any other value give false.
     */
    public boolean isFromIceWelcome() {
        return welcome == 1;
    }

    public boolean isInterationAllowedToSendMsg() {
        return this.isInterationAllowedToSendMsg;
    }

    public boolean isMessageSending() {
        return this.isMessageSending;
    }

    /**
     * Goes through getUserId(), so a user id of 0 marks the message as received, while the default
     * Integer.MAX_VALUE and any other non-zero id count as sent.
     */
    public boolean isReceived() {
        return getUserId() == 0;
    }

    public boolean isSendFailed() {
        return isSendFailed;
    }

    public boolean isSensitive() {
        return isSensitive;
    }

    public boolean isSpeechPlayed() {
        return isSpeechPlayed;
    }

    public boolean isSpeechPlaying() {
        return isSpeechPlaying;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public void setBase64Speech(String base64Speech) {
        this.base64Speech = base64Speech;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setChatRecordId(Long chatRecordId) {
        this.chatRecordId = chatRecordId;
    }

    public void setChoiceResult(String choiceResult) {
        this.choiceResult = choiceResult;
    }

    /**
     * Writes the same field as setIsChoiceSelected; setChoiceShown and setIsChoiceShown form the
     * same pair.
     */
    public void setChoiceSelected(boolean choiceSelected) {
        isChoiceSelected = choiceSelected;
    }

    public void setChoiceShown(boolean choiceShown) {
        isChoiceShown = choiceShown;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCurrentSessionId(String currentSessionId) {
        this.currentSessionId = currentSessionId;
    }

    public void setCurrentUserId(final int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    /**
     * Kept only in memory; the reference is dropped when the bean is serialized.
     */
    public void setHttpTask(ApiCall httpTask) {
        this.httpTask = httpTask;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public void setInteraction(MicroInteraction interaction) {
        this.interaction = interaction;
    }

    /**
     * Only writer of isInterationAllowedToSendMsg, whose default is true.
     */
    public void setInterationAllowedToSendMsg(boolean interationAllowedToSendMsg) {
        isInterationAllowedToSendMsg = interationAllowedToSendMsg;
    }

    public void setIsChoiceSelected(boolean isChoiceSelected) {
        this.isChoiceSelected = isChoiceSelected;
    }

    public void setIsChoiceShown(boolean isChoiceShown) {
        this.isChoiceShown = isChoiceShown;
    }

    /**
     * Same field as setSendFailed below.
     */
    public void setIsSendFailed(boolean isSendFailed) {
        this.isSendFailed = isSendFailed;
    }

    /**
     * Same field as setSensitive below.
     */
    public void setIsSensitive(boolean isSensitive) {
        this.isSensitive = isSensitive;
    }

    /**
     * Same field as setSpeechPlayed; setIsSpeechPlaying and setSpeechPlaying likewise share one
     * field.
     */
    public void setIsSpeechPlayed(boolean isSpeechPlayed) {
        this.isSpeechPlayed = isSpeechPlayed;
    }

    public void setIsSpeechPlaying(boolean isSpeechPlaying) {
        this.isSpeechPlaying = isSpeechPlaying;
    }

    public void setLastQuery(String lastQuery) {
        this.lastQuery = lastQuery;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setListPic(String listPic) {
        this.listPic = listPic;
    }

    /**
     * Only writer of the transient sending flag, which starts false.
     */
    public void setMessageSending(boolean messageSending) {
        isMessageSending = messageSending;
    }

    public void setMetaDataId(int metaDataId) {
        this.metaDataId = metaDataId;
    }

    public void setPreviousDate(long previousDate) {
        this.previousDate = previousDate;
    }

    public void setReTags(String reTags) {
        this.reTags = reTags;
    }

    public void setSendFailed(boolean sendFailed) {
        isSendFailed = sendFailed;
    }

    public void setSensitive(boolean sensitive) {
        isSensitive = sensitive;
    }

    public void setServerTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSpeechDuration(int speechDuration) {
        this.speechDuration = speechDuration;
    }

    public void setSpeechLocalUrl(String speechLocalUrl) {
        this.speechLocalUrl = speechLocalUrl;
    }

    public void setSpeechPlayed(boolean speechPlayed) {
        isSpeechPlayed = speechPlayed;
    }

    public void setSpeechPlaying(boolean speechPlaying) {
        isSpeechPlaying = speechPlaying;
    }

    public void setSpeechUrl(String speechUrl) {
        this.speechUrl = speechUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Setting 0 makes isReceived() return true.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Setting 1 makes isFromIceWelcome() return true.
     */
    public void setWelcome(int welcome) {
        this.welcome = welcome;
    }

    public void setXiaoiceCardID(String xiaoiceCardID) {
        this.xiaoiceCardID = xiaoiceCardID;
    }
}
