/*
 * Shows a row of media thumbnails and highlights one of them by setting the selected state on its
 * item view. selectedPosition is the only shared state. setSelectedPosition moves it and rebinds
 * just the old and new rows with a payload, which the overridden onBindViewHolder turns into a
 * selection refresh without reloading the image.
 */
package com.drabetro.qjwb.adapter.preview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PreviewSelectImageBinding;
import com.drabetro.qjwb.domain.LocalMediaBean;

import java.util.List;

/**
 * 支持图片、视频的预览
 */
public class PreviewAdapter extends RecyclerAdapter<LocalMediaBean> {

    private static final String REFRESH_SELECT_PAYLOAD = "refresh_select";
    /**
     * Starts at 0, so the first item is highlighted before any call; a negative value matches no
     * row, and the old row is then not refreshed.
     */
    private int selectedPosition;

    public PreviewAdapter(List<LocalMediaBean> list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Null payloads fall through to a full bind.
        if (payloads != null && payloads.contains(REFRESH_SELECT_PAYLOAD)) {
            if (holder instanceof PreviewViewHolder) {
                ((PreviewViewHolder) holder).refreshSelectedState();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new PreviewViewHolder(parent);
    }

    class PreviewViewHolder extends BaseRecyclerViewHolder<LocalMediaBean> implements com.obribex.adapter.click.OnItemClickListener {

        private final PreviewSelectImageBinding binding = PreviewSelectImageBinding.bind(itemView);

        public PreviewViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_preview_select_image);
        }

        @Override
        public void onItemClick(View view, int position) {
            setSelectedPosition(position);
        }

        @Override
        public void bindView(LocalMediaBean localMediaBean) {
            com.bumptech.glide.Glide.with(itemView.getContext()).load(localMediaBean.getPath()).centerCrop().into(binding.selectImage);
            refreshSelectedState();
        }

        public void refreshSelectedState() {
            // Compares the holder's current adapter position, so the highlight follows the row if
            // items shift.
            itemView.setSelected(getAdapterPosition() == selectedPosition);
        }
    }

    /**
     * An unchanged position returns early, so no rows are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        if(this.selectedPosition == selectedPosition) {
            return;
        }
        int oldPos = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        if(oldPos >= 0) {
            notifyItemChanged(oldPos, REFRESH_SELECT_PAYLOAD);
        }
        notifyItemChanged(this.selectedPosition, REFRESH_SELECT_PAYLOAD);
    }
}
