/*
 * Fills the rows of a related-news list from ArticleItemBean items, using the convertView and
 * holder pattern. A row is inflated and bound only when no view is offered for reuse, and its
 * holder is stored under the tag_holder key. Reused views fetch that holder instead of searching
 * for their child views again. Every getView call then writes the title, tag, column name, time,
 * read count and picture of the item at that position.
 */
package com.miravik.zj24h.ui.adapter;

import android.app.Activity;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseListAdapter;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.DurationUtils;
import com.miravik.zj24h.utils.ViewUtils;

public class NewsRelatedAdapter extends BaseListAdapter<ArticleItemBean> implements View.OnClickListener {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ViewUtils.inflate(R.layout.item_news_related, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            // Stored under a keyed tag rather than the view's plain tag, and read back with the
            // same key in the reuse branch.
            convertView.setTag(R.id.tag_holder, viewHolder);
            // Attached only when the row is inflated, since reused views keep the listener.
            viewHolder.mTvTag.setOnClickListener(this);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.tag_holder);
        }
        // item is assigned here, not declared locally, so after the call it still refers to the
        // last row that was bound.
        item = getItem(position);
        viewHolder.mTvTitle.setText(item.getListTitle());
        ArticleNavigator.bindTag(item.getDocType(), viewHolder.mTvTag, item.getTag());
        viewHolder.mTvColumnName.setText(item.getColumnName());
        viewHolder.mTvTime.setText(DurationUtils.formatTime(item.getPublishTime()));
        // The read count is turned into a string and formatted together with the article's doc
        // type.
        viewHolder.mTvReadNum.setText(ArticleNavigator.formatReadNum(item.getReadTotalNum() + "", item.getDocType()));
        // The parent's context is cast to Activity, so this list must sit in a view whose context
        // is an Activity, or the cast throws.
        Glide.with((Activity) parent.getContext()).load(item.getPicUrl()).centerCrop().into(viewHolder.mIvPic);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_tag:
                break;
            default:
                break;
        }
    }

    protected NewsRelatedAdapter() {
        // Hands null to the base adapter as the starting data.
        super(null);
    }

    class ViewHolder {
        @BindView(R.id.iv_pic)
        AppCompatImageView mIvPic;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_column_name)
        TextView mTvColumnName;
        @BindView(R.id.tv_read_num)
        TextView mTvReadNum;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_tag)
        TextView mTvTag;

    }
}
