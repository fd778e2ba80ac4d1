/*
 * Shows a topic's image, title and intro in a list item, and lets a long intro fold to two lines.
 * Data passes from b to bindTopic. A pre-draw listener, added once in the constructor, then
 * measures the intro before its first draw, sets the fold state and removes itself; if the item
 * detaches first, the listener is removed there instead. Every fold change is reported through
 * notifyContentChanged.
 */
package com.h24.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.ContentRefreshListener;
import com.drabetro.qjwb.domain.DraftTopicBean;
import com.drabetro.qjwb.utils.biz.ViewInflater;

/**
 * 描述：话题标题及其简介
 */

public class TopicTitleHolder extends f implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {

    /**
     * Intro lines shown while folded; onPreDraw folds the intro only when the measured line count
     * exceeds this.
     */
    private static final int MAX_COLLAPSED_LINES = 2;

    @BindView(R.id.iv_focus) ImageView ivFocus;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_intro) TextView tvIntro;
    @BindView(R.id.btn_expand) ImageView btnExpand;

    public TopicTitleHolder(ViewGroup parent) {
        super(ViewInflater.inflate(R.layout.layout_topic_title, parent, false));
        ButterKnife.bind(this, itemView);
        // Lets onViewDetachedFromWindow remove the pre-draw listener when the item leaves the
        // window before its first draw.
        itemView.addOnAttachStateChangeListener(this);
        tvIntro.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public void b(Object data) {
        // Unchecked cast: data of any other type throws ClassCastException here.
        DraftTopicBean bean = (DraftTopicBean) data;
        bindTopic(bean);
    }

    public void bindTopic(DraftTopicBean bean) {
        Glide.with(itemView.getContext())
                .load(bean.figureUrl)
                .error(R.drawable.ic_load_error)
                .centerCrop()
                .into(ivFocus);

        tvTitle.setText(bean.getTitle());

        // A null or empty summary hides both the intro and the button; otherwise a label prefix is
        // added, and its text counts toward the lines measured later.
        if (TextUtils.isEmpty(bean.getSummary())) {
            tvIntro.setVisibility(View.GONE);
            btnExpand.setVisibility(View.GONE);
        } else {
            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setText("简介：" + bean.getSummary());
        }

    }

    @OnClick(R.id.btn_expand)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_expand) {
            // The button's selected state means expanded: a five-line intro shows two lines, one
            // click shows all five, and another click returns to two.
            if (btnExpand.isSelected()) {
                btnExpand.setSelected(false);
                tvIntro.setMaxLines(MAX_COLLAPSED_LINES);
            } else {
                btnExpand.setSelected(true);
                tvIntro.setMaxLines(Integer.MAX_VALUE);
            }
            notifyContentChanged();
        }
    }

    @Override
    public boolean onPreDraw() {
        // 只在首次绘制前测量简介行数，决定是否折叠并显示展开按钮
        tvIntro.getViewTreeObserver().removeOnPreDrawListener(this);

        if (tvIntro.getLineCount() > MAX_COLLAPSED_LINES) {
            tvIntro.setMaxLines(MAX_COLLAPSED_LINES);
            btnExpand.setVisibility(View.VISIBLE);
            btnExpand.setSelected(false);
        } else {
            tvIntro.setMaxLines(Integer.MAX_VALUE);
            btnExpand.setVisibility(View.GONE);
        }
        notifyContentChanged();
        return true;
    }

    /**
     * Does nothing unless the item's context implements ContentRefreshListener.
     */
    private void notifyContentChanged() {
        if (itemView.getContext() instanceof ContentRefreshListener) {
            ((ContentRefreshListener) itemView.getContext()).onContentRefresh();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Nothing to do.
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        tvIntro.getViewTreeObserver().removeOnPreDrawListener(this);
    }
}
