/*
 * Binds one article card in a column's horizontal feed: a single picture, the list title, and an
 * author line shown only under certain conditions. The read-count view is always hidden. A tap
 * opens the bound article through ContentRouter.
 */
package app.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsRecommendColumnItemBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.bean.ArticleItemBean;

/*
 *    描述：首页推荐模块---栏目feed内容
 */
public class RecommendColumnItemHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener {

    private NewsRecommendColumnItemBinding binding;

    public RecommendColumnItemHolder(ViewGroup parent) {
        super(parent, R.layout.news_recommend_column_item_holder_layout);
        binding = NewsRecommendColumnItemBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        // The same error drawable serves as the placeholder while loading and as the image when
        // the load fails.
        Glide.with(itemView.getContext()).load(data.toSinglePic()).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(binding.ivPicture);
        binding.tvTitle.setText(data.getListTitle());
        // The author line shows only when articleChannel is 1 or 2 and the author name is
        // non-empty. For example, channel 3 hides it even when a name is present. The else branch
        // matters for recycled rows, which may still be visible from an earlier bind.
        if ((1 == mData.articleChannel ||
                2 == mData.articleChannel)
                && !TextUtils.isEmpty(data.getFgdAuthorName())) {
            binding.tvAuthorName.setVisibility(View.VISIBLE);
            binding.tvAuthorName.setText(data.getFgdAuthorName());
        } else {
            binding.tvAuthorName.setVisibility(View.GONE);
        }
        // The read count is hidden on every bind, whatever the data holds.
        binding.tvReadNumber.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View v, int pos) {
        ContentRouter.openArticleItem(v.getContext(), mData);
    }
}
