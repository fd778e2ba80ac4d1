package com.h24.me.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.start.Screens;
import com.obribex.view.banner.BannerView;
import com.h24.me.Shown;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab (5th tab of MainActivity), hosted as MainActivity adds it, for a user who is not signed in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static FragmentActivity showTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment(), "5").commitAllowingStateLoss();
        return host;
    }

    @Test
    public void loggedOutShowsAdAndLoginOpensSignIn() {
        FragmentActivity host = showTab();
        assertEquals(View.VISIBLE, Screens.await("group_logout", 10000).getVisibility());

        // the stand-in holds one advertisement of space 15, the mine tab's
        BannerView banner = (BannerView) Screens.await("banner_view", 10000);
        Pages.until(() -> banner.getAdapter() != null && banner.getAdapter().getRealCount() != 0);
        assertEquals(1, banner.getAdapter().getRealCount());
        Shown.click("btn_login");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ZBLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A visitor's tap on a menu row that needs a user (collections) leads to sign-in instead. */
    @Test
    public void visitorCollectionsLeadToSignIn() {
        FragmentActivity host = showTab();
        Shown.within("收藏", 10000);
        Shown.click("收藏");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ZBLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
