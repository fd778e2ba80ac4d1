/*
 * Base for media picker preview screens: it reads selection limits from the intent or a saved
 * bundle, waits for a sticky MediaSelectEvent of type 0 carrying the full media list and the
 * selected list, then calls the subclass's updatePreview to build the UI. Both lists survive
 * configuration changes through the non-configuration instance. EventBus registration follows
 * onStart and onStop, so sticky events arrive when the screen starts. Back and finish post a
 * sticky MediaSelectEvent with the selection, while the submit and send buttons close the screen
 * with other sticky events.
 */
package com.drabetro.qjwb.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.ImageTapListener;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.binding.ActivityMediaPreviewBinding;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.domain.eventbus.FinishEvent;
import com.drabetro.qjwb.domain.eventbus.MediaSelectEvent;
import com.drabetro.qjwb.domain.eventbus.MediaSelectPositionEvent;
import com.drabetro.qjwb.domain.eventbus.PreviewClickImage;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.base.BaseActivity;

import ui.context.util.ContextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MediaBasePreviewActivity extends BaseActivity implements ImageTapListener {
    ActivityMediaPreviewBinding binding;


    /**
     * Toggled by onImageTap; true while the title and bottom bars are hidden.
     */
    public boolean fullScreen = false;

    //实现Media类的参数
    public ArrayList<LocalMediaBean> mediaList;
    public List<LocalMediaBean> selectedList;
    public int currentIndex;
    public int maxNum;
    public boolean originalEnabled;
    public int maxSizeKb;
    public int maxDurationSec;
    public Set<String> allowedSuffixes;

    private Toast upperLimitToast;

    /**
     * Called once mediaList and selectedList are set, either from the sticky event or from the
     * retained instance; both lists must be non-null by then.
     */
    abstract public void updatePreview();

    /**
     * Reads from the saved bundle when one exists, otherwise from the intent. Defaults are index
     * 0, max_num -1, and 0 for size and duration; in MediaPreviewActivity, -1 turns off the count
     * check and 0 turns off the size or duration check.
     */
    private void readArguments(Bundle args){
        List<String> allowedSuffix;
        if(args == null){
            currentIndex = getIntent().getIntExtra("index", 0);
            maxNum = getIntent().getIntExtra("max_num", -1);
            originalEnabled = getIntent().getBooleanExtra(ExtraKeys.longPressSave,false);
            maxSizeKb = getIntent().getIntExtra(ExtraKeys.mediaMaxSize,0);
            maxDurationSec = getIntent().getIntExtra(ExtraKeys.mediaMaxDuration,0);
            allowedSuffix = getIntent().getStringArrayListExtra(ExtraKeys.mediaFormat);
        }else {
            currentIndex = args.getInt("index", 0);
            maxNum = args.getInt("max_num", -1);
            originalEnabled = args.getBoolean(ExtraKeys.longPressSave,false);
            maxSizeKb = args.getInt(ExtraKeys.mediaMaxSize);
            maxDurationSec = args.getInt(ExtraKeys.mediaMaxDuration);
            allowedSuffix = args.getStringArrayList(ExtraKeys.mediaFormat);
        }
        // Suffixes are lower-cased and null entries skipped, so matching is case-insensitive; an
        // empty set lets the subclass accept any suffix.
        allowedSuffixes = new HashSet<>();
        if(allowedSuffix!=null){
            for(String suffix : allowedSuffix){
                if (suffix!=null){
                    allowedSuffixes.add(suffix.toLowerCase());
                }
            }
        }
    }

    /**
     * Builds the toast and its custom view once, then reuses the same instance on later calls.
     */
    public void showUpperLimitToast() {
        if (upperLimitToast == null) {
            upperLimitToast = new Toast(this);
            upperLimitToast.setGravity(Gravity.CENTER, 0, 0);
            upperLimitToast.setDuration(Toast.LENGTH_SHORT);
            upperLimitToast.setView(View.inflate(ContextUtils.wrap(this), R.layout.toast_media_upper_limit, null));
        }
        upperLimitToast.show();
    }

    @Override
    protected String getPageTitle() {
        return "图片选择预览页";
    }

    @Override
    public void finish() {
        // Unregistering before the post keeps this screen from being handed its own sticky event;
        // any exception from unregistering is ignored so the post and finish still happen.
        try{EventBus.getDefault().unregister(this);
        }catch (Exception ignore){}
        // Type 1 marks the selection returned to the caller; the handler below only consumes type
        // 0.
        EventBus.getDefault().postSticky(new MediaSelectEvent(selectedList,null,1,null));
        super.finish();
    }
    public void onClick(View v) {
        // Taps that RateLimiter judges too rapid are dropped, so a double tap cannot post two
        // results.
        if(RateLimiter.isRapidClick())return;
        switch (v.getId()){
            case R.id.btn_submit:
                // super.finish() skips this class's finish, so no MediaSelectEvent is posted here;
                // the selection travels in FinishEvent instead.
                super.finish();
                EventBus.getDefault().postSticky(new FinishEvent(selectedList));

                break;
            case R.id.btn_send:
                // Also bypasses this class's finish; only single-pick mode reports the page index,
                // through MediaSelectPositionEvent.
                super.finish();
                /*如果是单图模式则需要滚动选中在预览界面的位置*/
                if (maxNum == 1) {
                    EventBus.getDefault().postSticky(new MediaSelectPositionEvent(currentIndex));
                }

                break;
            case R.id.iv_back:
                // Back goes through this class's finish, which posts the selection as a type-1
                // MediaSelectEvent.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated so the limits are set by the time updatePreview reads
        // them.
        readArguments(savedInstanceState);
        binding = ActivityMediaPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.ivBack.setOnClickListener(this::onClick);
        binding.btnSubmit.setOnClickListener(this::onClick);
        binding.btnSend.setOnClickListener(this::onClick);
        // The sticky event was removed once handled, so a screen recreated for a configuration
        // change takes the lists that the instance before it kept.
        Object[] kept = (Object[]) getLastCustomNonConfigurationInstance();
        // A null first element means the earlier instance never received its lists, so this screen
        // waits for the sticky event instead.
        if (kept != null && kept[0] != null) {
            mediaList = (ArrayList<LocalMediaBean>) kept[0];
            selectedList = (List<LocalMediaBean>) kept[1];
            updatePreview();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return new Object[]{mediaList, selectedList};
    }

    @Override
    public int getContentMode() {
        return 2;
    }


    /**
     * Sticky delivery happens on the main thread when onStart registers, so updatePreview runs
     * after onCreate, with the views already bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(EventBase eventBase) {
        if (eventBase instanceof MediaSelectEvent) {
            MediaSelectEvent event = (MediaSelectEvent) eventBase;
            if (event.getType()==0){
                // The event is removed once consumed; otherwise each later onStart would deliver
                // it again and rebuild the preview.
                EventBus.getDefault().removeStickyEvent(eventBase);
                mediaList = (ArrayList<LocalMediaBean>) event.getData().getDatas();
                selectedList = event.getData().getSelecteds();
                updatePreview();
            }
        } else if (eventBase instanceof PreviewClickImage){
            binding.bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each tap flips between full screen and normal. The bottom bar goes INVISIBLE and keeps its
     * layout space, while the title bar goes GONE; the window's fullscreen flag follows the same
     * state.
     */
    @Override
    public void onImageTap(View view) {
        fullScreen = !fullScreen;
        if (fullScreen) {
            binding.bottomBar.setVisibility(View.INVISIBLE);
            binding.titleBar.getRoot().setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.titleBar.getRoot().setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps one registration per start; EventBus
        // rejects registering the same object twice.
        EventBus.getDefault().register(MediaBasePreviewActivity.this);
    }
    @Override
    public void onStop() {
        super.onStop();
        try{
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
