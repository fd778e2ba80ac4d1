/*
 * Shows a vertical list of article items that collapses to the first three entries or expands to
 * all of them. setData stores the full list and picks the visible subset from the expanded flag.
 * It shows the toggle row only for more than three items and installs a fresh NewsListAdapter.
 * Item clicks log an analytics event and then open the article. The toggle label's text is the
 * state the click handler reads to decide which way to switch, and setExpand records that state so
 * a later setData call reproduces it.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daily.news.analytics.Analytics;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.miravik.zj24h.R;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.ui.adapter.NewsListAdapter;
import com.obribex.adapter.click.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ExpandableLinearLayout extends LinearLayout {

    private RecyclerView recyclerView;
    private ImageView expandIcon;
    private TextView expandText;
    private LinearLayout expandLayout;

    private boolean expanded;
    private boolean showExpandBtn = true;

    private NewsListAdapter adapter;
    private List<ArticleItemBean> items;
    private List<ArticleItemBean> visibleItems;

    public ExpandableLinearLayout(Context context) {
        super(context);
        initView();
    }

    public ExpandableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.expandable_view, this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_expandable);
        expandIcon = (ImageView) findViewById(R.id.iv_expandable);
        expandText = (TextView) findViewById(R.id.tv_expandable);
        expandLayout = (LinearLayout) findViewById(R.id.ll_expandable);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        expandText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collapse label is set only in the expanded state, so matching it means
                // shrinking back to three items. This needs setData to have run first with more
                // than three items, because items and adapter are null before that.
                if("点击收起更多".equals(expandText.getText().toString().trim())) {
                    visibleItems = new ArrayList<>();
                    visibleItems.add(items.get(0));
                    visibleItems.add(items.get(1));
                    visibleItems.add(items.get(2));
                    adapter.setData(visibleItems);
                    expandText.setText("点击查看更多");
                    expandIcon.setSelected(false);
                    // Recording the state lets a later setData call keep the same expanded or
                    // collapsed view.
                    setExpand(false);
                } else {
                    adapter.setData(items);
                    expandText.setText("点击收起更多");
                    expandIcon.setSelected(true);
                    setExpand(true);
                }
            }
        });
    }

    public void setData(List<ArticleItemBean> items) {
        this.items = items;
        visibleItems = new ArrayList<>();

        //如果大于3条，加上可展开按钮
        //否则全部展示，不需要展开按钮
        if(items != null && items.size() > 3) {
            expandIcon.setSelected(expanded);
            if(expanded) {
                visibleItems.addAll(items);
                expandText.setText("点击收起更多");
            } else {
                visibleItems.add(items.get(0));
                visibleItems.add(items.get(1));
                visibleItems.add(items.get(2));
                expandText.setText("点击查看更多");
            }
            // Example: with 5 items and expanded false, items 0–2 are shown. The row is visible
            // unless setIsShowExpandBtn(false) was called before this setData.
            expandLayout.setVisibility(showExpandBtn ? VISIBLE : GONE);
        } else {
            if(items != null) {
                visibleItems.addAll(items);
            }
            expandLayout.setVisibility(GONE);
        }
        // Each call creates a new adapter and click listener, replacing the previous ones.
        adapter = new NewsListAdapter();
        adapter.setData(visibleItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position indexes the subset the adapter currently holds, so it resolves to the
                // tapped article in either state.
                ArticleItemBean item = adapter.getData(position);
                Analytics.create(getContext(), "A0010", "24小时日报", false).setEventName("点击要闻")
                        .setObjectId(item.getId()).setObjectName(item.getTitle()).build().send();
                ContentRouter.openArticle(getContext(), item.getDocType(), item.getId(), item.getTitle(), item.getLinkUrl());
            }
        });
    }

    /**
     * Only stores the flag; the displayed list changes on the next setData call.
     */
    public void setExpand(boolean expand) {
        this.expanded = expand;
    }

    /**
     * Only setData reads this flag, so it must be set before setData to affect the toggle row.
     */
    public void setIsShowExpandBtn(boolean showExpandBtn) {
        this.showExpandBtn = showExpandBtn;
    }
}
