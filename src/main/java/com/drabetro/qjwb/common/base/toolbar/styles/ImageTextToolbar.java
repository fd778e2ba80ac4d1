/*
 * Toolbar with a title, a description ImageView and a right-hand TextView from
 * layout_toolbar_style_5. Only the right text view is wired to the inherited onClick, and callers
 * reach the image through getDescImage.
 */
package com.drabetro.qjwb.common.base.toolbar.styles;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;

public class ImageTextToolbar extends AbstractToolbar {

    private TextView titleView;
    private String title;
    private ImageView descImage;
    private TextView rightTextView;
    private String rightText;

    /**
     * 构造方法
     *
     * @param activity  设置Toolbar的Activity
     * @param toolbar   要设置的toolbar
     * @param title     标题文字
     * @param rightText 右侧按钮文字
     */
    public ImageTextToolbar(Activity activity, Toolbar toolbar, String title, String rightText) {
        super(activity, toolbar);
        this.rightText = rightText;
        setTitle(title);
        // The text is set without the enable logic of setRightText, so an empty rightText leaves
        // the view enabled.
        rightTextView.setText(rightText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_style_5;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.btn_right);
        descImage = findViewById(R.id.iv_desc);
        rightTextView.setOnClickListener(this);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // Titles shorter than five characters get 0.2 letter spacing on Lollipop and later,
        // otherwise a space after each character, e.g. "Me" shows as "M e"; longer titles reset
        // spacing to 0.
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

    public ImageView getDescImage() {
        return descImage;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setRightText(String text) {
        // Empty or null text both blanks and disables the right view, so it no longer reacts to
        // clicks.
        if (TextUtils.isEmpty(text)) {
            rightTextView.setEnabled(false);
            rightTextView.setText("");
        } else {
            rightTextView.setEnabled(true);
            rightTextView.setText(text);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setRightVisibility(int visibility) {
        rightTextView.setVisibility(visibility);
    }
}
