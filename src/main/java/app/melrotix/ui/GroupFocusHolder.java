/*
 * Row for one followed group in the header strip. bindView loads the icon with Glide, falling back
 * to the default avatar, and sets the name. A red dot shows only when updateRemind is 1. A tap
 * that is not rapid clears the remind on the bean and opens the group's main page, passing the id
 * as a string.
 */
package app.melrotix.ui;

import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemGroupFocusBinding;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.activity.GroupMainPageActivity;
import com.h24.melrotix.bean.GroupBean;

class GroupFocusHolder extends com.obribex.adapter.BaseRecyclerViewHolder<GroupBean> implements OnItemClickListener {

  private ItemGroupFocusBinding binding;

  public GroupFocusHolder(ViewGroup parent) {
    super(parent, R.layout.item_group_focus);
    binding = ItemGroupFocusBinding.bind(itemView);
  }

  @Override
  public void bindView(GroupBean data) {
    com.bumptech.glide.Glide.with(itemView.getContext()).load(data.getIcon())
        .placeholder(R.mipmap.ic_avatar_user_default)
        .error(R.mipmap.ic_avatar_user_default)
        .into(binding.icon);

    binding.groupName.setText(data.getName());
    // INVISIBLE keeps the dot's space, so the row layout does not shift between groups.
    binding.redDot.setVisibility(data.getUpdateRemind() == 1 ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void onItemClick(View view, int position) {
    // Rapid repeat taps return early, so neither the remind is cleared nor the page opened.
    if (RateLimiter.isRapidClick()) return;
    // The remind is cleared before opening the group page so the dot disappears at once. This uses
    // GONE, unlike bindView.
    mData.setUpdateRemind(0);
    binding.redDot.setVisibility(mData.getUpdateRemind() == 1
        ? View.VISIBLE : View.GONE);
    view.getContext()
        .startActivity(GroupMainPageActivity.newIntent(String.valueOf(mData.getId())));
  }
}
