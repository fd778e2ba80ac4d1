/*
 * Shows a horizontal strip of communities as one RecyclerView item, with a background image loaded
 * into the container through a Glide CustomViewTarget. The constructor sets up the horizontal
 * layout manager and one PullLeftLoadMoreHolder with its text. Each bindView builds a fresh
 * CommunityAdapter and adds that helper as its footer. Both the see-more button and the helper's
 * onLoadMore callback end in jumpToCommunityTab, which switches MainActivity to tab 4.
 */
package app.news.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.news.list.CommunityAdapter;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsCommunityHolderBinding;
import com.drabetro.qjwb.ui.widget.recycler.PullLeftLoadMoreHolder;
import com.h24.news.bean.CommunityGroupBean;

public class CommunityHolder extends BaseRecyclerViewHolder<CommunityGroupBean> implements PullLeftLoadMoreHolder.LoadMoreListener {

    private NewsCommunityHolderBinding binding;
    PullLeftLoadMoreHolder recyclerHelper;

    public CommunityHolder(ViewGroup parent) {
        super(parent, R.layout.news_community_holder_layout);

        binding = NewsCommunityHolderBinding.bind(itemView);
        // The lambda routes clicks to onSeeMoreClick, which checks the view id again before
        // acting.
        binding.btnSeeMore.setOnClickListener(v -> onSeeMoreClick(v));


        binding.recycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The helper is created once per holder and kept across binds. Each bind's new adapter
        // gets the helper as its footer.
        recyclerHelper = new PullLeftLoadMoreHolder(binding.recycler, this);
        recyclerHelper.setDesc(itemView.getContext().getString(R.string.community_left_desc));
    }

    private void jumpToCommunityTab() {
        // When the holder's context is not a MainActivity, the jump does nothing.
        if (itemView.getContext() instanceof MainActivity) {
            ((MainActivity) itemView.getContext()).switchTab(4);
        }
    }

    @Override
    public void bindView(CommunityGroupBean data) {

        // The error and placeholder cases both go through onResourceCleared: the drawable becomes the container
        // background and ivTag is shown. A loaded image hides ivTag.
        Glide.with(itemView.getContext())
                .load(mData.getTitle())
                .error(R.color.color_fbfbfb)
                .placeholder(R.color.color_fbfbfb)
                .centerCrop()
                .into(new com.bumptech.glide.request.target.CustomViewTarget<FrameLayout, Drawable>(binding.container) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        onResourceCleared(errorDrawable);
                    }

                    @Override
                    public void onResourceLoading(@Nullable Drawable placeholder) {
                        onResourceCleared(placeholder);
                    }


                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        binding.container.setBackground(placeholder);
                        binding.ivTag.setVisibility(View.VISIBLE);
                    }


                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                            @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        // A loaded image replaces the container background directly rather than
                        // filling an ImageView.
                        binding.container.setBackground(resource);
                        binding.ivTag.setVisibility(View.GONE);
                    }
                });

        //设置内容
        CommunityAdapter adapter = new CommunityAdapter(data.getCommunities());

        // Each bind replaces the adapter, so the footer added below belongs only to this adapter
        // instance.
        binding.recycler.setAdapter(adapter);
        adapter.addFooter(recyclerHelper);
    }


    @Override
    public void onLoadMore() {
        // Reached through the LoadMoreListener interface when the helper asks for more; it does
        // the same tab switch as the see-more button.
        jumpToCommunityTab();
    }

    public void onSeeMoreClick(View view) {
        // Only the btn_see_more id acts; any other view passed in is ignored.
        if (view.getId() == R.id.btn_see_more) {
            jumpToCommunityTab();
        }

    }
}
