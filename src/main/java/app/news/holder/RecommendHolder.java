/*
 * Shows one recommendation image and decides on tap where it leads. Doc type 0 is handled as a
 * link entry: a non-empty URL wins, and otherwise a non-empty mini-program id goes to
 * MiniProgramLauncher. Any other doc type opens through ContentRouter.openArticle with the type,
 * article id, title and link URL.
 */
package app.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.router.RouteBuilder;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsHeaderRecommendHolderBinding;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.wxapi.MiniProgramLauncher;
import com.h24.news.bean.RecommendBean;

/**
 * "推荐" holder
 */
public class RecommendHolder extends BaseRecyclerViewHolder<RecommendBean> implements OnItemClickListener {

    private NewsHeaderRecommendHolderBinding binding;

    public RecommendHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.news_header_recommend_holder_layout);
        binding = NewsHeaderRecommendHolderBinding.bind(itemView);
    }

    @Override
    public void bindView(RecommendBean data) {
        // Only the image is bound; the title is used only when a tap opens an article.
        Glide.with(itemView.getContext())
                .load(data.getImageUrl())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.image);
    }

    @Override
    public void onItemClick(View v, int pos) {
        if (RateLimiter.isRapidClick()) {
            return;
        }
        // Traced cases: doc type 0 with a URL containing "propagator.html" always routes to
        // "/propagator.html", whatever the rest of the URL is. Any other non-empty URL opens
        // BrowserActivity with an empty title and 0. Doc type 0 with both the URL and the
        // mini-program id empty does nothing.
        if (mData.getDocType() == 0) {
            if (!TextUtils.isEmpty(mData.getUrl())) {
                if (mData.getUrl().contains("propagator.html")){
                    RouteBuilder.from(v.getContext()).routeTo("/propagator.html");
                }else {
                    v.getContext().startActivity(BrowserActivity.createIntent(mData.getUrl(), "", 0)) ;
                }
            } else if (!TextUtils.isEmpty(mData.getMiniProgramId())) {
                MiniProgramLauncher.launch(mData.getMiniProgramId(), mData.getMiniProgramPath());
            }
        } else {
            ContentRouter.openArticle(v.getContext(), mData.getDocType(), mData.getArticleId(), mData.getTitle(), mData.getLinkUrl());
        }
    }
}
