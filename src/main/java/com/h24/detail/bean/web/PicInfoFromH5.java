/*
 * Serializable bean for the image-upload request fields that come from the web page. It has plain
 * getters and setters, plus two source-only constant sets that list the string values intended for
 * dataType and sizeType.
 */
package com.h24.detail.bean.web;

import androidx.annotation.StringDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 与H5交互 上传图片 的图片信息
 *
 */
public class PicInfoFromH5 implements Serializable {
    private int count;
    private String dataType;
    private String id;
    private int size;
    private String sizeType;
    private String sourceType;

    public int getCount() {
        return count;
    }

    public String getDataType() {
        return dataType;
    }

    public String getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public String getSizeType() {
        return sizeType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    /**
     * This sets sourceType, although the setter is spelled setSrouceType.
     */
    public void setSrouceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * StringDef with SOURCE retention is only a lint check where the annotation is applied. At
     * runtime dataType is a plain String and may hold any value, including one set by
     * deserialization.
     */
    @StringDef({DataTypes.ADDR, DataTypes.BASE64_DATA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataTypes{
        String ADDR = "addr";
        String BASE64_DATA = "base64data";
    }

    /**
     * Like DataTypes, this only lets lint check sizeType arguments; it does not restrict the
     * field's runtime value.
     */
    @StringDef({SizeTypes.ORIGINAL, SizeTypes.COMPRESSED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeTypes{
        String ORIGINAL = "original";
        String COMPRESSED = "compressed";
    }
}
