/*
 * Renders a news-detail page's hot-comment section from a DraftDetailContainer, showing up to five
 * hot comments in a nested RecyclerView or hiding the section when there are none. Tapping see-all
 * opens CommentActivity. HotCommentAdapter creates one HotCommentHolder per row, which shows the
 * author, time, text and like state. Tapping like sends a PraiseCommentRequest, and on a
 * successful praise the row updates the comment object in place and redraws itself. The outer
 * holder and the adapter share hotCommentList: bindData refills that list in place and then
 * notifies the adapter, which received it at construction.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.DraftDetailBean;
import com.miravik.zj24h.domain.DraftDetailContainer;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.PraiseCommentRequest;
import com.miravik.zj24h.ui.activity.CommentActivity;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.CommentCache;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailCommentHolder extends BaseViewHolder<DraftDetailContainer> {

    @BindView(R.id.rv_comment_hot)
    RecyclerView rvCommentHot;

    @BindView(R.id.ll_hot_comment)
    RelativeLayout llHotComment;
    /**
     * This same instance is handed to the adapter, so bindData clears and refills it rather than
     * assigning a new list.
     */
    private List<DraftDetailBean.HotComment> hotCommentList = new ArrayList<>();


    private HotCommentAdapter adapter;

    public NewsDetailCommentHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.layout_news_detail_comment, parent, false));
        // Must run before the RecyclerView setup below, because rvCommentHot stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, this.itemView);

        adapter = new HotCommentAdapter(hotCommentList);
        rvCommentHot.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        rvCommentHot.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f0f0f0, 15f, true));
        rvCommentHot.setAdapter(adapter);

    }

    @Override
    public void bindData() {
        List<DraftDetailBean.HotComment> hotComments = data.getDraftDetailBean().getHotComments();
        // A null or empty list only hides the container: hotCommentList and the adapter keep the
        // previous rows, which are no longer visible.
        if (hotComments == null || hotComments.isEmpty()) {
            llHotComment.setVisibility(View.GONE);
        } else {
            llHotComment.setVisibility(View.VISIBLE);
            hotCommentList.clear();
            // show at most the first five hot comments
            if (hotComments.size() <= 5) {
                hotCommentList.addAll(hotComments);
            } else {
                for (int i = 0; i < 5; i++) {
                    hotCommentList.add(hotComments.get(i));
                }
            }
            // The list contents are replaced wholesale, so a full refresh is used instead of
            // per-item notifications.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_comment_see_all)
    public void seeAllComment() {
        // The click is ignored whenever ClickGuard.isFastClick() returns true, on top of the
        // binder's DebouncingOnClickListener.
        if (!ClickGuard.isFastClick()) {
            DraftDetailBean draftDetail = data.getDraftDetailBean();
            if (draftDetail != null) {
                CommentActivity.launch(itemView.getContext(), draftDetail, 0);
            }
        }
    }


    /**
     * 点赞 评论
     */
    public static class HotCommentHolder extends BaseViewHolder<DraftDetailBean.HotComment> {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_like_icon)
        ImageView ivLikeIcon;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.tv_comment)
        TextView tvComment;

        public HotCommentHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_news_detail_comment, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            ImageLoader.display(ivAvatar, data.getCommentUserIconUrl());
            tvName.setText(data.getCommentUserNickName());
            tvTime.setText(DateUtils.formatTime(data.getPublishTime()));
            // The tag and the name are mutually exclusive: special user types show the tag and
            // hide the name, and all other types do the reverse.
            tvTag.setVisibility(ArticleNavigator.isSpecialUserType(data.getCommentUserType()) ? View.VISIBLE : View.GONE);
            tvName.setVisibility(ArticleNavigator.isSpecialUserType(data.getCommentUserType()) ? View.GONE : View.VISIBLE);
            tvComment.setText(data.getContent());
            refreshPraiseView();
        }

        private void refreshPraiseView() {
            // The count is concatenated into a string so setText receives text; a bare int would
            // be taken as a string resource id.
            tvLikeNum.setText(data.getPraiseSum() + "");
            if (data.hasPraised()) {
                ivLikeIcon.setImageResource(R.mipmap.ic_like_true);
                tvLikeNum.setTextColor(ViewUtils.getColor(R.color.color_fdc247));
            } else {
                ivLikeIcon.setImageResource(R.mipmap.ic_like_false);
                tvLikeNum.setTextColor(ViewUtils.getColor(R.color.tc_bcc1c8));
            }
        }

        /**
         * 点赞
         */
        private void praiseComment() {
            // Liking one's own comment is silently ignored, with no toast and no request.
            if (CommentCache.isCurrentUser(data.getCommentUserId())) {
                return;
            }
            // An already-liked comment gets a tip toast, and no second request is sent.
            if (data.hasPraised()) {
                ToastUtils.showToast(itemView.getContext(), (CharSequence) ViewUtils.getString(R.string.tip_love_repeat));
                return;
            }
            // Only a successful response whose isPraiseSucceed is true changes anything: the flag
            // is set and the count rises locally, e.g. from 12 to 13, then the animation plays and
            // the icon and colour switch to the liked state without reloading.
            new PraiseCommentRequest(new ResponseCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData result) {
                    if (result.isPraiseSucceed()) {
                        data.setIsPraised(1);
                        data.setPraiseSum(data.getPraiseSum() + 1);
                        ArticleNavigator.playAnimation(llLike, true);
                        refreshPraiseView();
                    }
                }
            })
                    .setContext(itemView.getContext())
                    .execute(data.getId());
        }

        @OnClick(R.id.ll_like)
        public void onClick() {
            // The same fast-click guard as see-all, so a rapid double tap sends at most one praise
            // request.
            if (!ClickGuard.isFastClick()) {
                praiseComment();
            }
        }
    }

    /**
     * 热门评论 适配器
     */
    public static class HotCommentAdapter extends BaseRecyclerAdapter {
        /**
         * The list is raw-typed, and each item is bound by a HotCommentHolder.
         */
        public HotCommentAdapter(List data) {
            super(data);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every row in this adapter is a HotCommentHolder.
            return createHotCommentHolder(parent, viewType);
        }

        public HotCommentHolder createHotCommentHolder(ViewGroup parent, int viewType) {
            return new HotCommentHolder(parent);
        }
    }
}
