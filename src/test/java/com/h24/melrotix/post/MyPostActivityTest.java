package com.h24.melrotix.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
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
        Activity page = openPostsTab("13912345555");
        assertEquals(MyPostActivity.class, page.getClass());
        String title = "我的帖 " + System.nanoTime();
        post(page, title);
        assertNotNull(Pages.await(page, title));
        assertNotNull(Pages.await(page, "待审核仅自己可见"));
        assertNotNull(Pages.find(page, "用户5555"));
    }

    @Test
    public void twoPostsShowOnceEach() throws Exception {
        Activity page = openPostsTab("13912346666");
        String first = "第一帖 " + System.nanoTime();
        String second = "第二帖 " + System.nanoTime();
        post(page, first);
        post(page, second);
        View row = Pages.await(page, second);
        // the list's load-more asks for what follows the last post shown
        Screens.idle(3000);
        assertEquals(1, rows(row, first));
        assertEquals(1, rows(row, second));
    }

    /** Signs in with the phone and opens 我发布的 from the me tab's post count, on its posts tab. */
    private static Activity openPostsTab(String phone) throws Exception {
        SignIn.as(phone);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment(), "5").commitAllowingStateLoss();
        Shown.click("ll_number_post");
        Activity page = Screens.start(shadowOf(host).getNextStartedActivity());
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        return page;
    }

    /** Writes a post from the page's post button and hands the editor's result back to the page. */
    private static void post(Activity page, String title) throws Exception {
        page.findViewById(R.id.iv_posting).performClick();
        Intent editor = shadowOf(page).getNextStartedActivity();
        Activity post = Screens.start(editor);
        assertNotNull(Pages.await(post, "发布到: 城市生活"));
        ((EditText) post.findViewById(R.id.et_title)).setText(title);
        ((EditText) post.findViewById(R.id.et_content)).setText("小区停车难");
        post.findViewById(R.id.tv_submit).performClick();
        assertTrue(Pages.until(post::isFinishing));
        shadowOf(page).receiveResult(editor, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
    }

    /** The rows of the list around the view that show the text, each scrolled into view. */
    private static int rows(View inList, String text) {
        while (!(inList instanceof RecyclerView)) {
            inList = (View) inList.getParent();
        }
        RecyclerView list = (RecyclerView) inList;
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.idle(50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            rows += row != null && Pages.find(row.itemView, text) != null ? 1 : 0;
        }
        return rows;
    }
}
