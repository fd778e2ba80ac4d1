/*
 * Chooses each item's bottom offset from its own adapter view type and that of the next item, and
 * falls back to the plain divider for ordinary items. The checks run in a fixed order and the
 * first match wins. Every special case stores its offset with setItemOffset, which keeps the
 * inherited drawing in step: zero-height items draw nothing, and section headers draw a 5dp band.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.utils.biz.AppUtils;

/**
 * @description 类型分割线
 */
public class TypedDividerDecoration extends DividerDecoration {

    public TypedDividerDecoration(DividerBuilder builder) {
        super(builder);
    }

    /**
     * True only for view type 23.
     */
    private boolean isFooterItem(View view, RecyclerView parent) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        return position != -1 && (parent.getAdapter().getItemViewType(position) == 23);
    }

    /**
     * True when this item has type 20 or 21, or the next item has type 21.
     */
    private boolean isGroupEnd(View view, RecyclerView parent) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        if (position == -1) return false;
        boolean currentGroupEnd = parent.getAdapter().getItemViewType(position) == 21 || parent.getAdapter().getItemViewType(position) == 20;
        boolean nextIsGroupStart = position + 1 < parent.getAdapter().getItemCount() && parent.getAdapter().getItemViewType(position + 1) == 21;
        return (currentGroupEnd || nextIsGroupStart);
    }

    /**
     * True when this item or the next one has type 19.
     */
    private boolean isGroupStart(View view, RecyclerView parent) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        if (position == -1) return false;
        boolean currentGroupStart = parent.getAdapter().getItemViewType(position) == 19;
        boolean nextGroupEnd = position + 1 < parent.getAdapter().getItemCount() && parent.getAdapter().getItemViewType(position + 1) == 19;
        return (currentGroupStart || nextGroupEnd);
    }

    /**
     * True only for view type 1.
     */
    private boolean isTitleItem(View view, RecyclerView parent) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        return position != -1 && (parent.getAdapter().getItemViewType(position) == 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        // 顶部间隔
        if (isTopSpacer(view, parent)) {
            // Writing 0 rather than leaving the tag alone matters because recycled views can still
            // carry an earlier offset.
            setItemOffset(view, 0);
            outRect.set(0, 0, 0, 0);
            return;
        }
        // 板块样式
        if (isSectionHeader(view, parent)) {
            // When a color is configured, drawDivider paints this 5dp gap across the full width in
            // bg_f5f5f5.
            setItemOffset(view, AppUtils.dpToPx(5));
            outRect.set(0, 0, 0, AppUtils.dpToPx(5));
            return;
        }
        // 底部间隔
        if (isBottomSpacer(view, parent)) {
            setItemOffset(view, 0);
            outRect.set(0, 0, 0, 0);
            return;
        }
        // 组样式
        if (isGroupStart(view, parent) || isGroupEnd(view, parent) || isSectionFooter(view, parent)) {
            setItemOffset(view, 0);
            outRect.set(0, 0, 0, 0);
            return;
        }
        // 全区域样式
        if (isFooterItem(view, parent) || isTitleItem(view, parent)) {
            setItemOffset(view, 0);
            outRect.set(0, 0, 0, 0);
            return;
        }
        // 普通样式
        super.getItemOffsets(outRect, view, parent, state);
    }
}
