/*
 * Shows the daily card for a date string given through newInstance, loads it with
 * DailyCardDetailRequest under a LoadLayout, and offers share, red-heart praise, past-cards and
 * back buttons. Each successful bind passes the card's recommend image to the DayLabelCallback,
 * and once Glide delivers the card image it is sized to fit the content area. CityCalendarFragment
 * sets the callback and calls refresh to switch to today's card. isPast hides the past and back
 * buttons.
 */
package com.h24.city_calendar.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentDayLabelBinding;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.city_calendar.activity.PastLabelActivity;
import com.h24.city_calendar.bean.DayLabelBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.BaseInnerData;

import app.calendar.api.DailyCardDetailRequest;
import app.calendar.api.RedHeartRequest;
import community.ui.PostTextFormatter;
import app.network.request.BaseRequest;

import java.util.Date;

public class DayLabelFragment extends BaseFragment implements View.OnClickListener {

    public static final String             DATE_KEY    = "selected_date_time";
    public static final String             IS_PAST_KEY = "is_past";
    /**
     * A yyyyMMdd string sent with both the detail and the red heart requests; refresh replaces it
     * with today's date.
     */
    private             String             selectedDate;
    /**
     * Null until a load succeeds, and set back to null if a load returns null, so share and praise
     * do nothing without data.
     */
    private             DayLabelBean       dayLabel;
    private ViewGroup container;

    private FragmentDayLabelBinding binding;

    private LoadLayout      loadingView;
    private boolean         isPast;
    /**
     * May be null; it is checked before each use.
     */
    private DayLabelCallback callback;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDayLabelBinding.inflate(inflater, container, false);
        this.container = container;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are bound first, and arguments are restored before loading because
        // loadDayLabel reads both selectedDate and isPast.
        bindClickListeners();
        restoreArguments(savedInstanceState);
        loadDayLabel();
    }

    /**
     * 恢复创建这个页面时，传递的参数
     */
    private void restoreArguments(@Nullable Bundle savedInstanceState) {
        Bundle arguments = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (arguments != null) {
            selectedDate = getArguments().getString(DATE_KEY);
            // isPast defaults to false when the key is missing.
            isPast = getArguments().getBoolean(IS_PAST_KEY, false);
        }
    }

    private void bindClickListeners() {

        binding.btnShare.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.btnPast.setOnClickListener(this);
        binding.llBack.setOnClickListener(this);
        binding.errorView.flReload.setOnClickListener(this);
    }

    /**
     * 点赞
     */
    private void praise() {
        // No data means nothing happens. A card already praised (flag 1) shows a toast and sends
        // no request.
        if (dayLabel == null) return;

        if (dayLabel.getIsPraiseRedHeart() == 1) {
            ToastUtils.showShortToast(getContext(), AppUtils.getString(R.string.tip_love_repeat));
            return;
        }

        RedHeartRequest praiseRequest = new RedHeartRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData bean) {
                // On success the local bean is updated rather than reloaded: the flag becomes 1
                // and the count goes up by one, so a count of 4 becomes 5 and is formatted with
                // PostTextFormatter.
                dayLabel.setIsPraiseRedHeart(1);
                dayLabel.setRedHeartNum(dayLabel.getRedHeartNum() + 1);
                binding.tvHeartCount.setVisibility(dayLabel.getRedHeartNum() == 0 ? View.GONE : View.VISIBLE);
                binding.tvHeartCount.setText(PostTextFormatter.formatCount(dayLabel.getRedHeartNum()));
                binding.btnHeart.setSelected(true);
                Analytics.create(getContext(), "A0021", "日签", false).setEventName("点击红心").build().send();
            }
        });
        praiseRequest.execute(selectedDate);
    }

    /**
     * 加载数据
     */
    private void loadDayLabel() {
        // INVISIBLE rather than GONE keeps the layout space of these two buttons.
        binding.btnPast.setVisibility(isPast ? View.INVISIBLE : View.VISIBLE);
        binding.llBack.setVisibility(isPast ? View.INVISIBLE : View.VISIBLE);
        BaseRequest request = new DailyCardDetailRequest(new BaseApiCallback<DayLabelBean>() {
            @Override
            public void onError(String message, int status) {
                // On error only a toast is shown; the card already shown stays in place.
                ToastUtils.showShortToast(getContext(), message);
            }

            @Override
            public void onSuccess(DayLabelBean bean) {
                dayLabel = bean;
                if (bean != null) {
                    bindDayLabel(bean);
                }
            }
        });
        // A new LoadLayout is attached to the root on every load, including reloads and refresh.
        loadingView = new LoadLayout(binding.getRoot(), null);
        request.setListener(loadingView);
        request.execute(selectedDate);
    }

    public static DayLabelFragment newInstance(String selectedDate, boolean isPast) {
        Bundle arguments = new Bundle();
        DayLabelFragment fragment = new DayLabelFragment();
        arguments.putString(DATE_KEY, selectedDate);
        arguments.putBoolean(IS_PAST_KEY, isPast);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void notifyBack() {
        if (callback != null) {
            callback.onBack();
        }
    }

    /**
     * Shares the card's share image as a fullscreen card share; nothing happens before data has
     * loaded.
     */
    private void share() {
        if (dayLabel == null) return;
        ShareDialogFragment.showShare(UmengShareBean.get()
                .setShareType(ShareType.FULLSCREEN)
                .setPageType("日签")
                .setCardShare(true)
                .setImgUri(dayLabel.getShareCardUrl()));
        Analytics.create(getContext(), "3079", "日签", false).setEventName("点击分享标识").build().send();
    }

    private void bindDayLabel(final DayLabelBean bean) {
        // The first state comes from the server string getRedHeartNumStr, while praise later
        // formats the count locally.
        binding.btnHeart.setSelected(bean.getIsPraiseRedHeart() == 1);
        binding.tvHeartCount.setVisibility(bean.getRedHeartNum() == 0 ? View.GONE : View.VISIBLE);
        binding.tvHeartCount.setText(bean.getRedHeartNumStr());

        // The host receives the background image before the card image has loaded.
        if (callback != null) {
            callback.onRecommendImage(bean.getRecommendImage());
        }

        Glide.with(getActivity())
                .load(bean.getDailyCardUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load shows the error view, whose reload button calls
                        // loadDayLabel again.
                        binding.errorView.rootLayout.setVisibility(View.VISIBLE);
                        // Returning false lets Glide still set the error or resource on the target
                        // itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.errorView.rootLayout.setVisibility(View.GONE);
                        // Height to width ratio of the image; a 1000 by 1500 image gives 1.5.
                        float drawablePercent = resource.getIntrinsicHeight() / (float) resource.getIntrinsicWidth();

                        AppUtils.dpToPx(315f);

                        // 按内容区可用高度和图片比例计算卡片宽高，宽度超出屏幕时以宽度为准
                        int contentLayoutAvailHeight = binding.contentLayout.getMeasuredHeight() - AppUtils.getStatusBarHeight() - AppUtils.dpToPx(15f) - binding.llBack.getMeasuredHeight() - AppUtils.dpToPx(15f);
                        int ivWidth                  = (int) (contentLayoutAvailHeight / drawablePercent);
                        // Example: an available height of 900 and a ratio of 1.5 give a width of
                        // 600. If the screen's short side minus 58dp is 500, the width is clamped
                        // to 500 and the height becomes 750, which keeps the ratio.
                        if (ivWidth > AppUtils.getScreenShortSide() - AppUtils.dpToPx(58f)) {
                            ivWidth = AppUtils.getScreenShortSide() - AppUtils.dpToPx(58f);
                            contentLayoutAvailHeight = (int) (ivWidth * drawablePercent);
                        }
                        // Centers the card horizontally in cl_parent, below the status bar and
                        // above ll_back.
                        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ivWidth, contentLayoutAvailHeight);
                        params.leftToLeft = R.id.cl_parent;
                        params.rightToRight = R.id.cl_parent;
                        params.topToTop = R.id.cl_parent;
                        params.topMargin = AppUtils.getStatusBarHeight();
                        params.bottomToTop = R.id.ll_back;
                        binding.ivCard.setLayoutParams(params);
                        return false;
                    }
                })
                .into(binding.ivCard);

        binding.ivCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RateLimiter drops rapid repeated taps before routing to the day label.
                if (RateLimiter.isRapidClick()) return;
                ContentRouter.openDayLabel(getActivity(), bean);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The same rapid-click guard applies to every button handled here.
        if (RateLimiter.isRapidClick()) return;
        switch (v.getId()) {

            // Opens the past cards list and sends the click event.
            case R.id.btn_past:// 点击往期
                startActivity(PastLabelActivity.Companion.createIntent());
                Analytics.create(getContext(), "5026", "日签", false).setEventName("点击往期").build().send();
                break;
            case R.id.btn_share:// 点击分享
                share();
                break;
            case R.id.fl_reload:// 点击刷新
                // Reload loads the card for the date this page currently shows.
                binding.errorView.rootLayout.setVisibility(View.GONE);
                loadDayLabel();
                break;
            case R.id.ll_like: // 点击红心
                praise();
                break;
            case R.id.ll_back://返回首页
                notifyBack();
                break;
        }
    }

    /**
     * Called by the host's finishLoadMore: it resets the date to today as yyyyMMdd and reloads,
     * with the loading view shown again.
     */
    public void refresh() {
        selectedDate = TimeFormatUtils.formatWithPattern(new Date().getTime(), "yyyyMMdd");
        loadDayLabel();
    }

    public void setCallback(DayLabelCallback callback) {
        this.callback = callback;
    }

    /**
     * onRecommendImage is called after each successful bind, and onBack when the back button is
     * tapped.
     */
    public interface DayLabelCallback {
        void onRecommendImage(String recommendImage);

        void onBack();
    }
}
