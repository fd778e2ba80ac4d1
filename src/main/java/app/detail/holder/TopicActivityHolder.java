/*
 * Binds an activity list item: title, optional second category, a row of tags that fits within the
 * screen width, an end date or an all-time label, an optional location and a cover image. Tapping
 * the item is rate limited and then opens it through ContentRouter.
 */
package app.detail.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TopicActivityHolderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;

public class TopicActivityHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements com.obribex.adapter.click.OnItemClickListener {

    protected final TopicActivityHolderBinding binding;

    public TopicActivityHolder( @androidx.annotation.NonNull ViewGroup parent) {
        super(parent, R.layout.topic_activity_holder_layout);
        binding = TopicActivityHolderBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        binding.tvTitle.setText(data.getListTitle());
        binding.tvSecondCategory.setVisibility(TextUtils.isEmpty(data.getSecondCategroyName()) ? View.GONE : View.VISIBLE);
        binding.tvSecondCategory.setText(data.getSecondCategroyName());
        showTags(data.getArticleTag());
        // An end time of 0 shows the all-time string; any other value shows the formatted date
        // with the end suffix.
        if(data.getEndTime()!=0){
            binding.tvDate.setText(String.format("%s结束",TimeFormatUtils.formatWithPattern(data.getEndTime(),"M月d日")));
        }else{
            binding.tvDate.setText(AppUtils.getString(R.string.calendar_all_time));
        }
        if(TextUtils.isEmpty(data.getActivityAddr())){
            binding.ivLocation.setVisibility(View.GONE);
            binding.tvLocation.setVisibility(View.GONE);
        }else{
            binding.ivLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(data.getActivityAddr());
        }
        Glide.with(itemView.getContext()).load(data.toSinglePic()).placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)  .into(binding.ivImage);
    }


    /**
     * Splits the tags on ";" and adds them left to right until the running width reaches the
     * limit.
     */
    private void showTags(String tags){
        if(TextUtils.isEmpty(tags)){
            binding.llTags.setVisibility(View.GONE);
        }else{
            binding.llTags.setVisibility(View.VISIBLE);
            String[] tagList = tags.split(";");
            // 标签区域可用的最大宽度
            int maxWidth = AppUtils.getScreenShortSide() - AppUtils.dpToPx(24 + 110 + 6 + 18);
            int usedWidth=0;
            //每次进行重制
            binding.llTags.removeAllViews();
            for (String tag : tagList) {
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.topic_item_flexbox_tag,binding.llTags,false);
                TextView tvContent = view.findViewById(R.id.tv_content);
                tvContent.setText(tag);
                // Measuring with 0, 0 (an unspecified spec) gives the tag's natural width before
                // the tag is added.
                tvContent.measure(0,0);
                //标签横向总长度+间隔
                usedWidth += tvContent.getMeasuredWidth()+AppUtils.dpToPx(8);
                // The tag that reaches the limit is dropped, and so are all later ones. Example:
                // with a 300 px limit, widths 100 and 120 plus 8 px gaps give running totals of
                // 108 and 236; a third tag of 80 makes 324, so only two tags show.
                if(usedWidth>=maxWidth){
                    break;
                }
                binding.llTags.addView(view);
            }
        }
    }

    @Override
    public void onItemClick(View parent, int position) {
        if (RateLimiter.isRapidClick()) {
            return;
        }
        ContentRouter.openArticleItem(parent.getContext(), mData);
    }

}
