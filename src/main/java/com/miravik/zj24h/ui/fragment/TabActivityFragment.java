/*
 * Shows the activity tab: a pull-to-refresh list of activity articles under a header. The header
 * holds a banner carousel with a title and indicator dots, and a paged grid of public services.
 * onActivityCreated inflates the header, installs it on the list adapter, hooks up refresh and
 * sends the first request with a loading view; later refreshes, by pull or through
 * scrollToTopAndRefresh, send the same request without that view. The response callback passes the
 * banner list and the service list to HeaderViewHolder and the articles to the adapter, and
 * onAfter turns the refresh spinner off. Clicks on articles and on banner images both pass through
 * ClickGuard before ArticleNavigator opens them.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.view.banner.BannerAdapter;
import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.OnBannerClickListener;
import com.obribex.view.banner.view.BannerViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.request.TabActivityRequest;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.common.listener.Refreshable;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.TabActivityBean;
import com.miravik.zj24h.ui.adapter.PublicServicesPagerAdapter;
import com.miravik.zj24h.ui.adapter.TabActivityAdapter;
import com.miravik.zj24h.ui.widget.ActivityIndicator;
import com.miravik.zj24h.ui.widget.load.NestedLoadViewHolder;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动tab
 *
 */
public class TabActivityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,Refreshable,OnItemClickListener<ArticleItemBean>{

	/**
	 * Package-visible so that the binder class can assign these two fields directly; they stay
	 * null until initContentView binds them.
	 */
	@BindView(R.id.rv_activity)
	RecyclerView rvActivity;
	@BindView(R.id.rl_refresh)
	SwipeRefreshLayout rlRefresh;

	/**
	 * Created in initRecyclerView; the load callback writes articles into it, so it must exist
	 * before any response arrives.
	 */
	private TabActivityAdapter adapter;

	private HeaderViewHolder headerViewHolder;

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		super.initContentView(savedInstanceState);
		setContentLayout(R.layout.fragment_tab_activity);
		// Binding has to follow setContentLayout, because the views are looked up inside
		// getContentView().
		ButterKnife.bind(this, getContentView());
	}

	/**
	 * 初始化下拉刷新
	 */
	private void initRefresh() {
		rlRefresh.setOnRefreshListener(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order matters: the header must exist before initRecyclerView adds headerView to the
		// adapter, and loadData runs last so that its callback finds both the adapter and the
		// header ready.
		initHeader();
		initRecyclerView();
		initRefresh();
		loadData(true);
	}

	/**
	 * 初始化header
	 */
	private void initHeader() {
		// The header is inflated once here and reused for the fragment's lifetime; each load
		// rebinds its contents instead of creating a new one.
		headerViewHolder = new HeaderViewHolder(R.layout.fragment_aitivity_head);
	}

	/**
	 * 初始化recyclerview
	 */
	private void initRecyclerView() {
		rvActivity.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter starts without data; articles arrive only through setData in the load
		// callback.
		adapter = new TabActivityAdapter(null);
		adapter.addHeaderView(headerViewHolder.headerView);
		rvActivity.setAdapter(adapter);

	}

	/**
	 * 滚动到顶部刷新
	 */
	@Override
	public void scrollToTopAndRefresh() {
		// rvActivity is null until the views are bound, so a call that comes earlier does nothing.
		if (rvActivity != null) {
			// Deep in the list, for example at item 40, the list first jumps to item 10, so the
			// smooth scroll to the top covers only 10 items rather than 40.
			if (((LinearLayoutManager) rvActivity.getLayoutManager())
					.findFirstVisibleItemPosition() > 10) {
				rvActivity.scrollToPosition(10);
			}
			rvActivity.smoothScrollToPosition(0);
			// onRefresh does not start the spinner itself, so it is switched on here; the
			// request's onAfter switches it off.
			ViewUtils.setRefreshing(rlRefresh, true);
			onRefresh();
		}
	}

	/**
	 * 加载数据
	 */
	private void loadData(boolean isLoading) {
		TabActivityRequest request = new TabActivityRequest(new ResponseCallback<TabActivityBean>() {

			@Override
			public void onSuccess(TabActivityBean response) {
				// A null or failed response changes nothing, so the header and list keep whatever
				// they showed before.
				if (response != null && response.isSucceed()) {
					// 轮播图
					if (response.getFocusImageList() != null) {
						// A null banner list leaves the banner untouched, while an empty one still
						// reaches bindBanner, which collapses the banner to height 0.
						headerViewHolder.bindBanner(response.getFocusImageList());
					}
					// 公共服务
					if (response.getPublicServicesList() != null) {
						headerViewHolder.bindPublicServices(response.getPublicServicesList());
					}
					// 活动列表文章
					List<ArticleItemBean> activityList = response.getActivityArticleList();
					if (activityList != null && activityList.size() > 0) {
						// Stores the sort number of the last article in this page; for example,
						// with three articles it reads the one at index 2.
						adapter.setLastSortNum(activityList.get(activityList.size() - 1).getSortNum());
						// Hands the adapter this fragment, which implements both
						// OnItemClickListener and Refreshable.
						adapter.loadData(TabActivityFragment.this);
						// When the article list is null or empty these steps are skipped, so the
						// adapter keeps its earlier items.
						adapter.setData(activityList, true);
					}
				}
			}

			@Override
			public void onError(String description, int errorCode) {
				super.onError(description, errorCode);
			}

			@Override
			public void onAfter() {
				// Turns off the spinner started by a pull or by scrollToTopAndRefresh.
				ViewUtils.setRefreshing(rlRefresh, false);
			}
		});
		if (isLoading) {
			// Only the first load puts a NestedLoadViewHolder over rlRefresh; refreshes rely on
			// the swipe spinner and keep the current content visible.
			request.bindLoadViewHolder(new NestedLoadViewHolder(rlRefresh, null));
		}
		request.setTag(this).execute();
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Passes false so that a refresh does not bring up the loading view over content that is
		// already shown.
		loadData(false);
	}

	@Override
	public void onItemClick(View v, int position, ArticleItemBean obj) {
		// A tap that ClickGuard flags as a fast repeat is ignored, so a double tap opens the
		// article only once.
		if (!ClickGuard.isFastDoubleClick()) {
			ArticleNavigator.navigate(getContext(),
					obj.getDocType(),
					obj.getId(), obj.getListTitle(), obj.getLinkUrl());
		}
	}

	/**
	 * 活动首页头部ViewHolder
	 *
	 */
	public class HeaderViewHolder implements OnBannerClickListener {

		@BindView(R.id.tv_banner_title)
		TextView tvBannerTitle;
		@BindView(R.id.banner_indicator)
		BannerIndicatorLayout bannerIndicator;
		@BindView(R.id.bv_banner)
		BannerView bvBanner;
		@BindView(R.id.vp_content)
		ViewPager vpContent;
		@BindView(R.id.indicator)
		ActivityIndicator indicator;
		@BindView(R.id.cloum_margin_bot)
		View cloumMarginBot;
		@BindView(R.id.diver)
		View diver;

		/**
		 * Holds the last non-empty list passed to bindBanner; the page listener, the banner
		 * adapter and onBannerClick all read this field, so a newer list replaces the one they
		 * use.
		 */
		private List<TabActivityBean.FocusImageListBean> focusImages;

		/**
		 * bindBanner runs on every successful load; without this flag each refresh would add one
		 * more page listener to bvBanner.
		 */
		private boolean pageListenerAdded;

		public View headerView;

		public HeaderViewHolder(@LayoutRes int res) {
			// The header is inflated against the content view for its layout parameters but is not
			// attached; the list adapter places it.
			headerView = ViewUtils.inflate(res, (ViewGroup) getContentView(), false);
			ButterKnife.bind(this, headerView);


		}

		/**
		 * 绑定轮播图数据
		 *
		 * @param focusImages
		 */
		public void bindBanner(final List<TabActivityBean.FocusImageListBean> focusImages) {
			boolean isGone = false;
			if (focusImages == null || focusImages.isEmpty()) {
				isGone = true;
			}
			final ViewGroup.LayoutParams params = bvBanner.getLayoutParams();
			// 无数据时，高度设为0
			params.height = isGone ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
			// The banner is collapsed through its height rather than its visibility, so an empty
			// list makes it take no space.
			bvBanner.setLayoutParams(params);

			if (!isGone) {
				this.focusImages = focusImages;
				// The title starts at the first image; the page listener below updates it as the
				// pages change.
				tvBannerTitle.setText(focusImages.get(0).getTitle());
				if (!pageListenerAdded) {
				pageListenerAdded = true;
				bvBanner.addOnPageChangeListener(new BannerViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrollStateChanged(int position) {

					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int position) {
						// Reads the field rather than the parameter, so after a refresh the titles
						// come from the newest list.
						tvBannerTitle.setText(HeaderViewHolder.this.focusImages.get(position).getTitle());
					}
				});
				}

				// The flag passed to BannerAdapter is true only for two or more images; a single
				// image passes false.
				BannerAdapter adapter = new BannerAdapter(focusImages.size() > 1) {
					@Override
					public int getRealCount() {
						return HeaderViewHolder.this.focusImages.size();
					}

					@Override
					protected View onCreateItemView(ViewGroup container, int position) {
						View view = ViewUtils.inflate(R.layout.image_view_item_layout, container, false);
						ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						// Glide is bound to the host activity and loads the image URL for this
						// position from the current list.
						Glide.with(getHostActivity()).load(HeaderViewHolder.this.focusImages.get(position).getImageUrl())
								.into(new DrawableImageViewTarget(imageView));
						return imageView;
					}
				};

				bannerIndicator.setAdapter(new BannerIndicatorLayout.IndicatorAdapter() {

					@Override
					public View getIndicatorView(int position, View conventView, ViewGroup parent) {
						// A recycled dot may still carry the scale set in onIndicatorScrolled, so
						// it is reset to 1 and made visible.
						if (conventView != null) {
							//重置ScaleX，ScaleY
							conventView.setScaleX(1f);
							conventView.setScaleY(1f);
							ViewUtils.setVisible(conventView, true);
						} else {
							conventView = ViewUtils.inflate(R.layout.item_banner_indicator_dot, parent, false);
						}
						return conventView;
					}

					@Override
					public void onIndicatorScrolled(int fromPosition, View fromView, float positionOffset,
								  int toPosition, View toView, float toOffset) {
						//缩放效果
						final float SCALE_RATIO = 0.6666667f;
						//起始放大效果
						if (toView != null) {
							// The target dot grows from 1 to 1 + 2/3 as positionOffset goes from 0
							// to 1; halfway, at an offset of 0.5, it is at about 1.333.
							toView.setScaleX(1 + SCALE_RATIO * positionOffset);
							toView.setScaleY(1 + SCALE_RATIO * positionOffset);
						}
						//消失缩小效果
						if (fromView != null) {
							// The outgoing dot shrinks from about 1.667 back to 1, so at an offset
							// of 0.5 both dots are about 1.333 and the selected dot rests at about
							// 1.667.
							fromView.setScaleX(1.6666666f - SCALE_RATIO * positionOffset);
							fromView.setScaleY(1.6666666f - SCALE_RATIO * positionOffset);
						}
					}
				});
				// The holder itself receives banner clicks through onBannerClick.
				adapter.setOnBannerClickListener(this);
				bvBanner.setAdapter(adapter);
				// The indicator is connected only after the new adapter is set on bvBanner.
				bannerIndicator.setupWithBanner(bvBanner);
			}
		}

		/**
		 * 绑定公共服务部分数据
		 *
		 * @param services
		 */
		public void bindPublicServices(List<TabActivityBean.PublicServicesListBean> services) {
			// An empty list hides the pager, divider, bottom margin and indicator and returns; a
			// null list never gets here because the caller checks for it.
			if (services.size() <= 0) {
				vpContent.setVisibility(View.GONE);
				diver.setVisibility(View.GONE);
				cloumMarginBot.setVisibility(View.GONE);
				indicator.setVisibility(View.GONE);
				return;
			}
			List<List<TabActivityBean.PublicServicesListBean>> serviceList =
					groupServices(services);
			PublicServicesPagerAdapter pagerAdapter =
					new PublicServicesPagerAdapter(getActivity().getSupportFragmentManager(), serviceList);
			// A limit of Integer.MAX_VALUE keeps every service page alive instead of recreating
			// pages as the user swipes.
			vpContent.setOffscreenPageLimit(Integer.MAX_VALUE);
			vpContent.setAdapter(pagerAdapter);
			// The outer field headerViewHolder is this same holder, so these lines make the same
			// vpContent and diver visible again after an earlier empty list hid them.
			headerViewHolder.vpContent.setVisibility(View.VISIBLE);
			headerViewHolder.diver.setVisibility(View.VISIBLE);
			// The bottom margin is shown only when the pager has fewer than two pages and is
			// hidden otherwise.
			cloumMarginBot.setVisibility(pagerAdapter.getCount() < 2 ? View.VISIBLE : View.GONE);
			indicator.setViewPage(vpContent);
		}

		/**
		 * 把service分组
		 *
		 * @param services
		 * @return 一组有4个
		 */
		private List<List<TabActivityBean.PublicServicesListBean>> groupServices(
				List<TabActivityBean.PublicServicesListBean> services) {
			List<List<TabActivityBean.PublicServicesListBean>> serviceList = new ArrayList<>();
			int size = services.size();
			/** 列表中每组个数 */
			final float size_group = 4f;

			// The number of groups is the service count divided by 4, rounded up; for example, 9
			// services give ceil(2.25) = 3 groups covering indexes 0 to 3, 4 to 7 and 8.
			int count = (int) Math.ceil(size / size_group);
			for (int i = 0; i < count; i++) {
				int start = (int) (size_group * i);
				// The last group is cut off at size, so with 9 services the third group ends at 9
				// rather than at 12.
				int end = size < (size_group * (i + 1)) ? size
						: (int) (size_group * (i + 1));
				List<TabActivityBean.PublicServicesListBean> itemService = new ArrayList<>();
				for (int j = start; j < end; j++) {
					itemService.add(services.get(j));
				}
				serviceList.add(itemService);
			}
			return serviceList;
		}

		@Override
		public void onBannerClick(View view, int position) {
			// A position outside the current list is ignored rather than read.
			if (position >= 0 && position < focusImages.size()) {
				TabActivityBean.FocusImageListBean bean = focusImages.get(position);
				boolean isFastClicked = ClickGuard.isFastDoubleClick();
				if (!isFastClicked) {
					ArticleNavigator.navigate(
							getContext(),
							bean.getDocType(),
							bean.getArticleId(),
							bean.getTitle(),
							bean.getUrl());
				}
			}

		}

	}
}
