/*
 * Binds one calendar article into a recycler row and lets the user collect or uncollect it.
 * bindView fills in the title, second category, status label, collect state and count, thumbnail,
 * date range and address. A tap on the row opens the article, and a tap on the collect control
 * sends a keep or cancel-keep request depending on the current state. On success the callback
 * updates the captured item's keep flag and count, redraws only if the holder still shows that
 * item, logs analytics with the position and source given at construction, and posts a
 * DraftCollectionEvent. Rapid repeated taps are dropped for both targets.
 */
package app.calendar.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CityCalendarItemLayoutBinding;
import com.drabetro.qjwb.domain.eventbus.DraftCollectionEvent;
import com.drabetro.qjwb.net.request.ArticleCancelKeepRequest;
import com.drabetro.qjwb.net.request.ArticleKeepRequest;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import community.ui.PostTextFormatter;

import org.greenrobot.eventbus.EventBus;

/**
 * -------------------------------------------------
 * 城市日历文章条目
 * -------------------------------------------------
 */
public class CalendarArticleHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener, View.OnClickListener {
    private CityCalendarItemLayoutBinding binding = CityCalendarItemLayoutBinding.bind(itemView);
    /**
     * Given at construction and sent only as the analytics position for collect and uncollect
     * events; it is not updated on rebind.
     */
    private int position;
    /**
     * Sent as the analytics source on collect and uncollect events.
     */
    private String source;

    public CalendarArticleHolder(@NonNull ViewGroup parent, int position, String source) {
        super(parent, R.layout.city_calendar_item_layout);
        this.position = position;
        this.source = source;
    }

    @Override
    public void onItemClick(View view, int i) {
        // Repeat taps inside RateLimiter's window are ignored, so the article opens only once.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        ContentRouter.openArticleItem(view.getContext(), mData);
        Analytics.create(view.getContext(), "5011", "城市日历", false)
                .setEventName("点击福利活动文章")
                .setObjectId(mData.getMetaDataId())
                .setArticleId(mData.getId())
                .setObjectName(mData.getListTitle())
                .setColumnId(mData.getColumnId())
                .setColumnName(mData.getColumnName())
                .setUrl(mData.getLinkUrl())
                .setObjectType("C01")
                .build()
                .send();
    }

    @Override
    public void onClick(View view) {
        // Rapid clicks are dropped before the id check, so a double tap cannot send keep and
        // cancel-keep back to back.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        // Only a view with id cl_keep toggles the collect state; clicks from any other view do
        // nothing.
        if (view.getId() == R.id.cl_keep) {
            toggleKeep();
        }
    }

    @Override
    public void bindView(ArticleItemBean itemBean) {
        binding.titleText.setText(itemBean.getListTitle());
        //二级分类
        binding.secondCategoryText.setVisibility(TextUtils.isEmpty(itemBean.getSecondCategroyName()) ? View.GONE : View.VISIBLE);
        binding.secondCategoryText.setText(itemBean.getSecondCategroyName());
        //状态标签
        bindStatusIcon(itemBean);
        //评论数
        binding.commentLayout.setVisibility(View.GONE);

        //阅读数
        binding.readLayout.setVisibility(View.GONE);
        // The count shows only above ten, so 10 collects hides it and 11 shows it;
        // refreshKeepState sets its text below.
        binding.keepCountText.setVisibility(itemBean.getKeepNum() > 10 ? View.VISIBLE : View.GONE);
        binding.commentCountText.setText(itemBean.getCommentNumStr());
        binding.readCountText.setText(itemBean.getReadTotalNumStr());
        //收藏
        refreshKeepState();
        //收藏点击
        binding.keepLayout.setOnClickListener(this);
        //缩略图
        com.bumptech.glide.Glide.with(itemView.getContext()).load(itemBean.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.picIcon);
        //日期
        if (itemBean.getStartTime() != 0 && itemBean.getEndTime() != 0) {
            binding.dateText.setText(String.format("%s-%s", TimeFormatUtils.formatWithPattern(itemBean.getStartTime(), "M月d日"), TimeFormatUtils.formatWithPattern(itemBean.getEndTime(), "M月d日")));
        } else {
            binding.dateText.setText(AppUtils.getString(R.string.calendar_all_time));
        }

        //地址
        if (TextUtils.isEmpty(itemBean.getActivityAddr())) {
            binding.locationIcon.setVisibility(View.GONE);
            binding.locationText.setVisibility(View.GONE);

        } else {
            binding.locationIcon.setVisibility(View.VISIBLE);
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationText.setText(itemBean.getActivityAddr());

        }

    }

    private void refreshKeepState() {
        // The icon and count are selected only when getIsKeeped() is exactly 1; any other value
        // draws the uncollected state.
        binding.keepIcon.setSelected(mData.getIsKeeped() == 1);
        binding.keepCountText.setSelected(mData.getIsKeeped() == 1);
        // PostTextFormatter.formatCount turns the raw keep number into its display text.
        binding.keepCountText.setText(PostTextFormatter.formatCount(mData.getKeepNum()));
    }

    public void toggleKeep() {
        // The guard covers a click that arrives before any item is bound.
        if (mData == null) {
            return;
        }
        // The current state picks the request, so each tap flips it: collected sends cancel-keep,
        // uncollected sends keep.
        if (mData.isKeeped()) {
            requestUnkeep();
        } else {
            requestKeep();
        }
    }

    private void requestKeep() {
        // The item is captured now because the holder may be rebound to another item before the
        // response arrives; the callback then updates the tapped item, not the new one.
        final ArticleItemBean item = mData;
        ArticleKeepRequest request = new ArticleKeepRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                //10024 也按收藏成功处理
                if (data.isSucceed() || data.getResultCode() == 10024) {
                    // The flag and count change only after the server answers, so a failed request
                    // leaves the row as it was.
                    item.setIsKeeped(1);
                    item.setKeepNum(item.getKeepNum() + 1);
                    // Redraws only if the holder still shows the same item; if it was recycled,
                    // the new item's views stay untouched.
                    if (mData == item) {
                        refreshKeepState();
                    }
                    showToast(AppUtils.getString(R.string.common_collect_success));
                    Analytics.create(itemView.getContext(), "A0024", "城市日历", false)
                            .setEventName("点击收藏")
                            .setObjectId(item.getMetaDataId())
                            .setArticleId(item.getId())
                            .setObjectName(item.getTitle())
                            .setUrl(item.getLinkUrl())
                            .setObjectType("C01")
                            .setColumnId(item.getColumnId())
                            .setColumnName(item.getColumnName())
                            .setPosition(position)
                            .setSource(source)
                            .build()
                            .send();
                    // Other EventBus subscribers learn of the change through the article id with
                    // state 1 for collected.
                    EventBus.getDefault().post(new DraftCollectionEvent(item.getId(), 1));
                } else {
                    showToast(AppUtils.getString(R.string.common_collect_failed));
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                showToast(AppUtils.getString(R.string.common_collect_failed));
            }
        });
        // The request is tagged with this holder and sent with the article id of the item bound at
        // the time of the tap.
        request.setTag(this)
                .execute(mData.getId());
    }

    private void requestUnkeep() {
        // The captured item plays the same role as in requestKeep, keeping the update on the item
        // that was tapped.
        final ArticleItemBean item = mData;
        ArticleCancelKeepRequest request = new ArticleCancelKeepRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                //10025 也按取消收藏成功处理
                if (data.isSucceed() || data.getResultCode() == 10025) {
                    item.setIsKeeped(0);
                    // The count drops by one on success, mirroring the +1 in requestKeep; a keep
                    // followed by an unkeep returns it to its start value.
                    item.setKeepNum(item.getKeepNum() - 1);
                    if (mData == item) {
                        refreshKeepState();
                    }
                    Analytics.create(itemView.getContext(), "A0124", "城市日历", false)
                            .setEventName("取消收藏")
                            .setObjectId(item.getMetaDataId())
                            .setArticleId(item.getId())
                            .setObjectName(item.getTitle())
                            .setUrl(item.getLinkUrl())
                            .setObjectType("C01")
                            .setColumnId(item.getColumnId())
                            .setColumnName(item.getColumnName())
                            .setPosition(position)
                            .setSource(source)
                            .build()
                            .send();
                    showToast(AppUtils.getString(R.string.common_collect_cancel_success));
                    // State 0 tells EventBus subscribers the article is no longer collected.
                    EventBus.getDefault().post(new DraftCollectionEvent(item.getId(), 0));

                } else {
                    showToast(AppUtils.getString(R.string.common_collect_cancel_failed));
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                showToast(AppUtils.getString(R.string.common_collect_cancel_failed));
            }
        });
        request.setTag(this)
                .execute(mData.getId());
    }

    private void bindStatusIcon(ArticleItemBean itemBean) {
        // Only statuses 1 and 2 show a label: 1 uses ic_calendar_careful_choose, 2 uses
        // ic_calendar_new, and any other value hides the icon.
        boolean show = itemBean.getStatus() == 1 || itemBean.getStatus() == 2;
        binding.rightLabelIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        if (itemBean.getStatus() == 1) {
            binding.rightLabelIcon.setImageResource(R.mipmap.ic_calendar_careful_choose);
        } else if (itemBean.getStatus() == 2) {
            binding.rightLabelIcon.setImageResource(R.mipmap.ic_calendar_new);

        }
    }

    public void showToast(CharSequence text) {
        // Shown as a short toast in the row's context; collect and uncollect outcomes, both
        // success and failure, all go through here.
        ToastUtils.showShortToast(itemView.getContext(), text);
    }
}
