package community.ui;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community tab, hosted as MainActivity hosts its tabs: the plaza page shows the stand-in's posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @Test
    public void plazaShowsPostsOfTheServer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CommunityFragment(), "4").commitNow();
        Screens.idle(3000);
        System.out.println(Screens.tree());
        assertNotNull(Screens.find("小区门口的路灯坏了好几天"));
    }
}
