package analytics.util;

import android.text.TextUtils;

import com.h24.detail.bean.AuthorEntity;

import java.util.List;

/**
 * Author fields of an article for statistics events: the first author, or all of them joined by
 * commas. An empty or missing list gives "".
 */
public class ArticleUtils {

    public static String getAuthorId(List<AuthorEntity> authors) {
        return authors == null || authors.isEmpty() || authors.get(0) == null
                ? "" : String.valueOf(authors.get(0).getUserId());
    }

    public static String getAuthorName(List<AuthorEntity> authors) {
        return authors == null || authors.isEmpty() || authors.get(0) == null
                ? "" : emptyIfNull(authors.get(0).getUserTruename());
    }

    public static String getAuthorIds(List<AuthorEntity> authors) {
        StringBuilder ids = new StringBuilder();
        if (authors != null) {
            for (AuthorEntity author : authors) {
                if (author != null) {
                    append(ids, String.valueOf(author.getUserId()));
                }
            }
        }
        return ids.toString();
    }

    public static String getAuthorNames(List<AuthorEntity> authors) {
        StringBuilder names = new StringBuilder();
        if (authors != null) {
            for (AuthorEntity author : authors) {
                if (author != null && !TextUtils.isEmpty(author.getUserTruename())) {
                    append(names, author.getUserTruename());
                }
            }
        }
        return names.toString();
    }

    private static void append(StringBuilder sb, String value) {
        if (sb.length() > 0) {
            sb.append(',');
        }
        sb.append(value);
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }
}
