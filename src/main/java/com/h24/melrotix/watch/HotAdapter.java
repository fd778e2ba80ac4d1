/*
 * Shows a list of PostBean posts, each as a title, a line with count, time and author nickname,
 * and a watch button. b builds a new ViewHolder from the parent, and the holder's b casts its data
 * to PostBean and passes it to bind, which fills the views and sets the button from isOnlookers.
 * Tapping the button sends an add or cancel request chosen by that flag. On success it flips the
 * flag and redraws the button, so the PostBean carries the watch state that both bind and the
 * click path read.
 */
package com.h24.melrotix.watch;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.api.AddWatchRequest;
import com.h24.melrotix.api.CancelWatchRequest;
import community.ui.PostTextFormatter;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.constant.PostConstants;
import com.h24.melrotix.StatisticsConstants;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

import java.util.List;

public class HotAdapter extends RecyclerAdapter<PostBean> {

    public HotAdapter(List<PostBean> data) {
        super(data);
    }

    @Override
    public f b(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Holder for one row; its three TextView fields are set by ButterKnife from the item layout
     * before any data is bound.
     */
    static class ViewHolder extends BaseRecyclerViewHolder implements com.obribex.adapter.click.OnItemClickListener {


        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_watch)
        TextView mTvWatch;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        public ViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_watch_hot_item);
            // itemView is handed to ButterKnife here, so the three @BindView fields stay null
            // until this line has run.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Opens the post detail screen for the id of a_4 cast to PostBean.
         */
        @Override
        public void a(View view, int position) {
            view.getContext().startActivity(PostDetailActivity.newIntent(((PostBean) a_4).getId()));
        }

        @Override
        public void b(Object data) {
            bind((PostBean) data);
        }

        /**
         * Runs each time the holder is reused, so every view, including the watch button state, is
         * set from bean and nothing from an earlier post is left.
         */
        public void bind(PostBean bean) {
            this.mTvTitle.setText(bean.getTitle());
            this.mTvCount.setText(FormatUtils.format("", PostTextFormatter.formatCount(bean), PostTextFormatter.formatTime(bean), bean.getUserNickname()));
            updateWatchState(bean);
        }

        /**
         * The isOnlookers flag picks the request: false sends AddWatchRequest, true sends
         * CancelWatchRequest, both with the post id. The flag changes only when the reply reports
         * success, so a failed or null reply leaves the button as it was.
         */
        @OnClick(R.id.tv_watch)
        public void onViewClicked() {
            if (!((PostBean) a_4).isOnlookers()) {
                new AddWatchRequest(new BaseApiCallback<BaseInnerData>() {
                    @Override
                    public void onSuccess(BaseInnerData result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                ((PostBean) a_4).setIsOnlookers(1);
                                // Setting the flag to 1 makes isOnlookers true, so the redrawn
                                // button is selected and the next tap cancels.
                                updateWatchState((PostBean) a_4);
                            } else {
                                // A reply that arrives but reports failure goes to the same toast
                                // as a transport error, using its result message.
                                onError(result.getResultMsg(), result.getResultCode());
                            }
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        ToastUtils.showShortToast(itemView.getContext(), msg);
                    }
                })
                        .setTag(itemView)
                        .execute(((PostBean) a_4).getId());
            } else {
                new CancelWatchRequest(new BaseApiCallback<BaseInnerData>() {
                    @Override
                    public void onSuccess(BaseInnerData result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                ((PostBean) a_4).setIsOnlookers(0);
                                // Flag 0 makes isOnlookers false again, so the next tap sends an
                                // add request.
                                updateWatchState((PostBean) a_4);
                            } else {
                                onError(result.getResultMsg(), result.getResultCode());
                            }
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        ToastUtils.showShortToast(itemView.getContext(), msg);
                    }
                })
                        .setTag(itemView)
                        .execute(((PostBean) a_4).getId());
            }

            // 请求是异步的，此处状态仍为点击前的状态：仅在围观时上报
            if (!((PostBean) a_4).isOnlookers()) {
                ScStatistics.track(ScEventBuilder.create("SubPost")
                        .pageType(PostConstants.MATRIX)
                        .objectId(((PostBean) a_4).getId())
                        .objectTitle(((PostBean) a_4).getTitle())
                        .authorId(((PostBean) a_4).getCreateBy())
                        .authorName(((PostBean) a_4).getUserNickname())
                        .pageElement(""));
                // The same add action is also sent to WmStatistics, tagged with the hot page type.
                WmStatistics.track(new WmEvent().eventCode("9007")
                        .eventName("")
                        .objectId(((PostBean) a_4).getId())
                        .objectTitle(((PostBean) a_4).getTitle())
                        .authorId(((PostBean) a_4).getCreateBy())
                        .authorName(((PostBean) a_4).getUserNickname())
                        .pageType(StatisticsConstants.Page.HOT));
            }
        }

        /**
         * The selected state mirrors isOnlookers, so the layout can style watched and unwatched
         * posts differently.
         */
        private void updateWatchState(PostBean bean) {
            mTvWatch.setText(bean.isOnlookers() ? "" : "");
            mTvWatch.setSelected(bean.isOnlookers());
        }
    }

}
