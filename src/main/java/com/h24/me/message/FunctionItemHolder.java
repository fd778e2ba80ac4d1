package com.h24.me.message;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.UserFunctionItemHolderBinding;
import com.h24.me.bean.MenuItemBean;

/**
 * 我的页面的菜单
 */
public class FunctionItemHolder extends BaseRecyclerViewHolder<MenuItemBean> {

    private UserFunctionItemHolderBinding binding;

    private final Context context;


    public FunctionItemHolder(@NonNull ViewGroup parent) {
        // The view is inflated through BaseRecyclerViewHolder.inflate with attach false, and then given to the super
        // constructor.
        super(BaseRecyclerViewHolder.inflate(R.layout.user_function_item_holder_layout, parent, false));
        binding = UserFunctionItemHolderBinding.bind(itemView);
        // The context is cached from itemView once, because the view stays the same for this holder's
        // lifetime.
        context = itemView.getContext();
    }

    @Override
    public void bindView(MenuItemBean msg) {
        binding.icon.setImageResource(msg.count);
        binding.text.setText(msg.label);
    }
}
