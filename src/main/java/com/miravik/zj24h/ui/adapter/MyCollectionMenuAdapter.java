/*
 * Lists the user's saved articles. Each row is a SwipeLayout that slides open to show a delete
 * button. The adapter tracks the layouts that report themselves open and closes them when another
 * row starts opening, so opening one row closes the others. Tapping the content opens the article.
 * Confirming a delete sends a cancel-collect request, and result code 0 removes the row and posts
 * a DraftCollectionEvent.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.task.CancelCollectRequest;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.DraftCollectionEvent;
import com.miravik.zj24h.ui.holder.ArticleViewHolder;
import com.miravik.zj24h.ui.widget.SwipeLayout;
import com.miravik.zj24h.ui.widget.dialog.ConfirmDialog;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收藏
 */

public class MyCollectionMenuAdapter
        extends BaseRecyclerAdapter<ArticleItemBean, BaseViewHolder<ArticleItemBean>> {

    /**
     * Layouts that have reported onOpened and not yet onClosed. The set is filled and emptied only
     * through swipeListener and closeOpenLayouts.
     */
    private Set<SwipeLayout> openLayouts;

    public MyCollectionMenuAdapter(List<ArticleItemBean> datas) {
        super(datas);
        openLayouts = new HashSet<>();
    }

    /**
     * Closes every tracked layout and then empties the set.
     */
    public void closeOpenLayouts(){
        for (SwipeLayout layout : openLayouts) {
            layout.close();
        }
        openLayouts.clear();
    }

    @Override
    public BaseViewHolder<ArticleItemBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void setEmptyView(String hint, int drawableResId) {
        super.setEmptyView(hint, drawableResId);

    }

    /**
     * position must be a valid index into dataList. The tracked layouts are forced to Close status
     * because rows shift after the removal. The range change then rebinds every remaining row, so
     * each holder picks up its new item and position.
     */
    public void removeItem(int position) {
        dataList.remove(position);
        for (SwipeLayout layout : openLayouts) {
            layout.setStatus(SwipeLayout.Status.Close);
        }
        notifyItemRemoved(position);
        notifyItemRangeChanged(0,dataList.size());
    }
    /**
     * One listener shared by every holder. The adapter-level set it updates is what lets a swipe
     * on one row close another.
     */
    SwipeLayout.OnSwipeListener swipeListener = new SwipeLayout.OnSwipeListener() {
        @Override
        public void onStartOpening(SwipeLayout layout) {
            // Runs before the new layout is added in onOpened, so the row that is opening is not
            // closed by its own swipe.
            closeOpenLayouts();
        }

        @Override
        public void onStartClosing(SwipeLayout layout) {

        }

        @Override
        public void onOpened(SwipeLayout layout) {
            openLayouts.add(layout);
        }

        @Override
        public void onClosed(SwipeLayout layout) {
            openLayouts.remove(layout);
        }
    };
    public class ViewHolder extends ArticleViewHolder<ArticleItemBean> {

        @BindView(R.id.sl_root)
        SwipeLayout mSlRoot;

        public ViewHolder(ViewGroup parent) {
            // The swipe listener is attached right after the super constructor, so mSlRoot must
            // already be bound at that point.
            super(ViewUtils.inflate(R.layout.item_collection_layout, parent, false));
            mSlRoot.setOnSwipeListener(swipeListener);
        }

        @OnClick({R.id.item_content_root, R.id.collection_delete})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.collection_delete:
                    showDeleteConfirm();
                    break;
                case R.id.item_content_root:
                    // item is the ArticleItemBean currently bound to this row.
                    ArticleNavigator.openArticle(itemView.getContext(), item);
                    break;
            }
        }

        private void showDeleteConfirm() {
            ConfirmDialog dialog = new ConfirmDialog(itemView.getContext()).setTitle("提示")
                    .setMessage("确定删除当前收藏吗?")
                    .setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Captures the row's item when the user confirms, because the holder
                            // may be rebound to another item before the response arrives.
                            final ArticleItemBean target = item;

                            // The article id is sent to the request as a string.
                            new CancelCollectRequest(new ResponseCallback<BaseInnerData>() {
                                @Override
                                public void onSuccess(BaseInnerData data) {
                                    if(data != null) {
                                        // A null response is ignored. A nonzero result code shows
                                        // the server's message instead of removing the row.
                                        if(data.getResultCode() == 0){
                                            // The confirmed item is looked up when the response
                                            // arrives, so its row is found after any shifts.
                                            int pos = dataList.indexOf(target);
                                            if (pos >= 0) {
                                                removeItem(pos);
                                            }
                                            // Posted with the article id and 0 after a successful
                                            // delete, even if the item was no longer in the list.
                                            EventBus.getDefault().post(new DraftCollectionEvent(target.getId(),0));
                                        }else{
                                            ToastUtils.show(itemView.getContext(),data.getResultMsg());
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(String msg, int code) {
                                    ToastUtils.show(itemView.getContext(),"删除失败: "+msg);
                                }
                            }).execute(item.getId()+"");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            dialog.show();
        }
    }
}
