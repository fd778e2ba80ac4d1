/*
 * Binds the city-calendar header layout, whose root is a LinearLayout, to typed references for
 * forty of its descendant views. Callers either inflate the layout through one of the inflate
 * methods or pass an existing root to bind. bind checks every required child, and inflate calls
 * bind once the view exists. Every field is final and is set once in the private constructor, so a
 * binding cannot be built without every view present. A missing view stops binding with a
 * NullPointerException that names the view's resource.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.obribex.view.ratio.RatioFrameLayout;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.ActivityIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views resolved by bind so callers can use them without their own findViewById calls.
 * Any instance refers to the tree of the view that bind was given and stays tied to that tree.
 */
public final class CityCalendarHeaderBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the view it receives. Callers reach
   * it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerIndicatorLayout bannerIndicator;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ConstraintLayout clBan;

  @NonNull
  public final ConstraintLayout clHelpLayout;

  @NonNull
  public final ConstraintLayout clHelpRecommend;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final ConstraintLayout clWeather;

  /**
   * Declared as a plain View, so only View-level methods are available on it without a cast.
   */
  @NonNull
  public final View diver;

  @NonNull
  public final ActivityIndicator indicator;

  @NonNull
  public final ImageView ivBan;

  @NonNull
  public final ImageView ivCityCalender;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivHelpMore;

  @NonNull
  public final ImageView ivHelpTitle;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivTopicMore;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llWeeks;

  /**
   * Its type is RatioFrameLayout, while rfRecommend below is a LinearLayout. Code that treats the
   * two alike gets different APIs.
   */
  @NonNull
  public final RatioFrameLayout rfBanner;

  @NonNull
  public final LinearLayout rfRecommend;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final RecyclerView rvWeeks;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceTwo;

  @NonNull
  public final TextView tvBan;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHelpMore;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * The weather area is a ViewFlipper, so its content is the flipper's child views rather than a
   * single text field.
   */
  @NonNull
  public final ViewFlipper vfWeather;

  /**
   * vpContent, vpDayList and vpHelpList are three separate ViewPagers, and each one needs its own
   * adapter.
   */
  @NonNull
  public final ViewPager vpContent;

  @NonNull
  public final ViewPager vpDayList;

  @NonNull
  public final ViewPager vpHelpList;

  /**
   * Private, so bind is the only way to create an instance. That guarantees every argument passed
   * the null checks there.
   */
  private CityCalendarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BannerIndicatorLayout bannerIndicator, @NonNull BannerView bannerView,
      @NonNull ConstraintLayout clBan, @NonNull ConstraintLayout clHelpLayout,
      @NonNull ConstraintLayout clHelpRecommend, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clTopic, @NonNull ConstraintLayout clWeather, @NonNull View diver,
      @NonNull ActivityIndicator indicator, @NonNull ImageView ivBan, @NonNull ImageView ivCityCalender,
      @NonNull ImageView ivDay, @NonNull ImageView ivHelpMore, @NonNull ImageView ivHelpTitle,
      @NonNull ImageView ivLocation, @NonNull ImageView ivRecommend, @NonNull ImageView ivTopicMore,
      @NonNull ImageView ivWeather, @NonNull LinearLayout llDate, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llWeeks, @NonNull RatioFrameLayout rfBanner, @NonNull LinearLayout rfRecommend,
      @NonNull RecyclerView rvTopic, @NonNull RecyclerView rvWeeks, @NonNull Space space, @NonNull Space spaceTwo,
      @NonNull TextView tvBan, @NonNull TextView tvDay, @NonNull TextView tvHelpMore, @NonNull TextView tvLocation,
      @NonNull TextView tvMonth, @NonNull TextView tvSeeMore, @NonNull TextView tvTag,
      @NonNull TextView tvTopicTitle, @NonNull ViewFlipper vfWeather, @NonNull ViewPager vpContent,
      @NonNull ViewPager vpDayList, @NonNull ViewPager vpHelpList) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerView = bannerView;
    this.clBan = clBan;
    this.clHelpLayout = clHelpLayout;
    this.clHelpRecommend = clHelpRecommend;
    this.clLocation = clLocation;
    this.clTopic = clTopic;
    this.clWeather = clWeather;
    this.diver = diver;
    this.indicator = indicator;
    this.ivBan = ivBan;
    this.ivCityCalender = ivCityCalender;
    this.ivDay = ivDay;
    this.ivHelpMore = ivHelpMore;
    this.ivHelpTitle = ivHelpTitle;
    this.ivLocation = ivLocation;
    this.ivRecommend = ivRecommend;
    this.ivTopicMore = ivTopicMore;
    this.ivWeather = ivWeather;
    this.llDate = llDate;
    this.llInfo = llInfo;
    this.llWeeks = llWeeks;
    this.rfBanner = rfBanner;
    this.rfRecommend = rfRecommend;
    this.rvTopic = rvTopic;
    this.rvWeeks = rvWeeks;
    this.space = space;
    this.spaceTwo = spaceTwo;
    this.tvBan = tvBan;
    this.tvDay = tvDay;
    this.tvHelpMore = tvHelpMore;
    this.tvLocation = tvLocation;
    this.tvMonth = tvMonth;
    this.tvSeeMore = tvSeeMore;
    this.tvTag = tvTag;
    this.tvTopicTitle = tvTopicTitle;
    this.vfWeather = vfWeather;
    this.vpContent = vpContent;
    this.vpDayList = vpDayList;
    this.vpHelpList = vpHelpList;
  }

  /**
   * Resolves the forty children in a fixed order, from banner_indicator to vp_help_list. It builds
   * the binding only when every lookup succeeds. When several views are missing, only the first
   * one in this order is reported.
   */
  @NonNull
  public static CityCalendarHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    // Each break jumps past the return inside the block to the exception code below. id is
    // declared outside the block so that code can still read it.
    missingId: {
      // findViewById searches rootView and all of its descendants. A matching id anywhere in the
      // tree satisfies the lookup.
      id = R.id.banner_indicator;
      BannerIndicatorLayout bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bv_banner;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_ban;
      ConstraintLayout clBan = rootView.findViewById(id);
      if (clBan == null) {
        break missingId;
      }

      id = R.id.cl_help_layout;
      ConstraintLayout clHelpLayout = rootView.findViewById(id);
      if (clHelpLayout == null) {
        break missingId;
      }

      id = R.id.cl_help_recommend;
      ConstraintLayout clHelpRecommend = rootView.findViewById(id);
      if (clHelpRecommend == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_topic;
      ConstraintLayout clTopic = rootView.findViewById(id);
      if (clTopic == null) {
        break missingId;
      }

      id = R.id.cl_weather;
      ConstraintLayout clWeather = rootView.findViewById(id);
      if (clWeather == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any class that carries this id is accepted.
      id = R.id.diver;
      View diver = rootView.findViewById(id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.indicator;
      ActivityIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_ban;
      ImageView ivBan = rootView.findViewById(id);
      if (ivBan == null) {
        break missingId;
      }

      id = R.id.iv_city_calender;
      ImageView ivCityCalender = rootView.findViewById(id);
      if (ivCityCalender == null) {
        break missingId;
      }

      id = R.id.iv_day;
      ImageView ivDay = rootView.findViewById(id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.iv_help_more;
      ImageView ivHelpMore = rootView.findViewById(id);
      if (ivHelpMore == null) {
        break missingId;
      }

      id = R.id.iv_help_title;
      ImageView ivHelpTitle = rootView.findViewById(id);
      if (ivHelpTitle == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.iv_topic_more;
      ImageView ivTopicMore = rootView.findViewById(id);
      if (ivTopicMore == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_weeks;
      LinearLayout llWeeks = rootView.findViewById(id);
      if (llWeeks == null) {
        break missingId;
      }

      id = R.id.rf_banner;
      RatioFrameLayout rfBanner = rootView.findViewById(id);
      if (rfBanner == null) {
        break missingId;
      }

      // findViewById returns its result cast to the declared type. If the view with this id is not
      // a LinearLayout, a ClassCastException is thrown here instead of the missing-view exception.
      id = R.id.rf_recommend;
      LinearLayout rfRecommend = rootView.findViewById(id);
      if (rfRecommend == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = rootView.findViewById(id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.rv_weeks;
      RecyclerView rvWeeks = rootView.findViewById(id);
      if (rvWeeks == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_two;
      Space spaceTwo = rootView.findViewById(id);
      if (spaceTwo == null) {
        break missingId;
      }

      id = R.id.tv_ban;
      TextView tvBan = rootView.findViewById(id);
      if (tvBan == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_help_more;
      TextView tvHelpMore = rootView.findViewById(id);
      if (tvHelpMore == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.vf_weather;
      ViewFlipper vfWeather = rootView.findViewById(id);
      if (vfWeather == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.vp_day_list;
      ViewPager vpDayList = rootView.findViewById(id);
      if (vpDayList == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all forty references are
      // non-null.
      id = R.id.vp_help_list;
      ViewPager vpHelpList = rootView.findViewById(id);
      if (vpHelpList == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root that is not a LinearLayout
      // therefore fails with ClassCastException, and only when all its children exist.
      return new CityCalendarHeaderBinding((LinearLayout) rootView, bannerIndicator, bannerView,
          clBan, clHelpLayout, clHelpRecommend, clLocation, clTopic, clWeather, diver, indicator,
          ivBan, ivCityCalender, ivDay, ivHelpMore, ivHelpTitle, ivLocation, ivRecommend,
          ivTopicMore, ivWeather, llDate, llInfo, llWeeks, rfBanner, rfRecommend, rvTopic, rvWeeks,
          space, spaceTwo, tvBan, tvDay, tvHelpMore, tvLocation, tvMonth, tvSeeMore, tvTag,
          tvTopicTitle, vfWeather, vpContent, vpDayList, vpHelpList);
    }
    // Runs only after a break. For example, if cl_topic is absent, id still holds R.id.cl_topic,
    // and the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent. The root's layout_ attributes from XML then get no LayoutParams, and the
   * caller must supply params when adding the root to a parent later.
   */
  @NonNull
  public static CityCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. false keeps
    // the inflater from attaching the root itself. When attachToParent is true, parent must be
    // non-null, or addView below throws.
    View root = inflater.inflate(R.layout.city_calendar_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the root's concrete class without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
