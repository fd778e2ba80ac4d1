/*
 * Shows up to five of the newest comments of an article detail in a nested list, and hides the
 * whole section when there are none. bindData and rebind both read the draft detail from the
 * holder's a_4 field, cache the comment beans, refill the list the adapter was built with and
 * notify it. The see-all tap then opens CommentActivity with the draft detail kept from the last
 * bind.
 */
package com.h24.detail.holder;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.b.c;
import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.constant.ArgKeys;
import com.drabetro.qjwb.common.listener.refresh.RebindListener;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.ActivityUtils;
import com.h24.comment.activity.CommentActivity;
import com.h24.comment.bean.Floor;
import com.h24.detail.adapter.NewCommentAdapter;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DetailItemWrapper;
import com.drabetro.qjwb.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailNewestCommentHolder extends f implements RebindListener {

    @BindView(R.id.rv_comment_newest)
    RecyclerView recyclerView;
    @BindView(R.id.ll_new_comment)
    LinearLayout llNewComment;

    private NewCommentAdapter commentAdapter;

    /**
     * The same list instance is handed to NewCommentAdapter in the constructor; bindData clears
     * and refills it in place rather than replacing it.
     */
    private List<Floor> comments = new ArrayList<>();
    /**
     * Set on every bind, even when the section is then hidden, and sent with the see-all intent.
     */
    private DraftDetailBean draftDetail;

    @Override
    public void b(Object o) {
        bindData((DetailItemWrapper) o);
    }

    public NewsDetailNewestCommentHolder(ViewGroup parent) {
        super(parent, R.layout.layout_news_detail_newest_comment);
        ButterKnife.bind(this, itemView);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerView.addItemDecoration(new c(itemView.getContext())
                .a(1.0F)
                .b(R.color.divider_f0f0f0)
                .d(15.0F)
                .a());
        commentAdapter = new NewCommentAdapter(comments);
        recyclerView.setAdapter(commentAdapter);
    }

    public void bindData(DetailItemWrapper data) {
        DetailItemWrapper wrapper = (DetailItemWrapper) a_4;
        DraftDetailBean detailBean = wrapper.getDraftDetail();
        draftDetail = detailBean;

        DraftDetailBean.NewComment newComments = draftDetail.getNewComments();
        // A missing NewComment or an empty id list hides the section and returns before the list
        // or adapter is touched, so old rows stay in the list while it is hidden.
        if (null == newComments || ListUtils.isEmpty(newComments.getIds())) {
            llNewComment.setVisibility(View.GONE);
            return;
        }

        //缓存  comments
        CommentCache.getInstance().put(newComments.getComments());
        llNewComment.setVisibility(View.VISIBLE);

        List<Floor> idsList = newComments.getIds();

        comments.clear();

        // Caps the rows at five: with eight ids, subList(0, 5) copies indices 0 to 4 and the last
        // three are left out.
        if (idsList.size() <= 5) {
            comments.addAll(idsList);
        } else {
            comments.addAll(idsList.subList(0, 5));
        }
        commentAdapter.setDraftDetail(detailBean);
        commentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_comment_see_all)
    public void seeAllComment() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Activity activity = ActivityUtils.getActivity(itemView.getContext());
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra(ArgKeys.DETAIL_BEAN, draftDetail)
                .putExtra("count", 0);
        // The result goes to the hosting activity's onActivityResult under request code 3, not to
        // this holder.
        activity.startActivityForResult(intent, 3);
    }

    @Override
    public void rebind() {
        bindData((DetailItemWrapper) a_4);
    }
}
