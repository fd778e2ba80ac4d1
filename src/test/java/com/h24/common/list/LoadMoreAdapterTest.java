/*
 * Builds a RecyclerView in a bare activity with a two-item LoadMoreAdapter, and gives it a
 * listener that only records each load callback, so the test decides when and how every page
 * answers. Answers go back through onLoadSuccess into Adapter.bindItem, which appends the page to
 * the shown data. The footer's state field and its retry view show which phase it is in.
 */
package com.h24.common.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.callback.DetailedCallback;

/**
 * The load-more footer: showing it loads the next page, a page is appended and the next one asked for while the
 * footer stays in sight, an error shows the retry view (tapping it loads again), no page means the end.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {
    /**
     * Holds each onLoadMore callback in call order: its size counts the loads, and get(i) answers
     * the i-th one.
     */
    private final List<DetailedCallback<List<String>>> asked = new ArrayList<>();
    private Adapter adapter;

    /** As the list pages do it: the page asks the server, and the adapter binds what came. */
    private final LoadMoreListener<List<String>> page = new LoadMoreListener<List<String>>() {
        @Override
        public void onLoadMore(DetailedCallback<List<String>> callback) {
            asked.add(callback);
        }

        @Override
        public void onLoadSuccess(List<String> result, LoadStateCallback holder) {
            // adapter is read when a page answers, so it must be assigned before any load fires.
            adapter.bindItem(result, holder);
        }
    };

    static class Adapter extends LoadMoreAdapter<String, List<String>> {
        Adapter(List<String> items, LoadMoreListener<List<String>> listener) {
            super(items, listener);
        }

        @Override
        public void bindItem(List<String> page, LoadStateCallback holder) {
            addData(page, true);
        }

        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Rows are 100 px tall, so after two or even four rows the footer is still on screen
            // and keeps asking.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
            return new BaseRecyclerViewHolder<String>(view) {
                @Override
                public void bindView(String data) {
                    ((TextView) itemView).setText(data);
                }
            };
        }
    }

    @Test
    public void footerLoadsPagesRetriesAfterErrorAndStopsAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        adapter = new Adapter(new ArrayList<>(Arrays.asList("a", "b")), page);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        root.addView(list, new FrameLayout.LayoutParams(-1, -1));
        // Lets layout run so that the footer attaches and asks for the first page.
        Screens.idle(100);

        assertEquals("footer in sight loads", 1, asked.size());
        assertEquals(LoadMoreFooter.STATE_LOADING, ((LoadMoreFooter) adapter.footer).state);
        asked.get(0).onSuccess(Arrays.asList("c", "d"));
        assertEquals(Arrays.asList("a", "b", "c", "d"), adapter.getData());
        // The footer is still in sight after four rows, so a second load is asked within 600 ms.
        Screens.idle(600);
        assertEquals("next page while the footer is still in sight", 2, asked.size());

        // An error answer switches the footer to its retry view, and it stops loading on its own.
        asked.get(1).onError("offline", 85310302);
        View retry = adapter.footer.findViewById(R.id.view_more_error);
        assertEquals(View.VISIBLE, retry.getVisibility());
        Screens.idle(600);
        assertEquals("no load after an error until tapped", 2, asked.size());
        // Tapping retry loads again at once and hides the retry view.
        retry.performClick();
        assertEquals(3, asked.size());
        assertEquals(View.GONE, retry.getVisibility());

        // A null page ends the list: the footer turns STATE_NO_MORE, no further load is asked, and
        // the data stays at four items.
        asked.get(2).onSuccess(null);
        Screens.idle(600);
        assertEquals(LoadMoreFooter.STATE_NO_MORE, ((LoadMoreFooter) adapter.footer).state);
        assertEquals(3, asked.size());
        assertTrue(adapter.getData().size() == 4);
    }
}
