/*
 * Binds a reporter group to a list row: the icon loads through Glide, the name is shown plain or
 * with search keywords highlighted, the reply rate becomes a whole percentage, and the description
 * falls back to a default line. The row's report button goes through startReport, which sends
 * signed-out users to login and others to the report form. A row click delivered by the adapter
 * goes through onItemClick to the group detail screen. Both paths send an analytics event carrying
 * the id and name of mData, the bound item.
 */
package com.h24.reporter.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemReporterGroupListBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.bean.GroupBean;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.reporter.ReporterGroupDetailActivity;
import com.h24.reporter.detail.ReportPostActivity;

import java.text.DecimalFormat;
import java.util.List;

public class GroupListViewHolder extends BaseRecyclerViewHolder<GroupBean> implements OnItemClickListener {
  ItemReporterGroupListBinding binding;
  private String sourceTag;

  public GroupListViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_reporter_group_list);
    binding = ItemReporterGroupListBinding.bind(itemView);
    binding.tvReport.setOnClickListener(v -> {
      startReport(v);
    });
  }

  private void startReport(View v) {
    // Signed-out users get the login screen instead of the report form, and the analytics event
    // below is sent in both cases.
    if (!UserBiz.getInstance().isLoginSession()) {
      v.getContext().startActivity(new Intent(v.getContext(), ZBLoginActivity.class));
    } else {
      // CLEAR_TOP clears activities above an existing report screen in the task instead of
      // stacking a second one.
      v.getContext().startActivity(ReportPostActivity.createIntent(mData.getName(), mData.getId()).setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
    Analytics.create(v.getContext(), "100004", "群组列表页", false).setEventName("点击报料")
      .setColumnId(mData.getId())
      .setColumnName(mData.getName())

      .build()
      .send();
  }

  @Override
  public void onItemClick(View view, int position) {
    // Rapid repeated taps are dropped, so one burst of taps opens a single detail screen.
    if (RateLimiter.isRapidClick()) {
      return;

    }
    // The detail screen receives the group id converted to a String.
    view.getContext().startActivity(ReporterGroupDetailActivity.createIntent(String.valueOf(mData.getId())));
    Analytics.create(view.getContext(), "9060", "群组列表页", false)
      .setEventName("点击进入群组")
      .setColumnId(mData.getId())
      .setColumnName(mData.getName())
      .build().send();


  }

  @Override
  public void bindView(GroupBean groupBean) {
    Glide.with(itemView.getContext()).load(groupBean.getIcon())
      .placeholder(R.mipmap.ic_avatar_user_default)
      .error(R.mipmap.ic_avatar_user_default)
      .into(binding.ivGroupIcon);

    List<String> keywords = groupBean.getKeywords();
    // A null or empty keyword list shows the plain name; otherwise matches are colored with the
    // search highlight color.
    if (keywords == null || keywords.isEmpty()) {
      binding.tvGroupName.setText(groupBean.getName());
    } else {
      binding.tvGroupName.setText(
        HighlightUtils.highlightKeywords(mData.getName(), keywords, R.color.color_search_highlight));
    }

    // The rate is a fraction scaled to a whole percent: 0.856 becomes 85.6, the "##" pattern
    // formats it with no decimals as "86", and parsing gives 86.
    int replyRate = Integer.parseInt(new DecimalFormat("##").format(groupBean.getReplyRate() * 100.0F));
    // The doubled percent sign prints a literal "%", so 86 shows as "回复率 86%".
    binding.tvReplyPercent.setText(String.format("回复率 %d%%", replyRate));
    // A null or empty description falls back to a fixed prompt text.
    if (TextUtils.isEmpty(groupBean.getDescribtion())) {
      binding.tvGroupDesc.setText("有事想报料，这里找记者");
    } else {
      binding.tvGroupDesc.setText(groupBean.getDescribtion());
    }
  }

  public GroupListViewHolder(ViewGroup parent, String sourceTag) {
    // Chains to the single-argument constructor, so the binding and the report click are set up
    // before the tag is stored.
    this(parent);
    this.sourceTag = sourceTag;
  }
}
