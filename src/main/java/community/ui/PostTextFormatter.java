/*
 * Turns counts from post and comment beans into display strings. Each bean method passes its
 * number, its text form and an optional suffix to formatCountLabel, and formatCount builds the
 * compact text form.
 */
package community.ui;

import com.h24.melrotix.bean.CommentBean;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.PostBean;

public final class PostTextFormatter {
    public static String formatCommentPraise(CommentBean bean) {
        return formatCountLabel(bean.getPraiseNum(), bean.getPraiseNumStr(), "");
    }

    /**
     * The count only decides whether anything is shown. Zero or less gives null, otherwise the
     * given text plus the suffix.
     */
    public static String formatCountLabel(int count, String text, String suffix) {
        if (count > 0) {
            return text + suffix;
        }
        return null;
    }

    /**
     * Below 10000 the digits are returned as they are. Above that, one truncated decimal is shown
     * before the 万 suffix. Example: 12345 gives 1, then (12345/1000)%10 = 2, so "1.2万". A zero
     * decimal is dropped, so 100000 gives "10万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        int numPoint = (count / 1000) % 10;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(count / 10000);
        if (numPoint > 0) {
            stringBuffer.append('.');
            stringBuffer.append(numPoint);
        }
        return stringBuffer.append("万").toString();
    }

    public static String formatDetailHelpPraise(DataPostDetail bean) {
        return formatCountLabel(bean.getHelpPraiseNum(), bean.getHelpPraiseNumStr(), "");
    }

    public static String formatPostHelpPraise(PostBean bean) {
        return formatCountLabel(bean.getHelpPraiseNum(), bean.getHelpPraiseNumStr(), "");
    }

    public static String formatReadCount(PostBean bean) {
        return formatCountLabel(bean.getReadNum(), bean.getReadNumStr(), "阅读");
    }

    public static String formatDetailOnlookers(DataPostDetail bean) {
        return formatCountLabel(bean.getOnlookersNum(), bean.getOnlookersNumStr(), "");
    }

    public static String formatPostFavorite(PostBean bean) {
        return formatCountLabel(bean.getOnlookersNum(), bean.getOnlookersNumStr(), "收藏");
    }
}
