/*
 * Header widget that shows the selected city and, when local news exists, one featured article
 * card. The constructor inflates header_focus_layout and binds the annotated fields through the
 * binder. The hasCity flag, set by updateCity, decides what updateContent may show, so updateCity
 * should run first. While hasCity is false, updateContent hides all content whatever its
 * arguments. bindArticle fills the card and makes it open the article, and onViewClicked routes
 * the header's three clickable areas to the local news list or the city picker.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.ui.activity.LocalNewsActivity;
import com.miravik.zj24h.ui.activity.LocateCityActivity;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ViewUtils;

public class FocusHeaderView extends RelativeLayout {

    @BindView(R.id.tv_label)
    TextView tvCity;
    @BindView(R.id.tv_city_no_data)
    TextView tvCityNoData;
    @BindView(R.id.ll_into_local_list)
    LinearLayout intoLocalList;
    @BindView(R.id.item_content_root)
    public RelativeLayout headerFocusCityDataRoot;
    @BindView(R.id.iv_pic)
    public ImageView mIvPic;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_tag)
    public TextView mTvTag;
    @BindView(R.id.tv_tag2)
    public TextView tvTag2;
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
    @BindView(R.id.frame_pic)
    public FrameLayout framePic;
    @BindView(R.id.v_mask)
    public View vMask;
    /**
     * This stays false until updateCity is called with isFromAppUse true.
     */
    private boolean hasCity;
    /**
     * This keeps the constructor's context for starting activities from click handlers.
     */
    private Context context;
    private View contentView;

    public FocusHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public FocusHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hasCity = false;
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent, so its size comes from addView below: full width
        // and wrap-content height.
        contentView = LayoutInflater.from(context).inflate(R.layout.header_focus_layout, null);
        // Binding must come before any update method, because the annotated fields are null until
        // then.
        ButterKnife.bind(this, contentView);
        addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void bindArticle(final ArticleItemBean article) {
        // With a null article, the card keeps whatever it showed before, even though updateContent
        // has already made it visible.
        if (article == null) {
            return;
        }
        mTvTitle.setText(article.getListTitle());
        ArticleNavigator.bindTag(mTvTag, article.getTag());

        // With a picture, tvTag2 is hidden and the tag stays on mTvTag from the call above.
        // Without one, mTvTag is hidden and the tag is bound to tvTag2 instead.
        String picUrl = article.getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            framePic.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.load(mIvPic, picUrl);
            tvTag2.setVisibility(GONE);
        } else {
            framePic.setVisibility(View.GONE);
            mTvTag.setVisibility(GONE);
            ArticleNavigator.bindTag(tvTag2, article.getTag());
        }
        // For docType 2 the badge shows the attached image count; for example, 5 becomes "5图".
        if (article.getDocType() == 2) {
            mTvTypeAtlas.setVisibility(View.VISIBLE);
            mTvTypeAtlas.setText(article.getAttachImageNum() + "图");
        } else {
            mTvTypeAtlas.setVisibility(View.GONE);
        }
        // For docType 7 the badge shows the video duration as formatted by DateUtils.
        if (article.getDocType() == 7) {
            mTvTypeVideo.setVisibility(View.VISIBLE);
            mTvTypeVideo.setText(DateUtils.formatDuration(article.getVideoDuration()));
        } else {
            mTvTypeVideo.setVisibility(View.GONE);
        }
        mTvTypeLive.setVisibility(article.getDocType() == 8 ? View.VISIBLE : View.GONE);
        mTvOther1.setText(article.getColumnName());
        mTvOther2.setText(ArticleNavigator.formatReadCount(article.getReadTotalNumStr(), article.getDocType()));
        // The listener is replaced on each bind and captures this article, so a click opens the
        // most recently bound one.
        headerFocusCityDataRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleNavigator.openArticle(context, article);
            }
        });
        setImageMask(article);
    }

    /**
     * This leaves only the city label and the locate area visible.
     */
    private void hideContent() {
        tvCityNoData.setVisibility(GONE);
        intoLocalList.setVisibility(GONE);
        headerFocusCityDataRoot.setVisibility(GONE);
    }

    private void setImageMask(ArticleItemBean article) {
        // These are the same three doc types that get a badge in bindArticle, so the mask appears
        // exactly when a badge sits on the picture.
        switch (article.getDocType()) {
            case 2:
            case 7:
            case 8:
                vMask.setVisibility(View.VISIBLE);
                break;
            default:
                vMask.setVisibility(View.GONE);
                break;
        }
    }

    public void updateContent(ArticleItemBean article, boolean hasLocalNews) {
        // Without a city, both the article and hasLocalNews are ignored.
        if (!hasCity) {
            hideContent();
        } else {
            if (hasLocalNews) {
                tvCityNoData.setVisibility(GONE);
                intoLocalList.setVisibility(View.VISIBLE);
                headerFocusCityDataRoot.setVisibility(VISIBLE);
                bindArticle(article);
            } else {
                // The no-data text is itself clickable and opens the local news list, as does
                // intoLocalList.
                tvCityNoData.setVisibility(View.VISIBLE);
                intoLocalList.setVisibility(GONE);
                headerFocusCityDataRoot.setVisibility(GONE);
            }
        }
    }

    public void updateCity(String selectCityName, boolean isFromAppUse) {
        // hasCity simply mirrors isFromAppUse. When it is false, selectCityName is ignored and the
        // placeholder text is shown.
        hasCity = isFromAppUse;
        if (hasCity) {
            tvCity.setText(selectCityName);
        } else {
            tvCity.setText(ViewUtils.getString(R.string.location_select_city));
            // The card is hidden here so that content from an earlier city does not stay visible.
            hideContent();
        }
    }

    @OnClick({R.id.tv_city_no_data, R.id.ll_into_local_list, R.id.ll_locate_city})
    public void onViewClicked(View view) {
        // The ids match the three views that the binder wires to this method.
        switch (view.getId()) {
            case R.id.tv_city_no_data:
            case R.id.ll_into_local_list:
                context.startActivity(LocalNewsActivity.newIntent());
                break;
            case R.id.ll_locate_city:
                LocateCityActivity.start(context);
                break;
            default:
                break;
        }
    }
}
