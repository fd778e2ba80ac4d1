/*
 * Displays a single post as a card. newInstance stores the PostBean in the arguments,
 * onViewCreated reads it back, and bindData fills the avatar, certification icon, name, text and
 * optional picture. Tapping the card opens the post's detail screen and then sends an analytics
 * event built from the post's fields, unless RateLimiter reports the tap as a rapid click.
 */
package com.h24.city_calendar.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.HelpHangzhouFragmentBinding;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.common.base.BaseFragment;

public class PostCardFragment extends BaseFragment {
    /**
     * Read from the arguments in onViewCreated; openPostDetail uses it for the detail id and for
     * the analytics fields.
     */
    private PostBean post;
    private HelpHangzhouFragmentBinding binding;

    private void bindData(PostBean bean) {
        Glide.with(getContext()).load(bean.getUserIconUrL())
                .placeholder(R.mipmap.ic_avatar_user_default)
                .error(R.mipmap.ic_avatar_user_default)
                .into(binding.userAvatar);
        ImageUtils.setCertIcon(binding.certIcon, bean.identity);

        binding.userNameText.setText(bean.getUserNickname());
        binding.contentText.setText(bean.getContent());
        // With no list image the picture view is hidden; otherwise it is shown and loaded, with an
        // error drawable as both placeholder and failure image.
        if (TextUtils.isEmpty(bean.getListImage())) {
            binding.picture.setVisibility(View.GONE);
        } else {
            binding.picture.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(bean.getListImage())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error).into(binding.picture);
        }

        binding.container.setOnClickListener(v -> {
            openPostDetail();
        });
    }

    public static PostCardFragment newInstance(PostBean data) {
        Bundle args = new Bundle();
        PostCardFragment fragment = new PostCardFragment();
        // The key "helpData" must match the one read in onViewCreated; the PostBean is stored as a
        // Serializable.
        args.putSerializable("helpData", data);
        fragment.setArguments(args);
        return fragment;
    }

    private void openPostDetail() {
        // Returns early on a rapid click, before both the navigation and the analytics event.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        getContext().startActivity(PostDetailActivity.createIntent(post.getId()));

        // Sent after the detail activity is started, and carries the post id, title, group,
        // creator id and nickname.
        Analytics
                .create(getContext(), "5011", "城市日历", false)
                .setActionName("点击福利活动文章")
                .setObjectId(String.valueOf(post.getId()))
                .setObjectName(post.getTitle())
                .setGroupId(post.getGroupId())
                .setGroupName(post.getGroupName())
                .setCreatorID(String.valueOf(post.getCreateBy()))
                .setCreatorName(post.getUserNickname())
                .setObjectType("C01")
                .build()
                .send();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HelpHangzhouFragmentBinding.inflateWithParent(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, binding the same post from the arguments again.
        post = (PostBean) getArguments().getSerializable("helpData");
        bindData(post);

    }

}
