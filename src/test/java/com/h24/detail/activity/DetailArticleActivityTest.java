/*
 * Opens each detail screen through its own intent factory with a numeric id. Each test waits up to
 * thirty seconds for a first text from the server's answer, then checks one view or behaviour.
 * Screens starts the screens and looks views up by text or id name. Screens.tree() serves as the
 * assertion message, so a failure prints the view tree. The tests share no state; each starts its
 * own screen.
 */
package com.h24.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.h24.melrotix.Pages;

import app.detail.adapter.DraftDetailAdapter;
import app.detail.holder.ActivityHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Detail pages as ContentRouter opens them per docType: each shows its article from the server; a topic shows its
 * groups in the tag bar below its header, and a group's "more" pages on after the articles it shows. */
@RunWith(RobolectricTestRunner.class)
public class DetailArticleActivityTest {

    @Test
    public void article() throws Exception {
        Screens.start(DetailArticleActivity.newIntent(1001));
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 30000));
        assertNotNull(Screens.find("城市观察"));
    }

    @Test
    public void anArticlesWebViewRunsItsScripts() throws Exception {
        Screens.start(DetailArticleActivity.newIntent(1001));
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 30000));
        // Looked up by id name only after the content has arrived, so a shorter wait is enough.
        WebView web = (WebView) Screens.await("web_view", 3000);
        assertNotNull(Screens.tree(), web);
        // the page's script, its bridges and musicPause()/musicResume() need JavaScript
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void theShareGridOutlivesARotation() throws Exception {
        // Built through an ActivityController rather than Screens.start, so that recreate() can
        // drive the configuration-change path.
        ActivityController<DetailArticleActivity> page =
                Robolectric.buildActivity(DetailArticleActivity.class, DetailArticleActivity.newIntent(1001)).setup();
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 30000));
        Screens.click(Screens.find("nav_iv_share"));
        assertNotNull(Screens.await("分享卡片", 3000));
        // the system rebuilds the share fragment without its bean; the page stays, with no grid left open
        page.recreate();
        // Lets the recreated activity settle before the content is awaited again.
        Screens.idle(500);
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 30000));
        assertNull(Screens.tree(), Screens.find("分享卡片"));
    }

    @Test
    public void anArticleWithAudioShowsItsGuideThenGoesBack() throws Exception {
        Activity page = Screens.start(DetailArticleActivity.newIntent(1001));
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 30000));
        // the listen guide shows below the audio icon the first time; a tap on it closes it
        String guide = page.getString(R.string.news_audio_fm_guide);
        View shown = Screens.await(guide, 3000);
        assertNotNull(Screens.tree(), shown);
        Screens.touch(shown);
        assertNull(Screens.find(guide));
        Screens.touch(Screens.find("iv_back"));
        // One touch on back finishes the page once the guide is gone.
        assertTrue(Screens.tree(), page.isFinishing());
    }

    @Test
    public void anArticlesLaterSectionsLayOut() throws Exception {
        Activity page = Screens.start(DetailArticleActivity.newIntent(1001));
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 30000));
        // The detail content list, whose adapter is cast to DraftDetailAdapter below.
        RecyclerView list = page.findViewById(R.id.rv_content);
        // as the web view's load progress does on a device: body extra, comments, recommended reading, footer
        ((DraftDetailAdapter) list.getAdapter()).appendDetailSections();
        // Scrolls to the last item so that the sections appended at the end get laid out and
        // bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // the last of the three recommended articles shows too
        assertNotNull(Screens.tree(), Screens.await("新建体育公园对外开放", 3000));
    }

    @Test
    public void aVideoShowsItsTitleBesideThePlayer() throws Exception {
        Screens.start(DetailArticleActivity.newIntent(1007));
        View title = Screens.await("视频：清晨的江边步道", 30000);
        assertNotNull(Screens.tree(), title);
        // getGlobalVisibleRect returns false when no part of the view is on screen, so this checks
        // that the title is really visible, not only present in the tree.
        assertTrue(title.getGlobalVisibleRect(new Rect()));
        assertNotNull(Screens.find("video_container"));
    }

    @Test
    public void atlas() throws Exception {
        // Each detail activity has its own factory name: newIntent, createIntent or buildIntent.
        Screens.start(DetailAtlasActivity.createIntent(1003));
        assertNotNull(Screens.await("图集：老街改造完成 重现昔日风貌", 30000));
        assertNotNull(Screens.find("图1：街区改造后的新面貌（示例图片）"));
    }

    @Test
    public void topic() throws Exception {
        Screens.start(DetailTopicActivity.buildIntent(1005));
        assertNotNull(Screens.await("专题：聚焦城市更新", 30000));
        assertNotNull(Screens.await("市政府召开常务会议 部署夏季防汛工作", 3000));
    }

    @Test
    public void aTopicShowsItsGroupsInTheTagBar() throws Exception {
        Activity page = Screens.start(DetailTopicActivity.buildIntent(1005));
        assertNotNull(Screens.await("专题：聚焦城市更新", 30000));
        View bar = page.findViewById(R.id.tab_recycler);
        for (String group : new String[] {"交通出行", "民生服务"}) {
            // Pages.find searches only inside the tag bar, so matching text elsewhere on the page
            // would not count.
            View tag = Pages.find(bar, group);
            assertTrue(Screens.tree(), tag != null && tag.getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void aTopicGroupsMoreContinuesAfterItsShownArticles() throws Exception {
        Screens.start(DetailTopicActivity.buildIntent(1005));
        View more = Screens.await("ll_see_more", 30000);
        assertNotNull(Screens.tree(), more);
        // performClick calls the click listener directly, without touch dispatch.
        more.performClick();
        // the group shows two articles: the server's third and fourth follow, not its first
        assertNotNull(Screens.tree(), Screens.await("城市绿道再添新段", 30000));
        assertNull(Screens.find("全市中小学暑假时间确定"));
        // Once the next page has loaded, the more control is hidden.
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void activity() throws Exception {
        Screens.start(DetailActiveActivity.newIntent(1009));
        assertNotNull(Screens.await("夏日音乐节报名开启", 30000));
        assertNotNull(Screens.find("滨江公园"));
    }

    @Test
    public void anActivityKeepsItsHeaderKindOnceAnArticleOpens() throws Exception {
        Activity page = Screens.start(DetailActiveActivity.newIntent(1009));
        assertNotNull(Screens.await("夏日音乐节报名开启", 30000));
        // A second detail page opens on top while the activity page stays behind it.
        Screens.start(DetailArticleActivity.newIntent(1001));
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 30000));
        RecyclerView list = page.findViewById(R.id.rv_content);
        // onCreateHolder is called directly with view type 0, and nothing is bound. Opening the
        // article must not change which header holder the activity's adapter creates.
        assertTrue(((DraftDetailAdapter) list.getAdapter()).onCreateHolder(list, 0) instanceof ActivityHolder);
    }

    @Test
    public void anActivityGoesBackAtTheFirstTap() throws Exception {
        Activity page = Screens.start(DetailActiveActivity.newIntent(1009));
        assertNotNull(Screens.await("夏日音乐节报名开启", 30000));
        Screens.touch(Screens.find("iv_back"));
        // A single touch on back finishes the activity page, with no confirmation in between.
        assertTrue(Screens.tree(), page.isFinishing());
    }
}
