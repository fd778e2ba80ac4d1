/*
 * A settings-style row widget: it inflates a layout into this RelativeLayout, binds a label, a
 * tip, an arrow, top and bottom divider lines and a count badge, and sets them up from XML
 * attributes. Every constructor leads into initAttributes, which has to run before any setter
 * because each setter dereferences a bound view. After construction, callers change the row
 * through the setters, which only change text, visibility or margins.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.utils.ViewUtils;

public class MineLineTextView extends RelativeLayout {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.v_line_top)
    View vLineTop;
    @BindView(R.id.v_line_bottom)
    View vLineBottom;
    @BindView(R.id.tv_dot_num)
    TextView tvDotNum;

    public MineLineTextView(Context context) {
        this(context, null);
    }

    public MineLineTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MineLineTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    /**
     * Inflating with this as the root attaches the layout's views to this view, and binding that
     * root fills the annotated fields. The attributes are read by index, so 0 to 4 must follow the
     * order of R.styleable.MineLineTextView. The defaults are arrow shown, top line hidden and
     * bottom line shown, and a missing label or tip string comes back as null.
     */
    private void initAttributes(AttributeSet attrs) {
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_mine_line_text,this));
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MineLineTextView);
        String labelText = typedArray.getString(0);
        String tipText = typedArray.getString(1);
        boolean showArrow = typedArray.getBoolean(4, true);
        boolean showTopLine = typedArray.getBoolean(2, false);
        boolean showBottomLine = typedArray.getBoolean(3, true);
        typedArray.recycle();

        setLabelText(labelText);
        setTipText(tipText);
        setShowArrow(showArrow);
        setShowTopLine(showTopLine);
        setShowBottomLine(showBottomLine);
    }

    /**
     * The argument order is top, right, bottom, left. Each dp value goes through ViewUtils.dpToPx
     * and is written into the current layout params, which must be MarginLayoutParams for the cast
     * to succeed.
     */
    public void setMargins(int topDp, int rightDp, int bottomDp, int leftDp) {
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        params.topMargin = ViewUtils.dpToPx(topDp);
        params.rightMargin = ViewUtils.dpToPx(rightDp);
        params.bottomMargin = ViewUtils.dpToPx(bottomDp);
        params.leftMargin = ViewUtils.dpToPx(leftDp);
    }

    /**
     * The badge is hidden for zero or negative counts. Values below 99 show as the plain number,
     * and 99 and above show "99+". For example, 5 shows "5", 99 shows "99+" and 150 shows "99+".
     */
    public void setDotNum(int dotNum) {
        tvDotNum.setVisibility(dotNum > 0 ? VISIBLE : GONE);
        String num = "";
        if (dotNum < 99) {
            num += dotNum;
        } else {
            num = "99+";
        }
        tvDotNum.setText(num);
    }

    public void setLabelText(String text) {
        tvLabel.setText(text);
    }

    public void setShowArrow(boolean showArrow) {
        ivArrow.setVisibility(showArrow ? VISIBLE : GONE);
    }

    public void setShowBottomLine(boolean showBottomLine) {
        vLineBottom.setVisibility(showBottomLine ? VISIBLE : GONE);
    }

    public void setShowTopLine(boolean showTopLine) {
        vLineTop.setVisibility(showTopLine ? VISIBLE : GONE);
    }

    public void setTipText(String text) {
        tvTip.setText(text);
    }
}
