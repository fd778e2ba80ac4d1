/*
 * Carries one column search hit. isSubscribed is kept as an int flag where only 1 reads as
 * subscribed, and it can be changed locally through its setter.
 */
package com.h24.search.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A column found by a search; keywords are the matched words to highlight in the name.
 */
public class SearchColumnBean implements Serializable {

    private int id;
    private String name;
    private String icon;
    private String description;
    private int isSubscribed;
    private List<String> keywords;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSubscribed() {
        return isSubscribed == 1;
    }

    /**
     * Takes the raw int, so marking a column subscribed means passing 1; any other value makes
     * isSubscribed() false.
     */
    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public List<String> getKeywords() {
        return keywords;
    }
}
