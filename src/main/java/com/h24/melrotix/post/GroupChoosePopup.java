/*
 * Shows a full-width popup with a three-column grid of groups, which are fetched by a single
 * request started in the constructor. When the list arrives, the first group whose name equals the
 * one given to setSelectedGroupName is marked as selected. That name therefore has to be set
 * before the response comes back. A tap stores the new index, refreshes the row that was selected
 * before, hands the tapped GroupBean to the listener and dismisses the popup. Touching the
 * view_place area or pressing back also dismisses it.
 */
package com.h24.melrotix.post;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.DataGroupList;
import com.h24.melrotix.bean.GroupBean;
import com.h24.common.api.base.SimpleApiCallback;

import app.help.api.GroupAllListRequest;

import java.util.List;

/**
 * 群组列表
 */
public class GroupChoosePopup extends PopupWindow {

    /**
     * Callback for a tap on a group row; it runs before the popup is dismissed.
     */
    public interface OnGroupSelectListener {

        /**
         * 某一群组被选中
         */
        void onGroupSelected(GroupBean groupBean);
    }

    private OnGroupSelectListener selectListener;

    /**
     * Read only once, in showGroups, to choose which row starts out highlighted; setting it after
     * the groups have arrived has no effect.
     */
    private String selectGroupName;

    private RecyclerView recyclerGroup;

    private GroupAdapter groupAdapter;

    /**
     * Adapter position of the highlighted row, where -1 means none. It is updated on every tap and
     * read by GroupHolder.bindView.
     */
    private int selectedIndex = -1;

    public GroupChoosePopup() {
        // The last argument makes the window focusable, so the content view can receive the back
        // key handled below.
        super(AppUtils.inflateLayout(R.layout.melrotix_popup_post_group_choose), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7f000000")));

        View contentView = getContentView();

        recyclerGroup = contentView.findViewById(R.id.recycler_group);
        recyclerGroup.setLayoutManager(new GridLayoutManager(contentView.getContext(), 3));

        // Returns false, so the touch is not consumed after the dismiss.
        contentView.findViewById(R.id.view_place).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Only a successful call with a non-null body fills the grid; otherwise no adapter is set.
        // The LoadLayout wraps the recycler as the request's load listener.
        new GroupAllListRequest(new SimpleApiCallback<DataGroupList>() {
            @Override
            public void onSuccess(DataGroupList dataGroupList) {
                if (null != dataGroupList) {
                    showGroups(dataGroupList.getGroupList());
                }
            }
        }).setTag(contentView.getContext())
                .setListener(new LoadLayout(recyclerGroup, null))
                .execute();
    }

    /**
     * The scan stops at the first name match. If nothing matches, selectedIndex keeps its earlier
     * value, which is -1 on the first load.
     */
    private void showGroups(List<GroupBean> groups) {
        if (null != groups) {
            for (int i = 0; i < groups.size(); i++) {
                // TextUtils.equals treats two nulls as equal, so with no name set, a group whose
                // name is null would be marked.
                if (TextUtils.equals(selectGroupName, groups.get(i).getName())) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        groupAdapter = new GroupAdapter(groups);
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the previous row is passed on here; the tapped row marks itself selected in
                // GroupHolder.onItemClick.
                int lastSelectedIndex = selectedIndex;
                selectedIndex = position;

                // Without a previous selection there is no old highlight to clear.
                if (lastSelectedIndex != -1) {
                    groupAdapter.notifyItemChanged(lastSelectedIndex);
                }

                GroupBean bean = groupAdapter.getData(position);
                if (null != selectListener) {
                    selectListener.onGroupSelected(bean);
                }
                dismiss();
            }
        });
        recyclerGroup.setAdapter(groupAdapter);
    }

    public void setOnGroupSelectListener(OnGroupSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelectedGroupName(String name) {
        this.selectGroupName = name;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and 25 the popup is placed by hand at x 0, just below the anchor. For example,
        // an anchor at window y 200 with a height of 48 gives a popup top of 248.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }

    private class GroupAdapter extends RecyclerAdapter<GroupBean> {

        public GroupAdapter(List<GroupBean> list) {
            super(list);
        }

        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new GroupHolder(parent);
        }
    }

    /**
     * The tapped view marks itself selected at once through onItemClick; the previous row is
     * cleared by the adapter's listener.
     */
    private class GroupHolder extends BaseRecyclerViewHolder<GroupBean> implements com.obribex.adapter.click.OnItemClickListener {

        TextView nameView;

        public GroupHolder(ViewGroup parent) {
            super(parent, R.layout.melrotix_popup_post_group_choose_item);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onItemClick(View v, int position) {
            v.setSelected(true);
        }

        @Override
        public void bindView(GroupBean bean) {
            // The selected state is recomputed on every bind, so a recycled view never keeps
            // another row's highlight.
            itemView.setSelected(getAdapterPosition() == selectedIndex);
            nameView.setText(bean.getName());
        }
    }
}
