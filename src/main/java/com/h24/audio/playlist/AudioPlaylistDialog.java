/*
 * Shows the audio player's pending playlist as a bottom sheet dialog and pages more items into it
 * from the server. onViewCreated registers a player listener and builds a PlayListAdapter over the
 * player manager's pending playlist, with the current index selected; the listener then moves or
 * redraws the highlighted row, and onDestroyView removes it. The adapter is given this dialog as
 * its LoadMoreListener. onLoadMore sends the sort number of the last server-loaded item as the
 * paging cursor. onLoadSuccess drops items already pending, appends the rest to the player and
 * tells the adapter about the new rows.
 */
package com.h24.audio.playlist;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DialogAudioPlayerListBinding;
import com.h24.audio.AudioPlayerManager;
import com.h24.audio.PlayerListenerAdapter;
import com.h24.audio.PlaybackController;
import com.h24.audio.bean.DataTopsAudio;
import com.h24.audio.request.TopsAudioLoadMoreRequest;
import com.h24.common.bean.ArticleItemBean;
import com.obribex.adapter.page.LoadStateCallback;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

import network.callback.DetailedCallback;

public class AudioPlaylistDialog extends DialogFragment implements LoadMoreListener<DataTopsAudio> {
    private DialogAudioPlayerListBinding binding;
    private AudioPlayerManager audioPlayer;
    private PlayListAdapter playListAdapter;

    /**
     * Keeps the highlight in step with playback: a play/pause change redraws the current row so
     * its status icon switches, and an index change moves the highlight to the new position.
     */
    private PlaybackController.Listener playerListener = new PlayerListenerAdapter() {
        @Override
        public void onPlayingChanged(boolean isPlaying) {
            playListAdapter.refreshSelected();
        }

        @Override
        public void onIndexChanged(int index) {
            playListAdapter.setSelectedPosition(index);
        }
    };

    @Override
    public void onLoadMore(DetailedCallback<DataTopsAudio> cb) {
        List<ArticleItemBean> list = playListAdapter.getData();

        // The cursor is the sort number of the last item not flagged isNonTopsAudio, found by
        // walking the list backwards. With [A sort 500, B sort 300, C flagged] the loop skips C
        // and sends 300. A null or empty list, or one holding only flagged items, leaves the
        // cursor at 0.
        long time = 0;
        if (list != null && !list.isEmpty()) {
            for (int i = list.size() - 1; i >= 0; i--) {
                ArticleItemBean item = list.get(i);
                if (!item.isNonTopsAudio) {
                    time = item.getSortNum();
                    break;
                }
            }
        }

        // The cursor is the single execute argument, which the request sends as
        // lastMinPublishTime.
        new TopsAudioLoadMoreRequest(cb).setTag(this)
                .execute(time);
    }

    @Override
    public void onLoadSuccess(DataTopsAudio item, LoadStateCallback status) {
        // A null or failed response sets the pager to error, and an empty article list sets it to
        // no-more. A non-empty success is used only while a player instance exists; otherwise
        // nothing is added and the pager state is not touched here.
        if (item != null && item.isSucceed()) {
            if (item.getArticleList() != null && !item.getArticleList().isEmpty()) {

                AudioPlayerManager audioPlayer = AudioPlayerManager.getInstance();
                if (audioPlayer.getPlayerOrNull() != null) {
                    List<ArticleItemBean> list = item.getArticleList();
                    // 删除待播放列表中已加载过的数据
                    List<ArticleItemBean> result = audioPlayer.getPendingPlaylist();
                    if (result != null) {
                        // List.removeAll matches by ArticleItemBean equals and modifies the
                        // response list itself, so only unseen items reach appendItems.
                        list.removeAll(result);
                    }

                    if (!list.isEmpty()) {
                        audioPlayer.appendItems(list);
                        // This is a reference comparison. If appendItems left this very list
                        // object as the pending playlist, the adapter is reset onto it. Otherwise
                        // the else branch treats the adapter's item count as already including the
                        // appended rows and only announces the insert.
                        if (audioPlayer.getPendingPlaylist() == list) {
                            playListAdapter.setData(list, true);
                        } else {
                            // The start of the inserted range is total rows minus headers minus
                            // new items. For example, 13 rows with 1 header after appending 5
                            // gives 13 - 1 - 5 = 7.
                            int size = playListAdapter.getItemCount() - playListAdapter.getHeaderCount() - list.size();
                            playListAdapter.notifyItemRangeInserted(size, list.size());
                        }
                    }
                }

            } else {
                status.setState(LoadStateCallback.STATE_NO_MORE);
            }
        } else {
            status.setState(LoadStateCallback.STATE_ERROR);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a frameless style with the BottomDialog theme; onStart then pins the window to the
        // bottom at full width.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAudioPlayerListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in onViewCreated, so the shared player stops calling into
        // this adapter once the views are gone.
        audioPlayer.removeListener(playerListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is configured in onStart, where it exists. Bottom gravity and
        // MATCH_PARENT width make it a full-width sheet, and a touch outside dismisses it.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without the state-saved check, so closing works even after the state
                // has been saved, then logs the close event.
                dismissAllowingStateLoss();
                Analytics.create(getContext(), "A0040", "播单", false)
                        .setEventName("点击关闭")
                        .build()
                        .send();
            }
        });

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.addItemDecoration(new DividerBuilder(getContext())
                .setColorRes(R.color.divider_f0f0f0)
                .setHeight(1.0F)
                .setMargin(15.0F)
                .build());

        // The player is a shared instance. The adapter starts on its pending playlist with the
        // current index highlighted, and hands loaded pages back through this dialog's onLoadMore
        // and onLoadSuccess.
        audioPlayer = AudioPlayerManager.getInstance();
        audioPlayer.addListener(playerListener);
        playListAdapter = new PlayListAdapter(audioPlayer.getPendingPlaylist(), audioPlayer.getCurrentIndex(), AudioPlaylistDialog.this);
        // Only reports analytics for the tapped item; nothing here starts playback.
        playListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ArticleItemBean item = playListAdapter.getData(position);
                Analytics.create(getContext(), "10002", "播单", false)
                        .setEventName("点击列表新闻播放")
                        .setObjectId(String.valueOf(item.getMetaDataId()))
                        .setArticleId(String.valueOf(item.getId()))
                        .setObjectName(item.getListTitle())
                        .setUrl(item.getLinkUrl())
                        .setColumnId(String.valueOf(item.getColumnId()))
                        .setColumnName(item.getColumnName())
                        .setObjectType("C01")
                        .build()
                        .send();
            }
        });
        binding.recycler.setAdapter(playListAdapter);
        // Brings the row at the current playback index into view when the dialog opens.
        binding.recycler.smoothScrollToPosition(audioPlayer.getCurrentIndex());
    }
}
