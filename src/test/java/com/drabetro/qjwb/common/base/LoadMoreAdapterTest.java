/*
 * Builds a two-item LoadMoreAdapter on a real ListView and clicks rows by position through the
 * list's item-click path, while a listener records what the list reports as the item at each
 * position: the last item, then the row just past the items.
 */
package com.drabetro.qjwb.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.callback.DetailedCallback;

/** The list adapter with a load-more footer: a tap on the footer row finds no item there. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {

    @Test
    public void aTapOnTheFooterRowFindsNoItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        // Loading is stubbed, as requestData ignores its callback and handleResult does nothing,
        // so the adapter holds exactly the two given items, at positions 0 and 1.
        list.setAdapter(new LoadMoreAdapter<String, List<String>>(new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            public BaseViewHolder<String> createHolder(ViewGroup parent) {
                return new BaseViewHolder<String>(parent) {
                    @Override
                    public View createView(ViewGroup parent) {
                        return new TextView(parent.getContext());
                    }

                    @Override
                    public void updateView() {
                        ((TextView) getItemView()).setText(data);
                    }
                };
            }

            @Override
            protected void requestData(DetailedCallback<List<String>> callback) {
            }

            @Override
            protected void handleResult(List<String> result) {
            }
        });
        // getItemAtPosition answers with the adapter's getItem, so each entry is whatever the
        // adapter gives for that position, null included.
        final List<Object> tapped = new ArrayList<>();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tapped.add(parent.getItemAtPosition(position));
            }
        });
        // performItemClick hands the listener the given position without needing a laid-out row,
        // hence the null view; position 1 is "b", and position 2 is one past the last item.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        assertEquals("b", tapped.get(0));
        assertNull(tapped.get(1));
    }
}
