/*
 * Feeds a horizontal strip of article cards, each showing a title, an optional category label and
 * a picture. The adapter creates one ActivityItemHolder per card; its views are bound once in the
 * constructor and refilled in bindView every time the holder is reused for another item.
 */
package com.miravik.zj24h.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.miravik.zj24h.domain.Last24hBean;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;

import java.util.List;

public class DailyActivityAdapter extends RecyclerAdapter<Last24hBean.AppArticleListBean> {

    public DailyActivityAdapter(List<Last24hBean.AppArticleListBean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int
            viewType) {
        return new ActivityItemHolder(AppUtils.inflateLayoutInGroup(R.layout.item_daily_activity, parent,
                false));
    }

    public class ActivityItemHolder extends BaseRecyclerViewHolder<Last24hBean.AppArticleListBean> {

        @BindView(R.id.activity_img)
        ImageView activityImg;
        @BindView(R.id.activity_classify)
        TextView activityClassify;
        @BindView(R.id.activity_title)
        TextView activityTitle;
        @BindView(R.id.bg_classify)
        View bgClassify;

        public ActivityItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(Last24hBean.AppArticleListBean data) {
            activityTitle.setText(data.getTitle());
            // The category background is hidden when the category is null or empty, so a blank
            // category leaves no empty badge behind; the text is still set, possibly to null or
            // "".
            bgClassify.setVisibility(TextUtils.isEmpty(data.getSecondCategroy()) ? View.GONE :
                    View.VISIBLE);
            activityClassify.setText(data.getSecondCategroy());
            // Glide shows the error drawable while the picture loads, and the request is tied to
            // the item view's context, so it follows that context's lifecycle.
            Glide.with(itemView.getContext()).load(data.getPics()).placeholder(R.drawable.ic_load_error).into
                    (activityImg);
        }
    }
}
