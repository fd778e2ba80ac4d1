/*
 * Base holder that creates its item view once and tags the view with itself, so LoadMoreAdapter
 * can recover the holder from a recycled view; bind stores the data item and then asks the
 * subclass to redraw.
 */
package com.drabetro.qjwb.common.base;

import android.view.View;
import android.view.ViewGroup;

import com.drabetro.qjwb.R;

/**
 * 子View的ViewHolder
 *
 */
public abstract class BaseViewHolder<T> {
    public T data;
    /**
     * ItemView
     */
    private View itemView;
    /**
     * 当前的position
     */
    private int position;

    public BaseViewHolder(ViewGroup parent) {
        // createView is called from this constructor, before subclass fields are initialised.
        itemView = createView(parent);
        itemView.setTag(R.id.tag_holder, this);
    }

    public abstract View createView(ViewGroup parent);

    public T getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View getItemView() {
        return itemView;
    }

    public void bind(T t) {
        data = t;
        updateView();
    }

    /**
     * 更新view中的内容
     */
    public abstract void updateView();
}
