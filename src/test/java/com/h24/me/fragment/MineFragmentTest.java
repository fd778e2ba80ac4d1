package com.h24.me.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.start.Screens;
import com.obribex.view.banner.BannerView;
import com.h24.me.activity.txz.ZBLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab (5th tab of MainActivity), hosted as MainActivity adds it, for a user who is not signed in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void loggedOutShowsAdAndLoginOpensSignIn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment(), "5").commitAllowingStateLoss();
        Screens.idle(2000);
        assertEquals(View.VISIBLE, Screens.find("group_logout").getVisibility());
        // the stand-in holds one advertisement of space 15, the mine tab's
        View banner = Screens.find("banner_view");
        assertEquals(1, ((BannerView) banner).getAdapter().getRealCount());
        assertTrue(Screens.tap("btn_login", 0));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ZBLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
