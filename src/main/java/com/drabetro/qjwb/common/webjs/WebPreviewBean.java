/*
 * Carries a list of image URLs and the index of the one to show first; only getters exist, and
 * target is 0 when unset.
 */
package com.drabetro.qjwb.common.webjs;

import java.io.Serializable;
import java.util.List;

/**
 * H5 页面 zjrb_cp_preview 传来的图片预览参数：图片列表和先显示的序号
 */
public class WebPreviewBean implements Serializable {

    private List<String> imageList;
    private int target;

    public List<String> getImageList() {
        return imageList;
    }

    public int getTarget() {
        return target;
    }
}
