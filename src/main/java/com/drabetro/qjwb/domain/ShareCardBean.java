/*
 * Read-only data for a share card: its image address, its title and the article's share address.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 文章分享卡片（/article/share/card）：卡片图片地址、标题和文章分享地址
 */
public class ShareCardBean extends BaseInnerData {
    private String imageUrl;
    private String listTitle;
    private String shareUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getListTitle() {
        return listTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
