/*
 * Shows collected articles in a list whose rows can be swiped open to reveal a delete button.
 * Whenever a row starts opening, every row tracked as open is closed. All row holders share one
 * adapter-level swipe listener, which adds fully opened layouts to openLayouts and removes closed
 * ones. Tapping a row's content opens the article. Tapping delete asks for confirmation, sends a
 * cancel-collect request with the item id, and on a zero result code removes that item through
 * removeItem; any other result code shows the returned message instead.
 */
package com.miravik.zj24h.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResultCallback;
import com.miravik.zj24h.api.task.CancelCollectManuscriptTask;
import com.miravik.zj24h.common.base.BaseListAdapter2;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.ui.holder.ArticleGeneralViewHolder;
import com.miravik.zj24h.ui.widget.SwipeLayout;
import com.miravik.zj24h.ui.widget.dialog.ConfirmDialog;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewInflater;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CollectionMenuAdapter extends BaseListAdapter2<ArticleItemBean, BaseViewHolder<ArticleItemBean>> {
    /**
     * Layouts currently fully open; a HashSet, so a layout reported open twice is stored only
     * once.
     */
    private Set<SwipeLayout> openLayouts = new HashSet<>();

    public CollectionMenuAdapter(List<ArticleItemBean> items) {
        super(items);
    }

    public void closeOpenLayouts() {
        //遍历 SwipeLayout 列表
        Iterator<SwipeLayout> iterator = openLayouts.iterator();

        while (iterator.hasNext()) {
            SwipeLayout swipeLayout = iterator.next();
            swipeLayout.close();
        }
        //遍历完就清空
        openLayouts.clear();
    }

    /**
     * A single instance serves every row, so openLayouts tracks open rows across the whole list
     * rather than per holder.
     */
    SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
        // This fires as a row begins to open, before its own onOpen adds it to the set, so the row
        // being opened is not among those closed.
        @Override
        public void onStartOpen(SwipeLayout swipeLayout) {
            //关闭已经打开的布局
            closeOpenLayouts();
        }

        @Override
        public void onStartClose(SwipeLayout swipeLayout) {
        }

        @Override
        public void onOpen(SwipeLayout swipeLayout) {
            //将完全展开的布局存起来
            openLayouts.add(swipeLayout);
        }

        @Override
        public void onClose(SwipeLayout swipeLayout) {
            //将完全关闭的布局从容器中移除
            openLayouts.remove(swipeLayout);
        }
    };

    @Override
    public BaseViewHolder<ArticleItemBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onError(String message, int errorCode) {
        super.onError(message, errorCode);
    }


    public class ViewHolder extends ArticleGeneralViewHolder {

        @BindView(R.id.sl_root)
        SwipeLayout mSlRoot;

        public ViewHolder(ViewGroup itemViewParent) {
            super(ViewInflater.inflate(R.layout.item_collection_layout, itemViewParent, false));

            // Every holder registers the same adapter-level listener, which is what lets one row's
            // opening close the others.
            mSlRoot.setOnSwipeListener(swipeListener);
        }

        private void showDeleteConfirm() {
            new ConfirmDialog(itemView.getContext())
                    .setTitle("提示")
                    .setMessage("确定删除当前收藏吗?")
                    .setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The bound item is captured when the user confirms, because the
                            // holder may be rebound to another article before the request returns;
                            // the callback then finds it again in items instead of relying on item
                            // or a stored position.
                            final ArticleItemBean target = item;
                            new CancelCollectManuscriptTask(new ResultCallback<BaseInnerData>() {
                                @Override
                                public void onSuccess(BaseInnerData baseBeanPure) {
                                    if (baseBeanPure != null) {
                                        if (baseBeanPure.getResultCode() == 0) {
                                            //可以删除
                                            int index = CollectionMenuAdapter.this.items.indexOf(target);
                                            // indexOf returns -1 when the article is no longer in
                                            // the list, for example after a second confirmed
                                            // delete of the same row, and nothing is removed then.
                                            if (index >= 0) {
                                                removeItem(index);
                                            }
                                        } else {
                                            ToastUtils.show(itemView.getContext(), baseBeanPure.getResultMsg());
                                        }
                                    }
                                }

                                @Override
                                public void onError(String message, int errorCode) {
                                    // The item stays in the list on failure; only a message built
                                    // from the error text is shown.
                                    ToastUtils.show(itemView.getContext(), "删除失败: " + message);
                                }
                            })
                                    .execute("" + item.getId());
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show();

        }


        @OnClick({R.id.collection_delete, R.id.item_content_root})
        public void onViewClicked(View view) {
            // Both bound ids arrive here; any other id falls through without action.
            switch (view.getId()) {
                // The item view's context is cast to Activity, so the list must be hosted in an
                // Activity context or this cast throws.
                case R.id.item_content_root:
                    //点击条目跳转到详情界面
                    ArticleNavigator.open(((Activity) itemView.getContext()), item);
                    break;
                case R.id.collection_delete:
                    showDeleteConfirm();
                    break;
            }
        }
    }

    /**
     * 移除指定位置的条目, 并刷新
     *
     * @param position
     */
    public void removeItem(int position) {
        // position must be a valid index into items; List.remove throws otherwise.
        items.remove(position);

        //要移除了, 就把所有已经打开的布局关闭
        for (SwipeLayout swipeLayout1 : openLayouts) {
            // Only each layout's status is changed here; openLayouts itself is not emptied.
            swipeLayout1.setStatus(SwipeLayout.Status.Close);
        }

        notifyItemRemoved(position);
        // Rebinding every remaining row updates positions shifted by the removal; for example,
        // removing index 2 from 5 items leaves 4 and rebinds positions 0 to 3.
        notifyItemRangeChanged(0, items.size());

    }

}
