/*
 * Shows the article linked to a report as a title with an optional thumbnail, and opens that
 * article when the row is tapped. bindView keeps the detail bean, and onClick uses its doc type,
 * article id, title and link to route through ContentRouter.
 */
package com.h24.reporter.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailTraceLayoutBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.holder.ValueHolder;
import com.h24.reporter.bean.ReportDetailBean;

public class ReportTraceViewHolder extends BaseRecyclerViewHolder<ValueHolder<ReportDetailBean>> implements View.OnClickListener {
    final BaoliaoDetailTraceLayoutBinding binding;
    private ReportDetailBean bean;

    public ReportTraceViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_detail_trace_layout);
        binding = BaoliaoDetailTraceLayoutBinding.bind(itemView);
        binding.layoutTrace.setOnClickListener(this);
    }

    @Override
    public void bindView(ValueHolder<ReportDetailBean> data) {
        // data.getData() must be non-null; the rest of this method and onClick read this bean.
        bean = data.getData();
        binding.tvArticleTitle.setText(bean.getArticleTitle());
        // An empty picture URL hides the image view and skips Glide. The same icon serves as both
        // the placeholder and the error image.
        binding.ivArticlePic.setVisibility(TextUtils.isEmpty(bean.getArticlePic()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getArticlePic())) {
            Glide.with(binding.ivArticlePic).load(bean.getArticlePic()).placeholder(R.mipmap.ic_error_hour).error(R.mipmap.ic_error_hour).into(binding.ivArticlePic);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped. The article data comes from the bean set in the last
        // bindView call.
        if(RateLimiter.isRapidClick()) return;
        int id = v.getId();
        // Only the trace layout is registered, so this is the single id this handler acts on.
        if (id == R.id.layout_trace) {
            ContentRouter.openArticle(itemView.getContext(),
                    bean.getDocType(), bean.getArticleId(),
                    bean.getTitle(), bean.getLinkUrl());
        }
    }
}
