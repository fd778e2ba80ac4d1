/*
 * Replaces a run of text with a badge: a rounded rectangle, optionally filled and outlined, drawn
 * around the text at its own size, with padding inside and margins outside. BadgeStyle collects
 * the settings and converts sizes from dp or sp to pixels as each one is set. The text layout
 * calls getSize first, which records textScale as the ratio of badge text size to host text size
 * and returns the width. draw then uses that ratio to centre the badge vertically within the line.
 */
package com.drabetro.qjwb.ui.widget.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * 带边框，内外边距的徽标SPAN，支持文本的缩放（根据宿主字体大小变化）
 */
public class PaddedBadgeSpan extends ReplacementSpan {

    private BadgeStyle style;
    /**
     * This is the badge text size divided by the host text size. It is written in getSize and read
     * in draw, and stays zero until getSize has run.
     */
    private float textScale;
    /**
     * A single rectangle reused for the badge outline and overwritten on every draw.
     */
    private RectF bounds;

    public static class BadgeStyle {

        /**
         * The context is used for dp and sp conversion in the setters and for color lookup in
         * applyColor.
         */
        Context context;
        /**
         * applyColor passes these values to ContextCompat.getColor as color resource ids. A
         * fillColor of 0 (Color.TRANSPARENT) skips the fill entirely.
         */
        int fillColor;
        int strokeColor;
        int textColor;

        float radius;
        float strokeWidth;

        float textSize;

        float paddingLeft;
        float paddingRight;
        float paddingTop;
        float paddingBottom;

        float marginLeft;
        float marginRight;

        public BadgeStyle(Context context) {
            this.context = context;
        }

        private float dpToPx(float dpValue) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                    context.getResources().getDisplayMetrics());
        }

        private float spToPx(float dpValue) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dpValue,
                    context.getResources().getDisplayMetrics());
        }

        public BadgeStyle setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public BadgeStyle setTextSize(float textSize) {
            // The size is stored in pixels converted from sp, so it follows the system font scale.
            this.textSize = spToPx(textSize);
            return this;
        }

        public BadgeStyle setRadius(float radius) {
            this.radius = dpToPx(radius);
            return this;
        }

        public BadgeStyle setFillColor(int fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public BadgeStyle setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public BadgeStyle setStrokeWidth(float strokeWidth) {
            this.strokeWidth = dpToPx(strokeWidth);
            return this;
        }

        public BadgeStyle setMarginLeft(float marginLeft) {
            this.marginLeft = dpToPx(marginLeft);
            return this;
        }

        public BadgeStyle setMarginRight(float marginRight) {
            this.marginRight = dpToPx(marginRight);
            return this;
        }

        /**
         * This only fills sides still at zero, so explicit padding set earlier survives. Padding
         * set afterwards overwrites it, side by side.
         */
        public BadgeStyle setDefaultPadding(float padding) {
            padding = dpToPx(padding);
            if (this.paddingLeft == 0) {
                this.paddingLeft = padding;
            }
            if (this.paddingTop == 0) {
                this.paddingTop = padding;
            }
            if (this.paddingRight == 0) {
                this.paddingRight = padding;
            }
            if (this.paddingBottom == 0) {
                this.paddingBottom = padding;
            }
            return this;
        }

        public BadgeStyle setPaddingLeft(float paddingLeft) {
            this.paddingLeft = dpToPx(paddingLeft);
            return this;
        }

        public BadgeStyle setPaddingTop(float paddingTop) {
            this.paddingTop = dpToPx(paddingTop);
            return this;
        }

        public BadgeStyle setPaddingRight(float paddingRight) {
            this.paddingRight = dpToPx(paddingRight);
            return this;
        }

        public BadgeStyle setPaddingBottom(float paddingBottom) {
            this.paddingBottom = dpToPx(paddingBottom);
            return this;
        }

    }

    public PaddedBadgeSpan(BadgeStyle style) {
        this.style = style;
        bounds = new RectF();
    }

    private float measureWidth(Paint paint, CharSequence text, int start, int end) {
        // The width is the text width at the paint's current size plus both paddings and both
        // margins. For example, 40 px of text with paddings 6 and 6 and margins 4 and 4 gives 60.
        return paint.measureText(text, start, end) + style.paddingLeft
                + style.paddingRight + style.marginLeft + style.marginRight;
    }

    private void applyColor(Paint paint, int color) {
        if (style.context != null) {
            paint.setColor(ContextCompat.getColor(style.context,
                    color));
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // Text size, flags, style and color are all overwritten on the received paint. setFlags
        // replaces any existing flags with anti-aliasing alone.
        paint.setTextSize(style.textSize);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        float paddingTop = (1f - textScale) * (bottom - top) / 2f;

        // fontMetrics.top is negative, so subtracting it moves the baseline down until the font's
        // top sits at the inset.
        float baseline = top + paddingTop - fontMetrics.top;

        // Edges are pulled in by half the stroke width so a stroke centred on the path stays
        // inside the padded area.
        bounds.left = x + style.marginLeft + style.strokeWidth / 2;
        bounds.top = baseline + fontMetrics.ascent - style.paddingTop + style.strokeWidth / 2;
        bounds.bottom = baseline + fontMetrics.descent + style.paddingBottom - style.strokeWidth / 2;

        float measureTextWidth = measureWidth(paint, text, start, end);
        // The right edge is the full measured width minus the right margin, mirroring the left
        // edge.
        bounds.right = x + measureTextWidth - style.marginRight - style.strokeWidth / 2;

        if (style.fillColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            applyColor(paint, style.fillColor);
            canvas.drawRoundRect(bounds, style.radius, style.radius, paint);
        }

        // The stroke is drawn after the fill, so the outline sits on top of it.
        if (style.strokeWidth > 0) {
            paint.setStrokeWidth(style.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            applyColor(paint, style.strokeColor);
            canvas.drawRoundRect(bounds, style.radius, style.radius, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        applyColor(paint, style.textColor);
        // The text starts after the left margin and left padding, on the same baseline the
        // rectangle was built around.
        canvas.drawText(text, start, end, x + style.marginLeft + style.paddingLeft,
                baseline, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The host paint's size is read before being replaced by the badge size. The rounded width
        // becomes the span's advance.
        float mTextSize = paint.getTextSize();
        this.textScale = style.textSize / mTextSize;

        paint.setTextSize(style.textSize);
        float width = measureWidth(paint, text, start, end);
        return Math.round(width);
    }
}
