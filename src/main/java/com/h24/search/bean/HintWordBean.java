/*
 * A single hint word with a title, a fallback list title and the keywords to highlight, exposed
 * through HintItem for display.
 */
package com.h24.search.bean;

import java.io.Serializable;
import java.util.List;

public class HintWordBean implements Serializable, HintItem {

    /**
     * 关键词
     */
    private List<String> keywords;
    /**
     * 标题
     */
    private String listTitle;

    private String title;

    @Override
    public List<String> getKeywords() {
        return keywords;
    }

    public String getListTitle() {
        return listTitle;
    }

    /**
     * Returns title whenever it is non-null, even if empty, and falls back to listTitle otherwise.
     * The result is null only when both are null.
     */
    @Override
    public String getText() {
        if (title != null) {
            return title;
        } else {
            return listTitle;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
