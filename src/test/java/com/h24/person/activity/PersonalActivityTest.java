package com.h24.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reporter's page (from a comment's author) shows the reporter of the stand-in; the avatar opens its preview. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @Test
    public void showsReporterAndPreviewsAvatar() throws Exception {
        Activity page = Screens.start(PersonalActivity.createIntent(401));
        assertNotNull(Shown.soon("林晓"));
        Shown.click("iv_avatar");
        assertEquals(AvatarPreviewActivity.class, Screens.follow(page, 1000).getClass());
    }
}
