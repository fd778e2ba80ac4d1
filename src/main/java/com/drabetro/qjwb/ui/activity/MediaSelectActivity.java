/*
 * Lets the user pick images, videos or audio from the device, or capture new media, and returns
 * the picks to the caller as the activity result. onCreate reads options from the saved state or
 * the launch intent and asks for storage permission. Once granted, MediaLoadTask queries the media
 * on a background thread and installs MediaSelectAdapter, whose selection callbacks keep the
 * bottom bar in step. Preview pages receive data through sticky EventBus events and answer with
 * events handled in onEvent, which can update the selection or finish the page. Picks made in the
 * grid or a preview leave through finishWithSelection, and camera captures arrive in
 * onActivityResult and leave the same way.
 */
package com.drabetro.qjwb.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obribex.permission.Permission;
import com.obribex.permission.PermissionManager;
import com.obribex.permission.callback.DefaultPermissionCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.adapter.preview.MediaSelectAdapter;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.binding.MediaSelectBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.domain.eventbus.FinishEvent;
import com.drabetro.qjwb.domain.eventbus.MediaSelectEvent;
import com.drabetro.qjwb.domain.eventbus.MediaSelectPositionEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.storage.media.MediaLoader;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.video.util.VideoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多媒体选择页
 */
public class MediaSelectActivity extends BaseActivity implements com.obribex.adapter.click.OnItemClickListener,
        View.OnClickListener, MediaSelectAdapter.SelectionListener {

    /**
     * Format for the total size label shown in tvSize when showSizeInfo is on.
     */
    private static final String SIZE_FORMAT = "（%.1f）MB";

    private ImageView takePictureView;
    /**
     * Null until MediaLoadTask finishes; onClick and onEvent check for null before using it.
     */
    private MediaSelectAdapter mediaAdapter;
    private MediaSelectBinding binding;

    // 1: 图片, 2: 视频, 4: 音频
    private int mediaType;
    /**
     * Selection limit: 1 turns on single-pick mode in finishWithSelection, and doneText shows -1
     * as no limit. When the extra is missing, readArguments uses DEFAULT_MAX_COUNT.
     */
    private int maxCount;
    /**
     * Set when an item opens a preview, so a second tap can't open another. It is cleared by a
     * MediaSelectEvent of type 1 in onEvent, or at once for video.
     */
    private boolean clickLocked;
    private boolean rawOptionEnabled;
    private int maxDuration;
    private int maxSize;
    /**
     * Shows the original-size checkbox and the total size label, and makes onSelectionChanged
     * refresh that label.
     */
    private boolean showSizeInfo;

    private String pendingPath;

    /**
     * Paths handed to MediaSelectAdapter and to the preview; null when the launch intent has no
     * such extra.
     */
    private List<String> selectedPaths;

    public static final String KEY_DATA = "key_data";
    public static final String KEY_RAW = "key_raw";
    public static final int DEFAULT_MAX_COUNT = 9;

    private File cacheFile;

    /**
     * Intent with only the selection limit; every other option falls back to the defaults in
     * readArguments, so the page lists images.
     */
    public static Intent newIntent(int maxCount) {
        return ActivityIntentBuilder.of(MediaSelectActivity.class)
                .putExtra("max_num", maxCount)
                .build();
    }

    /**
     * Intent carrying every option that readArguments reads, under the same keys.
     */
    public static Intent newIntentWithOptions(int maxCount, int mediaType,
                                              int maxSize, int maxDuration, ArrayList<String> selectedPaths, boolean showSizeInfo) {
        return ActivityIntentBuilder.of(MediaSelectActivity.class)
                .putExtra("max_num", maxCount)
                .putExtra(ExtraKeys.mediaType, mediaType)
                .putExtra(ExtraKeys.mediaMaxSize, maxSize)
                .putExtra(ExtraKeys.mediaMaxDuration, maxDuration)
                .putExtra(ExtraKeys.mediaFormat, selectedPaths)
                .putExtra("bool_tag", showSizeInfo)
                .build();
    }

    // 完成，带出数据
    private void finishWithSelection(List<LocalMediaBean> selected) {
        // The launch intent is reused as the result, so its extras go back to the caller along
        // with the picks.
        Intent data = getIntent();
        // With nothing picked no result is set, so the caller gets the platform default
        // RESULT_CANCELED.
        if (selected != null && selected.size() > 0) {
            if (maxCount == 1) { // 单选
                // Single pick also exposes the first item's Uri through getData() for callers that
                // read only that.
                data.setData(selected.get(0).getUri());
            }
            // The cast requires the list to be an ArrayList at runtime.
            data.putParcelableArrayListExtra(KEY_DATA, (ArrayList<? extends Parcelable>) selected);
            // KEY_RAW is only added when the box is checked, so a caller should treat a missing
            // extra as false.
            if (binding.cbRaw.isChecked()) {
                data.putExtra(KEY_RAW, true);
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private String getSelectedSizeText() {
        List<LocalMediaBean> selectedList = mediaAdapter.getSelectedList();
        // An empty string leaves the size label blank when nothing is picked, instead of showing
        // zero.
        if (selectedList.size() == 0) {
            return "";
        }
        // The total is kept in a long so that several large files can add up past the int range.
        long size = 0;
        for (int i = 0; i < selectedList.size(); i++) {
            size += selectedList.get(i).getSize();
        }
        // Bytes are converted to megabytes as a float. For example, files of 1,048,576 and
        // 2,097,152 bytes sum to 3,145,728, which gives 3.0 and the text "（3.0）MB".
        return String.format(SIZE_FORMAT, size / 1024f / 1024);
    }

    private void initViews() {
        // Types 1, 2 and 4 dereference takePictureView, so onToolbarReady must have set it before
        // this runs. Any other type leaves the bottom panel and camera button as the layout has
        // them.
        switch (mediaType) {
            case 4: // 音频
                binding.panelBottom.setVisibility(View.VISIBLE);
                takePictureView.setVisibility(View.VISIBLE);
                binding.btnPreview.setVisibility(View.INVISIBLE);
                takePictureView.setOnClickListener(this);
                takePictureView.setImageResource(R.mipmap.ic_video);
                binding.btnSend.setText("上传");
                // Send stays disabled until onSelectionChanged reports at least one pick.
                binding.btnSend.setEnabled(false);
                break;
            case 2: // 视频
                binding.panelBottom.setVisibility(View.VISIBLE);
                takePictureView.setVisibility(View.VISIBLE);
                binding.btnPreview.setVisibility(View.INVISIBLE);
                takePictureView.setOnClickListener(this);
                takePictureView.setImageResource(R.mipmap.ic_video);
                binding.btnSend.setText("上传");
                binding.btnSend.setEnabled(false);
                break;
            case 1: // 图片
                binding.panelBottom.setVisibility(View.VISIBLE);
                binding.btnSend.setText("完成");
                binding.btnSend.setEnabled(false);
                binding.btnPreview.setVisibility(View.VISIBLE);
                takePictureView.setVisibility(View.VISIBLE);
                takePictureView.setOnClickListener(this);
                takePictureView.setImageResource(R.mipmap.ic_take_picture);
                // Preview shows the current picks, so it starts disabled, like send.
                binding.btnPreview.setEnabled(false);
                binding.btnPreview.setOnClickListener(this);
                break;
            default:
                break;
        }
        // Send is wired for every type, but onClick ignores it until the adapter exists.
        binding.btnSend.setOnClickListener(this);
        // Three-column grid, with a divider adding spacing between cells.
        binding.rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvContent.addItemDecoration(new com.obribex.adapter.divider.GridDividerBuilder(getActivity())
                .setSpace(2.0F)
                .build());
        if (showSizeInfo) {
            binding.cbRaw.setVisibility(View.VISIBLE);
            binding.tvSize.setVisibility(View.VISIBLE);
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state, when present, is read instead of the intent, using the same keys. Type 1
        // and DEFAULT_MAX_COUNT apply when a key is missing.
        if (savedInstanceState != null) {
            mediaType = savedInstanceState.getInt(ExtraKeys.mediaType, 1);
            maxCount = savedInstanceState.getInt("max_num", DEFAULT_MAX_COUNT);
            rawOptionEnabled = savedInstanceState.getBoolean(ExtraKeys.longPressSave, false);
            maxDuration = savedInstanceState.getInt(ExtraKeys.mediaMaxSize);
            maxSize = savedInstanceState.getInt(ExtraKeys.mediaMaxDuration);
            selectedPaths = savedInstanceState
                    .getStringArrayList(ExtraKeys.mediaFormat);
            showSizeInfo = savedInstanceState.getBoolean("bool_tag");
        } else {
            mediaType = getIntent().getIntExtra(ExtraKeys.mediaType, 1);
            maxCount = getIntent().getIntExtra("max_num", DEFAULT_MAX_COUNT);
            rawOptionEnabled = getIntent().getBooleanExtra(ExtraKeys.longPressSave, false);
            maxDuration = getIntent().getIntExtra(ExtraKeys.mediaMaxSize, 0);
            maxSize = getIntent().getIntExtra(ExtraKeys.mediaMaxDuration, 0);
            selectedPaths = getIntent().getStringArrayListExtra(ExtraKeys.mediaFormat);
            showSizeInfo = getIntent().getBooleanExtra("bool_tag", false);
        }
    }

    // 打开相机
    private void openCamera(final int type) {

        // Camera, storage and microphone permissions are requested together. onGranted runs once all are
        // granted, onDeniedNotify runs on denial.
        PermissionManager.requestPermissions(this, new DefaultPermissionCallback() {

            @Override
            public void onGranted(boolean firstTime) {
                // Video capture needs more than 500 × 1024 × 1024 = 524,288,000 bytes free. At or
                // below that, a toast is shown and the camera is not opened.
                if (type == 2) {
                    if (AppUtils.getAvailableStorage() <= 500 * 1024 * 1024) {
                        ToastUtils.showShortToast(MediaSelectActivity.this.getActivity(), "存储空间不足");
                        return;
                    }
                }
                Intent intent = new Intent(MediaSelectActivity.this, CameraActivity.class);
                // Image capture (type 1) and every other type get different feature flags and hint
                // texts.
                intent.putExtra("feature_type", type == 1 ? 257 : 258);
                intent.putExtra("tip", type == 1
                        ? "点击拍照" : "长按录像");
                // onActivityResult matches request code 1 to pick up the captured file.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onDeniedNotify() {
                showToast("拍照必须要允许使用相机和存储权限");
            }

        }, Permission.CAMERA, Permission.STORAGE_READ, Permission.STORAGE_WRITE, Permission.MICROPHONE_RECORD_AUDIO);
    }

    @Override
    public void onSelectionChanged(int count) {
        // Only the image mode shows the count on the send button and drives the preview button;
        // the other modes keep their fixed send label.
        if (mediaType == 1) {
            if (count > 0) {
                binding.btnSend.setText(doneText(count, maxCount));
            } else {
                binding.btnSend.setText("完成");
            }
            binding.btnPreview.setEnabled(count > 0);
        }

        // Applies to every type: send is enabled only while something is picked.
        binding.btnSend.setEnabled(count > 0);

        if (showSizeInfo) {
            binding.tvSize.setText(getSelectedSizeText());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Blocks repeat taps while a preview is opening.
        if (clickLocked) {
            return;
        }
        clickLocked = true;
        if (mediaType == 1) {
            startActivity(ActivityIntentBuilder.of(MediaPreviewActivity.class)
                    .putExtra("index", position)
                    .putExtra("max_num", maxCount)
                    .putExtra(ExtraKeys.longPressSave, rawOptionEnabled)
                    .putExtra(ExtraKeys.mediaMaxSize, maxDuration)
                    .putExtra(ExtraKeys.mediaMaxDuration, maxSize)
                    .putExtra(ExtraKeys.mediaFormat, selectedPaths)
                    .build());
            // Posted sticky so that the preview page still receives the selection and the full
            // list when it registers after starting.
            EventBus.getDefault().postSticky(new MediaSelectEvent(
                    mediaAdapter.getSelectedListCopy(), mediaAdapter.getData(), 0, null));
        } else if (mediaType == 2) {
            // Video plays directly, so the lock is released right away.
            VideoUtils.playLocalVideo(MediaSelectActivity.this,
                    mediaAdapter.getData(position).getPath());
            clickLocked = false;
        }
    }

    private class MediaLoadTask extends AsyncTask<Integer, Integer, List<LocalMediaBean>> {

        @Override
        protected List<LocalMediaBean> doInBackground(Integer... integers) {
            MediaLoader mediaLoader;
            List<LocalMediaBean> mediaCollect;
            // Type 2 loads videos, type 4 loads audio, and every other value loads images.
            switch (mediaType) {
                case 2:
                    mediaLoader = new MediaLoader();
                    mediaCollect = mediaLoader.loadVideos();
                    break;
                case 4:
                    mediaLoader = new MediaLoader();
                    mediaCollect = mediaLoader.loadAudios();
                    break;
                default:
                    mediaLoader = new MediaLoader();
                    mediaCollect = mediaLoader.loadImages();
                    break;
            }
            return mediaCollect;
        }

        @Override
        protected void onPostExecute(List<LocalMediaBean> data) {
            // Runs on the main thread, so the adapter is built and attached here; until then,
            // clicks are ignored.
            mediaAdapter = new MediaSelectAdapter(getActivity(), data, maxCount, maxDuration, maxSize, selectedPaths);
            mediaAdapter.setSelectionListener(MediaSelectActivity.this);
            mediaAdapter.setOnItemClickListener(MediaSelectActivity.this);
            binding.rvContent.setAdapter(mediaAdapter);
        }
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        View customView = AppUtils.inflateLayoutInGroup(
                R.layout.layout_toolbar_right_media_select, toolbar, false);
        takePictureView = customView.findViewById(R.id.iv_take_picture);
        String title;
        // Unknown types get an empty title.
        switch (mediaType) {
            case 4:
                title = "音频";
                break;
            case 2:
                title = "视频";
                break;
            case 1:
                title = "图库";
                break;
            default:
                title = "";
                break;
        }
        ToolbarFactory.newCustomViewToolbar(MediaSelectActivity.this, toolbar, title, customView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request started with code 1 in openCamera is handled, and only on
        // success.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            // This local shadows the mediaType field and defaults to 1 when the camera sends no
            // type.
            int mediaType = data.getIntExtra("type", 1);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            List<LocalMediaBean> array = new ArrayList<>(1);
            // The name is the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg";
            // the size is recorded as 0.
            array.add(new LocalMediaBean(path,
                    null,
                    Uri.parse(path),
                    path.substring(path.lastIndexOf("/") + 1),
                    mediaType,
                    0));
            // A capture ends the page at once, bypassing the grid selection; the file path is then
            // passed to AppUtils.scanMediaFile.
            finishWithSelection(array);
            AppUtils.scanMediaFile(path);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped, as are taps made before the media has loaded.
        if (RateLimiter.isRapidClick() || mediaAdapter == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_send: // 发送
                finishWithSelection(mediaAdapter.getSelectedList());
                break;
            case R.id.btn_preview:
                if (mediaAdapter != null) {
                    startActivity(ActivityIntentBuilder.of(MediaSelectPreviewActivity.class)
                            .putExtra("index", 0)
                            .putExtra("max_num", maxCount)
                            .putExtra(ExtraKeys.longPressSave, rawOptionEnabled)
                            .build());
                    // Sticky, as in onItemClick, so that MediaSelectPreviewActivity can read the
                    // picks and the full list after it starts.
                    EventBus.getDefault().postSticky(new MediaSelectEvent(
                            mediaAdapter.getSelectedListCopy(), mediaAdapter.getData(), 0, null));
                }
                break;
            case R.id.iv_take_picture:
                // The camera mode follows the page's media type.
                openCamera(mediaType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Options must be read before the views are set up, because initViews branches on them.
        readArguments(savedInstanceState);
        binding = MediaSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 加载媒体资源
        PermissionManager.requestPermissions(this, new DefaultPermissionCallback() {

            // Loading starts only once storage access is granted. On denial the grid stays empty,
            // and onClick ignores the buttons because the adapter is never created.
            @Override
            public void onGranted(boolean firstTime) {
                // 启动异步任务，加载媒体资源
                new MediaLoadTask().execute();
            }

            @Override
            public void onDeniedNotify() {
                showToast("必须要开启存储访问权限");
            }
        }, Permission.STORAGE_READ, Permission.STORAGE_WRITE);

        // 初始化视图
        initViews();
    }

    @Override
    protected String getPageTitle() {
        return "媒体资源选择页";
    }

    @Override
    protected void onDestroy() {
        // Drops Glide's in-memory image cache when the page is destroyed.
        com.bumptech.glide.Glide.get(this)
                .clearMemory();
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBase event) {
        if (event instanceof MediaSelectEvent) {
            MediaSelectEvent msEvent = (MediaSelectEvent) event;
            // Type 1 is the preview's reply: it unlocks item taps and copies the edited selection
            // into the adapter.
            if (msEvent.getType() == 1) {
                clickLocked = false;
                EventBus.getDefault().removeStickyEvent(event);
                if (mediaAdapter != null) {
                    mediaAdapter.setSelectedList(msEvent.getData().getSelecteds());
                }
            }
        } else if (event instanceof FinishEvent) {
            EventBus.getDefault().removeStickyEvent(event);
            // A finish request from another page ends this one with the picks it carries.
            finishWithSelection(((FinishEvent) event).getData());
        } else if (event instanceof MediaSelectPositionEvent) {
            EventBus.getDefault().removeStickyEvent(event);
            // A position event picks just that one grid item and finishes; if the adapter returns
            // null for it, the event is ignored.
            Integer position = ((MediaSelectPositionEvent) event).getData();
            if (mediaAdapter != null) {
                LocalMediaBean item = mediaAdapter.getData(position);
                if (item != null) {
                    List<LocalMediaBean> array = new ArrayList<>(1);
                    array.add(item);
                    finishWithSelection(array);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so main-thread events touch the views only
        // while the page is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    /**
     * The done button's label with the count picked, e.g. "完成(3/9)"; a limit of -1 means none,
     * e.g. "完成(3)".
     */
    static String doneText(int count, int max) {
        return max == -1 ? String.format("完成(%d)", count) : String.format("完成(%d/%d)", count, max);
    }
}
