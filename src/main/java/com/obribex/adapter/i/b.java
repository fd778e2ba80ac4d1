package com.obribex.adapter.i;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obribex.adapter.page.PageItem;

/**
 * {@link PageItem} under the short names most lists use: the view is also {@link #a_4}, handed
 * to {@link #n(View)} once made; {@link #k(int)} finds a view in it.
 */
public class b extends PageItem {

    public View a_4;

    public b(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public b(@NonNull View itemView) {
        super(itemView);
    }

    public b(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void onViewCreated(View itemView) {
        a_4 = itemView;
        n(itemView);
    }

    public void n(View itemView) {
    }

    public <V extends View> V k(@IdRes int id) {
        return findViewById(id);
    }
}
