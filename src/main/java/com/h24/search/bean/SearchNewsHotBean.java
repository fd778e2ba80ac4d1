package com.h24.search.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * The hot search words shown before the user types.
 */
public class SearchNewsHotBean extends BaseInnerData {

    private List<String> wordsList;

    public List<String> getWordsList() {
        return wordsList;
    }
}
