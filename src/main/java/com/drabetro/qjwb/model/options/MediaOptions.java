/*
 * Holds the description and limits of a media item: names, type, paths, size and duration bounds,
 * and an enabled flag. Instances come from newBuilder, whose Builder stores each value and, in
 * build, copies all of them into a fresh MediaOptions through its chainable setters. Those setters
 * are public, so a built object can still be changed afterwards. No values are checked: unset
 * strings stay null, unset numbers stay 0, enabled stays false, and min and max values are stored
 * as given.
 */
package com.drabetro.qjwb.model.options;

public class MediaOptions {

    private String identifier;
    private String name; // 名称
    private String description; // 简介
    private String mimeType;
    private String extension; // 扩展名
    private int maxSize; // 最大尺寸
    private int minSize; // 最小尺寸
    private String path; // 路径
    private String url;
    private String thumb; // 缩略图
    private int maxDuration;// 最大时长
    private int minDuration;// 最小时长
    private boolean enabled;

    /**
     * Entry point for callers outside this package, since the constructor is not public.
     */
    public static MediaOptions.Builder newBuilder() {
        return new MediaOptions.Builder();
    }

    /**
     * Package-private; within this class, the Builder calls it in build.
     */
    MediaOptions(){
        // 使用建造者构造
    }

    /**
     * Each setter returns this so calls can be chained, and build relies on this to fill a new
     * instance.
     */
    public MediaOptions setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public int getMinSize() {
        return minSize;
    }

    public String getName() {
        return name;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getExtension() {
        return extension;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public String getPath() {
        return path;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * False unless set, because the builder's own enabled field also defaults to false.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Setters overwrite the stored value without any check; a null string is kept as null.
     */
    public MediaOptions setUrl(String url) {
        this.url = url;
        return this;
    }

    public MediaOptions setMinSize(int minSize) {
        this.minSize = minSize;
        return this;
    }
    public MediaOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
    public MediaOptions setName(String name) {
        this.name = name;
        return this;
    }

    public MediaOptions setMinDuration(int minDuration) {
        this.minDuration = minDuration;
        return this;
    }

    public MediaOptions setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public MediaOptions setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    public MediaOptions setDescription(String description) {
        this.description = description;
        return this;
    }

    public MediaOptions setThumb(String thumb) {
        this.thumb = thumb;
        return this;
    }


    public MediaOptions setExtension(String extension) {
        this.extension = extension;
        return this;
    }

    public MediaOptions setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public MediaOptions setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Mirrors every field of MediaOptions; values set here have no effect until build is called.
     */
    public static final class Builder {
        private String identifier;
        private int minSize; // 最小尺寸
        private boolean enabled;
        private int maxSize; // 最大尺寸
        private String path; // 路径
        private String url;
        private String thumb; // 缩略图
        private String name; // 名称
        private String mimeType;
        private String extension; // 扩展名
        private String description; // 简介
        private int minDuration;// 最小时长
        private int maxDuration;// 最大时长
        /**
         * Creates a new instance on each call, so one builder can produce several independent
         * objects, and later builder changes do not reach objects already built. All thirteen
         * fields are copied.
         */
        public MediaOptions build() {
            MediaOptions options = new MediaOptions();
            options.setMinSize(this.minSize);
            options.setIdentifier(this.identifier);
            options.setMaxSize(this.maxSize);
            options.setPath(this.path);
            options.setMimeType(this.mimeType);
            options.setExtension(this.extension);
            options.setMinDuration(this.minDuration);
            options.setName(this.name);
            options.setMaxDuration(this.maxDuration);
            options.setUrl(this.url);
            options.setThumb(this.thumb);
            options.setEnabled(this.enabled);
            options.setDescription(this.description);
            return options;
        }

        /**
         * Builder setters only record the value and return the builder for chaining.
         */
        public MediaOptions.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public MediaOptions.Builder setMinSize(int minSize) {
            this.minSize = minSize;
            return this;
        }

        public MediaOptions.Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
        public MediaOptions.Builder setName(String name) {
            this.name = name;
            return this;
        }

        public MediaOptions.Builder setMinDuration(int minDuration) {
            this.minDuration = minDuration;
            return this;
        }

        public MediaOptions.Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MediaOptions.Builder setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }

        public MediaOptions.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public MediaOptions.Builder setThumb(String thumb) {
            this.thumb = thumb;
            return this;
        }


        public MediaOptions.Builder setExtension(String extension) {
            this.extension = extension;
            return this;
        }

        public MediaOptions.Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public MediaOptions.Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public MediaOptions.Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }
    }
}
