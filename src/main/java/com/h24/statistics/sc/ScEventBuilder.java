/*
 * Collects an analytics event as a name plus an ordered map of field values, which ScStatistics
 * logs as text. create or of makes an instance. Each chained setter stores one value under a fixed
 * key through put and returns the same builder, so a whole event reads as one expression. Many
 * setters share keys, for example actionName and setActionName both write "actionName", so the
 * last call wins. toString joins the name with the map, and ScStatistics logs that string.
 */
package com.h24.statistics.sc;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an event of the "sc" statistics SDK, which can't be had: it only collects the event
 * name and the fields that the pages set, for {@link ScStatistics} to log.
 */
public class ScEventBuilder {

    /**
     * Fixed at creation and separate from the "eventName" entry that eventName(Object) puts into
     * the map.
     */
    private final String eventName;
    /**
     * A LinkedHashMap keeps keys in the order they were first put, so the logged text lists fields
     * in that order. Setting a key again changes its value but not its place. Null values are
     * stored like any other.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();

    private ScEventBuilder(String eventName) {
        this.eventName = eventName;
    }

    /**
     * eventName is not checked; a null is kept, and toString then starts with "null".
     */
    public static ScEventBuilder create(String eventName) {
        return new ScEventBuilder(eventName);
    }

    /**
     * Identical to create.
     */
    public static ScEventBuilder of(String eventName) {
        return create(eventName);
    }

    /**
     * Every public setter routes here. A repeated key overwrites the earlier value instead of
     * adding a second entry, and the map keeps the key's first position.
     */
    private ScEventBuilder put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Returns the live map, not a copy, so changes made through it show up in later toString
     * output.
     */
    public Map<String, Object> getFields() {
        return fields;
    }

    /**
     * Shares the "actionName" key with setActionName, so whichever of the two runs later decides
     * the value.
     */
    public ScEventBuilder actionName(Object value) {
        return put("actionName", value);
    }
    public ScEventBuilder activityId(Object value) {
        return put("activityId", value);
    }
    /**
     * authorId and authorName share their keys with setAuthorId and setAuthorName.
     */
    public ScEventBuilder authorId(Object value) {
        return put("authorId", value);
    }
    public ScEventBuilder authorName(Object value) {
        return put("authorName", value);
    }
    public ScEventBuilder classId(Object value) {
        return put("classId", value);
    }
    public ScEventBuilder className(Object value) {
        return put("className", value);
    }
    /**
     * classifyName shares its key with setClassifyName. classId and className have no set-prefixed
     * twins and write their own keys.
     */
    public ScEventBuilder classifyName(Object value) {
        return put("classifyName", value);
    }
    public ScEventBuilder clickContent(Object value) {
        return put("clickContent", value);
    }
    /**
     * clickName shares its key with setClickName.
     */
    public ScEventBuilder clickName(Object value) {
        return put("clickName", value);
    }
    /**
     * columnId and columnName share their keys with setColumnId and setColumnName.
     */
    public ScEventBuilder columnId(Object value) {
        return put("columnId", value);
    }
    public ScEventBuilder columnName(Object value) {
        return put("columnName", value);
    }
    /**
     * contentId and contentName share their keys with setContentId and setContentName.
     */
    public ScEventBuilder contentId(Object value) {
        return put("contentId", value);
    }
    public ScEventBuilder contentName(Object value) {
        return put("contentName", value);
    }
    public ScEventBuilder currentTab(Object value) {
        return put("currentTab", value);
    }
    /**
     * Writes an "eventName" entry into the map; it does not change the name returned by
     * getEventName or the prefix printed by toString.
     */
    public ScEventBuilder eventName(Object value) {
        return put("eventName", value);
    }
    public ScEventBuilder fromChannel(Object value) {
        return put("fromChannel", value);
    }
    /**
     * metaDataId shares its key with setMetaDataId.
     */
    public ScEventBuilder metaDataId(Object value) {
        return put("metaDataId", value);
    }
    /**
     * module shares its key with setModule.
     */
    public ScEventBuilder module(Object value) {
        return put("module", value);
    }
    public ScEventBuilder noticeId(Object value) {
        return put("noticeId", value);
    }
    /**
     * objectId and objectType share their keys with setObjectId and setObjectType. objectTitle
     * writes "objectTitle", a different key from setObjectName's "objectName".
     */
    public ScEventBuilder objectId(Object value) {
        return put("objectId", value);
    }
    public ScEventBuilder objectTitle(Object value) {
        return put("objectTitle", value);
    }
    public ScEventBuilder objectType(Object value) {
        return put("objectType", value);
    }
    /**
     * operationType, pageName and pageType share their keys with their set-prefixed twins.
     */
    public ScEventBuilder operationType(Object value) {
        return put("operationType", value);
    }
    public ScEventBuilder pageElement(Object value) {
        return put("pageElement", value);
    }
    public ScEventBuilder pageName(Object value) {
        return put("pageName", value);
    }
    public ScEventBuilder pageType(Object value) {
        return put("pageType", value);
    }
    public ScEventBuilder previousTab(Object value) {
        return put("previousTab", value);
    }
    public ScEventBuilder setActionName(Object value) {
        return put("actionName", value);
    }
    public ScEventBuilder setActionValue(Object value) {
        return put("actionValue", value);
    }
    public ScEventBuilder setArticleId(Object value) {
        return put("articleId", value);
    }
    /**
     * Plural keys such as "articleIds" are separate from their singular forms, so an event can
     * carry both "articleId" and "articleIds" at once.
     */
    public ScEventBuilder setArticleIds(Object value) {
        return put("articleIds", value);
    }
    public ScEventBuilder setArticleTitle(Object value) {
        return put("articleTitle", value);
    }
    public ScEventBuilder setAuthorId(Object value) {
        return put("authorId", value);
    }
    public ScEventBuilder setAuthorIds(Object value) {
        return put("authorIds", value);
    }
    public ScEventBuilder setAuthorName(Object value) {
        return put("authorName", value);
    }
    public ScEventBuilder setAuthorNames(Object value) {
        return put("authorNames", value);
    }
    public ScEventBuilder setChannelId(Object value) {
        return put("channelId", value);
    }
    public ScEventBuilder setChannelName(Object value) {
        return put("channelName", value);
    }
    public ScEventBuilder setClassifyId(Object value) {
        return put("classifyId", value);
    }
    public ScEventBuilder setClassifyName(Object value) {
        return put("classifyName", value);
    }
    public ScEventBuilder setClickName(Object value) {
        return put("clickName", value);
    }
    public ScEventBuilder setColumnId(Object value) {
        return put("columnId", value);
    }
    public ScEventBuilder setColumnName(Object value) {
        return put("columnName", value);
    }
    public ScEventBuilder setCommentSource(Object value) {
        return put("commentSource", value);
    }
    public ScEventBuilder setCommentType(Object value) {
        return put("commentType", value);
    }
    public ScEventBuilder setContentId(Object value) {
        return put("contentId", value);
    }
    public ScEventBuilder setContentIds(Object value) {
        return put("contentIds", value);
    }
    public ScEventBuilder setContentName(Object value) {
        return put("contentName", value);
    }
    public ScEventBuilder setContentType(Object value) {
        return put("contentType", value);
    }
    public ScEventBuilder setCreatorId(Object value) {
        return put("creatorId", value);
    }
    public ScEventBuilder setCreatorName(Object value) {
        return put("creatorName", value);
    }
    public ScEventBuilder setDocType(Object value) {
        return put("docType", value);
    }
    public ScEventBuilder setEventAction(Object value) {
        return put("eventAction", value);
    }
    public ScEventBuilder setEventDetail(Object value) {
        return put("eventDetail", value);
    }
    /**
     * Stores the value under the literal key "extra" as one entry. A map passed here is nested as
     * a single value, not merged into the fields.
     */
    public ScEventBuilder setExtra(Object value) {
        return put("extra", value);
    }
    public ScEventBuilder setFixedSortNum(Object value) {
        return put("fixedSortNum", value);
    }
    public ScEventBuilder setFromTab(Object value) {
        return put("fromTab", value);
    }
    public ScEventBuilder setHistoryWord(Object value) {
        return put("historyWord", value);
    }
    public ScEventBuilder setHotWord(Object value) {
        return put("hotWord", value);
    }
    public ScEventBuilder setLastServiceName(Object value) {
        return put("lastServiceName", value);
    }
    public ScEventBuilder setLinkUrl(Object value) {
        return put("linkUrl", value);
    }
    public ScEventBuilder setLoginType(Object value) {
        return put("loginType", value);
    }
    public ScEventBuilder setMetaDataId(Object value) {
        return put("metaDataId", value);
    }
    public ScEventBuilder setModule(Object value) {
        return put("module", value);
    }
    public ScEventBuilder setModuleName(Object value) {
        return put("moduleName", value);
    }
    public ScEventBuilder setObjectId(Object value) {
        return put("objectId", value);
    }
    public ScEventBuilder setObjectName(Object value) {
        return put("objectName", value);
    }
    public ScEventBuilder setObjectType(Object value) {
        return put("objectType", value);
    }
    public ScEventBuilder setOperationType(Object value) {
        return put("operationType", value);
    }
    public ScEventBuilder setPageName(Object value) {
        return put("pageName", value);
    }
    public ScEventBuilder setPageType(Object value) {
        return put("pageType", value);
    }
    public ScEventBuilder setPhone(Object value) {
        return put("phone", value);
    }
    /**
     * "position" and "topPosition" are distinct keys, so setting one leaves the other unchanged.
     */
    public ScEventBuilder setPosition(Object value) {
        return put("position", value);
    }
    public ScEventBuilder setPraiseType(Object value) {
        return put("praiseType", value);
    }
    public ScEventBuilder setSearchWord(Object value) {
        return put("searchWord", value);
    }
    public ScEventBuilder setServiceId(Object value) {
        return put("serviceId", value);
    }
    public ScEventBuilder setServiceName(Object value) {
        return put("serviceName", value);
    }
    public ScEventBuilder setSource(Object value) {
        return put("source", value);
    }
    public ScEventBuilder setSourceName(Object value) {
        return put("sourceName", value);
    }
    public ScEventBuilder setTargetPage(Object value) {
        return put("targetPage", value);
    }
    public ScEventBuilder setTitle(Object value) {
        return put("title", value);
    }
    public ScEventBuilder setToTab(Object value) {
        return put("toTab", value);
    }
    public ScEventBuilder setTopPosition(Object value) {
        return put("topPosition", value);
    }
    public ScEventBuilder setUrl(Object value) {
        return put("url", value);
    }
    /**
     * sourceName shares its key with setSourceName. toChannel and fromChannel have no set-prefixed
     * twins.
     */
    public ScEventBuilder sourceName(Object value) {
        return put("sourceName", value);
    }
    public ScEventBuilder toChannel(Object value) {
        return put("toChannel", value);
    }
    /**
     * url shares its key with setUrl.
     */
    public ScEventBuilder url(Object value) {
        return put("url", value);
    }

    @Override
    public String toString() {
        // Concatenates the name with the map's own text. Example: name "click" with pageName
        // "Home" set before url "u" gives click{pageName=Home, url=u}, and an event with no fields
        // gives click{}.
        return eventName + fields;
    }
}
