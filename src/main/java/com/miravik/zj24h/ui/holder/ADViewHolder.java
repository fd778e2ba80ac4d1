/*
 * A list row for a single advertisement. The constructor inflates the ad layout, binds its three
 * views and installs a click listener that passes the context and the current data to
 * ArticleNavigator. bindData shows the ad name as the title, or an empty string when there is
 * none. It reveals the picture frame only for a non-empty image URL and loads that URL with Glide,
 * using the error drawable both as placeholder and on failure.
 */
package com.miravik.zj24h.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ADBean;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ViewUtils;

public class ADViewHolder extends BaseViewHolder<ADBean.AdvertisementsBean> {
    @BindView(R.id.tv_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.iv_ad_picture)
    ImageView ivAdPicture;
    @BindView(R.id.layout_ad_picture)
    FrameLayout layoutAdPicture;

    public ADViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_days_ad_layout, parent, false));
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is read when the click happens, so the row opens whatever item was bound
                // last.
                ArticleNavigator.navigate(getContext(),data);
            }
        });
    }

    @Override
    public void bindData() {
        String adName = data.getAdName();
        tvAdTitle.setText(TextUtils.isEmpty(adName) ? "" : adName);
        String imageUrl = data.getImageUrl();
        // Hidden first so that a recycled row that showed a picture does not keep it for an ad
        // without one.
        layoutAdPicture.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(imageUrl)){
            layoutAdPicture.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(imageUrl).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(ivAdPicture);
        }
    }
}
