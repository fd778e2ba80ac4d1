/*
 * String constants naming three pages, shared so every caller uses the same key text.
 */
package com.drabetro.qjwb.utils.cache;

public class PageKeys {

    public static final String BIND_PHONE = "bind_phone";
    public static final String CLOUD_LOGIN = "cloud_login";
    public static final String CLOUD_IMAGE_PREVIEW = "cloud_image_preview";
}
