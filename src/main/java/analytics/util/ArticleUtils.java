/*
 * Turns an article's author list into the strings that statistics events carry. The single-author
 * methods read only index 0. The plural ones walk the whole list and hand the collected values to
 * FormatUtils.joinNonEmpty with a comma separator.
 */
package analytics.util;

import com.h24.common.FormatUtils;
import com.miravik.zj24h.domain.AuthorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Author fields of an article for statistics events: the first author, or all of them joined by
 * commas. An empty or missing list gives "".
 */
public class ArticleUtils {

    public static String getAuthorId(List<AuthorEntity> authors) {
        // A null list, an empty list or a null first entry each return "" before get(0) runs, so
        // none of these cases throws.
        return authors == null || authors.isEmpty() || authors.get(0) == null
                ? "" : String.valueOf(authors.get(0).getUserId());
    }

    public static String getAuthorName(List<AuthorEntity> authors) {
        return authors == null || authors.isEmpty() || authors.get(0) == null
                ? "" : emptyIfNull(authors.get(0).getUserTruename());
    }

    public static String getAuthorIds(List<AuthorEntity> authors) {
        List<Integer> ids = new ArrayList<>();
        if (authors != null) {
            for (AuthorEntity author : authors) {
                // A null entry keeps its slot as null instead of being skipped, and joinNonEmpty
                // decides what becomes of it.
                ids.add(author == null ? null : author.getUserId());
            }
        }
        return FormatUtils.joinNonEmpty(",", ids);
    }

    public static String getAuthorNames(List<AuthorEntity> authors) {
        List<String> names = new ArrayList<>();
        if (authors != null) {
            for (AuthorEntity author : authors) {
                names.add(author == null ? null : author.getUserTruename());
            }
        }
        return FormatUtils.joinNonEmpty(",", names);
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }
}
