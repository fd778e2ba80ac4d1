package com.h24.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.common.bean.ArticleItemBean;
import com.h24.detail.activity.DetailArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;


/** The hottest list (the home list's 24-hour flipper hands it its articles): each row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class HottestActivityTest {

    @Test
    public void aRowOpensItsArticle() throws Exception {
        ArticleItemBean item = new ArticleItemBean();
        item.setId(1004);
        item.setDocType(1);
        item.setListTitle("本市发布新一轮人才引进政策");
        ArrayList<ArticleItemBean> list = new ArrayList<>();
        list.add(item);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), HottestActivity.class).putExtra("datas", list));
        Screens.click(Screens.await("本市发布新一轮人才引进政策", 3000));
        Intent detail = Screens.started(DetailArticleActivity.class);
        assertNotNull(detail);
        assertEquals(1004, detail.getIntExtra("article_id", -1));
    }
}
