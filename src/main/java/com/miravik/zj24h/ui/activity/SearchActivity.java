/*
 * Runs a search screen. Typing into the box cancels earlier hint requests and, once the trimmed
 * text reaches minKeywordLength, fetches matching article titles into a list; shorter or empty
 * text brings back the history panel. A search can start from the keyboard's search action, the
 * search control, a history or hot-word chip, or a hint row, and it shows a tabbed pager of
 * results for that word. Every path except the hot-word chip also saves the word to the local
 * record store and rebuilds the history chips. The hintEnabled flag lets code fill the box without
 * triggering a hint request, and the search control's current label decides whether its click
 * searches or leaves.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.miravik.zj24h.R;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.task.UploadTask;
import com.miravik.zj24h.net.request.SearchHintRequest;
import com.miravik.zj24h.net.request.HotWordsRequest;
import com.miravik.zj24h.common.manager.UserManager;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.db.dao.SearchRecordDao;
import com.miravik.zj24h.domain.SearchNewsHintBean;
import com.miravik.zj24h.domain.SearchNewsHotBean;
import com.miravik.zj24h.domain.greendao.SearchRecordBean;
import com.miravik.zj24h.ui.adapter.SearchNewsMatchAdapter;
import com.miravik.zj24h.ui.adapter.SearchResultPagerAdapter;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity {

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
    @BindView(R.id.progress_search)
    ProgressBar progressSearch;

    /**
     * Cleared when a new hint request starts and replaced on each non-empty successful response,
     * so the list does not show hints for an older keyword beside newer ones.
     */
    private SearchNewsMatchAdapter matchAdapter;
    /**
     * Holds hint requests that are still in flight. Each text change cancels the unfinished ones
     * and empties the list before any new request is made.
     */
    private List<UploadTask> pendingTasks = new ArrayList<>();
    /**
     * Set to false just before text is filled in by code, so the resulting text change skips the
     * hint request. The text watcher then sets it back to true.
     */
    private boolean hintEnabled = true;
    /**
     * Shortest trimmed keyword that triggers hints or a search. With 2, typing "a" shows history,
     * while "ab" requests hints.
     */
    private int minKeywordLength = 2;

    /**
     * Last selected result tab, reapplied after each new search. On the first search the starting
     * -1 goes to setCurrentItem, which ViewPager clamps to the first page.
     */
    private int currentTabIndex = -1;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            currentTabIndex = position;
        }
    };

    private View.OnClickListener historyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtils.hideSoftInput(inputSearch);
            // The tag holds the full word while the chip may show a shortened label, so the search
            // uses the tag. A word shorter than minKeywordLength is ignored.
            String keyword = (String) v.getTag(R.id.tag_data);
            if (TextUtils.isEmpty(keyword) || keyword.length() < minKeywordLength) {
                return;
            }
            StatisticsUtils.recordHistoryClick(keyword);
            // Stops the text change caused by fillSearchInput from starting a hint request, since
            // the search is run directly below.
            hintEnabled = false;
            fillSearchInput(keyword);
            saveSearchRecord(keyword);
            performSearch(keyword);
        }
    };

    private View.OnClickListener hotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtils.hideSoftInput(inputSearch);
            String keyword = (String) v.getTag(R.id.tag_data);
            if (TextUtils.isEmpty(keyword) || keyword.length() < minKeywordLength) {
                return;
            }
            // Follows the same flow as the history chip, except that the hot word is not saved as
            // a search record.
            StatisticsUtils.recordHotClick(keyword);
            hintEnabled = false;
            fillSearchInput(keyword);
            performSearch(keyword);
        }
    };

    @Override
    protected String initToolbar() {
        return "搜索页";
    }

    @Override
    public int getContentMode() {
        return 2;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ViewUtils.hideSoftInput(inputSearch);
    }

    @OnClick({R.id.btn_search_clear, R.id.tv_search_control})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_clear:
                inputSearch.setText("");
                break;
            case R.id.tv_search_control:
                // The control's label acts as its state: the tip_cancel label leaves the screen,
                // and the tip_search label runs the typed keyword.
                if (tvSearchControl.getText().equals(getString(R.string.tip_cancel))) {
                    onBackPressed();
                } else if (tvSearchControl.getText().equals(getString(R.string.tip_search))) {
                    ViewUtils.hideSoftInput(inputSearch);
                    String keyword = inputSearch.getText().toString().trim();
                    // Input that is too short is ignored. Otherwise the label returns to
                    // tip_cancel, the progress bar is hidden, and the word is saved before
                    // searching.
                    if (keyword.length() >= minKeywordLength) {
                        tvSearchControl.setText(getString(R.string.tip_cancel));
                        tvSearchControl.setTextColor(getResources().getColor(R.color.tc_a0a4a9));
                        setNightModeListener(false);
                        saveSearchRecord(keyword);
                        performSearch(keyword);
                    }
                }
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        // All three panels start hidden, and then the history panel is shown as the initial state.
        hideResultPanels();
        //进度条
        progressSearch.setVisibility(View.GONE);
        //搜索历史
        panelSearchHistory.setVisibility(View.VISIBLE);
        //根据搜索输入框结果的提示列表
        setupHintList();
        //设置监听器
        setupListeners();
        //加载搜索历史
        loadSearchHistory();
        //加载热词
        loadHotWords();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ViewUtils.hideSoftInput(inputSearch);
    }

    /**
     * 加载搜索历史
     */
    private void loadSearchHistory() {
        // Clearing first lets this run again after each saved search without duplicating chips.
        if (flexHistory.getChildCount() > 0) {
            flexHistory.removeAllViews();
        }
        List<SearchRecordBean> historyList = new SearchRecordDao().loadAll();
        if (historyList == null || historyList.size() == 0) {
            tvTitleHistory.setVisibility(View.GONE);
            flexHistory.setVisibility(View.GONE);
        } else {
            tvTitleHistory.setVisibility(View.VISIBLE);
            flexHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < historyList.size(); i++) {
                SearchRecordBean record = historyList.get(i);
                View item = ViewUtils.inflate(R.layout.item_search_history, flexHistory, false);
                TextView tvHistory = (TextView) item.findViewById(R.id.tv_search_item);
                String keyword = record.getWord();
                // A label longer than seven characters is cut to its first seven plus "...", so a
                // ten-character word shows as seven characters and an ellipsis. The tag below
                // keeps the full word for the click handler.
                if (keyword.length() > 7) {
                    keyword = keyword.substring(0, 7) + "...";
                }
                tvHistory.setText(keyword);
                tvHistory.setTag(R.id.tag_data, record.getWord());
                tvHistory.setOnClickListener(historyClickListener);
                flexHistory.addView(item);
            }
        }
    }

    /**
     * 加载热词
     */
    private void loadHotWords() {
        if (flexHot.getChildCount() > 0) {
            flexHot.removeAllViews();
        }
        // The title stays hidden unless the response succeeds with at least one word, so a failed
        // or empty reply leaves the section blank.
        hotTitle.setVisibility(View.GONE);
        new HotWordsRequest(new ResponseCallback<SearchNewsHotBean>() {
            @Override
            public void onSuccess(SearchNewsHotBean response) {
                if (!response.isSucceed()) {
                    return;
                }
                List<String> hotList = response.getWordsList();
                if (hotList == null || hotList.size() == 0) {
                    return;
                } else {
                    hotTitle.setVisibility(View.VISIBLE);
                    for (int i = 0; i < hotList.size(); i++) {
                        View item = ViewUtils.inflate(R.layout.item_search_history, flexHot, false);
                        TextView tvHot = (TextView) item.findViewById(R.id.tv_search_item);
                        String keyword = hotList.get(i);
                        if (keyword.length() > 7) {
                            keyword = keyword.substring(0, 7) + "...";
                        }
                        tvHot.setText(keyword);
                        tvHot.setTag(R.id.tag_data, hotList.get(i));
                        tvHot.setOnClickListener(hotClickListener);
                        flexHot.addView(item);
                    }
                }
            }
        }).execute(8);
    }

    /**
     * 搜索框填入内容（从历史记录、热词或提示列表）
     *
     * @param keyword 搜索词
     */
    private void fillSearchInput(String keyword) {
        inputSearch.setText(keyword);
        // Puts the cursor after the last character. The setText above fires the text watcher,
        // which is why callers clear hintEnabled first.
        inputSearch.setSelection(inputSearch.getText().length());
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // 取消未完成的请求
                for (UploadTask task : pendingTasks) {
                    if (!task.isFinished()) {
                        task.cancel();
                    }
                }
                pendingTasks.clear();
                // The progress bar is hidden on every change, and requestHints shows it again if a
                // new request starts.
                setNightModeListener(false);
                String keyword = sequence.toString().trim();
                if (keyword.length() > 0) {
                    btnSearchClear.setVisibility(View.VISIBLE);
                    tvSearchControl.setText(getString(R.string.tip_search));
                    tvSearchControl.setTextColor(getResources().getColor(R.color.color_fdc247));
                    // When hintEnabled is false the text came from fillSearchInput, so only the
                    // label is reset to tip_cancel. In both branches the flag is set back to true
                    // at the end for the next typed change.
                    if (hintEnabled) {
                        if (keyword.length() >= minKeywordLength) {
                            requestHints(keyword);
                        } else {
                            // A single typed character, below the minimum of 2, returns to the
                            // history panel with the tip_cancel label.
                            tvSearchControl.setText(getString(R.string.tip_cancel));
                            tvSearchControl.setTextColor(getResources().getColor(R.color.tc_a0a4a9));
                            hideResultPanels();
                            panelSearchHistory.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvSearchControl.setText(getString(R.string.tip_cancel));
                        tvSearchControl.setTextColor(getResources().getColor(R.color.tc_a0a4a9));
                    }
                    hintEnabled = true;
                } else {
                    // Empty or all-space text hides the clear button and restores the history
                    // panel.
                    btnSearchClear.setVisibility(View.GONE);
                    tvSearchControl.setText(getString(R.string.tip_cancel));
                    tvSearchControl.setTextColor(getResources().getColor(R.color.tc_a0a4a9));
                    hideResultPanels();
                    panelSearchHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action searches, and only for a keyword of at least
                // minKeywordLength. Returning true consumes every editor action, including other
                // actions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = inputSearch.getText().toString().trim();
                    if (keyword.length() >= minKeywordLength) {
                        tvSearchControl.setText(getString(R.string.tip_cancel));
                        tvSearchControl.setTextColor(getResources().getColor(R.color.tc_a0a4a9));
                        ViewUtils.hideSoftInput(inputSearch);
                        saveSearchRecord(keyword);
                        performSearch(keyword);
                    }
                }
                return true;
            }
        });
        // Posted on the shared handler, so the keyboard opens 300 ms after setup instead of during
        // onCreate.
        ViewUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showSoftInput(inputSearch);
            }
        }, 300);
    }

    /**
     * 保存搜索记录
     *
     * @param keyword 搜索词
     */
    private void saveSearchRecord(String keyword) {
        SearchRecordBean record = new SearchRecordBean();
        String cid = UserManager.getInstance().getClientId();
        // Records are tagged with the user's client id, or with the device id when that id is null
        // or empty.
        record.setClientId(TextUtils.isEmpty(cid) ? AppInfoUtils.getDeviceId() : cid);
        record.setWord(keyword);
        new SearchRecordDao().insert(record);
        // Reloads the chips so the new word appears at once.
        loadSearchHistory();
    }

    /**
     * 展示搜索结果
     *
     * @param keyword 搜索词
     */
    private void performSearch(String keyword) {
        // Each search builds a fresh adapter for its keyword, so the result pages belong to the
        // latest word.
        hideResultPanels();
        searchResultContainer.setVisibility(View.VISIBLE);
        SearchResultPagerAdapter adapter = new SearchResultPagerAdapter(keyword, getSupportFragmentManager());
        searchResultVp.setAdapter(adapter);
        // Removing before adding keeps exactly one page listener, however many searches are run.
        searchResultVp.removeOnPageChangeListener(pageChangeListener);
        searchResultVp.addOnPageChangeListener(pageChangeListener);
        searchResultTabLayout.setupWithViewPager(searchResultVp);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views are set only
        // after it. Each tab gets a layout whose title copies the tab's text.
        for (int i = 0; i < searchResultTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = searchResultTabLayout.getTabAt(i);
            if (tab != null) {
                View customView = ViewUtils.inflate(R.layout.item_tab_indicator_layout, searchResultTabLayout, false);
                TextView tabTitle = (TextView) customView.findViewById(R.id.tv_item_tab_title);
                tabTitle.setText(tab.getText());
                tab.setCustomView(customView);
            }
        }
        // Restores the last tab the user viewed, and the jump is made without animation.
        searchResultVp.setCurrentItem(currentTabIndex, false);
        StatisticsUtils.recordSearch(keyword);
    }

    /**
     * 显示或隐藏加载进度条
     *
     * @param enabled true:显示，false:隐藏
     */
    private void setNightModeListener(boolean enabled) {
        // Only toggles the progress bar: true shows it, and false removes it from the layout.
        progressSearch.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏界面
     */
    private void hideResultPanels() {
        // History, hint list and results share one area. Callers hide all three and then show the
        // one they need.
        panelSearchHistory.setVisibility(View.GONE);
        recyclerSearchHint.setVisibility(View.GONE);
        searchResultContainer.setVisibility(View.GONE);
    }

    /**
     * 设置搜索框下方提示列表控件
     */
    private void setupHintList() {
        recyclerSearchHint.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 请求展示输入框提示
     *
     * @param keyword 搜索词
     */
    private void requestHints(final String keyword) {
        // Empties the hints from the previous keyword while the new request runs.
        if (matchAdapter != null) {
            matchAdapter.clear();
        }
        hideResultPanels();
        recyclerSearchHint.setVisibility(View.VISIBLE);
        // 显示滚动进度条
        setNightModeListener(true);
        // 请求列表数据
        UploadTask task = new SearchHintRequest(new ResponseCallback<SearchNewsHintBean>() {
            @Override
            public void onSuccess(SearchNewsHintBean response) {
                // A failed or empty response leaves the hint list empty. Only a non-empty list
                // replaces the adapter.
                if (response.isSucceed()) {
                    List<SearchNewsHintBean.ArticleListBean> hintList = response.getArticleList();
                    if (hintList != null && hintList.size() > 0) {
                        showHints(hintList);
                    }
                }
            }

            @Override
            public void onError(String message, int errCode) {
                super.onError(message, errCode);
            }

            @Override
            public void onComplete() {
                // Hides the progress bar and sets hintEnabled back to true once the request ends.
                setNightModeListener(false);
                // 重启提示功能
                hintEnabled = true;
            }
        }).setContext(this).execute(keyword);
        // Stored so the next text change can cancel the request if it is still unfinished.
        pendingTasks.add(task);
    }

    /**
     * 显示输入框提示控件
     *
     * @param hintList 提示列表数据
     */
    private void showHints(List<SearchNewsHintBean.ArticleListBean> hintList) {
        // A new adapter is built for each response. Its click listener uses the article's list
        // title as the keyword, then saves and searches it the same way a history chip does.
        matchAdapter = new SearchNewsMatchAdapter(hintList);
        matchAdapter.setOnItemClickListener(new OnItemClickListener<SearchNewsHintBean.ArticleListBean>() {
            @Override
            public void onItemClick(View view, int position, SearchNewsHintBean.ArticleListBean item) {
                ViewUtils.hideSoftInput(inputSearch);
                String keyword = item.getListTitle();
                if (TextUtils.isEmpty(keyword) || keyword.length() < minKeywordLength) {
                    return;
                }
                hintEnabled = false;
                fillSearchInput(keyword);
                saveSearchRecord(keyword);
                performSearch(keyword);
            }
        });
        recyclerSearchHint.setAdapter(matchAdapter);
    }
}
