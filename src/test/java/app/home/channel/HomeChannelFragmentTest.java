package app.home.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.drabetro.qjwb.StartTest;
import com.drabetro.qjwb.start.Screens;
import com.h24.detail.activity.DetailArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news tab: the channels and their feeds come from the server; a tab shows its channel's list, and an article
 * there opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class HomeChannelFragmentTest {

    @Test
    public void anArticleOfAChannelOpensItsDetail() throws Exception {
        StartTest.startMain();
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 30000));
        // the hot channel's own list: a tap on its tab (the tab's view clicks itself, with no listener)
        ((View) Screens.find("热点").getParent()).performClick();
        View hot = Screens.await("老旧小区加装电梯进展顺利", 30000);
        assertNotNull(Screens.tree(), hot);
        Screens.click(hot);
        Intent detail = Screens.started(DetailArticleActivity.class);
        assertNotNull(detail);
        assertEquals(1016, detail.getIntExtra("article_id", -1));
    }
}
