/*
 * Subclasses the adapter over strings and wraps the header, footer and empty page as PageItems.
 * The list is laid out in a fixed 500 by 2000 box so that every row is attached and read back in
 * order. The test steps through a full list, clicks on a data row and on a footer, clears the
 * data, and adds new data, checking the shown order after each step.
 */
package com.obribex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.page.PageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list adapter's layout of a page: headers, the data, footers; the empty page instead of the data (and no
 * footers) when there is none; clicks report the position in the data, not in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {

    /**
     * Each data row is a TextView 100 pixels high that shows its string.
     */
    static class Adapter extends RecyclerAdapter<String> {
        Adapter(List<String> list) {
            super(list);
        }

        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
            return new BaseRecyclerViewHolder<String>(view) {
                @Override
                public void bindView(String data) {
                    ((TextView) itemView).setText(data);
                }
            };
        }
    }

    /**
     * Decor items are TextViews 50 pixels high, so shown() can read their text like a data row.
     */
    private static PageItem item(Activity activity, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, 50));
        return new PageItem(view);
    }

    private static List<String> shown(RecyclerView list) {
        // The box holds all rows: header 50 + three rows of 100 + footer 50 = 400 of the 2000
        // pixels. No row is left off-screen, so child order matches list order.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void headersDataFootersEmptyPageAndClickPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Adapter adapter = new Adapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        adapter.addHeader(item(activity, "header"));
        adapter.addFooter(item(activity, "footer"));
        PageItem empty = item(activity, "empty");
        adapter.setEmptyPage(empty);
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        assertEquals(Arrays.asList("header", "a", "b", "c", "footer"), shown(list));
        assertTrue(adapter.isDecorPosition(0));
        assertFalse(adapter.isDecorPosition(1));
        assertTrue(adapter.isDecorPosition(4));

        // Child 2 is "b", at data position 1. Child 4 is the footer, and its click is not
        // reported, so only 1 is recorded.
        list.getChildAt(2).performClick();
        list.getChildAt(4).performClick();
        assertEquals(Arrays.asList(1), clicked);

        // With null data the footer goes as well, and the empty page takes the data's place after
        // the header.
        adapter.setData(null, true);
        assertEquals(Arrays.asList("header", "empty"), shown(list));
        assertSame(empty.getItemView(list), list.getChildAt(1));

        assertTrue(adapter.addData(Arrays.asList("x", "y"), true));
        // addData returns true for two items and false for an empty list. The footer returns
        // together with the data.
        assertFalse(adapter.addData(new ArrayList<String>(), true));
        assertEquals(Arrays.asList("header", "x", "y", "footer"), shown(list));
    }
}
