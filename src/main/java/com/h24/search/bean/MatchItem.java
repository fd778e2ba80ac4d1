package com.h24.search.bean;

import java.util.List;

/**
 * A suggestion row: its text and the typed words to highlight in it.
 */
public interface MatchItem {

    String getText();

    List<String> getKeywords();
}
