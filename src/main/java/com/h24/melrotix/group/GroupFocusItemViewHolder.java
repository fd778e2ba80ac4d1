/*
 * Shows one followed group as an icon, a name and an update dot, and opens that group's main page
 * when tapped. bindView fills the views from the bound GroupBean. onItemClick clears the bean's
 * update flag and hides the dot before starting the page.
 */
package com.h24.melrotix.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.activity.GroupMainPageActivity;
import com.h24.melrotix.bean.GroupBean;

class GroupFocusItemViewHolder extends BaseRecyclerViewHolder<GroupBean> implements OnItemClickListener {
    @BindView(R.id.view_red_dot)
    View mViewDot;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;

    public GroupFocusItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_group_focus);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView(GroupBean groupBean) {
        // The default avatar is shown both while the icon loads and when loading fails.
        Glide.with(itemView.getContext()).load(groupBean.getIcon())
                .placeholder(R.mipmap.ic_avatar_user_default)
                .error(R.mipmap.ic_avatar_user_default)
                .into(mIvIcon);

        mTvGroupName.setText(groupBean.getName());
        // Only an update flag of exactly 1 shows the dot. Any other value hides it with INVISIBLE,
        // so the dot keeps its space in the layout.
        mViewDot.setVisibility(groupBean.getUpdateRemind() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap that counts as rapid returns here, before the flag is cleared or a page is
        // started.
        if (RateLimiter.isRapidClick()) return;
        // The flag is cleared on the bound item first, so the check on the next line always hides
        // the dot.
        item.setUpdateRemind(0);
        mViewDot.setVisibility(item.getUpdateRemind() == 1 ? View.VISIBLE : View.GONE);
        // The numeric group id is turned into a String for the intent.
        view.getContext().startActivity(GroupMainPageActivity.createIntent(String.valueOf(item.getId())));
    }
}
