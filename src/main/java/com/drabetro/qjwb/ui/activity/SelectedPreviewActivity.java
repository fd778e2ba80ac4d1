/*
 * Shows a full-screen pager over the LocalMediaBean list passed as "datas", starting at the
 * "index" extra, and lets the user remove the current item with the delete button. index is shared
 * by the page listener, the delete handler and onSaveInstanceState, so a delete always removes the
 * page on screen. indexMap records each item's position as first received, and finish() uses it to
 * report removed items by those positions in a sticky MediaSelectEvent alongside the remaining
 * list.
 */
package com.drabetro.qjwb.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.drabetro.qjwb.adapter.preview.ImagePagerAdapter;
import com.drabetro.qjwb.binding.PreviewBinding;
import com.drabetro.qjwb.common.listener.PageChangeAdapter;
import com.drabetro.qjwb.common.listener.StringFormatter;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.domain.eventbus.MediaSelectEvent;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectedPreviewActivity extends BaseActivity {
    /**
     * Current page, kept within 0 to mediaList.size() - 1 after each delete.
     */
    private int index;
    private PreviewBinding binding;
    /**
     * Position of each item in the list as first read; if two items are equal as map keys, the
     * later position wins.
     */
    private Map<LocalMediaBean, Integer> indexMap;
    private ArrayList<LocalMediaBean> mediaList;
    /**
     * Items removed by delete, in removal order; created on first delete.
     */
    private ArrayList<LocalMediaBean> selectedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(savedInstanceState);
        // Finishes before inflating, so binding stays null; the finish() override never touches
        // binding, so this early exit still works.
        if (mediaList == null || mediaList.isEmpty()) {
            finish();
            return;
        }
        binding = PreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that RateLimiter reports as rapid.
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                if (selectedList == null) {
                    selectedList = new ArrayList<>();
                }
                // Example: three items, index 2; removing leaves size 2, so index is clamped to 1
                // and the label reads "2/2".
                selectedList.add(mediaList.remove(index));
                if (mediaList.isEmpty()) {
                    finish();
                    return;
                }
                if (index >= mediaList.size()) {
                    index = mediaList.size() - 1;
                }
                // A new adapter is built from the remaining paths instead of updating the old one;
                // the page listener added in setupPager stays on the ViewPager.
                binding.viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(),
                        ImageUtils.mapToStrings(mediaList, new StringFormatter<LocalMediaBean>() {
                            @Override
                            public String format(LocalMediaBean item) {
                                return item.getPath();
                            }
                        })));
                binding.viewPager.setCurrentItem(index, false);
                binding.tvIndex.setText((index + 1) + "/" + mediaList.size());
            }
        });
        setupPager();
    }

    /**
     * Called once from onCreate, so only one page listener is ever added.
     */
    private void setupPager() {
        binding.tvIndex.setText((index + 1) + "/" + mediaList.size());
        binding.viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(),
                ImageUtils.mapToStrings(mediaList, new StringFormatter<LocalMediaBean>() {
                    @Override
                    public String format(LocalMediaBean item) {
                        return item.getPath();
                    }
                })));
        binding.viewPager.setCurrentItem(index, false);
        binding.viewPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                // Keeps index in step with swipes so delete and the label follow the visible page.
                index = position;
                binding.tvIndex.setText((index + 1) + "/" + mediaList.size());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the position is written here.
        outState.putInt("index", index);
    }

    @Override
    public void finish() {
        // Example: original [A, B, C]; deleting B then A gives indexes [1, 0].
        ArrayList<Integer> indexes = new ArrayList<>();
        if (selectedList != null) {
            for (LocalMediaBean selected : selectedList) {
                indexes.add(indexMap.get(selected));
            }
        }
        // Posted sticky, so a subscriber that registers later still receives it; this runs on
        // every finish, including the early exit when no media was passed.
        EventBus.getDefault().postSticky(new MediaSelectEvent(null, mediaList, 3,
                indexes));
        super.finish();
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
            mediaList = savedInstanceState.getParcelableArrayList("datas");
        } else {
            index = getIntent().getIntExtra("index", 0);
            mediaList = getIntent().getParcelableArrayListExtra("datas");
        }

        if (mediaList != null && !mediaList.isEmpty()) {
            if (indexMap == null) {
                // Built only from the list as first read, so later deletes never shift the stored
                // positions.
                indexMap = new HashMap<>(mediaList.size());
            }
            for (int i = 0; i < mediaList.size(); i++) {
                indexMap.put(mediaList.get(i), i);
            }
        }
    }

    @Override
    protected String getPageTitle() {
        return "图片选择预览页";
    }

}
