/*
 * Shows one recommendation banner image and sends a tap either to a browser page or to a document
 * opened by its type. b casts the item to RecommendBean for bindRecommend, and a casts a_4 to
 * RecommendBean to choose the destination.
 */
package com.h24.news.holder;

import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.a.a;
import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.h24.news.bean.RecommendBean;

public class NewsHeaderRecommendViewHolder extends f implements a {

    public NewsHeaderRecommendViewHolder(@NonNull ViewGroup parent) {
        // Unlike the other holders here, this one passes the parent and the layout id straight to
        // the super constructor.
        super(parent, R.layout.news_header_recommend_holder_layout);
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.iv)
    ImageView iv;


    public void bindRecommend(RecommendBean recommend) {
        Glide.with(itemView.getContext()).load(recommend.getImageUrl()).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(iv);
    }

    @Override
    public void b(Object item) {
        bindRecommend((RecommendBean) item);
    }

    @Override
    public void a(View view, int position) {
        if (ClickGuard.isFastClick()) return;
        // Doc type 0 is a plain web link opened in the browser page.
        if (((RecommendBean) a_4).getDocType() == 0) {
            // With doc type 0 and an empty URL, the tap does nothing. Any other doc type goes to
            // ArticleJumper.openDocument with the article id, title and link URL.
            if (!TextUtils.isEmpty(((RecommendBean) a_4).getUrl()))
                view.getContext().startActivity(BrowserActivity.createIntent(((RecommendBean) a_4).getUrl(), "", 0));
        } else ArticleJumper.openDocument(view.getContext(), ((RecommendBean) a_4).getDocType(), ((RecommendBean) a_4).getArticleId(), ((RecommendBean) a_4).getTitle(), ((RecommendBean) a_4).getLinkUrl());
    }
}
