/*
 * Opens the praises page directly and checks that a praised post's text and the praising user's
 * name both show.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My praises lists who praised which of the user's posts. */
@RunWith(RobolectricTestRunner.class)
public class MyPraiseActivityTest {

    @Test
    public void showsPraises() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyPraiseActivity.class));
        assertNotNull(Shown.soon("小区门口的路灯坏了好几天"));
        // The name is looked up with a plain find, which runs only after the post text above has
        // been found.
        assertNotNull(Screens.find("小城故事"));
    }
}
