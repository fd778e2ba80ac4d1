/*
 * Lets a user write a report for a chosen group and attach up to nine images or a single video
 * before sending it. The group id and name come from the launch intent, from saved state after
 * recreation, or from a later intent delivered to onNewIntent. When the toolbar back action fires,
 * setResultData returns them. Media rows live in PostMediaAdapter: new items are inserted before
 * its last row, a tap on a row of type 0 opens the picker dialog, and that row is removed once the
 * limit is reached. Sending is enabled only while text is present. It builds image and video lists
 * from the media rows and closes with RESULT_OK when the server reports success.
 */
package com.h24.reporter.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoPostBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.ButtonToolbar;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.ui.activity.MediaSelectActivity;
import com.drabetro.qjwb.utils.EditTextScrollTouchListener;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.post.PostMediaAdapter;
import com.h24.melrotix.post.widget.PostOperationDialog;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.holder.ValueHolder;
import com.h24.reporter.help.HelpSubmitRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReportPostActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell the two picker results apart.
     */
    private static final int REQUEST_PICK_VIDEO = 2;
    /**
     * Upper bound on images. It also sets the size above which the add row is removed after an
     * image pick.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    private static final int REQUEST_PICK_IMAGE = 1;

    private static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * 0 while no media is chosen, MEDIA_TYPE_IMAGE after images are added, 2 after a video. The
     * value is passed to PostOperationDialog and decides which pick limits apply in onItemClick().
     */
    private int mediaType = 0;

    private PostMediaAdapter mediaAdapter;
    private Button submitButton;
    /**
     * True when no group name was supplied. It is set only in readArguments, not in onNewIntent.
     */
    boolean isGroupEmpty;
    /** 所属圈子Id */
    int groupId;
    /** 所属圈子名称 */
    String groupName;
    private BaoliaoPostBinding binding;

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    private void initViews() {
        // The name is shown after an @. A null name is concatenated as the text "null".
        binding.tvPostGroup.setText("@" + groupName);
        binding.tvPostGroup.setOnClickListener(this);
        binding.etContent.setOnTouchListener(new EditTextScrollTouchListener(binding.etContent));
        // Enables the send button only while the field has at least one character, whitespace
        // included.
        binding.etContent.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }

            }
        });
        // Five media cells per row.
        binding.recyclerImage.setLayoutManager(new GridLayoutManager(this, 5));
        mediaAdapter = new PostMediaAdapter(new ArrayList<>());
        mediaAdapter.setOnItemClickListener(this);
        binding.recyclerImage.setAdapter(mediaAdapter);
    }

    /**
     * Builds the launch intent with the same extra keys that readArguments, onNewIntent,
     * setResultData and onSaveInstanceState use.
     */
    public static Intent createIntent(String groupName, int groupId) {
        Intent intent = new Intent(AppUtils.getContext(), ReportPostActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_name", groupName);
        return intent;
    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state is read before the intent, so a recreated activity keeps a group that
        // arrived through onNewIntent and was written by onSaveInstanceState.
        if(savedInstanceState != null) {
            groupId = savedInstanceState.getInt("group_id");
            groupName = savedInstanceState.getString("group_name");
        } else {
            Intent intent = getIntent();
            groupId = intent.getIntExtra("group_id", 0);
            groupName = intent.getStringExtra("group_name");
        }
        isGroupEmpty = TextUtils.isEmpty(groupName);
    }

    /**
     * Hands the current group back to the caller; the toolbar back listener calls this.
     */
    private void setResultData() {
        Intent intent = new Intent();
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_name", groupName);
        setResult(RESULT_OK, intent);
    }

    private void submitReport() {
        // Each row's getPosition() holds its kind: 1 for an image, 2 for a video, 0 for the row
        // that opens the picker.
        List<ValueHolder<String>> contentList = mediaAdapter.getData();
        boolean hasPicItemOnUploading = false;
        // Values are joined with ';', so two image URLs a and b become "a;b".
        StringBuilder imageIds = new StringBuilder();
        StringBuilder videoIds = new StringBuilder();
        // 检查是否仍有素材正在上传
        for (ValueHolder<String> valueHolder : contentList) {
            // Image rows either add their remote URL to imageIds or set the waiting flag,
            // depending on their upload state.
            if (valueHolder.getPosition() == 1) {
                PostMediaAdapter.ImageUploadState state = (PostMediaAdapter.ImageUploadState) ((TaggedValueHolder) valueHolder).getTag();
                if (state.isUploadFailed()) {
                    if (!TextUtils.isEmpty(state.getRemoteUrl())) {
                        if (imageIds.length() != 0)
                            imageIds.append(";");
                        imageIds.append(state.getRemoteUrl());
                    }
                } else {
                    hasPicItemOnUploading = true;
                    // The first row that sets the flag ends the loop, and the toast below stops
                    // the submit.
                    break;
                }
            }
            // Video rows either add their uploaded byte count to videoIds or set the waiting flag,
            // in the same way.
            if (valueHolder.getPosition() == 2) {
                PostMediaAdapter.UploadState state = (PostMediaAdapter.UploadState) ((TaggedValueHolder) valueHolder).getTag();
                if (!state.isUploading()) {
                    hasPicItemOnUploading = true;
                    break;
                } else {
                    if (state.getUploadedBytes() > 0) {
                        if (videoIds.length() != 0)
                            videoIds.append(";");
                        videoIds.append(state.getUploadedBytes());
                    }
                }
            }
        }
        if (hasPicItemOnUploading) {
            ToastUtils.showShortToast(this, "请等待素材上传完毕");
            return;
        }
        // Sends the text, group id and both joined lists, and tags the request with this activity.
        new HelpSubmitRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if(data != null) {
                    if(data.isSucceed()) {
                        // The success toast appears only when getPoints() is 0; any other value
                        // shows nothing here.
                        if (data.getPoints() == 0) {
                            ToastUtils.showShortToast(getActivity(), "提交成功");
                        }
                        Analytics.create(getActivity(), "100005", "报料", false)
                                .setEventName("提交报料成功")
                                .setColumnId(UserBiz.getInstance().getUserId())
                                .setColumnName(UserBiz.getInstance().getUserName())
                                .build().send();
                        // RESULT_OK tells the caller that a report was posted, then the activity
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        onError(data.getResultMsg(), data.getResultCode());
                    }
                }
            }

            @Override public void onError(String message, int errorCode) {ToastUtils.showShortToast(getActivity(), message);}
        }).setTag(this).execute(binding.etContent.getText().toString(), groupId, imageIds.toString(), videoIds.toString());
    }

    /**
     * Only a tap on an item of type 0 opens the picker dialog. mediaCount is getDataSize() minus one: for
     * getDataSize() of 4, mediaCount is 3, and the image picker may take 9 - 3 = 6 more.
     */
    @Override
    public void onItemClick(View view, int position) {
        if(mediaAdapter.getData(position).getPosition() == 0) {
            int mediaCount = mediaAdapter.getDataSize() - 1;
            // With no media left, the type resets so the dialog offers both kinds again.
            if (mediaCount == 0) {
                mediaType = 0;
            }
            final int count = mediaCount;
            // A tap is ignored when the current kind is at its limit, e.g. mediaType 2 with one
            // video already added.
            if ((mediaType == MEDIA_TYPE_IMAGE && mediaCount >= MAX_IMAGE_COUNT)
                    || (mediaType == 2 && mediaCount >= 1))
                return;
            PostOperationDialog dialog = new PostOperationDialog(this, mediaType);
            dialog.setListener(new PostOperationDialog.OperationListener() {
                @Override
                public void onVideo() {
                    final int maxSelectCount = 1;
                    final int videoMaxSize = 150 * 1024;// 150M
                    ArrayList<String> videoFormat = new ArrayList<>();
                    videoFormat.add("mp4");
                    videoFormat.add("mov");
                    // Video picking offers no camera, while image picking does.
                    final boolean hasCamera = false;
                    Intent intent = MediaSelectActivity.newIntentWithOptions(maxSelectCount, 2,
                            videoMaxSize, 0, videoFormat, hasCamera);
                    startActivityForResult(intent, REQUEST_PICK_VIDEO);
                }

                @Override
                public void onImage() {
                    final int maxCanSelect = MAX_IMAGE_COUNT - count;
                    final int imgMaxSize = 10 * 1024;// 10M
                    final boolean hasCamera = true;
                    Intent intent = MediaSelectActivity.newIntentWithOptions(maxCanSelect, 1, imgMaxSize, 0, null, hasCamera);
                    startActivityForResult(intent, REQUEST_PICK_IMAGE);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setBottomStyle(true);
            dialog.show();
            // The keyboard is dismissed while the picker dialog is up.
            AppUtils.hideSoftKeyboard(binding.etContent);
        }
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ButtonToolbar buttonToolbar = new ButtonToolbar(this, toolbar, getString(R.string.baoliao_post), getString(R.string.baoliao_send));
        submitButton = buttonToolbar.getRightButton();
        // Stays disabled until the text watcher sees content.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> submitReport());
        // The back action returns the current group to the caller.
        buttonToolbar.setBackListener(() -> setResultData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent changes nothing.
        if(resultCode == RESULT_OK && data != null) {
            if(requestCode == REQUEST_PICK_IMAGE) {
                ArrayList<LocalMediaBean> selectedImages = data.getParcelableArrayListExtra("key_data");
                // The raw-image flag decides whether the local path is stored on each upload
                // state.
                boolean original = data.getBooleanExtra("key_raw", false);
                if(!ListUtils.isEmpty(selectedImages)) {
                    List<ValueHolder<String>> temp = mediaAdapter.getData();
                    Iterator<LocalMediaBean> iterator = selectedImages.iterator();
                    while(iterator.hasNext()) {
                        LocalMediaBean localMediaBean = iterator.next();
                        // Files that no longer exist are removed from selectedImages, so the count
                        // below matches the rows actually inserted.
                        if(!new File(localMediaBean.getPath()).exists()) {
                            iterator.remove();
                            continue;
                        }
                        PostMediaAdapter.ImageUploadState state = new PostMediaAdapter.ImageUploadState();
                        if (original) {
                            state.setLocalPath(localMediaBean.getPath());
                        }
                        // Inserting at size - 1 keeps the last row after every new image.
                        temp.add(temp.size() - 1, new TaggedValueHolder(localMediaBean.getPath(), 1, state));
                    }
                    // Set whenever the picker returned anything, even if every file was then
                    // filtered out.
                    mediaType = MEDIA_TYPE_IMAGE;
                    int count = selectedImages.size();
                    // Start of the inserted range. With only the add row at first and 2 images
                    // added, size is 3 and the range starts at 3 - 2 - 1 = 0 for 2 items.
                    mediaAdapter.notifyItemRangeInserted(temp.size() - count - 1, count);
                    // removeAddItem runs once getDataSize() exceeds 9 for images, or 1 for video.
                    if(mediaAdapter.getDataSize() > MAX_IMAGE_COUNT) {
                        // Example: 9 images plus the add row make getDataSize() 10, which is above
                        // 9, so the add row goes.
                        mediaAdapter.removePlaceholder();
                    }
                }
            } else if(requestCode == REQUEST_PICK_VIDEO) {
                ArrayList<LocalMediaBean> selectedVideos = data.getParcelableArrayListExtra("key_data");
                if(!ListUtils.isEmpty(selectedVideos)) {
                    List<ValueHolder<String>> temp = mediaAdapter.getData();
                    Iterator<LocalMediaBean> iterator = selectedVideos.iterator();
                    while(iterator.hasNext()) {
                        LocalMediaBean localMediaBean = iterator.next();
                        if(!new File(localMediaBean.getPath()).exists()) {
                            iterator.remove();
                            continue;
                        }
                        PostMediaAdapter.UploadState state = new PostMediaAdapter.UploadState();
                        // Video rows wrap the whole LocalMediaBean, not just its path, with type
                        // 2.
                        temp.add(temp.size() - 1, new TaggedValueHolder(localMediaBean, 2, state));
                    }
                    mediaType = 2;
                    int count = selectedVideos.size();
                    mediaAdapter.notifyItemRangeInserted(temp.size() - count - 1, count);
                    // One video plus the add row gives 2, which is above 1, so the add row is
                    // removed straight away.
                    if(mediaAdapter.getDataSize() > 1) {
                        mediaAdapter.removePlaceholder();
                    }
                }
            }
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_post_group:
                // Taps within 1000 ms of the previous one are ignored.
                if (RateLimiter.isRapidClickWithin(1000)) {return;}
                // Opens the group picker with the current group name and id.
                startActivity(ReportGroupSelectActivity.createIntent(groupName, groupId));
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BaoliaoPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Arguments must be read before initViews, which displays groupName.
        readArguments(savedInstanceState);
        initViews();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            groupId = intent.getIntExtra("group_id", 0);
            groupName = intent.getStringExtra("group_name");
            // Only the label is refreshed; isGroupEmpty keeps the value computed in readArguments.
            binding.tvPostGroup.setText("@" + groupName);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        AppUtils.hideSoftKeyboard(binding.etContent);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current group, including one set by onNewIntent, for readArguments to
        // restore.
        outState.putInt("group_id", groupId);
        outState.putString("group_name", groupName);
    }
}
