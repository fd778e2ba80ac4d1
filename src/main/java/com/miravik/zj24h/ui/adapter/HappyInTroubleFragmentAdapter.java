/*
 * Feeds a paged list of help requests to a RecyclerView and binds each request to a row. listType
 * picks the source: 0 loads help requests, and any other value loads a reporter's history. Each
 * request sends the current cursor, and each response moves that cursor to the createTime of its
 * last item before the items are appended. History loads also post a sticky event with the last
 * index. ViewHolder maps a request's status to an icon and shows or hides optional parts of the
 * row, such as the helper's name, the image, the reporter block and the reply count.
 */
package com.miravik.zj24h.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.miravik.zj24h.common.base.BaseListAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.net.callback.ListRequestCallback;
import com.miravik.zj24h.net.request.HappyListRequest;
import com.miravik.zj24h.net.request.HistoryHelpRequest;
import com.miravik.zj24h.domain.HappyInTroubleBean;
import com.miravik.zj24h.domain.eventbus.ReporterBangEvent;
import com.miravik.zj24h.ui.activity.PersonalActivity;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//绑定view  绑定数据
public class HappyInTroubleFragmentAdapter extends BaseListAdapter<HappyInTroubleBean.HelpListBean, HappyInTroubleBean> {

    /**
     * Cursor for listType 0; the next HappyListRequest sends it as a string.
     */
    private long cursorTime;                        //求助时间记录
    /**
     * Cursor for any listType other than 0; only HistoryHelpRequest uses it.
     */
    private long reporterCursorTime;                //记者时间
    /**
     * 0 selects the help list; any other value selects the reporter history. It is only read here
     * and never changed.
     */
    private int listType;                           //请求的列表的类型

    /**
     * The starting cursors come from the caller; only the one matching listType is ever sent or
     * updated.
     */
    public HappyInTroubleFragmentAdapter(List<HappyInTroubleBean.HelpListBean> helpListBeanList, long cursorTime, long reporterCursorTime, int listType) {
        super(helpListBeanList);
        this.cursorTime = cursorTime;

        this.reporterCursorTime = reporterCursorTime;
        this.listType = listType;
    }

    // 请求数据
    @Override
    protected void requestData(ListRequestCallback callback) {

        // Only the cursor for the chosen list is sent, so the other one stays at its starting
        // value.
        if (listType == 0) {
            new HappyListRequest(callback).execute(String.valueOf(cursorTime));
        } else {
            new HistoryHelpRequest(callback).execute(String.valueOf(reporterCursorTime));
        }

    }

    // 记录最后一条的创建时间作为下一页的游标
    protected void handleData(@NonNull HappyInTroubleBean object) {

        // An empty page leaves the cursor as it was, so the next request asks for the same range
        // again.
        if (listType == 0) {
            if (((HappyInTroubleBean) object).getHelpList().size() > 0) {
                // The last item's createTime becomes the cursor. For example, a page with times
                // 500, 400 and 300 sets cursorTime to 300, and the next request sends "300".
                cursorTime = ((HappyInTroubleBean) object).getHelpList().get(((HappyInTroubleBean) object).getHelpList().size() - 1).getCreateTime();
            }
        } else {
            if (((HappyInTroubleBean) object).getHelpList().size() > 0) {
                reporterCursorTime = ((HappyInTroubleBean) object).getHelpList().get(((HappyInTroubleBean) object).getHelpList().size() - 1).getCreateTime();
            }

        }
        // 添加数据
        addData(((HappyInTroubleBean) object).getHelpList());
        // getItemCount() is read after addData, so the event carries the index of the last item
        // including the new page; if the count is 10 after adding, it posts 9.
        if (listType != 0) {
            EventBus.getDefault().postSticky(new ReporterBangEvent(getItemCount() - 1));
        }
    }

    // 创建ViewHolder
    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup view, int position) {
        // The position argument is passed on as the view type; createItemViewHolder ignores it and
        // always inflates the same row layout.
        return createItemViewHolder(view, position);
    }

    // 绑定数据
    @Override
    protected void bindData(@NonNull Object object) {
        // The response object is cast without a check, so a body of any other type throws
        // ClassCastException here.
        handleData((HappyInTroubleBean) object);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = ViewUtils.inflate(R.layout.layout_item_happy_in_trouble_item, parent, false);
        return new ViewHolder(rootView);
    }

    /**
     * An inner class, so a holder can only be built through an adapter instance.
     */
    public class ViewHolder extends BaseViewHolder<HappyInTroubleBean.HelpListBean> {

        @BindView(R.id.tv_title_left)
        TextView tvTitleLeft;
        @BindView(R.id.tv_titl_real)
        TextView tvTitlReal;
        @BindView(R.id.ly_title)
        RelativeLayout lyTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.img_helped)
        ImageView ivHelped;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_report_name)
        TextView tvReportName;
        @BindView(R.id.tv_from_news)
        TextView tvFromNews;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.layout_happy)
        LinearLayout layoutHappy;
        @BindView(R.id.ly_report)
        RelativeLayout ly_report;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        /**
         * Holders are reused, so every branch below sets the visibility and content of its views
         * outright; otherwise a recycled row would keep state from its previous item.
         */
        @Override
        public void bindView() {
            //  image显示状态
            if (data.getStatus() == 0) {
                // A GONE view is made visible again because an earlier item with an unknown status
                // may have hidden it in this reused row.
                if (ivHelped.getVisibility() == View.GONE) {
                    ivHelped.setVisibility(View.VISIBLE);
                }

                ivHelped.setImageResource(R.mipmap.ic_wait_help);
            } else if (data.getStatus() == 1) {
                if (ivHelped.getVisibility() == View.GONE) {
                    ivHelped.setVisibility(View.VISIBLE);
                }
                ivHelped.setImageResource(R.mipmap.ic_helped_icon);
            } else if (data.getStatus() == 2) {  //求助完成
                if (ivHelped.getVisibility() == View.GONE) {
                    ivHelped.setVisibility(View.VISIBLE);
                }
                ivHelped.setImageResource(R.mipmap.ic_finish);

            } else if (data.getStatus() == 3) {  //等待审核
                if (ivHelped.getVisibility() == View.GONE) {
                    ivHelped.setVisibility(View.VISIBLE);
                }
                ivHelped.setImageResource(R.mipmap.ic_auditing);
            } else if (data.getStatus() == 4) {  //审核失败
                if (ivHelped.getVisibility() == View.GONE) {
                    ivHelped.setVisibility(View.VISIBLE);
                }
                ivHelped.setImageResource(R.mipmap.ic_no_pass);
            } else {
                // Any status outside 0 to 4, negatives included, hides the status icon.
                ivHelped.setVisibility(View.GONE);
            }

            tvTitleLeft.setText("[" + data.getType() + "]");
            tvTitlReal.setText(data.getTitle());

            // A null or empty nickname hides the name with INVISIBLE, so it still takes up its
            // space and the row layout does not shift.
            if (data.getUserNickname() != null && !data.getUserNickname().equals("")) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText("求助人: " + data.getUserNickname());
            } else {
                tvName.setVisibility(View.INVISIBLE);
            }

            // createTime is formatted in full, for example as 2020-01-31 08:05:09.
            tvTime.setText(DateUtils.format(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            tvContent.setText(data.getContent());

            // A null or empty URL hides the image entirely with GONE, so the row gets shorter.
            if (data.getFirstImageUrl() != null && !data.getFirstImageUrl().equals("")) {
                ivImage.setVisibility(View.VISIBLE);
                Glide.with(ViewUtils.getContext()).load(data.getFirstImageUrl()).transition(DrawableTransitionOptions.withCrossFade(200)).into(ivImage);
            } else {
                ivImage.setVisibility(View.GONE);
            }


            // The reporter block shows only for status 1 or 2; every other status, including
            // unknown ones, hides it.
            if (data.getStatus() == 1 || data.getStatus() == 2) {
                ly_report.setVisibility(View.VISIBLE);
            } else {
                ly_report.setVisibility(View.GONE);
            }

            // With a non-empty URL, the load is bound to ivHead, so the placeholder shows while
            // loading and the error image shows on failure.
            if (data.getIconUrl() != null && !data.getIconUrl().equals("")) {

                //设置头像
                Glide.with(ViewUtils.getContext()).load(data.getIconUrl()).placeholder(R.mipmap.ic_avatar_user_default).error(R.mipmap.ic_avatar_user_default).into(ivHead);

            } else {
                // This branch runs only when the icon URL is null or empty, and it differs from
                // the one above only by having no error image.
                Glide.with(ViewUtils.getContext()).load(data.getIconUrl()).placeholder(R.mipmap.ic_avatar_user_default).into(ivHead);
            }

            // The listener is set again on each bind; it reads the holder's data field when it is
            // clicked, so it opens the reporter of the item bound at that moment.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click for which ClickGuard.isFastClick() returns true is dropped, so a
                    // quick double tap does not open PersonalActivity twice.
                    if (!ClickGuard.isFastClick()) {
                        ViewUtils.getContext().startActivity(new Intent(ViewUtils.getContext(), PersonalActivity.class).putExtra("report_id", data.getReporterId()));
                    }
                }
            });


            tvReportName.setText(data.getReporterName());

            tvFromNews.setText(data.getReporterPosition());

            // A count of 0 hides the label with INVISIBLE and keeps its space. Any other value
            // shows the count followed by 条新回复.
            if (data.getNewReplyNum() == 0) {
                tvCommentsNum.setVisibility(View.INVISIBLE);
            } else {
                tvCommentsNum.setVisibility(View.VISIBLE);

                tvCommentsNum.setText(data.getNewReplyNum() + "条新回复");
            }

        }
    }

}
