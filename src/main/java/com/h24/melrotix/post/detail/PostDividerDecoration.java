/*
 * Draws light divider lines, 1dp tall and inset 15dp from each side, under RecyclerView rows whose
 * view type is 6 or 9. getItemOffsets reserves the line's space below such rows and caches the
 * reserved rect in a view tag. onDraw reads that tag back and paints into the reserved space. The
 * last row before any footers, rows without an adapter position and rows the adapter reports as
 * decor get no line.
 */
package com.h24.melrotix.post.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

/**
 * 指定View 划线
 */
public class PostDividerDecoration extends RecyclerView.ItemDecoration {
    Context context;
    private int lineHeight;
    private int horizontalPadding;

    /**
     * Divider paint drawer.
     */
    protected Paint dividerPaint;

    public PostDividerDecoration(Context context) {
        this.context = context;
        // Sizes are converted once using the context's density, e.g. at 3px per dp the line is 3px
        // tall and each inset is 45px.
        this.lineHeight = dipToPx(1.0F);
        this.horizontalPadding = dipToPx(15.0F);

        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(ContextCompat.getColor(this.context, R.color.divider_f0f0f0));
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && parent.getLayoutManager() != null) {
            int type = adapter.getItemViewType(parent.getChildAdapterPosition(view));

            // Offsets depend only on view type: types 6 and 9 get a bottom gap of lineHeight, and
            // all other types get none.
            if (type == 6 || type == 9) {
                //底部留出分割线高度
                outRect.set(0, 0, 0, lineHeight);
            } else {
                //不留间距
                outRect.set(0, 0, 0, 0);
            }

            // Copies the offsets onto the view so onDraw can read back what was reserved.
            setOffsetRect(view, outRect);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() != null && parent.getLayoutManager() != null) {
            // Lines span the list's inner width minus the 15dp inset on both sides.
            final int left = parent.getPaddingLeft() + horizontalPadding;
            final int right = parent.getWidth() - parent.getPaddingRight() - horizontalPadding;

            int itemCount = parent.getAdapter().getItemCount();
            int childCount = parent.getChildCount();
            com.obribex.adapter.DecorProvider provider = null;
            int footerCount = 0;
            if (parent.getAdapter() instanceof com.obribex.adapter.DecorProvider) {
                provider = (com.obribex.adapter.DecorProvider) parent.getAdapter();
                footerCount = provider.getFooterCount();
            }

            for (int i = 0; i < childCount; i++) {
                final View view = parent.getChildAt(i);
                int pos = parent.getChildAdapterPosition(view);
                // With 10 items and one footer, position 8 is the last content row and gets no
                // line; the footer at position 9 is skipped only if the adapter marks it as decor.
                if (pos != -1 && pos != itemCount - 1 - footerCount && (provider == null || !provider.isDecorPosition(pos))) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

                    Rect offsetRect = getOffsetRect(view);
                    // Top offsets are painted in the gap above the view and bottom offsets in the
                    // gap below, each placed beyond the view's margin.
                    if (offsetRect.top > 0) {
                        int top = view.getTop() + layoutParams.topMargin;
                        c.drawRect(left,
                                top - offsetRect.top,
                                right,
                                top,
                                dividerPaint);
                    }
                    if (offsetRect.bottom > 0) {
                        int top = view.getBottom() + layoutParams.bottomMargin;
                        c.drawRect(left,
                                top,
                                right,
                                top + offsetRect.bottom,
                                dividerPaint);
                    }
                }
            }
        }
    }

    /**
     * Convert dip to pixel.
     *
     * @param dip the dip
     * @return the dip value.
     */
    protected int dipToPx(float dip) {
        // The result is rounded to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()));
    }

    /**
     * Gets offset rect.
     *
     * @param view the view.
     * @return the offset's rect.
     */
    protected final Rect getOffsetRect(View view) {
        // Returns null for a view that has not been through setOffsetRect.
        Object tag = view.getTag(R.id.tag_item_offset);
        if (tag instanceof Rect) {
            return (Rect) tag;
        }
        return null;
    }

    /**
     * Set offset rect.
     *
     * @param view the view.
     * @param rect the offset's rect.
     */
    protected final void setOffsetRect(View view, Rect rect) {
        Rect offsetRect = getOffsetRect(view);
        // One Rect is kept per view and reused on each layout pass, so a recycled view overwrites
        // its old offsets.
        if (offsetRect == null) {
            offsetRect = new Rect();
            view.setTag(R.id.tag_item_offset, offsetRect);
        }
        offsetRect.set(rect);
    }
}
