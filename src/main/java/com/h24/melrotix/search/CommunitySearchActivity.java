/*
 * Runs the community search screen: typing in the search box drives hint lookups, a row of
 * recent-history chips and, on submit, a keyword published through a SearchViewModel shared with
 * the two result tabs. Three panels are switched by updateVisibility: history, hints and results.
 * History shows only when records exist. lastKeyword holds a keyword set from code so that the
 * text watcher does not request hints for it, and submitSearch clears it again. History loads off
 * the main thread at start, and each submit saves a record in the background while updating an
 * in-memory list of at most three entries.
 */
package com.h24.melrotix.search;

import androidx.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.h24.melrotix.search.bean.DataHintWords;
import com.h24.melrotix.search.bean.PostSearchRecordBean;
import com.h24.melrotix.search.db.SearchRecordDao;
import com.h24.melrotix.search.task.SearchHintWordsTask;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.news.listener.SimpleTabSelectedListener;
import com.h24.search.adapter.SearchHintWordsAdapter;
import com.h24.search.bean.HintWordBean;

import com.h24.common.list.TabFragmentAdapter;
import app.network.request.CallRegistry;

import java.util.ArrayList;
import java.util.List;

public class CommunitySearchActivity extends BaseActivity {

    /**
     * Keywords shorter than two characters after trimming neither switch the button to search mode
     * nor request hints, and history chips holding shorter words are ignored.
     */
    static final int MIN_KEYWORD_LENGTH = 2;

    @BindView(R.id.input_search)
    EditText mInputSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_search_cancel)
    TextView mTvSearchCancel;
    @BindView(R.id.group_history)
    Group mGroupHistory;
    @BindView(R.id.flex_history)
    FlexboxLayout mFlexHistory;
    @BindView(R.id.group_result)
    Group mGroupResult;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.view_translucent)
    View mViewTranslucent;
    @BindView(R.id.recycler_hint)
    RecyclerView mRecyclerHint;

    TabFragmentAdapter pagerAdapter;
    SearchHintWordsAdapter hintAdapter;
    /**
     * In-memory recent history, newest first, capped at three by saveSearchRecord; null until
     * loadHistory returns or the first search is saved.
     */
    List<PostSearchRecordBean> historyRecords;

    /**
     * Keyword most recently put into the input by setKeyword. afterTextChanged skips the hint
     * request when the trimmed text equals it, so picking a hint or chip does not start a new
     * lookup for the same word.
     */
    String lastKeyword;
    /**
     * Pending hint request, kept so the next text change can call a() on it and drop it before
     * starting another.
     */
    com.core.network.api.a hintCall;
    /**
     * Activity-scoped model; each SearchResultFragment fetches the same instance through its
     * activity and observes its keyword.
     */
    private SearchViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 提前设置好转场动画
        getWindow().getAttributes().windowAnimations = R.style.SearchActivityAnimation;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_search);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);

        // Views must be bound before these run. loadHistory is asynchronous, so chips appear only
        // after the database query returns.
        initViews();
        initTabs();
        loadHistory();

        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
    }

    private void initViews() {
        // 初始化联想
        mRecyclerHint.addItemDecoration(new com.obribex.adapter.divider.DividerBuilder(this)
                .b(R.color.color_f0f0f0)
                .e(1f)
                .a(true).a());
        mRecyclerHint.setLayoutManager(new LinearLayoutManager(this));

        // Every edit recomputes the button state and hides results. For example, typing "ab"
        // switches the button to search mode and requests hints for "ab", while deleting back to
        // "a" restores cancel mode and the history panel.
        mInputSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                mIvClear.setVisibility(key.length() == 0 ? View.GONE : View.VISIBLE);
                // Whatever hint request is still pending gets a() called on it and is cleared
                // before any new request can be made.
                com.core.network.api.a call = hintCall;
                if (call != null) {
                    call.a();
                    hintCall = null;
                }
                if (key.length() >= MIN_KEYWORD_LENGTH) {
                    mTvSearchCancel.setText(R.string.tip_search);
                    // The selected state also marks the keyword as long enough; the editor action
                    // and the button click both check it before submitting.
                    mTvSearchCancel.setSelected(true);
                    // Equal text means it was just set by setKeyword, so no hints are fetched.
                    if (!TextUtils.equals(key, lastKeyword)) {
                        requestHints(key);
                    }
                } else {
                    mTvSearchCancel.setText(R.string.tip_cancel);
                    mTvSearchCancel.setSelected(false);
                    // 更新历史记录状态
                    mGroupHistory.setVisibility(View.VISIBLE);
                    // Re-hides history if there are no records, and hides the hint list.
                    updateVisibility(mGroupHistory);
                }
                // 搜索结果隐藏
                mGroupResult.setVisibility(View.GONE);
            }
        });
        // 设置监听
        mInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the keyword is too short; other actions
                // return false and fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mTvSearchCancel.isSelected()) {
                        submitSearch();
                        trackSearch(false);
                    }
                    return true;
                }
                return false;
            }
        });

        // 300毫秒后显示键盘
        AppUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftKeyboard(mInputSearch);
            }
        }, 300);
        // 关闭键盘
        mViewTranslucent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the translucent area first tries to dismiss the keyboard; the screen
                // closes only when hideSoftKeyboard returns false. Returning false leaves the
                // touch unconsumed.
                if (!AppUtils.hideSoftKeyboard(mInputSearch)) {
                    finish();
                }
                return false;
            }
        });
    }

    private void initTabs() {
        // Both tabs use SearchResultFragment and differ only by the type in their arguments:
        // TYPE_POST first, then TYPE_GROUP.
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.addTab(SearchResultFragment.class, "帖子",
                SearchResultFragment.newArguments(SearchResultFragment.TYPE_POST));
        pagerAdapter.addTab(SearchResultFragment.class, "群组",
                SearchResultFragment.newArguments(SearchResultFragment.TYPE_GROUP));
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new SimpleTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab switch sends an analytics event whose detail is the selected tab's
                // title.
                Analytics.create(getActivity(), "20003", "帖子搜索", false)
                        .setEventName("切换分类标签").setEventDetail(tab.getText().toString())
                        .build().send();
            }
        });
    }

    private void loadHistory() {
        new AsyncTask<Void, Void, List<PostSearchRecordBean>>() {
            @Override
            protected List<PostSearchRecordBean> doInBackground(Void... params) {
                // Reads up to three recent records on a background thread, the same cap
                // saveSearchRecord keeps.
                return new SearchRecordDao().queryRecent(3);
            }

            @Override
            protected void onPostExecute(List<PostSearchRecordBean> records) {
                // The query can finish after the activity is destroyed, so the result is dropped
                // rather than touching its views.
                if (isDestroyed()) {
                    return;
                }
                historyRecords = records;
                showHistory(historyRecords);
                updateVisibility(mGroupHistory);
            }
        }.execute();
    }

    private void submitSearch() {
        // 关闭键盘
        CallRegistry.get().cancel(this);
        AppUtils.hideSoftKeyboard(mInputSearch);
        // 更新UI显示
        String key = mInputSearch.getText().toString().trim();
        // The record is saved and the chips rebuilt before the result panel is shown.
        saveSearchRecord(key);
        updateVisibility(mGroupResult);
        // Clearing it means a later edit back to the same text requests hints again.
        lastKeyword = null;
        // 通知结果页搜索
        viewModel.setKeyword(key);
        // 重置cancel
        mTvSearchCancel.setText(R.string.tip_cancel);
        // The button returns to cancel mode although the input still holds the keyword; only the
        // next edit can select it again.
        mTvSearchCancel.setSelected(false);
    }

    /**
     * b tells whether the search came from a history chip; the hot-word flag is always sent as F.
     */
    private void trackSearch(boolean b) {
        // 点击搜索
        Analytics.create(this, "A0013", "帖子搜索", false)
                .setEventName("点击搜索")
                .setSearchWord(mInputSearch.getText().toString().trim())
                .setHistoryWord(b ? "T" : "F").setHotWord("F")
                .build().send();
    }

    @OnClick({R.id.iv_clear, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear: // 清除按钮
                mInputSearch.setText("");
                break;
            case R.id.tv_search_cancel: // 关闭
                // When selected, the cancel button submits; otherwise it behaves like back.
                if (view.isSelected()) {
                    submitSearch();
                    trackSearch(false);
                } else {
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * Shows at most one of history, results or hints, and history also needs at least one record.
     * For example, with historyRecords empty and target mGroupHistory, all three panels end up
     * hidden.
     */
    private void updateVisibility(View target) {
        if (historyRecords == null || historyRecords.isEmpty()) {
            mGroupHistory.setVisibility(View.GONE);
        } else {
            boolean isVisible = target == mGroupHistory;
            mGroupHistory.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        mGroupResult.setVisibility(target == mGroupResult ? View.VISIBLE : View.GONE);
        mRecyclerHint.setVisibility(target == mRecyclerHint ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求联想词汇
     */
    private void requestHints(String tag) {
        // The new call is stored in hintCall for the next keystroke, and tagging it with this
        // activity lets submitSearch cancel it.
        hintCall = new SearchHintWordsTask(new BaseApiCallback<DataHintWords>() {
            @Override
            public void onSuccess(DataHintWords dataHelps) {
                if (dataHelps != null) {
                    // A null payload leaves the current panel unchanged.
                    showHints((List) dataHelps.getHelpList());
                }
            }
        }).setTag(this).execute(tag);
    }

    /**
     * 显示联想结果
     */
    private void showHints(List<HintWordBean> helpList) {
        // Adapter and click listener are created once; later results go to the existing adapter
        // through b(helpList, true).
        if (hintAdapter == null) {
            hintAdapter = new SearchHintWordsAdapter(helpList);
            hintAdapter.a(new com.obribex.adapter.click.OnItemClickListener() {
                @Override
                public void a(View view, int position) {
                    // Picking a hint records the word in lastKeyword through setKeyword, so no new
                    // lookup starts, and then submits; no analytics event is sent on this path.
                    setKeyword(hintAdapter.f(position).getText());
                    submitSearch();
                }
            });
            mRecyclerHint.setAdapter(hintAdapter);
        } else {
            hintAdapter.b(helpList, true);
        }

        // Showing hints hides history and results.
        updateVisibility(mRecyclerHint);
    }

    /**
     * One listener serves every chip. The full word comes from the view tag, because the shown
     * text may be truncated.
     */
    View.OnClickListener historyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag(R.id.tag_data);
            // Empty words and words under two characters do nothing.
            if (TextUtils.isEmpty(tag) || tag.length() < MIN_KEYWORD_LENGTH)
                return;
            setKeyword(tag);
            // 提交搜索
            submitSearch();
            // AID:点击搜索
            trackSearch(true);
        }
    };

    /**
     * 显示历史记录
     */
    private void showHistory(List<PostSearchRecordBean> records) {
        // 加载历史记录
        if (mFlexHistory.getChildCount() > 0) {
            // Chips are rebuilt from scratch on each call, in the order of records.
            mFlexHistory.removeAllViews();
        }
        for (int i = 0; i < records.size(); i++) {
            PostSearchRecordBean record = records.get(i);
            View tagView = AppUtils.inflateLayoutInGroup(R.layout.melrotix_item_search_history, mFlexHistory, false);
            TextView textView = (TextView) tagView.findViewById(R.id.tv_search_item);
            String text = record.getWord();
            // Words over seven characters show their first seven plus an ellipsis, so "abcdefghij"
            // becomes "abcdefg...".
            if (text.length() > 7) {
                text = text.substring(0, 7) + "...";
            }
            textView.setText(text);
            textView.setTag(R.id.tag_data, record.getWord());
            textView.setOnClickListener(historyClickListener);
            mFlexHistory.addView(tagView);
        }
    }

    /**
     * 设置关键字
     */
    private void setKeyword(String keyword) {
        // Stored trimmed to match the trimmed text that afterTextChanged compares. The setText
        // below triggers that watcher.
        lastKeyword = keyword.trim();
        // 更新输入框
        mInputSearch.setText(keyword);
        mInputSearch.setSelection(mInputSearch.getText().length());
    }

    /**
     * 存储搜索记录
     */
    private void saveSearchRecord(String key) {
        final PostSearchRecordBean bean = new PostSearchRecordBean();
        // Each record is tied to the current user's id.
        bean.setClientId(String.valueOf(UserBiz.getInstance().getUserId()));
        bean.setWord(key);
        // 开启任务保存数据库
        new AsyncTask<PostSearchRecordBean, Void, Void>() {
            @Override
            protected Void doInBackground(PostSearchRecordBean... params) {
                // The insert runs in the background; the in-memory list below is updated at once
                // without waiting for it.
                new SearchRecordDao().insert(params[0]);
                return null;
            }
        }.execute(bean);
        // 更新记录
        if (historyRecords == null) {
            historyRecords = new ArrayList<>();
        }
        // Any entry equal to bean by its equals is removed, then bean is prepended and the list
        // trimmed to three. With [x, y, z] and a new w, the result is [w, x, y].
        historyRecords.remove(bean);
        historyRecords.add(0, bean);
        if (historyRecords.size() > 3) {
            historyRecords.remove(historyRecords.size() - 1);
        }
        // Only the chips are refreshed; panel visibility is left to the caller.
        showHistory(historyRecords);
    }

    @Override
    protected String getPageType() {
        return "帖子搜索";
    }

    @Override
    protected String getStayTimeEventName() {
        return "帖子搜索页停留时长";
    }

    @Override
    public int getTopBarLayoutId() {
        return 0;
    }

    @Override
    public void finish() {
        AppUtils.hideSoftKeyboard(mInputSearch);
        // The exit animation is set after super.finish(), as overridePendingTransition requires.
        super.finish();
        // 转场动画
        overridePendingTransition(0, R.anim.anim_search_out);
    }

}
