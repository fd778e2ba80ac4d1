/*
 * Hosts two ArticleSearchFragment children in one container, one created with sort value 1 and one
 * with 2. Two tabs switch between them by showing one child and hiding the other. The children are
 * added once under fixed tags and found again by tag when the view is recreated. Its own sortBy
 * argument picks the starting tab: 0 starts on the latest tab, and any other value starts on the
 * relationship tab. Each tab click updates the selected state, bolds the selected tab and sends an
 * analytics event naming the tab.
 */
package com.h24.search.result;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.SearchArticleTabBinding;
import com.h24.common.base.BaseFragment;

/**
 * @desc 支持切换tab的search fragment
 */
public class SearchTabFragment extends BaseFragment implements View.OnClickListener {
    SearchArticleTabBinding binding;
    private ArticleSearchFragment latestFragment;
    private ArticleSearchFragment relationshipFragment;
    private FragmentManager fragmentManager;
    /**
     * Tags used to find the children again after the view is recreated.
     */
    private static final String KEY_LATEST_FRAGMENT = "latest_news_fragment";
    private static final String KEY_RELATIONSHIP_FRAGMENT = "relationship_fragment";
    /**
     * Argument key shared with ArticleSearchFragment.newInstance and BaseSearchFragment.
     */
    public static final String KEY_SORT_BY = "sort_by";
    private int sortBy;


    private void createFragments() {
        // Both children send a sort parameter, because BaseSearchFragment omits it only when the
        // value is 0.
        latestFragment = ArticleSearchFragment.newInstance(1);
        relationshipFragment = ArticleSearchFragment.newInstance(2);
    }

    private void updateTabStyles(){
        // Bold marks the selected tab; both tabs are restyled after every switch.
        binding.tabLatestNews.setTypeface(null, binding.tabLatestNews.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        binding.tabRelationship.setTypeface(null, binding.tabRelationship.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void onLatestTabClicked(View view) {
        // A click on the already selected tab returns here, so no transaction or analytics event
        // is repeated.
        if (view.isSelected()) {
            return;
        }
        view.setSelected(true);
        binding.tabRelationship.setSelected(false);
        updateTabStyles();
        fragmentManager.beginTransaction().show(latestFragment).hide(relationshipFragment).commitAllowingStateLoss();
        Analytics.create(getActivity(), "20003", "搜索", false)
                .setEventName("点击搜索结果切换标签").setTabName("最新内容").build().send();
    }

    public void onRelationshipTabClicked(View view) {
        if (view.isSelected()) {
            return;
        }
        // Selection is set on both tabs before restyling, so exactly one tab is bold.
        view.setSelected(true);
        binding.tabLatestNews.setSelected(false);
        updateTabStyles();
        fragmentManager.beginTransaction().show(relationshipFragment).hide(latestFragment).commitAllowingStateLoss();
        Analytics.create(getActivity(), "20003", "搜索", false)
                .setEventName("点击搜索结果切换标签").setTabName("相关度").build().send();
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id; clicks from other views are ignored.
        int id = v.getId();
        if (id == R.id.tab_latest_news) {
            onLatestTabClicked(v);
        } else if (id == R.id.tab_relationship) {
            onRelationshipTabClicked(v);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SearchArticleTabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sortBy = bundle.getInt(KEY_SORT_BY, 0);
        }
        fragmentManager = getChildFragmentManager();
        // Only the latest tag is checked, because both children are added together below and its
        // presence stands for both.
        if (fragmentManager.findFragmentByTag(KEY_LATEST_FRAGMENT) != null) {
            latestFragment = (ArticleSearchFragment) fragmentManager.findFragmentByTag(KEY_LATEST_FRAGMENT);
            relationshipFragment = (ArticleSearchFragment) fragmentManager.findFragmentByTag(KEY_RELATIONSHIP_FRAGMENT);
        } else {
            createFragments();
            // Two separate commits, each adding one child to more_container.
            fragmentManager.beginTransaction()
                    .add(R.id.more_container, latestFragment, KEY_LATEST_FRAGMENT)
                    .commit();
            fragmentManager.beginTransaction()
                    .add(R.id.more_container, relationshipFragment, KEY_RELATIONSHIP_FRAGMENT)
                    .commit();
        }
        // Runs on every view creation, so the visible child is reset to match the sortBy argument,
        // including after recreation.
        if (sortBy == 0) {
            fragmentManager.beginTransaction().show(latestFragment).hide(relationshipFragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().show(relationshipFragment).hide(latestFragment).commitAllowingStateLoss();
        }
        // Tab selection mirrors the child shown above.
        if (sortBy == 0) {
            binding.tabLatestNews.setSelected(true);
            binding.tabRelationship.setSelected(false);
        } else {
            binding.tabRelationship.setSelected(true);
            binding.tabLatestNews.setSelected(false);
        }
        updateTabStyles();
        // Listeners are attached only after the initial selection and styles are set.
        binding.tabRelationship.setOnClickListener(this);
        binding.tabLatestNews.setOnClickListener(this);
    }

}
