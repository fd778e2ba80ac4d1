/*
 * Empty-page item for the follow list. It binds its views once in onViewCreated, then sets its
 * text, image and login button every time the view is attached to a window, based on whether a
 * login session exists.
 */
package app.melrotix.ui;

import android.content.Intent;
import android.view.View;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.EmptyPageFollowBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.h24.common.compat.ViewRoundHelper;
import com.h24.me.activity.txz.ZBLoginActivity;

public class FollowEmptyHolder extends PageItem implements View.OnAttachStateChangeListener {

  private EmptyPageFollowBinding binding;

  public FollowEmptyHolder() {
    super(R.layout.melrotix_item_empty_page_follow);
  }

  @Override
  public void onViewCreated(View itemView) {
    binding = EmptyPageFollowBinding.bind(itemView);
    // Listening to its own attach events makes onViewAttachedToWindow rerun the login check each
    // time the empty page reappears, so a login or logout in between is shown.
    itemView.addOnAttachStateChangeListener(this);
    // The login button opens ZBLoginActivity from the button's own context.
    binding.tvLogin.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(),
        ZBLoginActivity.class)));
    ViewRoundHelper.setRoundBackground(binding.tvLogin);
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    // In a login session the login button is hidden and the plaza icon is used; otherwise the
    // button is shown with the group icon.
    if (UserBiz.getInstance().isLoginSession()) {
      binding.tvLogin.setVisibility(View.GONE);
      binding.tvEmpty.setText("还没有内容喔\n去关注更多感兴趣的群组吧~");
      binding.ivEmpty.setImageResource(R.mipmap.icon_empty_plaza);
    } else {
      binding.tvLogin.setVisibility(View.VISIBLE);
      binding.tvEmpty.setText("登录后查看关注人和群组动态");
      binding.ivEmpty.setImageResource(R.mipmap.icon_empty_group);
    }
  }

  @Override
  public void onViewDetachedFromWindow(View v) {

  }
}
