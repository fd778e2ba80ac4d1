/*
 * Header page item that shows a title and, when there are posts, a recommendation label above a
 * list of them. Every call to setHeaderData sets the title. Empty or null data hides the label and
 * the list. Otherwise both are shown and a new adapter is built from the list and the source given
 * to the constructor. The binding is assigned in onViewCreated, so setHeaderData relies on that
 * having run first.
 */
package com.h24.me.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MineFocusHeaderBinding;
import com.h24.me.adapter.PostInfoAdapter;
import com.h24.me.bean.UserPostInfoBean;

import java.util.List;

public class MineFocusHeaderHolder extends PageItem {
    MineFocusHeaderBinding binding;

    public PostInfoAdapter adapter;

    /**
     * Passed unchanged into every adapter this header builds.
     */
    private String source;

    public MineFocusHeaderHolder(@NonNull ViewGroup parent,String source) {
        super(parent, R.layout.mine_focus_header_layout);
        this.source=source;
    }

    @Override
    public void onViewCreated(View view) {
        binding = MineFocusHeaderBinding.bind(view);
    }

    public void setHeaderData(List<UserPostInfoBean> resultBeanList,String title){
        binding.secondTitle.setText(title);
        if (resultBeanList == null||resultBeanList.size() == 0) {
            binding.recommend.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
        } else {
            binding.recycler.setVisibility(View.VISIBLE);
            binding.recommend.setVisibility(View.VISIBLE);

            // Each call replaces the list's adapter with a new one, so the public field always
            // points to the adapter currently shown.
            adapter = new PostInfoAdapter(resultBeanList,source);
            binding.recycler.setAdapter(adapter);

        }
    }


}
