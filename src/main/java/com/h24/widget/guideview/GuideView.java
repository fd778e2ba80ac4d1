/*
 * Shows a one-tip popup bubble tied to an anchor view's window, and drops it on any tap. Each
 * instance keeps at most one popup. Showing again first dismisses the old one. Both show variants
 * inflate a layout, put the stored text into its tip view, and pass the content to showAt(), which
 * builds a focusable popup at window coordinates. The one-argument show() uses a full-window layer
 * at the origin. The three-argument show() uses a wrap-content bubble placed relative to the
 * anchor, left- or right-pointing as chosen in the constructor.
 */
package com.h24.widget.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabetro.qjwb.binding.GuideRightLayerBinding;
import com.drabetro.qjwb.binding.LayerGuideBinding;
import com.drabetro.qjwb.binding.LayerGuideMainBinding;

/**
 * 新手引导气泡：在目标控件上弹出提示，点击任意处关闭
 */
public class GuideView {

    private final Activity activity;
    private final boolean alignRight;
    private CharSequence text;
    /**
     * Replaced on each show; null until the first successful one.
     */
    private PopupWindow popup;

    public GuideView(Activity activity) {
        this(activity, false);
    }

    /**
     * @param alignRight use the bubble whose pointer sits on its right side
     */
    public GuideView(Activity activity, boolean alignRight) {
        this.activity = activity;
        this.alignRight = alignRight;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Covers the whole window above the anchor with the tip in its middle.
     */
    public void show(View anchor) {
        LayerGuideMainBinding binding = LayerGuideMainBinding.inflate(LayoutInflater.from(activity));
        bindText(binding.tvTip);
        // MATCH_PARENT is used for both width and height, so the layer fills the window from its
        // origin.
        showAt(anchor, binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
    }

    /**
     * Shows the bubble with its top-left corner x, y pixels from the anchor's top-left corner.
     */
    public void show(View anchor, int x, int y) {
        View root;
        TextView tip;
        if (alignRight) {
            GuideRightLayerBinding binding = GuideRightLayerBinding.inflate(LayoutInflater.from(activity));
            root = binding.getRoot();
            tip = binding.tipView;
        } else {
            LayerGuideBinding binding = LayerGuideBinding.inflate(LayoutInflater.from(activity));
            root = binding.getRoot();
            tip = binding.tip;
        }
        bindText(tip);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Anchor position in the window plus the given offsets. An anchor at (100, 300) with x=10
        // and y=-50 puts the bubble at (110, 250).
        showAt(anchor, root, ViewGroup.LayoutParams.WRAP_CONTENT, location[0] + x, location[1] + y);
    }

    private void bindText(TextView tip) {
        // With no text set, the layout's own tip text stays.
        if (text != null) {
            tip.setText(text);
        }
    }

    private void showAt(View anchor, View content, int size, int x, int y) {
        // A null window token means the anchor is not attached, and a popup cannot be shown
        // without one.
        if (activity == null || activity.isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        dismiss();
        // Focusable, so the popup takes the back key and touches while it is up.
        popup = new PopupWindow(content, size, size, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // A tap anywhere on the content closes the popup.
        content.setOnClickListener(v -> dismiss());
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
