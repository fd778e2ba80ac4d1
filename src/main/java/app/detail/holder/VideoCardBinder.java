/*
 * Connects the detail screen's video cover to the shared PlayerManager. bindBackground stores the
 * draft and loads its title background image into the cover. A later click on the container plays
 * the draft's link URL inside that container, with options built from the draft's fields. As an
 * attach-state listener, it hides the video type icon while the watched view is attached and shows
 * it again once detached.
 */
package app.detail.holder;

import android.view.View;
import android.widget.FrameLayout;

import com.obribex.player.PlayerManager;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityDetailNewsBinding;
import com.drabetro.qjwb.model.options.MediaOptions;
import com.h24.detail.bean.DraftDetailBean;

/**
 * 视频点击播放
 *
 */

public class VideoCardBinder implements View.OnClickListener, View.OnAttachStateChangeListener {

    private ActivityDetailNewsBinding binding;
    private FrameLayout container;
    private DraftDetailBean bean;

    public VideoCardBinder(FrameLayout container, ActivityDetailNewsBinding binding) {
        this.container = container;
        // The binder listens for clicks on the container itself, so onClick checks the view before
        // playing.
        container.setOnClickListener(this);
        this.binding = binding;
    }

    public void bindBackground(DraftDetailBean bean) {
        this.bean = bean;
        Glide.with(binding.ivImage).load(this.bean.getTitleBackgroundImage())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.ivImage);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before bindBackground find bean null and do nothing.
        if (v == container && bean != null) {
            PlayerManager.getInstance().playWithData(container, bean.getLinkUrl(),
                    MediaOptions.newBuilder()
                            .setIdentifier(bean.getTitle())
                            .setMinSize(bean.getVideoDuration())
                            .setMaxSize(bean.getVideoSize())
                            .setExtension(bean.getShareUrl())
                            .setMinDuration(bean.getId())
                            .setDescription("稿件详情页")
                            .setPath(bean.getSummary())
                            .setMaxDuration(bean.metaDataId)
                            .setUrl(bean.getTitleBackgroundImage())
                            .build()
            );
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        binding.ivTypeVideo.setVisibility(View.GONE);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        binding.ivTypeVideo.setVisibility(View.VISIBLE);
    }
}
