/*
 * Shows topic articles in a list, one TopicHolder per item. Each bind fills the title, second
 * category, first tag, end date or all-time label, address and cover image. A click on the holder
 * opens the bound article through ContentRouter and drops rapid repeats.
 */
package app.calendar.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.RecyclerAdapter;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CityCalendarTopicItemHolderLayoutBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;

import java.util.List;

public class TopicAdapter extends RecyclerAdapter<ArticleItemBean> {
    public TopicAdapter(List<ArticleItemBean> dataList) {
        super(dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopicHolder(parent);
    }

    static class TopicHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener {

        private CityCalendarTopicItemHolderLayoutBinding binding;

        public TopicHolder(ViewGroup parent) {
            super(parent, R.layout.city_calendar_topic_item_holder_layout);
            binding = CityCalendarTopicItemHolderLayoutBinding.bind(itemView);
        }

        @Override
        public void onItemClick(View v, int tag) {
            // Clicks that RateLimiter flags as rapid return without opening anything.
            if (RateLimiter.isRapidClick()) {
                return;
            }
            ContentRouter.openArticleItem(v.getContext(), mData);
        }

        @Override
        public void bindView(ArticleItemBean item) {
            binding.tvTitle.setText(item.getListTitle());

            binding.tvSecondCategory.setVisibility(TextUtils.isEmpty(item.getSecondCategroyName()) ? View.GONE : View.VISIBLE);
            binding.tvSecondCategory.setText(item.getSecondCategroyName());

            binding.tvRightLabel.setVisibility(TextUtils.isEmpty(item.getArticleTag()) ? View.GONE : View.VISIBLE);
            // Only the first ;-separated tag is shown: "hot;new" gives "hot". An empty tag uses a
            // one-element empty array, so arr[0] is valid while the label is hidden.
            String[] arr = TextUtils.isEmpty(item.getArticleTag()) ? new String[]{""} : item.getArticleTag().split(";");
            binding.tvRightLabel.setText(arr[0]);

            // An end time of 0 means no end date and shows calendar_all_time. Any other value is
            // formatted with the pattern M月d日, and the 结束 suffix is appended.
            if (item.getEndTime() != 0) {
                binding.tvTime.setText(String.format("%s结束", TimeFormatUtils.formatWithPattern(item.getEndTime(), "M月d日")));
            } else {
                binding.tvTime.setText(AppUtils.getString(R.string.calendar_all_time));
            }

            if (TextUtils.isEmpty(item.getActivityAddr())) {
                binding.llLocation.setVisibility(View.GONE);
            } else {
                binding.llLocation.setVisibility(View.VISIBLE);
                binding.tvLocation.setText(item.getActivityAddr());
            }

            // Glide shows ic_load_error both while the image loads and when loading fails.
            com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(item.toSinglePic())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.ivImage);
        }

    }
}
