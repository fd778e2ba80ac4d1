package community.ui;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The community tab, hosted the way MainActivity hosts its tabs: it opens on the plaza with the
 * server's banner and posts, and its group page lists the server's groups.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @Test
    public void plazaAndGroupsShowTheServersData() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CommunityFragment(), "4").commitNow();
        Screens.idle(2000);

        assertNotNull(Screens.find("城区新增十条公交线路"));
        assertNotNull(Screens.find("小区门口的路灯坏了好几天"));

        ((ViewPager) Screens.find("view_pager")).setCurrentItem(2);
        Screens.idle(1000);
        assertNotNull(Screens.find("全部群组"));
        assertNotNull(Screens.find("公交、地铁、停车都在这里"));
    }
}
