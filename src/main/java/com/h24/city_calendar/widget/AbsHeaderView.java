/*
 * Abstract pull-to-refresh header that can hold a "second floor" view behind its own content. It
 * keeps a flag for whether that floor may open and leaves container alpha, the container view, and
 * hiding or showing content to subclasses.
 */
package com.h24.city_calendar.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.welveria.refresh.header.HeaderView;

public abstract class AbsHeaderView extends HeaderView {

    public AbsHeaderView(Context context) {
        super(context);
    }

    /**
     * 开启、关闭二楼
     */
    private boolean secondFloorEnabled;


    /**
     * 是否可以打开二楼
     */
    public boolean isSecondFloorEnabled() {
        return secondFloorEnabled;
    }

    public void setSecondFloorEnable(boolean enable) {
        secondFloorEnabled = enable;
    }

    public abstract void setContainterAlpha(float alpha);

    public abstract View getContainerView();

    /**
     * The floor view fills the header and is inserted at index 0, so it draws beneath the existing
     * children.
     */
    public void setSecondFloorView(View floorView) {
        floorView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(floorView, 0);
    }

    /**
     * Does nothing by default. Subclasses override this and showHeaderContent.
     */
    public void hideHeaderContent(){

    }

    public void showHeaderContent(){

    }
}
