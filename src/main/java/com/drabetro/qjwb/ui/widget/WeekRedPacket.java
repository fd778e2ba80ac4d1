/*
 * Floating weekly red-packet badge that shows an image and optional task progress from
 * DataRedPacketImage, slides sideways and runs a close flow. setImageData only stores the data, so
 * updateView must be called after it; updateView also runs once at construction, before any data
 * is set. Icon taps go to the listener from setClickListener. The close button opens a confirm
 * dialog that either opens WeekRedPacketActivity or leads to a help dialog, whose confirmation
 * records the close time and hides the view. animateTo, scheduleAnimateTo and animatorListener
 * share the animating flag and the pending runnable.
 */
package com.drabetro.qjwb.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.DataRedPacketImage;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.ui.widget.dialog.TipDialog;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.compat.ContextDestroyChecker;
import com.h24.me.activity.WeekRedPacketActivity;

/**
 * 每周红包浮窗
 */
public class WeekRedPacket extends FrameLayout {
    private ImageView redBagIcon, closeButton;
    private OnClickListener clickListener;
    private DataRedPacketImage imageData;
    private ObjectAnimator delayedAnimator, forwardAnimator;
    private Runnable pendingRunnable;
    private TextView progressText;

    public WeekRedPacket(Context context) {
        this(context, null);
    }

    public WeekRedPacket(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekRedPacket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Duration in milliseconds of both slide animations.
     */
    final int animationDuration = 200;

    private void initView(final Context context) {
        inflate(context, R.layout.week_red_bag, this);
        redBagIcon = findViewById(R.id.red_bag_icon);
        closeButton = findViewById(R.id.iv_close);
        progressText = findViewById(R.id.tv_progress);
        updateView();
        redBagIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setClickListener may be called after
                // construction or not at all.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialogs are hosted by the app's top activity, not by this view's context.
                showCloseDialog(AppUtils.getTopActivity());
            }
        });
    }

    public void updateView() {
        String bgUrl = "";
        if (imageData != null) {
            bgUrl = imageData.getBackgroundUrl();
            // The progress text shows only when the data's switch is on and a user session is
            // logged in.
            progressText.setVisibility(imageData.isTaskProgressSwitch() && UserBiz.getInstance().isLoginSession() ? VISIBLE : GONE);
            progressText.setText(String.format("%d/%d", imageData.getFinishedTaskNum(), imageData.getTotalTaskNum()));
            // A missing color, the literal string "null", or a string Color.parseColor rejects all
            // fall back to white.
            if (!TextUtils.isEmpty(imageData.getColor()) && !TextUtils.equals("null", imageData.getColor())) {
                try {
                    progressText.setTextColor(Color.parseColor(imageData.getColor()));
                } catch (Exception e) {
                    progressText.setTextColor(Color.WHITE);
                }
            } else {
                progressText.setTextColor(Color.WHITE);
            }
            LayoutParams params = (LayoutParams) progressText.getLayoutParams();
            // Position 0 puts the progress text at the top, 1 centers it, and any other value puts
            // it at the bottom.
            if (imageData.getPosition() == 0) {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            } else if (imageData.getPosition() == 1) {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            } else {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            }
        }
        // Glide.with throws for a destroyed activity, so the load is skipped when the context is
        // unusable; the placeholder and error images are both the default float icon.
        if (ContextDestroyChecker.isContextUsable(getContext())) {
            Glide.with(redBagIcon).load(bgUrl).placeholder(R.mipmap.ic_week_redpacket_float).error(R.mipmap.ic_week_redpacket_float).into(redBagIcon);
        }
    }

    public void animateTo(final float from, final float to) {
        // Any delayed slide still posted is cancelled first, even when this call then returns
        // without animating.
        if (pendingRunnable != null) {
            removeCallbacks(pendingRunnable);
        }
        // animating is set when this slide starts and is cleared only when a delayed slide from
        // scheduleAnimateTo starts, so later calls do nothing until then.
        if (animating) {
            return;
        }
        forwardAnimator = ObjectAnimator.ofFloat(this, "translationX", from, to);
        forwardAnimator.setDuration(animationDuration);
        forwardAnimator.start();
        animating = true;
    }

    private boolean animating = false;

    public void scheduleAnimateTo(final float from, final float to) {
        // The runnable is kept so that animateTo can cancel it before its 500 ms delay runs out.
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                delayedAnimator = ObjectAnimator.ofFloat(WeekRedPacket.this, "translationX", from, to);
                delayedAnimator.addListener(animatorListener);
                delayedAnimator.setDuration(animationDuration);
                delayedAnimator.start();
            }
        };
        postDelayed(pendingRunnable, 500L);
    }

    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Clears the flag set by animateTo; only the delayed animator carries this listener.
            animating = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public void showCloseDialog(final Activity activity) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setMessageText("做任务抽现金，本周红包还没到手，确定要关闭红包浮窗吗？");
        confirmDialog.setCancelText("狠心关闭");
        confirmDialog.setConfirmText("去看看");
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the weekly red-packet screen from this view's context, while
                // cancel leads on to the help dialog.
                getContext().startActivity(new Intent(getContext(), WeekRedPacketActivity.class));
            }

            @Override
            public void onCancel() {
                showHelpDialog(activity);
            }
        });
        // Dialogs are shown only while the activity is alive, since showing a window on a
        // finishing activity fails.
        if (ActivityUtils.isActivityAlive(activity)) {
            confirmDialog.show();
        }
    }

    public void showHelpDialog(final Activity activity) {
        TipDialog dialog = new TipDialog(activity);
        dialog.setTitle("如何找回红包");
        dialog.setMessage("前往 我的>红包>每周红包\n现金大奖等你回来！");
        dialog.setButtonText("知道了");
        dialog.setListener(new TipDialog.ClickListener() {

            @Override
            public void onConfirm() {
                // Stores the current time in epoch milliseconds under LAST_CLOSE_DAY, then hides
                // the view.
                PreferencesHelper.getInstance().putValue("LAST_CLOSE_DAY", System.currentTimeMillis()).apply();
                setVisibility(View.GONE);
            }
        });
        if (ActivityUtils.isActivityAlive(activity)) {
            dialog.show();
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setImageData(DataRedPacketImage data) {
        this.imageData = data;
    }
}
