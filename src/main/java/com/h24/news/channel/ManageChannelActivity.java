/*
 * Shows a grid where the user reorders, adds and removes news channels, then hands the result back
 * to the caller. onCreate sets up a three-column layout and reads the channel list from saved
 * state or the launching intent. It then builds a flat display list that ManageChannelAdapter
 * renders and that the drag helper changes in place. Taps and long presses come back here as
 * adapter calls that move channels across the divider or start edit mode. finish reads the final
 * display list, rebuilds an ordered channel list, and sets a result only when something changed or
 * a channel was tapped.
 */
package com.h24.news.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.click.OnItemLongClickListener;
import com.drabetro.qjwb.binding.NewsActivityManageChannelBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.h24.column.activity.ColumnPlazaActivity;
import com.h24.common.base.BaseActivity;
import com.h24.common.drag.DragSwipeCallback;
import com.h24.news.bean.TabChannelBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ManageChannelActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener {

    private NewsActivityManageChannelBinding binding;
    private List<TabChannelBean> channels;
    private ManageChannelAdapter adapter;
    private ItemTouchHelper dragHelper;
    /**
     * Mixed list shared with the adapter: TYPE_EDIT, the selected channels, TYPE_MORE, then the
     * rest. The adapter and the drag helper reorder it in place.
     */
    private List displayList;

    /**
     * Number of channels selected at launch. Because TYPE_EDIT sits at 0, it is also the index of
     * the last selected channel. finish compares it with the final count.
     */
    private int dividerIndex;

    /**
     * Channel tapped to open it; it stays null otherwise. Once it is set, later taps no longer try
     * to leave.
     */
    private TabChannelBean clickedChannel;

    private void setupAdapter() {
        displayList = new ArrayList();
        displayList.add(ManageChannelAdapter.TYPE_EDIT);
        for (TabChannelBean channel : channels) {
            if (channel.isSelected()) {
                displayList.add(channel);
            }
        }
        // With three selected channels at indices 1 to 3, dividerIndex is 3.
        dividerIndex = displayList.size() - 1;

        displayList.add(ManageChannelAdapter.TYPE_MORE);
        for (TabChannelBean channel : channels) {
            if (!channel.isSelected()) {
                displayList.add(channel);
            }
        }

        adapter = new ManageChannelAdapter(displayList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        binding.recycler.setAdapter(adapter);
        // Drag callbacks reach the adapter's onMove, which swaps entries of displayList.
        dragHelper = new ItemTouchHelper(new DragSwipeCallback(adapter));
        dragHelper.attachToRecyclerView(binding.recycler);
    }

    /**
     * Saved state takes priority over the intent extra. Whichever one is read must not be null,
     * because setupAdapter iterates it.
     */
    private void readChannels(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            channels = savedInstanceState.getParcelableArrayList("channel_manage_channels");
        } else {
            channels = getIntent().getParcelableArrayListExtra("channel_manage_channels");
        }
    }

    private void setupLayoutManager() {
        // Three columns. Each channel takes one cell, while marker rows use getSpanCount(). The
        // lookup reads displayList, so no layout pass may happen before setupAdapter fills it.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (displayList.get(position) instanceof TabChannelBean) {
                    return 1;
                } else {
                    return layoutManager.getSpanCount();
                }
            }
        });
        binding.recycler.setLayoutManager(layoutManager);
    }

    /**
     * The extra key is the one readChannels reads and finish returns, so the caller gets its list
     * back under the same key.
     */
    public static Intent createIntent(ArrayList<TabChannelBean> tabChannels) {
        return ActivityIntentBuilder.of(ManageChannelActivity.class).putExtra("channel_manage_channels", tabChannels).build();
    }

    /**
     * On a selected channel, edit mode moves a non-fixed one below the divider; otherwise the tap
     * records the channel and leaves through onBackPressed. Unselected channels are moved up
     * whether or not edit mode is on.
     */
    @Override
    public void onItemClick(View v, final int position) {
        Object item = adapter.getData(position);
        if (item instanceof TabChannelBean) {
            TabChannelBean channel = (TabChannelBean) item;
            if (channel.isSelected()) {
                if (adapter.isEditMode() && !channel.isFixed()) {
                    adapter.toggleChannel(channel);
                } else if (clickedChannel == null) {
                    clickedChannel = channel;
                    onBackPressed();
                }
            } else {
                adapter.toggleChannel(channel);
            }
        }
    }

    /**
     * Builds the result from displayList rather than channels, so drags and toggles are reflected.
     */
    @Override
    public void finish() {
        final ArrayList<TabChannelBean> selected = new ArrayList<>();
        for (Object obj : displayList) {
            if (obj instanceof TabChannelBean) {
                TabChannelBean channel = (TabChannelBean) obj;
                // channels removed without leaving edit mode count as still selected
                if (channel.tempUnconcern) {
                    channel.setIsSelected(1);
                }
                if (channel.isSelected()) {
                    selected.add(channel);
                }
            }
        }
        // Taken before unselected channels are appended. Comparing it with dividerIndex detects a
        // change in the number of selected channels.
        int dividerPos = selected.size();
        // Every entry here is selected, so the order comes from sortKey. A channel re-added while
        // its removal was provisional kept its old key and returns to its former place.
        Collections.sort(selected, new Comparator<TabChannelBean>() {
            @Override
            public int compare(TabChannelBean o1, TabChannelBean o2) {
                if (o1.isSelected() && !o2.isSelected()) {
                    return -1;
                } else if (!o1.isSelected() && o2.isSelected()) {
                    return 1;
                } else {
                    return o1.getSortKey() - o2.getSortKey();
                }
            }
        });
        // Unselected channels follow in display order with keys that continue from the selected
        // count. With 4 selected, the next two get keys 4 and 5.
        for (Object obj : displayList) {
            if (obj instanceof TabChannelBean) {
                TabChannelBean channel = (TabChannelBean) obj;
                if (!channel.isSelected()) {
                    channel.setSortKey(selected.size());
                    selected.add(channel);
                }
            }
        }

        Intent result = new Intent();
        // The list is returned when the selected count or the list contents differ from what was
        // passed in.
        if (dividerIndex != dividerPos || !channels.equals(selected)) {
            result.putParcelableArrayListExtra("channel_manage_channels", selected);
        }
        if (clickedChannel != null) {
            result.putExtra("channel_click", clickedChannel);
        }
        // With neither extra present, no result is set, so the caller sees the default result.
        if (result.hasExtra("channel_manage_channels") ||
                result.hasExtra("channel_click")) {
            setResult(RESULT_OK, result);
        }
        super.finish();
    }

    /**
     * Only draggable channels start a drag; the holder is found from the long-pressed view. The
     * long press also turns edit mode on if it is off and updates the header's label. Returning
     * true consumes the press, and other rows return false.
     */
    @Override
    public boolean onItemLongClick(View v, int position) {
        Object item = adapter.getData(position);
        if (item instanceof TabChannelBean) {
            if (((TabChannelBean) item).canDrag()) {
                RecyclerView.ViewHolder vh = binding.recycler.getChildViewHolder(v);
                dragHelper.startDrag(vh);
                final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(20);
                if (!adapter.isEditMode()) {
                    adapter.setSwipeGestureEnabled(true);
                    adapter.refreshEditItem();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, "频道管理");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = NewsActivityManageChannelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Opens the column plaza and logs the event without closing this screen.
        binding.columnName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ActivityIntentBuilder.of(ColumnPlazaActivity.class).build());
                Analytics.create(getActivity(), "16013", "频道管理", false)
                        .setEventName("去栏目广场").build().send();
            }
        });

        // readChannels must run before setupAdapter, which builds displayList from channels.
        setupLayoutManager();
        readChannels(savedInstanceState);
        setupAdapter();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    /**
     * Implemented by ManageChannelAdapter. The holders use it to read edit mode and to toggle it
     * from the header.
     */
    public interface ChannelEditCallback {
        boolean isEditMode();

        void setSwipeGestureEnabled(boolean enabled);
    }
}
