/*
 * Draws the floating audio control shown over activity content: a cover icon plus play/pause, next
 * and close buttons inside a panel whose width animates between expanded, collapsed and zero. The
 * constructor subscribes to AudioPlayerManager, whose playback, loading, playlist and player-type
 * callbacks drive the button states, the spinning cover and the buffering spinner. Auto-collapse
 * works by posting this object as a Runnable on the main handler; touches, expand and player-type
 * changes reschedule that post, and the collapsed flag gates both collapse and expand. attachTo
 * moves the single root view into an activity's content frame, and hide shrinks it away and
 * releases the player.
 */
package com.h24.audio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.audio.activity.AudioHomeActivity;
import com.h24.common.bean.ArticleItemBean;

public class AudioFloatView implements View.OnClickListener, Runnable {
    /**
     * Root of the inflated layout and the view that is added to and removed from an activity's
     * content frame; floatView inside it is the panel whose width animates.
     */
    View rootView;
    View floatView;
    ImageView iconView;
    ImageView playView;
    ImageView nextView;
    /**
     * Target width when the next button is shown; collapsedWidth is used when it is hidden, both
     * converted from dp to pixels.
     */
    private final int expandedWidth = AppUtils.dpToPx(170.0F);
    private final int collapsedWidth = AppUtils.dpToPx(121.0F);
    /**
     * Set once collapse() has shrunk the panel; scheduleCollapse posts nothing while it is true,
     * and only expand() or a player-type change clears it.
     */
    boolean collapsed = false;
    private static final int HIDE_DELAY_MS = 5000;
    Context context;
    /**
     * Last loading state reported by the player, kept so play/pause changes can choose between the
     * buffering spinner and the rotating cover.
     */
    boolean buffering;
    private final AudioPlayerManager controller;
    private boolean hasNext;

    public AudioFloatView(Context context) {
        // The application context is kept so the view can outlive any single activity it is
        // attached to.
        this.context = context.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        rootView = inflateView(inflater);
        controller = AudioPlayerManager.getInstance();
        controller.setPlayerTypeListener(new AudioPlayerManager.PlayerTypeListener() {
            @Override
            public void onLocalPlayerChanged(boolean isLocal) {
                // Only a local player offers a next item, so the flag picks the width: true
                // expands to expandedWidth with next visible, false uses collapsedWidth with next
                // gone.
                hasNext = isLocal;
                if (isLocal) {
                    nextView.setVisibility(View.VISIBLE);
                } else {
                    nextView.setVisibility(View.GONE);
                }
                // The flag must be cleared before scheduling: scheduleCollapse posts nothing while
                // collapsed is true, so the panel would otherwise stay at full width.
                collapsed = false;
                animateWidth(hasNext ? expandedWidth : collapsedWidth);
                scheduleCollapse(HIDE_DELAY_MS);
            }
        });
        controller.addListener(new PlayerListenerAdapter() {
            @Override
            public void onLoadingChanged(boolean newState) {
                buffering = newState;
                // A selected play button means playing; while paused the loading state is only
                // stored, and onPlayingChanged applies it once play starts.
                if (playView.isSelected()) {
                    updateBufferAnim(buffering);
                    rotateCover(!buffering);
                }
            }

            @Override
            public void onPlaylistChanged() {
                refreshInfo();
            }

            @Override
            public void onPlayingChanged(boolean isPlaying) {
                // Only a real change is handled, so repeated reports do not restart animations.
                // The cover spins only while playing and not buffering; during buffering the
                // spinner follows the play state, so pausing while loading removes it and restores
                // the play icon.
                if (playView.isSelected() != isPlaying) {
                    playView.setSelected(isPlaying);
                    rotateCover(isPlaying && !buffering);
                    if (buffering) {
                        updateBufferAnim(isPlaying);
                    }
                }
            }

            @Override
            public void onIndexChanged(int position) {
                refreshInfo();
            }
        });
    }

    /**
     * 展开/收起动画
     */
    private ValueAnimator widthAnimator;

    /**
     * Cancels any running width animation and animates floatView's layout width from its current
     * measured width to the target over 200 ms. When the width already equals the target nothing
     * starts and the previous animator is returned, which is null if none was ever created.
     */
    private ValueAnimator animateWidth(int targetWidth) {
        // 停止旧动画
        if (widthAnimator != null) {
            widthAnimator.cancel();
        }
        int oldWidth = floatView.getWidth();
        if (oldWidth != targetWidth) {
            widthAnimator = ObjectAnimator.ofInt(oldWidth, targetWidth);
            widthAnimator.setDuration(200);
            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    // Each frame writes the width into the layout params and requests layout,
                    // because changing the params alone does not trigger a new measure.
                    floatView.getLayoutParams().width = (int) animation.getAnimatedValue();
                    floatView.requestLayout();
                }
            });
            widthAnimator.start();
        }
        return widthAnimator;
    }


    private void refreshInfo() {
        // Next is enabled from the controller's playlist state; the cover loads only when a
        // current item exists, with the default icon as placeholder and on error.
        nextView.setEnabled(controller.hasNext());
        ArticleItemBean articleItemBean = controller.getItem(controller.getCurrentIndex());
        if (articleItemBean != null) {
            Glide.with(context)
                    .load(articleItemBean.getPicUrl())
                    .placeholder(R.drawable.module_media_side_float_icon)
                    .error(R.drawable.module_media_side_float_icon)
                    .into(iconView);
        }
    }

    private ObjectAnimator bufferAnimator;

    /**
     * Shows the buffer icon turning once every 2000 ms, linearly and without end; the animator is
     * built once and restarted later. Stopping cancels it and resets rotation to 0 so the play
     * icon is not left tilted.
     */
    private void updateBufferAnim(boolean loading) {
        if (loading) {
            playView.setImageResource(R.mipmap.module_media_side_float_icon_buffer);
            if (bufferAnimator == null) {
                bufferAnimator = ObjectAnimator.ofFloat(playView, View.ROTATION.getName(), new float[]{0, 360});
                bufferAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                bufferAnimator.setDuration(2000) ;
                bufferAnimator.setInterpolator(new LinearInterpolator());
                bufferAnimator.start();
            } else {
                bufferAnimator.start();
            }
        } else {
            playView.setImageResource(R.drawable.module_media_side_float_play);
            if (bufferAnimator != null) {
                bufferAnimator.cancel();
            }
            playView.setRotation(0);
        }

    }

    /**
     * 自动收起
     */
    private void collapse() {
        // Setting the flag first makes repeated posts or clicks harmless; the panel shrinks to the
        // minimum width declared for floatView.
        if (!collapsed) {
            collapsed = true;
            animateWidth(floatView.getMinimumWidth());
        }
    }

    /**
     * Sends nothing without a current item, since every field of the event comes from it.
     */
    private void trackEvent(String eventId, String event) {
        ArticleItemBean bean = controller.getItem(controller.getCurrentIndex());
        if (bean == null) return;
        Analytics.create(rootView.getContext(),
                        eventId,
                        "音频控件",
                        false)
                .setEventName(event)
                .setObjectId(bean.getMetaDataId())
                .setArticleId(bean.getId())
                .setObjectName(bean.getListTitle())
                .setUrl(bean.getLinkUrl())
                .setColumnId(bean.getColumnId())
                .setColumnName(bean.getColumnName())
                .setObjectType("C51")
                .build()
                .send();
    }

    private void trackClose() {
        Analytics.create(rootView.getContext(),
                        "A0040",
                        "音频控件",
                        false)
                .setEventName("点击关闭")
                .setObjectType("C51")
                .build()
                .send();
    }

    private void trackCoverClick() {
        trackEvent("40001", "点击图片进入音频播放器");
    }

    private void trackNext() {
        trackEvent("A0048", "点击播放下一篇");
    }

    private void trackPlayPause(boolean playing) {
        if (playing) {
            trackEvent("A0041", "点击播放");
        } else {
            trackEvent("A0042", "点击暂停");
        }

    }

    private ObjectAnimator rotateAnimator;

    /**
     * The cover turns once per 5000 ms. On KitKat and later, pause and resume keep the current
     * angle, so the cover continues from where it stopped instead of snapping back to 0.
     */
    private void rotateCover(boolean play) {
        if (play) {
            if (rotateAnimator == null) {
                rotateAnimator = ObjectAnimator.ofFloat(iconView, View.ROTATION.getName(), new float[]{0, 360});
                rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                rotateAnimator.setDuration(5000);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.start();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    rotateAnimator.resume();
                } else {
                    rotateAnimator.cancel();
                }
            }
        } else {
            if (rotateAnimator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    rotateAnimator.pause();
                } else {
                    rotateAnimator.start();
                }
            }
        }
    }

    private View inflateView(final LayoutInflater layoutInflater) {
        // Inflating against a throwaway FrameLayout with attachToRoot false gives root layout
        // params from the XML without attaching it anywhere; attachTo adds it later.
        View root = layoutInflater.inflate(R.layout.module_media_side_float_layout, new FrameLayout(layoutInflater.getContext()), false);
        floatView = root.findViewById(R.id.float_view);
        iconView = root.findViewById(R.id.iv_icon);
        playView = root.findViewById(R.id.iv_play);
        nextView = root.findViewById(R.id.iv_next);
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press landing on the root itself collapses after only 300 ms, while lifting or
                // cancelling a touch on a button restarts the full 5 s delay. Returning false
                // leaves the events to normal click handling.
                if (root == v) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        scheduleCollapse(300);
                    }
                } else {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        scheduleCollapse(HIDE_DELAY_MS);
                    }
                }
                return false;
            }
        };
        iconView.setOnTouchListener(onTouchListener);
        playView.setOnTouchListener(onTouchListener);
        nextView.setOnTouchListener(onTouchListener);
        root.setOnTouchListener(onTouchListener);
        iconView.setOnClickListener(this);
        playView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        View close = root.findViewById(R.id.iv_close);
        close.setOnClickListener(this);
        return root;
    }

    private void scheduleCollapse(long delay) {
        // 仅在展开状态下计划收起
        if (!collapsed) {
            // Removing the pending post first keeps at most one collapse queued, so each touch
            // pushes the deadline back instead of adding a second one; run() is the posted
            // callback.
            AppUtils.getMainHandler().removeCallbacks(this);
            AppUtils.getMainHandler().postDelayed(this, delay);
        }
    }

    /**
     * @return 播放器存在时添加到页面并返回 true，否则返回 false
     */
    boolean attachTo(Activity activity) {
        // Nothing is attached until the controller has a player. Returns true both when the view
        // is newly added and when it already sits in this activity's content frame.
        if (controller.getPlayerInternal() != null) {
            //避免重复加入
            ViewParent parent = rootView.getParent();
            //当前界面已显示，则不进行重复添加
            final FrameLayout decorView = (FrameLayout) activity.getWindow().findViewById(android.R.id.content);
            if (parent != decorView) {
                // A view can have only one parent, so it is taken out of the previous activity's
                // frame before addView, which would otherwise throw.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(rootView);
                }
                decorView.addView(rootView);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_icon) {
            // A tap on the icon while collapsed only expands; when expanded it opens the player
            // screen for a local player and otherwise collapses.
            if (collapsed) {
                expand();
            } else if (controller.isLocalPlayer()) {
                // 避免打开多个页面
                if (!RateLimiter.isRapidClick()) {
                    // 跳转页面
                    Context context = ((View) rootView.getParent()).getContext();
                    // The parent's context is the hosting activity, whereas the view's own context
                    // is the application context stored in the constructor.
                    context.startActivity(ActivityIntentBuilder.of(AudioHomeActivity.class).build());
                    trackCoverClick();
                }
            } else {
                collapse();
            }
        } else if (v.getId() == R.id.iv_play) {
            controller.togglePlayPause();
            // Reads isPlaying after the toggle, so the event reports the new state.
            trackPlayPause(controller.isPlaying());
        } else if (v.getId() == R.id.iv_next) {
            // Tracked before playNext so the event carries the article that was current when
            // tapped.
            trackNext();
            controller.playNext();
            controller.startPlayback();
        } else if (v.getId() == R.id.iv_close) {
            hide();
            trackClose();
        }
    }

    @Override
    public void run() {
        collapse();
    }

    public void hide() {
        if (rootView.getParent() instanceof ViewGroup && floatView.getWidth() == 0) {
            // Already at width 0 (e.g. not laid out yet) animateWidth starts nothing whose end
            // could remove the view, so it is removed at once.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        } else if (rootView.getParent() instanceof ViewGroup) {
            // onAnimationEnd also runs when the animation is cancelled, so the view is still
            // removed if another width change interrupts the shrink.
            animateWidth(0).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewParent parent = rootView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(rootView);
                    }
                }
            });
        }
        // Playback is stopped and the player released whether or not the view was attached.
        controller.stopPlayback();
        controller.releasePlayer();
    }

    /**
     * Animates back out only when collapsed, but restarts the collapse timer in every case, so
     * each call gives another 5 s.
     */
    void expand() {
        if (collapsed) {
            collapsed = false;
            animateWidth(hasNext ? expandedWidth : collapsedWidth);
        }
        scheduleCollapse(HIDE_DELAY_MS);
    }

}
