/*
 * Hosts a RedPacket float in a Robolectric activity, attaches a RedPacketPresenter to it, and lets
 * pending work run. It then checks that the float is visible, that its countdown is hidden, and
 * that a tap on it opens the sign-in activity.
 */
package app.redpacket.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.widget.RedPacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RedPacketPresenterTest {

    /** Signed out with the campaign open (stand-in): the home float shows without a countdown, and a tap asks to sign in. */
    @Test
    public void signedOutShowsTheFloatAndLeadsToSignIn() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RedPacket view = new RedPacket(host);
        FrameLayout content = new FrameLayout(host);
        // The float sits in the activity's content so the tap by view id can find it on screen.
        content.addView(view);
        host.setContentView(content);
        // The presenter is not kept; constructing it with the view is enough to start its work.
        new RedPacketPresenter(view);
        // Lets the presenter's asynchronous work run for up to a second before the view is
        // checked.
        Screens.idle(1000);

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, view.findViewById(com.drabetro.qjwb.R.id.tv_count_down).getVisibility());
        assertTrue(Screens.tap("red_bag_icon", 500));
        // The sign-in activity is matched by its class name as a string, so the test needs no
        // reference to that class.
        assertEquals("com.h24.me.activity.txz.ZBLoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
