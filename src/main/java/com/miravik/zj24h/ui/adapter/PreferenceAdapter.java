package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.PreferenceListBean;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.List;

/**
 * List of preference items, each with a select toggle and a remind toggle. Holders report changes
 * only when the adapter implements OnPreferenceActionListener, which this class itself does not.
 */
public class PreferenceAdapter extends BaseRecyclerAdapter {

    public PreferenceAdapter(List datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int type) {
        return createPreferenceHolder(parent, type);
    }

    /**
     * A separate factory so a subclass can return its own holder type.
     */
    public PreferenceHolder createPreferenceHolder(ViewGroup parent, int type) {
        return new PreferenceHolder(parent);
    }

    /**
     * Called after the holder has already changed the item's fields, so the item passed in carries
     * the new state.
     */
    public interface OnPreferenceActionListener {
        void onItemSelected(PreferenceListBean.ItemBean data);

        void onItemDeselected(PreferenceListBean.ItemBean data);

        void onRemindToggled(PreferenceListBean.ItemBean data);
    }

    public static class PreferenceHolder extends BaseViewHolder<PreferenceListBean.ItemBean> {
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
            this(ViewUtils.inflate(R.layout.item_preference_selection, viewGroup, false));
        }

        private void updateNoticeVisibility() {
            // The remind icon is shown only for selected items.
            ivNotice.setVisibility(data.isSelected ? View.VISIBLE : View.GONE);
        }

        private void updateNoticeIcon() {
            ivNotice.setImageResource(data.isNotify() ? R.mipmap.ic_remind : R.mipmap.ic_remind_cancel);
        }

        private void updateSelectIcon() {
            ivSelect.setImageResource(data.isSelected ? R.mipmap.ic_preference_minus : R.mipmap.ic_preference_add);
        }

        private void selectItem() {
            // The flag is set before the callback so the listener sees the new state.
            data.isSelected = true;
            if (getAdapter() instanceof OnPreferenceActionListener) {
                ((OnPreferenceActionListener) getAdapter()).onItemSelected(data);
            }
        }

        private void deselectItem() {
            data.isSelected = false;
            if (getAdapter() instanceof OnPreferenceActionListener) {
                ((OnPreferenceActionListener) getAdapter()).onItemDeselected(data);
            }
        }

        private void notifyRemindChanged() {
            if (getAdapter() instanceof OnPreferenceActionListener) {
                ((OnPreferenceActionListener) getAdapter()).onRemindToggled(data);
            }
        }

        @Override
        public void bindData() {
            ImageLoader.display(ivAvatar, data.iconUrl);
            tvTitle.setText(data.name);
            updateSelectIcon();
            updateNoticeVisibility();
            updateNoticeIcon();
        }

        @OnClick(R.id.iv_select)
        public void onItemSelect() {
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Toggles selection, then refreshes the select icon and the remind visibility; the
            // remind icon itself is unchanged.
            if (data.isSelected) {
                deselectItem();
            } else {
                selectItem();
            }
            updateSelectIcon();
            updateNoticeVisibility();
        }

        @OnClick(R.id.iv_notice)
        public void onRemindClick() {
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Flips the int switch: a notifying item goes to 0, and any other item goes to 1.
            data.notificationSwitch = data.isNotify() ? 0 : 1;
            notifyRemindChanged();
            updateNoticeIcon();
        }
    }
}
