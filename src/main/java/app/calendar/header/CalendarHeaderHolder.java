/*
 * Builds and fills the city-calendar header: a focus-image banner, a daily card with date, traffic
 * and weather, a group-post card stack, one ad, a topic strip, paged public services, and a week
 * row tied to a pager of day fragments. The owner constructs it with a FragmentManager and then
 * calls the bind methods with page data. setupCalendar must run after the view exists, because it
 * reads binding and fills calendarDays, which createDateFragments and selectDate index into. A
 * date changes either by a week-row tap or by a pager swipe. Both paths go through selectDate,
 * which moves the shared CalendarDay selection and records selectedTime for the calendar-picker
 * button.
 */
package app.calendar.header;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CityCalendarHeaderBinding;
import com.drabetro.qjwb.ui.widget.recycler.PullLeftLoadMoreHolder;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.activity.GroupMainPageActivity;
import com.h24.melrotix.bean.PostBean;
import com.h24.city_calendar.activity.CalendarSelectActivity;
import com.h24.city_calendar.bean.CalendarDay;
import com.h24.city_calendar.bean.CityCalendarHomePageBean;
import com.h24.city_calendar.fragment.DayActivityFragment;
import com.h24.city_calendar.fragment.PagerFragmentAdapter;
import com.h24.city_calendar.fragment.PostCardFragment;
import com.h24.city_calendar.widget.LoopPagerAdapter;
import com.h24.city_calendar.widget.StackCardPageTransformer;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.detail.activity.DetailTopicActivity;
import com.h24.me.widget.IndicatorDotAdapter;
import com.miravik.zj24h.domain.ADBean;
import com.h24.widget.guideview.GuideView;

import app.calendar.adapter.CalendarDayAdapter;
import app.calendar.adapter.CalendarPostPagerAdapter;
import app.calendar.adapter.ServicePagerAdapter;
import app.calendar.adapter.TopicAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarHeaderHolder extends PageItem implements com.obribex.view.banner.OnBannerClickListener {
    private CityCalendarHeaderBinding binding;
    private List<FocusImageBean> focusImages;
    private List<CalendarDay> calendarDays;
    /**
     * Millisecond time of the chosen day. It starts at construction time and is what the
     * calendar-picker button passes on.
     */
    private long selectedTime;
    private CreateListener createListener;
    private DateClickListener dateClickListener;
    /**
     * May be null; bindGroups then skips removing old post cards.
     */
    private FragmentManager fragmentManager;
    /**
     * Banner height taken from the layout when the view is created, so bindBanner can restore it
     * after an empty bind shrinks the banner to 1 pixel.
     */
    private int bannerHeight;
    GuideView guidePopup;

    public CalendarHeaderHolder(@NonNull ViewGroup parent, FragmentManager manager) {
        super(parent, R.layout.city_calendar_header_layout);
        this.selectedTime = Calendar.getInstance().getTimeInMillis();
        this.fragmentManager = manager;
    }

    /**
     * Chunks services in order into pages of at most four. For example, 10 services give
     * ceil(10/4)=3 pages holding 4, 4 and 2. An empty list yields no pages.
     */
    private List<List<CityCalendarHomePageBean.PublicServicesListBean>> splitIntoPages(List<CityCalendarHomePageBean.PublicServicesListBean> services) {
        List<List<CityCalendarHomePageBean.PublicServicesListBean>> pages = new ArrayList<>();
        int size = services.size();
        int itemsPerPage = 4;
        int totalPages = (int) Math.ceil(size / (float) itemsPerPage);

        for (int i = 0; i < totalPages; i++) {
            List<CityCalendarHomePageBean.PublicServicesListBean> page = new ArrayList<>();
            for (int j = i * itemsPerPage; j < ((i + 1) * itemsPerPage) &&  j < size; j++) {
                page.add(services.get(j));
            }
            pages.add(page);
        }
        return pages;
    }

    /**
     * Makes one DayActivityFragment for each index 0 to 6, keyed by that day's time, so
     * calendarDays must hold at least seven entries. setupCalendar assigns it before it calls
     * bindDatePager.
     */
    private List<Fragment> createDateFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            fragments.add(DayActivityFragment.newInstance(calendarDays.get(i).date.getTime()));
        }
        return fragments;
    }

    /**
     * Shared by week-row taps and pager swipes. selectedTime is updated even when the day is
     * already selected. Otherwise the new day is marked and redrawn, then the old one is cleared
     * and redrawn before the static selection is replaced, because indexOf must still find the old
     * day. Example: tapping position 3 then calling setCurrentItem(3) fires onPageSelected(3);
     * that second call finds day 3 already selected and only refreshes selectedTime.
     */
    private void selectDate(CalendarDayAdapter adapter, int position) {
        if (adapter == null) {
            return;
        }
        CalendarDay calendarDay = calendarDays.get(position);
        selectedTime = calendarDay.date.getTime();
        if (calendarDay != CalendarDay.getSelectedDay()) {
            calendarDay.selected = true;
            //如果点击的不是当前选中的item，更新选中的状态
            adapter.notifyItemChanged(position);
            //原先选中的更新为未选中
            CalendarDay.getSelectedDay().selected = false;
            adapter.notifyItemChanged(calendarDays.indexOf(CalendarDay.getSelectedDay()));
            //选中点击的项
            CalendarDay.setSelectedDay(calendarDay);

        }
    }

    /**
     * The date block and the info block both forward to the same listener; other ids do nothing.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_date || id == R.id.ll_info) {
            // 点击布局内的日历或者对应详情都会触发
            if(dateClickListener != null){
                dateClickListener.onDateClick();
            }
        }
    }

    /**
     * Old views are removed first so repeated binds don't pile up. Equal temperatures show one
     * still view. Different ones add the min view and then the max view, and the flipper
     * alternates between them.
     */
    private void showWeather(String minTemp, String maxTemp) {
        binding.vfWeather.removeAllViews();
        if (TextUtils.equals(minTemp, maxTemp)) {
            View view = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.city_calendar_item_flipper_weather, null);
            ((TextView)view.findViewById(R.id.tv_weather)).setText(minTemp);
            binding.vfWeather.addView(view);
            binding.vfWeather.stopFlipping();
        } else {
            for (int i = 0; i < 2; i++) {
                View view = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.city_calendar_item_flipper_weather, null);
                if (i == 0) {
                    ((TextView)view.findViewById(R.id.tv_weather)).setText(minTemp);
                } else {
                    ((TextView)view.findViewById(R.id.tv_weather)).setText(maxTemp);
                }
                binding.vfWeather.addView(view);
            }
            binding.vfWeather.startFlipping();
        }

    }

    public boolean isGuideShowing() {
        return guidePopup != null && guidePopup.isShowing();
    }

    public void setDateClickListener(DateClickListener listener) {
        this.dateClickListener = listener;
    }

    public void setCreateListener(CreateListener createListener) {
        this.createListener = createListener;
    }

    /**
     * Does nothing while a guide is already up. Otherwise it anchors a new popup on the day pager
     * with offsets of 24 and 76 dp.
     */
    public void showGuide() {
        if (isGuideShowing()) {
            return;
        }
        guidePopup = new GuideView(AppUtils.getTopActivity());
        guidePopup.setText("点击进入活动详情，浏览活动领红包");
        guidePopup.show(binding.vpDayList, AppUtils.dpToPx(24), AppUtils.dpToPx(76));
    }

    /**
     * Opens the focus image at position and logs it. Rapid repeat clicks and positions outside
     * focusImages are ignored. If both the doc-type and relevance conditions hold, setUrl receives the
     * relevance value last.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (RateLimiter.isRapidClick()) {
            return;
        }

        if (position >= 0 && position < focusImages.size()) {
            FocusImageBean focusImage = focusImages.get(position);
            ContentRouter.openFocusImage(view.getContext(), focusImage);

            // Logs the focus-image click as event 5001 with the image's id and title.
            Analytics.AnalyticsBuilder builder = Analytics.create(itemView.getContext(), "5001", "城市日历", false)
                    .setEventName("服务焦点图")
                    .setArticleId(focusImage.getId())
                    .setObjectName(focusImage.getTitle())
                    .setObjectType("C41");

            if (4 == focusImage.getDocType() || 8 == focusImage.getDocType()) {
                builder.setUrl(focusImage.getLinkUrl());
            }

            if (1 == focusImage.getRelevanceType()) {
                builder.setUrl(focusImage.getRelevanceValue());
            }
            builder.build().send();
        }
    }

    @Override
    public void onViewCreated(View view) {
        binding = CityCalendarHeaderBinding.bind(view);
        // Read here, before any bind changes it, so bindBanner can put the layout height back
        // later.
        bannerHeight = binding.bannerView.getLayoutParams().height;
        // Posting defers onCreate to a later main-thread turn, after binding is assigned and this
        // method has returned.
        AppUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (createListener != null) {
                    createListener.onCreate();
                }
            }
        });
    }

    /**
     * The width and the layout's original height are set here, so a banner collapsed to 1 pixel
     * by an empty bind is restored.
     */
    public void bindBanner(List<FocusImageBean> focusImages) {
        if (!ListUtils.isEmpty(focusImages)) {
            ViewGroup.LayoutParams lp = binding.bannerView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = bannerHeight;
            binding.bannerView.requestLayout();
            // focusImages is replaced only for a non-empty list; onItemClick reads it by position.
            this.focusImages = focusImages;
            CalendarBannerAdapter adapter = new CalendarBannerAdapter(focusImages);
            adapter.setOnBannerClickListener(this);
            binding.bannerView.setAdapter(adapter);
            // The dot indicator is wired to the banner, so it follows the current page.
            binding.bannerIndicator.setAdapter(new IndicatorDotAdapter(binding.bannerIndicator));
            binding.bannerIndicator.setupWithBanner(binding.bannerView);
        } else {
            ViewGroup.LayoutParams lp = binding.bannerView.getLayoutParams();
            // Collapses the banner to 1 pixel. The old adapter and focusImages stay as they were.
            lp.height = 1;
            binding.bannerView.requestLayout();
        }

    }

    public void bindDailyCard(CityCalendarHomePageBean.DailyCardBean data) {
        // A null card leaves whatever was shown before.
        if (data != null) {
            binding.tvMonth.setText(data.getMonthStr());
            String date = data.getDate();
            // Only the last two characters of the date string are shown as the day, so the string
            // must be at least two characters long.
            binding.tvDay.setText(date.substring(date.length() - 2));
            // The traffic-limit block is hidden only when the flag equals 1.
            binding.clLocation.setVisibility(data.getTrafficLimitHidden() == 1 ? View.GONE : View.VISIBLE);
            binding.tvLocation.setText(data.getTrafficLimit());
            // Local icons replace the traffic and weather images when loading fails.
            com.bumptech.glide.Glide.with(AppUtils.getContext()).load(data.getTrafficImage()).error(R.mipmap.ic_limit).into(binding.ivLocation);
            com.bumptech.glide.Glide.with(AppUtils.getContext()).load(data.getWeatherImage()).error(R.mipmap.ic_sunny).into(binding.ivWeather);
            showWeather(data.getMinTemp(), data.getMaxTemp());
            binding.llDate.setOnClickListener(v -> onClick(v));
            binding.llInfo.setOnClickListener(v -> onClick(v));
        }
    }

    /**
     * groupId is captured by the "more" click to open that group's page.
     */
    public void bindGroups(List<PostBean> posts, final int groupId) {
        if (ListUtils.isEmpty(posts)) {
            binding.clHelpLayout.setVisibility(View.GONE);
        } else {
            binding.clHelpLayout.setVisibility(View.VISIBLE);
            binding.tvHelpMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.getTopActivity().startActivity(GroupMainPageActivity.newIntent(String.valueOf(groupId)));
                    Analytics
                            .create(AppUtils.getContext(), "5025", "城市日历",false)
                            .setEventName("点击打开群组详情页")
                            .build()
                            .send();
                }
            });
            // Earlier PostCardFragment instances are removed before a new adapter is built, so a
            // rebind does not leave old cards attached. commitAllowingStateLoss lets this run even
            // after the state has been saved.
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                //移除原有的PostCardFragment
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments.size() > 0) {
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof PostCardFragment) {
                            transaction.remove(fragments.get(i));
                        }
                    }
                }
                transaction.commitAllowingStateLoss();
            }
            // The old adapter is detached before the transformer changes and the new adapter is
            // attached.
            binding.vpHelpList.setAdapter(null);
            LoopPagerAdapter<PostBean> postAdapter =new CalendarPostPagerAdapter(fragmentManager, posts);
            // Passing true draws pages in reverse order, which the stacked-card transformer relies
            // on to keep the front card on top.
            binding.vpHelpList.setPageTransformer(
                    true,
                    StackCardPageTransformer.builder()
                            .setVerticalSpacing(AppUtils.dpToPx(9))
                            .setXSpacing(AppUtils.dpToPx(12))
                            .setYSpacing(AppUtils.dpToPx(12))
                            .setStackDepth(AppUtils.dpToPx(3))
                            .setAlphaDecay(0.8f)
                            .setMaxRotation(0)
                            .setOffscreenLimit(3).attachTo(binding.vpHelpList)
            );
            binding.vpHelpList.setAdapter(postAdapter);
            // Starts at the position the looping adapter reports as its start, not at 0.
            binding.vpHelpList.setCurrentItem(postAdapter.getStartPosition());
        }
    }

    /**
     * Only the first ad is shown. Its tag label is hidden when the tag is empty.
     */
    public void bindAd(List<ADBean.AdvertisementsBean> ads) {
        if (ListUtils.isEmpty(ads)) {
            binding.clBan.setVisibility(View.GONE);
        } else {
            binding.clBan.setVisibility(View.VISIBLE);
            ADBean.AdvertisementsBean ad = ads.get(0);
            if (TextUtils.isEmpty(ad.getTag())) {
                binding.tvBan.setVisibility(View.GONE);
            } else {
                binding.tvBan.setText(ad.getTag());
                binding.tvBan.setVisibility(View.VISIBLE);
            }
            com.bumptech.glide.Glide.with(AppUtils.getContext()).load(ad.getImageUrl())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .circleCrop()
                    .into(binding.ivBan);
            // The click is handed to ContentRouter together with that first ad.
            binding.clBan.setOnClickListener(v -> ContentRouter.reportCalendarAdClick(AppUtils.getTopActivity(), ad));
        }
    }

    public void bindSubject(CityCalendarHomePageBean.SubjectBean subject) {
        // The topic section shows only when the subject has at least one article.
        if (subject != null && !ListUtils.isEmpty(subject.articleList)) {
            binding.clTopic.setVisibility(View.VISIBLE);
            binding.tvTopicTitle.setText(subject.getTitle());
            binding.tvSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.getTopActivity().startActivity(DetailTopicActivity.buildIntent(subject.getId()));
                }
            });
            TopicAdapter adapter = new TopicAdapter(subject.articleList);
            //设置水平滚动的RecyclerView
            binding.rvTopic.setLayoutManager(new LinearLayoutManager(AppUtils.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.rvTopic.setAdapter(adapter);

            // Pulling left past the end of the strip opens the same topic page as the see-more
            // button.
            PullLeftLoadMoreHolder loadMoreHolder = new PullLeftLoadMoreHolder(binding.rvTopic, new PullLeftLoadMoreHolder.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    AppUtils.getTopActivity().startActivity(DetailTopicActivity.buildIntent(subject.getId()));
                }
            });
            loadMoreHolder.setDesc("左拉查看更多");
            adapter.addFooter(loadMoreHolder);
        } else {
            binding.clTopic.setVisibility(View.GONE);
        }
    }

    public void bindPublicServices(List<CityCalendarHomePageBean.PublicServicesListBean> publicServices) {
        if (ListUtils.isEmpty(publicServices)) {
            binding.vpContent.setVisibility(View.GONE);
            binding.diver.setVisibility(View.GONE);
            binding.indicator.setVisibility(View.GONE);
        } else {
            // Pages of four services feed the pager; see splitIntoPages for the page count.
            List<List<CityCalendarHomePageBean.PublicServicesListBean>> services = splitIntoPages(publicServices);
            ServicePagerAdapter adapter = new ServicePagerAdapter(fragmentManager, services);
            // Keeps every service page alive, so swiping back and forth does not recreate them.
            binding.vpContent.setOffscreenPageLimit(Integer.MAX_VALUE);
            binding.vpContent.setAdapter(adapter);
            binding.vpContent.setVisibility(View.VISIBLE);
            binding.diver.setVisibility(View.VISIBLE);
            binding.indicator.setViewPage(binding.vpContent);
        }
    }

    public void bindDatePager(CalendarDayAdapter adapter) {
        // Rebuilds the seven day fragments on every call.
        PagerFragmentAdapter fragmentAdapter = new PagerFragmentAdapter(fragmentManager, createDateFragments(), null);
        binding.vpDayList.setAdapter(fragmentAdapter);
        // Clearing earlier listeners keeps repeated calls from stacking callbacks, so each swipe
        // runs selectDate once.
        binding.vpDayList.clearOnPageChangeListeners();
        binding.vpDayList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectDate(adapter, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setupCalendar() {
        // The week is computed from the current time, and calendarDays must be assigned before the
        // adapters and bindDatePager read it.
        calendarDays = CalendarDay.getWeekDays(Calendar.getInstance().getTimeInMillis());
        binding.rvWeeks.setLayoutManager(new GridLayoutManager(AppUtils.getContext(), 7));
        CalendarDayAdapter adapter = new CalendarDayAdapter(calendarDays);
        adapter.setOnItemClickListener((v, position) -> {
            selectDate(adapter, position);
            Analytics
                    .create(AppUtils.getContext(), "5022", "城市日历",false)
                    .setEventName("点击切换日期")
                    .setEventDetail(TimeFormatUtils.formatWithPattern(calendarDays.get(position).date.getTime(),
                            "yyyy-MM-dd"))
                    .build()
                    .send();
            // Moving the pager fires onPageSelected, which calls selectDate again for the same
            // position.
            binding.vpDayList.setCurrentItem(position);
        });

        binding.ivCityCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedTime is read at click time, so the picker opens on the most recently
                // chosen day.
                AppUtils.getTopActivity().startActivity(CalendarSelectActivity.createIntent(false, selectedTime));
            }
        });

        binding.rvWeeks.setAdapter(adapter);
        bindDatePager(adapter);
    }

    /**
     * Run once on the main thread, through the post in onViewCreated.
     */
    public interface CreateListener{
        void onCreate();
    }

    public interface DateClickListener {
        void onDateClick();
    }

    /**
     * Banner adapter over the focus images. The base adapter gets true only when there are two or
     * more images.
     */
    static class CalendarBannerAdapter extends com.obribex.view.banner.BannerPagerAdapter {
        private List<FocusImageBean> images;

        CalendarBannerAdapter(List<FocusImageBean> images) {
            super(images != null && images.size() > 1);
            this.images = images;
        }

        @Override
        protected View createItemView(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.city_calendar_header_banner_item_layout, container, false);
            ImageView iv = view.findViewById(R.id.iv);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            FocusImageBean focusImageBean = images.get(position);
            tvTitle.setText(focusImageBean.getTitle());
            com.bumptech.glide.Glide.with(view.getContext())
                    .load(focusImageBean.getImageUrl())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .circleCrop()
                    .into(iv);
            return view;
        }

        @Override
        public int getRealCount() {
            // A null list counts as zero pages.
            return images == null ? 0 : images.size();
        }
    }
}
