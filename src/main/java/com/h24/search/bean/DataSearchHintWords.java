/*
 * Response data holding article hint words. Each HintWord is a serializable MatchItem whose
 * display text is its list title and whose keywords are the terms to highlight, so the list can
 * feed the match adapter directly.
 */
package com.h24.search.bean;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * 智能匹配 数据类
 */

public class DataSearchHintWords extends BaseInnerData {
    private List<HintWord> articleList;

    public List<HintWord> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<HintWord> articleList) {
        this.articleList = articleList;
    }

    public static class HintWord implements Serializable, MatchItem {
        private List<String> keywords;
        private String listTitle;

        @Override
        public List<String> getKeywords() {
            return keywords;
        }

        public String getListTitle() {
            return listTitle;
        }

        /**
         * Returns the same value as getListTitle, so setting the title also changes the text shown
         * in a match row.
         */
        @Override
        public String getText() {
            return listTitle;
        }

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public void setListTitle(String listTitle) {
            this.listTitle = listTitle;
        }
    }
}
