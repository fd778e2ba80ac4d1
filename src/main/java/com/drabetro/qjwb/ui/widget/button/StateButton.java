/*
 * Shows a horizontal pair of views: a StateProgress indicator and a TextView label, switching
 * between three looks: normal, loading and success. Constructors read the StateButton XML
 * attributes first and then build the child views, because initView uses the fields that
 * readAttributes fills. showNormal, showLoading and showSuccess each set the label text, the
 * indicator's visibility and whether the button can be clicked. While loading or showing success,
 * the button cannot be clicked.
 */
package com.drabetro.qjwb.ui.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;

/**
 * 带状态的按钮
 * 普通状态
 * 加载中状态
 * 加载成功状态
 */
public class StateButton extends LinearLayout {
    private static final int DEFAULT_TEXT_SIZE = 15;
    private TextView textView;
    private StateProgress progress;
    private String normalText, loadingText, successText;
    private float textSize;
    private int textColor;
    private ColorStateList textColorStateList;
    private int contentWidth, contentHeight;
    private float marginEnd;
    private int progressColor;
    private float progressStrokeWidth;

    /**
     * Computed in field initializers, which run after super(context, ...) returns, so getContext()
     * is already set when dpToPx reads the display density.
     */
    private int defaultWidth = dpToPx(20);
    private int defaultHeight = dpToPx(20);
    private int defaultStrokeWidth = dpToPx(1);


    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 1dp at density
     * 1.5 gives 1.5 + 0.5 = 2.0, so 2px.
     */
    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public StateButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView();
    }

    public StateButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    /**
     * The indicator starts hidden and the label starts with normalText, so a freshly inflated
     * button looks like the normal state without calling showNormal.
     */
    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        progress = new StateProgress(getContext());
        progress.setPaintColor(progressColor);
        progress.setStrokeWidth(progressStrokeWidth);
        progress.setVisibility(GONE);
        textView = new TextView(getContext());
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        // A color state list, when given, is applied after the plain color and so overrides it.
        if (textColorStateList != null)
            textView.setTextColor(textColorStateList);
        textView.setText(normalText);
        // The indicator gets a fixed pixel size from contentWidth and contentHeight (20dp each by
        // default), and its right margin separates it from the label.
        LayoutParams params = new LayoutParams(contentWidth, contentHeight);
        params.setMargins(0, 0, (int) marginEnd, 0);
        addView(progress, params);
        addView(textView);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StateButton);
        normalText = ta.getString(R.styleable.StateButton_normalText);
        loadingText = ta.getString(R.styleable.StateButton_loadingText);
        successText = ta.getString(R.styleable.StateButton_successText);
        // The size is read as an integer and later handed to TextView.setTextSize(float), which
        // treats it as scaled pixels.
        textSize = ta.getInteger(R.styleable.StateButton_textSize, DEFAULT_TEXT_SIZE);
        textColor = ta.getColor(R.styleable.StateButton_textColor, Color.BLACK);
        textColorStateList = ta.getColorStateList(R.styleable.StateButton_textColorStateList);
        contentWidth = ta.getDimensionPixelSize(R.styleable.StateButton_contentWidth, defaultWidth);
        contentHeight = ta.getDimensionPixelSize(R.styleable.StateButton_contentHeight, defaultHeight);
        marginEnd = ta.getDimensionPixelSize(R.styleable.StateButton_marginEnd, 0);
        progressColor = ta.getColor(R.styleable.StateButton_progressColor, Color.BLACK);
        progressStrokeWidth = ta.getDimensionPixelSize(R.styleable.StateButton_progressStrokeWidth, defaultStrokeWidth);
        // Missing or empty texts become "", so the later setText calls never receive null.
        if (TextUtils.isEmpty(normalText))
            normalText = "";
        if (TextUtils.isEmpty(loadingText))
            loadingText = "";
        if (TextUtils.isEmpty(successText))
            successText = "";
        // The TypedArray must be recycled, and only after every attribute has been read.
        ta.recycle();
    }

    public void showNormal() {
        setClickable(true);
        progress.setVisibility(GONE);
        textView.setText(normalText);
    }

    public void showLoading() {
        setClickable(false);
        progress.setVisibility(VISIBLE);
        progress.showLoading();
        textView.setText(loadingText);
    }

    public void showSuccess() {
        setClickable(false);
        progress.setVisibility(VISIBLE);
        progress.showSuccess();
        textView.setText(successText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // textView is assigned only in initView, so the guard skips forwarding the enabled state
        // while it is still null.
        if (textView != null) {
            textView.setEnabled(enabled);
        }
    }

    /**
     * Replaces the label text without changing the state, so the next showNormal, showLoading or
     * showSuccess call restores its own text.
     */
    public void setText(String text) {
        this.textView.setText(text);
    }
}
