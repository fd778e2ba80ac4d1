/*
 * Builds a row divider as an item decoration: the setters convert dp to whole pixels on the
 * builder, and build() copies those values into a Decoration. The Decoration reserves a gap of the
 * divider height under each item that hasDivider accepts, and onDraw fills that gap with the
 * colour. Both use the same check, so the space and the drawn band always agree.
 */
package com.obribex.adapter.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the divider of a vertical list: a band of the given height (dp) and colour under each
 * item, inset by the margins. Headers, footers and the empty page of the library's adapters
 * ({@link com.obribex.adapter.DecorProvider}) get none.
 */
public class DividerBuilder {

    protected final Context context;
    int height;
    int left;
    int right;
    /**
     * Left unset, the colour is 0. onDraw then draws nothing, but the gap is still reserved, so
     * the divider acts as plain spacing.
     */
    @ColorInt
    int color;
    boolean hideLast;

    public DividerBuilder(Context context) {
        this.context = context;
        // The default of half a dp rounds to whole pixels. At density 2 it gives 1 px, and at
        // density 1.5 it gives 0.75, which also rounds to 1 px.
        height = dp(0.5f);
    }

    protected int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Height of the divider in dp.
     */
    public DividerBuilder setHeight(float dp) {
        height = dp(dp);
        return this;
    }

    /**
     * setSpace and setBottom are other names for setHeight and change only the height.
     */
    public DividerBuilder setSpace(float dp) {
        return setHeight(dp);
    }

    public DividerBuilder setBottom(float dp) {
        return setHeight(dp);
    }

    public DividerBuilder setColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    public DividerBuilder setColorRes(@ColorRes int colorRes) {
        return setColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Left and right inset in dp.
     */
    public DividerBuilder setMargin(float dp) {
        left = right = dp(dp);
        return this;
    }

    public DividerBuilder setHorizontalSpacing(float dp) {
        return setMargin(dp);
    }

    public DividerBuilder setLeftMargin(float dp) {
        left = dp(dp);
        return this;
    }

    public DividerBuilder setRightMargin(float dp) {
        right = dp(dp);
        return this;
    }

    /**
     * With true the last data item gets no divider.
     */
    public DividerBuilder setHideLast(boolean hideLast) {
        this.hideLast = hideLast;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        return new Decoration(this);
    }

    static class Decoration extends RecyclerView.ItemDecoration {
        private final int height;
        private final int left;
        private final int right;
        private final boolean hideLast;
        private final Paint paint;

        /**
         * The values are copied here, so calling the builder's setters after build() does not
         * change a decoration already made.
         */
        Decoration(DividerBuilder builder) {
            height = builder.height;
            left = builder.left;
            right = builder.right;
            hideLast = builder.hideLast;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(builder.color);
        }

        private boolean hasDivider(View view, RecyclerView parent) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            int position = parent.getChildAdapterPosition(view);
            // A view that is being removed has no adapter position, so it gets no gap and no
            // drawing.
            if (adapter == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            // Footers are taken off the last position so that hideLast acts on the last data item.
            // With 2 headers, 5 data items and 1 footer, the count is 8, so last goes from 7 to 6:
            // the fifth data item.
            int last = adapter.getItemCount() - 1;
            if (adapter instanceof com.obribex.adapter.DecorProvider) {
                com.obribex.adapter.DecorProvider decor = (com.obribex.adapter.DecorProvider) adapter;
                if (decor.isDecorPosition(position)) {
                    return false;
                }
                last -= decor.getFooterCount();
            }
            return !(hideLast && position == last);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set, so the band sits below the item and the item's own
            // size is unchanged.
            outRect.set(0, 0, 0, hasDivider(view, parent) ? height : 0);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (paint.getColor() == 0) {
                return;
            }
            // The band stays within the parent's padding and is inset further by the left and
            // right margins.
            int l = parent.getPaddingLeft() + left;
            int r = parent.getWidth() - parent.getPaddingRight() - right;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!hasDivider(child, parent)) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The band starts below the child's bottom margin and adds translationY, so it
                // follows the item while it is animated.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(l, top, r, top + height, paint);
            }
        }
    }
}
