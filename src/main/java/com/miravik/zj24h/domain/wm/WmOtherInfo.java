/*
 * Holds extra event details (media, location, author, subject, category and a custom object type)
 * and turns them into JSON. Callers chain Builder setters, then build copies each value into a
 * fresh WmOtherInfo and serializes it with Gson, returning the JSON text rather than the object.
 * CustomType lists fixed type strings whose getType values can be passed to setCustomObjectType.
 */
package com.miravik.zj24h.domain.wm;

import com.google.gson.Gson;

import java.io.Serializable;

public class WmOtherInfo implements Serializable{
    private String media;//媒体名称
    private String location;//记者位置
    private String author;//作者
    private String subject;//订阅名称，无则传空
    private String category;//栏目名称，无则传空
    /**
     * Plain string, so any value is accepted, not only CustomType strings.
     */
    private String customObjectType;

    public String getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    public String getCustomObjectType() {
        return customObjectType;
    }

    public String getLocation() {
        return location;
    }

    public String getMedia() {
        return media;
    }

    public String getSubject() {
        return subject;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCustomObjectType(String customObjectType) {
        this.customObjectType = customObjectType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Each constant carries a fixed string returned by getType, for use where a plain string is
     * needed, such as customObjectType.
     */
    public enum CustomType{
        AUTHOR_TYPE("AuthorType"),
        GOODS_TYPE("GoodsType"),
        SUBJECT_TYPE("SubjectType"),
        WAVE_TYPE("WaveType"),
        CATEGORY_TYPE("CategoryType");

        CustomType(String type) {
            this.type = type;
        }

        private String type;

        public String getType() {
            return type;
        }
    }
    /**
     * Mirrors the outer fields. Build does not clear them, so the same builder yields the same
     * JSON again until a setter changes a value.
     */
    public static class Builder{
        private String media;//媒体名称
        private String location;//记者位置
        private String author;//作者
        private String subject;//订阅名称，无则传空
        private String category;//栏目名称，无则传空
        private String customObjectType;

        public Builder setAuthor(String author) {
            this.author = author;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setCustomObjectType(String customObjectType) {
            this.customObjectType = customObjectType;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setMedia(String media) {
            this.media = media;
            return this;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        /**
         * Returns JSON text, not a WmOtherInfo. By default Gson omits null fields, so values never
         * set are absent from the output rather than written as null.
         */
        public String build(){
            WmOtherInfo otherInfo = new WmOtherInfo();
            otherInfo.setMedia(media);
            otherInfo.setLocation(location);
            otherInfo.setAuthor(author);
            otherInfo.setSubject(subject);
            otherInfo.setCategory(category);
            otherInfo.setCustomObjectType(customObjectType);

            // A new Gson is created on each call. JSON keys come from WmOtherInfo's field names,
            // so renaming a field changes the output keys.
            Gson gson = new Gson();
            return gson.toJson(otherInfo);
        }
    }
}
