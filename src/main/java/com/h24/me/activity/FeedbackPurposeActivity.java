/*
 * Shows the FeedBackPurpose list with the caller's current choice preselected. Tapping an item
 * marks it as selected and stores it as the activity result under "feedback_purpose". The stored
 * result stays in place until the user leaves, and the last tap is the one that is delivered.
 */
package com.h24.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityFeedbackPurposeBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.h24.common.base.BaseActivity;
import com.h24.me.adapter.FeedBackPurposeAdapter;
import com.h24.me.bean.FeedBackPurpose;

import java.io.Serializable;

public class FeedbackPurposeActivity extends BaseActivity {
    private ActivityFeedbackPurposeBinding binding;
    private FeedBackPurposeAdapter adapter;

    private void initRecyclerView() {
        // Vertical list with a thin divider in a fixed colour between rows.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerBuilder(this)
                .setHeight(1.0F)
                .setColorRes(R.color.color_f0f0f0)
                .setMargin(15.0F)
                .build());
    }

    private void initAdapter() {
        adapter = new FeedBackPurposeAdapter(FeedBackPurpose.getList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Moves the selection mark before recording the result, so the highlighted row and
                // the returned purpose always match.
                adapter.setSelectedPosition(position);
                // The result reuses the launching intent, so it still carries "index" along with
                // the chosen purpose.
                setResult(RESULT_OK, getIntent().putExtra("feedback_purpose", (Serializable) adapter.getData(position)));
            }
        });
        // Falls back to the first row when the caller sends no index.
        int index = getIntent().getIntExtra("index", 0);
        adapter.setSelectedPosition(index);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar bar) {
        // Title-only toolbar; this page has no action buttons.
        new TitleToolbar(this, toolbar, "您的目的");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackPurposeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        initAdapter();
    }

    @Override
    protected String getPageTitle() {
        return "您的目的";
    }

}
