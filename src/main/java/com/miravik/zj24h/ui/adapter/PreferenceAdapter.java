/*
 * Each holder binds one ItemBean, showing its avatar and name, a select icon, and a remind icon
 * that is visible only while the item is selected. Tapping select flips isSelected, reports the
 * change to the host and refreshes both icons. Tapping remind flips notificationSwitch between 0
 * and 1, reports it and redraws the remind icon. The host is the holder's view context, and if it
 * does not implement the listener, changes are kept only on the item. Rapid taps are ignored.
 */
package com.miravik.zj24h.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.domain.PreferenceListBean;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;

import java.util.List;

/**
 * List of preference items, each with a select toggle and a remind toggle. Holders report changes
 * to the screen that shows the list when it implements OnPreferenceActionListener.
 */
public class PreferenceAdapter extends RecyclerAdapter<PreferenceListBean.ItemBean> {

    public PreferenceAdapter(List<PreferenceListBean.ItemBean> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int type) {
        return createPreferenceHolder(parent, type);
    }

    /**
     * Ignores type, so every row uses the same holder. The method is public and non-final, so a
     * subclass can return its own holder.
     */
    public PreferenceHolder createPreferenceHolder(ViewGroup parent, int type) {
        return new PreferenceHolder(parent);
    }

    public interface OnPreferenceActionListener {
        void onItemSelected(PreferenceListBean.ItemBean data);

        void onItemDeselected(PreferenceListBean.ItemBean data);

        void onRemindToggled(PreferenceListBean.ItemBean data);
    }

    public static class PreferenceHolder extends BaseRecyclerViewHolder<PreferenceListBean.ItemBean> {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_notice)
        ImageView ivNotice;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public PreferenceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public PreferenceHolder(ViewGroup viewGroup) {
            this(AppUtils.inflateLayoutInGroup(R.layout.item_preference_selection, viewGroup, false));
        }

        private Context getActionHost() {
            // The screen holding the list takes the changes.
            return itemView.getContext();
        }

        /**
         * The remind toggle is offered only for selected items.
         */
        private void updateNoticeVisibility() {
            ivNotice.setVisibility(mData.isSelected ? View.VISIBLE : View.GONE);
        }

        private void updateNoticeIcon() {
            ivNotice.setImageResource(mData.isNotify() ? R.mipmap.ic_remind : R.mipmap.ic_remind_cancel);
        }

        private void updateSelectIcon() {
            ivSelect.setImageResource(mData.isSelected ? R.mipmap.ic_preference_minus : R.mipmap.ic_preference_add);
        }

        /**
         * The flag is set before the callback runs, so the listener already sees the new state.
         */
        private void selectItem() {
            mData.isSelected = true;
            if (getActionHost() instanceof OnPreferenceActionListener) {
                ((OnPreferenceActionListener) getActionHost()).onItemSelected(mData);
            }
        }

        private void deselectItem() {
            mData.isSelected = false;
            if (getActionHost() instanceof OnPreferenceActionListener) {
                ((OnPreferenceActionListener) getActionHost()).onItemDeselected(mData);
            }
        }

        private void notifyRemindChanged() {
            if (getActionHost() instanceof OnPreferenceActionListener) {
                ((OnPreferenceActionListener) getActionHost()).onRemindToggled(mData);
            }
        }

        /**
         * The image and title come from data, but the icon helpers read mData, so they reflect
         * whichever item the holder currently holds.
         */
        @Override
        public void bindView(PreferenceListBean.ItemBean data) {
            ImageUtils.loadImage(ivAvatar, data.iconUrl);
            tvTitle.setText(data.name);
            updateSelectIcon();
            updateNoticeVisibility();
            updateNoticeIcon();
        }

        @OnClick(R.id.iv_select)
        public void onItemSelect() {
            // A rapid repeated tap is dropped before any state changes.
            if (RateLimiter.isRapidClick()) {
                return;
            }
            if (mData.isSelected) {
                deselectItem();
            } else {
                selectItem();
            }
            // The icons are refreshed after the host has been told, using the flag that was just
            // flipped.
            updateSelectIcon();
            updateNoticeVisibility();
        }

        @OnClick(R.id.iv_notice)
        public void onRemindClick() {
            if (RateLimiter.isRapidClick()) {
                return;
            }
            // For example, when notifications are on this stores 0, and when they are off it
            // stores 1.
            mData.notificationSwitch = mData.isNotify() ? 0 : 1;
            notifyRemindChanged();
            updateNoticeIcon();
        }
    }
}
