/*
 * Popup that shows the layout_audio_fm_guide layout and closes when the user taps it or taps
 * outside it. showBelowAnchor waits until the anchor is about to draw, then places the popup just
 * under it.
 */
package com.h24.detail.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

/**
 * 语音朗读引导
 *
 */
public class AudioFmGuidePopup extends PopupWindow {
    public AudioFmGuidePopup(){
        // Passing true makes the popup focusable. Together with outside-touchable and a non-null
        // background, this lets a tap outside dismiss it, and the transparent drawable keeps the
        // layout's own look.
        super(AppUtils.inflateLayout(R.layout.layout_audio_fm_guide),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 显示在其下方
     */
    public void showBelowAnchor(final View anchor){
        // Waiting for pre-draw means the anchor's position and height are already laid out. The
        // listener removes itself first, so the popup is shown only once.
        anchor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                anchor.getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                // Window coordinates in pixels. x is 38dp left of the anchor's left edge. y is the
                // anchor's bottom edge minus its bottom padding, e.g. top 200, height 60 and
                // padding 10 give 250. Returning true lets the draw continue.
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - AppUtils.dpToPx(38),
                        location[1] + anchor.getHeight() - anchor.getPaddingBottom());
                return true;
            }
        });
    }
}
