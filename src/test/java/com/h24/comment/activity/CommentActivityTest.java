/*
 * Drives CommentActivity under Robolectric against the server the app talks to, giving each test
 * its own article id so that comments and likes left by one test cannot shift another's expected
 * text or counts. Each test builds a bare ArticleItemBean, starts the screen through
 * CommentActivity.start, and waits up to 30 seconds for a known comment before typing, liking or
 * scrolling. likeTheFirstComment and likes both find a row as the parent of the view that shows a
 * comment's text.
 */
package com.h24.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

import com.drabetro.qjwb.start.Screens;
import com.h24.comment.adapter.CommentAdapter;
import com.h24.comment.bean.Floor;
import com.h24.common.bean.ArticleItemBean;
import com.h24.me.SignIn;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** An article's comments (from a list item's comment count): the server's comments; a guest's comment asks
 * for sign-in first, a signed-in user's shows in the list; a like is counted once. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Test
    public void listsTheCommentsAndAGuestIsAskedToSignIn() throws Exception {
        // Only the id and docType are set, and the test relies on nothing else in the bean.
        ArticleItemBean item = new ArticleItemBean();
        // an article no other test comments on: comments posted in the run come first
        item.setId(1023);
        item.setDocType(1);
        Screens.start(Screens.startFrom(host -> CommentActivity.start(host, item), CommentActivity.class));
        // Waiting for a server comment first makes sure the list has loaded before the input is
        // touched.
        assertNotNull(Screens.await("说得好，支持！", 30000));
        // Tapping the hint text opens the input box, and its EditText is then awaited for up to 3
        // seconds.
        Screens.click(Screens.find("我说两句..."));
        ((EditText) Screens.await("et_input_comment", 3000)).setText("公交线路很实用");
        Screens.click(Screens.find("bt_send"));
        // No one is signed in here, so sending has to start ZBLoginActivity instead of posting.
        assertNotNull(Screens.started(ZBLoginActivity.class));
    }

    @Test
    public void aSignedInUsersCommentShowsInTheList() throws Exception {
        // Signing in before the screen starts means the send posts the comment instead of asking
        // for sign-in.
        SignIn.as("13912346666");
        ArticleItemBean item = new ArticleItemBean();
        item.setId(1025);
        item.setDocType(1);
        Screens.start(Screens.startFrom(host -> CommentActivity.start(host, item), CommentActivity.class));
        assertNotNull(Screens.await("说得好，支持！", 30000));
        // System.nanoTime makes the text unique on each run, so the later await cannot be
        // satisfied by a comment an earlier run left on the same server.
        String text = "公交线路很实用 " + System.nanoTime();
        Screens.click(Screens.find("我说两句..."));
        ((EditText) Screens.await("et_input_comment", 3000)).setText(text);
        Screens.click(Screens.find("bt_send"));
        // opened again, the list holds it
        Screens.start(Screens.startFrom(host -> CommentActivity.start(host, item), CommentActivity.class));
        assertNotNull(Screens.await(text, 30000));
    }

    /**
     * Taps the like icon in the row of the comment "说得好，支持！", then gives the request one second to
     * answer. It assumes that the text view's direct parent holds iv_like_icon.
     */
    private static void likeTheFirstComment() {
        View row = (View) Screens.await("说得好，支持！", 30000).getParent();
        row.findViewById(R.id.iv_like_icon).performClick();
        Screens.idle(1000);
    }

    @Test
    public void aLikeCountsOnce() throws Exception {
        ArticleItemBean item = new ArticleItemBean();
        item.setId(1024);
        item.setDocType(1);
        Screens.start(Screens.startFrom(host -> CommentActivity.start(host, item), CommentActivity.class));
        likeTheFirstComment();
        // The count is read from the same row. "1" holds only while this article's comment has no
        // likes before the test.
        TextView count = ((View) Screens.find("说得好，支持！").getParent()).findViewById(R.id.tv_like_num);
        assertEquals("1", count.getText().toString());
        // opened again, the comment shows as liked and a second like is refused
        Screens.start(Screens.startFrom(host -> CommentActivity.start(host, item), CommentActivity.class));
        likeTheFirstComment();
        // The refusal is read from the latest toast and compared with the app's tip_love_repeat
        // string, not with fixed text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_love_repeat), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Works like likeTheFirstComment but searches only the given activity through Pages.await, so
     * a freshly started page is the one read.
     */
    private static TextView likes(Activity page, String comment) {
        return ((View) Pages.await(page, comment).getParent()).findViewById(R.id.tv_like_num);
    }

    @Test
    public void aLikeKeepsItsCountOnReopening() throws Exception {
        ArticleItemBean item = new ArticleItemBean();
        item.setId(1026);
        item.setDocType(1);
        Activity page = Screens.start(Screens.startFrom(host -> CommentActivity.start(host, item), CommentActivity.class));
        // With worked numbers: the server shows 5, a like makes it 6, and reopening must show 6
        // again, so the count is neither reverted nor counted twice.
        assertEquals("5", likes(page, "希望能尽快落实。").getText().toString());
        ((View) likes(page, "希望能尽快落实。").getParent()).findViewById(R.id.iv_like_icon).performClick();
        Screens.idle(1000);
        assertEquals("6", likes(page, "希望能尽快落实。").getText().toString());
        // opened again, the liked comment keeps its count
        page = Screens.start(Screens.startFrom(host -> CommentActivity.start(host, item), CommentActivity.class));
        assertEquals("6", likes(page, "希望能尽快落实。").getText().toString());
    }

    /** A user's comment joins the top of the first page; scrolling on then brings each older comment once. */
    @Test
    public void afterACommentTheOlderCommentsLoadOnce() throws Exception {
        ArticleItemBean item = new ArticleItemBean();
        item.setId(1027);
        item.setDocType(1);
        Activity page = Screens.start(Screens.startFrom(host -> CommentActivity.start(host, item), CommentActivity.class));
        assertNotNull(Screens.await("说得好，支持！", 30000));
        // Signs in only after the first page has loaded, so the comment comes from a user who
        // signed in while the screen was open.
        SignIn.as("13912347777");
        String text = "公交线路很实用 " + System.nanoTime();
        Screens.click(Screens.find("我说两句..."));
        ((EditText) Screens.await("et_input_comment", 3000)).setText(text);
        Screens.click(Screens.find("bt_send"));
        // The new comment has to appear on this same page, without reopening it.
        assertNotNull(Pages.await(page, text));
        // the list's end loads the next page
        RecyclerView list = page.findViewById(R.id.rv_content);
        // Scrolls to the last item every 500 ms, for at most 10 seconds, until the older comment
        // shows. Each scroll to the end gives the list a chance to load its next page.
        for (int t = 0; t < 10000 && Pages.find(page, "希望多关注一下老城区。") == null; t += 500) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.idle(500);
        }
        assertNotNull(Pages.find(page, "希望多关注一下老城区。"));
        // Counts floors with id 5010 in the adapter's data rather than on screen, so a floor
        // loaded twice gives 2 even when it is scrolled out of view.
        int shown = 0;
        for (Floor floor : ((CommentAdapter) list.getAdapter()).getData()) {
            if (floor.getId() == 5010) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
