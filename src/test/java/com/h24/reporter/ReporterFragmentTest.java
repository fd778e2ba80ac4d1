package com.h24.reporter;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.start.Screens;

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
        Screens.idle(3000);
        // a tip's author and a group of the header, both from the stand-in's data
        assertNotNull(Screens.find("江边的风"));
        assertNotNull(Screens.find("城市生活"));
    }
}
