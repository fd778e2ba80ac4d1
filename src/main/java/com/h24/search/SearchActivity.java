/*
 * Runs the search screen, where one input drives three panels: an idle panel of recent and hot
 * words, a hint list, and a tabbed result pager, shown one at a time by switchPanel. Typing two or
 * more characters turns the cancel button into a search button and fetches hints for the current
 * tab. Submitting publishes the trimmed keyword through SearchViewModel and shows the results.
 * Recent searches are read from and written to PostSearchRecordDao on background tasks, with an
 * in-memory copy of at most three entries. viewModel is assigned last in onCreate, so submitSearch
 * works only after setup.
 */
package com.h24.search;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivitySearchBinding;
import com.drabetro.qjwb.binding.SearchHistoryItemBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.compat.TabIndicatorHelper;
import com.h24.common.list.TabFragmentAdapter;
import com.h24.common.util.ViewUtils;
import com.h24.news.util.TabSelectedAdapter;
import com.h24.search.api.SearchCompleteApi;
import com.h24.search.api.SearchHotWordsApi;
import com.h24.search.bean.DataHintWords;
import com.h24.search.bean.HintItem;
import com.h24.search.bean.PostSearchRecordBean;
import com.h24.search.bean.SearchNewsHotBean;
import com.h24.search.hint.HintWordAdapter;
import com.h24.search.db.PostSearchRecordDao;
import com.h24.search.result.AuthorSearchFragment;
import com.h24.search.result.ColumnSearchFragment;
import com.h24.search.result.ForumSearchFragment;
import com.h24.search.result.PostSearchFragment;
import com.h24.search.result.SearchTabFragment;
import com.h24.search.result.VideoSearchFragment;
import com.core.network.api.ApiRequest;
import app.network.request.CallRegistry;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
  static final int DEFAULT_TAB_INDEX = 2;
  static final String KEY_TAB_INDEX = "tab_index";
  private SearchViewModel viewModel;
  private ActivitySearchBinding binding;
  /**
   * 上次查询的内容
   */
  String lastQuery;
  HintWordAdapter hintAdapter;
  List<PostSearchRecordBean> searchHistory;
  /**
   * Cancelled on every input change, so an older keyword's request stops before a new one starts.
   */
  ApiRequest hintRequest;
  TabFragmentAdapter pagerAdapter;


  /**
   * 点击历史搜索词
   */
  View.OnClickListener historyClickListener = v -> {
    // The tag holds the full word, while the label may be truncated. Words under two characters
    // are ignored, the same threshold the text watcher uses.
    String text = (String) v.getTag(R.id.tag_data);
    if (!TextUtils.isEmpty(text) && text.length() >= 2) {
      setQueryText(text);
      submitSearch();
      // Unlike a hot word, a tapped history word is saved again, which moves it to the front, and
      // it is tracked with the history flag set.
      saveSearchRecord(text);
      trackSearch(true);
      Analytics.create(getActivity(), "20004", "搜索", false)
          .setEventName("点击历史搜索词")
          .setSearchWord((String) v.getTag(R.id.tag_data))

          .build()
          .send();
    }

  };
  /**
   * 点击热门搜索词
   */
  private View.OnClickListener hotClickListener = (v) -> {

    // The same two-character rule applies; hot words are searched but not saved to history.
    String text = (String) v.getTag(R.id.tag_data);
    if (!TextUtils.isEmpty(text) && text.length() >= 2) {
      setQueryText(text);
      submitSearch();
      Analytics.create(getActivity(), "20005", "搜索", false)
          .setEventName("点击热门搜索词")
          .setSearchWord((String) v.getTag(R.id.tag_data))
          .build()
          .send();
    }
  };

  private void showHintList(List<HintItem> list) {

    // The adapter and its click listener are created on the first call; later calls only replace
    // the data.
    if (hintAdapter == null) {
      hintAdapter = new HintWordAdapter(list);
      hintAdapter.setOnItemClickListener((view, position) -> {

        // A tapped hint is filled in and searched at once, without being saved to history.
        setQueryText(hintAdapter.getData(position).getText());
        submitSearch();
      });

      binding.recyclerHint.setAdapter(hintAdapter);
    } else {
      hintAdapter.setData(list, true);
    }
    switchPanel(binding.recyclerHint);
  }

  private void showSearchHistory(List<PostSearchRecordBean> data) {
    // The history row is rebuilt from scratch on each call, and it is hidden together with its
    // title when the list is empty.
    if (binding.flexHistory.getChildCount() > 0) {
      binding.flexHistory.removeAllViews();
    }
    if (data.isEmpty()) {
      ViewUtils.setVisibility(View.GONE, binding.tvTitleHistory, binding.flexHistory);
    } else {
      ViewUtils.setVisibility(View.VISIBLE, binding.tvTitleHistory, binding.flexHistory);
    }
    for (int i = 0; i < data.size(); i++) {
      PostSearchRecordBean entity = data.get(i);

      View viewGroup = AppUtils.inflateLayoutInGroup(R.layout.melrotix_item_search_history, binding.flexHistory,
          false);
      TextView textView = viewGroup.findViewById(R.id.tv_search_item);
      // The label is cut to 7 characters by truncate, while the tag keeps the full word for
      // historyClickListener.
      textView.setText(HighlightUtils.truncate(entity.getWord(), 7));
      textView.setTag(R.id.tag_data, entity.getWord());

      textView.setOnClickListener(historyClickListener);

      binding.flexHistory.addView(viewGroup);
    }
  }

  private void setQueryText(String query) {
    // lastQuery must be set before setText, because setText fires the text watcher synchronously.
    // For example, "天气" sets lastQuery to "天气", and the watcher then sees an equal keyword and
    // sends no hint request.
    lastQuery = TextUtils.isEmpty(query) ? query : query.trim();
    binding.editInput.setText(query);
    binding.editInput.setSelection(binding.editInput.getText().length());
  }

  /**
   * The argument fills the history-word field with "T" or "F"; the hot-word field is always "F".
   */
  private void trackSearch(boolean hotWords) {
    Analytics.create(this, "A0013", "搜索", false)
        .setEventName("点击搜索")
        .setSearchWord(binding.editInput.getText().toString().trim())
        .setHistoryWord(hotWords ? "T" : "F")
        .setHotWord("F")
        .build()
        .send();
  }

  private String submitSearch() {
    // Cancels calls registered in CallRegistry under this activity; requestHints tags its request
    // with this activity.
    CallRegistry.getInstance().cancelAll(this);
    AppUtils.hideSoftKeyboard(binding.editInput);

    String keyword = binding.editInput.getText().toString().trim();
    switchPanel(binding.groupResult);

    // Cleared so that typing the same word again fetches hints again.
    lastQuery = null;

    // 通过ViewModel发布搜索词
    viewModel.postQuery(keyword);

    // Puts the button back in cancel mode until the next edit.
    binding.tvSearchCancel.setText(R.string.tip_cancel);
    binding.tvSearchCancel.setSelected(false);
    // The keyword is returned so that callers can save it to history.
    return keyword;
  }

  private void initTabs() {
    // Tab order must match the SearchTab ordinals, because requestHints maps the pager position
    // through SearchTab.values()[position].
    pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), this);
    pagerAdapter.addTabWithArgs(SearchTabFragment.class, "文章", null);
    pagerAdapter.addTabWithArgs(VideoSearchFragment.class, "视频", null);
    pagerAdapter.addTabWithArgs(ForumSearchFragment.class, "报料", null);
    pagerAdapter.addTabWithArgs(PostSearchFragment.class, "帖子", null);
    pagerAdapter.addTabWithArgs(ColumnSearchFragment.class, "栏目", null);
    pagerAdapter.addTabWithArgs(AuthorSearchFragment.class, "作者", null);
    binding.viewPager.setAdapter(pagerAdapter);
    // The intent extra picks the starting tab; it is 0 (articles) when the extra is absent.
    binding.viewPager.setCurrentItem(getIntent().getIntExtra(KEY_TAB_INDEX, 0));
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    binding.tabLayout.addOnTabSelectedListener(new TabSelectedAdapter() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        Analytics.create(getActivity(), "20003", "搜索", false)
            .setEventName("切换分类标签")
            .setEventDetail(tab.getText().toString())
            .build()
            .send();
      }
    });
  }


  private void initListeners() {

    binding.ivClear.setOnClickListener(this);
    binding.tvSearchCancel.setOnClickListener(this);

    // Draws one-unit dividers between hints, with none after the last one.
    binding.recyclerHint.addItemDecoration(new DividerBuilder(this)
        .setColorRes(R.color.color_f0f0f0)
        .setHeight(1f)
        .setHideLast(true)
        .build());


    binding.recyclerHint.setLayoutManager(new LinearLayoutManager(this));

    binding.editInput.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // The text is trimmed, so "  a " counts as one character.
        String keyword = s.toString().trim();
        binding.ivClear.setVisibility(keyword.length() == 0 ? View.GONE : View.VISIBLE);
        if (hintRequest != null) {
          hintRequest.cancel();
          hintRequest = null;
        }

        // Two characters is the threshold: "ab" shows the selected search button, while "a" shows
        // cancel and the idle panel.
        if (keyword.length() >= 2) {
          binding.tvSearchCancel.setText(R.string.tip_search);
          binding.tvSearchCancel.setSelected(true);
          // Skipped when the keyword equals lastQuery, which setQueryText sets.
          if (!TextUtils.equals(keyword, lastQuery)) {
            requestHints(keyword);
          }

        } else {
          binding.tvSearchCancel.setText(R.string.tip_cancel);
          binding.tvSearchCancel.setSelected(false);
          switchPanel(binding.idleLayout);
        }
        // Results are hidden and the overlay is shown on every edit.
        binding.groupResult.setVisibility(View.GONE);
        binding.viewTranslucent.setVisibility(View.VISIBLE);
      }
    });
    binding.editInput.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // The button is selected only for input of two or more characters, so shorter input is
        // ignored on the search key; returning true consumes the action either way.
        if (binding.tvSearchCancel.isSelected()) {
          saveSearchRecord(submitSearch());
          trackSearch(false);
        }
        return true;
      }
      return false;
    });
    // 自动弹出键盘
    AppUtils.getMainHandler().postDelayed(() -> AppUtils.showSoftKeyboard(binding.editInput), 300);
    // When hideSoftKeyboard returns false, the activity finishes. Returning false leaves the touch
    // unconsumed.
    binding.viewTranslucent.setOnTouchListener((v, event) -> {
      if (!AppUtils.hideSoftKeyboard(binding.editInput)) {
        finish();
      }
      return false;
    });

    //indicator有缩进效果
    TabIndicatorHelper.setIndicatorInset(binding.tabLayout, 7f);
  }

  public static Intent newIntent(int tabIndex) {
    return ActivityIntentBuilder.of(SearchActivity.class)
        .putExtra(KEY_TAB_INDEX, tabIndex)
        .build();
  }

  private void loadSearchHistory() {
    new AsyncTask<Void, Void, List<PostSearchRecordBean>>() {
      @Override
      protected List<PostSearchRecordBean> doInBackground(Void... voids) {
        // Reads the three most recent records off the main thread.
        return new PostSearchRecordDao().findRecent(3);
      }

      @Override
      protected void onPostExecute(List<PostSearchRecordBean> list) {
        // Skipped when the activity was destroyed before the database returned.
        if (isDestroyed()) {
          return;
        }
        searchHistory = list;
        showSearchHistory(list);
      }

    }.execute();
  }

  private void requestHints(String keyword) {
    // The pager position picks the tab: position 2 gives FORUM with apiType 7, and its hints come
    // from the forum list. COLUMN and AUTHOR fall outside the switch, so no request is sent and
    // the hint panel is not shown.
    int tabPosition = binding.viewPager.getCurrentItem();
    SearchTab tab = SearchTab.values()[tabPosition];
    switch (tab) {
      case ARTICLE:
      case VIDEO:
      case POST:
      case FORUM:
        // Tagged with this activity so that submitSearch can cancel it.
        hintRequest = new SearchCompleteApi(new SimpleApiCallback<DataHintWords>() {
          @Override
          public void onSuccess(DataHintWords data) {
            // POST takes the help list, FORUM the forum list, and ARTICLE and VIDEO the article
            // list. The raw double cast passes these lists as HintItem lists without checking
            // their elements.
            if (data != null) {
              // 根据搜索tab分类来设置不同的提示词
              List<HintItem> hintItems = SearchTab.POST == tab ? (List<HintItem>) (List) data.getHelpList()
                  : SearchTab.FORUM == tab ? (List<HintItem>) (List) data.getForumList()
                  : (List<HintItem>) (List) data.getArticleList();
              showHintList(hintItems);
            }
          }
        }).setTag(this).execute(keyword, tab.apiType);
        break;
    }
  }


  private void loadHotWords() {
    // 加载搜索热词
    new SearchHotWordsApi(new SimpleApiCallback<SearchNewsHotBean>() {
      @Override
      public void onSuccess(SearchNewsHotBean data) {
        // Failed responses and empty lists leave the hot-word section as it is, since it is made
        // visible only below.
        if (!data.isSucceed()) {
          return;
        }
        List<String> wordsList = data.getWordsList();
        if (wordsList == null || wordsList.size() == 0) {
          return;
        }
        ViewUtils.setVisibility(View.VISIBLE, binding.tvHotTitle, binding.flexHot);
        for (int i = 0; i < wordsList.size(); i++) {
          SearchHistoryItemBinding itemBinding =
              SearchHistoryItemBinding.inflate(getLayoutInflater(), binding.flexHot,
                  false);
          // The label is cut to 8 characters, while the tag keeps the full word for
          // hotClickListener.
          itemBinding.textView.setText(HighlightUtils.truncate(wordsList.get(i), 8));
          itemBinding.textView.setTag(R.id.tag_data, wordsList.get(i));
          itemBinding.textView.setOnClickListener(hotClickListener);
          binding.flexHot.addView(itemBinding.getRoot());
        }
      }
    }).execute();
  }

  private void saveSearchRecord(String keyword) {
    PostSearchRecordBean record = new PostSearchRecordBean();
    // The client id is the current user's id as a string.
    record.setClientId(String.valueOf(UserBiz.getInstance().getUserId()));
    record.setWord(keyword);
    // The database write runs in the background, and the in-memory list below is updated right
    // away without waiting for it.
    new AsyncTask<PostSearchRecordBean, Void, Void>() {
      @Override
      protected Void doInBackground(PostSearchRecordBean... postSearchRecordBeans) {
        new PostSearchRecordDao().saveRecord(postSearchRecordBeans[0]);
        return null;
      }
    }.execute(record);
    // 存在则移除到第一个位置
    if (searchHistory == null) {
      searchHistory = new ArrayList<>();
    }
    // An equal record is removed and put first, which depends on PostSearchRecordBean equality.
    // For example, saving b to [a,b,c] gives [b,a,c], and saving d gives [d,a,b,c], trimmed to
    // [d,a,b].
    searchHistory.remove(record);
    searchHistory.add(0, record);
    // 最多保留3条历史数据
    if (searchHistory.size() > 3) {
      searchHistory.remove(searchHistory.size() - 1);
    }
    showSearchHistory(searchHistory);

  }

  private void switchPanel(View child) {
    // Exactly one of the idle panel, the hint list and the results is visible; the translucent
    // overlay shows with every panel except the results.
    binding.idleLayout.setVisibility(child == binding.idleLayout ? View.VISIBLE : View.GONE);

    if ((child == binding.groupResult)) {
      binding.groupResult.setVisibility(View.VISIBLE);
      binding.viewTranslucent.setVisibility(View.GONE);
    } else {
      binding.groupResult.setVisibility(View.GONE);
      binding.viewTranslucent.setVisibility(View.VISIBLE);
    }
    binding.recyclerHint.setVisibility(child == binding.recyclerHint ? View.VISIBLE : View.GONE);
  }

  @Override
  protected String getPageTitle() {
    return "搜索";
  }

  @Override
  public int getContentMode() {
    return 0;
  }

  @Override
  public void finish() {
    // Hides the keyboard before finishing, and the exit animation replaces the default one.
    AppUtils.hideSoftKeyboard(binding.editInput);
    super.finish();
    overridePendingTransition(0, R.anim.anim_search_out);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded so that the share dialog can handle its own result.
    ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_clear:
        // Clearing the input fires the text watcher, which returns to the idle panel.
        binding.editInput.setText("");
        break;
      case R.id.tv_search_cancel:
        // A selected button means search mode, so it submits, saves and tracks; otherwise it acts
        // as back.
        if (v.isSelected()) {
          saveSearchRecord(submitSearch());
          trackSearch(false);
        } else {
          onBackPressed();
        }
        break;

    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The window animation style is assigned before super.onCreate and before any content is set.
    getWindow().getAttributes().windowAnimations = R.style.SearchActivityAnimation;
    super.onCreate(savedInstanceState);

    binding = ActivitySearchBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setSwipeGestureEnabled(false);
    getWindow().setBackgroundDrawableResource(R.drawable.bg_transparent);

    initListeners();
    initTabs();
    loadSearchHistory();
    loadHotWords();

    // Assigned after the listeners and loaders are set up; submitSearch needs it, and it is
    // reached only from user actions after onCreate returns.
    viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
  }

  @Override
  protected String getPageId() {
    return "APS0002";
  }

  @Override
  protected String getPageParams() {
    return "搜索页停留时长";
  }
}
