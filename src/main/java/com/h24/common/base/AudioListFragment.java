/*
 * Fragment base for lists whose rows may be AudioItemHolder views. On each resume it re-syncs the
 * selected state of every visible audio row with the shared AudioPlayerManager and installs a
 * fresh touch listener. A single tap on a row's image starts or pauses that article through
 * AudioPlaybackUtils, re-syncs the visible rows and sends a play or pause analytics event.
 * Subclasses supply the list through getRecyclerView, which may return null, and every use checks
 * for that.
 */
package com.h24.common.base;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.h24.audio.AudioPlaybackUtils;
import com.h24.audio.AudioPlayerManager;
import com.h24.common.RecyclerItemUtils;
import com.h24.common.bean.ArticleItemBean;

import app.news.holder.AudioItemHolder;

/**
 * 列表中带音频播放控件的 Fragment，处理音频项的点击播放与状态刷新
 */
public abstract class AudioListFragment extends BaseFragment {

    /**
     * Kept so onResume can remove the previous listener before adding a new one, leaving at most
     * one attached.
     */
    private AudioItemTouchListener touchListener;

    /**
     * 收集音频点击事件
     *
     * @param eventCode 事件编码
     * @param eventName 事件名称
     * @param item      操作的音频项
     * @param holder    操作的ViewHolder
     */
    private void trackAudioClick(String eventCode, String eventName, ArticleItemBean item,
                                 AudioItemHolder holder) {
        // Nothing is sent unless both the item and its holder are present, because the event
        // carries the item's fields and the holder's list index and key.
        if (item != null && holder != null) {
            Analytics.create(getContext(), eventCode, "音频控件", false)
                    .setEventDetail(eventName)
                    .setMetaDataId(item.getMetaDataId())
                    .setArticleId(item.getId())
                    .setTitle(item.getListTitle())
                    .setUrl(item.getLinkUrl())
                    .setColumnId(item.getColumnId())
                    .setColumnName(item.getColumnName())
                    .setItemIndex(RecyclerItemUtils.getItemIndex(holder))
                    .setItemKey(RecyclerItemUtils.getItemKey(holder))
                    .setEventCategory("C51")
                    .build().send();
        }
    }

    protected abstract RecyclerView getRecyclerView();

    /**
     * 描述：刷新列表中正在播放的音频的播放状态，暂停或播放
     */
    private void refreshPlayingState(ArticleItemBean playOrPauseItem) {
        if (getRecyclerView() == null ||
                getRecyclerView().getLayoutManager() == null) {
            return;
        }
        // Only the children the layout manager currently holds are visited, so rows outside that
        // set keep whatever state they had.
        int count = getRecyclerView().getLayoutManager().getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getRecyclerView().getLayoutManager().getChildAt(i);
            RecyclerView.ViewHolder vh = getRecyclerView().getChildViewHolder(child);
            if (vh instanceof AudioItemHolder) {
                AudioItemHolder itemHolder = (AudioItemHolder) vh;
                // A row is marked playing only when its item id equals the given item's id, that
                // id is nonzero and the player reports playing. For example, ids 42 and 42 with
                // the player paused still clear the row, and a null item clears every visible row.
                if (playOrPauseItem != null
                        && playOrPauseItem.getId() == itemHolder.getData().getId()
                        && playOrPauseItem.getId() != 0 && AudioPlayerManager.getInstance().isPlaying()) {
                    itemHolder.setPlayingSelected(true);
                } else {
                    itemHolder.setPlayingSelected(false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //页面恢复时，刷新列表子项播放器的状态
        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
            // The item at the player's current index is the one treated as playing.
            refreshPlayingState(AudioPlayerManager.getInstance()
                    .getItem(AudioPlayerManager.getInstance().getCurrentIndex()));
        }
        //重新添加新的item点击监听
        if (getRecyclerView() != null) {
            // Replacing the listener instead of adding another keeps a resumed fragment from
            // stacking listeners, each of which would toggle playback once per tap.
            if (touchListener != null) {
                getRecyclerView().removeOnItemTouchListener(touchListener);
                touchListener = null;
            }
            touchListener = new AudioItemTouchListener();
            getRecyclerView().addOnItemTouchListener(touchListener);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 点击列表音频项时切换播放状态并刷新列表
     */
    class AudioItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Its listener claims only single taps, so onTouchEvent returns true only when a tap
         * completes, not for the down event or a scroll.
         */
        private GestureDetector gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            int position = rv.getChildAdapterPosition(child);
            // Because the checks short-circuit, the detector is only fed events that land on a
            // child with a valid adapter position.
            if (child != null && position != RecyclerView.NO_POSITION && gestureDetector.onTouchEvent(e)) {
                RecyclerView.ViewHolder vh = rv.getChildViewHolder(child);
                if (vh == null || !(vh instanceof AudioItemHolder)) {
                    return false;
                }
                AudioItemHolder itemHolder = (AudioItemHolder) vh;
                // Taps elsewhere in an audio row return false and are left to the RecyclerView and
                // its children.
                if (AudioItemHolder.isTouchInside(e, itemHolder.getImageView())) {
                    // This toggle is provisional. After playArticle, refreshPlayingState resets
                    // the row from the player's actual state, and that final selected state
                    // chooses event A0041 or A0042.
                    itemHolder.setPlayingSelected(!itemHolder.getImageView().isSelected());
                    ArticleItemBean articleBean = itemHolder.getData();
                    AudioPlaybackUtils.playArticle(articleBean);
                    refreshPlayingState(articleBean);
                    if (itemHolder.getImageView().isSelected()) {
                        trackAudioClick("A0041", "点击播放", articleBean, itemHolder);
                    } else {
                        trackAudioClick("A0042", "点击暂停播放", articleBean, itemHolder);
                    }
                    // Returning true intercepts the gesture, so the tap is not also delivered to
                    // the row's views as a click.
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }
    }
}
