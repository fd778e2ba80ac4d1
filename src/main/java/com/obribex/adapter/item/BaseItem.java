package com.obribex.adapter.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obribex.adapter.page.PageItem;

/**
 * {@link PageItem} under the name some lists use, with the view handed to {@link #onInitView(View)}.
 */
public class BaseItem extends PageItem {

    public BaseItem(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public BaseItem(@NonNull View view) {
        super(view);
    }

    public BaseItem(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void onViewCreated(View view) {
        onInitView(view);
    }

    public void onInitView(View view) {
    }

    public <V extends View> V findView(int id) {
        return findViewById(id);
    }
}
