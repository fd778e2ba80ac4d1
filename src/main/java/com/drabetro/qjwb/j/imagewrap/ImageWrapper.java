/*
 * Wraps an img element in place inside a new div with the box class, then appends a div with the
 * mask class after the image. When slideShow is set, the mask div gets an onClick that calls
 * imageBrowse with the given index, so index 3 gives imageBrowse(3).
 */
package com.drabetro.qjwb.j.imagewrap;

import org.jsoup.nodes.Element;

public class ImageWrapper {


    /**
     * 分别将img节点用div包裹节点,添加遮罩层,点击时就跳转到新页面
     *
     * @param noScripImg 图片节点
     * @param slideShow  是否给予图集点击事件
     * @param imgIndex   图集点击时的角标
     */
    public static void wrapImage(Element noScripImg, boolean slideShow, int imgIndex) {
        Element imageRoot = new Element("div");
        imageRoot.attr("class", ImageClassNames.BOX_CLASS);

        // replaceWith first puts the new div at the image's position, and appending the image
        // afterwards moves it inside; reversing these steps would detach the div.
        noScripImg.replaceWith(imageRoot);
        imageRoot.appendChild(noScripImg);

        Element shadeView = new Element("div");
        //图集点击
        if (slideShow) {
            shadeView.attr("onClick", "imageBrowse(" + imgIndex + ")");
        }
        shadeView.attr("class", ImageClassNames.MASK_CLASS);
        imageRoot.appendChild(shadeView);
    }

    protected static final class ImageClassNames {
        /**
         * 外部容器
         */
        public static final String BOX_CLASS = "h24_imgBox";
        /**
         * 遮罩层
         */
        public static final String MASK_CLASS = "h24_imgMask";

    }
}
