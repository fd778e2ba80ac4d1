package com.obribex.adapter.i;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * A page item of an adapter: a header, a footer or the empty page. Its view {@link #a_4} is made
 * at once from a parent or a view, or, when only a layout is given, on first show in the list.
 */
public class b {

    /**
     * The item's view, null until made.
     */
    public View a_4;
    @LayoutRes
    private int layoutRes;
    private boolean created;

    public b(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public b(@NonNull View itemView) {
        a_4 = itemView;
    }

    public b(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Returns the item's view, inflating it into the parent's context first if needed. The first
     * call hands the view to {@link #n(View)}.
     */
    public View m(ViewGroup parent) {
        if (a_4 == null) {
            a_4 = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        }
        if (!created) {
            created = true;
            n(a_4);
        }
        return a_4;
    }

    /**
     * Called once, when the view is first shown in a list.
     */
    public void n(View itemView) {
    }

    /**
     * Finds a view of this item by id.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V k(@IdRes int id) {
        return a_4 == null ? null : (V) a_4.findViewById(id);
    }
}
