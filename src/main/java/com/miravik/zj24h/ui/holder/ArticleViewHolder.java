/*
 * Shows an ArticleItemBean as a row of the general article list. The constructor inflates
 * item_general_article and has ButterKnife fill the @BindView fields through the generated
 * ArticleViewHolder$$ViewBinder. bindData reads the current item and fills the picture, the title,
 * a one-line info string and the tag label.
 */
package com.miravik.zj24h.ui.holder;

import android.app.Activity;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.utils.DocTagHelper;
import com.miravik.zj24h.utils.ItemInflater;
import com.miravik.zj24h.utils.TimeFormatter;

/**
 * <p>文件描述：文章列表 VH<p>
 */
public class ArticleViewHolder extends BaseViewHolder<ArticleItemBean> {

    @BindView(R.id.iv_pic)
    AppCompatImageView mIvPic;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_draft_other)
    TextView mTvDraftOther;

    public ArticleViewHolder(ViewGroup parent) {
        super(ItemInflater.inflate(R.layout.item_general_article, parent, false));
        // Binding runs after super so that itemView already holds the inflated row the ids are
        // looked up in.
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bindData() {
        // The cast requires the row's context to be an Activity, otherwise it throws
        // ClassCastException; the same drawable serves as placeholder and error image.
        Glide.with((Activity) itemView.getContext()).load(item.getPicUrl())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .centerCrop()
                .into(mIvPic);
        mTvTitle.setText(item.getListTitle());
        // Builds e.g. column "财经" with 120 reads as "财经  120阅读  " followed by the formatted
        // publish time; with no column name the line starts at the count.
        StringBuilder otherInfo = new StringBuilder();
        if (!TextUtils.isEmpty(item.getColumnName()))
            otherInfo.append(item.getColumnName()).append("  ");
        otherInfo.append(item.getReadTotalNum())
                .append("阅读  ")
                .append(TimeFormatter.format(item.getPublishTime()));
        mTvDraftOther.setText(otherInfo.toString());
        // DocTagHelper decides from the doc type and the item's tag what mTvTag shows.
        DocTagHelper.setDocTag(item.getDocType(), mTvTag, item.getTag());
    }
}
