/*
 * Static helpers that prune an article list in place, dropping each article whose id matches an
 * entry in a second list of articles or focus-image items. They all share one shape: return early
 * if either list is empty, walk the articles with an Iterator so removal during the walk is legal,
 * and scan the exclusion list until the first match. Two variants also keep a pair of index and
 * timestamp lists aligned with the removals. The cost is articles × exclusions comparisons, and
 * the exclusion list itself is never modified.
 */
package com.h24.news.util;

import com.drabetro.qjwb.utils.ListUtils;
import com.h24.common.bean.ArticleItemBean;
import com.miravik.zj24h.domain.find.FocusImageBean;

import java.util.Iterator;
import java.util.List;

public class ArticleListFilter {


    /**
     * 剔除列表中在焦点图列表中的文章
     *
     * @param articleItemBeans 文章列表
     * @param focusImageBeans  焦点图列表
     */
    public static void removeArticlesInFocus(List<ArticleItemBean> articleItemBeans,
                                             List<FocusImageBean> focusImageBeans) {
        // Either list empty means there is nothing to match, so the article list is left
        // untouched.
        if (ListUtils.isEmpty(articleItemBeans)) {
            return;
        }
        if (ListUtils.isEmpty(focusImageBeans)) {
            return;
        }
        // Iterator.remove is what lets items be dropped mid-loop; removing through the list itself
        // here would throw ConcurrentModificationException on the next call to next().
        Iterator<ArticleItemBean> iterator = articleItemBeans.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            for (FocusImageBean imageBean : focusImageBeans) {
                // Matches on the focus item's own id; break stops at the first hit, so duplicate
                // focus entries don't matter, while every article sharing a matched id is removed.
                if (item.getId() == imageBean.getId()) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * 删除列表内符合条件的item(嵌套循环，需优化时间复杂度)
     *
     * @param articleItemBeans      原始文章列表
     * @param originArticleListBean 需要剔除的文章列表
     */
    public static void removeArticlesInList(List<ArticleItemBean> articleItemBeans,
                                            List<ArticleItemBean> originArticleListBean) {
        if (ListUtils.isEmpty(articleItemBeans)) {
            return;
        }
        if (ListUtils.isEmpty(originArticleListBean)) {
            return;
        }
        // Same filtering as removeArticlesInFocus but against article ids, e.g. articles [1,2,3]
        // minus [2,5] leaves [1,3].
        Iterator<ArticleItemBean> iterator = articleItemBeans.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            for (ArticleItemBean bean : originArticleListBean) {
                if (item.getId() == bean.getId()) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * 删除列表内符合条件的item
     *
     * @param articleItemBeans      原始文章列表
     * @param originArticleListBean 需要剔除的文章列表
     */
    public static void removeArticlesFoundInList(List<ArticleItemBean> articleItemBeans,
                                                 List<ArticleItemBean> originArticleListBean) {
        if (ListUtils.isEmpty(articleItemBeans)) {
            return;
        }
        if (ListUtils.isEmpty(originArticleListBean)) {
            return;
        }
        Iterator<ArticleItemBean> iterator = articleItemBeans.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            // Index-based scan; the behaviour matches removeArticlesInList.
            for (int index = 0; index < originArticleListBean.size(); index++) {
                if (item.getId() == originArticleListBean.get(index).getId()) {
                    iterator.remove();
                    break;
                }
            }
        }

    }

    /**
     * 删除列表内符合条件的item，同时更新下标列表与时间戳列表
     *
     * @param checkedList      原始文章列表
     * @param indexes          下标示例列表
     * @param timeStamps       时间戳列表
     * @param originCheckedArr 需要剔除的文章列表
     */
    public static void removeArticlesWithIndexes(List<ArticleItemBean> checkedList,
                                                 List<ArticleItemBean> originCheckedArr,
                                                 List<Integer> indexes,
                                                 List<Long> timeStamps) {
        if (ListUtils.isEmpty(checkedList)) {
            return;
        }
        if (ListUtils.isEmpty(originCheckedArr)) {
            return;
        }

        Iterator<ArticleItemBean> iterator = checkedList.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            for (int index = 0; index < originCheckedArr.size(); index++) {
                if (item.getId() == originCheckedArr.get(index).getId()) {
                    // indexes is searched by value for the article id, and since next is an int,
                    // remove(int) then drops that position from both indexes and timeStamps,
                    // keeping the two lists aligned entry for entry. For example, indexes [7,9]
                    // with timeStamps [t7,t9] and a removed article 9 leaves [7] and [t7].
                    // timeStamps must be at least as long as indexes or the second remove throws.
                    int next = indexes.indexOf(item.getId());
                    // An id absent from indexes leaves both side lists alone, but the article
                    // itself is still removed.
                    if (next >= 0) {
                        indexes.remove(next);
                        timeStamps.remove(next);
                    }
                    iterator.remove();
                    break;
                }
            }
        }

    }

    /**
     * 删除列表内与焦点图关联的文章
     *
     * @param articleItemBeans      原始文章列表
     * @param originArticleListBean 需要剔除的文章列表
     */
    public static void removeArticlesRelatedToFocus(List<ArticleItemBean> articleItemBeans,
                                                    List<FocusImageBean> originArticleListBean) {
        if (ListUtils.isEmpty(articleItemBeans)) {
            return;
        }
        if (ListUtils.isEmpty(originArticleListBean)) {
            return;
        }
        Iterator<ArticleItemBean> iterator = articleItemBeans.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            for (int index = 0; index < originArticleListBean.size(); index++) {
                FocusImageBean focusImageBean = originArticleListBean.get(index);
                // Only focus items with relevance type 2 take part, and the type test runs first,
                // so Integer.valueOf parses relevance values only for those items. A non-numeric
                // or null value there throws NumberFormatException out of the method, and articles
                // already removed stay removed.
                if (2 == focusImageBean.getRelevanceType()
                        && item.getId() == Integer.valueOf(focusImageBean.getRelevanceValue())) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * 删除列表内与焦点图关联的文章，同时更新下标列表与时间戳列表
     *
     * @param checkedList         原始文章列表
     * @param focusImageBeans     焦点图列表
     * @param indexes             下标示例列表
     * @param updateOriginIndexes 时间戳列表
     */
    public static void removeRelatedArticlesWithIndexes(List<ArticleItemBean> checkedList,
                                                        List<FocusImageBean> focusImageBeans,
                                                        List<Integer> indexes,
                                                        List<Long> updateOriginIndexes) {
        if (ListUtils.isEmpty(checkedList)) {
            return;
        }
        if (ListUtils.isEmpty(focusImageBeans)) {
            return;
        }

        Iterator<ArticleItemBean> iterator = checkedList.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            for (int index = 0; index < focusImageBeans.size(); index++) {
                FocusImageBean focusImageBean = focusImageBeans.get(index);
                if (2 == focusImageBean.getRelevanceType()
                        && item.getId() == Integer.valueOf(focusImageBean.getRelevanceValue())) {
                    // Same paired removal as removeArticlesWithIndexes; updateOriginIndexes is the
                    // parallel list here and must be at least as long as indexes.
                    int next = indexes.indexOf(item.getId());
                    if (next >= 0) {
                        indexes.remove(next);
                        updateOriginIndexes.remove(next);
                    }
                    iterator.remove();
                    break;
                }
            }
        }

    }

    /**
     * 删除列表内符合条件的item(嵌套循环，需优化时间复杂度)
     *
     * @param articleItemBeans      原始文章列表
     * @param originArticleListBean 需要剔除的文章列表
     */
    public static void removeArticlesFoundInListEach(List<ArticleItemBean> articleItemBeans,
                                                     List<ArticleItemBean> originArticleListBean) {
        if (ListUtils.isEmpty(articleItemBeans)) {
            return;
        }
        if (ListUtils.isEmpty(originArticleListBean)) {
            return;
        }
        Iterator<ArticleItemBean> iterator = articleItemBeans.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            // Same filtering as removeArticlesFoundInList.
            for (int index = 0; index < originArticleListBean.size(); index++) {
                if (item.getId() == originArticleListBean.get(index).getId()) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * 剔除列表中在焦点图列表中的文章
     *
     * @param articleItemBeans 文章列表
     * @param focusImageBeans  焦点图列表
     */
    public static void removeArticlesInFocusList(List<ArticleItemBean> articleItemBeans,
                                                 List<FocusImageBean> focusImageBeans) {
        if (ListUtils.isEmpty(articleItemBeans)) {
            return;
        }
        if (ListUtils.isEmpty(focusImageBeans)) {
            return;
        }
        Iterator<ArticleItemBean> iterator = articleItemBeans.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            // Same filtering as removeArticlesInFocus, matching on the focus item's own id rather
            // than its relevance value.
            for (FocusImageBean imageBean : focusImageBeans) {
                if (item.getId() == imageBean.getId()) {
                    iterator.remove();
                    break;
                }
            }
        }
    }


}
