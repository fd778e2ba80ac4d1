/*
 * Keeps an article row's audio play button in step with the shared AudioPlayerManager. bindView
 * attaches a listener to the icon that the subclass supplies. When the icon is attached to a
 * window, that listener refreshes the selected state and registers the holder's single player
 * listener; when the icon is detached, it unregisters it, so only rows on screen receive player
 * callbacks. On play-state, index and playlist callbacks, the holder checks again whether the
 * current item's non-zero id matches this row and the player is playing. dispatchAudioTouch lets a
 * parent pass a touch to the icon using an enlarged hit area.
 */
package app.news.holder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.audio.AudioPlayerManager;
import com.h24.audio.PlaybackController;
import com.h24.common.bean.ArticleItemBean;

/**
 * 音频播放Holder
 */
public abstract class AudioItemHolder extends BaseRecyclerViewHolder<ArticleItemBean> {
    /**
     * The icon that the attach listener is registered on; it is kept so the next bindView can
     * remove the old listener before a new icon is fetched.
     */
    private ImageView playIcon;
    /**
     * Created once in the constructor and reused, so addListener and removeListener always receive
     * the same object across rebinds.
     */
    private PlaybackController.Listener playerListener;
    private View.OnAttachStateChangeListener attachListener;
    /**
     * Margin in pixels added on every side of the target by isTouchInside, computed once from
     * 10dp.
     */
    public static final int touchPadding = AppUtils.dpToPx(10.0F);

    /**
     * 是否支持音频播放
     *
     * @return true支持 false不支持
     */
    public boolean isAudioEnabled() {
        // Subclasses may override this to turn audio off; hasAudio checks it.
        return true;
    }

    public AudioItemHolder(@NonNull View itemView) {
        super(itemView);
        playerListener = new PlaybackController.Listener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayingChanged(boolean isPlaying) {
                onPlayStateChanged(isPlaying);
            }

            @Override
            public void onIndexChanged(int curIndex) {
                // The index comes from the player, so this looks up the newly current item, which
                // may be null and then clears the selection.
                ArticleItemBean item = AudioPlayerManager.getInstance().getItem(curIndex);
                updatePlayingState(item);
            }


            @Override
            public void onProgress(long current, long duration) {
            }

            @Override
            public void onPlaylistChanged() {
                ArticleItemBean item = AudioPlayerManager.getInstance().getItem(AudioPlayerManager.getInstance().getCurrentIndex());
                updatePlayingState(item);
            }

            @Override
            public void onReleased() {

            }
        };

    }

    /**
     * Compares the event's raw screen coordinates with the view's on-screen position, so it works
     * whichever parent received the event. Example: a 40x40 view at (100,200) with a 30px margin
     * gives the rect 70..170 by 170..270; Rect.contains excludes the right and bottom edges. A
     * null event or target returns false.
     */
    public static boolean isTouchInside(MotionEvent event, View target) {
        if (event != null && target != null) {
            int touchX = (int) event.getRawX();
            int touchY = (int) event.getRawY();

            //获取目标View的绝对坐标
            int[] location = new int[2];
            target.getLocationOnScreen(location);
            int targetX = location[0];
            int targetY = location[1];
            //放大点击热区
            int width = target.getWidth();
            int height = target.getHeight();
            Rect r = new Rect(targetX - touchPadding, targetY - touchPadding, width + targetX + touchPadding, height + targetY + touchPadding);
            return r.contains(touchX, touchY);
        }
        return false;
    }

    private void updatePlayingState(ArticleItemBean playingItem) {
        // An id of 0 counts as no article, so two rows without ids never both show as playing.
        if (playingItem != null && playingItem.getId() == getData().getId() && playingItem.getId() != 0 && AudioPlayerManager.getInstance().isPlaying()) {
            setPlayingSelected(true);
        } else {
            setPlayingSelected(false);
        }
    }

    private void onPlayStateChanged(boolean isPlaying) {
        ArticleItemBean playingItem = AudioPlayerManager.getInstance().getItem(AudioPlayerManager.getInstance().getCurrentIndex());
        // The callback's flag and the manager's isPlaying must both be true before the icon is
        // selected.
        if (playingItem != null && playingItem.getId() == getData().getId() && playingItem.getId() != 0 && AudioPlayerManager.getInstance().isPlaying() && isPlaying) {
            setPlayingSelected(true);
        } else {
            setPlayingSelected(false);
        }
    }

    /**
     * 音频播放按钮
     *
     * @return 播放按钮的 ImageView，可为 null
     */
    public abstract ImageView getImageView();

    @Override
    public void bindView(ArticleItemBean data) {
        super.bindView(data);
        // Holders are rebound, and without this removal every rebind would add one more attach
        // listener to the icon.
        if (playIcon != null && attachListener != null) {
            playIcon.removeOnAttachStateChangeListener(attachListener);
        }
        playIcon = getImageView();
        if (playIcon != null) {
            // The player listener is added only while the icon is attached and removed on detach,
            // so rows scrolled off screen stop being updated.
            playIcon.addOnAttachStateChangeListener(attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (playerListener == null) {
                        return;
                    }
                    ArticleItemBean playingItem = AudioPlayerManager.getInstance().getItem(AudioPlayerManager.getInstance().getCurrentIndex());
                    updatePlayingState(playingItem);
                    //添加播放监听
                    AudioPlayerManager.getInstance().addListener(playerListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (playerListener == null) {
                        return;
                    }
                    AudioPlayerManager.getInstance().removeListener(playerListener);
                }
            });
            // Rows without audio hide the button, and the selected-state check below runs only for
            // rows that have audio.
            playIcon.setVisibility(hasAudio() ? View.VISIBLE : View.GONE);
            //当前正在播放
            if (hasAudio()) {
                ArticleItemBean playingItem = AudioPlayerManager.getInstance().getItem(AudioPlayerManager.getInstance().getCurrentIndex());
                // A row matches by the same object or by an equal non-zero id, so a different bean
                // instance for the same article still matches.
                boolean select = playingItem == data;
                boolean sameId = playingItem != null && data != null && playingItem.getId() == data.getId() && playingItem.getId() != 0;
                boolean playing = AudioPlayerManager.getInstance().isPlaying();
                playIcon.setSelected((select || sameId) && playing );
            }
        }
    }

    /**
     * 分发调用
     */
    public boolean dispatchAudioTouch(MotionEvent event) {
        // If getImageView returns null, isTouchInside returns false, so performClick is never
        // reached on null.
        ImageView imageView = getImageView();
        boolean touchInside = isTouchInside(event, imageView);
        if (touchInside) {
            imageView.performClick();
            return true;
        }
        return false;
    }

    /**
     * 是否处于播放状态
     */
    public void setPlayingSelected(boolean selected) {
        // Acts only on the icon captured by the last bindView; before the first bind it does
        // nothing.
        if (playIcon != null) {
            playIcon.setSelected(selected);
        }
    }

    protected boolean hasAudio() {
        if (mData == null) {
            return false;
        }
        // Only doc type 1 with a non-empty audio URL counts, and only when isAudioEnabled is true.
        // Returns false when mData is null.
        return mData.getDocType() == 1 && isAudioEnabled() && !TextUtils.isEmpty(mData.getAudioUrl());
    }
}
