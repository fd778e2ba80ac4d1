/*
 * Text to show for a hint, plus the keywords to highlight within it.
 */
package com.h24.search.bean;

import java.util.List;

public interface HintItem {

    List<String> getKeywords();

    String getText();
}
