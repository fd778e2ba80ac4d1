package com.miravik.zj24h.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drabetro.qjwb.start.Screens;
import com.miravik.zj24h.ui.activity.TextLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The interaction tab of the text live page lists the readers' comments; a like counts up and back down. */
@RunWith(RobolectricTestRunner.class)
public class InteractionFragmentTest {

    @Test
    public void listsCommentsAndTogglesALike() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), TextLiveActivity.class));
        assertTrue(Screens.tap("互动", 1000));
        assertNotNull(Screens.await("名称", 10000));

        TextView like = (TextView) Screens.find("tv_like");
        int count = Integer.parseInt(like.getText().toString());
        like.performClick();
        Screens.idle(600);
        assertEquals(String.valueOf(count + 1), like.getText().toString());
        like.performClick();
        Screens.idle(600);
        assertEquals(String.valueOf(count), like.getText().toString());
    }

    /** Each pull to refresh reloads the comments; the rows keep one divider between them. */
    @Test
    public void refreshKeepsOneDivider() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), TextLiveActivity.class));
        assertTrue(Screens.tap("互动", 1000));
        assertNotNull(Screens.await("名称", 10000));

        // what the spinner calls when a pull lets go past its distance
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh =
                (SwipeRefreshLayout.OnRefreshListener) listener.get(Screens.find("swipe_interaction"));
        refresh.onRefresh();
        Screens.idle(500);
        refresh.onRefresh();
        Screens.idle(500);

        assertEquals(1, ((RecyclerView) Screens.find("recycler_interaction")).getItemDecorationCount());
    }
}
