package app.home.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.StartTest;
import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.url.ServerUrls;
import com.google.gson.Gson;
import com.h24.common.request.Reply;
import com.h24.detail.activity.DetailArticleActivity;
import com.h24.news.bean.NewsBean;
import com.welveria.refresh.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import app.news.list.ChannelPagerAdapter;
import app.refresh.model.RefreshMarkerViewModel;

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

    /** Shows the news tab's page at that position; its fragment. */
    private static Fragment show(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        Screens.idle(3000);
        return ((ChannelPagerAdapter) pager.getAdapter()).getPrimaryFragment();
    }

    /** The page hands a refresh answer with a pinned article and no hot list to the method that shows it. */
    private static void answerPinnedOnly(Fragment page, String method) throws Exception {
        Method show = page.getClass().getDeclaredMethod(method, NewsBean.class);
        show.setAccessible(true);
        show.invoke(page, new Gson().fromJson("{\"fixedArticleList\":[{\"id\":1099,\"docType\":1,"
                + "\"listTitle\":\"置顶：汛期出行提示\",\"fixedSortNum\":1}]}", NewsBean.class));
        assertNotNull(Screens.tree(), Screens.await("置顶：汛期出行提示", 5000));
    }

    /** After the page was let go (three channels away) and shown again, a tap on a list's refresh marker still
     * refreshes it. */
    private static void refreshesWhenShownAgain(MainActivity main, int position) {
        Fragment page = show(main, position);
        show(main, position + 3);
        assertSame(page, show(main, position));
        ViewModelProviders.of(main).get(RefreshMarkerViewModel.class).refresh();
        assertTrue(((RefreshLayout) page.getView().findViewById(R.id.refresh_layout)).isRefreshing());
    }

    @Test
    public void recommendedPullWithOnlyPinnedArticlesShowsThem() throws Exception {
        IncrementalNewsChannelFragment page = (IncrementalNewsChannelFragment) show(StartTest.startMain(), 1);
        page.onRefresh();
        Screens.idle(3000);
        answerPinnedOnly(page, "handleNewsData");
    }

    /** The recommended page's first load finds the server unreachable; a refresh then loads its first page, and
     * loading more goes on after that page's last article, not from the top again. */
    @Test
    public void recommendedLoadMoreAfterAFailedFirstLoadGoesOnAfterThePulledPage() throws Exception {
        MainActivity main = StartTest.startMain();
        IncrementalNewsChannelFragment page = new IncrementalNewsChannelFragment();
        Bundle channel = new Bundle();
        channel.putInt("channel_id", 4);
        channel.putString("channel_name", "推荐");
        page.setArguments(channel);
        System.setProperty(ServerUrls.LOCAL_SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            assertNotNull(Screens.tree(), Screens.await("加载失败，点击重试", 5000));
        } finally {
            System.setProperty(ServerUrls.LOCAL_SERVER_PROPERTY, TestApp.server().baseUrl());
        }
        // the app's refresh command (a tap on a list's refresh marker) pulls the page once it is reachable again
        ViewModelProviders.of(main).get(RefreshMarkerViewModel.class).refresh();
        // out of the view while the failed page takes its place
        RefreshLayout pull = (RefreshLayout) page.getRecyclerView().getParent();
        assertTrue(pull.isRefreshing());
        assertTrue(Screens.waitFor(() -> !pull.isRefreshing(), 10000, 100));
        Reply<NewsBean> more = new Reply<NewsBean>() {};
        page.onLoadMore(more);
        // the pulled page ends with article 1015; the next one of the channel is 1018
        assertEquals(1018, more.ok().getArticleList().get(0).getId());
    }

    @Test
    public void recommendedPageShownAgainRefreshesOnMarker() throws Exception {
        refreshesWhenShownAgain(StartTest.startMain(), 1);
    }

    @Test
    public void hotChannelAnswerWithOnlyPinnedArticlesShowsThem() throws Exception {
        answerPinnedOnly(show(StartTest.startMain(), 2), "handleNewsData");
    }

    @Test
    public void hotChannelPageShownAgainRefreshesOnMarker() throws Exception {
        refreshesWhenShownAgain(StartTest.startMain(), 2);
    }

    @Test
    public void firstChannelAnswerWithOnlyPinnedArticlesShowsThem() throws Exception {
        answerPinnedOnly(show(StartTest.startMain(), 0), "showNews");
    }
}
