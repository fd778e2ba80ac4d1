package com.bumptech.glide.request.k;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A transition applied when a resource is shown in a view.
 *
 * @param <R> The type of resource that is shown in the view.
 */
public interface f_2<R> {

    /**
     * Gives access to the target view and the drawable it currently shows.
     */
    interface a {
        /** Returns the drawable currently shown. */
        @Nullable
        Drawable f();

        /** Sets the current drawable. */
        void d(Drawable drawable);

        /** Returns the view the transition is applied to. */
        View e();
    }

    /**
     * Called when a new resource is set through the given adapter.
     *
     * @param current The resource that is about to become visible in the view.
     * @param adapter Gives access to the view and the drawable it currently shows.
     */
    boolean a(R current, a adapter);
}
