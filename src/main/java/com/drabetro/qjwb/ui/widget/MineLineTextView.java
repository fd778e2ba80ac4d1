/*
 * Builds one settings-style row from a bound layout: a label, a tip text, an icon, an arrow, top
 * and bottom divider lines, and a numeric badge. Every constructor runs initView. initView
 * inflates the layout, binds it, reads the MineLineTextView attributes and pushes them through the
 * same public setters that code can call later.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obribex.uimode.l.UiModeAttrs;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ViewMineLineTextBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;

public class MineLineTextView extends RelativeLayout {

    /**
     * Assigned in initView before any setter runs. Every setter depends on it, and each
     * constructor path sets it.
     */
    private ViewMineLineTextBinding binding ;

    public MineLineTextView(Context context) {
        this(context, null);
    }


    public MineLineTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MineLineTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_mine_line_text, this);
        binding = ViewMineLineTextBinding.bind(this);

        // The attributes are read by index: 0 label, 6 tip, 5 icon, 1 arrow, 4 top line, 2 bottom
        // line, 3 show icon. By default the arrow, bottom line and icon are shown, the top line is
        // hidden, and the icon resource is 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MineLineTextView);
        String label = typedArray.getString(0);
        String tip = typedArray.getString(6);
        int icon = typedArray.getResourceId(5, 0);
        boolean showArrow = typedArray.getBoolean(1, true);
        boolean showTopLine = typedArray.getBoolean(4, false);
        boolean showBottomLine = typedArray.getBoolean(2, true);
        boolean showIcon = typedArray.getBoolean(3, true);
        typedArray.recycle();

        setLabelText(label);
        setTipText(tip);
        setIcon(icon);
        setShowArrow(showArrow);
        setShowTopLine(showTopLine);
        setShowIcon(showIcon);
        setShowBottomLine(showBottomLine);
    }

    private void setIcon(int icon) {
        // The icon is set through UiModeAttrs under the "src" attribute rather than directly on
        // the ImageView.
        UiModeAttrs.setResource(binding.ivIcon,"src",icon);
    }

    public void setMargins(int top, int right, int bottom, int left) {
        // The layout params must already be MarginLayoutParams, which means the view needs a
        // parent that supplies them. The arguments are dp values, given in the order top, right,
        // bottom, left.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.topMargin = AppUtils.dpToPx(top);
        layoutParams.rightMargin = AppUtils.dpToPx(right);
        layoutParams.bottomMargin = AppUtils.dpToPx(bottom);
        layoutParams.leftMargin = AppUtils.dpToPx(left);

    }

    public TextView getTvTip(){
        return binding.tvTip;
    }

    /**
     * 设置角标数量
     *
     * @param count 数量
     */
    public void setDotNum(int count) {
        // A count of zero or less hides the badge, but its text is still set. Counts below 99 are
        // shown as the number, and from 99 upward the badge shows "99+". For example, 98 → "98"
        // and 99 → "99+".
        binding.tvDot.setVisibility(count > 0 ? VISIBLE : GONE);
        String content = "";
        if (count < 99) {
            content += count;
        } else {
            content += "99+";
        }
        binding.tvDot.setText(content);
    }

    public void setLabelText(String label) {
        binding.tvLabel.setText(label);
    }

    public void setShowArrow(boolean showArrow) {
        binding.ivArrow.setVisibility(showArrow ? VISIBLE : GONE);
    }

    public void setShowBottomLine(boolean showBottomLine) {
        binding.bottomLine.setVisibility(showBottomLine ? VISIBLE : GONE);

    }

    public void setShowIcon(boolean showIcon) {
        binding.ivIcon.setVisibility(showIcon ? VISIBLE : GONE);
    }

    public void setShowTopLine(boolean showTopLine) {
        binding.topLine.setVisibility(showTopLine ? VISIBLE : GONE);
    }

    public void setTipText(String tip) {
        binding.tvTip.setText(tip);
    }
}
