/*
 * Renders ManageChannelActivity's display list, where the Integer markers TYPE_EDIT and TYPE_MORE
 * separate selected channels from the rest, and keeps that list ordered as channels are dragged or
 * toggled. The markers also serve as view types that choose the header and divider holders, while
 * channel rows use ChannelItemHolder. Edit mode lives here: holders read it through
 * ChannelEditCallback, and leaving it makes removals final, renumbers sort keys and sends an
 * analytics event. Partial refreshes use string payloads so rows update labels and icons without a
 * full rebind.
 */
package com.h24.news.channel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.LayoutViewHolder;
import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.drag.ItemTouchListener;
import com.h24.news.bean.TabChannelBean;
import com.h24.news.channel.holder.ChannelItemHolder;
import com.h24.news.channel.holder.ChannelTopHolder;

import java.util.Collections;
import java.util.List;

/**
 * 频道管理适配器
 */
public class ManageChannelAdapter extends RecyclerAdapter implements ItemTouchListener, ManageChannelActivity.ChannelEditCallback {

    /**
     * The markers are stored in the list itself; indexOf finds them by Integer equality.
     */
    public static final Integer TYPE_EDIT = 1; // 编辑项
    public static final Integer TYPE_MORE = 2; // 更多项

    private final String EDIT_PAYLOAD = "edit";
    private final String DIVIDER_PAYLOAD = "divider";

    /**
     * True while removable selected channels show their cross icon.
     */
    private boolean editMode = false;


    public ManageChannelAdapter(List list) {
        super(list);
    }

    /**
     * Payloads are matched by identity. This works because notifyItemRangeChanged and notifyItemChanged receive these same String
     * fields. Any non-empty payload list counts as handled, so no full rebind happens.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        boolean handled = false;
        if (payloads != null && !payloads.isEmpty()) {
            for (int i = 0; i < payloads.size(); i++) {
                final Object payload = payloads.get(i);
                if (payload == EDIT_PAYLOAD) {
                    if (holder instanceof ChannelItemHolder) {
                        ((ChannelItemHolder) holder).refreshState();
                    } else if (holder instanceof ChannelTopHolder) {
                        ((ChannelTopHolder) holder).refreshState();
                    }
                } else if (payload == DIVIDER_PAYLOAD) {
                }
            }
            handled = true;
        }
        if (!handled) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Entering edit mode only sets the flag and refreshes rows. Leaving it clears tempUnconcern on
     * every channel, which makes removals final. It also gives each channel above TYPE_MORE the
     * key i-1, so the channel at index 1 gets 0.
     */
    @Override
    public void setSwipeGestureEnabled(boolean enabled) {
        editMode = enabled;
        if (!enabled) {
            int more = dataList.indexOf(TYPE_MORE);
            for (int i = 0; i < dataList.size(); i++) {
                final Object o = dataList.get(i);
                if (o instanceof TabChannelBean) {
                    TabChannelBean channelBean = (TabChannelBean) o;
                    channelBean.tempUnconcern = false;
                    if (i < more){
                        channelBean.setSortKey(i-1);
                    }
                }
            }

            String channelIds = buildSelectedIds();
            Analytics.create(AppUtils.getContext(), "16012", "频道管理", false)
                    .setEventName("频道编辑")
                    .setObjectIds(channelIds)
                    .build().send();

        }
        // Every row gets EDIT_PAYLOAD, so the channel crosses and the header label follow the new
        // mode.
        notifyItemRangeChanged(0, dataList.size(), EDIT_PAYLOAD);
    }

    /**
     * Joins the ids of selected channels in list order with commas, for example "5,9". Returns an
     * empty string when none are selected.
     */
    private String buildSelectedIds() {
        StringBuilder builder = new StringBuilder();
        if (dataList!=null && !dataList.isEmpty()){
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof TabChannelBean){
                    TabChannelBean channelBean = (TabChannelBean) dataList.get(i);
                    if (channelBean.isSelected()){
                        if (builder.length() > 0){
                            builder.append(",");
                        }
                        builder.append(channelBean.getId());
                    }

                }
            }
        }
        return builder.toString();
    }

    /**
     * Moves only onto a draggable channel, so markers and undraggable rows stay in place. Adjacent
     * swaps shift the rows in between by one: moving from 2 to 5 swaps 2 with 3, then 3 with 4,
     * then 4 with 5.
     */
    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        final Object item = dataList.get(toPosition);
        if (item instanceof TabChannelBean) {
            if (((TabChannelBean) item).canDrag()) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(dataList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(dataList, i, i - 1);
                    }
                }
                notifyItemMoved(fromPosition, toPosition);
            }
        }
        return true;
    }

    @Override
    public void onSwiped(int position) {
    }

    /**
     * Markers return their own value as the view type. Channels use the base type, which
     * onCreateHolder maps to ChannelItemHolder.
     */
    @Override
    public int getDataItemViewType(int position) {
        final Object o = dataList.get(position);
        if (o instanceof Integer) {
            return (int) o;
        }
        return super.getDataItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EDIT) {
            return new ChannelTopHolder(parent, this);
        } else if (viewType == TYPE_MORE) {
            return new LayoutViewHolder(parent, R.layout.news_manager_channel_more_layout);
        } else {
            return new ChannelItemHolder(parent, this);
        }
    }

    /**
     * Moves a channel across TYPE_MORE and flips its selection; the channel always ends up right
     * next to the marker.
     */
    public void toggleChannel(TabChannelBean bean) {
        if (bean == null) return;
        if (bean.isSelected()) {
            //remove
            int more = dataList.indexOf(TYPE_MORE);
            if (more < 0) return;
            int pos = dataList.indexOf(bean);
            dataList.remove(pos);
            dataList.add(more, bean);
            notifyItemMoved(pos, more);
            bean.setIsSelected(0);
            // This flag lets a later re-add keep the old sort key. It is cleared when edit mode
            // ends.
            bean.tempUnconcern = true;
            // A full rebind switches the row to its '+' label and hides the cross.
            notifyItemChanged(more);
            int size = dataList.size();
            if (size > more) {
                notifyItemRangeChanged(more, size - more, DIVIDER_PAYLOAD);
            }
        } else {
            //add
            int more = dataList.indexOf(TYPE_MORE);
            int pos = dataList.indexOf(bean);
            dataList.remove(pos);
            dataList.add(more, bean);
            notifyItemMoved(pos, more);
            bean.setIsSelected(1);
            // A fresh add gets the key more, which is larger than any i-1 key
            // setSwipeGestureEnabled gives rows above the divider. A provisionally removed channel
            // keeps its key and so its old place.
            if (!bean.tempUnconcern) {
                bean.setSortKey(more);
            }
            bean.tempUnconcern = false;
            notifyItemChanged(more);
            int size = dataList.size();
            if (size > more) {
                notifyItemRangeChanged(more, size - more, DIVIDER_PAYLOAD);
            }
        }
    }

    /**
     * Sends EDIT_PAYLOAD to the header only, so its label updates after a long press turns on edit
     * mode.
     */
    public void refreshEditItem() {
        int i = dataList.indexOf(TYPE_EDIT);
        notifyItemChanged(i, EDIT_PAYLOAD);
    }

}
