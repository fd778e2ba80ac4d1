/*
 * A foreground-color span that looks up its color from a color resource each time it draws,
 * instead of using the stored color value. updateDrawState resolves mColorRes through mContext and
 * sets the result on the paint. When no context is held, the paint is left as it was.
 */
package com.drabetro.qjwb.ui.widget.span;

import android.content.Context;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;

public class ForegroundColorIdSpan extends ForegroundColorSpan {

    private int mColorRes;
    private Context mContext;

    private ForegroundColorIdSpan(int color) {
        super(color);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        if (mContext != null) {
            tp.setColor(mContext.getResources().getColor(mColorRes));
        }
    }

    public ForegroundColorIdSpan(@ColorRes int colorRes, Context context) {
        this(colorRes);
        this.mColorRes = colorRes;
        this.mContext = context;
    }

    public ForegroundColorIdSpan(Parcel src) {
        super(src);
        this.mColorRes = getForegroundColor();
    }
}
