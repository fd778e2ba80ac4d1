/*
 * Toolbar with a title and a right-hand ImageButton from layout_toolbar_style_3. Both are
 * clickable and report through the inherited onClick, and fadeTitle fades the title in with an
 * alpha animation.
 */
package com.drabetro.qjwb.common.base.toolbar.styles;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;

/**
 * 包含右侧带图的Toolbar
 */

public class ImageButtonToolbar extends AbstractToolbar {

    private TextView titleView;
    private String title;
    private ImageButton rightImageButton;
    private int rightImageResId;

    /**
     * 构造方法
     *
     * @param activity   设置Toolbar的Activity
     * @param toolbar    要设置的toolbar
     */
    public ImageButtonToolbar(Activity activity, Toolbar toolbar, String title, int rightImageResId) {
        super(activity, toolbar);
        this.rightImageResId = rightImageResId;
        setTitle(title);
        // A resource id of 0 or less leaves whatever image the layout defines.
        if (rightImageResId > 0) {
            rightImageButton.setImageResource(rightImageResId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_style_3;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title);
        rightImageButton = findViewById(R.id.ibtn_right);
        titleView.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // Titles under five characters get 0.2 letter spacing, or a space after each character
        // before Lollipop; the title field keeps the caller's text unchanged.
        if (!TextUtils.isEmpty(title)) {
            //判断标题的长度，短的加字间距，长的按原来的来
            if (title.length() < SHORT_TITLE_LENGTH) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    titleView.setLetterSpacing(.2f);
                } else {
                    title = title.replaceAll("(.{1})", "$1 ").trim();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                titleView.setLetterSpacing(0);
            }
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public String getTitle() {
        return title;
    }

    public void fadeTitle(float alpha1, float alpha2){
        // The view alpha becomes the larger of the two values; if that is alpha2 (alpha2 >=
        // alpha1), nothing is animated. Example: fadeTitle(1f, 0f) sets alpha 1 and animates from
        // 0 to 1 over 1500 ms, while fadeTitle(0f, 1f) only sets alpha 1.
        if(alpha1 > alpha2)
            titleView.setAlpha(alpha1);
        else
            titleView.setAlpha(alpha2);
        if(titleView.getAlpha() == alpha2)
            return;

        // Clearing first cancels a fade still in progress before the new one starts.
        titleView.clearAnimation();
        Animation fadeTitleAnin = new AlphaAnimation(alpha2, alpha1);
        fadeTitleAnin.setDuration(1500);
        titleView.startAnimation(fadeTitleAnin);
        fadeTitleAnin.setFillAfter(true);
    }
}
