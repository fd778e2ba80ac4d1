/*
 * Binds an ArticleItemBean to a list row with a title, an optional picture, a tag and doc-type
 * badges. Either constructor binds the views; the ViewGroup one first inflates
 * item_article_general_43. bindView sets the title and places the tag according to whether a
 * picture URL exists. It then sets the atlas badge with the image count for type 2, the duration
 * badge for type 7 and the live badge for type 8. Last, updateMaskVisibility shows the mask for
 * exactly those three types.
 */
package com.miravik.zj24h.ui.holder;

import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.obribex.adapter.BaseRecyclerViewHolder;

public class ArticleGeneralViewHolder43 extends BaseRecyclerViewHolder<ArticleItemBean> {
    @BindView(R.id.iv_pic)
    public ImageView mIvPic;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_draft_other1)
    public TextView mTvOther1;
    @BindView(R.id.tv_draft_other2)
    public TextView mTvOther2;
    @BindView(R.id.tv_type_live)
    public TextView mTvTypeLive;
    @BindView(R.id.tv_type_atlas)
    public TextView mTvTypeAtlas;
    @BindView(R.id.tv_type_video)
    public TextView mTvTypeVideo;
    @BindView(R.id.tv_tag)
    public TextView mTvTag;
    @BindView(R.id.frame_pic)
    public FrameLayout framePic;
    @BindView(R.id.v_mask)
    View vMask;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;

    /**
     * For a row view that the caller has already inflated.
     */
    public ArticleGeneralViewHolder43(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ArticleGeneralViewHolder43(@NonNull ViewGroup parent) {
        super(AppUtils.inflateLayoutInGroup(R.layout.item_article_general_43, parent, false));
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindView(ArticleItemBean data) {
        mTvTitle.setText(data.getListTitle());
        ContentRouter.bindTag(data.getDocType(), mTvTag, data.getTag());

        // With a picture, the tag shows in mTvTag and tvTag2 is hidden. Without one, mTvTag is
        // hidden after bindTag has run, and the tag moves to tvTag2. This order must be kept.
        String picUrl = data.getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            framePic.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mIvPic, picUrl);
            tvTag2.setVisibility(View.GONE);
        } else {
            mTvTag.setVisibility(View.GONE);
            ContentRouter.bindTag(data.getDocType(), tvTag2, data.getTag());
            framePic.setVisibility(View.GONE);
        }

        // 2：图集
        if (data.getDocType() == 2) {
            // Each badge is set to VISIBLE or GONE on every bind, so a recycled row never keeps a
            // badge from its previous item.
            mTvTypeAtlas.setVisibility(View.VISIBLE);
            // An atlas with 12 attached images shows "12图".
            mTvTypeAtlas.setText(data.getAttachImageNum() + "图");
        } else {
            mTvTypeAtlas.setVisibility(View.GONE);
        }

        // 7：视频
        if (data.getDocType() == 7) {
            mTvTypeVideo.setVisibility(View.VISIBLE);
            // TimeFormatUtils turns the video duration into the badge text.
            mTvTypeVideo.setText(TimeFormatUtils.formatDuration(data.getVideoDuration()));
        } else {
            mTvTypeVideo.setVisibility(View.GONE);
        }

        // 8：直播
        mTvTypeLive.setVisibility(data.getDocType() == 8 ? View.VISIBLE : View.GONE);

        updateMaskVisibility();
    }

    private void updateMaskVisibility() {
        // Uses the doc type from mData. Types 2, 7 and 8, the ones that get a badge, show the
        // mask, and every other type hides it.
        switch (mData.getDocType()) {
            case 2:
            case 7:
            case 8:
                vMask.setVisibility(View.VISIBLE);
                break;
            default:
                vMask.setVisibility(View.GONE);
        }
    }
}
