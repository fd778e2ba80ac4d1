package com.drabetro.qjwb.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Turns pre-draw callbacks into visible and invisible events, firing only when the state changes.
 */
public final class ViewVisibilityWatcher {
    private View view;

    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    private VisibilityListener listener;

    private boolean attached;

    public ViewVisibilityWatcher(View view, VisibilityListener listener) {
        this.view = view;
        this.listener = listener;
        this.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {

            Rect visibleRect = new Rect();

            @Override
            public boolean onPreDraw() {
                // It becomes visible only when the full width is on screen, and invisible only
                // when nothing is visible or the view is not shown. Partial visibility changes
                // nothing.
                if (view.isShown() && view.getGlobalVisibleRect(visibleRect)) {
                    // -- attached event. (visible)
                    if (!attached) {
                        // 仅当视图整个宽度都可见时才回调
                        if (visibleRect.right - visibleRect.left == view.getWidth()) {
                            listener.onVisibilityChanged((attached = true));
                        }
                    }
                } else if (attached) {
                    // -- detached event. (visible => invisible)
                    listener.onVisibilityChanged((attached = false));
                }
                // true lets the current draw go ahead.
                return true;
            }
        };
    }

    /**
     * stop the listener work by removing it from the view tree observer.
     */
    public void detach() {
        // attached is not reset here, so a view that is still visible fires no new event after it
        // is attached again.
        view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    /**
     * attach the listener, start work.
     */
    public void attach() {
        // First, remove listener. Avoid adding Multiple listeners.
        ViewTreeObserver obs = view.getViewTreeObserver();
        obs.removeOnPreDrawListener(preDrawListener);
        obs.addOnPreDrawListener(preDrawListener);
    }

    public interface VisibilityListener {
        /**
         * @param visible true: attached 可见，  false: detached -不可见
         */
        void onVisibilityChanged(boolean visible);
    }
}
