package com.drabetro.qjwb.adapter.preview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PreviewSelectImageBinding;
import com.drabetro.qjwb.domain.LocalMediaBean;

import java.util.List;

/**
 * 支持图片、视频的预览
 */
public class PreviewAdapter extends e_2<LocalMediaBean> {

    private static final String REFRESH_SELECT_PAYLOAD = "refresh_select";
    /**
     * Starts at 0, so calling setSelectedPosition(0) before any other change does nothing.
     */
    private int selectedPosition;

    public PreviewAdapter(List<LocalMediaBean> list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The payload path only re-evaluates the highlight and skips reloading the image.
        if (payloads != null && payloads.contains(REFRESH_SELECT_PAYLOAD)) {
            if (holder instanceof PreviewViewHolder) {
                ((PreviewViewHolder) holder).refreshSelectedState();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new PreviewViewHolder(parent);
    }

    class PreviewViewHolder extends f_2<LocalMediaBean> implements com.obribex.adapter.g.a {

        private final PreviewSelectImageBinding binding = PreviewSelectImageBinding.bind(itemView);

        public PreviewViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_preview_select_image);
        }

        @Override
        public void b(View view, int position) {
            setSelectedPosition(position);
        }

        @Override
        public void g0(LocalMediaBean localMediaBean) {
            com.bumptech.glide.b.D(itemView.getContext()).r(localMediaBean.getPath()).c().j1(binding.selectImage);
            refreshSelectedState();
        }

        public void refreshSelectedState() {
            itemView.setSelected(B() == selectedPosition);
        }
    }

    /**
     * The same position returns early. A negative old position is not refreshed. Both positions
     * are sent with the payload, so only their highlight is rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        if(this.selectedPosition == selectedPosition) {
            return;
        }
        int oldPos = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        if(oldPos >= 0) {
            x(oldPos, REFRESH_SELECT_PAYLOAD);
        }
        x(this.selectedPosition, REFRESH_SELECT_PAYLOAD);
    }
}
