/*
 * Shows a CommunityBean row: a background image loaded by Glide into a frame, plus a horizontal
 * list of community items. The see-more button and SlideMoreHelper's onSlideMore callback lead to
 * the same tab switch. The constructor binds the views, sets the horizontal layout and attaches
 * SlideMoreHelper once. b then loads the background and builds a fresh adapter each time it is
 * called. switchMainTab acts only when the holder's context is MainActivity.
 */
package com.h24.news.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.f_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.recycler.SlideMoreHelper;
import com.h24.news.adapter.CommunityItemAdapterImpl;
import com.h24.news.bean.CommunityBean;

public class CommunityListViewHolder extends f_2<CommunityBean> implements SlideMoreHelper.OnSlideMoreListener {

    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_tag)
    ImageView mIvTag;

    /**
     * recyclerHelper is created once per holder and kept across calls of b. Its footer is handed
     * to each new adapter.
     */
    SlideMoreHelper recyclerHelper;

    public CommunityListViewHolder(ViewGroup parent) {
        super(parent, R.layout.news_community_holder_layout);
        ButterKnife.bind(this, a_4);

        // The layout is horizontal and not reversed, so items run left to right in one row.
        recycler.setLayoutManager(new LinearLayoutManager(a_4.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The helper gets this holder as its listener, so its slide-more event arrives in
        // onSlideMore.
        recyclerHelper = new SlideMoreHelper(recycler, this);
        recyclerHelper.setDescription(a_4.getContext().getString(R.string.community_left_desc));
    }

    @Override
    public void b(CommunityBean item) {

        // the tag icon shows only while the background image is not loaded
        Glide.with(a_4.getContext()).load(H.getBackgroundUrl())
                .error(R.color.color_fbfbfb)
                .placeholder(R.color.color_fbfbfb)
                .centerCrop()
                .into(new CustomViewTarget<FrameLayout, Drawable>(mFrameLayout) {
                    // Called when the request is cleared, for example when a new load starts on
                    // the same target. The frame falls back to the placeholder and the tag icon
                    // returns.
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        mFrameLayout.setBackground(placeholder);
                        mIvTag.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                            @Nullable Transition<? super Drawable> transition) {
                        // The loaded drawable, center-cropped to the frame's size, becomes the
                        // frame background rather than an ImageView source, so the frame's
                        // children draw over it.
                        mFrameLayout.setBackground(resource);
                        mIvTag.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The error drawable becomes the frame background and the tag icon is shown.
                        mFrameLayout.setBackground(errorDrawable);
                        mIvTag.setVisibility(View.VISIBLE);
                    }
                });

        // A new adapter is built from item.getItemList() on every call of b. recyclerHelper.footer
        // is passed to adapter.a only after the adapter is attached.
        com.obribex.adapter.c_2 adapter = new CommunityItemAdapterImpl(item.getItemList());
        recycler.setAdapter(adapter);
        adapter.a(recyclerHelper.footer);
    }

    @OnClick(R.id.btn_see_more)
    public void onViewClicked(View view) {
        // Only a click whose view id is btn_see_more switches the tab, and the binding wires just
        // that button to this method.
        if (view.getId() == R.id.btn_see_more){
            switchMainTab();
        }
    }

    @Override
    public void onSlideMore() {
        switchMainTab();
    }

    private void switchMainTab() {
        // If the context is anything other than MainActivity, the call does nothing. Otherwise
        // switchTab receives 3.
        if (a_4.getContext() instanceof MainActivity){
            ((MainActivity) a_4.getContext()).switchTab(3);
        }
    }
}
