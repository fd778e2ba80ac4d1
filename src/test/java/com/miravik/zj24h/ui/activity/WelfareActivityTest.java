package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.start.Screens;
import com.miravik.zj24h.R;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.ui.adapter.WelfareAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/**
 * The welfare list from /welfare/list: the footer pages on from the last sort number of the page before, each
 * article once, and no more once a page comes back empty.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {

    @Test
    public void listsWelfareAndPagesToTheEnd() throws Exception {
        Activity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelfareActivity.class));
        assertNotNull(Screens.await("夏日音乐节报名开启", 10000));

        RecyclerView list = activity.findViewById(R.id.recycler_welfare);
        WelfareAdapter adapter = (WelfareAdapter) list.getAdapter();
        for (int i = 0; i < 50 && adapter.getData().size() < 12; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.idle(200);
        }
        // past the last page: the empty page ends the paging
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.idle(800);
        }
        Set<Integer> ids = new HashSet<>();
        for (ArticleItemBean item : adapter.getData()) {
            ids.add(item.getId());
        }
        // the stand-in holds 12 welfare articles, four a page
        assertEquals(12, adapter.getData().size());
        assertEquals(12, ids.size());
    }
}
