/*
 * Supplies a fixed menu of four entries, built once in the constructor and bound to
 * FunctionItemHolder rows.
 */
package com.h24.me.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.h24.me.bean.MenuItemBean;
import com.h24.me.message.FunctionItemHolder;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerAdapter<MenuItemBean> {
    public MenuAdapter(  ) {
        // The superclass gets no list here; setData installs the real entries on the next line.
        super(null);
        setData(buildMenuItems());
    }

    private List<MenuItemBean> buildMenuItems() {
        List<MenuItemBean> list = new ArrayList<>();
        // Rows appear in insertion order. The first argument is not the list index, since the
        // values run 0, 3, 6, 7.
        list.add(new MenuItemBean(0,R.mipmap.ic_user_paper,"读报"));
        list.add(new MenuItemBean(3,R.mipmap.ic_user_collection,"收藏"));
        list.add(new MenuItemBean(6,R.mipmap.ic_user_mall,"商城"));
        list.add(new MenuItemBean(7,R.mipmap.ic_user_guess,"竞猜"));
        return list;
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup group, int viewType) {
        return new FunctionItemHolder(group);
    }
}
