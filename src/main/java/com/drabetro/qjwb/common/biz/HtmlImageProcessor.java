/*
 * Parses the fragment with Jsoup, and for each img that has a src records the src and sets an
 * onclick that calls imageBrowse with that image's index on the object named by
 * ImageBrowseBridge.NAME. The listener gets the array before the rewritten body HTML is returned.
 * Empty input gives the listener an empty array and returns the input unchanged, or "" for null.
 */
package com.drabetro.qjwb.common.biz;

import android.text.TextUtils;

import com.drabetro.qjwb.common.webjs.ImageBrowseBridge;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 稿件正文图片处理：按出现顺序收集 &lt;img&gt; 的地址，并让每张图点击后通过
 * {@link ImageBrowseBridge} 打开图集（从被点的那张开始）
 */
public final class HtmlImageProcessor {

    private HtmlImageProcessor() {
    }

    public static String processHtml(String html, OnImageUrlsListener listener) {
        if (TextUtils.isEmpty(html)) {
            if (listener != null) {
                listener.onImageUrlsParsed(new String[0]);
            }
            return html == null ? "" : html;
        }
        Document document = Jsoup.parseBodyFragment(html);
        // Index i is both the array slot and the onclick argument, so the second matching image
        // calls imageBrowse(1) and the viewer opens at imageUrls[1].
        Elements images = document.body().select("img[src]");
        String[] imageUrls = new String[images.size()];
        for (int i = 0; i < images.size(); i++) {
            Element image = images.get(i);
            imageUrls[i] = image.attr("src");
            image.attr("onclick", "window." + ImageBrowseBridge.NAME + ".imageBrowse(" + i + ")");
        }
        if (listener != null) {
            listener.onImageUrlsParsed(imageUrls);
        }
        return document.body().html();
    }

    public interface OnImageUrlsListener {
        void onImageUrlsParsed(String[] imageUrls);
    }
}
