/*
 * Shows the title block of a news detail: title, formatted publish time, column name and icon, and
 * the subscribe button state. b casts its item to DetailItemWrapper and hands it to bindDetail.
 * updateSubscribeState reads the wrapper from the inherited a_4 field instead of taking an
 * argument, so it can be called again later through ItemBindListener to refresh only the button.
 * Taps on the column name, column icon or subscribe button are sent to the hosting Context when it
 * implements TitleActionListener.
 */
package com.h24.detail.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.detail.ItemBindListener;
import com.drabetro.qjwb.common.listener.detail.TitleActionListener;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.ImageLoader;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DetailItemWrapper;

/**
 * 新闻详情标题
 */
public class NewsDetailTitleHolder extends f implements ItemBindListener{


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

    public NewsDetailTitleHolder(ViewGroup parent) {
        // Inflates without attaching; the parent only supplies layout params.
        super(ViewInflater.inflate(R.layout.layout_news_detail_title, parent, false));
        // Fills the @BindView fields and wires the @OnClick views; it must run before any bind
        // call touches them.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void b(Object item) {
        bindDetail((DetailItemWrapper) item);
    }

    public void bindDetail(DetailItemWrapper bean) {
        DraftDetailBean dDraftDetailBean = bean.getDetail();
        // With the row itself not clickable, only the three bound child views react to taps.
        itemView.setClickable(false);
        mTvTitle.setText(dDraftDetailBean.getTitle());
        // Month and day print without leading zeros, and the hour uses the 24-hour clock.
        mTvTime.setText(TimeFormatUtils.format(dDraftDetailBean.getPublishTime(),
                "yyyy-M-d HH:mm"));
        mTvColumnName.setText(dDraftDetailBean.getColumnName());
        ImageLoader.loadIcon(ivColumnIcon, dDraftDetailBean.getColumnIconUrl());
        // At this point a_4 must already hold a DetailItemWrapper, or the cast inside
        // updateSubscribeState fails.
        updateSubscribeState();
    }

    @Override
    public void updateSubscribeState() {
        DraftDetailBean dbean = ((DetailItemWrapper) a_4).getDetail();
        ArticleJumper.showSubscribeState(mTvSubscribe, dbean.isSubscribed());
    }

    @OnClick({R.id.tv_column_name, R.id.iv_column_icon, R.id.tv_subscribe})
    public void onViewClicked(View view) {
        // A tap that ClickGuard reports as too fast is ignored, on top of the debounce in the
        // binding.
        if (ClickGuard.isFastClick()) return;
        // If the Context does not implement TitleActionListener, the tap does nothing.
        if (itemView.getContext() instanceof TitleActionListener) {
            TitleActionListener listener = (TitleActionListener) itemView.getContext();
            switch (view.getId()) {
                case R.id.iv_column_icon:
                case R.id.tv_column_name:
                    // The icon and the column name both send code 1.
                    listener.onTitleAction(1);
                    break;
                case R.id.tv_subscribe:
                    if (view.getId() == R.id.tv_subscribe) {
                        // A subscribed item sends onTitleAction(2); an unsubscribed one calls
                        // onSubscribe instead.
                        if (((DetailItemWrapper) a_4).getDetail().isSubscribed()) {
                            listener.onTitleAction(2);
                        } else {
                            listener.onSubscribe();
                        }
                    }
                    break;
            }
        }
    }
}
