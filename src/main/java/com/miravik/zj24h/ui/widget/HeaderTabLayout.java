/*
 * Two-tab header in which the selected tab gets the selected state and fake-bold text. Clicking a
 * tab first notifies an optional callback and then selects that tab. The header starts with the
 * left tab selected and placeholder titles until setLeftTitle or setRightTitle replaces them.
 * Titles are spaced with letter spacing on Lollipop and later; on older versions, spaces are
 * inserted between characters.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miravik.zj24h.R;

public class HeaderTabLayout extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout leftTab, rightTab;

    private TextView leftText, rightText;
    private TabSelectCallback callback;

    /**
     * There is no context-only constructor, so the view is created with attributes, as from XML.
     */
    public HeaderTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * On Lollipop and later, this sets letter spacing on both tab texts, not only the one being
     * titled. On older versions, a space goes after each character and the trailing one is
     * trimmed, so "ABC" becomes "A B C".
     */
    private String spacedTitle(String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            leftText.setLetterSpacing(0.2f);
            rightText.setLetterSpacing(0.2f);
        } else {
            title = title.replaceAll("(.{1})", "$1 ").trim();
        }
        return title;
    }

    private void initView(@NonNull Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_header_tab, null);
        // The height is fixed to general_tab_height, and the width wraps the content.
        this.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.general_tab_height)));
        leftTab = (RelativeLayout) view.findViewById(R.id.tab_head_left);
        rightTab = (RelativeLayout) view.findViewById(R.id.tab_head_right);
        leftText = (TextView) view.findViewById(R.id.tab_head_left_tv);
        rightText = (TextView) view.findViewById(R.id.tab_head_right_tv);

        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);

        // These placeholder titles stay until the title setters are called.
        leftText.setText("TITLE1");
        rightText.setText("TITLE2");

        setClickable(true);
        // The left tab is selected by default without invoking any callback, since none is set
        // yet.
        selectLeft();
    }

    /**
     * Clearing both tabs first guarantees that only one tab is selected after selectLeft or
     * selectRight.
     */
    private void resetSelection() {
        leftTab.setSelected(false);
        rightTab.setSelected(false);
        leftText.getPaint().setFakeBoldText(false);
        rightText.getPaint().setFakeBoldText(false);
    }

    public void selectLeft() {
        resetSelection();
        leftTab.setSelected(true);
        leftText.getPaint().setFakeBoldText(true);
    }

    public void selectRight() {
        resetSelection();
        rightTab.setSelected(true);
        rightText.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_head_left:
                // The callback fires before the visual change, and it fires even when the tab is
                // already selected.
                if (callback != null)
                    callback.onLeftTabSelected();
                selectLeft();
                break;
            case R.id.tab_head_right:
                if (callback != null)
                    callback.onRightTabSelected();
                selectRight();
                break;
            default:
                break;
        }
    }

    public void setLeftTitle(@Nullable String text) {
        // A null or empty title is ignored, so the previous text stays.
        if (!TextUtils.isEmpty(text))
            leftText.setText(spacedTitle(text));
    }

    public void setRightTitle(@Nullable String text) {
        if (!TextUtils.isEmpty(text))
            rightText.setText(spacedTitle(text));
    }

    /**
     * Passing null turns off notifications, because onClick checks for null.
     */
    public void setTabSelectCallback(TabSelectCallback cb) {
        this.callback = cb;
    }

    public interface TabSelectCallback {
        void onLeftTabSelected();

        void onRightTabSelected();
    }
}
