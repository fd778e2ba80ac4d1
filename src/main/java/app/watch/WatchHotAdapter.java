/*
 * Shows recommended posts. Each row has a title, a line of read count, favorite count and author,
 * and a favorite toggle. Tapping the toggle sends OnlookersRequest or CancelOnlookersRequest,
 * chosen by the post's current flag. Only a successful response flips the flag to 1 or 0 and
 * redraws the button; failures show a toast. Each tap also sends an analytics event chosen from
 * the flag as it stood at tap time.
 */
package app.watch;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.WatchHotItemBinding;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.FormatUtils;

import app.help.api.CancelOnlookersRequest;
import app.help.api.OnlookersRequest;
import community.ui.PostTextFormatter;

import java.util.List;

public class WatchHotAdapter extends RecyclerAdapter<PostBean> {

    public WatchHotAdapter(List<PostBean> items) {
        super(items);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new WatchHotViewHolder(parent);
    }

    /**
     * The click lambda reads mData when tapped rather than capturing it at construction, so after
     * the row is recycled it acts on whatever mData holds at that moment.
     */
    static class WatchHotViewHolder extends BaseRecyclerViewHolder<PostBean> implements com.obribex.adapter.click.OnItemClickListener {

        private WatchHotItemBinding binding;

        public WatchHotViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_watch_hot_item);
            binding = WatchHotItemBinding.bind(itemView);
            binding.tvWatch.setOnClickListener(v -> {
                // The flag decides the direction: an unfavorited post sends the add request and a
                // favorited one sends the cancel request, both keyed by the post id.
                if (!mData.isOnlookers()) {
                    new OnlookersRequest(new SimpleApiCallback<BaseInnerData>() {
                        @Override
                        public void onSuccess(BaseInnerData data) {
                            // A null response ends here, with no state change and no toast.
                            if (data != null) {
                                if (data.isSucceed()) {
                                    mData.setIsOnlookers(1);
                                    updateFavoriteButton(mData);
                                } else {
                                    // A non-success result is routed into onError, so the server
                                    // message is shown as a toast, the same as a transport
                                    // failure.
                                    onError(data.getResultMsg(), data.getResultCode());
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg, int errorCode) {
                            ToastUtils.showShortToast(itemView.getContext(), errorMsg);
                        }
                    }).setTag(itemView).execute(mData.getId());
                } else {
                    new CancelOnlookersRequest(new SimpleApiCallback<BaseInnerData>() {
                        @Override
                        public void onSuccess(BaseInnerData data) {
                            if (data != null) {
                                if (data.isSucceed()) {
                                    mData.setIsOnlookers(0);
                                    updateFavoriteButton(mData);
                                } else {
                                    // Same path as the add branch: a server rejection becomes a
                                    // toast and the flag stays at its old value.
                                    onError(data.getResultMsg(), data.getResultCode());
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg, int errorCode) {
                            ToastUtils.showShortToast(itemView.getContext(), errorMsg);
                        }
                    }).setTag(itemView).execute(mData.getId());
                }
                // Runs right after the request is sent and before any response, so isOnlookers
                // still holds the pre-tap value. A favorited post logs A0124 as a cancel and an
                // unfavorited one logs A0024 as an add, even if the request later fails.
                Analytics.create(itemView.getContext(), mData.isOnlookers() ? "A0124" : "A0024", "社区收藏页", false)
                        .setEventName(mData.isOnlookers() ? "收藏-取消收藏帖子" : "收藏-收藏帖子").setObjectIDString(String.valueOf(mData.getId())).setObjectName(mData.getTitle())
                        .setColumnIdText(String.valueOf(mData.getGroupId())).setColumnName(mData.getGroupName())
                        .setCreatorID(String.valueOf(mData.getCreateBy())).setCreatorName(mData.getUserNickname())
                        .setObjectType("C61").build().send();
            });
        }

        /**
         * Text and selected state both follow the flag, so the button's look is redrawn from data
         * rather than toggled.
         */
        private void updateFavoriteButton(PostBean item) {
            binding.tvWatch.setText(item.isOnlookers() ? "已收藏" : "+ 收藏");
            binding.tvWatch.setSelected(item.isOnlookers());
        }

        @Override
        public void onItemClick(View view, int position) {
            view.getContext().startActivity(PostDetailActivity.createIntent(mData.getId()));
        }

        @Override
        public void bindView(PostBean item) {
            binding.tvTitle.setText(item.getTitle());
            // Builds the stats line from read count, favorite count and author nickname, joined
            // with single spaces.
            binding.tvCount.setText(FormatUtils.joinNonEmptyArray(" ",
                    PostTextFormatter.formatReadCount(item), PostTextFormatter.formatPostFavorite(item), item.getUserNickname()));
            updateFavoriteButton(item);
        }
    }

}
