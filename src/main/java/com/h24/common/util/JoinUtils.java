package com.h24.common.util;

import com.h24.common.bean.ArticleItemBean;

import java.util.List;

/**
 * 拼接统计用的 id 串
 */
public final class JoinUtils {

    private JoinUtils() {
    }

    /**
     * Joins the items with the separator: an article gives its id, anything else its text; null
     * items are skipped. A null or empty list gives "".
     */
    public static String join(String separator, List<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items == null) {
            return "";
        }
        for (Object item : items) {
            if (item == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item instanceof ArticleItemBean ? String.valueOf(((ArticleItemBean) item).getId()) : item);
        }
        return sb.toString();
    }
}
