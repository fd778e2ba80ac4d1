package com.h24.me.message;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.g0;

import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.UserFunctionItemHolderBinding;
import com.h24.me.bean.MenuItemBean;

/**
 * 我的页面的菜单
 */
public class FunctionItemHolder extends f_2<MenuItemBean> {

    private UserFunctionItemHolderBinding binding;

    private final Context context;


    public FunctionItemHolder(@g0 ViewGroup parent) {
        // The view is inflated through f_2.j0 with attach false, and then given to the super
        // constructor.
        super(f_2.j0(R.layout.user_function_item_holder_layout, parent, false));
        binding = UserFunctionItemHolderBinding.bind(a_4);
        // The context is cached from a_4 once, because the view stays the same for this holder's
        // lifetime.
        context = a_4.getContext();
    }

    @Override
    public void g0(MenuItemBean msg) {
        binding.icon.setImageResource(msg.count);
        binding.text.setText(msg.label);
    }
}
