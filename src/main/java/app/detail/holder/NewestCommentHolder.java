/*
 * Row that shows up to five of a draft's newest comments and a see-all button. bindView reads the
 * draft from mData and puts the returned comments into CommentCache. It then copies at most five
 * Floor ids into the floors list the adapter was built with, and refreshes the adapter. The
 * see-all button opens CommentActivity for a result, and onDismiss runs bindView again with mData.
 */
package app.detail.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewestCommentBinding;
import com.drabetro.qjwb.common.listener.t.CommentCallback;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.comment.activity.CommentActivity;
import com.h24.comment.bean.Floor;
import com.h24.common.compat.ActivityUtils;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DraftHolder;

import app.detail.adapter.FloorListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新评论
 *
 */
public class NewestCommentHolder extends BaseRecyclerViewHolder<DraftHolder> implements CommentCallback {

    private FloorListAdapter commentAdapter;

    private NewestCommentBinding binding;
    private List<Floor> floors = new ArrayList<>();
    private DraftDetailBean detailBean;

    /**
     * The adapter gets the floors list itself. bindView clears and refills that same list, so the field
     * must not be replaced by a new one.
     */
    public NewestCommentHolder(ViewGroup parent) {
        super(parent, R.layout.layout_news_detail_newest_comment);
        binding = NewestCommentBinding.bind(itemView);
        // 列表
        binding.recyclerNewest.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // 分隔线
        binding.recyclerNewest.addItemDecoration(new com.obribex.adapter.divider.DividerBuilder(itemView.getContext())
                .setHeight(1f)
                .setColorRes(R.color.divider_f0f0f0)
                .setMargin(15f)
                .build());

        commentAdapter = new FloorListAdapter(floors);
        binding.recyclerNewest.setAdapter(commentAdapter);
        binding.tvCommentSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid taps are dropped, so CommentActivity is not started twice.
                if (RateLimiter.isRapidClick()) {
                    return;
                }

                // The context is resolved to an Activity so that startActivityForResult can be
                // used. If no Activity is found, the tap does nothing.
                Activity activity = ActivityUtils.getActivity(itemView.getContext());
                if (activity != null) {
                    Intent intent = new Intent(activity, CommentActivity.class);
                    // detailBean is the draft stored by the latest bindView. count is sent as 0,
                    // and the request code is 3.
                    intent.putExtra(ExtraKeys.draftDetailBean, detailBean).putExtra("count", 0);
                    activity.startActivityForResult(intent, 3);
                }
            }
        });
    }

    /**
     * Rebinds with mData so the list picks up any change made while the dialog was open.
     */
    @Override
    public void onDismiss() {
        bindView(mData);
    }

    @Override
    public void bindView(DraftHolder t) {
        // Reads mData's draft, not the passed holder t, and keeps it for the "more" button.
        detailBean = mData.getDraft();
        DraftDetailBean.NewComment newComment = detailBean.getNewComments();
        // A null NewComment or an empty id list hides the whole section and leaves floors
        // unchanged.
        if (newComment == null || ListUtils.isEmpty(newComment.getIds())) {
            binding.content.setVisibility(View.GONE);
        } else {
            binding.content.setVisibility(View.VISIBLE);
            // 缓存 Floor, 统一管理
            CommentCache.getInstance().putAll(newComment.getComments());
            // 使用返回的ID数据判断(已返回评论内容)
            List<Floor> newest = newComment.getIds();
            floors.clear();
            // Example: 8 ids keep the first 5, and 3 ids keep all 3. addAll copies the elements
            // out of the subList view, so floors does not share storage with the source list.
            if (newest.size() <= 5) {
                floors.addAll(newest);
            } else {
                floors.addAll(newest.subList(0, 5));
            }
            // The adapter receives the current draft before the refresh, so its rows render
            // against that draft.
            commentAdapter.setDetail(detailBean);
            // 刷新
            commentAdapter.notifyDataSetChanged();
        }
    }
}
