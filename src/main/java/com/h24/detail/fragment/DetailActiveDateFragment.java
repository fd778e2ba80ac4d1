/*
 * A fragment that, after the base class's own init, sets its content layout and binds its
 * RecyclerView field through ButterKnife. Its constructor fills a string list with four fixed
 * entries.
 */
package com.h24.detail.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseFragment;
import com.h24.detail.adapter.DetailActiveDateAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailActiveDateFragment extends BaseFragment {

    public static DetailActiveDateFragment newInstance(){
        return new DetailActiveDateFragment();
    }
    @BindView(R.id.rv_active_detail)
    RecyclerView rvActiveDetail;
    DetailActiveDateAdapter adapter;
    List<String> items = new ArrayList<>();
    public DetailActiveDateFragment() {
        items.add("a");
        items.add("b");
        items.add("c");
        items.add("d");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The layout is set before binding because ButterKnife.bind looks up views inside
        // getContentView(), so the layout has to be in place first.
        setContentLayout( R.layout.fragment_active_date_detail );
        ButterKnife.bind(this, getContentView());
        initView();
    }

    private void initView() {

    }
}
