/*
 * Lays out ArticleItemBean items in a RecyclerView, each row showing the focus image, the list
 * title, the column name, a line with read count and publish time, a tag and at most one type
 * badge. onCreateViewHolder inflates one layout, and the ColumnVIewHolder constructor binds its
 * views. bindData then fills them from mData, the item held by the BaseViewHolder base class.
 * Which badge appears depends only on docType: 2 shows an image count, 7 a video duration and 8
 * the live badge.
 */
package com.miravik.zj24h.ui.adapter;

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
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ViewUtils;

public class NewsHoriColumnAdapter extends BaseRecyclerAdapter<ArticleItemBean, BaseViewHolder<ArticleItemBean>> {

    @Override
    public BaseViewHolder<ArticleItemBean> onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every row uses the same layout and holder.
        return new ColumnVIewHolder(ViewUtils.inflate(R.layout.item_news_hori_column_item, viewGroup, false));

    }

    /**
     * The constructor is protected, so only this package or subclasses can create the adapter, and
     * they start it with a null list.
     */
    protected NewsHoriColumnAdapter() {
        super(null);
    }

    static class ColumnVIewHolder extends BaseViewHolder<ArticleItemBean> {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_draft_title)
        TextView mTvDraftLabel;
        @BindView(R.id.tv_draft_other)
        TextView mTvDraftOther;
        @BindView(R.id.tv_tag)
        TextView mTvTag;
        @BindView(R.id.tv_column_type_live)
        TextView tvColumnTypeLive;
        @BindView(R.id.tv_column_type_atlas)
        TextView tvColumnTypeAtlas;
        @BindView(R.id.tv_column_type_video)
        TextView tvColumnTypeVideo;

        public ColumnVIewHolder(View itemView) {
            super(itemView);
            // Binding right after super fills every view field before bindData can run.
            ButterKnife.bind(this, itemView);
        }


        /**
         * Fills the column label, the read-count-and-time line and the tag from mData.
         */
        private void bindDraftInfo() {
            String columnName = mData.getColumnName();
            // An empty column name clears the label text.
            if (!TextUtils.isEmpty(columnName)) {
                mTvDraftLabel.setText(columnName);
            } else {
                // Setting "" is needed because a recycled holder would otherwise keep the previous
                // item's column name.
                mTvDraftLabel.setText("");
            }
            //显示阅读量
            mTvDraftOther.setText(ArticleNavigator.formatReadNum(mData.getReadTotalNumStr() + "", mData.getDocType()) + "  " + DateUtils.formatPublishTime(mData.getPublishTime()));
            // showTag gets the docType, the target view and the tag text; whether and how the tag
            // is shown is decided there.
            ArticleNavigator.showTag(mData.getDocType(),mTvTag,mData.getTag());
        }

        @Override
        public void bindData() {
            // Needs an Activity context. DiskCacheStrategy.DATA caches the fetched source data
            // rather than the center-cropped result.
            Glide.with((Activity) itemView.getContext()).load(mData.getFocusImage())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mIvImage);
            mTvContent.setText(mData.getListTitle());
            bindDraftInfo();
            // All badges are hidden first so a recycled holder does not keep a badge from an item
            // of another docType.
            tvColumnTypeAtlas.setVisibility(View.GONE);
            tvColumnTypeLive.setVisibility(View.GONE);
            tvColumnTypeVideo.setVisibility(View.GONE);
            // docType 2 shows the atlas badge; with 12 attached images it reads "12" followed by
            // the suffix.
            if (mData.getDocType() == 2) {//图集
                tvColumnTypeAtlas.setVisibility(View.VISIBLE);
                // Concatenating with "" turns the int count into a String.
                String num = "" + mData.getAttachImageNum();
                tvColumnTypeAtlas.setText(num + "图");
            }


            // docType 7 shows the video badge with the duration text from
            // DateUtils.formatDuration.
            if (mData.getDocType() == 7) {
                tvColumnTypeVideo.setVisibility(View.VISIBLE);
                tvColumnTypeVideo.setText(DateUtils.formatDuration(mData.getVideoDuration()));
            }
            // docType has a single value, so at most one of the three badges ends up visible.
            tvColumnTypeLive.setVisibility((mData.getDocType() == 8)? View.VISIBLE:View.GONE);


        }
    }

}
