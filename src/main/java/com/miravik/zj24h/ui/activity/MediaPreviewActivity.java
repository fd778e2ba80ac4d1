/*
 * Shows local media full-screen in a pager, either for picking items or for sending one. The list
 * and selection arrive in a sticky MediaSelectEvent of type 0 while the activity is registered
 * between onStart and onStop, or come from saved state after recreation, and either path calls
 * refreshPage to build the pager. The toolbar checkbox adds the current page to selectedMedia or
 * removes it. Leaving posts the result as sticky events: finish() posts type 1 with the selection,
 * submit posts type 2 with a FinishEvent or, in single mode, the selected Uri, and send posts the
 * current index.
 */
package com.miravik.zj24h.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.constant.IntentKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.listener.ItemMapper;
import com.miravik.zj24h.common.listener.PageChangeListener;
import com.miravik.zj24h.domain.LocalMediaBean;
import com.miravik.zj24h.domain.eventbus.FinishEvent;
import com.miravik.zj24h.domain.eventbus.MediaPrevSingle;
import com.miravik.zj24h.domain.eventbus.MediaSelectEvent;
import com.miravik.zj24h.domain.eventbus.MediaSelectPositionEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.ui.adapter.MediaPagerAdapter;
import com.miravik.zj24h.ui.holder.ToolbarHolder;
import com.miravik.zj24h.ui.widget.dialog.TipDialog;
import com.miravik.zj24h.ui.widget.photoview.HackyViewPager;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaPreviewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;

    @BindView(R.id.tv_selected_num)
    TextView mTvSelectedNum;

    @BindView(R.id.btn_send)
    TextView btnSend;

    @BindView(R.id.panel_done)
    LinearLayout panelDone;

    private TipDialog tipDialog;
    private ArrayList<LocalMediaBean> mediaList;
    private ToolbarHolder toolbarHolder;
    private int currentIndex;
    private int maxNum;
    private int surplusNum;
    /**
     * Keyed by position in mediaList; a key is present only while that item is selected.
     */
    private SparseArray<LocalMediaBean> selectedMedia;
    private boolean singleSelect;
    private boolean sendOnly;

    /**
     * Reads the options from the launching intent on first start and from the saved bundle after
     * recreation, using the same keys as onSaveInstanceState. On first start the list and
     * selection stay null until the sticky event arrives.
     */
    private void readArguments(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            currentIndex = getIntent().getIntExtra("index", 0);
            // -1 means no limit; onCheckedChanged skips the count check in that case.
            maxNum = getIntent().getIntExtra("max_num", -1);
            surplusNum = getIntent().getIntExtra("surplus_num", -1);
            singleSelect = getIntent().getBooleanExtra("is_single", true);
            sendOnly = getIntent().getBooleanExtra(IntentKeys.SEND_MODE, false);
        } else {
            currentIndex = savedInstanceState.getInt("index", 0);
            maxNum = savedInstanceState.getInt("max_num", -1);
            surplusNum = savedInstanceState.getInt("surplus_num", -1);
            singleSelect = savedInstanceState.getBoolean("is_single", true);
            sendOnly = savedInstanceState.getBoolean(IntentKeys.SEND_MODE, false);
            mediaList = savedInstanceState.getParcelableArrayList("datas");
            selectedMedia = savedInstanceState.getSparseParcelableArray("selected");
        }
    }

    private void refreshPage() {
        // Index 0 of five items gives the title "1 / 5".
        toolbarHolder.setTitle((currentIndex + 1) + " / " + mediaList.size());
        //更新发送模式/选择模式页面显示
        if (sendOnly) {
            toolbarHolder.checkBox.setVisibility(View.GONE);
            panelDone.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        } else {
            btnSend.setVisibility(View.GONE);
            panelDone.setVisibility(View.VISIBLE);
            toolbarHolder.checkBox.setVisibility(View.VISIBLE);

            // setChecked calls onCheckedChanged when the state changes, which does no harm here:
            // checking an already selected index returns early, and unchecking an index that is
            // not there deletes nothing.
            toolbarHolder.checkBox.setChecked(selectedMedia.get(currentIndex) != null);
        }

        mTvSelectedNum.setVisibility(selectedMedia.size() > 0 ? View.VISIBLE : View.GONE);
        mTvSelectedNum.setText(String.valueOf(selectedMedia.size()));

        // The pager adapter gets only each item's path, mapped from the media list.
        mViewPager.setAdapter(new MediaPagerAdapter(getSupportFragmentManager(), ImageLoader.transform(mediaList, new ItemMapper<LocalMediaBean>() {
            @Override
            public String map(LocalMediaBean data) {
                return data.getPath();
            }
        })));
        mViewPager.setCurrentItem(currentIndex, false);
        mViewPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                toolbarHolder.setTitle((currentIndex + 1) + "/" + mediaList.size());
                // Keeps the checkbox in step with the page the user swiped to.
                toolbarHolder.checkBox.setChecked(selectedMedia.get(currentIndex) != null);
            }
        });
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        toolbarHolder = new ToolbarHolder(this, toolbar, "");
        toolbarHolder.checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * Built once, so its message keeps the maxNum value from its first showing.
     */
    public void showMaxNumTip() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(this);
            tipDialog.setMessage(getString(R.string.alert_most_images, maxNum));
            tipDialog.setTitle(null);
            tipDialog.setOkText("确定");
        }
        tipDialog.show();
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
        // Any exception from unregistering is printed and ignored, so the result is still posted
        // and the activity still finishes.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posted as sticky so a subscriber registered later still receives the type 1 event with
        // the current selection.
        EventBus.getDefault().postSticky(new MediaSelectEvent(selectedMedia, null, 1, null));
        super.finish();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Also stops a programmatic setChecked(true) on an already selected page from adding
            // the item twice.
            if (selectedMedia.get(currentIndex) != null) {//如果已选中,忽略
                return;
            }

            if (singleSelect) {
                // In single mode the previous choice is dropped, so at most one item remains
                // selected.
                selectedMedia.clear();
            } else {
                // The count is checked against surplusNum, while the tip shows maxNum. For
                // example, with maxNum 9, surplusNum 3 and three items selected, a fourth check
                // shows the tip and the box is unchecked again; that uncheck calls back here and
                // deletes a key that is not present.
                if (maxNum != -1 && selectedMedia.size() >= surplusNum) {

                    showMaxNumTip();

                    buttonView.setChecked(false);
                    return;
                }
            }

            selectedMedia.append(currentIndex, mediaList.get(currentIndex));

        } else {
            selectedMedia.delete(currentIndex);
        }
        mTvSelectedNum.setVisibility(selectedMedia.size() > 0 ? View.VISIBLE : View.GONE);
        mTvSelectedNum.setText(String.valueOf(selectedMedia.size()));
    }

    @OnClick({R.id.btn_submit, R.id.btn_send})
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }

        // Calls the parent finish directly, skipping this class's finish, so no type 1 event is
        // posted and unregistering is left to onStop.
        super.finish();
        switch (v.getId()) {
            case R.id.btn_submit:

                if (singleSelect) {

                    Uri uri = null;
                    if (selectedMedia != null && selectedMedia.size() > 0) {
                        // Uses the entry with the lowest key; in single mode there is normally
                        // only one.
                        LocalMediaBean localMediaBean = selectedMedia.get(selectedMedia.keyAt(0));
                        uri = localMediaBean.getUri();
                    }
                    // uri stays null when nothing is selected, and the event is still posted.
                    EventBus.getDefault().postSticky(new MediaPrevSingle(uri));
                } else {
                    EventBus.getDefault().postSticky(new FinishEvent(1));
                    EventBus.getDefault().postSticky(new MediaSelectEvent(selectedMedia, null, 2, null));
                }
                break;


            case R.id.btn_send:
                if (singleSelect) {
                    // Only single mode posts the index; otherwise send simply closes the screen.
                    EventBus.getDefault().postSticky(new MediaSelectPositionEvent(currentIndex));
                }
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        StatisticsUtils.onPageView("图片选择预览页");
    }

    /**
     * Sticky delivery lets an event posted before this activity registered reach it at
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBase event) {

        if (event instanceof MediaSelectEvent) {
            MediaSelectEvent selectEvent = (MediaSelectEvent) event;
            if (selectEvent.getType() == 0) {
                // Removing the sticky event keeps it from being delivered again the next time
                // onStart registers.
                EventBus.getDefault().removeStickyEvent(event);
                mediaList = (ArrayList<LocalMediaBean>) ((MediaSelectEvent.MediaSelect) (selectEvent).getData()).getDatas();
                selectedMedia = ((MediaSelectEvent.MediaSelect) (selectEvent).getData()).getSelecteds();
                refreshPage();
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("index", currentIndex);
        outState.putParcelableArrayList("datas", mediaList);
        // The selection and list are saved so readArguments can restore them when no new event
        // arrives.
        outState.putSparseParcelableArray("selected", selectedMedia);
        outState.putInt("max_num", maxNum);
        outState.putInt("surplus_num", surplusNum);
        outState.putBoolean("is_single", singleSelect);
        outState.putBoolean(IntentKeys.SEND_MODE, sendOnly);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // After recreation the list and selection come from saved state instead.
        if (mViewPager.getAdapter() == null && mediaList != null && selectedMedia != null) {
            refreshPage();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // The activity is unregistered while stopped, so sticky events posted in the meantime
            // are delivered on the next onStart.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
