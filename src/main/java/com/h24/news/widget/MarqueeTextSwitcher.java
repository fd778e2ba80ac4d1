/*
 * Cross-fades between two stacked MarqueeOnceTextView children. Each setText writes the new text
 * into the hidden child and fades it in over 800 ms while the other fades out; when the fade ends,
 * the new child's marquee starts and the old one's stops. currentView tracks which child is
 * showing, and the layout and paint getters follow it. getTextDuration always measures against the
 * first child's width, whichever child is showing.
 */
package com.h24.news.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.common.listener.SimpleAnimatorListener;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;

public class MarqueeTextSwitcher extends FrameLayout {
    MarqueeOnceTextView firstText;
    MarqueeOnceTextView secondText;
    /**
     * Null until the first setText, so getLayout and getPaint return null before then.
     */
    private MarqueeOnceTextView currentView;
    /**
     * The last text passed to setText, which getText returns even while the fade is still running.
     */
    private String currentText;


    public MarqueeTextSwitcher(@NonNull Context context) {
        this(context, null);
    }

    public MarqueeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void animateSwitch(MarqueeOnceTextView first, MarqueeOnceTextView second) {
        // first fades from 0 to 1 and second from 1 to 0.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (float) animation.getAnimatedValue();
                first.setAlpha(value);
                second.setAlpha(1 - value);
            }
        });
        alphaAnimator.addListener(new SimpleAnimatorListener() {
            // Both end callbacks are overridden so that the marquee swap happens whichever variant
            // the platform animator invokes at the end.
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // Starting the marquee only after the fade lays the new child out again, so its
                // scroll begins from offset 0 once it is fully visible.
                first.startMarquee();
                second.stopMarquee();
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                first.startMarquee();
                second.stopMarquee();
            }
        });

        alphaAnimator.setDuration(800).start();

    }

    private void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.module_list_layout_marquee_text_switch, this, true);
        firstText = root.findViewById(R.id.marquee0);
        secondText = root.findViewById(R.id.marquee1);
    }

    /**
     * 获取设置好的text文本布局的滚动时间
     */
    public int getTextDuration(String text) {
        return firstText.getScrollDuration(text);
    }

    /**
     * 停止滚动
     */
    public void stopAllMarquees() {
        firstText.stopMarquee();
        secondText.stopMarquee();
    }

    public Layout getLayout() {
        if (currentView == null) return null;
        return currentView.getLayout();
    }

    public TextPaint getPaint() {
        if (currentView == null) return null;
        return currentView.getPaint();
    }

    public String getText() {
        return currentText;
    }

    public void setText(String text) {
        this.currentText = text;
        // On the first call currentView is null, so the text goes to secondText; later calls
        // alternate between the two children.
        if (currentView == secondText) {
            firstText.setText(text);
            animateSwitch(firstText, secondText);
            currentView = firstText;
        } else {
            secondText.setText(text);
            animateSwitch(secondText, firstText);
            currentView = secondText;
        }
    }

    public void setTextColor(int color) {
        // Both children get the colour, so the hidden child matches when it next fades in.
        if (firstText != null) {
            firstText.setNowTextColor(color);
        }
        if (secondText != null) {
            secondText.setNowTextColor(color);
        }
    }

}
