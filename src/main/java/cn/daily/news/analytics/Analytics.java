/*
 * Gathers statistics fields in a builder and forwards finished events and account events to the TA
 * listener, but only while AnalyticsManager reports analytics as enabled. create returns an
 * AnalyticsBuilder, and all of its setters funnel into put, with several alias setters writing the
 * same key. build wraps the builder in an Analytics that records a start time. Sending merges the
 * builder's fields with the page and event code, and duration events also get the elapsed time.
 */
package cn.daily.news.analytics;

import android.content.Context;
import android.os.SystemClock;

import com.calbedor.ta.TA;
import com.calbedor.ta.entity.TRSAccountEventType;
import com.calbedor.ta.entity.TRSAccountInfo;
import com.calbedor.ta.proguard.Keys;

import java.util.HashMap;
import java.util.Map;

/**
 * One statistics event. AnalyticsBuilder collects its fields; send hands it to the TA statistics
 * SDK. A duration event is built when the page shows and ended with sendWithDuration when it
 * hides: the time in between goes along as se_dur, and fields set on the builder after build still
 * go with it.
 */
public class Analytics {
    /**
     * Held by reference, not copied, so each send reads the builder's map and codes as they are at
     * that moment.
     */
    private final AnalyticsBuilder builder;
    /**
     * elapsedRealtime counts milliseconds since boot, including deep sleep, so the measured span
     * is not shifted by wall-clock changes.
     */
    private final long startTime;

    /**
     * Private, so build is the only way to make an instance.
     */
    private Analytics(AnalyticsBuilder builder) {
        this.builder = builder;
        this.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * @param eventCode event code, e.g. "3066"
     * @param pageType  the page the event happens on, e.g. "首页"
     * @param duration  whether the event measures how long a page stays
     */
    public static AnalyticsBuilder create(Context context, String eventCode, String pageType, boolean duration) {
        // Nothing is sent here; an event leaves only after build and then send or
        // sendWithDuration.
        return new AnalyticsBuilder(context, eventCode, pageType, duration);
    }

    /**
     * login, logout and register differ only in the TRSAccountEventType they pass to accountEvent.
     */
    public static void login(String userId, String userName) {
        accountEvent(TRSAccountEventType.LOGIN, userId, userName);
    }

    public static void logout(String userId, String userName) {
        accountEvent(TRSAccountEventType.LOGOUT, userId, userName);
    }

    public static void register(String userId, String userName) {
        accountEvent(TRSAccountEventType.REGISTER, userId, userName);
    }

    private static void accountEvent(TRSAccountEventType type, String userId, String userName) {
        // When analytics is off, no TRSAccountInfo is built and nothing reaches the TA listener.
        if (AnalyticsManager.isEnabled()) {
            TA.getListener().onAccountEvent(type, new TRSAccountInfo(userId, userName));
        }
    }

    /**
     * The fields as they stand now, with the page and the event code.
     */
    Map<String, Object> params() {
        // Copies the map so that the page and code keys added below never enter the builder. They
        // are put last, so they overwrite any field put under the same key.
        Map<String, Object> params = new HashMap<>(builder.params);
        params.put(Keys.SE_PAGE_TYPE, builder.pageType);
        params.put(Keys.SE_CODE, builder.eventCode);
        return params;
    }

    public void send() {
        // A builder created with duration true turns a plain send into a duration send, so it also
        // gets the elapsed time and any duration code.
        if (builder.duration) {
            sendWithDuration();
            return;
        }
        // A plain event goes out under its own event code.
        dispatch(builder.eventCode, params());
    }

    /**
     * Sends the event with the time since build. A duration code set on the builder (e.g. "A0010",
     * the page-view event) is the code it goes under; the event code stays in se_code.
     */
    public void sendWithDuration() {
        Map<String, Object> params = params();
        // For example, built at elapsedRealtime 10000 and sent at 13500, the event carries 3500.
        // Calling this twice sends two events, each timed from the same build.
        params.put(Keys.SE_DURATION, SystemClock.elapsedRealtime() - startTime);
        // With no duration code set, the event goes out under the event code.
        dispatch(builder.durationEventCode != null ? builder.durationEventCode : builder.eventCode, params);
    }

    private static void dispatch(String code, Map<String, Object> params) {
        // Checked on every dispatch, so switching analytics off also stops events that were built
        // earlier.
        if (AnalyticsManager.isEnabled()) {
            TA.getListener().onEvent(code, params);
        }
    }

    /**
     * The code, page and duration flag are fixed at create. Alongside them sit a mutable field map
     * and an optional duration code.
     */
    public static class AnalyticsBuilder {
        final String eventCode;
        final String pageType;
        final boolean duration;
        /**
         * Values are stored as Object, so a setter given a Long or Integer keeps that type in the
         * event.
         */
        final Map<String, Object> params = new HashMap<>();
        /**
         * Stays null until setDurationEventCode is called.
         */
        String durationEventCode;

        AnalyticsBuilder(Context context, String eventCode, String pageType, boolean duration) {
            this.eventCode = eventCode;
            this.pageType = pageType;
            this.duration = duration;
        }

        public Analytics build() {
            // Each call makes a new Analytics with its own start time but the same builder, so
            // every event built from one builder sees later field changes.
            return new Analytics(this);
        }

        /**
         * A null value removes the field.
         */
        public AnalyticsBuilder put(String key, Object value) {
            // A setter called with null clears an earlier value. For example, setColumnId(5) and
            // then setColumnId(null) sends no class id at all.
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
            return this;
        }

        public AnalyticsBuilder setDurationEventCode(String code) {
            // Read only by sendWithDuration, which send also reaches when the builder was created
            // with duration true.
            durationEventCode = code;
            return this;
        }

        /**
         * setEventName, eventName and name all write the same key, and the last call wins.
         */
        public AnalyticsBuilder setEventName(String value) {
            return put(Keys.SE_NAME, value);
        }

        public AnalyticsBuilder eventName(String value) {
            return put(Keys.SE_NAME, value);
        }

        public AnalyticsBuilder name(String value) {
            return put(Keys.SE_NAME, value);
        }

        /**
         * actionName and setActionName are aliases for one key.
         */
        public AnalyticsBuilder actionName(String value) {
            return put(Keys.SE_ACTION, value);
        }

        public AnalyticsBuilder setActionName(String value) {
            return put(Keys.SE_ACTION, value);
        }

        public AnalyticsBuilder setEventDetail(String value) {
            return put("se_eventDetail", value);
        }

        public AnalyticsBuilder setEventCategory(String value) {
            return put("se_eventCategory", value);
        }

        /**
         * setPageType writes se_pageCode. The page type given to create is a separate value, added
         * by params under Keys.SE_PAGE_TYPE.
         */
        public AnalyticsBuilder setPageType(String value) {
            return put("se_pageCode", value);
        }

        public AnalyticsBuilder setPageCode(String value) {
            return put("se_pageCode", value);
        }

        public AnalyticsBuilder pageCode(String value) {
            return put("se_pageCode", value);
        }

        /**
         * setClassId and classId write the literal se_classCode key, while setColumnId and its
         * aliases write Keys.SE_CLASS_ID.
         */
        public AnalyticsBuilder setClassId(String value) {
            return put("se_classCode", value);
        }

        public AnalyticsBuilder classId(String value) {
            return put("se_classCode", value);
        }

        /**
         * Five setters, from setObjectId to setObjectIdText, share the object id key. The Object
         * variants keep the caller's type, and the String variants store text.
         */
        public AnalyticsBuilder setObjectId(Object value) {
            return put(Keys.SE_OBJECT_ID, value);
        }

        public AnalyticsBuilder setObjectID(Object value) {
            return put(Keys.SE_OBJECT_ID, value);
        }

        public AnalyticsBuilder objectId(Object value) {
            return put(Keys.SE_OBJECT_ID, value);
        }

        public AnalyticsBuilder setObjectIDString(String value) {
            return put(Keys.SE_OBJECT_ID, value);
        }

        public AnalyticsBuilder setObjectIdText(String value) {
            return put(Keys.SE_OBJECT_ID, value);
        }

        /**
         * Writes Keys.SE_OBJECT_IDS, which is apart from the single object id above.
         */
        public AnalyticsBuilder setObjectIds(String value) {
            return put(Keys.SE_OBJECT_IDS, value);
        }

        public AnalyticsBuilder setMetaDataId(Object value) {
            return put("se_metaDataId", value);
        }

        /**
         * Four setters, from setArticleId to setArticleIdText, share the self object id key, and
         * whichever runs last decides the value.
         */
        public AnalyticsBuilder setArticleId(Object value) {
            return put(Keys.SE_SELF_OBJECT_ID, value);
        }

        public AnalyticsBuilder setContentId(Object value) {
            return put(Keys.SE_SELF_OBJECT_ID, value);
        }

        public AnalyticsBuilder setObjectUniqueId(Object value) {
            return put(Keys.SE_SELF_OBJECT_ID, value);
        }

        public AnalyticsBuilder setArticleIdText(String value) {
            return put(Keys.SE_SELF_OBJECT_ID, value);
        }

        /**
         * Five aliases, from setObjectName to setContentTitle, share the short name key.
         */
        public AnalyticsBuilder setObjectName(String value) {
            return put(Keys.SE_OBJECT_SHORT_NAME, value);
        }

        public AnalyticsBuilder objectName(String value) {
            return put(Keys.SE_OBJECT_SHORT_NAME, value);
        }

        public AnalyticsBuilder setTitle(String value) {
            return put(Keys.SE_OBJECT_SHORT_NAME, value);
        }

        public AnalyticsBuilder setArticleTitle(String value) {
            return put(Keys.SE_OBJECT_SHORT_NAME, value);
        }

        public AnalyticsBuilder setContentTitle(String value) {
            return put(Keys.SE_OBJECT_SHORT_NAME, value);
        }

        /**
         * setObjectType, objectType, setCategoryCode and setCode all write the object type key, so
         * setCode never changes the event code given to create.
         */
        public AnalyticsBuilder setObjectType(String value) {
            return put(Keys.SE_OBJECT_TYPE, value);
        }

        public AnalyticsBuilder objectType(String value) {
            return put(Keys.SE_OBJECT_TYPE, value);
        }

        public AnalyticsBuilder setCategoryCode(String value) {
            return put(Keys.SE_OBJECT_TYPE, value);
        }

        public AnalyticsBuilder setCode(String value) {
            return put(Keys.SE_OBJECT_TYPE, value);
        }

        /**
         * Eight setters, from setColumnId to setColumnIdText, write the class id key, so a column
         * id and a group id set on one event overwrite each other.
         */
        public AnalyticsBuilder setColumnId(Object value) {
            return put(Keys.SE_CLASS_ID, value);
        }

        public AnalyticsBuilder setColumnID(Object value) {
            return put(Keys.SE_CLASS_ID, value);
        }

        public AnalyticsBuilder setClassifyID(Object value) {
            return put(Keys.SE_CLASS_ID, value);
        }

        public AnalyticsBuilder setClassifyId(Object value) {
            return put(Keys.SE_CLASS_ID, value);
        }

        public AnalyticsBuilder setGroupId(Object value) {
            return put(Keys.SE_CLASS_ID, value);
        }

        public AnalyticsBuilder groupId(Object value) {
            return put(Keys.SE_CLASS_ID, value);
        }

        public AnalyticsBuilder setForumGroupId(Object value) {
            return put(Keys.SE_CLASS_ID, value);
        }

        public AnalyticsBuilder setColumnIdText(String value) {
            return put(Keys.SE_CLASS_ID, value);
        }

        /**
         * Six aliases, from setColumnName to setForumGroupName, share the class short name key.
         */
        public AnalyticsBuilder setColumnName(String value) {
            return put(Keys.SE_CLASS_SHORT_NAME, value);
        }

        public AnalyticsBuilder setClassName(String value) {
            return put(Keys.SE_CLASS_SHORT_NAME, value);
        }

        public AnalyticsBuilder setClassifyName(String value) {
            return put(Keys.SE_CLASS_SHORT_NAME, value);
        }

        public AnalyticsBuilder setGroupName(String value) {
            return put(Keys.SE_CLASS_SHORT_NAME, value);
        }

        public AnalyticsBuilder groupName(String value) {
            return put(Keys.SE_CLASS_SHORT_NAME, value);
        }

        public AnalyticsBuilder setForumGroupName(String value) {
            return put(Keys.SE_CLASS_SHORT_NAME, value);
        }

        /**
         * se_forumId is its own key, not the class id that setForumGroupId writes.
         */
        public AnalyticsBuilder setForumId(Object value) {
            return put("se_forumId", value);
        }

        /**
         * setUrl, url, setLinkUrl and linkUrl all write Keys.SE_ILURL.
         */
        public AnalyticsBuilder setUrl(String value) {
            return put(Keys.SE_ILURL, value);
        }

        public AnalyticsBuilder url(String value) {
            return put(Keys.SE_ILURL, value);
        }

        public AnalyticsBuilder setLinkUrl(String value) {
            return put(Keys.SE_ILURL, value);
        }

        public AnalyticsBuilder linkUrl(String value) {
            return put(Keys.SE_ILURL, value);
        }

        /**
         * The search word, history word and hot word each go under their own key.
         */
        public AnalyticsBuilder setSearchWord(String value) {
            return put(Keys.SE_SEARCH_WORD, value);
        }

        public AnalyticsBuilder setHistoryWord(String value) {
            return put("se_historyWord", value);
        }

        public AnalyticsBuilder setHotWord(String value) {
            return put("se_hotWord", value);
        }

        /**
         * setAuthorId and setReporterId share se_authorId.
         */
        public AnalyticsBuilder setAuthorId(Object value) {
            return put("se_authorId", value);
        }

        public AnalyticsBuilder setReporterId(Object value) {
            return put("se_authorId", value);
        }

        /**
         * setAuthorName and setReporterName share se_authorName.
         */
        public AnalyticsBuilder setAuthorName(String value) {
            return put("se_authorName", value);
        }

        public AnalyticsBuilder setReporterName(String value) {
            return put("se_authorName", value);
        }

        public AnalyticsBuilder setChannelId(Object value) {
            return put("se_channelId", value);
        }

        public AnalyticsBuilder setChannelName(String value) {
            return put("se_channelName", value);
        }

        /**
         * setCreatorID and setOwnerUserId share se_creatorId.
         */
        public AnalyticsBuilder setCreatorID(Object value) {
            return put("se_creatorId", value);
        }

        public AnalyticsBuilder setOwnerUserId(Object value) {
            return put("se_creatorId", value);
        }

        /**
         * setCreatorName and setOwnerUserName share se_creatorName.
         */
        public AnalyticsBuilder setCreatorName(String value) {
            return put("se_creatorName", value);
        }

        public AnalyticsBuilder setOwnerUserName(String value) {
            return put("se_creatorName", value);
        }

        /**
         * The target user keys are apart from se_targetId, which setTargetId writes.
         */
        public AnalyticsBuilder setTargetUserId(Object value) {
            return put("se_targetUserId", value);
        }

        public AnalyticsBuilder setTargetUserName(String value) {
            return put("se_targetUserName", value);
        }

        /**
         * se_userId and se_userName are separate from the creator and target user keys above.
         */
        public AnalyticsBuilder setUserId(Object value) {
            return put("se_userId", value);
        }

        public AnalyticsBuilder setUserName(String value) {
            return put("se_userName", value);
        }

        public AnalyticsBuilder setCommentObjectType(String value) {
            return put("se_commentObjectType", value);
        }

        public AnalyticsBuilder setPraiseObjectType(String value) {
            return put("se_praiseObjectType", value);
        }

        /**
         * setFromName and setSourceTag share se_fromName.
         */
        public AnalyticsBuilder setFromName(String value) {
            return put("se_fromName", value);
        }

        public AnalyticsBuilder setSourceTag(String value) {
            return put("se_fromName", value);
        }

        /**
         * setToName and setTargetName share se_toName.
         */
        public AnalyticsBuilder setToName(String value) {
            return put("se_toName", value);
        }

        public AnalyticsBuilder setTargetName(String value) {
            return put("se_toName", value);
        }

        public AnalyticsBuilder setTargetId(Object value) {
            return put("se_targetId", value);
        }

        /**
         * The service setters take only Strings, so a numeric id must be converted by the caller.
         */
        public AnalyticsBuilder serviceId(String value) {
            return put("se_serviceId", value);
        }

        public AnalyticsBuilder serviceName(String value) {
            return put("se_serviceName", value);
        }

        public AnalyticsBuilder servicePosition(String value) {
            return put("se_servicePosition", value);
        }

        /**
         * Position and item index are separate keys and may both be sent.
         */
        public AnalyticsBuilder setPosition(Object value) {
            return put("se_position", value);
        }

        public AnalyticsBuilder setItemIndex(Object value) {
            return put("se_itemIndex", value);
        }

        public AnalyticsBuilder setItemKey(String value) {
            return put("se_itemKey", value);
        }

        /**
         * setRelatedId and setRelatedIdString share se_relatedId. The Object variant keeps the
         * caller's type.
         */
        public AnalyticsBuilder setRelatedId(Object value) {
            return put("se_relatedId", value);
        }

        public AnalyticsBuilder setRelatedIdString(String value) {
            return put("se_relatedId", value);
        }

        public AnalyticsBuilder setRelatedName(String value) {
            return put("se_relatedName", value);
        }

        public AnalyticsBuilder setRelatedValue(String value) {
            return put("se_relatedValue", value);
        }

        public AnalyticsBuilder setTabName(String value) {
            return put("se_tabName", value);
        }

        public AnalyticsBuilder setTagName(String value) {
            return put("se_tagName", value);
        }

        /**
         * se_source is apart from se_fromName, which setSourceTag writes.
         */
        public AnalyticsBuilder setSource(String value) {
            return put("se_source", value);
        }

        public AnalyticsBuilder setGiuid(String value) {
            return put("se_giuid", value);
        }

        /**
         * pushInfoId takes Object, so a numeric id keeps its type in the map.
         */
        public AnalyticsBuilder pushInfoId(Object value) {
            return put("se_pushInfoId", value);
        }

        public AnalyticsBuilder setOperationResult(String value) {
            return put("se_operationResult", value);
        }

        /**
         * Like every setter here, this returns the builder so calls can be chained before build.
         */
        public AnalyticsBuilder setPlatform(String value) {
            return put("se_platform", value);
        }
    }
}
