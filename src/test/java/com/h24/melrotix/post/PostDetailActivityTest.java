package com.h24.melrotix.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A post's detail page: the post, its reporter reply and comments, and praising it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PostDetailActivityTest {

    @Test
    public void showsPostWithCommentsAndKeepsPraise() throws Exception {
        Screens.start(PostDetailActivity.createIntent(3002));
        Screens.idle(1000);
        assertNotNull(Screens.find("新公交线路哪条最方便？"));
        assertNotNull(Screens.find("已转交相关部门处理，感谢反映。"));
        assertNotNull(Screens.find("说得好，支持！"));

        TextView praise = Screens.find("bottom_bar").findViewById(R.id.tv_praise);
        assertFalse(praise.isSelected());
        assertEquals("3", praise.getText().toString());
        praise.performClick();
        Screens.idle(500);
        assertTrue(praise.isSelected());
        assertEquals("4", praise.getText().toString());

        // A later read of the post comes back praised from the server.
        Screens.start(PostDetailActivity.createIntent(3002));
        Screens.idle(1000);
        assertTrue(Screens.find("bottom_bar").findViewById(R.id.tv_praise).isSelected());
    }
}
