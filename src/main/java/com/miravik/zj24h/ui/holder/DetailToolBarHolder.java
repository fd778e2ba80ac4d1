/*
 * Drives the top toolbar of an article detail screen: back, the column's icon and name, a
 * subscribe button and an award button. Clicks are passed through onViewClicked to a
 * DetailActionListener. bindDetail fills in the column data and the subscription state. Four
 * methods set visibility presets that show or hide groups of items.
 */
package com.miravik.zj24h.ui.holder;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.callback.DetailActionListener;
import com.miravik.zj24h.domain.DraftDetailBean;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.click.ClickGuard;

public class DetailToolBarHolder {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_column)
    ImageView ivColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_award)
    TextView tvAward;
    private DetailActionListener listener;

    public DetailToolBarHolder(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_back, R.id.iv_column, R.id.tv_column, R.id.tv_subscribe, R.id.tv_award})
    public void onViewClicked(View view) {
        // Nothing happens before setListener supplies a listener, or while ClickGuard flags a
        // repeated click.
        if (listener != null && !ClickGuard.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    listener.onBack();
                    break;
                // The selected state of the subscribe button picks the action: when selected, a
                // tap opens the column; otherwise it subscribes.
                case R.id.tv_subscribe:
                    if (tvSubscribe.isSelected()) {
                        listener.onColumnClick();
                    } else {
                        listener.onSubscribe();
                    }
                    break;
                case R.id.iv_column:
                    listener.onColumnClick();
                    break;
                case R.id.tv_column:
                    listener.onColumnClick();
                    break;
                case R.id.tv_award:
                    listener.onAward();
                    break;
            }
        }
    }

    /**
     * Shows the award, the column icon and name, and the subscribe button.
     */
    public void showAllItems() {
        tvAward.setVisibility(View.VISIBLE);
        ivColumn.setVisibility(View.VISIBLE);
        tvColumn.setVisibility(View.VISIBLE);
        tvSubscribe.setVisibility(View.VISIBLE);
    }

    public void setListener(DetailActionListener listener) {
        this.listener = listener;
    }

    public void bindDetail(@NonNull DraftDetailBean detail) {
        ImageLoader.display(ivColumn, detail.getColumnIconUrl());
        tvColumn.setText(detail.getColumnName());
        setSubscribed(detail.isSubscribed());
    }

    /**
     * With external false the award stays visible and the column icon is removed from layout,
     * while the name and subscribe button are hidden but keep their space; with true all four are
     * visible.
     */
    public void setSubscribeState(boolean external) {
        tvAward.setVisibility(View.VISIBLE);
        ivColumn.setVisibility(external ? View.VISIBLE : View.GONE);
        tvColumn.setVisibility(external ? View.VISIBLE : View.INVISIBLE);
        tvSubscribe.setVisibility(external ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Removes only the award from layout and shows the column items.
     */
    public void hideAward() {
        tvAward.setVisibility(View.GONE);
        ivColumn.setVisibility(View.VISIBLE);
        tvColumn.setVisibility(View.VISIBLE);
        tvSubscribe.setVisibility(View.VISIBLE);
    }

    /**
     * The subscribe button's selected state, which onViewClicked reads, is set through
     * ArticleNavigator.
     */
    public void setSubscribed(boolean subscribed) {
        ArticleNavigator.setSubscribed(tvSubscribe, subscribed);
    }

    /**
     * Removes the award from layout and hides the column items while keeping their space.
     */
    public void hideAllItems() {
        tvAward.setVisibility(View.GONE);
        ivColumn.setVisibility(View.INVISIBLE);
        tvColumn.setVisibility(View.INVISIBLE);
        tvSubscribe.setVisibility(View.INVISIBLE);
    }
}
