/*
 * Shows the cover of the first video attached to a post, and plays that video's URL from
 * onItemClick. Both methods read entry 0 of the post's video list.
 */
package com.h24.reporter.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ReporterVideoItemBinding;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.common.holder.ValueHolder;

import app.video.util.VideoUtils;

public class ReportVideoViewHolder extends BaseRecyclerViewHolder<ValueHolder<DataPostDetail>> implements OnItemClickListener {

    private ReporterVideoItemBinding binding;

    public ReportVideoViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_video_item);
        binding = ReporterVideoItemBinding.bind(itemView);
    }

    @Override
    public void onItemClick(View v, int position) {
        // getVideoInfo() must have at least one entry, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        VideoInfoBean info = mData.getData().getVideoInfo().get(0);
        if (info == null) return;
        // Playback is started from the clicked view's context with the entry's video URL.
        VideoUtils.playVideoUrl(v.getContext(), info.videoUrl);
    }

    @Override
    public void bindView(ValueHolder<DataPostDetail> data) {
        // Same entry 0 as onItemClick(). A null entry leaves the cover unloaded.
        VideoInfoBean info = data.getData().getVideoInfo().get(0);
        if (info == null) return;
        Glide.with(itemView.getContext()).load(info.videoCover)
                .placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(binding.ivImage);
    }
}
