/*
 * Collects event fields through chained setters and turns them into a TRSOperationInfo in build.
 * Each setter stores one value and returns this, so calls can be chained in any order. build reads
 * whatever is set at that moment, and fields never set pass through as null, false or their
 * defaults. build does not reset the builder, so reusing one instance carries earlier values into
 * later results.
 */
package com.miravik.zj24h.domain.wm;

import com.calbedor.tasdk.entity.ObjectType;
import com.calbedor.tasdk.entity.OpenStyle;
import com.calbedor.tasdk.entity.TRSOperationInfo;

public class WmBuilder {
    /**
     * Default event code used when setEventCode is never called.
     */
    private String eventCode = "Z9999";
    private String pageType;
    private ObjectType objectType;
    private String objectID;
    private String classifyID;
    private String classifyName;
    private String eventName;
    private String eventDetail;
    private String search;
    private String number;
    private String objectName;
    private String objectIDs;
    private String sequence;
    private String percentage;
    /**
     * Named isSuccess, but its setter is setSuccess; false until set.
     */
    private boolean isSuccess;
    private String otherInfo;
    private String selfObjectID;
    private String attachObjectID;
    /**
     * Default open style that build passes on when setOpenStyle is not called; setting null
     * replaces it with null.
     */
    private OpenStyle openStyle = OpenStyle.CommonOpenStytle;

    /**
     * Passes the first five fields to the constructor, then sets them again through setters along
     * with all the rest, so the result carries every builder field as it stands at this call.
     */
    public TRSOperationInfo build() {
        TRSOperationInfo info = new TRSOperationInfo(eventCode, pageType, objectType, objectID, classifyID);
        info.setEventCode(eventCode);
        info.setPageType(pageType);
        info.setObjectType(objectType);
        info.setObjectID(objectID);
        info.setClassifyID(classifyID);
        info.setClassifyName(classifyName);
        info.setEventName(eventName);
        info.setEventDetail(eventDetail);
        info.setSearch(search);
        info.setNumber(number);
        info.setObjectName(objectName);
        info.setObjectIDs(objectIDs);
        info.setSequence(sequence);
        info.setPercentage(percentage);
        info.setSuccess(isSuccess);
        info.setOtherInfo(otherInfo);
        info.setSelfObjectID(selfObjectID);
        info.setAttachObjectID(attachObjectID);
        info.setOpenStyle(openStyle);

        return info;
    }

    public WmBuilder setAttachObjectID(String attachObjectID) {
        this.attachObjectID = attachObjectID;
        return this;
    }

    public WmBuilder setClassifyID(String classifyID) {
        this.classifyID = classifyID;
        return this;
    }

    public WmBuilder setClassifyName(String classifyName) {
        this.classifyName = classifyName;
        return this;
    }

    /**
     * Overwrites the default code; a null argument is stored as null and passed on by build.
     */
    public WmBuilder setEventCode(String eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public WmBuilder setEventDetail(String eventDetail) {
        this.eventDetail = eventDetail;
        return this;
    }

    public WmBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public WmBuilder setNumber(String number) {
        this.number = number;
        return this;
    }

    public WmBuilder setObjectID(String objectID) {
        this.objectID = objectID;
        return this;
    }

    public WmBuilder setObjectIDs(String objectIDs) {
        this.objectIDs = objectIDs;
        return this;
    }

    public WmBuilder setObjectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    public WmBuilder setObjectType(ObjectType objectType) {
        this.objectType = objectType;
        return this;
    }

    public WmBuilder setOpenStyle(OpenStyle openStyle) {
        this.openStyle = openStyle;
        return this;
    }

    /**
     * Takes ready-made text; WmOtherInfo.Builder.build returns a JSON string that fits this
     * parameter.
     */
    public WmBuilder setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
        return this;
    }

    public WmBuilder setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public WmBuilder setPercentage(String percentage) {
        this.percentage = percentage;
        return this;
    }

    public WmBuilder setSearch(String search) {
        this.search = search;
        return this;
    }

    public WmBuilder setSelfObjectID(String selfObjectID) {
        this.selfObjectID = selfObjectID;
        return this;
    }

    public WmBuilder setSequence(String sequence) {
        this.sequence = sequence;
        return this;
    }

    /**
     * Writes the isSuccess field, which build forwards through setSuccess.
     */
    public WmBuilder setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }
}
