/*
 * Fills the top of a news detail page from the draft detail: title, publish time, column name,
 * column icon and a subscribe control whose look follows the subscription state. bindData stores
 * the detail, and updateSubscribeState and onViewClicked read it afterwards, so both need bindData
 * to have run first. Clicks on the column name, icon or subscribe control go to the hosting
 * context when it implements ContentCallbacks.NewsDetailHost. The name and icon open the column;
 * the subscribe control subscribes, or opens the column when already subscribed.
 */
package com.miravik.zj24h.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.DraftDetailBean;
import com.miravik.zj24h.domain.DraftDetailContainer;
import com.miravik.zj24h.ui.adapter.ContentCallbacks;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

/**
 * <pre>
 *     desc   : 顶部item部分
 * </pre>
 */

public class NewsDetailTitleHolder extends BaseViewHolder<DraftDetailContainer> implements ContentCallbacks.SubscribeStateListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_column_name)
    TextView mTvColumnName;
    @BindView(R.id.tv_subscribe)
    TextView mTvSubscribe;
    @BindView(R.id.iv_column_icon)
    ImageView ivColumnIcon;
    /**
     * Null until the first bindData; updateSubscribeState dereferences it, so calling that earlier
     * throws NullPointerException.
     */
    private DraftDetailBean detail;

    public NewsDetailTitleHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.layout_news_detail_top, parent, false));
        ButterKnife.bind(this, itemView);

    }

    /**
     * Re-reads the flag from the stored detail, so the control reflects whatever state that same
     * detail object holds when this is called.
     */
    @Override
    public void updateSubscribeState() {
        ArticleNavigator.updateSubscribeView(mTvSubscribe, detail.isSubscribed());
    }

    @Override
    public void bindData() {
        detail = mData.getDraftDetailBean();
        // Only the three child views react to taps; the row itself is made not clickable.
        itemView.setClickable(false);
        mTvTitle.setText(detail.getTitle());
        // The pattern prints the month and day without leading zeros and a 24-hour time.
        mTvTime.setText(DateUtils.format(detail.getPublishTime(), "yyyy-M-d HH:mm"));
        mTvColumnName.setText(detail.getColumnName());
        ImageLoader.loadIcon(ivColumnIcon, detail.getColumnIconUrl());
        updateSubscribeState();
    }

    @OnClick({R.id.tv_column_name, R.id.tv_subscribe, R.id.iv_column_icon})
    public void onViewClicked(View view) {
        if (ClickGuard.isDoubleClick()) return;
        // If the context is not a NewsDetailHost, every click does nothing, and the cast below
        // never runs.
        if (!(itemView.getContext() instanceof ContentCallbacks.NewsDetailHost)) return;

        ContentCallbacks.NewsDetailHost mHost = (ContentCallbacks.NewsDetailHost) itemView.getContext();
        switch (view.getId()) {
            case R.id.tv_column_name:
            case R.id.iv_column_icon:
                mHost.openColumn();
                break;
            case R.id.tv_subscribe:
                switch (view.getId()) {
                    case R.id.tv_subscribe:
                        // an already subscribed column opens instead of subscribing again
                        if (detail.isSubscribed()) {
                            mHost.openColumn();
                        } else {
                            mHost.subscribeColumn();
                        }
                        break;
                }
                break;
        }
    }

}
