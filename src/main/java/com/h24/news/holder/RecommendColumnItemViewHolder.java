/*
 * Binds one ArticleItemBean into a column-recommendation card: a picture from toSinglePic, the
 * title, an optional author name and the read count. A click opens the article for H through
 * ArticleNavigator, with no double-click check.
 */
package com.h24.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.f_2;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ArticleNavigator;
import com.h24.common.bean.ArticleItemBean;

public class RecommendColumnItemViewHolder extends f_2<ArticleItemBean> implements com.obribex.adapter.g.a {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_read_number)
    TextView tvReadNumber;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;

    public RecommendColumnItemViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.news_recommend_column_item_holder_layout);
        // Binding right after super means the fields are set before the first call of b.
        ButterKnife.bind(this, a_4);
    }

    @Override
    public void b(ArticleItemBean itemBean) {
        // The same ic_load_error drawable is used while the picture loads and when the load fails.
        Glide.with(a_4.getContext()).load(itemBean.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(ivPicture);
        tvTitle.setText(itemBean.getListTitle());
        // the author name is shown only for article channels 1 and 2
        if (1 == H.articleChannel || 2 == H.articleChannel){
            // A null or empty author name hides the view rather than showing a blank line.
            if (TextUtils.isEmpty(itemBean.getFgdAuthorName())){
                tvAuthorName.setVisibility(View.GONE);
            }else {
                tvAuthorName.setVisibility(View.VISIBLE);
                tvAuthorName.setText(itemBean.getFgdAuthorName());
            }
        }else {
            // Any other channel hides the name, which also undoes a VISIBLE left by an earlier
            // call.
            tvAuthorName.setVisibility(View.GONE);
        }
        // The read total gets the "阅读" suffix. For example, "45" becomes "45阅读".
        tvReadNumber.setText(String.format("%s阅读", itemBean.getReadTotalNumStr()));
    }

    @Override
    public void a(View view, int position) {
        ArticleNavigator.open(view.getContext(), H);
    }
}
