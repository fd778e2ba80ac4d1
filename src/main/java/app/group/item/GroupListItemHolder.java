/*
 * Renders one group row in a recycler list and lets the user follow that group from the row.
 * Binding fills in the avatar, the name (highlighted when the bean carries keywords), the post
 * count and the description, and sets the follow button from the bean's isFollow flag. Tapping the
 * unselected button sends a follow request. On success the bean is marked followed, the button is
 * redrawn if this holder still shows that bean, and the followed-group list is reloaded and
 * broadcast as a GroupFocusRefreshEvent on EventBus. A row tap opens the group's main page unless
 * taps come too fast.
 */
package app.group.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.GroupContentItemBinding;
import com.drabetro.qjwb.domain.eventbus.GroupFocusRefreshEvent;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.activity.GroupMainPageActivity;
import com.h24.melrotix.bean.GroupBean;
import com.h24.melrotix.group.follow.DataFollowGroup;
import com.h24.melrotix.group.follow.FollowGroupListRequest;
import com.h24.common.api.base.SimpleApiCallback;

import app.help.api.GroupFollowRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 圈子list公用
 */
public class GroupListItemHolder extends BaseRecyclerViewHolder<GroupBean> implements OnItemClickListener {

    GroupContentItemBinding binding;
    /**
     * Set only by the two-argument constructor; while it is null, a follow tap sends no analytics
     * event.
     */
    private String source;

    public GroupListItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_group_content);
        binding = GroupContentItemBinding.bind(itemView);
        binding.btnFollow.setOnClickListener(this::onFollowClick);
    }

    public GroupListItemHolder(ViewGroup parent, String source) {
        this(parent);
        this.source = source;

    }

    /**
     * The response arrives asynchronously, and by then the holder may have been rebound to another
     * bean; the identity check redraws the button only when the followed bean is still the one
     * shown.
     */
    private void refreshFollowGroup(final GroupBean item) {
        if (item == mData) {
            refreshFollowState();
        }
        // The event combines the tapped item's id and its new flag (1) with the server's fresh
        // follow count and update-remind flag.
        new FollowGroupListRequest(new SimpleApiCallback<DataFollowGroup>() {
            @Override
            public void onSuccess(DataFollowGroup dataFollowGroup) {
                EventBus.getDefault().post(
                        new GroupFocusRefreshEvent(dataFollowGroup,
                                item.getId(), item.getIsFollow(),
                                dataFollowGroup.getFollowCount(),
                                dataFollowGroup.getFollowUpdateRemind()));
            }
        }).setTag(this).execute();
    }

    private void onFollowClick(View v) {
        // Only the unfollowed state acts: a selected button ignores taps, so this row can follow
        // but never unfollow.
        if (!binding.btnFollow.isSelected()) {
            // Captured at tap time so the callback updates the bean that was tapped, even if the
            // holder has been rebound by the time the response arrives.
            final GroupBean item = mData;
            new GroupFollowRequest(new SimpleApiCallback<Void>() {
                @Override
                public void onSuccess(Void dataGroupFollow) {
                    item.setIsFollow(1);
                    refreshFollowGroup(item);
                }

                @Override
                public void onError(String message, int code) {
                    ToastUtils.showShortToast(itemView.getContext(), message);
                }
            }).setTag(itemView)
                    .execute(mData.getId());
            // The analytics event goes out at tap time, before the request result is known. For
            // example, source "搜索" gives event name "群组-关注群组"; any source other than the two
            // listed sends nothing.
            String action = null;
            if (source != null) {
                switch (source) {
                    case "社区":
                        action = "点击关注群组";
                        break;

                    case "搜索":
                        action = "群组-关注群组";
                        break;
                }
                if (action != null)
                    Analytics.create(itemView.getContext(), "A0036", source, false)
                            .setEventName(action)
                            .setColumnId(mData.getId())
                            .setColumnName(mData.getName())
                            .build()
                            .send();
            }
        }

    }

    @Override
    public void onItemClick(View v, int position) {
        // Rapid repeat taps are dropped, so only one main-page activity is started.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        v.getContext().startActivity(GroupMainPageActivity.newIntent(String.valueOf(mData.getId())));
    }

    @Override
    public void bindView(GroupBean item) {
        ImageUtils.loadAvatar(binding.ivGroupIcon, item.getIcon());
        List<String> keywords = item.getKeywords();
        // A null or empty keyword list falls back to the plain name.
        if (keywords != null && !keywords.isEmpty()) {
            binding.tvGroupName.setText(HighlightUtils.highlightKeywords(mData.getName(), keywords, R.color.color_search_highlight));
        } else {
            binding.tvGroupName.setText(item.getName());
        }

        // A null or empty count string hides the view. For example, "12" shows "12 帖子".
        if (TextUtils.isEmpty(item.getTopicNumStr())) {
            binding.tvCount.setVisibility(View.GONE);
        } else {
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.tvCount.setText(item.getTopicNumStr() + " 帖子");
        }


        // A null or empty description shows a fixed placeholder string instead.
        if (TextUtils.isEmpty(item.getDescribtion())) {
            binding.tvGroupDesc.setText(R.string.community_group_empty_desc);
        } else {
            binding.tvGroupDesc.setText(item.getDescribtion());
        }

        refreshFollowState();
    }


    /**
     * Any isFollow value other than 1 is treated as not followed, and the button shows the follow
     * label.
     */
    public void refreshFollowState() {
        if (mData.getIsFollow() == 1) {
            binding.btnFollow.setSelected(true);
            binding.btnFollow.setText(R.string.person_followed);
        } else {
            binding.btnFollow.setSelected(false);
            binding.btnFollow.setText(R.string.person_to_follow);
        }
    }
}
