/*
 * Holder for one user function row: it inflates user_function_item_holder_layout and binds its
 * icon and title views. bindView then copies the item's iconRes and title into them.
 * ButterKnife.bind needs itemView, so the views can only be bound after the super constructor has
 * inflated the layout.
 */
package com.h24.me.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.h24.me.bean.UserFunctionItem;

public class UserItemViewHolder extends BaseRecyclerViewHolder<UserFunctionItem> {

    private final Context context;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;

    public UserItemViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot false, because the RecyclerView adds the row view to parent itself.
        super(BaseRecyclerViewHolder.inflate(R.layout.user_function_item_holder_layout, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();

    }


    @Override
    public void bindView(UserFunctionItem data) {
        // data must be non-null, and iconRes must be a valid drawable resource id.
        iv.setImageResource(data.iconRes);
        tv.setText(data.title);
    }
}
