/*
 * Fills the topic header: a cover image loaded with Glide from draftStore.figureUrl, the title,
 * and an intro line shown only when a summary exists. The constructor only inflates and binds;
 * bindData reads draftStore afresh on each call.
 */
package com.miravik.zj24h.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.DraftTopicBean;
import com.miravik.zj24h.utils.ViewUtils;

public class TopicTitleHolder extends BaseViewHolder<DraftTopicBean> {


    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_intro)
    TextView tvIntro;


    public TopicTitleHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.layout_topic_title, parent, false));
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindData() {
        // Glide center-crops the cover to fill ivFocus and shows ic_load_error if loading fails.
        Glide.with(getContext())
                .load(draftStore.figureUrl)
                .error(R.drawable.ic_load_error)
                .centerCrop()
                .into(ivFocus);
        tvTitle.setText(draftStore.getTitle());
        // Both branches set visibility, so a recycled holder is correct either way; a null or
        // empty summary hides the line, and otherwise the text is prefixed with a label.
        if (TextUtils.isEmpty(draftStore.getSummary())){
            tvIntro.setVisibility(View.GONE);
        }else{
            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setText("简介："+draftStore.getSummary());
        }
    }
}
