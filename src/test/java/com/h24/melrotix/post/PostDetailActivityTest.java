package com.h24.melrotix.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.h24.me.SignIn;
import com.h24.melrotix.Pages;
import com.h24.melrotix.post.detail.PostDetailImageHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** A post's detail page: the post, its reporter reply and comments, praising the post and a reply, and a signed-in user's comment under the account's name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PostDetailActivityTest {

    @Test
    public void showsPostWithCommentsAndKeepsPraise() throws Exception {
        Activity page = Screens.start(PostDetailActivity.createIntent(3002));
        assertNotNull(Pages.await(page, "新公交线路哪条最方便？"));
        assertNotNull(Pages.await(page, "已转交相关部门处理，感谢反映。"));
        assertNotNull(Pages.await(page, "说得好，支持！"));

        TextView praise = page.findViewById(R.id.bottom_bar).findViewById(R.id.tv_praise);
        assertFalse(praise.isSelected());
        assertEquals("3", praise.getText().toString());
        praise.performClick();
        assertTrue(Pages.until(praise::isSelected));
        assertEquals("4", praise.getText().toString());

        // A later read of the post comes back praised from the server.
        Activity again = Screens.start(PostDetailActivity.createIntent(3002));
        assertTrue(Pages.until(() -> again.findViewById(R.id.bottom_bar).findViewById(R.id.tv_praise).isSelected()));
    }

    @Test
    public void signedInCommentShowsOnThePost() throws Exception {
        SignIn.as("13912344444");
        Activity page = Screens.start(PostDetailActivity.createIntent(3003));
        assertNotNull(Pages.await(page, "孩子暑假有什么好去处"));
        String text = "评论 " + System.nanoTime();
        page.findViewById(R.id.bottom_bar).findViewById(R.id.tv_comment_hint).performClick();
        ((EditText) Screens.await("et_input_comment", 3000)).setText(text);
        Screens.click(Screens.find("bt_send"));

        Activity again = Screens.start(PostDetailActivity.createIntent(3003));
        assertNotNull(Pages.await(again, text));
        // under the account's name
        assertNotNull(Pages.find(again, "用户4444"));
    }

    @Test
    public void commentIsPraisedOnce() throws Exception {
        Activity page = Screens.start(PostDetailActivity.createIntent(3004));
        View row = Pages.await(page, "已转交相关部门处理，感谢反映。");
        while (row.findViewById(R.id.tv_praise) == null) {
            row = (View) row.getParent();
        }
        TextView praise = row.findViewById(R.id.tv_praise);
        assertEquals("1", praise.getText().toString());
        praise.performClick();
        assertTrue(Pages.until(praise::isSelected));
        assertEquals("2", praise.getText().toString());

        // A second tap only says it was praised already.
        praise.performClick();
        Screens.idle(500);
        assertEquals("2", praise.getText().toString());
    }

    /** Tapping a post's second picture opens the image browser on both pictures, at the second. */
    @Test
    public void pictureOpensTheBrowserAtIt() throws Exception {
        Activity page = Screens.start(PostDetailActivity.createIntent(3006));
        assertNotNull(Pages.await(page, "地铁站出口施工绕行提示"));
        RecyclerView list = page.findViewById(R.id.recycler);
        View second = null;
        int images = 0;
        for (int i = 0; i < list.getChildCount() && second == null; i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof PostDetailImageHolder && ++images == 2) {
                second = list.getChildAt(i);
            }
        }
        assertNotNull(second);
        Screens.click(second);

        Intent browser = Screens.started(ImageBrowseActivity.class);
        assertNotNull(browser);
        assertEquals(2, browser.getStringArrayExtra(ImageBrowseActivity.IMAGE_URLS_KEY).length);
        assertEquals(1, browser.getIntExtra(ImageBrowseActivity.IMAGE_INDEX_KEY, -1));
    }
}
