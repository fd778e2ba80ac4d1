/*
 * Draws a plain bottom divider under each RecyclerView item. getItemOffsets reserves config.bottom
 * pixels under the item and stores that height in the view's tag_item_offset tag. onDraw reads the
 * tag back, so the painted band matches the reserved space. Adapters that implement DecorProvider
 * get no offset and no divider at their decor positions, and their footers are left out when
 * finding the last item. Subclasses can vary the offset per view with the type checks and
 * setItemOffset while keeping the drawing in step.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

/**
 * @description 列表分割线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private DividerBuilder config;

    private Paint paint;

    /**
     * The paint exists only when a color or color resource is non-zero. Without it, onDraw draws
     * nothing but offsets still leave blank space.
     */
    public DividerDecoration(DividerBuilder builder) {
        config = builder;
        if (builder.colorRes != DividerBuilder.DEFAULT_SIZE || builder.color != DividerBuilder.DEFAULT_SIZE) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    /**
     * Walks only the attached children, so only laid-out items are drawn. Left and right come from
     * the padding plus the insets: padding 0, width 1080 and 45px insets draw from 45 to 1035.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        if (parent.getAdapter() == null) return;

        final int left = parent.getPaddingLeft() + config.left;
        final int right = parent.getWidth() - parent.getPaddingRight() - config.right;

        int footerCount = 0;
        com.obribex.adapter.DecorProvider provider = null;
        if (parent.getAdapter() instanceof com.obribex.adapter.DecorProvider) {
            provider = (com.obribex.adapter.DecorProvider) parent.getAdapter();
            footerCount = provider.getFooterCount();
        }

        int count = parent.getAdapter().getItemCount();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final int position = parent.getChildAdapterPosition(child);

            // A child with no adapter position reports -1 and is skipped.
            if (position == -1)
                continue;

            // With drawLastDivider set, the last non-footer item is skipped: with 10 items and 1
            // footer, that is position 8.
            boolean drawLastDivider = !(config.drawLastDivider &&
                    position == count - 1 - footerCount);

            if (!drawLastDivider) continue;

            if (provider != null && provider.isDecorPosition(position)) continue;

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;

            // The height comes from the tag set in getItemOffsets, so a view whose recorded offset
            // is 0 draws nothing.
            int itemOffset = getItemOffset(child);
            final int bottom = top + itemOffset;

            if (bottom > top) {
                drawDivider(c, child, parent, left, top, right, bottom);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        // Decor positions get an empty rect. When drawLastDivider is set, the last non-footer item
        // returns with no offset and no new tag.
        if (parent.getAdapter() == null || parent.getLayoutManager() == null) return;

        int position = parent.getChildAdapterPosition(view);

        int footerCount = 0;
        if (parent.getAdapter() instanceof com.obribex.adapter.DecorProvider) {
            com.obribex.adapter.DecorProvider provider = (com.obribex.adapter.DecorProvider) parent.getAdapter();
            footerCount = provider.getFooterCount();

            if (provider.isDecorPosition(position)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }

        if (config.drawLastDivider &&
                position == parent.getAdapter().getItemCount() - 1 - footerCount)
            return;

        // Stored before the rect is set, so drawDividers reads the same height.
        setItemOffset(view, config.bottom);
        outRect.set(0, 0, 0, config.bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null || parent.getAdapter() == null || parent.getLayoutManager() == null)
            return;

        drawDividers(c, parent);
    }

    /**
     * Reads the height stored by setItemOffset; a view never tagged gives 0.
     */
    protected final int getItemOffset(View view) {
        Object offset = view.getTag(R.id.tag_item_offset);
        if (offset instanceof Integer) {
            return (Integer) offset;
        }
        return 0;
    }

    /**
     * True when this item or the next one has view type 14, unless this item has type 22. The next
     * item's type is checked only if a next item exists, and -1 counts as not a header.
     */
    protected boolean isSectionHeader(View view, RecyclerView parent) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        if (position == -1) return false;
        boolean firstHeader = parent.getAdapter().getItemViewType(position) == 14;
        boolean lastHeader = position + 1 < parent.getAdapter().getItemCount() && parent.getAdapter().getItemViewType(position + 1) == 14;
        boolean sideHeader = parent.getAdapter().getItemViewType(position) == 22;
        boolean isSectionHeader = (firstHeader || lastHeader) && !sideHeader;
        return isSectionHeader;
    }

    /**
     * Same pattern as isSectionHeader, for type 15 on this item or the next.
     */
    protected boolean isBottomSpacer(View view, RecyclerView parent) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        if (position == -1) return false;
        boolean firstBottomSpacer = parent.getAdapter().getItemViewType(position) == 15;
        boolean lastBottomSpacer = position + 1 < parent.getAdapter().getItemCount() && parent.getAdapter().getItemViewType(position + 1) == 15;
        return (firstBottomSpacer || lastBottomSpacer);
    }

    /**
     * Same pattern, for type 13.
     */
    protected boolean isTopSpacer(View view, RecyclerView parent) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        if (position == -1) return false;
        boolean firstTopSpacer = parent.getAdapter().getItemViewType(position) == 13;
        boolean lastTopSpacer = position + 1 < parent.getAdapter().getItemCount() && parent.getAdapter().getItemViewType(position + 1) == 13;
        return (firstTopSpacer || lastTopSpacer);
    }

    /**
     * Same pattern, for type 22.
     */
    protected boolean isSectionFooter(View view, RecyclerView parent) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        if (position == -1) return false;
        boolean firstFooter = parent.getAdapter().getItemViewType(position) == 22;
        boolean lastFooter = position + 1 < parent.getAdapter().getItemCount() && parent.getAdapter().getItemViewType(position + 1) == 22;
        boolean isSectionFooter = (firstFooter || lastFooter);
        return isSectionFooter;
    }

    /**
     * Section headers span the full width between the paddings, ignoring the insets, in bg_f5f5f5.
     * Other items use the builder's resolved color. The color is set on every call because both
     * cases share one Paint.
     */
    protected void drawDivider(Canvas c, View child, RecyclerView parent,
                               int left, int top, int right, int bottom) {

        if (isSectionHeader(child, parent)) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            paint.setColor(child.getContext().getResources().getColor(R.color.bg_f5f5f5));
        } else {
            paint.setColor(config.dividerColor());
        }

        c.drawRect(left, top, right, bottom, paint);
    }

    protected final void setItemOffset(View view, int offset) {
        view.setTag(R.id.tag_item_offset, offset);
    }
}
