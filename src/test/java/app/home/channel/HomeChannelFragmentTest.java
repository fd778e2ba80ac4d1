package app.home.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drabetro.qjwb.StartTest;
import com.drabetro.qjwb.start.Screens;
import com.h24.detail.activity.DetailArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

/** The news tab: the channels and their feeds come from the server; a tab shows its channel's list, and an article
 * there opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class HomeChannelFragmentTest {

    /** Clicks the view or the nearest parent that takes clicks (a list row around its title). */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle(500);
    }

    /** Runs a page's start call from an activity, as the program's screens do; that activity then goes to the
     * back as under the started page. The started intent of the given class. */
    public static Intent startFrom(Consumer<Activity> start, Class<?> type) {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        start.accept(host.get());
        host.pause().stop();
        return started(type);
    }

    /** The next started activity of the given class, or with no class (an implicit intent) for null, skipping
     * others the program started on the way. */
    public static Intent started(Class<?> type) {
        for (int i = 0; i < 150; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                Screens.idle(100);
            } else if (type == null ? next.getComponent() == null
                    : next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void anArticleOfAChannelOpensItsDetail() throws Exception {
        StartTest.startMain();
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 30000));
        // the hot channel's own list: a tap on its tab (the tab's view clicks itself, with no listener)
        ((View) Screens.find("热点").getParent()).performClick();
        View hot = Screens.await("老旧小区加装电梯进展顺利", 30000);
        assertNotNull(Screens.tree(), hot);
        click(hot);
        Intent detail = started(DetailArticleActivity.class);
        assertNotNull(detail);
        assertEquals(1016, detail.getIntExtra("article_id", -1));
    }
}
