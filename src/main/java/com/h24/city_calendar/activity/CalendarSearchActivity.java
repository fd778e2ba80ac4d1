/*
 * A search screen with three panels: idle, hints and results. Once the trimmed input reaches
 * MIN_QUERY_LENGTH, the cancel button turns into a search button and a completion request fills
 * the hint panel. Submitting cancels this screen's registered calls, hides the keyboard, shows the
 * result panel and posts the text to the activity-scoped SearchViewModel. Up to three recent words
 * are read from PostSearchRecordDao in the background and mirrored in searchHistory, and
 * saveHistory updates that list in place. Hot words are fetched once and added as tappable items.
 * The lastQuery field lets code fill the input without setting off another hint request.
 */
package com.h24.city_calendar.activity;

import android.annotation.SuppressLint;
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

import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityCalendarSearchBinding;
import com.drabetro.qjwb.binding.SearchHistoryItemBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.util.ViewUtils;
import com.h24.search.SearchViewModel;
import com.h24.search.api.SearchHotWordsApi;
import com.h24.search.bean.DataHintWords;
import com.h24.search.bean.HintItem;
import com.h24.search.bean.PostSearchRecordBean;
import com.h24.search.bean.SearchNewsHotBean;
import com.h24.search.hint.HintWordAdapter;
import com.h24.search.db.PostSearchRecordDao;
import com.core.network.api.ApiRequest;
import app.calendar.api.SearchCompleteRequest;
import app.network.request.CallRegistry;

import java.util.ArrayList;
import java.util.List;

public class CalendarSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Minimum trimmed length for a searchable query; for example "a" leaves the cancel button in
     * cancel mode and the idle panel shown, while "ab" switches it to search and requests hints.
     */
    static final int MIN_QUERY_LENGTH = 2;

    private ActivityCalendarSearchBinding binding;
    /**
     * Completion request in flight. Every text change cancels it and clears the field, so this
     * screen has at most one outstanding.
     */
    ApiRequest hintRequest;
    HintWordAdapter hintAdapter;
    /**
     * In-memory copy of the recent-search list, filled by loadHistory and updated by saveHistory,
     * so the history row is redrawn without reading the database again.
     */
    List<PostSearchRecordBean> searchHistory;
    /**
     * Trimmed text that setQuery writes into the input; the text watcher skips the hint request
     * when the new text equals it, and submitSearch clears it.
     */
    String lastQuery;
    private SearchViewModel viewModel;

    /**
     * The tag holds the full word, since the label may be truncated; tapping runs the search again
     * and saves the word, which moves it to the front of the history.
     */
    View.OnClickListener historyClickListener = v -> {
        String keyword = (String) v.getTag(R.id.tag_data);
        if (!TextUtils.isEmpty(keyword) && keyword.length() >= MIN_QUERY_LENGTH) {
            setQuery(keyword);
            submitSearch();
            saveHistory(keyword);
        }
    };

    /**
     * Same as a history tap, except the hot word is not saved into the history.
     */
    private View.OnClickListener hotWordClickListener = v -> {
        String keyword = (String) v.getTag(R.id.tag_data);
        if (!TextUtils.isEmpty(keyword) && keyword.length() >= MIN_QUERY_LENGTH) {
            setQuery(keyword);
            submitSearch();
        }
    };

    /**
     * The adapter is created on the first hint result and only gets new data afterwards; tapping a
     * hint fills the input and searches without saving to history.
     */
    private void showHints(List<HintItem> hintList) {
        if (hintAdapter == null) {
            hintAdapter = new HintWordAdapter(hintList);
            hintAdapter.setOnItemClickListener((view, position) -> {
                setQuery(hintAdapter.getData(position).getText());
                submitSearch();
            });
            binding.hint.setAdapter(hintAdapter);
        } else {
            hintAdapter.setData(hintList, true);
        }
        switchPanel(binding.hint);
    }

    /**
     * Rebuilds the history row from scratch; an empty list hides both the title and the row.
     * Labels are truncated to 7 characters, and the tag keeps the full word for the click
     * listener.
     */
    private void showHistory(List<PostSearchRecordBean> hints) {
        if (binding.history.getChildCount() > 0) {
            binding.history.removeAllViews();
        }
        if (hints.isEmpty()) {
            ViewUtils.setVisibility(View.GONE, binding.historyTitle, binding.history);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, binding.historyTitle, binding.history);
        }
        for (int i = 0; i < hints.size(); i++) {
            PostSearchRecordBean hint = hints.get(i);
            View item = AppUtils.inflateLayoutInGroup(R.layout.melrotix_item_search_history, binding.history, false);
            TextView textView = item.findViewById(R.id.tv_search_item);
            textView.setText(HighlightUtils.truncate(hint.getWord(), 7));
            textView.setTag(R.id.tag_data, hint.getWord());
            textView.setOnClickListener(historyClickListener);
            binding.history.addView(item);
        }
    }

    /**
     * lastQuery is set before setText because setText runs the text watcher at once, and the match
     * is what stops a hint request for text placed by code; the caret is then moved to the end.
     */
    private void setQuery(String text) {
        lastQuery = text.trim();
        binding.input.setText(text);
        binding.input.setSelection(binding.input.getText().length());
    }

    /**
     * Returns the trimmed text so callers can store it in history. The cancel button goes back to
     * its cancel state, even though the input still holds the query.
     */
    private String submitSearch() {
        CallRegistry.getInstance().cancelAll(this);
        AppUtils.hideSoftKeyboard(binding.input);
        String text = binding.input.getText().toString().trim();
        switchPanel(binding.result);
        // Cleared so that editing back to this same text later requests hints again.
        lastQuery = null;
        viewModel.postQuery(text);
        binding.cancel.setText(R.string.tip_cancel);
        binding.cancel.setSelected(false);
        return text;
    }

    private void initListeners() {
        // 清空输入框
        binding.clear.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.hint.addItemDecoration(new DividerBuilder(this)
                .setColorRes(R.color.color_f0f0f0)
                .setHeight(1f)
                .setHideLast(true).build());
        binding.hint.setLayoutManager(new LinearLayoutManager(this));
        // 输入框监听
        binding.input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // The clear icon is shown only while the trimmed text is non-empty.
                binding.clear.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
                // Any earlier request is dropped before deciding whether the new text needs one.
                if (hintRequest != null) {
                    hintRequest.cancel();
                    hintRequest = null;
                }
                if (text.length() >= MIN_QUERY_LENGTH) {
                    binding.cancel.setText(R.string.tip_search);
                    binding.cancel.setSelected(true);
                    // Text equal to lastQuery was set by setQuery, whose caller submits right
                    // away, so fetching hints for it would only reopen the hint panel.
                    if (!TextUtils.equals(text, lastQuery)) {
                        requestHints(text);
                    }
                } else {
                    binding.cancel.setText(R.string.tip_cancel);
                    binding.cancel.setSelected(false);
                    // Fewer than two characters returns to the idle panel with history and hot
                    // words.
                    switchPanel(binding.idle);
                }

            }
        });
        // 处理虚拟键盘的 搜索 事件
        binding.input.setOnEditorActionListener((host, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard's search key only searches while the cancel button is selected,
                // meaning the text is at least two characters; the action is consumed either way.
                if (binding.cancel.isSelected()) {
                    String text = submitSearch();
                    saveHistory(text);
                }
                return true;
            }
            return false;
        });
        // 延时弹出键盘
        AppUtils.getMainHandler().postDelayed(() -> {
            AppUtils.showSoftKeyboard(binding.input);
        }, 300);

        // A touch on the overlay closes the screen only when hideSoftKeyboard returns false;
        // returning false leaves the touch unconsumed.
        binding.translucent.setOnTouchListener((v, event) -> {
            if (!AppUtils.hideSoftKeyboard(binding.input)) {
                finish();
            }
            return false;
        });
    }

    public static Intent createIntent() {
        return ActivityIntentBuilder.of(CalendarSearchActivity.class).build();
    }

    /**
     * 提取出 搜索 历史
     */
    private void loadHistory() {
        // Reads at most three recent records off the main thread; the result is dropped if the
        // activity was destroyed in the meantime.
        new AsyncTask<Void, Void, List<PostSearchRecordBean>>() {
            @Override
            protected List<PostSearchRecordBean> doInBackground(Void... voids) {
                //最多读取3项
                return new PostSearchRecordDao().findRecent(3);
            }

            @Override
            protected void onPostExecute(List<PostSearchRecordBean> hints) {
                if (isDestroyed()) {
                    return;
                }
                searchHistory = hints;
                showHistory(hints);
            }
        }.execute();
    }

    /**
     * Stored in hintRequest so the text watcher can cancel it; a null response is ignored, and the
     * article list is passed as a raw List to showHints.
     */
    private void requestHints(String text) {
        hintRequest = new SearchCompleteRequest(new SimpleApiCallback<DataHintWords>() {
            @Override
            public void onSuccess(DataHintWords data) {
                if (data == null) {
                    return;
                }
                showHints((List) data.getArticleList());
            }
        }).setTag(this).execute(text);
    }

    /**
     * Requested once with the argument "1". When the response fails or the list is null or empty,
     * nothing is added and the title and row keep their layout visibility.
     */
    private void loadHotWords() {
        new SearchHotWordsApi(new SimpleApiCallback<SearchNewsHotBean>() {
            @Override
            public void onSuccess(SearchNewsHotBean data) {
                if (!data.isSucceed()) {
                    return;
                }

                List<String> wordsList = data.getWordsList();
                if (wordsList == null || wordsList.size() == 0) {
                    return;
                }

                ViewUtils.setVisibility(View.VISIBLE, binding.hotTitle, binding.hot);

                for (int i = 0; i < wordsList.size(); i++) {
                    // This local binding hides the field, so the container is reached through
                    // CalendarSearchActivity.this.binding; labels are cut to 8 characters.
                    SearchHistoryItemBinding binding = SearchHistoryItemBinding.inflate(getLayoutInflater(), CalendarSearchActivity.this.binding.hot, false);
                    binding.textView.setText(HighlightUtils.truncate(wordsList.get(i), 8));
                    binding.textView.setTag(R.id.tag_data, wordsList.get(i));
                    binding.textView.setOnClickListener(hotWordClickListener);
                    CalendarSearchActivity.this.binding.hot.addView(binding.getRoot());
                }
            }
        }).execute("1");
    }

    /**
     * The database write runs in the background, while the in-memory list is updated at once. The
     * matching record is removed, the new one is put first and the list is trimmed to three; for
     * example [a,b,c] plus d gives [d,a,b,c], then [d,a,b].
     */
    private void saveHistory(String text) {
        final PostSearchRecordBean record = new PostSearchRecordBean();
        record.setClientId(String.valueOf(UserBiz.getInstance().getUserId()));
        record.setWord(text);
        @SuppressLint("StaticFieldLeak")
        AsyncTask<PostSearchRecordBean, Void, Void> task = new AsyncTask<PostSearchRecordBean, Void, Void>() {
            @Override
            protected Void doInBackground(PostSearchRecordBean... postSearchRecordBeans) {
                new PostSearchRecordDao().saveRecord(postSearchRecordBeans[0]);
                return null;
            }
        };
        task.execute(record);
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        // Whether a duplicate is removed depends on how PostSearchRecordBean defines equality.
        searchHistory.remove(record);
        searchHistory.add(0, record);
        if (searchHistory.size() > 3) {
            searchHistory.remove(searchHistory.size() - 1);
        }
        showHistory(searchHistory);
    }

    /**
     * Only the requested panel among idle, hint and result is shown; the translucent overlay is
     * visible unless results are shown.
     */
    private void switchPanel(View view) {
        binding.idle.setVisibility(view == binding.idle ? View.VISIBLE : View.GONE);
        if (view == binding.result) {
            binding.result.setVisibility(View.VISIBLE);
            binding.translucent.setVisibility(View.GONE);
        } else {
            binding.result.setVisibility(View.GONE);
            binding.translucent.setVisibility(View.VISIBLE);
        }
        binding.hint.setVisibility(view == binding.hint ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the keyboard before finishing and plays the search exit animation.
     */
    @Override
    public void finish() {
        AppUtils.hideSoftKeyboard(binding.input);
        super.finish();
        overridePendingTransition(0, R.anim.anim_search_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text runs the watcher, which switches back to the idle panel.
                binding.input.setText("");
                break;
            case R.id.tv_search_cancel:
                // A selected button means the text is searchable, so it searches and saves;
                // otherwise it acts as back.
                if (view.isSelected()) {
                    String query = submitSearch();
                    saveHistory(query);
                } else {
                    onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window animation is set before super.onCreate.
        getWindow().getAttributes().windowAnimations = R.style.SearchActivityAnimation;
        super.onCreate(savedInstanceState);
        binding = ActivityCalendarSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(R.drawable.bg_transparent);
        initListeners();
        loadHistory();
        loadHotWords();
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
    }

    @Override
    protected String getPageTitle() {
        return "城市日历搜索";
    }

    @Override
    protected String getPageParams() {
        return "日历搜索页停留时长";
    }

    @Override
    public int getContentMode() {
        return MODE_DEFAULT;
    }

    public int getStatusBarStyle() {
        return 0;
    }
}
