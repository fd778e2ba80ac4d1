package app.melrotix.ui;

import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.g.a;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemGroupFocusBinding;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.activity.GroupMainPageActivity;
import com.h24.melrotix.bean.GroupBean;

class GroupFocusHolder extends com.obribex.adapter.f_2<GroupBean> implements a {

  private ItemGroupFocusBinding binding;

  public GroupFocusHolder(ViewGroup parent) {
    super(parent, R.layout.item_group_focus);
    binding = ItemGroupFocusBinding.bind(itemView);
  }

  @Override
  public void g0(GroupBean data) {
    com.bumptech.glide.b.D(itemView.getContext()).r(data.getIcon())
        .x0(R.mipmap.ic_avatar_user_default)
        .y(R.mipmap.ic_avatar_user_default)
        .j1(binding.icon);

    binding.groupName.setText(data.getName());
    // An update remind of 1 shows the dot. INVISIBLE keeps its space in the layout.
    binding.redDot.setVisibility(data.getUpdateRemind() == 1 ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void b(View view, int position) {
    // Repeated rapid clicks are ignored.
    if (RateLimiter.isRapidClick()) return;
    // The remind is cleared before opening the group page so the dot disappears at once. This uses
    // GONE, unlike g0.
    B1.setUpdateRemind(0);
    binding.redDot.setVisibility(B1.getUpdateRemind() == 1
        ? View.VISIBLE : View.GONE);
    view.getContext()
        .startActivity(GroupMainPageActivity.newIntent(String.valueOf(B1.getId())));
  }
}
