/*
 * Fills the title block of an event-style detail page from its DraftDetailBean: focus picture,
 * title, price, time text, weekly-schedule line and address. Each optional part is hidden when its
 * value is empty and shown otherwise, so a reused holder does not carry over visibility from an
 * earlier bind. A tap on the focus picture reads the draft detail again from the holder's a_4
 * field and passes its weekly time list to ActivityTimeFragment.show.
 */
package com.h24.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.BlurTransformation;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DetailItemWrapper;
import com.h24.detail.fragment.ActivityTimeFragment;

public class NewsDetailTitleActiveHolder extends f {

    @BindView(R.id.iv_active_focus_blur)
    ImageView ivActiveFocusBlur;
    @BindView(R.id.iv_active_focus)
    ImageView ivActiveFocus;
    @BindView(R.id.fl_active_focus)
    FrameLayout flActiveFocus;
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.tv_active_price)
    TextView tvActivePrice;
    @BindView(R.id.tv_active_date)
    TextView tvActiveDate;
    @BindView(R.id.tv_active_date_detail)
    TextView tvActiveDateDetail;
    @BindView(R.id.tv_active_address)
    TextView tvActiveAddress;

    @Override
    public void b(Object o) {
        bindData((DetailItemWrapper) o);
    }

    public NewsDetailTitleActiveHolder(ViewGroup parent) {
        super(ViewInflater.inflate(R.layout.layout_news_detail_title_activity, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindData(DetailItemWrapper data) {
        // Reads the draft detail from the passed wrapper; a null wrapper or a null detail makes
        // this throw.
        DraftDetailBean bean = data.getDraftDetail();

        //焦点图片
        if (TextUtils.isEmpty(bean.getActivityListPic())) {
            flActiveFocus.setVisibility(View.GONE);
        } else {
            flActiveFocus.setVisibility(View.VISIBLE);
            // The same picture is loaded twice. This request blurs it through BlurTransformation
            // and shows the load-error drawable both while loading and on failure, while the next
            // one draws it unchanged into ivActiveFocus with only an error drawable.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(bean.getActivityListPic())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .transform(new BlurTransformation(itemView.getContext(), 20.0F))
                    .into(ivActiveFocusBlur);
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(bean.getActivityListPic())
                    .error(R.drawable.ic_load_error)
                    .into(ivActiveFocus);
        }

        //title
        tvActiveTitle.setText(bean.getTitle());

        //价格
        if (TextUtils.isEmpty(bean.getActivityPrice())) {
            tvActivePrice.setVisibility(View.GONE);
        } else {
            tvActivePrice.setVisibility(View.VISIBLE);
            tvActivePrice.setText(bean.getActivityPrice());
        }

        //日期
        tvActiveDate.setText(bean.getActivityTime());
        //日期详情
        if (ListUtils.isEmpty(bean.getActivityWeeklyTime())) {
            tvActiveDateDetail.setVisibility(View.GONE);
        } else {
            tvActiveDateDetail.setVisibility(View.VISIBLE);
        }

        //地址
        if (TextUtils.isEmpty(bean.getActivityAddr())) {
            tvActiveAddress.setVisibility(View.GONE);
        } else {
            tvActiveAddress.setVisibility(View.VISIBLE);
            tvActiveAddress.setText(bean.getActivityAddr());
        }

    }

    @OnClick(R.id.iv_active_focus)
    public void onViewClicked() {
        // Reads the bean again at tap time, by casting a_4 to DetailItemWrapper, instead of
        // keeping it from bindData.
        DraftDetailBean bean = ((DetailItemWrapper) a_4).getDraftDetail();
        ActivityTimeFragment.show(bean.getActivityWeeklyTime());
    }
}
