/*
 * Plays the video at a draft's link URL inside a container view, through the shared DailyVRManager
 * singleton. onCreateView inflates the layout and finds the container. onViewCreated then calls
 * initPlayer, which reads the draft from the VR_DATA argument, fills a builder and initializes the
 * manager. onPause pauses the player, and onDestroy releases it. onResume re-initializes from the
 * same builder when a draft exists and the manager has no media player, then resumes.
 */
package app.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.model.options.MediaOptions;
import com.h24.common.base.BaseFragment;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.vr.player.DailyVRManager;
import com.utovr.player.UVMediaType;

public class VrPlayerFragment extends BaseFragment {
    private DraftDetailBean detailBean;
    DailyVRManager.Builder vrBuilder;
    private String playUrl;
    private FrameLayout videoContainer;

    private void initPlayer() {
        Bundle bundle = getArguments();
        // Without arguments nothing is built: vrBuilder stays null and this fragment does not
        // initialize the manager.
        if (bundle != null) {
            detailBean = (DraftDetailBean) bundle.getSerializable("VR_DATA");
            vrBuilder = new DailyVRManager.Builder(getActivity());
            if (null != detailBean) {
                playUrl = detailBean.getLinkUrl();
            }
            // A null or empty URL, or one that does not contain ".m3u8", is treated as MP4. For
            // example, "a/b.m3u8?x=1" gives M3U8 and "a/b.mp4" gives MP4.
            UVMediaType mediaType =
                    TextUtils.isEmpty(playUrl) || !playUrl.contains(".m3u8") ? UVMediaType.UVMEDIA_TYPE_MP4 : UVMediaType.UVMEDIA_TYPE_M3U8;
            // With no draft, only the URL, media type and container are set, and playUrl is still
            // null.
            if (null == detailBean) {
                vrBuilder.setPlayUrl(playUrl)
                        .setMediaType(mediaType)
                        .setData(null)
                        .setAutoPlayWithWifi(true)
                        .setPlayContainer(videoContainer);
            } else {
                vrBuilder.setImageUrl(detailBean.getTitleBackgroundImage())
                        .setPlayUrl(playUrl)
                        .setMediaType(mediaType)
                        .setTitle(detailBean.getTitle())
                        .setData(MediaOptions.newBuilder()
                                .setIdentifier(detailBean.getTitle())
                                .setMinSize(detailBean.getVideoDuration())
                                .setMaxSize(detailBean.getVideoSize())
                                .setExtension(detailBean.getShareUrl())
                                .setDescription("稿件详情页")
                                .setPath(detailBean.getSummary())
                                .setMimeType(detailBean.getTitleBackgroundImage())
                                .setMaxDuration(detailBean.metaDataId)
                                .setUrl(detailBean.getTitleBackgroundImage())
                                .build()
                        )
                        .setAutoPlayWithWifi(true)
                        .setPlayContainer(videoContainer);

            }
            // The builder stays in vrBuilder so that onResume can init the manager again from the
            // same settings.
            DailyVRManager.getInstance().init(vrBuilder);
            DailyVRManager.getInstance().setMuted(false);
        }
    }


    public static VrPlayerFragment newInstance(Bundle bundle) {
        VrPlayerFragment vrPlayerFragment = new VrPlayerFragment();
        vrPlayerFragment.setArguments(bundle);
        return vrPlayerFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vr_container, container, false);
        // The container is looked up here because initPlayer, called from onViewCreated, hands it
        // to the builder.
        videoContainer = view.findViewById(R.id.video_vr_container);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DailyVRManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        DailyVRManager.getInstance().pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-init happens only when a draft was loaded and the manager reports no media player.
        // resumePlayer is called in either case.
        if (null != detailBean) {
            if (null == DailyVRManager.getInstance().getMediaPlayer()) {
                DailyVRManager.getInstance().init(vrBuilder);
            }
        }
        DailyVRManager.getInstance().resumePlayer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so videoContainer is already set when the builder receives
        // it.
        initPlayer();

    }
}
