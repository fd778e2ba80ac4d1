/*
 * Shows an ArticleItemBean as an image-and-text news row. The constructor inflates
 * item_news_draft_rich and binds the @BindView fields through ButterKnife. bindData loads the
 * focus image, sets the title and a column/read-count/time line, shows an image-count badge only
 * for doc type 2, and lets DocTagHelper fill the tag. It matches ArticleViewHolder apart from the
 * image source, the cache strategy and the badge.
 */
package com.miravik.zj24h.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.utils.DocTagHelper;
import com.miravik.zj24h.utils.ItemInflater;
import com.miravik.zj24h.utils.TimeFormatter;

/**
 * <p>文件描述：新闻 图文<p>
 */
public class NewsDraftRichViewHolder extends BaseViewHolder<ArticleItemBean> {

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_draft_other)
    TextView mTvDraftOther;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_atlas)
    TextView mTvAtlas;

    public NewsDraftRichViewHolder(ViewGroup parent) {
        super(ItemInflater.inflate(R.layout.item_news_draft_rich, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        // The cast requires the holder's context to be an Activity; DATA caches the original
        // image on disk rather than the resized result.
        Glide.with((Activity) itemView.getContext()).load(item.getFocusImage())
                .centerCrop()
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mIvImage);
        mTvContent.setText(item.getListTitle());
        // Same format as the general article row: optional column name plus two spaces, then
        // reads, "阅读", two spaces and the formatted time.
        StringBuilder otherInfo = new StringBuilder();
        if (!TextUtils.isEmpty(item.getColumnName()))
            otherInfo.append(item.getColumnName()).append("  ");
        otherInfo.append(item.getReadTotalNum())
                .append("阅读  ")
                .append(TimeFormatter.format(item.getPublishTime()));
        mTvDraftOther.setText(otherInfo.toString());
        // Both branches set visibility because a recycled holder may still show the badge from an
        // earlier item; doc type 2 with 5 attached images shows "5图".
        if (item.getDocType() == 2) {
            mTvAtlas.setVisibility(View.VISIBLE);
            mTvAtlas.setText(item.getAttachImageNum() + "图");
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between items.
            mTvAtlas.setVisibility(View.INVISIBLE);
        }
        DocTagHelper.setDocTag(item.getDocType(), mTvTag, item.getTag());
    }
}
