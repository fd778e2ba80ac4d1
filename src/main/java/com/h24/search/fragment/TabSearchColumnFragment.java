/*
 * Shows the column results for one search keyword in a list, with an empty panel when there are
 * none. onViewCreated reads the "word" argument and requests page 1 with type 2, and a successful
 * reply either builds a ColumnAdapter or shows the empty panel. onLoadMore requests later pages,
 * and bindItem passes them to the adapter. Rows have no click handler registered here.
 */
package com.h24.search.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obribex.adapter.b.c;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.RefreshListener;
import com.drabetro.qjwb.ui.widget.load.NestedLoadViewHolder;
import com.h24.common.callback.DataCallback;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.news.task.SearchRequest;
import com.h24.search.adapter.ColumnAdapter;
import com.h24.search.bean.SearchColumnBean;
import com.h24.search.bean.SearchNewsBean;
import com.core.network.callback.NetworkCallback;

import java.util.List;

public class TabSearchColumnFragment extends BaseFragment implements RefreshListener, DataCallback<SearchNewsBean> {
    @BindView(R.id.recycler_search_result)
    RecyclerView recyclerSearchResult;
    @BindView(R.id.panel_search_empty)
    LinearLayout panelSearchEmpty;
    private ColumnAdapter columnAdapter;
    /**
     * Last page requested. It is reset to 1 on a first-page success and pre-incremented before
     * each onLoadMore request.
     */
    private int pageIndex = 1;
    /**
     * Set only when arguments exist, and null otherwise when onLoadMore uses it.
     */
    private String keyword;

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new TabSearchColumnFragment();
        // With a null bundle no arguments are set, so no search starts.
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_search_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        if (getArguments() != null) {
            // A missing "word" becomes an empty string, which is still searched.
            keyword = getArguments().getString("word", "");
            loadFirstPage(keyword);
        }
    }

    private void initRecyclerView() {
        // Both views stay hidden until a first reply arrives.
        hideResultViews();
        recyclerSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerSearchResult.addItemDecoration(new c(getContext())
                .a(1.0F)
                .b(R.color.divider_f0f0f0)
                .d(15.0F)
                .a());
    }

    private void loadFirstPage(final String word) {
        SearchRequest request=new SearchRequest(new BaseApiCallback<SearchNewsBean>() {
            @Override
            public void onSuccess(SearchNewsBean result) {
                // Resetting here lets a reloaded first page continue paging from page 2.
                pageIndex = 1;
                showResult(result, word);
            }

            @Override
            public void onCancel() {

            }
        });
        request.setListener(new NestedLoadViewHolder(recyclerSearchResult, null));
        request.setTag(this);
        // The arguments are keyword, page 1, page size 10 and type 2. The article and author tabs
        // use 1 and 3.
        request.execute(word, 1, 10, 2);

    }

    /**
     * Shows the list, then hides it again and shows the empty panel on a failed reply or an empty
     * column list. The old adapter is simply replaced.
     */
    private void showResult(SearchNewsBean response, String word) {
        hideResultViews();
        recyclerSearchResult.setVisibility(View.VISIBLE);
        if (response == null || !response.isSucceed()) {
            hideResultViews();
            panelSearchEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Only the column list is read from the shared SearchNewsBean reply.
        List<SearchColumnBean> list = response.getColumnList();
        if (list == null || list.size() == 0) {
            hideResultViews();
            panelSearchEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // The fragment is passed as the source of onLoadMore and bindItem for later pages.
        columnAdapter = new ColumnAdapter(list, this);
        recyclerSearchResult.setAdapter(columnAdapter);
    }

    @Override
    public void scrollToTop(boolean bTabSecondClick) {
        // This is null outside the bound view lifetime, so the call is ignored then.
        if(recyclerSearchResult==null){
            return;
        }
        // The cast relies on the LinearLayoutManager installed in initRecyclerView.
        LinearLayoutManager linearLayoutManager= (LinearLayoutManager) recyclerSearchResult.getLayoutManager();
        int pos=linearLayoutManager.findFirstVisibleItemPosition();
        // jump close to the top first so the smooth scroll stays short
        if(pos>10)
        {
            // From row 25, the list jumps to 10 and then animates to 0. From row 4 it animates
            // directly.
            recyclerSearchResult.scrollToPosition(10);
        }
        recyclerSearchResult.smoothScrollToPosition(0);
    }

    private void hideResultViews() {
        panelSearchEmpty.setVisibility(View.GONE);
        recyclerSearchResult.setVisibility(View.GONE);
    }

    @Override
    public void bindItem(SearchNewsBean data, com.obribex.adapter.c.a holder) {
        // columnAdapter is set only by a non-empty first page, so it is null before then.
        columnAdapter.bindItem(data, holder);
    }


    @Override
    public void onLoadMore(NetworkCallback<SearchNewsBean> callback) {
        // After a first page, this asks for page 2, then 3, with no tag or loading listener on the
        // request.
        new SearchRequest(callback).execute(keyword, ++pageIndex, 10, 2);
    }

}
