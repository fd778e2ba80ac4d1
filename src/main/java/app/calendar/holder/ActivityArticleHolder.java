/*
 * Binds one activity article into a recycler row showing a thumbnail, a title with highlighted
 * keywords, an optional second category, the end date, an optional address and an ended marker.
 * Two flags fixed at construction change the row: one shows or hides the ended marker, the other
 * the location icon. Tapping the row opens the article through ContentRouter and then sends an
 * analytics event for mData, the item last bound. Rapid repeated taps are dropped before routing.
 */
package app.calendar.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CityCalendarItemBinding;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;

/**
 * 活动文章
 *
 */
public class ActivityArticleHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener {
    /**
     * Set once in the constructor; when false the ended marker stays hidden whatever the item's
     * end flag says.
     */
    private boolean endFlagEnabled;
    /**
     * Gates only the location icon; the address text still shows whenever the item has an address.
     */
    private boolean addressVisible;
    /**
     * Field initialisers run after the super constructor returns, so itemView already holds the
     * inflated row layout here.
     */
    private CityCalendarItemBinding binding = CityCalendarItemBinding.bind(itemView);

    public ActivityArticleHolder(@NonNull ViewGroup parent) {
        // Default row: ended marker disabled, location icon shown.
        this(parent, false , true);
    }

    public ActivityArticleHolder(@NonNull ViewGroup parent, boolean endFlagEnabled, boolean addressVisible) {
        super(parent, R.layout.city_calendar_item_article_holder_layout);
        this.endFlagEnabled = endFlagEnabled;
        this.addressVisible = addressVisible;
    }

    @Override
    public void onItemClick(View view, int i) {
        // Taps inside RateLimiter's window return early, so the article is not opened or logged
        // twice.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        ContentRouter.openArticleItem(view.getContext(), mData);
        // Logged after routing, with the ids, title, column and link of mData, under object type
        // C01.
        Analytics.create(view.getContext(), "5011", "城市日历", false)
        .setEventName("点击福利活动文章")
                .setObjectId(mData.getMetaDataId())
                .setArticleId(mData.getId())
                .setObjectName(mData.getListTitle())
                .setColumnId(mData.getColumnId())
                .setColumnName(mData.getColumnName())
                .setUrl(mData.getLinkUrl())
                .setObjectType("C01")
                .build()
                .send();
    }

    @Override
    public void bindView(ArticleItemBean itemBean) {
        //缩略图
        com.bumptech.glide.Glide.with(itemView.getContext()).load(itemBean.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.iv);
        //标题
        String title = mData.getListTitle();
        // The title and the item's keyword list go to HighlightUtils, which colours the keywords
        // with color_search_highlight.
        java.util.List<String> keywords = mData.getKeywords();
        binding.tvTitle.setText(HighlightUtils.highlightKeywords(title, keywords, R.color.color_search_highlight));
        //二级分类
        binding.tvSecondCategory.setVisibility(TextUtils.isEmpty(itemBean.getSecondCategroyName()) ? View.GONE : View.VISIBLE);
        binding.tvSecondCategory.setText(itemBean.getSecondCategroyName());
        //日期
        if (itemBean.getEndTime() != 0) {
            // A non-zero end time renders as, for example, "3月5日结束"; zero means there is no end
            // date and shows the all-time string.
            binding.tvDate.setText(String.format("%s结束", TimeFormatUtils.formatWithPattern(itemBean.getEndTime(), "M月d日")));
        } else {
            binding.tvDate.setText(AppUtils.getString(R.string.calendar_all_time));
        }
        //地址
        if (TextUtils.isEmpty(itemBean.getActivityAddr())) {
            binding.ivLocation.setVisibility(View.GONE);
            binding.tvLocation.setVisibility(View.GONE);
        } else {
            // With addressVisible false the icon is hidden, but the address text below is still
            // shown.
            binding.ivLocation.setVisibility(this.addressVisible ? View.VISIBLE : View.GONE);
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(itemBean.getActivityAddr());

        }
        //已结束标记
        setEndFlagVisible(endFlagEnabled && itemBean.isEndFlag());
    }

    /**
     * Public, so it can be called outside bindView; the next bindView recomputes the marker from
     * endFlagEnabled and the item.
     */
    public void setEndFlagVisible(boolean visible){
        binding.llLast.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
