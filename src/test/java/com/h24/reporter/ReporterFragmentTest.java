package com.h24.reporter;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reporter tab (3rd tab of MainActivity), hosted as MainActivity adds it, lists the stand-in's tips. */
@RunWith(RobolectricTestRunner.class)
public class ReporterFragmentTest {

    @Test
    public void showsTipsAndGroupsFromServer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ReporterFragment(), "3").commitAllowingStateLoss();
        // a group of the header and a tip's author, both from the stand-in's data
        assertNotNull(Screens.await("城市生活", 10000));
        assertNotNull(Shown.inList("recycler_view", "江边的风"));
    }
}
