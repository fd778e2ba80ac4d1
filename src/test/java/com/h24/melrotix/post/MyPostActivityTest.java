package com.h24.melrotix.post;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.AppUtils2;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import app.help.api.HelpSubmitRequest;

/** "我发布的": the user's own post from the server, marked as waiting for review. */
@RunWith(RobolectricTestRunner.class)
public class MyPostActivityTest {

    @Test
    public void listsOwnPostWithItsReviewState() throws Exception {
        String title = "我的帖 " + System.nanoTime();
        AtomicBoolean sent = new AtomicBoolean();
        new HelpSubmitRequest(new SimpleApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                sent.set(true);
            }
        }).execute(title, "小区停车难", null, 903, "", "");
        assertTrue(Pages.until(sent::get));

        Activity page = Screens.start(new Intent(AppUtils2.getContext(), MyPostActivity.class));
        ((ViewPager) page.findViewById(com.drabetro.qjwb.R.id.view_pager)).setCurrentItem(1);
        assertNotNull(Pages.await(page, title));
        assertNotNull(Pages.await(page, "待审核仅自己可见"));
    }
}
