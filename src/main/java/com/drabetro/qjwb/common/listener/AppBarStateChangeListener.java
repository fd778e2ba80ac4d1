/*
 * Turns the continuous vertical offset that an AppBarLayout reports into three discrete states,
 * and tells a callback only when the state changes. Each offset update is classed as expanded at
 * zero, collapsed at or beyond the total scroll range, or in between. It is compared with the
 * stored last state, and the callback fires before the stored state is overwritten.
 */
package com.drabetro.qjwb.common.listener;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    //通过枚举记录是哪一种状态
    public enum State {
        EXPANDED, //完全展开
        COLLAPSED, //完全折叠
        IDLE //展开折叠中间状态
    }

    /**
     * May be null; the state is still tracked, but no one is told.
     */
    private StateChangeCallback listener;

    /**
     * Starts as IDLE. A first offset of zero or of full collapse fires a callback, but a first
     * in-between offset does not.
     */
    private State state = State.IDLE;

    public AppBarStateChangeListener(StateChangeCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                if (listener != null) {
                    listener.onStateChanged(appBarLayout, State.EXPANDED);
                }
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                if (listener != null) {
                    listener.onStateChanged(appBarLayout, State.COLLAPSED);
                }
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                if (listener != null) {
                    listener.onStateChanged(appBarLayout, State.IDLE);
                }
            }
            state = State.IDLE;
        }
    }

    public interface StateChangeCallback {
        void onStateChanged(AppBarLayout appBarLayout, State state);
    }
}
