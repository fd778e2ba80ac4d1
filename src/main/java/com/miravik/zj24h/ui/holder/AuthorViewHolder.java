/*
 * Shows an author's name and avatar in a list row; the views are bound by ButterKnife in the
 * constructor and filled in bindData.
 */
package com.miravik.zj24h.ui.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.AuthorEntity;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ViewUtils;

/**
 * 作者
 */
public class AuthorViewHolder extends BaseViewHolder<AuthorEntity> {

    @BindView(R.id.iv_author_avatar)
    ImageView mIvAuthorAvatar;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;

    public AuthorViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_news_author, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        String userName = TextUtils.isEmpty(item.getUserTruename()) ? "" : item.getUserTruename();
        // Names longer than four characters are cut to four plus "...", e.g. "ABCDEFG" becomes
        // "ABCD..."; a null or empty name shows as empty text.
        if (userName.length() > 4) {
            userName = userName.substring(0, 4) + "...";
        }
        mTvAuthorName.setText(userName);
        // The avatar URL is passed to ImageLoader.loadAvatar as is.
        ImageLoader.loadAvatar(mIvAuthorAvatar, item.getIconUrl());
    }
}
