package com.h24.search;

import static org.junit.Assert.assertNotNull;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search (the home header's search box): the stand-in's hot words show, and tapping one lists the matching articles. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void hotWordSearchesArticles() throws Exception {
        Screens.start(SearchActivity.newIntent(0));
        Shown.click("公交");
        assertNotNull(Shown.soon("城区新增十条公交线路 方便市民出行"));
    }
}
