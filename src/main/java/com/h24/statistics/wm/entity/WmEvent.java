/*
 * Gathers an analytics event as an ordered map from keys to values, which WmStatistics logs
 * through toString. Unlike ScEventBuilder there is no name field: eventName, setEventName,
 * eventCode and setEventCode only store map entries. Each setter calls put and returns this for
 * chaining. Many pairs, such as articleId and setArticleId or topPosition and setTopPosition,
 * share a key, so the later call overwrites the earlier one. extra(String, Object) is the only
 * method whose key the caller chooses.
 */
package com.h24.statistics.wm.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the event of the app's own ("wm") statistics service, which can't be had: it only
 * collects the fields that the pages set, for {@link com.h24.statistics.wm.WmStatistics} to log.
 */
public class WmEvent {

    /**
     * A LinkedHashMap keeps keys in first-insertion order for the logged text. Null values are
     * stored like any other.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();

    /**
     * Every setter routes here. A repeated key replaces the earlier value and keeps the key's
     * original place in the order.
     */
    private WmEvent put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    /**
     * Returns the live map, not a copy, so entries added or removed through it change what
     * toString prints.
     */
    public Map<String, Object> getFields() {
        return fields;
    }

    /**
     * articleId and articleTitle share their keys with setArticleId and setArticleTitle.
     */
    public WmEvent articleId(Object value) {
        return put("articleId", value);
    }
    public WmEvent articleTitle(Object value) {
        return put("articleTitle", value);
    }
    /**
     * authorId and authorName share their keys with setAuthorId and setAuthorName.
     */
    public WmEvent authorId(Object value) {
        return put("authorId", value);
    }
    public WmEvent authorName(Object value) {
        return put("authorName", value);
    }
    /**
     * channelId and channelName share their keys with their set-prefixed twins. setChannelCode
     * writes a separate "channelCode" key.
     */
    public WmEvent channelId(Object value) {
        return put("channelId", value);
    }
    public WmEvent channelName(Object value) {
        return put("channelName", value);
    }
    /**
     * classId and className write keys of their own, distinct from "classifyId" and
     * "classifyName".
     */
    public WmEvent classId(Object value) {
        return put("classId", value);
    }
    public WmEvent className(Object value) {
        return put("className", value);
    }
    public WmEvent classifyId(Object value) {
        return put("classifyId", value);
    }
    public WmEvent classifyName(Object value) {
        return put("classifyName", value);
    }
    /**
     * columnId and columnName share their keys with setColumnId and setColumnName. setColumn
     * writes yet another key, "column".
     */
    public WmEvent columnId(Object value) {
        return put("columnId", value);
    }
    public WmEvent columnName(Object value) {
        return put("columnName", value);
    }
    public WmEvent currentTab(Object value) {
        return put("currentTab", value);
    }
    /**
     * docType has no set-prefixed twin; it writes "docType".
     */
    public WmEvent docType(Object value) {
        return put("docType", value);
    }
    /**
     * eventCode shares its key with setEventCode, and eventName shares its key with setEventName.
     */
    public WmEvent eventCode(Object value) {
        return put("eventCode", value);
    }
    public WmEvent eventName(Object value) {
        return put("eventName", value);
    }
    /**
     * Uses the given key as-is. So extra("pageName", x) overwrites a value set by pageName, and
     * the reverse holds too. By contrast, setExtra always writes the fixed key "extra".
     */
    public WmEvent extra(String key, Object value) {
        return put(key, value);
    }
    public WmEvent fromChannel(Object value) {
        return put("fromChannel", value);
    }
    /**
     * groupId and groupName have no set-prefixed twins in this class.
     */
    public WmEvent groupId(Object value) {
        return put("groupId", value);
    }
    public WmEvent groupName(Object value) {
        return put("groupName", value);
    }
    /**
     * metaDataId shares its key with setMetaDataId.
     */
    public WmEvent metaDataId(Object value) {
        return put("metaDataId", value);
    }
    /**
     * objectId, objectName, objectTitle and objectType each share their key with the matching
     * set-prefixed method.
     */
    public WmEvent objectId(Object value) {
        return put("objectId", value);
    }
    public WmEvent objectName(Object value) {
        return put("objectName", value);
    }
    public WmEvent objectTitle(Object value) {
        return put("objectTitle", value);
    }
    public WmEvent objectType(Object value) {
        return put("objectType", value);
    }
    public WmEvent operationType(Object value) {
        return put("operationType", value);
    }
    /**
     * pageCode, pageName and pageType share their keys with setPageCode, setPageName and
     * setPageType.
     */
    public WmEvent pageCode(Object value) {
        return put("pageCode", value);
    }
    public WmEvent pageName(Object value) {
        return put("pageName", value);
    }
    public WmEvent pageType(Object value) {
        return put("pageType", value);
    }
    public WmEvent previousTab(Object value) {
        return put("previousTab", value);
    }
    /**
     * Writes "actionType". No method here writes "actionName", unlike ScEventBuilder.
     */
    public WmEvent setActionType(Object value) {
        return put("actionType", value);
    }
    public WmEvent setActionValue(Object value) {
        return put("actionValue", value);
    }
    public WmEvent setArticleId(Object value) {
        return put("articleId", value);
    }
    /**
     * Plural keys such as "articleIds" and "contentIds" sit beside their singular forms; setting
     * one leaves the other unchanged.
     */
    public WmEvent setArticleIds(Object value) {
        return put("articleIds", value);
    }
    public WmEvent setArticleTitle(Object value) {
        return put("articleTitle", value);
    }
    public WmEvent setAuthorId(Object value) {
        return put("authorId", value);
    }
    public WmEvent setAuthorName(Object value) {
        return put("authorName", value);
    }
    public WmEvent setChannelCode(Object value) {
        return put("channelCode", value);
    }
    public WmEvent setChannelId(Object value) {
        return put("channelId", value);
    }
    public WmEvent setChannelName(Object value) {
        return put("channelName", value);
    }
    public WmEvent setClassifyId(Object value) {
        return put("classifyId", value);
    }
    public WmEvent setClassifyName(Object value) {
        return put("classifyName", value);
    }
    public WmEvent setCode(Object value) {
        return put("code", value);
    }
    public WmEvent setColumn(Object value) {
        return put("column", value);
    }
    public WmEvent setColumnId(Object value) {
        return put("columnId", value);
    }
    public WmEvent setColumnName(Object value) {
        return put("columnName", value);
    }
    public WmEvent setCommentType(Object value) {
        return put("commentType", value);
    }
    public WmEvent setContentId(Object value) {
        return put("contentId", value);
    }
    public WmEvent setContentIds(Object value) {
        return put("contentIds", value);
    }
    /**
     * Writes "contentTitle". There is no contentName method in this class.
     */
    public WmEvent setContentTitle(Object value) {
        return put("contentTitle", value);
    }
    public WmEvent setContentType(Object value) {
        return put("contentType", value);
    }
    public WmEvent setCreatorId(Object value) {
        return put("creatorId", value);
    }
    public WmEvent setCreatorName(Object value) {
        return put("creatorName", value);
    }
    public WmEvent setEventAction(Object value) {
        return put("eventAction", value);
    }
    public WmEvent setEventCode(Object value) {
        return put("eventCode", value);
    }
    public WmEvent setEventId(Object value) {
        return put("eventId", value);
    }
    public WmEvent setEventName(Object value) {
        return put("eventName", value);
    }
    /**
     * eventStyle and eventId have no twins and write only their own keys.
     */
    public WmEvent setEventStyle(Object value) {
        return put("eventStyle", value);
    }
    /**
     * Stores the value as one entry under "extra"; a map passed here is nested, not merged.
     */
    public WmEvent setExtra(Object value) {
        return put("extra", value);
    }
    public WmEvent setFixedSortNum(Object value) {
        return put("fixedSortNum", value);
    }
    public WmEvent setFromTab(Object value) {
        return put("fromTab", value);
    }
    public WmEvent setHistoryWord(Object value) {
        return put("historyWord", value);
    }
    public WmEvent setHotWord(Object value) {
        return put("hotWord", value);
    }
    public WmEvent setLastServiceName(Object value) {
        return put("lastServiceName", value);
    }
    public WmEvent setLinkUrl(Object value) {
        return put("linkUrl", value);
    }
    public WmEvent setLoginType(Object value) {
        return put("loginType", value);
    }
    public WmEvent setMetaDataId(Object value) {
        return put("metaDataId", value);
    }
    public WmEvent setModule(Object value) {
        return put("module", value);
    }
    public WmEvent setModuleName(Object value) {
        return put("moduleName", value);
    }
    public WmEvent setObjectId(Object value) {
        return put("objectId", value);
    }
    public WmEvent setObjectName(Object value) {
        return put("objectName", value);
    }
    public WmEvent setObjectTitle(Object value) {
        return put("objectTitle", value);
    }
    public WmEvent setObjectType(Object value) {
        return put("objectType", value);
    }
    public WmEvent setOperationType(Object value) {
        return put("operationType", value);
    }
    public WmEvent setPageCode(Object value) {
        return put("pageCode", value);
    }
    public WmEvent setPageName(Object value) {
        return put("pageName", value);
    }
    public WmEvent setPageType(Object value) {
        return put("pageType", value);
    }
    /**
     * "position" is a separate key from "topPosition".
     */
    public WmEvent setPosition(Object value) {
        return put("position", value);
    }
    public WmEvent setPraiseType(Object value) {
        return put("praiseType", value);
    }
    public WmEvent setSearchWord(Object value) {
        return put("searchWord", value);
    }
    public WmEvent setServiceName(Object value) {
        return put("serviceName", value);
    }
    public WmEvent setSource(Object value) {
        return put("source", value);
    }
    public WmEvent setSourceName(Object value) {
        return put("sourceName", value);
    }
    /**
     * targetUserName has no twin; it writes only "targetUserName".
     */
    public WmEvent setTargetUserName(Object value) {
        return put("targetUserName", value);
    }
    public WmEvent setTitle(Object value) {
        return put("title", value);
    }
    public WmEvent setToTab(Object value) {
        return put("toTab", value);
    }
    /**
     * setTopPosition and topPosition share a key, so the later call decides the value.
     */
    public WmEvent setTopPosition(Object value) {
        return put("topPosition", value);
    }
    public WmEvent setUrl(Object value) {
        return put("url", value);
    }
    public WmEvent toChannel(Object value) {
        return put("toChannel", value);
    }
    public WmEvent topPosition(Object value) {
        return put("topPosition", value);
    }
    /**
     * url shares its key with setUrl.
     */
    public WmEvent url(Object value) {
        return put("url", value);
    }

    @Override
    public String toString() {
        // Prints only the map. Example: pageName "Home" set before url "u" gives {pageName=Home,
        // url=u}, and an event with nothing set gives {}.
        return fields.toString();
    }
}
