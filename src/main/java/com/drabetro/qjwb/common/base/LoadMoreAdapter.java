/*
 * Paging adapter that shows the data rows followed by one footer row, drawn by a cached
 * LoadMoreFooter. loadMore passes this adapter to the subclass's requestData as the callback, and
 * the loading flag blocks overlapping requests until onSuccess, onCancel or onError clears it. On
 * success a non-null result goes to handleResult, and appendData adds rows or, when given nothing,
 * sets the footer to its idle state. Cancellations and errors set the footer to its error state.
 */
package com.drabetro.qjwb.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.j.loadmore.LoadMoreFooter;

import network.callback.DetailedCallback;

import java.util.List;

/**
 * 加载更多Adapter
 *
 */
public abstract class LoadMoreAdapter<T, M> extends BaseAdapter implements DetailedCallback<M> {

    public final int TYPE_ITEM = 0;
    public final int TYPE_FOOTER = 1;
    public List<T> data;
    /**
     * Set by loadMore and cleared only by the three callbacks, so further loads stay blocked until
     * the current request calls back.
     */
    public boolean loading = false;
    //缓存加载更多footer
    private LoadMoreFooter footerHolder;
    private BaseViewHolder holder;

    public LoadMoreAdapter(List<T> datas) {
        setData(datas);
    }

    public void setData(List<T> datas) {
        this.data = datas;
    }

    public List<T> getData() {
        return data;
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 加载更多，正在加载时忽略
     */
    public void loadMore() {
        if (!loading) {
            loading = true;
            requestData(this);
        }
    }

    /**
     * 是否显示底部更多的View
     */
    public boolean hasFooter() {
        return true;
    }

    @Override
    public int getCount() {
        // An empty or null list shows no rows at all, not even the footer; with 10 items and a
        // footer there are 11 rows, with the footer at position 10.
        return data != null && data.size() > 0 ? (hasFooter() ? data.size() + 1 : data.size()) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // The footer row, counted last by getCount, has no item.
        return position < getDataCount() ? data.get(position) : null;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter reports one type by default, so this gives two, matching TYPE_ITEM and
        // TYPE_FOOTER; subclasses that return other values from getItemType need a larger count.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter()) {
            return position == getCount() - 1 ? TYPE_FOOTER : getItemType(position);
        }
        return getItemType(position);
    }

    public int getItemType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            // ListView recycles views by view type, so a recycled footer view yields the footer
            // holder and an item view yields its item holder, both through the tag set in
            // BaseViewHolder.
            holder = (BaseViewHolder) convertView.getTag(R.id.tag_holder);
        } else {
            int itemType = getItemViewType(position);
            if (TYPE_FOOTER == itemType) {
                holder = getFooterHolder(parent);
            } else {
                holder = createHolder(parent);
            }
        }

        if (getItemViewType(position) != TYPE_FOOTER) {
            holder.bind(data.get(position));
            holder.setPosition(position);
        }
        return holder.getItemView();
    }

    public abstract BaseViewHolder<T> createHolder(ViewGroup parent);

    public BaseViewHolder getFooterHolder(ViewGroup parent) {
        if (footerHolder == null) {
            // Only one footer exists, and every state change goes to this same instance; the
            // callbacks may create it with a null parent if no footer row has been drawn yet.
            footerHolder = new LoadMoreFooter(parent, hasFooter(), this);
        }
        return footerHolder;
    }

    /**
     * 请求数据接口
     */
    protected abstract void requestData(DetailedCallback<M> callback);

    /**
     * 添加数据
     */
    protected void appendData(List<T> list) {
        if (list != null && list.size() > 0) {
            if (this.data != null) {
                //拷贝引用的方式操作数据，保证数据能更新到原始列表
                this.data.addAll(list);
            } else {
                // Adopts the given list itself when no list was held.
                setData(list);
            }
            notifyDataSetChanged();
        } else {
            // 没有更多数据
            getFooterHolder(null).bind(LoadMoreFooter.STATE_IDLE);
        }
    }

    public T removeItem(int index) {
        // Out-of-range indexes or a missing list return null instead of throwing.
        if (index < 0) {
            return null;
        }
        if (data == null) {
            return null;
        }

        if (index >= data.size()) {
            return null;
        }

        T currentData = data.remove(index);
        notifyDataSetChanged();
        return currentData;
    }

    /**
     * 处理请求结果
     */
    protected abstract void handleResult(M result);

    @Override
    public void onSuccess(M result) {
        if (result == null) {
            // 没有更多数据
            getFooterHolder(null).bind(LoadMoreFooter.STATE_IDLE);
        } else {
            handleResult(result);
        }
        // Cleared after handleResult returns, so a loadMore call made from inside handleResult is
        // ignored.
        loading = false;
    }

    @Override
    public void onCancel() {
        // 加载失败
        getFooterHolder(null).bind(LoadMoreFooter.STATE_ERROR);
        loading = false;
    }

    @Override
    public void onError(String message, int errCode) {
        // 加载失败
        getFooterHolder(null).bind(LoadMoreFooter.STATE_ERROR);
        loading = false;
    }
}
