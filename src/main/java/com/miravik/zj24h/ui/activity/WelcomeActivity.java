/*
 * Runs a welcome page where the user picks one of two homepage options and the page then animates
 * away. A tap on either item stores the choice and a welcome flag in preferences, sends an
 * analytics event, and posts homepage-switch and tab-refresh events on EventBus. It then starts
 * two animations at once: the headline art fades out while the chosen item runs a four-stage
 * chain, and the last stage finishes the activity with RESULT_OK. Both items are disabled after
 * the first tap so the chain starts once, and onKeyDown swallows key presses.
 */
package com.miravik.zj24h.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import cn.daily.news.analytics.Analytics;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.base.BaseActivity;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.domain.eventbus.RefreshTabEvent;
import com.miravik.zj24h.domain.eventbus.SwitchHomepageEvent;
import com.drabetro.qjwb.ui.widget.GradientRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.tv_app_slogan)
    TextView tvAppSlogan;
    @BindView(R.id.iv_word)
    ImageView ivWord;
    @BindView(R.id.iv_homepage)
    ImageView ivHomepage;
    @BindView(R.id.gradient_background)
    GradientRelativeLayout gradientBackground;
    @BindView(R.id.item_news)
    FrameLayout itemNews;
    @BindView(R.id.item_days)
    FrameLayout itemDays;
    @BindView(R.id.panel_homepage)
    LinearLayout panelHomepage;
    @BindView(R.id.root_welcome)
    FrameLayout rootWelcome;

    /**
     * Consumes each touch event it receives and ends the page with the same result as the
     * animation chain. resetViews attaches it to the root view.
     */
    View.OnTouchListener skipListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            finishWithResult();
            return true;
        }
    };

    /**
     * The caller's onActivityResult sees request code 10001 together with the RESULT_OK set by
     * finishWithResult.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, WelcomeActivity.class);
        activity.startActivityForResult(starter, 10001);
    }

    @Override
    protected String getPageTitle() {
        // The page name is also passed to each analytics event that onClick sends.
        return "欢迎页";
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    /**
     * Puts the views into their pre-choice state. Every line here touches a bound field, so this
     * must run after ButterKnife.bind.
     */
    private void resetViews() {
        rootWelcome.setEnabled(false);
        rootWelcome.setOnTouchListener(skipListener);

        // Progress 0 is the start of the gradient, which the third stage of the chosen item's
        // chain drives to 1.
        gradientBackground.setProgress(0);

        // Both items start unselected, so after a tap only the tapped item is selected, and the
        // branch near the end of onClick relies on that.
        itemDays.setSelected(false);
        itemNews.setSelected(false);

        // Sets the pivot one pixel in from itemDays' top-left corner, so its scaling grows and
        // shrinks from there. itemNews keeps the default center pivot.
        itemDays.setPivotX(1f);
        itemDays.setPivotY(1f);
    }

    @OnClick({R.id.item_news, R.id.item_days})
    public void onClick(View view) {
        // The two cases mirror each other: news stores and posts 2, days stores and posts 1, and
        // they send analytics ids 1007 and 1006 with their own event names.
        switch (view.getId()) {
            case R.id.item_news:
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the events below are posted without waiting for the disk write.
                PreferencesHelper.getInstance()
                        .putValue("my_homepage", 2)
                        .apply();
                itemNews.setSelected(true);
                Analytics.create(this, "1007", getPageTitle(), false).setEventName("新闻").build().send();
                // The number just written to preferences goes out in the switch event, and a
                // separate refresh event follows it.
                EventBus.getDefault().post(new SwitchHomepageEvent(2));
                EventBus.getDefault().post(new RefreshTabEvent());
                break;
            case R.id.item_days:
                PreferencesHelper.getInstance()
                        .putValue("my_homepage", 1)
                        .apply();
                itemDays.setSelected(true);
                Analytics.create(this, "1006", getPageTitle(), false).setEventName("日子").build().send();
                EventBus.getDefault().post(new SwitchHomepageEvent(1));
                EventBus.getDefault().post(new RefreshTabEvent());
                break;
        }

        // Disabling both items stops a second tap from starting another animation chain on top of
        // the one already running.
        itemDays.setEnabled(false);
        itemNews.setEnabled(false);

        // The flag is written as false whichever item was tapped, before any animation starts.
        PreferencesHelper.getInstance().putValue(PrefKeys.KEY_SHOW_WELCOME, false).apply();

        // The choice is made by selection state, not by view id. resetViews cleared both flags, so
        // only the tapped item is selected here.
        if (itemNews.isSelected()) {
            animateNewsSelected();
        } else {
            animateDaysSelected();
        }

        // Starts alongside the item chain and lasts 500 ms, so the headline art is gone well
        // before the chain ends.
        fadeOutHomepage();
    }

    /**
     * Four stages chained by end listeners. Stage one grows the item to 1.1 and slides it 28dp
     * left in 500 ms. Stage two waits 100 ms, then shrinks it to 0.6 and raises it 20dp in 1000
     * ms. Stage three squashes its height to 2dp while the gradient fills, in 500 ms. Stage four
     * waits 200 ms, then moves the item up, fades it and narrows it to 56dp in 500 ms, and
     * finishes the page. With default timing for nothing else, that is 500+100+1000+500+200+500 =
     * 2800 ms after the tap.
     */
    private void animateDaysSelected() {
        // hide item 2

        itemNews
                .animate()
                .alphaBy(1.0f)
                .alpha(0f)
                .start();

        // move item 1
        itemDays
                .animate()
                .scaleXBy(1f)
                .scaleX(1.1f)
                .scaleYBy(1f)
                .scaleY(1.1f)
                .translationX(-AppUtils.dpToPx(28))
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // View.animate() returns the same animator each time, so
                                // setListener here replaces the stage-one listener. Without that,
                                // stage one's handler would fire again when this stage ends and
                                // start this stage over.
                                itemDays
                                        .animate()
                                        .scaleX(0.6f)
                                        .scaleY(0.6f)
                                        .translationY(-AppUtils.dpToPx(20))
                                        .setListener(
                                                new AnimatorListenerAdapter() {
                                                    // Stage three uses standalone animators rather than
                                                    // the view's own, so the listener left on
                                                    // itemDays.animate() is not triggered again.
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        // shrink height
                                                        final ValueAnimator layoutAnim =
                                                                ValueAnimator.ofInt(
                                                                        itemDays.getMeasuredHeight(),
                                                                        AppUtils.dpToPx(2));
                                                        // Each frame writes the new height into the layout
                                                        // params. requestLayout is needed because changing
                                                        // the params alone does not re-measure the view. A
                                                        // measured height of 300px falls frame by frame to
                                                        // the pixel size of 2dp.
                                                        layoutAnim.addUpdateListener(
                                                                new ValueAnimator.AnimatorUpdateListener() {
                                                                    @Override
                                                                    public void onAnimationUpdate(ValueAnimator animation) {
                                                                        int value = (Integer) animation.getAnimatedValue();
                                                                        itemDays.getLayoutParams().height = value;
                                                                        itemDays.requestLayout();
                                                                    }
                                                                });

                                                        // change progress
                                                        final ValueAnimator progressAnim = ValueAnimator.ofFloat(0, 1);
                                                        // Progress runs from 0 to 1 over the same 500 ms as
                                                        // the height change, because both are played
                                                        // together in animatorSet.
                                                        progressAnim.addUpdateListener(
                                                                new ValueAnimator.AnimatorUpdateListener() {
                                                                    @Override
                                                                    public void onAnimationUpdate(ValueAnimator animation) {
                                                                        float value = (Float) animation.getAnimatedValue();
                                                                        gradientBackground.setProgress(value);
                                                                    }
                                                                });

                                                        final AnimatorSet animatorSet = new AnimatorSet();
                                                        animatorSet.playTogether(layoutAnim, progressAnim);
                                                        // Runs once both stage-three animators have ended.
                                                        // The position is read at this point because the
                                                        // earlier scale, translation and height changes all
                                                        // moved the item.
                                                        animatorSet.addListener(
                                                                new AnimatorListenerAdapter() {
                                                                    @Override
                                                                    public void onAnimationEnd(Animator animation) {
                                                                        int[] location = new int[2];
                                                                        itemDays.getLocationOnScreen(location);
                                                                        // A 92.9dp offset converted to pixels. The item's
                                                                        // on-screen top minus this offset gives how far up
                                                                        // it travels: a top of 500px with an offset of 280px
                                                                        // gives 220, so translationY is animated to -220.
                                                                        int statusBarHeight = AppUtils.dpToPx(92.9f);
                                                                        final int realTranslationY =
                                                                                location[1] - statusBarHeight;

                                                                        // With a single value, ObjectAnimator takes its
                                                                        // start from the view's current translationY, which
                                                                        // is -20dp after stage two.
                                                                        ObjectAnimator moveY = ObjectAnimator
                                                                                .ofFloat(itemDays, "translationY", new float[]{-realTranslationY});

                                                                        ObjectAnimator fadeOut = ObjectAnimator
                                                                                .ofFloat(itemDays, "alpha", new float[]{1f, 0f});

                                                                        // Narrows the item from its measured width to 56dp,
                                                                        // again by writing the layout params and calling
                                                                        // requestLayout on each frame.
                                                                        final int wordWidth = AppUtils.dpToPx(56);
                                                                        final ValueAnimator layoutAnim = ValueAnimator
                                                                                .ofInt(itemDays.getMeasuredWidth(), wordWidth);
                                                                        layoutAnim.addUpdateListener(
                                                                                new ValueAnimator.AnimatorUpdateListener() {
                                                                                    @Override
                                                                                    public void onAnimationUpdate(ValueAnimator animation) {
                                                                                        int value = (Integer) animation.getAnimatedValue();
                                                                                        itemDays.getLayoutParams().width = value;
                                                                                        itemDays.requestLayout();
                                                                                    }
                                                                                });

                                                                        AnimatorSet finalSet = new AnimatorSet();
                                                                        // The move, fade and narrowing all share the 200 ms
                                                                        // delay and 500 ms duration set below, so they start
                                                                        // and end together.
                                                                        finalSet.playTogether(layoutAnim, moveY, fadeOut);
                                                                        finalSet.addListener(
                                                                                new AnimatorListenerAdapter() {
                                                                                    @Override
                                                                                    public void onAnimationEnd(Animator animation) {
                                                                                        // The end of the chain: the chosen item has faded
                                                                                        // out and the page closes with RESULT_OK.
                                                                                        finishWithResult();
                                                                                    }
                                                                                });

                                                                        finalSet.setStartDelay(200);
                                                                        finalSet.setDuration(500);
                                                                        finalSet.start();
                                                                    }
                                                                });


                                                        animatorSet.setDuration(500);
                                                        animatorSet.start();
                                                    }
                                                })
                                        .setStartDelay(100)
                                        .setDuration(1000)
                                        .start();
                            }
                        })
                .setDuration(500)
                .start();
    }

    /**
     * A mirror of animateDaysSelected with the roles swapped: itemDays fades, itemNews slides 28dp
     * right instead of left, and every later stage acts on itemNews with the same timings and
     * sizes. itemNews keeps its default center pivot, so its scaling stays centered.
     */
    private void animateNewsSelected() {

        // hide item 1

        itemDays
                .animate()
                .alphaBy(1.0f)
                .alpha(0f)
                .start();

        // move item 2
        itemNews
                .animate()
                .scaleXBy(1f)
                .scaleX(1.1f)
                .scaleYBy(1f)
                .scaleY(1.1f)
                .translationX(AppUtils.dpToPx(28))
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // As in the other chain, this listener replaces the stage-one
                                // listener on the shared view animator, so stage one's handler
                                // does not fire a second time.
                                itemNews
                                        .animate()
                                        .scaleX(0.6f)
                                        .scaleY(0.6f)
                                        .translationY(-AppUtils.dpToPx(20))
                                        .setListener(
                                                new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        // shrink height
                                                        final ValueAnimator layoutAnim =
                                                                ValueAnimator.ofInt(
                                                                        itemNews.getMeasuredHeight(),
                                                                        AppUtils.dpToPx(2));
                                                        // The height animates from the measured value down
                                                        // to 2dp; requestLayout makes each new height take
                                                        // effect.
                                                        layoutAnim.addUpdateListener(
                                                                new ValueAnimator.AnimatorUpdateListener() {
                                                                    @Override
                                                                    public void onAnimationUpdate(ValueAnimator animation) {
                                                                        int value = (Integer) animation.getAnimatedValue();
                                                                        itemNews.getLayoutParams().height = value;
                                                                        itemNews.requestLayout();
                                                                    }
                                                                });

                                                        // change progress
                                                        final ValueAnimator progressAnim = ValueAnimator.ofFloat(0, 1);
                                                        // The gradient fill runs together with the height
                                                        // change, from 0 to 1.
                                                        progressAnim.addUpdateListener(
                                                                new ValueAnimator.AnimatorUpdateListener() {
                                                                    @Override
                                                                    public void onAnimationUpdate(ValueAnimator animation) {
                                                                        float value = (Float) animation.getAnimatedValue();
                                                                        gradientBackground.setProgress(value);
                                                                    }
                                                                });


                                                        final AnimatorSet animatorSet = new AnimatorSet();
                                                        animatorSet.playTogether(layoutAnim, progressAnim);
                                                        animatorSet.addListener(
                                                                new AnimatorListenerAdapter() {
                                                                    @Override
                                                                    public void onAnimationEnd(Animator animation) {
                                                                        // The item's position is read only after stage three
                                                                        // ends, so it reflects the scale, movement and
                                                                        // reduced height.
                                                                        int[] location = new int[2];
                                                                        itemNews.getLocationOnScreen(location);
                                                                        // The item's screen top minus this 92.9dp offset
                                                                        // sets how far up it travels in the final stage.
                                                                        int statusBarHeight = AppUtils.dpToPx(92.9f);
                                                                        final int realTranslationY =
                                                                                location[1] - statusBarHeight;

                                                                        ObjectAnimator moveY = ObjectAnimator
                                                                                .ofFloat(itemNews, "translationY", new float[]{-realTranslationY});

                                                                        ObjectAnimator fadeOut = ObjectAnimator
                                                                                .ofFloat(itemNews, "alpha", new float[]{1f, 0f});

                                                                        // The width narrows from its measured value to 56dp,
                                                                        // in step with the move and the fade.
                                                                        final int wordWidth = AppUtils.dpToPx(56);
                                                                        final ValueAnimator layoutAnim = ValueAnimator
                                                                                .ofInt(itemNews.getMeasuredWidth(), wordWidth);
                                                                        layoutAnim.addUpdateListener(
                                                                                new ValueAnimator.AnimatorUpdateListener() {
                                                                                    @Override
                                                                                    public void onAnimationUpdate(ValueAnimator animation) {
                                                                                        int value = (Integer) animation.getAnimatedValue();
                                                                                        itemNews.getLayoutParams().width = value;
                                                                                        itemNews.requestLayout();
                                                                                    }
                                                                                });

                                                                        AnimatorSet finalSet = new AnimatorSet();
                                                                        finalSet.playTogether(layoutAnim, moveY, fadeOut);
                                                                        finalSet.addListener(
                                                                                new AnimatorListenerAdapter() {
                                                                                    @Override
                                                                                    public void onAnimationEnd(Animator animation) {
                                                                                        // Finishes the page with RESULT_OK once move, fade
                                                                                        // and narrowing have all ended.
                                                                                        finishWithResult();
                                                                                    }
                                                                                });

                                                                        finalSet.setStartDelay(200);
                                                                        finalSet.setDuration(500);
                                                                        finalSet.start();
                                                                    }
                                                                });


                                                        animatorSet.setDuration(500);
                                                        animatorSet.start();
                                                    }
                                                })
                                        .setStartDelay(100)
                                        .setDuration(1000)
                                        .start();
                            }
                        })
                .setDuration(500)
                .start();
    }

    /**
     * A single animator fades all three headline views, so they share the same alpha on every
     * frame.
     */
    private void fadeOutHomepage() {

        final ValueAnimator imageWordAnim =
                ValueAnimator.ofFloat(1f, 0f);

        imageWordAnim.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (Float) animation.getAnimatedValue();
                        ivHomepage.setAlpha(value);
                        ivWord.setAlpha(value);
                        tvAppSlogan.setAlpha(value);
                    }
                });

        // Lasts 500 ms from the tap, which matches the length of the chosen item's first stage.
        imageWordAnim.setDuration(500);
        imageWordAnim.start();
    }

    private void finishWithResult() {
        // RESULT_OK goes back to the activity that opened this page through start().
        setResult(RESULT_OK);
        finish();
        // Called right after finish to set this page's exit transition: 0 means no enter
        // animation, plus the named exit animation.
        overridePendingTransition(0, R.anim.anim_ice_guide_activity_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        // Turns off the swipe gesture so a swipe does not close the page before a choice is made.
        setSwipeGestureEnabled(false);
        // Runs after ButterKnife.bind because it works on the bound views.
        resetViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super consumes every key, back included, so the default
        // key handling never runs for this page.
        return true;
    }

}
