/*
 * A RecyclerView row that shows an author's display name and avatar. The generic bindView casts
 * its item to AuthorEntity and passes it to bindAuthor, which fills the two views bound in the
 * constructor.
 */
package com.h24.detail.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.ImageUtils;
import com.miravik.zj24h.domain.AuthorEntity;

public class AuthorViewHolder extends BaseRecyclerViewHolder{

    @BindView(R.id.iv_author_avatar)
    ImageView mIvAuthorAvatar;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;

    @Override
    public void bindView(Object o) {
        bindAuthor((AuthorEntity) o);
    }

    public AuthorViewHolder(ViewGroup parent) {
        // The row layout is inflated against parent without attaching it, because RecyclerView
        // attaches rows itself.
        super(AppUtils.inflateLayoutInGroup(R.layout.item_news_author,parent,false));
        ButterKnife.bind(this,itemView);
    }


    public void bindAuthor(AuthorEntity authorEntity) {
        // reads the data held by the holder rather than the argument
        String authorName = TextUtils.isEmpty(((AuthorEntity) mData).getUserTruename()) ? "" : ((AuthorEntity) mData).getUserTruename();
        // A null or empty name was turned into "" above, so the text view is cleared rather than
        // keeping a recycled row's name.
        mTvAuthorName.setText(authorName);
        ImageUtils.loadImage(mIvAuthorAvatar,((AuthorEntity) mData).getIconUrl());
    }
}
