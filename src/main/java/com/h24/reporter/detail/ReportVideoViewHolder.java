package com.h24.reporter.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.f_2;
import com.obribex.adapter.g.a;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ReporterVideoItemBinding;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.common.holder.ValueHolder;

import app.video.util.VideoUtils;

/**
 * Shows the cover of the first video entry. Tapping it plays that entry's URL.
 */
public class ReportVideoViewHolder extends f_2<ValueHolder<DataPostDetail>> implements a {

    private ReporterVideoItemBinding binding;

    public ReportVideoViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_video_item);
        binding = ReporterVideoItemBinding.bind(itemView);
    }

    @Override
    public void b(View v, int position) {
        // Only entry 0 is used. A null entry skips playback.
        VideoInfoBean info = (VideoInfoBean) B1.getData().getVideoInfo().get(0);
        if (info == null) return;
        VideoUtils.playVideoUrl(v.getContext(), info.videoUrl);
    }

    @Override
    public void g0(ValueHolder<DataPostDetail> data) {
        // Same entry 0 as b(). A null entry leaves the cover unloaded.
        VideoInfoBean info = (VideoInfoBean) data.getData().getVideoInfo().get(0);
        if (info == null) return;
        Glide.D(itemView.getContext()).r(info.videoCover)
                .x0(R.drawable.ic_load_error).y(R.drawable.ic_load_error).j1(binding.ivImage);
    }
}
