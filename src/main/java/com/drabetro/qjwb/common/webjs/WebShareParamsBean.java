/*
 * Holds the title, summary, link to share and icon link as four strings with getters only and no
 * setters or constructor arguments; an unset field reads as null.
 */
package com.drabetro.qjwb.common.webjs;

import java.io.Serializable;

/**
 * H5 页面 zjrb_common_share 传来的分享内容
 */
public class WebShareParamsBean implements Serializable {

    private String title;
    private String summary;
    private String targetUrl;
    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
