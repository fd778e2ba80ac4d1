/*
 * Lays out a post's images in a nested grid inside a detail-page row. bindView turns the post's
 * thumbnail URLs into tagged entries for ImageGalleryAdapter and installs a fresh adapter. It uses
 * one full-width large image when there is exactly one URL and a three-column thumbnail grid
 * otherwise. Taps on the grid are also forwarded as clicks on the row itself.
 */
package com.h24.reporter.detail;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.GridDividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailGalleryBinding;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.holder.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class GalleryViewHolder extends BaseRecyclerViewHolder<ValueHolder<DataPostDetail>> {

    ImageGalleryAdapter adapter;

    final BaoliaoDetailGalleryBinding binding = BaoliaoDetailGalleryBinding.bind(itemView);

    public GalleryViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_detail_gallery_layout);
        // The spacing decoration is added once, in the constructor, because RecyclerView keeps
        // every decoration added and would stack them if this ran on each bind.
        binding.recycler.addItemDecoration(new GridDividerBuilder(itemView.getContext()).setSpace(3).build());
        // Disabling nested scrolling lets the inner grid move with the outer list instead of
        // scrolling on its own.
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_UP the row's itemView click is fired, so a tap on the grid also counts
                // as a row click.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 手指抬起时触发条目点击
                    GalleryViewHolder.this.itemView.performClick();
                }
                // Returning false leaves the event unconsumed, so the grid and its cells still
                // handle it.
                return false;
            }
        });
    }

    private void setSpanCount(int count) {
        binding.recycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), count));
    }

    @Override
    public void bindView(ValueHolder<DataPostDetail> item) {
        DataPostDetail data = item.getData();
        List<TaggedValueHolder<Object, DataPostDetail>> currentList = new ArrayList<>();
        List<String> list = data.toThumbnailList();
        for (String imageUrl : list) {
            // The tag depends on the total URL count, not on the index, so every entry in one bind
            // gets the same tag, and ImageGalleryAdapter uses it to pick the holder.
            int type = list.size() > 1 ? ImageGalleryAdapter.TYPE_THUMBNAIL : ImageGalleryAdapter.TYPE_LARGE_IMAGE;
            currentList.add(new TaggedValueHolder<>(imageUrl, type, data));
            // This is set on each pass and the last call wins: one URL leaves span count 1, and
            // two or more leave 3. An empty list never reaches this line, so no layout manager is
            // set in that bind.
            setSpanCount(currentList.size() == 1 ? 1 : 3);
        }
        // A new adapter is built on every bind, so nothing from the previously bound post's list
        // carries over.
        adapter = new ImageGalleryAdapter(currentList);
        binding.recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
