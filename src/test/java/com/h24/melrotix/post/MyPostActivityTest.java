package com.h24.melrotix.post;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.AppUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.help.api.HelpSubmitRequest;

/** "我发布的": the user's own post from the server, marked as waiting for review. */
@RunWith(RobolectricTestRunner.class)
public class MyPostActivityTest {

    @Test
    public void listsOwnPostWithItsReviewState() throws Exception {
        String title = "我的帖 " + System.nanoTime();
        new HelpSubmitRequest(null).execute(title, "小区停车难", null, 903, "", "");
        Screens.idle(500);

        Screens.start(new Intent(AppUtils2.getContext(), MyPostActivity.class));
        ((ViewPager) Screens.find("view_pager")).setCurrentItem(1);
        Screens.idle(1000);
        assertNotNull(Screens.find(title));
        assertNotNull(Screens.find("待审核仅自己可见"));
    }
}
