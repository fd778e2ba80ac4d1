/*
 * Fills an author row with the author's true name, avatar and certification icon.
 */
package app.detail.holder;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsAuthorItemBinding;
import com.drabetro.qjwb.utils.ImageUtils;
import com.miravik.zj24h.domain.AuthorEntity;

/**
 * 作者支持
 *
 */
public class AuthorHolder extends BaseRecyclerViewHolder<AuthorEntity> {
    final NewsAuthorItemBinding binding;
    public AuthorHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_author);
        binding = NewsAuthorItemBinding.bind(itemView);
    }

    @Override
    public void bindView(AuthorEntity obj) {
        // Reads the holder's mData field, not the obj argument. An empty true name shows as an
        // empty string, so a recycled row never keeps an earlier author's name.
        String name = "";
        if(!TextUtils.isEmpty(mData.getUserTruename())) {
            name = mData.getUserTruename();
        }
        binding.authorName.setText(name);
        // The icon URL and identity go to ImageUtils as they are; it decides how empty values are
        // drawn.
        ImageUtils.loadNewAvatar(binding.avatarImage,mData.getIconUrl());
        ImageUtils.setCertIcon(binding.certIcon, mData.getIdentity());
    }
}
