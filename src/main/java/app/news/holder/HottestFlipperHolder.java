/*
 * Shows the hottest articles as a ViewFlipper of titles: each bind inflates one title view per
 * article and flips only when there are at least two. A tap opens HottestActivity with the whole
 * article list and sends an analytics event tagged with the channel index and page name given to
 * the constructor.
 */
package app.news.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsHottestHolderLayoutBinding;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.activity.HottestActivity;
import com.h24.news.bean.ArticleListHolder;

import java.util.List;

public class HottestFlipperHolder extends BaseRecyclerViewHolder<ArticleListHolder> implements OnItemClickListener {

    private NewsHottestHolderLayoutBinding binding = NewsHottestHolderLayoutBinding.bind(itemView);
    private final LayoutInflater inflater;
    /**
     * Channel index and page name, used only in the click analytics event.
     */
    int index;
    String pageName;

    public HottestFlipperHolder(@NonNull ViewGroup parent, int index, String pageName) {
        super(parent, R.layout.news_hottest_holder_layout);
        inflater = LayoutInflater.from(itemView.getContext());
        this.index = index;
        this.pageName = pageName;
    }

    @Override
    public void onItemClick(View v, int pos) {
        v.getContext().startActivity(ActivityIntentBuilder.of(HottestActivity.class)
                .putExtra("datas", mData.getArticles())
                .build());
        Analytics.create(v.getContext(), "3080", "首页", false)
                .setEventName("点击24小时最热")
                .setChannelId(index)
                .setChannelName(pageName)
                .build()
                .send();
    }

    @Override
    public void bindView(ArticleListHolder item) {
        List<ArticleItemBean> articles = item.getArticles();
        // An empty list leaves the previous children and flipping state as they were.
        if (!articles.isEmpty()) {
            // Children are cleared first so a rebind does not append a second copy of the titles.
            binding.flipper.removeAllViews();
            for (ArticleItemBean articleItemBean : articles) {
                // Inflated with a null root, so the item layout's root layout params are not
                // applied.
                View inflate = inflater.inflate(R.layout.news_hottest_flipper_item_layout, null);
                ((TextView) inflate.findViewById(R.id.tv_title)).setText(articleItemBean.getListTitle());
                binding.flipper.addView(inflate);
            }

            // A single title stays still; two or more rotate.
            if (articles.size() > 1) {
                binding.flipper.startFlipping();
            } else {
                binding.flipper.stopFlipping();
            }
        }
    }
}
