package com.h24.melrotix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** A group's page: its header and posts from the server, and following it sticks on a later read. */
@RunWith(RobolectricTestRunner.class)
public class GroupMainPageActivityTest {

    @Test
    public void showsGroupAndKeepsFollow() throws Exception {
        Activity page = Screens.start(GroupMainPageActivity.newIntent("902"));
        assertNotNull(Pages.await(page, "公交、地铁、停车都在这里"));
        assertNotNull(Pages.await(page, "新公交线路哪条最方便？"));

        TextView follow = page.findViewById(R.id.tv_attention);
        assertTrue(Pages.until(() -> "关注".contentEquals(follow.getText())));
        follow.performClick();
        assertTrue(Pages.until(() -> "已关注".contentEquals(follow.getText())));

        Activity again = Screens.start(GroupMainPageActivity.newIntent("902"));
        assertTrue(Pages.until(() -> again.findViewById(R.id.tv_attention) != null
                && "已关注".contentEquals(((TextView) again.findViewById(R.id.tv_attention)).getText())));
    }

    /** Back from a post, the page reloads; its list still has the one title-fade scroll listener it had. */
    @Test
    public void reloadAfterAPostAddsNoSecondScrollListener() throws Exception {
        Activity page = Screens.start(GroupMainPageActivity.newIntent("902"));
        assertNotNull(Pages.await(page, "新公交线路哪条最方便？"));
        RecyclerView list = page.findViewById(R.id.recycler);
        int listeners = scrollListeners(list);

        page.findViewById(R.id.iv_posting).performClick();
        Intent editor = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(editor, Activity.RESULT_OK, null);
        Screens.idle(1500);
        assertNotNull(Pages.await(page, "新公交线路哪条最方便？"));
        assertEquals(listeners, scrollListeners(list));
    }

    private static int scrollListeners(RecyclerView list) {
        List<?> listeners = ReflectionHelpers.getField(list, "mScrollListeners");
        return listeners == null ? 0 : listeners.size();
    }
}
