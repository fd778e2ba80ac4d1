/*
 * Shows the selected media as swipeable pages, lets the user remove the shown item, and on leaving
 * posts a sticky MediaSelectEvent with the remaining list and the original positions of the
 * removed items. onCreate reads the list and index from saved state or the intent, binds the views
 * and then builds the pager, so loadArguments and binding must come before setupViewPager. The
 * click handler, finish and onSaveInstanceState share mediaList, currentIndex, deletedMedia and
 * indexMap. Saving stores the shortened list with each item's original position, so positions
 * reported after a restore still count from the caller's list.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.listener.Mapper;
import com.miravik.zj24h.common.listener.OnPageChangeListenerAdapter;
import com.miravik.zj24h.domain.LocalMediaBean;
import com.miravik.zj24h.domain.eventbus.MediaSelectEvent;
import com.miravik.zj24h.ui.adapter.PhotoPagerAdapter;
import com.miravik.zj24h.ui.widget.photoview.HackyViewPager;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.StatsUtils;
import com.miravik.zj24h.utils.click.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectedPreviewActivity extends BaseActivity {

    /**
     * Items still shown; shrinks on each delete, and the pager adapter is rebuilt from it.
     */
    private ArrayList<LocalMediaBean> mediaList;
    /**
     * Zero-based page shown; the title adds one to it.
     */
    private int currentIndex;
    /**
     * Removed items in deletion order; null until the first delete.
     */
    private ArrayList<LocalMediaBean> deletedMedia;
    private Map<LocalMediaBean, Integer> indexMap;

    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private void loadArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // On restore this is an index into the shortened list that was saved.
            currentIndex = savedInstanceState.getInt("index", 0);
            mediaList = savedInstanceState.getParcelableArrayList("datas");
        } else {
            currentIndex = getIntent().getIntExtra("index", 0);
            mediaList = getIntent().getParcelableArrayListExtra("datas");
        }

        // Maps each item to its position in the caller's original list. Deletions never update
        // this map, so finish() reports positions from that list; after a restore the saved
        // original positions replace the loaded ones. If two items are equal as keys, the later
        // position replaces the earlier one.
        if (mediaList != null && !mediaList.isEmpty()) {
            if (indexMap == null) {
                indexMap = new HashMap<>(mediaList.size());
            }
            for (int i = 0; i < mediaList.size(); i++) {
                indexMap.put(mediaList.get(i), i);
            }
        }
        if (savedInstanceState != null && indexMap != null) {
            ArrayList<Integer> positions = savedInstanceState.getIntegerArrayList("positions");
            if (positions != null) {
                // Saved positions follow mediaList order, so index i pairs each item with its
                // original position.
                for (int i = 0; i < positions.size() && i < mediaList.size(); i++) {
                    indexMap.put(mediaList.get(i), positions.get(i));
                }
            }
            deletedMedia = savedInstanceState.getParcelableArrayList("deleted");
            ArrayList<Integer> deletedPositions = savedInstanceState.getIntegerArrayList("deletedPositions");
            if (deletedMedia != null && deletedPositions != null) {
                for (int i = 0; i < deletedMedia.size() && i < deletedPositions.size(); i++) {
                    indexMap.put(deletedMedia.get(i), deletedPositions.get(i));
                }
            }
        }
    }

    private void setupViewPager() {
        // mediaList must be non-null here. Example: index 0 of 5 items shows "1/5".
        mTvTitle.setText(currentIndex + 1 + "/" + mediaList.size());
        // The adapter receives only each item's getPath() value, in list order.
        mViewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), ListUtils.convert(mediaList, new Mapper<LocalMediaBean>() {
            @Override
            public String map(LocalMediaBean localMediaBean) {
                return localMediaBean.getPath();
            }
        })));
        // Passing false jumps straight to the page without a scroll animation.
        mViewPager.setCurrentItem(currentIndex, false);
        mViewPager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                // Keeping currentIndex in step with swipes makes delete remove the page the user
                // sees.
                currentIndex = position;
                mTvTitle.setText(currentIndex + 1 + "/" + mediaList.size());
            }
        });
    }

    @Override
    protected String initToolbar() {
        return "图片选择预览页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    public void finish() {
        // Report the original positions of the removed items together with the remaining list
        ArrayList<Integer> deletedIndexes = new ArrayList<>();
        // With nothing deleted, an empty index list is sent.
        if (deletedMedia != null) {
            for (LocalMediaBean localMedia : deletedMedia) {
                // Example: list A,B,C on index 1; deleting B shows C at index 1, deleting C clamps
                // to 0, giving indexes [1, 2].
                deletedIndexes.add(indexMap.get(localMedia));
            }
        }
        // Posted sticky, so a subscriber that registers after this point still receives it.
        EventBus.getDefault().postSticky(new MediaSelectEvent(null, mediaList, 3, deletedIndexes));
        super.finish();
    }

    @OnClick({R.id.ibtn_back, R.id.ibtn_del})
    public void onClick(View view) {
        // A click that ClickUtils treats as too fast is ignored entirely.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ibtn_del:
                if (deletedMedia == null) {
                    deletedMedia = new ArrayList<>();
                }

                // Removes the item on the current page, which the page listener keeps in sync.
                LocalMediaBean deletedItem = mediaList.remove(currentIndex);
                deletedMedia.add(deletedItem);
                // After the last item is removed the screen closes at once, without building an
                // empty pager.
                if (mediaList.isEmpty()) {
                    finish();
                    return;
                }

                // Example: deleting index 2 of 3 items leaves size 2, so the index drops to 1.
                // Otherwise the next item moves into the same index.
                if (currentIndex >= mediaList.size()) {
                    currentIndex = mediaList.size() - 1;
                }

                // A new adapter is built from the shortened path list so the pages match
                // mediaList.
                mViewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), ListUtils.convert(mediaList, new Mapper<LocalMediaBean>() {
                    @Override
                    public String map(LocalMediaBean localMediaBean) {
                        return localMediaBean.getPath();
                    }
                })));
                mViewPager.setCurrentItem(currentIndex, false);

                mTvTitle.setText(currentIndex + 1 + "/" + mediaList.size());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the views are bound, and setupViewPager runs only after binding because
        // it uses mViewPager and mTvTitle.
        loadArguments(savedInstanceState);
        setContentView(R.layout.activity_selected_preview);
        ButterKnife.bind(this);
        setupViewPager();
        StatsUtils.trackPage("图片选择预览页");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saves the list after deletions together with the original positions of the
        // remaining and removed items, so a restored indexMap counts from the original list.
        outState.putInt("index", currentIndex);
        // The saved list is the one after deletions, not the list first received.
        outState.putParcelableArrayList("datas", mediaList);
        if (indexMap != null && mediaList != null) {
            ArrayList<Integer> positions = new ArrayList<>();
            for (LocalMediaBean localMedia : mediaList) {
                // indexMap gives each remaining item's original position, which loadArguments
                // restores with the same order.
                positions.add(indexMap.get(localMedia));
            }
            outState.putIntegerArrayList("positions", positions);
            if (deletedMedia != null) {
                ArrayList<Integer> deletedPositions = new ArrayList<>();
                for (LocalMediaBean localMedia : deletedMedia) {
                    deletedPositions.add(indexMap.get(localMedia));
                }
                outState.putParcelableArrayList("deleted", deletedMedia);
                outState.putIntegerArrayList("deletedPositions", deletedPositions);
            }
        }
    }
}
