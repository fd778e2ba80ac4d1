package com.h24.melrotix.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.me.SignIn;
import com.h24.me.fragment.MineFragment;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "我发布的" (the me tab of a signed-in user): a post written from it shows there under the account's name, marked as
 * waiting for review. */
@RunWith(RobolectricTestRunner.class)
public class MyPostActivityTest {

    @Test
    public void ownPostShowsWithItsReviewState() throws Exception {
        SignIn.as("13912345555");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment(), "5").commitAllowingStateLoss();
        Shown.click("ll_number_post");
        Activity page = Screens.start(shadowOf(host).getNextStartedActivity());
        assertEquals(MyPostActivity.class, page.getClass());

        // the posts tab, then its post button
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        page.findViewById(R.id.iv_posting).performClick();
        Intent editor = shadowOf(page).getNextStartedActivity();
        Activity post = Screens.start(editor);
        assertNotNull(Pages.await(post, "发布到: 城市生活"));
        String title = "我的帖 " + System.nanoTime();
        ((EditText) post.findViewById(R.id.et_title)).setText(title);
        ((EditText) post.findViewById(R.id.et_content)).setText("小区停车难");
        post.findViewById(R.id.tv_submit).performClick();
        assertTrue(Pages.until(post::isFinishing));
        shadowOf(page).receiveResult(editor, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        assertNotNull(Pages.await(page, title));
        assertNotNull(Pages.await(page, "待审核仅自己可见"));
        assertNotNull(Pages.find(page, "用户5555"));
    }
}
