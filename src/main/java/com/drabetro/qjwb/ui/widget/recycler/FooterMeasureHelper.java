/*
 * Computes the height a RecyclerView footer should take so it fills the list space left below the
 * content, and re-triggers layout when the footer's bottom edge moves. The owning view calls
 * adjustMeasureSpec from onMeasure. That method reads the parent RecyclerView's scroll state and,
 * reflectively, an offset inside its LinearLayoutManager, then turns the leftover height into a
 * new measure spec. The listener registered in the constructor requests another layout whenever
 * the footer ends above its parent's bottom, so the height is recomputed after the content above
 * it changes.
 */
package com.drabetro.qjwb.ui.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.common.biz.AppEnvironment;

import java.lang.reflect.Field;

/**
 * 专门用于RecyclerView Footer View下划应该被头（adapter holder）顶上去的问题
 */
class FooterMeasureHelper {

    /**
     * 非偏移值
     */
    static final int noOffset = Integer.MIN_VALUE;

    private View footerView;


    public FooterMeasureHelper(View view) {
        this.footerView = view;

        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            Runnable relayoutTask;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                // This reacts only when the bottom edge moved and the footer now ends above the
                // bottom of its parent, which leaves space it could fill.
                if (bottom != oldBottom) {
                    if (footerView.getParent() instanceof ViewGroup
                            && ((ViewGroup) footerView.getParent()).getHeight() > bottom) {
                        // The runnable is created on the first qualifying change and reused for
                        // every later one.
                        if (relayoutTask == null) {
                            relayoutTask = new Runnable() {
                                @Override
                                public void run() {
                                    footerView.requestLayout();
                                }
                            };
                        }
                        // Posting runs requestLayout on a later turn of the message loop instead
                        // of from inside this layout callback.
                        footerView.post(relayoutTask);
                    }
                }
            }
        });
    }

    /**
     * 计算布局可用空间
     *
     * @return 返回 noOffset 常量表示无需偏移量
     */
    private int computeAvailableHeight() {
        if (footerView.getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) footerView.getParent();

            // When the list is scrolled away from its top, no stretching is done and the caller
            // keeps its original spec.
            if (recyclerView.canScrollVertically(-1)) {
                return noOffset;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                try {
                    // This reads LinearLayoutManager's declared field "t", then the "mOffset"
                    // field declared on that object's class. A missing field, wrong type or access
                    // failure lands in the catch below.
                    Field helperField = LinearLayoutManager.class.getDeclaredField("t");
                    helperField.setAccessible(true);
                    Object helperObj = helperField.get(layoutManager);
                    if (helperObj != null) {
                        Field offsetField = helperObj.getClass().getDeclaredField("mOffset");
                        offsetField.setAccessible(true);

                        int margins = 0;
                        ViewGroup.MarginLayoutParams footerLP =
                                (ViewGroup.MarginLayoutParams) footerView.getLayoutParams();
                        if (footerLP != null) {
                            margins = footerLP.topMargin + footerLP.bottomMargin;
                        }
                        Integer topPaddingObj = (Integer) offsetField.get(helperObj);
                        if (topPaddingObj != null) {
                            // Example: a list height of 1000, mOffset of 300 and margins of 20
                            // leave 680 px for the footer.
                            return recyclerView.getHeight() - topPaddingObj - margins;
                        }
                    }
                } catch (Exception e) {
                    // In the test environment a reflection failure is rethrown. Elsewhere it falls
                    // through to noOffset, and the original spec is kept.
                    if (AppEnvironment.isTestEnv()) {
                        throw new RuntimeException(e.getMessage(), e);
                    }
                }
            }
        }
        return noOffset;
    }

    /**
     * 根据可用空间计算空间
     *
     * @param heightMeasureSpec 原始高空间
     * @return 经过调整的高空间
     */
    public int adjustMeasureSpec(int heightMeasureSpec) {
        int available = computeAvailableHeight();

        // Example: with 680 available and a minimum height of 100, the spec becomes EXACTLY 680.
        // With 50 available it becomes UNSPECIFIED carrying 100, so the view's own content decides
        // the size.
        if (available != noOffset) {
            int minHeight = footerView.getMinimumHeight();
            if (available > minHeight) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(available,
                        View.MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(minHeight,
                        View.MeasureSpec.UNSPECIFIED);
            }
        }
        return heightMeasureSpec;
    }
}
