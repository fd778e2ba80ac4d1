/*
 * Tests ArticleListFilter's de-duplication against small lists built in place. articles makes
 * beans that carry only an id, and ids reads them back, so a whole list compares with one
 * assertEquals. Each test changes the feed, and the parallel shown-id and shown-time lists where
 * given, in place, then checks which entries remain and that their order is kept.
 */
package com.h24.news.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.h24.common.bean.ArticleItemBean;
import com.miravik.zj24h.domain.find.FocusImageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The feed's de-duplication (news channels): an article already shown above (focus pictures, top articles) is
 * dropped from the list, and with it its entry in the shown ids and times. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListFilterTest {

    /**
     * Each bean gets only its id, in argument order.
     */
    private static List<ArticleItemBean> articles(int... ids) {
        List<ArticleItemBean> list = new ArrayList<>();
        for (int id : ids) {
            ArticleItemBean item = new ArticleItemBean();
            item.setId(id);
            list.add(item);
        }
        return list;
    }

    /**
     * Turns a list back into its ids in order, so contents and order compare against a plain
     * Integer list.
     */
    private static List<Integer> ids(List<ArticleItemBean> list) {
        List<Integer> ids = new ArrayList<>();
        for (ArticleItemBean item : list) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void onlyAFocusPictureOfAnArticleDropsThatArticle() {
        List<ArticleItemBean> feed = articles(1001, 1002, 1003);
        // The first picture has its own id 1003 but relevanceType 1, yet 1003 stays; the second,
        // of type 2, names 1002 in relevanceValue, and 1002 is the one dropped.
        List<FocusImageBean> focus = Arrays.asList(
                new Gson().fromJson("{\"id\":1003,\"relevanceType\":1,\"relevanceValue\":\"http://x/1003\"}", FocusImageBean.class),
                new Gson().fromJson("{\"id\":7,\"relevanceType\":2,\"relevanceValue\":\"1002\"}", FocusImageBean.class));
        ArticleListFilter.removeArticlesRelatedToFocus(feed, focus);
        assertEquals(Arrays.asList(1001, 1003), ids(feed));
    }

    @Test
    public void aDroppedArticleTakesItsShownIdAndTimeAlong() {
        List<ArticleItemBean> feed = articles(1001, 1002, 1003);
        // The two lists are parallel: position 1 holds id 1002 and time 20, so both must go
        // together for the lists to stay matched.
        List<Integer> shownIds = new ArrayList<>(Arrays.asList(1003, 1002, 1001));
        List<Long> shownTimes = new ArrayList<>(Arrays.asList(30L, 20L, 10L));
        // The article to drop is a fresh bean with id 1002, not the feed's own object, so the
        // match is by id.
        ArticleListFilter.removeArticlesWithIndexes(feed, articles(1002), shownIds, shownTimes);
        assertEquals(Arrays.asList(1001, 1003), ids(feed));
        assertEquals(Arrays.asList(1003, 1001), shownIds);
        assertEquals(Arrays.asList(30L, 10L), shownTimes);
    }

    @Test
    public void anArticleOfTwoFocusPicturesIsDroppedOnce() {
        List<ArticleItemBean> feed = articles(1001, 1002, 1003);
        // Both pictures point at 1002, yet only one entry leaves each shown list: 1003 and 1001
        // keep their times 30 and 10.
        List<FocusImageBean> focus = Arrays.asList(
                new Gson().fromJson("{\"id\":7,\"relevanceType\":2,\"relevanceValue\":\"1002\"}", FocusImageBean.class),
                new Gson().fromJson("{\"id\":8,\"relevanceType\":2,\"relevanceValue\":\"1002\"}", FocusImageBean.class));
        List<Integer> shownIds = new ArrayList<>(Arrays.asList(1003, 1002, 1001));
        List<Long> shownTimes = new ArrayList<>(Arrays.asList(30L, 20L, 10L));
        ArticleListFilter.removeRelatedArticlesWithIndexes(feed, focus, shownIds, shownTimes);
        assertEquals(Arrays.asList(1001, 1003), ids(feed));
        assertEquals(Arrays.asList(1003, 1001), shownIds);
        assertEquals(Arrays.asList(30L, 10L), shownTimes);
    }
}
