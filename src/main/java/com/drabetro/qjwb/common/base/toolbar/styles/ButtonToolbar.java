/*
 * Toolbar with a title text view and a right-hand Button, both taken from layout_toolbar_style_2
 * in initViews; button clicks go to the inherited onClick and then to any OnToolbarClickListener.
 */
package com.drabetro.qjwb.common.base.toolbar.styles;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;

/**
 * 包含右侧按钮的Toolbar
 */

public class ButtonToolbar extends AbstractToolbar {

    private TextView titleView;
    private String title;
    private Button rightButton;
    private String rightText;

    /**
     * 构造方法
     *
     * @param activity   设置Toolbar的Activity
     * @param toolbar    要设置的toolbar
     * @param title      标题文字
     * @param rightText  右侧按钮文字
     */
    public ButtonToolbar(Activity activity, Toolbar toolbar, String title, String rightText) {
        super(activity, toolbar);
        this.rightText = rightText;
        setTitle(title);
        // The text is set directly here, so an empty rightText leaves the button enabled, unlike
        // setRightText.
        rightButton.setText(rightText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_style_2;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title);
        rightButton = findViewById(R.id.btn_right);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // Spacing is widened on Lollipop and later through 0.2 letter spacing, and before that by
        // a space after each character, e.g. "Edit" becomes "E d i t". Titles of five or more
        // characters get letter spacing reset to 0. The field keeps the unspaced title.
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

    public Button getRightButton() {
        return rightButton;
    }

    public void setRightText(String text) {
        // Empty or null text disables the button as well as blanking it.
        if (TextUtils.isEmpty(text)) {
            rightButton.setEnabled(false);
            rightButton.setText("");
        } else {
            rightButton.setEnabled(true);
            rightButton.setText(text);
        }
    }

    public void setRightVisibility(int visibility) {
        rightButton.setVisibility(visibility);
    }

}
