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
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ViewUtils;

public class ArticleGeneralViewHolder43 extends BaseViewHolder<ArticleItemBean> {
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
     * Used when the item view is already inflated. That view must contain every bound id.
     */
    public ArticleGeneralViewHolder43(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates item_article_general_43 into the parent without attaching it.
     */
    public ArticleGeneralViewHolder43(@NonNull ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_article_general_43, parent, false));
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindData() {
        mTvTitle.setText(this.data.getListTitle());
        ArticleNavigator.showTag(mTvTag, this.data.getTag());

        // With a picture, the tag shows in mTvTag and tvTag2 is hidden. Without one, mTvTag is
        // hidden after showTag has run, and the tag moves to tvTag2. This order must be kept.
        String picUrl = this.data.getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            framePic.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.load(mIvPic, picUrl);
            tvTag2.setVisibility(View.GONE);
        } else {
            mTvTag.setVisibility(View.GONE);
            ArticleNavigator.showTag(tvTag2, this.data.getTag());
            framePic.setVisibility(View.GONE);
        }

        // 2：图集
        if (this.data.getDocType() == 2) {
            mTvTypeAtlas.setVisibility(View.VISIBLE);
            // For example, 12 attached images show as "12图".
            mTvTypeAtlas.setText(this.data.getAttachImageNum() + "图");
        } else {
            mTvTypeAtlas.setVisibility(View.GONE);
        }

        // 7：视频
        if (this.data.getDocType() == 7) {
            mTvTypeVideo.setVisibility(View.VISIBLE);
            mTvTypeVideo.setText(DateUtils.formatDuration(this.data.getVideoDuration()));
        } else {
            mTvTypeVideo.setVisibility(View.GONE);
        }

        // 8：直播
        mTvTypeLive.setVisibility(this.data.getDocType() == 8 ? View.VISIBLE : View.GONE);

        updateMaskVisibility();
    }

    /**
     * The mask appears only for doc types 2, 7 and 8, the types given an overlay badge above.
     * Every branch sets visibility because holders are recycled.
     */
    private void updateMaskVisibility() {
        switch (data.getDocType()) {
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
