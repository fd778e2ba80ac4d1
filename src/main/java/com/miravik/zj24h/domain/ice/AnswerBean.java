/*
 * Holds one chat message, sent or received, together with its display text, article fields, speech
 * data and send state. Persistent fields are filled through the long constructor or the setters.
 * Transient fields hold runtime-only state such as base64 payloads, choice button state, the
 * sending flag and the pending ApiCall; Java serialization leaves them out and Gson skips them by
 * default. The userId field decides direction, since isReceived is true only when it is 0. A
 * MicroInteraction may be attached to carry card buttons, and unlike the runtime fields it is
 * serialized with the message.
 */
package com.miravik.zj24h.domain.ice;

import com.google.gson.annotations.SerializedName;
import com.core.network.api.ApiCall;

import java.io.Serializable;

public class AnswerBean implements Serializable {

    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * instances written earlier fail to load.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Boxed Long so a message can carry a null record id, as it does after the no-argument
     * constructor.
     */
    private Long chatRecordId;
    /**
     * Gson reads and writes this field under the JSON key id, not articleId.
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
     * Starts true, so a bean built with the no-argument constructor counts as already played; the
     * long constructor replaces it with its argument.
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
    /**
     * isSensitive and isSendFailed start false; each has two setters, such as setSensitive and
     * setIsSensitive, and both setters of a pair write the same field.
     */
    private boolean isSensitive = false;
    private boolean isSendFailed = false;
    private long date;
    /**
     * Starts at Integer.MAX_VALUE rather than 0, so a new bean is not taken as received until
     * userId is set to 0; see isReceived.
     */
    private int userId = Integer.MAX_VALUE;
    private int currentUserId;
    private String currentSessionId;
    /**
     * A value of 1 makes isFromIceWelcome return true; the default 0 and every other value make it
     * return false.
     */
    private int welcome;
    private String xiaoiceCardID;// 记录小冰的cardID

    /**
     * From here the fields are transient: Java serialization leaves them out, and after Java
     * deserialization they hold null or false, even isInterationAllowedToSendMsg whose initializer
     * is true, because a Serializable class does not run its own field initializers when it is
     * read back.
     */
    private transient String base64Image;
    private transient String base64Speech;
    private transient boolean isAutoPlay;
    private transient String buttonText;
    private transient String buttonId;
    private transient String choiceResult;
    private transient boolean isChoiceShown = false;
    private transient boolean isChoiceSelected = false;
    private transient boolean isSpeechPlaying;
    private transient boolean isMessageSending = false; // 表示消息是否正在发送
    private transient String lastQuery;
    /**
     * Holds the request tied to this message as a plain reference; being transient, it never
     * travels with a serialized copy.
     */
    private transient ApiCall httpTask;
    private transient boolean isInterationAllowedToSendMsg = true; // 判断是否允许发送这条数据
    /**
     * Not transient, so it is written with the message; MicroInteraction and its ButtonsBean
     * implement Serializable, which Java serialization of this bean needs.
     */
    private MicroInteraction interaction;

    /**
     * Leaves each field at its initializer: userId Integer.MAX_VALUE, isSpeechPlayed and
     * isInterationAllowedToSendMsg true, the rest null, 0 or false.
     */
    public AnswerBean() {
        super();
    }

    /**
     * Sets every persistent field from its argument in declared order; transient fields and
     * interaction keep their initial values. The isSpeechPlayed and userId arguments replace the
     * defaults true and Integer.MAX_VALUE, so passing userId 0 makes isReceived return true.
     */
    public AnswerBean(Long chatRecordId, int articleId, String type, String content, String url,
                      String imageUrl, String speechUrl, String speechLocalUrl, int speechDuration,
                      boolean isSpeechPlayed, String title, String description, String coverUrl,
                      String summary, String listPic, int docType, int metaDataId, String linkUrl,
                      String impressionId, String sessionId, String reTags, long serverTimestamp,
                      long previousDate, boolean isSensitive, boolean isSendFailed, long date,
                      int userId, int currentUserId, String currentSessionId, int welcome,
                      String xiaoiceCardID) {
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

    public int getArticleId() {
        return articleId;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public String getBase64Speech() {
        return base64Speech;
    }

    public String getButtonId() {
        return buttonId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Long getChatRecordId() {
        return this.chatRecordId;
    }

    public String getChoiceResult() {
        return choiceResult;
    }

    public String getContent() {
        return this.content;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public long getDate() {
        return date;
    }

    public String getDescription() {
        return this.description;
    }

    public int getDocType() {
        return this.docType;
    }

    public ApiCall getHttpTask() {
        return httpTask;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public MicroInteraction getInteraction() {
        return interaction;
    }

    /**
     * Reads the same field as isChoiceSelected.
     */
    public boolean getIsChoiceSelected() {
        return isChoiceSelected;
    }

    /**
     * Reads the same field as isChoiceShown.
     */
    public boolean getIsChoiceShown() {
        return isChoiceShown;
    }

    /**
     * Reads the same field as isSendFailed.
     */
    public boolean getIsSendFailed() {
        return this.isSendFailed;
    }

    /**
     * Reads the same field as isSensitive.
     */
    public boolean getIsSensitive() {
        return this.isSensitive;
    }

    /**
     * Reads the same field as isSpeechPlayed.
     */
    public boolean getIsSpeechPlayed() {
        return this.isSpeechPlayed;
    }

    /**
     * Reads the same field as isSpeechPlaying.
     */
    public boolean getIsSpeechPlaying() {
        return this.isSpeechPlaying;
    }

    public String getLastQuery() {
        return lastQuery;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getListPic() {
        return this.listPic;
    }

    public int getMetaDataId() {
        return metaDataId;
    }

    public long getPreviousDate() {
        return previousDate;
    }

    public String getReTags() {
        return this.reTags;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public int getSpeechDuration() {
        return speechDuration;
    }

    public String getSpeechLocalUrl() {
        return this.speechLocalUrl;
    }

    public String getSpeechUrl() {
        return speechUrl;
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
        return welcome;
    }

    public String getXiaoiceCardID() {
        return xiaoiceCardID;
    }

    public boolean isAutoPlay() {
        return this.isAutoPlay;
    }// 是否是自动播放的语音

    public boolean isChoiceSelected() {
        return isChoiceSelected;
    }

    public boolean isChoiceShown() {
        return isChoiceShown;
    }

    /**
     * True only when welcome is exactly 1; for example 0 or 2 both give false.
     */
    public boolean isFromIceWelcome() {
        if (welcome == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts true, and setInterationAllowedToSendMsg is the only method here that changes it.
     */
    public boolean isInterationAllowedToSendMsg() {
        return isInterationAllowedToSendMsg;
    }

    public boolean isMessageSending() {
        return isMessageSending;
    }

    /**
     * Goes through getUserId, so a subclass that overrides it changes the result; with the default
     * Integer.MAX_VALUE this returns false.
     */
    public boolean isReceived() { // userId 为 0 时表示收到的消息

        return getUserId() == 0;
    }

    public boolean isSendFailed() {
        return this.isSendFailed;
    }

    public boolean isSensitive() {
        return isSensitive;
    }

    public boolean isSpeechPlayed() {
        return this.isSpeechPlayed;
    }

    public boolean isSpeechPlaying() {
        return isSpeechPlaying;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    /**
     * Sets the transient flag read by isAutoPlay; it is not kept across serialization.
     */
    public void setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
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
     * Writes the same flag as setIsChoiceSelected, so either one changes what isChoiceSelected and
     * getIsChoiceSelected return.
     */
    public void setChoiceSelected(boolean choiceSelected) {
        isChoiceSelected = choiceSelected;
    }

    /**
     * Writes the same flag as setIsChoiceShown.
     */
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

    public void setCurrentUserId(int currentUserId) {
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
     * Stores the ApiCall reference only; no method of this bean starts or cancels it.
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
     * The only writer of isInterationAllowedToSendMsg; the parameter name differs from the field
     * but sets it directly.
     */
    public void setInterationAllowedToSendMsg(boolean isShouldSend) {
        this.isInterationAllowedToSendMsg = isShouldSend;
    }

    public void setIsChoiceSelected(boolean isChoiceSelected) {
        this.isChoiceSelected = isChoiceSelected;
    }

    public void setIsChoiceShown(boolean isChoiceShown) {
        this.isChoiceShown = isChoiceShown;
    }

    /**
     * Writes the same field as setSendFailed.
     */
    public void setIsSendFailed(boolean isSendFailed) {
        this.isSendFailed = isSendFailed;
    }

    /**
     * Writes the same field as setSensitive.
     */
    public void setIsSensitive(boolean isSensitive) {
        this.isSensitive = isSensitive;
    }

    /**
     * Writes the same field as setSpeechPlayed.
     */
    public void setIsSpeechPlayed(boolean isSpeechPlayed) {
        this.isSpeechPlayed = isSpeechPlayed;
    }

    /**
     * Writes the same field as setSpeechPlaying.
     */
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
     * The only writer of the transient sending flag, so the flag reads false again after Java
     * deserialization.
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
     * Setting 0 makes isReceived true; any other value, including the default Integer.MAX_VALUE,
     * makes it false.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Setting 1 makes isFromIceWelcome true.
     */
    public void setWelcome(int welcome) {
        this.welcome = welcome;
    }

    public void setXiaoiceCardID(String xiaoiceCardID) {
        this.xiaoiceCardID = xiaoiceCardID;
    }
}
