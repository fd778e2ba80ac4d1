package app.redpacket.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.WeekRedPacket;
import com.h24.melrotix.Pages;
import com.h24.me.activity.WeekRedPacketActivity;

import app.util.DayChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeekRedPacketPresenterTest {

    private WeekRedPacket show(AppCompatActivity host) {
        WeekRedPacket view = new WeekRedPacket(host);
        // Hidden until the switch answers, as activity_main.xml declares it.
        view.setVisibility(View.GONE);
        FrameLayout content = new FrameLayout(host);
        content.addView(view);
        host.setContentView(content);
        PreferencesHelper.getInstance().edit().remove("is_week_redpacket_on").commit();
        new WeekRedPacketPresenter(view);
        // The switch's answer is stored before it decides the float's visibility.
        assertTrue(Pages.until(() -> PreferencesHelper.getInstance().contains("is_week_redpacket_on")));
        return view;
    }

    /** The stand-in's week switch is on: the float shows, and a tap opens the week red packet page. */
    @Test
    public void showsWhenTheSwitchIsOnAndOpensTheWeekPage() {
        PreferencesHelper.getInstance().putValue(DayChecker.lastCloseDayKey, -1L).apply();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeekRedPacket view = show(host);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(Screens.tap("red_bag_icon", 500));
        assertEquals(WeekRedPacketActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Closed through its two dialogs, the float stays hidden for the rest of the week, switch or not. */
    @Test
    public void staysHiddenTheWeekItWasClosed() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeekRedPacket view = show(host);
        // The close button shows the dialogs on the top activity, which is this host in the app.
        view.showCloseDialog(host);
        assertTrue(Screens.tap("狠心关闭", 500));
        assertTrue(Screens.tap("知道了", 1500));
        assertEquals(View.GONE, view.getVisibility());

        AppCompatActivity again = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals(View.GONE, show(again).getVisibility());
    }
}
