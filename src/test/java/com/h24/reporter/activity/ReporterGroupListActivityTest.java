package com.h24.reporter.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list of reporter groups (see more, in the reporter tab) shows the stand-in's groups. */
@RunWith(RobolectricTestRunner.class)
public class ReporterGroupListActivityTest {

    @Test
    public void showsGroups() throws Exception {
        Screens.start(ReporterGroupListActivity.createIntent());
        assertNotNull(Shown.soon("出行交通"));
    }
}
