/*
 * Checks that the collection list picks up an article only once it has been kept. The list is
 * opened first and must lack the title. The article's detail page is then opened and its collect
 * button tapped. A fresh start of the same list intent must then show the title.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.detail.activity.DetailArticleActivity;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My collections list the articles the user keeps: one kept on its detail page shows there, not before. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    /**
     * The absence check and the final check share this title, so both look for the same row.
     */
    private static final String TITLE = "本地企业加快数字化转型";

    @Test
    public void showsTheArticleKeptOnItsPage() throws Exception {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class);
        Activity before = Screens.start(list);
        // Gives the list time to load, so the null check below can't pass merely because the rows
        // had not arrived yet.
        Screens.idle(1500);
        assertNull(Pages.find(before, TITLE));

        Screens.start(DetailArticleActivity.newIntent(1020));
        assertNotNull(Screens.await(TITLE, 30000));
        Shown.click("nav_iv_collect");

        assertNotNull(Pages.await(Screens.start(list), TITLE));
    }
}
