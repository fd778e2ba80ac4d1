package app.detail.holder;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsAuthorItemBinding;
import com.drabetro.qjwb.utils.ImageUtils;
import com.h24.detail.bean.AuthorEntity;

/**
 * 作者支持
 *
 */
public class AuthorHolder extends f_2<AuthorEntity> {
    final NewsAuthorItemBinding binding;
    public AuthorHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_author);
        binding = NewsAuthorItemBinding.bind(itemView);
    }

    @Override
    public void g0(AuthorEntity obj) {
        // Falls back to an empty string when the true name is null or empty.
        String name = "";
        if(!TextUtils.isEmpty(B1.getUserTruename())) {
            name = B1.getUserTruename();
        }
        binding.authorName.setText(name);
        ImageUtils.loadNewAvatar(binding.avatarImage,B1.getIconUrl());
        ImageUtils.setCertIcon(binding.certIcon, B1.getIdentity());
    }
}
