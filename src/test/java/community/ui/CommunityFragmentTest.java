package community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;
import com.drabetro.qjwb.start.Screens;
import com.h24.melrotix.Pages;
import com.h24.melrotix.activity.GroupMainPageActivity;
import com.h24.melrotix.post.PostActivity;
import com.h24.melrotix.post.PostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.melrotix.ui.FollowListFragment;
import app.post.PlazaFragment;

/**
 * The community tab, hosted the way MainActivity hosts its tabs: it opens on the plaza with the
 * server's banner and posts, which lead on to their pages, its group page lists the server's groups under a count of those
 * followed, and its follow page the posts of the groups followed (one followed here on its page first).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    /** The view of the community's page of that class. */
    private static View page(CommunityFragment community, Class<?> type) {
        for (Fragment page : community.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The view showing that text in the page's list, scrolled into view (posts of other tests may stand first). */
    private static View row(View page, String text) {
        RecyclerView list = page.findViewById(R.id.recycler);
        View[] found = new View[1];
        Pages.until(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                list.scrollToPosition(i);
                Screens.idle(50);
                found[0] = Pages.find(list, text);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void plazaAndGroupsShowTheServersData() throws Exception {
        // a group followed on its page, as a user would
        Activity group = Screens.start(GroupMainPageActivity.newIntent("904"));
        assertNotNull(Pages.await(group, "分享好吃的小店"));
        TextView attention = group.findViewById(R.id.tv_attention);
        assertTrue(Pages.until(() -> "关注".contentEquals(attention.getText())));
        attention.performClick();
        assertTrue(Pages.until(() -> "已关注".contentEquals(attention.getText())));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommunityFragment community = new CommunityFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, community, "4").commitNow();

        assertNotNull(Screens.await("城区新增十条公交线路", 10000));
        View plaza = page(community, PlazaFragment.class);
        assertNotNull(row(plaza, "小区门口的路灯坏了好几天"));

        // A post leads to its page, its group's name to the group, the posting button to posting.
        View row = (View) row(plaza, "新公交线路哪条最方便？").getParent();
        row.performClick();
        assertEquals(PostDetailActivity.class.getName(), nextStarted());
        row.findViewById(R.id.tv_group_name).performClick();
        assertEquals(GroupMainPageActivity.class.getName(), nextStarted());
        Screens.find("iv_posting").performClick();
        assertEquals(PostActivity.class.getName(), nextStarted());

        ViewPager pager = (ViewPager) Screens.find("view_pager");
        pager.setCurrentItem(2);
        assertNotNull(Screens.await("全部群组", 10000));
        assertNotNull(Screens.await("公交、地铁、停车都在这里", 10000));
        // its header counts the groups followed that it shows
        View groups = Pages.find(activity.getWindow().getDecorView(), "我关注的群");
        assertNotNull(groups);
        TextView count = ((View) groups.getParent()).findViewById(R.id.tv_count);
        assertNotEquals("0个", count.getText().toString());

        // The follow tab lists the posts of the groups followed, and not those of the others.
        pager.setCurrentItem(0);
        View followPage = page(community, FollowListFragment.class);
        assertTrue(Pages.until(() -> Pages.find(followPage, "老街新开了一家面馆") != null));
        assertNull(Pages.find(followPage, "孩子暑假有什么好去处"));

        // Back from a post made, the tab shows the plaza.
        community.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(1, pager.getCurrentItem());
    }

    /** A host as MainActivity is: it hears the scroll states of the community's lists. */
    public static class Host extends AppCompatActivity implements RecyclerItemListener {
        final List<Integer> states = new ArrayList<>();

        @Override
        public void onItemClick(RecyclerView recyclerView, int position) {
            states.add(position);
        }
    }

    @Test
    public void aPageShownAgainTellsEachScrollStateOnce() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CommunityFragment community = new CommunityFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, community, "4").commitNow();
        ViewPager pager = (ViewPager) Screens.await("view_pager", 10000);
        Screens.idle(1000);
        // the follow page's view goes two pages away and is made again on coming back
        pager.setCurrentItem(2);
        Screens.idle(500);
        pager.setCurrentItem(0);
        Screens.idle(500);
        RecyclerView list = page(community, FollowListFragment.class).findViewById(R.id.recycler);
        host.states.clear();
        list.smoothScrollBy(0, 100);
        assertEquals(host.states.toString(), 1, host.states.size());
    }
}
