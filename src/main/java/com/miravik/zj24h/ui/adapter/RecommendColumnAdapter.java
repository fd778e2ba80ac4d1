/*
 * Lists recommended columns, one row each, with an icon, a name, a description and a follow button
 * that toggles the user's subscription. A tap on the button either unsubscribes at once or first
 * shows a dialog about push notices, and the answer sets the pushSetting sent with the subscribe
 * request. The row's local flag changes only after the server reports success. updateSubscription
 * then redraws the button and posts a ColumnChangeEvent on the default EventBus. A request error
 * leaves the state as it was and shows the message as a toast.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ApiCallback;
import com.miravik.zj24h.api.request.SubscribeColumnRequest;
import com.miravik.zj24h.api.request.UnsubscribeColumnRequest;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.FindColumnItemBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.widget.CircleTransform;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendColumnAdapter extends BaseRecyclerAdapter<FindColumnItemBean, BaseViewHolder<FindColumnItemBean>> {

    public RecommendColumnAdapter(List<FindColumnItemBean> items) {
        super(items);
    }

    @Override
    public BaseViewHolder<FindColumnItemBean> onCreateItemHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder.
        return new RecommendColumnHolder(parent);
    }

    public class RecommendColumnHolder extends BaseViewHolder<FindColumnItemBean> {

        @BindView(R.id.rc_icon)
        ImageView cIcon;
        @BindView(R.id.rc_title)
        TextView cTitle;
        @BindView(R.id.rc_content)
        TextView cContent;
        @BindView(R.id.rc_follow)
        TextView cFollow;

        /**
         * Created on the first follow tap and reused for later taps on this holder, even after the
         * holder is rebound to another column.
         */
        private PushNoticeDialog noticeDialog;

        public RecommendColumnHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_recommend_column, parent, false));
            // Fills the @BindView fields, which bindData and the click handler need.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            Glide.with(itemView.getContext())
                    .load(item.getIconUrl())
                    .transform(new CircleTransform(itemView.getContext()))
                    .placeholder(R.mipmap.ic_avatar_column_default)
                    .error(R.mipmap.ic_avatar_column_default)
                    .into(cIcon);
            cTitle.setText(item.getName());
            cContent.setText(item.getDescription());
            updateFollowState();
        }

        // 更新关注按钮状态
        private void updateFollowState() {
            // isSubscribed is compared with 1, so any other value, such as 0, draws the button as
            // not followed.
            ViewUtils.setSubscribeState(cFollow, item.getIsSubscribed() == 1, true);
        }

        // 更新关注状态
        private void updateSubscription(boolean isSubscription, int pushSetting) {
            item.setIsSubscribed(isSubscription ? 1 : 0);
            updateFollowState();
            // The event carries the column id, 1 or 0 for followed or not, and the push setting;
            // an unsubscribe always sends 0 as the push setting.
            ColumnChangeEvent event = isSubscription ? new ColumnChangeEvent(item.getId(), 1, pushSetting)
                    : new ColumnChangeEvent(item.getId(), 0, pushSetting);
            EventBus.getDefault().post(event);
        }

        // 关注栏目
        private void subscribe(final int pushSetting) {
            SubscribeColumnRequest request = new SubscribeColumnRequest(new ApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    // Only a non-null reply with isSubscribeSucceed true updates the row; any
                    // other reply leaves it unchanged and shows no message.
                    if (data != null && data.isSubscribeSucceed()) {
                        updateSubscription(true, pushSetting);
                    }
                }

                @Override
                public void onError(String errorMsg, int code) {
                    super.onError(errorMsg, code);
                    ToastUtils.show(itemView.getContext(), errorMsg);
                }
            });
            // execute sends the column id and pushSetting: 1 when the user confirmed the dialog, 0
            // when they cancelled it.
            request.bindContext(itemView.getContext()).execute(item.getId(), pushSetting);
        }

        // 提示设置推送
        private void showNoticeDialog() {
            if (noticeDialog == null) {
                noticeDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.NoticeDialogListener() {
                    @Override
                    public void onConfirm() {
                        // subscribe reads item when the user answers, so it acts on whatever
                        // column the holder shows at that moment.
                        subscribe(1);
                    }

                    @Override
                    public void onCancel() {
                        subscribe(0);
                    }
                });
            }
            // Set on each show because the reused dialog may last have shown another column's
            // name.
            noticeDialog.setColumnName(item.getName());
            noticeDialog.show();
        }

        // 取消关注
        private void unsubscribe() {
            UnsubscribeColumnRequest request = new UnsubscribeColumnRequest(new ApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    // Unlike subscribe, this request counts as successful through isSucceed.
                    if (data != null && data.isSucceed()) {
                        updateSubscription(false, 0);
                    }
                }

                @Override
                public void onError(String errorMsg, int code) {
                    super.onError(errorMsg, code);
                    ToastUtils.show(itemView.getContext(), errorMsg);
                }
            });
            request.bindContext(itemView.getContext()).execute(item.getId());
        }

        @OnClick(R.id.rc_follow)
        void onFollow() {
            // Example: a row with isSubscribed 1 goes straight to unsubscribe; a row with 0 sends
            // no request until the dialog is answered.
            if (item.getIsSubscribed() == 1) {
                unsubscribe();
            } else {
                showNoticeDialog();
            }
        }

    }

}
