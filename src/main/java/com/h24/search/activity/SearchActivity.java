/*
 * Runs the search screen, which toggles between three panels: search history, live hints and
 * tabbed results. Typing drives SimpleTextWatcher, which either shows the history panel or fires a
 * hint request. An explicit search, a hint tap, a history tap or a hot-word tap all end in
 * showSearchResult, which builds a new pager for the keyword and sends analytics events.
 * searchHistory is shared by the background database load and saveSearchRecord, and
 * tvSearchControl's label doubles as the flag for whether a search is allowed. Views must be bound
 * in onCreate before initViews touches any of them.
 */
package com.h24.search.activity;

import com.drabetro.qjwb.utils.biz.AppUtils;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.b.c;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserSession;
import com.drabetro.qjwb.common.constant.ArgKeys;
import com.drabetro.qjwb.common.listener.RefreshListener;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.core.network.api.ApiCall;
import com.google.android.flexbox.FlexboxLayout;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.news.listener.TabSelectedListener;
import com.h24.news.task.SearchHintTask;
import com.h24.news.task.SearchHotWordsTask;
import com.h24.search.adapter.SearchNewsMatchAdapter;
import com.h24.search.adapter.SearchResultPagerAdapter;
import com.h24.search.bean.SearchNewsHintBean;
import com.h24.search.bean.SearchNewsHotBean;
import com.h24.search.bean.SearchRecordBean;
import com.h24.search.db.SearchRecordDao;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_root)
    FrameLayout searchRoot;
    @BindView(R.id.input_search)
    EditText inputSearch;
    @BindView(R.id.btn_search_clear)
    ImageView btnSearchClear;
    @BindView(R.id.tv_search_control)
    TextView tvSearchControl;
    @BindView(R.id.panel_search_history)
    ScrollView panelSearchHistory;
    @BindView(R.id.tv_title_history)
    TextView tvTitleHistory;
    @BindView(R.id.flex_history)
    FlexboxLayout flexHistory;
    @BindView(R.id.flex_hot)
    FlexboxLayout flexHot;
    @BindView(R.id.tv_hot_title)
    TextView hotTitle;
    @BindView(R.id.recycler_search_hint)
    RecyclerView recyclerSearchHint;
    @BindView(R.id.search_result_container)
    LinearLayout searchResultContainer;
    @BindView(R.id.search_result_tab_layout)
    TabLayout searchResultTabLayout;
    @BindView(R.id.search_result_vp)
    ViewPager searchResultVp;
    @BindView(R.id.view_top_line)
    View topLine;

    /**
     * Kept in a field so searchWord can detach it while setting text programmatically and then
     * reattach the same instance.
     */
    private TextWatcher searchTextWatcher;

    /**
     * Replaced on every search; the tab reselect listener reads it to find the fragment to
     * refresh.
     */
    private SearchResultPagerAdapter resultPagerAdapter;

    /**
     * Held so the previous listener can be removed before a new one is added, keeping a single
     * listener on the tab layout.
     */
    private TabSelectedListener tabReselectListener;

    private SearchNewsMatchAdapter hintAdapter;

    /**
     * In-memory copy of the history chips. It is first filled by the database load, then updated
     * in front by saveSearchRecord.
     */
    private List<SearchRecordBean> searchHistory;
    /**
     * Pending hint call; cancelled on each text change and cleared in the callback's onFinish.
     */
    private ApiCall hintRequest;
    /**
     * 当前的搜素结果显示的tab的index
     */
    private int currentTab;
    /**
     * 执行搜索请求的最小长度
     */
    private int minQueryLength = 2;

    /**
     * 初始的显示tab的index
     */
    private int initialTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so initialTab is already set by the time base-class setup
        // and the views are created.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setupWindow();
        setToolbarVisible(false);
        initViews();
    }

    private void readIntentExtras() {
        Intent i = getIntent();
        // Defaults to -1 when the extra is absent; showSearchResult treats any value that is not
        // positive as "no preset tab".
        initialTab = i.getIntExtra(ArgKeys.KEY_TAB_INDEX, -1);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Touching the root first tries to dismiss the keyboard; if hideSoftKeyboard reports
        // false, the screen closes instead. Returning false leaves the touch unconsumed.
        searchRoot.setOnTouchListener((v, event) -> {
            if (!AppUtils.hideSoftKeyboard(inputSearch)) {
                finish();
            }
            return false;
        });
        hideAllPanels();
        // Keeps up to three result pages on each side of the current one alive, so switching tabs
        // does not recreate their fragments.
        searchResultVp.setOffscreenPageLimit(3);
        panelSearchHistory.setVisibility(View.VISIBLE);
        // History is the default panel, so it is made visible before the history and hot words
        // start loading asynchronously.
        setupHintList();
        setupInputListeners();
        loadSearchHistory();
        loadHotWords();
    }

    private void setupHintList() {
        int color = R.color.color_f0f0f0;
        RecyclerView.ItemDecoration decoration = new c(this)
                .b(color)
                .a(1.0F)
                .a(true)
                .a();
        // Adds a divider-style decoration and a vertical layout so the hints render as a plain
        // list.
        recyclerSearchHint.addItemDecoration(decoration);
        recyclerSearchHint.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupInputListeners() {
        searchTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any earlier hint call is dropped first, so a slow response for older text cannot
                // land after newer input.
                if (hintRequest != null) {
                    hintRequest.cancel();
                    hintRequest = null;
                }
                // Length is measured after trimming. With minQueryLength 2, "a" or " a " shows
                // history with the cancel label, while "ab" switches the label to search and
                // requests hints.
                String input = s.toString().trim();
                if (input.length() > 0) {
                    btnSearchClear.setVisibility(View.VISIBLE);
                    if (input.length() >= minQueryLength) {
                        updateSearchControl(false);
                        requestSearchHint(input);
                    } else {
                        updateSearchControl(true);
                        hideAllPanels();
                        panelSearchHistory.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnSearchClear.setVisibility(View.GONE);
                    updateSearchControl(true);
                    hideAllPanels();
                    panelSearchHistory.setVisibility(View.VISIBLE);
                }
            }
        };
        inputSearch.addTextChangedListener(searchTextWatcher);
        // The keyboard's search action only runs a search when the control currently shows the
        // search label. It returns true for that action either way, so the IME does not handle it
        // further.
        inputSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (tvSearchControl.getText().equals(getString(R.string.tip_search))) {
                    performSearch();
                }
                return true;
            }
            return false;
        });
        // 延迟显示键盘
        AppUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftKeyboard(inputSearch);
            }
        }, 300);
    }


    @OnClick({R.id.btn_search_clear, R.id.tv_search_control})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The control's label decides the action: the cancel label leaves the screen, and the
        // search label runs a search.
        switch (v.getId()) {
            case R.id.btn_search_clear:
                inputSearch.setText("");
                break;
            case R.id.tv_search_control:
                if (tvSearchControl.getText().equals(getString(R.string.tip_cancel))) {
                    onBackPressed();
                } else if (tvSearchControl.getText().equals(getString(R.string.tip_search))) {
                    performSearch();
                }
                break;
            default:
                break;
        }
        // Reports the click to the analytics SDK after the click is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void performSearch() {
        String text = inputSearch.getText().toString().trim();
        // Applies the same two-character minimum as the watcher. Shorter input does nothing.
        if (text.length() >= minQueryLength) {
            AppUtils.hideSoftKeyboard(inputSearch);
            saveSearchRecord(text);
            showSearchResult(text, false, false);
        }
    }

    private void showSearchResult(String keyword, boolean isHotWord, boolean isHistory) {
        // Hides hints and history and resets the control to the cancel label, since a result is
        // now on screen.
        hideAllPanels();
        updateSearchControl(true);
        searchResultContainer.setVisibility(View.VISIBLE);
        topLine.setVisibility(View.GONE);
        // The intent's preset tab is used once and then reset to -1, so later searches keep
        // whatever tab the user is on. An index of 0 falls through to getCurrentItem.
        if (initialTab > 0) {
            currentTab = initialTab;
            initialTab = -1;
        } else {
            currentTab = searchResultVp.getCurrentItem();
        }
        // A new adapter per keyword rebuilds all result pages for the new query instead of
        // updating the old ones.
        resultPagerAdapter = new SearchResultPagerAdapter(keyword, getSupportFragmentManager());
        searchResultVp.setAdapter(resultPagerAdapter);
        if (tabReselectListener != null) {
            searchResultTabLayout.removeOnTabSelectedListener(tabReselectListener);
        }
        // Reselecting the current tab asks that page to refresh, if its fragment implements
        // RefreshListener.
        tabReselectListener = new TabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (resultPagerAdapter != null
                        && resultPagerAdapter.getCurrentFragment() instanceof RefreshListener) {
                    ((RefreshListener) resultPagerAdapter.getCurrentFragment()).refresh(false);
                }
            }
        };
        searchResultTabLayout.addOnTabSelectedListener(tabReselectListener);
        searchResultTabLayout.setupWithViewPager(searchResultVp);
        // Selection is posted because setupWithViewPager rebuilds the tabs. getTabAt returns null
        // for an index outside the tab count, and then nothing is selected.
        searchResultTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tab = searchResultTabLayout.getTabAt(currentTab);
                if (tab != null) {
                    tab.select();
                }
            }
        });
        // The same keyword and hot/history flags go to both analytics trackers, each with its own
        // event builder.
        WmEvent event = new WmEvent()
                .setEventCode("A0013")
                .setEventName("点击搜索")
                .setPageType("搜索")
                .setSearchWord(keyword)
                .setHotWord(isHotWord)
                .setHistoryWord(isHistory);
        ScEventBuilder scEvent = ScEventBuilder.create("Search")
                .setPageType("搜索")
                .setSearchWord(keyword)
                .setHotWord(isHotWord)
                .setHistoryWord(isHistory)
                .setPageName("搜索");
        WmStatistics.track(event);
        ScStatistics.track(scEvent);

    }

    private void saveSearchRecord(String inputText) {
        SearchRecordBean record = new SearchRecordBean();
        // The record is tagged with the current session's client id as a string.
        record.setClientId(String.valueOf(UserSession.get().getClientId()));
        record.setWord(inputText);
        // 储存数据记录
        new AsyncTask<SearchRecordBean, Void, Void>() {
            @Override
            protected Void doInBackground(SearchRecordBean... params) {
                new SearchRecordDao().insert(params[0]);
                return null;
            }
        }.execute(record);
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        // 重复项放到最上
        searchHistory.remove(record);
        searchHistory.add(0, record);
        // Caps the list at three. For example, [A, B, C] plus D becomes [D, A, B, C], then C is
        // dropped, leaving [D, A, B].
        if (searchHistory.size() > 3) {
            // 超过3条时移除最后一条
            searchHistory.remove(searchHistory.size() - 1);
        }
        showSearchHistory(searchHistory);
    }

    /**
     * true means "finished or idle" and shows the cancel label in grey. false shows the search
     * label in the accent color and allows search from the keyboard and the control.
     */
    private void updateSearchControl(boolean isFinish) {
        if (isFinish) {
            tvSearchControl.setText(getString(R.string.tip_cancel));
            tvSearchControl.setTextColor(getResources().getColor(R.color.tc_a0a4a9));
        } else {
            tvSearchControl.setText(getString(R.string.tip_search));
            tvSearchControl.setTextColor(getResources().getColor(R.color.tc_fdc247));
        }
    }

    @Override
    protected String getPageName() {
        return "搜索";
    }

    /**
     * Resets all three panels to hidden and shows the top divider. Each caller then makes exactly
     * the one panel it needs visible.
     */
    private void hideAllPanels() {
        panelSearchHistory.setVisibility(View.GONE);
        recyclerSearchHint.setVisibility(View.GONE);
        searchResultContainer.setVisibility(View.GONE);
        topLine.setVisibility(View.VISIBLE);
    }

    private void requestSearchHint(String input) {
        // Resets the existing hint adapter before the panel is shown for the new input.
        if (hintAdapter != null) {
            hintAdapter.a(null, true);
        }
        hideAllPanels();
        recyclerSearchHint.setVisibility(View.VISIBLE);
        BaseApiCallback<SearchNewsHintBean> callback = new BaseApiCallback<SearchNewsHintBean>() {
            @Override
            public void onSuccess(SearchNewsHintBean data) {
                // Failed or empty responses return early, leaving the hint panel visible with
                // whatever it already holds.
                if (!data.isSucceed()) {
                    return;
                }
                List<SearchNewsHintBean.ArticleListBean> list = data.getArticleList();
                if (list != null && list.size() > 0) {
                    showHintResults(list);
                }
            }

            @Override
            public void onError(String s, int httpCode) {
                super.onError(s, httpCode);
            }

            @Override
            public void onFinish() {
                // Clearing here, whether the call succeeds or fails, stops the next text change
                // from cancelling a call that has already finished.
                hintRequest = null;
            }
        };
        // The call is stored so the watcher can cancel it when the input changes again.
        hintRequest = new SearchHintTask(callback).setTag(this).execute(input);
    }

    private void showHintResults(List<SearchNewsHintBean.ArticleListBean> list) {
        // Each response gets a new adapter. A tapped hint's title is searched with both flags
        // false, so it is also saved to history.
        hintAdapter = new SearchNewsMatchAdapter(list);
        hintAdapter.a(new com.obribex.adapter.a.c() {
            @Override
            public void a(View parent, int pos) {
                searchWord(hintAdapter.d(pos).getListTitle(), false, false);
            }
        });
        recyclerSearchHint.setAdapter(hintAdapter);
    }

    private void loadHotWords() {
        // Clears old chips and hides the title, which reappears only when a non-empty word list
        // arrives.
        if (flexHot.getChildCount() > 0) {
            flexHot.removeAllViews();
        }
        hotTitle.setVisibility(View.GONE);
        SearchHotWordsTask request = new SearchHotWordsTask(new BaseApiCallback<SearchNewsHotBean>() {
            @Override
            public void onSuccess(SearchNewsHotBean data) {
                if (!data.isSucceed()) {
                    return;
                }
                List<String> words = data.getWordsList();
                if (words == null || words.size() == 0) {
                    return;
                }
                hotTitle.setVisibility(View.VISIBLE);
                for (int i = 0; i < words.size(); i++) {
                    View view = AppUtils.inflateLayoutInGroup(R.layout.item_search_history, flexHot, false);
                    TextView itemText = view.findViewById(R.id.tv_search_item);
                    String hotText = words.get(i);
                    // Display text is cut to eight characters plus "..." (a ten-character word
                    // shows its first eight), while the tag keeps the full word for searching.
                    if (hotText.length() > 8) {
                        hotText = hotText.substring(0, 8) + "...";
                    }
                    itemText.setText(hotText);
                    itemText.setTag(R.id.tag_data, words.get(i));
                    itemText.setOnClickListener(hotClickListener);
                    flexHot.addView(view);
                }
            }
        });
        // Passes 8 to the hot-words task as its request argument.
        request.execute(8);
    }

    private void loadSearchHistory() {
        // 本地储存记录
        new AsyncTask<Void, Void, List<SearchRecordBean>>() {
            @Override
            protected List<SearchRecordBean> doInBackground(Void... params) {
                // Reads every stored record off the main thread; onPostExecute then updates the
                // views on the main thread.
                return new SearchRecordDao().queryAll();
            }

            @Override
            protected void onPostExecute(List<SearchRecordBean> records) {
                showRecords(records);
            }

            protected void showRecords(List<SearchRecordBean> history) {
                // Replaces the in-memory list with the loaded records, including any entries
                // saveSearchRecord added before the load finished.
                searchHistory = history;
                showSearchHistory(history);
            }
        }.execute();
    }

    private void showSearchHistory(List<SearchRecordBean> history) {
        if (flexHistory.getChildCount() > 0) {
            flexHistory.removeAllViews();
        }
        // A null or empty history hides both the title and the chip container, instead of showing
        // an empty section.
        if (history == null || history.size() == 0) {
            tvTitleHistory.setVisibility(View.GONE);
            flexHistory.setVisibility(View.GONE);
        } else {
            tvTitleHistory.setVisibility(View.VISIBLE);
            flexHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < history.size(); i++) {
                SearchRecordBean bean = history.get(i);
                View view = AppUtils.inflateLayoutInGroup(R.layout.item_search_history, flexHistory, false);
                TextView itemText = view.findViewById(R.id.tv_search_item);
                String text = bean.getWord();
                // History chips are cut at seven characters, one shorter than hot words. The full
                // word is kept in the tag.
                if (text.length() > 7) {
                    text = text.substring(0, 7) + "...";
                }
                itemText.setText(text);
                itemText.setTag(R.id.tag_data, bean.getWord());
                itemText.setOnClickListener(historyClickListener);
                flexHistory.addView(view);
            }
        }
    }

    private View.OnClickListener historyClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // History taps are flagged as history and not hot, so searchWord saves them again,
            // moving them to the front.
            searchWord((String) view.getTag(R.id.tag_data), false, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private View.OnClickListener hotClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Hot-word taps are flagged as hot, so searchWord does not add them to history.
            searchWord((String) v.getTag(R.id.tag_data), true, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private void searchWord(String word, boolean isHotWord, boolean isHistory) {
        AppUtils.hideSoftKeyboard(inputSearch);
        // Empty or one-character words are ignored, and the keyboard is still hidden.
        if (!TextUtils.isEmpty(word)) {
            if (word.length() >= minQueryLength) {
                btnSearchClear.setVisibility(View.VISIBLE);
                // The watcher is detached while the text is set, so filling the box does not start
                // a hint request or change the panels. The cursor is then moved to the end.
                inputSearch.removeTextChangedListener(searchTextWatcher);
                inputSearch.setText(word);
                inputSearch.setSelection(inputSearch.getText().length());
                inputSearch.addTextChangedListener(searchTextWatcher);
                if (!isHotWord) {
                    saveSearchRecord(word);
                }
                showSearchResult(word, isHotWord, isHistory);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen loses the foreground.
        AppUtils.hideSoftKeyboard(inputSearch);
    }

    @Override
    public int getPageStyle() {
        return 2;
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation right after finish, so every way of closing the screen uses
        // it.
        overridePendingTransition(0, R.anim.anim_search_out);
    }
}
