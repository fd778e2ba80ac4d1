package app.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.router.RouteBuilder;

import com.obribex.adapter.f_2;
import com.obribex.adapter.g.a;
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
public class RecommendHolder extends f_2<RecommendBean> implements a {

    private NewsHeaderRecommendHolderBinding binding;

    public RecommendHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.news_header_recommend_holder_layout);
        binding = NewsHeaderRecommendHolderBinding.bind(itemView);
    }

    @Override
    public void g0(RecommendBean data) {
        Glide.with(itemView.getContext())
                .load(data.getImageUrl())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.image);
    }

    @Override
    public void b(View v, int pos) {
        if (RateLimiter.isRapidClick()) {
            return;
        }
        // Doc type 0 routes by URL first, then by mini program id; with neither set the click does
        // nothing. Every other doc type goes through ContentRouter.openArticle.
        if (B1.getDocType() == 0) {
            if (!TextUtils.isEmpty(B1.getUrl())) {
                // Any URL containing "propagator.html" opens the fixed route "/propagator.html",
                // so the rest of that URL is not passed on. Other URLs open in BrowserActivity
                // with an empty title and 0.
                if (B1.getUrl().contains("propagator.html")){
                    RouteBuilder.from(v.getContext()).routeTo("/propagator.html");
                }else {
                    v.getContext().startActivity(BrowserActivity.createIntent(B1.getUrl(), "", 0)) ;
                }
            } else if (!TextUtils.isEmpty(B1.getMiniProgramId())) {
                MiniProgramLauncher.launch(B1.getMiniProgramId(), B1.getMiniProgramPath());
            }
        } else {
            ContentRouter.openArticle(v.getContext(), B1.getDocType(), B1.getArticleId(), B1.getTitle(), B1.getLinkUrl());
        }
    }
}
