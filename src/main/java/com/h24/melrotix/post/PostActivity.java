/*
 * Runs the screen for writing and submitting a community post with a title, body, optional phone
 * number, target group and up to nine attached images or videos. onCreate reads the group and
 * from_type extras, then asks the server whether the user may post at all. If the answer is no, a
 * dialog closes the screen; otherwise the group label, hints and submit button are set up. A
 * shared TextWatcher and the group popup re-check the submit button after every change. Media
 * chosen in MediaSelectActivity comes back through onActivityResult into the adapter's list, and
 * submitPost reads that list to build the upload arguments.
 */
package com.h24.melrotix.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MelrotixActivityPostBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.MediaSelectActivity;
import com.drabetro.qjwb.ui.widget.dialog.PushPermissionDialog;
import com.drabetro.qjwb.ui.widget.dialog.TipDialog;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.ui.widget.span.ForegroundColorIdSpan;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.NotificationUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.bean.DataPostConfig;
import com.h24.melrotix.post.widget.PostOperationDialog;
import com.h24.common.activity.ActivityStack;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.holder.ValueHolder;

import app.help.api.HelpLimitValueCheckRequest;
import app.help.api.HelpSubmitRequest;
import community.ui.Titles;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发贴界面
 */
public class PostActivity extends BaseActivity implements OnItemClickListener {

    /**
     * Passed as the from_type extra through newIntent(int); loadArguments reads it back, and
     * loadPostConfig sends it with the config request.
     */
    public static final int FROM_TYPE_DEFAULT = 1;
    public static final int FROM_TYPE_GROUP = 2;

    private static final int FROM_TYPE_UNKNOWN = 1;
    /**
     * True when no group name arrived with the launch; then the server config may supply a default
     * group and the user may open the group popup. When false the group is fixed.
     */
    boolean isNoGroup;
    int groupId;
    int fromType;
    String groupName;

    /**
     * Upper bound on attached media; both the picker request in onItemClick and the placeholder
     * removal in onActivityResult are derived from it.
     */
    private static final int MAX_MEDIA_COUNT = 9;

    private MelrotixActivityPostBinding binding;

    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_PICK_VIDEO = 2;
    private GroupChoosePopup groupPopup;
    /**
     * Set only after a successful submit; onStop reads it to decide whether to show the push
     * permission dialog.
     */
    private boolean pendingPushTip;
    PostMediaAdapter mediaAdapter;

    /**
     * One instance is shared by the title, content and phone fields, so editing any of them
     * re-evaluates the submit button.
     */
    TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitEnabled();
        }
    };

    public static Intent newIntent(int fromType) {
        Intent intent = new Intent(AppUtils.getContext(), PostActivity.class);
        intent.putExtra("from_type", fromType);
        return intent;
    }

    /**
     * Leaves from_type unset, so loadArguments falls back to 0 for it; a non-empty groupName here
     * makes isNoGroup false and fixes the target group.
     */
    public static Intent newIntent(String groupName, int groupId) {
        Intent intent = new Intent(AppUtils.getContext(), PostActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_name", groupName);
        return intent;
    }

    @Override
    protected String getPageTitle() {
        return Titles.PageTitles.POST_PUBLISH_TITLE;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = MelrotixActivityPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each of the three click handlers ignores clicks that come within 1000 ms of the previous
        // one, so double taps cannot open two popups or send two submit requests.
        binding.postGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RateLimiter.isRapidClickWithin(1000L)) {
                    return;
                }
                showGroupPopup();
            }
        });
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RateLimiter.isRapidClickWithin(1000L)) {
                    return;
                }
                binding.title.setText("");
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RateLimiter.isRapidClickWithin(1000L)) {
                    return;
                }
                submitPost();
            }
        });

        // Arguments are loaded after the listeners are attached and before the config request,
        // because loadPostConfig sends fromType and applyConfig relies on isNoGroup.
        loadArguments(bundle);
        setupViews();
        loadPostConfig();
    }

    private void loadArguments(Bundle bundle) {
        // A non-null bundle is saved instance state, and the values are read from it instead of
        // the launch intent. The intent path defaults both ints to 0.
        if (bundle != null) {
            groupId = bundle.getInt("group_id");
            groupName = bundle.getString("group_name");
            fromType = bundle.getInt("from_type");
        } else {
            Intent intent = getIntent();
            groupId = intent.getIntExtra("group_id", 0);
            groupName = intent.getStringExtra("group_name");
            fromType = intent.getIntExtra("from_type", 0);
        }
        isNoGroup = TextUtils.isEmpty(groupName);
    }

    private void loadPostConfig() {
        // The callback runs only on a succeeded response. Any isCanSubmit value other than 1 shows
        // a dialog whose listener finishes the activity; otherwise applyConfig sets up the screen.
        new HelpLimitValueCheckRequest(new SimpleApiCallback<DataPostConfig>() {
            @Override
            public void onSuccess(DataPostConfig data) {
                if (data == null || !data.isSucceed()) {
                    return;
                }
                if (data.getIsCanSubmit() != 1) {
                    new TipDialog(getActivity())
                            .setTitle("确定")
                            .setMessage("当前未录用事件已达上限\n请在任一事件被录用后再发新帖")
                            .setHintText(null)
                            .setListener(() -> finish())
                            .show();
                } else {
                    applyConfig(data);
                }
            }
        }).setTag(this)
                .setMinDelay(300L)
                .setListener(new LoadLayout(binding.rootScroll, null))
                .execute(fromType);
    }

    private void applyConfig(DataPostConfig data) {
        // Without a launch group, the server's group name is adopted, and its id is taken only
        // when that name is non-empty, so groupId stays 0 when there is no default. With a launch
        // group, the drawable and hint are removed to show that the group cannot be changed.
        if (isNoGroup) {
            groupName = data.getGroupName();
            if (!TextUtils.isEmpty(groupName)) {
                groupId = data.getGroupId();
            }
        } else {
            binding.postGroup.setCompoundDrawables(null, null, null, null);
            binding.groupHint.setVisibility(View.GONE);
        }
        // The first submit-button check happens here, so the button reflects the state only once
        // the config has arrived.
        updateGroupLabel();
        updateSubmitEnabled();
        AppUtils.showSoftKeyboard(binding.title);
    }

    private void updateGroupLabel() {
        if (!TextUtils.isEmpty(groupName)) {
            SpannableString spannable = new SpannableString("发布到: " + groupName);
            // Index 5 skips the five characters of "发布到: ", so only the group name is colored; for
            // example, "发布到: abc" colors "abc" at indices 5 to 8.
            spannable.setSpan(new ForegroundColorIdSpan(R.color.tc_f18e1a, this),
                    5, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.postGroup.setText(spannable);
        } else {
            binding.postGroup.setText("发布到: 选择群组");
        }
        // Group id 1 shows the phone field and the default hint. The phone field's visibility then
        // also controls whether the phone must be filled in and whether it is sent on submit.
        if (groupId == 1) {
            binding.content.setHint(R.string.community_post_edit_hint_default);
            binding.phoneGroup.setVisibility(View.VISIBLE);
        } else {
            binding.content.setHint(R.string.community_post_edit_hint);
            binding.phoneGroup.setVisibility(View.GONE);
        }
    }

    private void showGroupPopup() {
        // Does nothing when the group came from the launch. The popup is created once and reused,
        // so setSelectedGroupName is applied only on the first creation.
        if (isNoGroup) {
            AppUtils.hideSoftKeyboard(binding.title);
            if (groupPopup == null) {
                groupPopup = new GroupChoosePopup();
                groupPopup.setSelectedGroupName(groupName);
                groupPopup.setOnDismissListener(() -> binding.postGroup.setEnabled(true));
                groupPopup.setOnGroupSelectListener(item -> {
                    groupId = item.getId();
                    groupName = item.getName();
                    updateGroupLabel();
                    updateSubmitEnabled();
                });
            }
            // The group label stays disabled while the popup is shown and is re-enabled by the
            // dismiss listener, which blocks a second showAsDropDown.
            binding.postGroup.setEnabled(false);
            groupPopup.showAsDropDown(findViewById(R.id.divider_0));
            // Schedules a re-layout of the divider two seconds after the popup opens.
            getContentView().postDelayed(() -> findViewById(R.id.divider_0).requestLayout(), 2000);
        }
    }

    private void setupViews() {
        binding.title.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher only toggles the clear button; the shared textWatcher added next
                // handles the submit state.
                binding.clear.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.title.addTextChangedListener(textWatcher);
        binding.content.addTextChangedListener(textWatcher);
        binding.phone.addTextChangedListener(textWatcher);
        fillUserName();

        // Media thumbnails are laid out five per row, and clicks on them go to onItemClick.
        binding.imageList.setLayoutManager(new GridLayoutManager(this, 5));
        mediaAdapter = new PostMediaAdapter(new ArrayList<>());
        mediaAdapter.setOnItemClickListener(this);
        binding.imageList.setAdapter(mediaAdapter);
    }

    private void submitPost() {
        List<ValueHolder<String>> data = mediaAdapter.getData();
        StringBuilder imagesArg = new StringBuilder();
        StringBuilder videosArg = new StringBuilder();
        boolean busy = false;
        // Walks the adapter list and joins image remote URLs and video values with ";" (for
        // example "u1;u2"). Image items carry ImageUploadState and video items carry UploadState
        // as their tag. Any item that fails its state check sets busy and stops the loop, so
        // nothing is sent and a toast asks the user to wait.
        for (ValueHolder<String> item : data) {
            if (item.getPosition() == 1) {
                TaggedValueHolder image = (TaggedValueHolder) item;
                PostMediaAdapter.ImageUploadState uploadState =
                        (PostMediaAdapter.ImageUploadState) image.getTag();
                if (!uploadState.isUploadFailed()) {
                    busy = true;
                    break;
                }
                if (!TextUtils.isEmpty(uploadState.getRemoteUrl())) {
                    if (imagesArg.length() != 0) {
                        imagesArg.append(";");
                    }
                    imagesArg.append(uploadState.getRemoteUrl());
                }
            }

            if (item.getPosition() == 2) {
                TaggedValueHolder video = (TaggedValueHolder) item;
                PostMediaAdapter.UploadState uploadState = (PostMediaAdapter.UploadState) video.getTag();
                if (uploadState.isUploading()) {
                    if (uploadState.getUploadedBytes() > 0) {
                        if (videosArg.length() != 0) {
                            videosArg.append(";");
                        }
                        videosArg.append(uploadState.getUploadedBytes());
                    }
                } else {
                    busy = true;
                    break;
                }
            }
        }
        if (busy) {
            ToastUtils.showShortToast(this, "请等待素材上传完毕");
            return;
        }
        // The phone is sent only while its field is visible, which happens when groupId is 1;
        // otherwise null is passed.
        String phone = null;
        if (binding.phone.getVisibility() == View.VISIBLE) {
            phone =  binding.phone.getText().toString();
        }
        new HelpSubmitRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data == null) {
                    return;
                }
                // On success a toast appears only when no points were awarded. finish() does not
                // stop the activity at once, so pendingPushTip set right after it is still seen by
                // the later onStop. A failed result is passed to onError, which shows the server
                // message.
                if (data.isSucceed()) {
                    if (data.getPoints() == 0) {
                        ToastUtils.showShortToast(getActivity(), "提交成功");
                    }
                    setResult(RESULT_OK);
                    finish();
                    // The tip is wanted when system notifications are off or the "message_push"
                    // preference (default true) is false.
                    pendingPushTip = !NotificationUtils.areNotificationsEnabled(AppUtils.getContext())
                            || !PreferencesHelper.getInstance().getBoolean("message_push", true);
                } else {
                    onError(data.getResultMsg(), data.getResultCode());
                }
            }

            @Override
            public void onError(String errorMsg, int resultCode) {
                ToastUtils.showShortToast(getActivity(), errorMsg);
            }
        }).setTag(this)
                .execute(binding.title.getText().toString(),
                        binding.content.getText().toString(),
                        phone,
                        groupId, imagesArg.toString(), videosArg.toString());
        // The analytics event is sent as soon as the request starts, whatever its outcome.
        Analytics.create(this, "9015", "社区发帖", false)
                .setEventName("社区发帖页-点击提交")
                .setObjectName(binding.title.getText().toString())
                .setCreatorID(UserBiz.getInstance().getUserId())
                .setCreatorName(UserBiz.getInstance().getUserName())
                .build()
                .send();
    }

    private void updateSubmitEnabled() {
        // The button is enabled only when title and content are non-empty, the phone is non-empty
        // when its field is visible, and either groupId is non-zero or groupName is non-empty.
        boolean enabled = binding.title.getText().length() > 0
                && binding.content.getText().length() > 0;
        if (enabled && binding.phone.getVisibility() == View.VISIBLE) {
            enabled = binding.phone.getText().length() > 0;
        }
        if (enabled) {
            // 最后一种情况没有群组信息
            enabled = groupId != 0 || !TextUtils.isEmpty(groupName);
        }
        binding.submit.setEnabled(enabled);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, "发帖");
    }

    @Override
    public void onItemClick(View view, int i) {
        // Only the item whose position value is 0 opens the picker. count includes that item, so
        // count - 1 is the number of attached media, and the dialog opens only below
        // MAX_MEDIA_COUNT.
        if (mediaAdapter.getData(i).getPosition() == 0) {
            int count = mediaAdapter.getDataSize();
            if (MAX_MEDIA_COUNT > count - 1) {
                PostOperationDialog dialog = new PostOperationDialog(this);
                dialog.setListener(new PostOperationDialog.OperationListener() {
                    @Override
                    public void onVideo() {
                        ArrayList<String> extensions = new ArrayList<>();
                        extensions.add("mp4");
                        extensions.add("mov");
                        startActivityForResult(MediaSelectActivity.newIntentWithOptions(
                                1, 2, 150 * 1024,
                                0, extensions, false), REQUEST_PICK_VIDEO);
                    }

                    @Override
                    public void onImage() {
                        // The image picker limit is the remaining room; for example, with 3 media
                        // plus the placeholder, count is 4 and 9 - 4 + 1 allows 6 more.
                        startActivityForResult(MediaSelectActivity.newIntentWithOptions(
                                MAX_MEDIA_COUNT - count + 1, 1,
                                10 * 1024, 0, null, true), REQUEST_PICK_IMAGE);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.setBottomStyle(true);
                dialog.show();
                AppUtils.hideSoftKeyboard(binding.title);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE) {
            ArrayList<LocalMediaBean> pictures = data.getParcelableArrayListExtra("key_data");
            boolean raw = data.getBooleanExtra("key_raw", false);
            if (!ListUtils.isEmpty(pictures)) {
                List<ValueHolder<String>> mediaItems = mediaAdapter.getData();
                // Picked files that no longer exist are removed from the result list, so
                // pictures.size() afterwards counts only the inserted items. Inserting at size() -
                // 1 keeps the last adapter entry last. The raw flag decides whether the local path
                // is stored in the upload state.
                for (Iterator<LocalMediaBean> iterator = pictures.iterator(); iterator.hasNext(); ) {
                    LocalMediaBean media = iterator.next();
                    File target = new File(media.getPath());
                    if (target.exists()) {
                        PostMediaAdapter.ImageUploadState uploadState = new PostMediaAdapter.ImageUploadState();
                        if (raw) {
                            uploadState.setLocalPath(media.getPath());
                        }
                        mediaItems.add(mediaItems.size() - 1,
                                new TaggedValueHolder(media.getPath(), 1, uploadState));
                    } else {
                        iterator.remove();
                    }
                }
                int inserted = pictures.size();
                // Example: 3 media plus the last entry gives size 4; adding 2 gives size 6, and
                // the range starts at 6 - 2 - 1 = 3 for 2 items.
                mediaAdapter.notifyItemRangeInserted(mediaItems.size() - inserted - 1, inserted);
                // Once the adapter holds more than MAX_MEDIA_COUNT entries, the placeholder is
                // removed, so no further pick can start from onItemClick.
                if (mediaAdapter.getDataSize() > MAX_MEDIA_COUNT) {
                    mediaAdapter.removePlaceholder();
                }
            }
        } else if (requestCode == REQUEST_PICK_VIDEO) {
            ArrayList<LocalMediaBean> videos = data.getParcelableArrayListExtra("key_data");
            if (!ListUtils.isEmpty(videos)) {
                List<ValueHolder<String>> mediaItems = mediaAdapter.getData();
                // The same insertion rules as for images apply, except that the whole
                // LocalMediaBean is stored and each item gets a fresh UploadState.
                for (Iterator<LocalMediaBean> iterator = videos.iterator(); iterator.hasNext(); ) {
                    LocalMediaBean media = iterator.next();
                    File target = new File(media.getPath());
                    if (target.exists()) {
                        mediaItems.add(mediaItems.size() - 1,
                                new TaggedValueHolder(media, 2, new PostMediaAdapter.UploadState()));
                    } else {
                        iterator.remove();
                    }
                }
                int inserted = videos.size();
                mediaAdapter.notifyItemRangeInserted(mediaItems.size() - inserted - 1, inserted);
                if (mediaAdapter.getDataSize() > MAX_MEDIA_COUNT) {
                    mediaAdapter.removePlaceholder();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen is paused, including when the picker or the
        // group popup takes over.
        AppUtils.hideSoftKeyboard(binding.title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The phone is refilled on resume, but fillUserName changes it only while the field is
        // empty, so text the user typed is kept.
        fillUserName();
    }

    private void fillUserName() {
        if (TextUtils.isEmpty(binding.phone.getEditableText().toString())) {
            binding.phone.setText(UserBiz.getInstance().getPhone());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is attached to the activity at the top of ActivityStack, because this one has
        // already been finished by the time onStop runs after a submit.
        if (pendingPushTip) {
            new PushPermissionDialog(
                    ActivityStack.getInstance().getTopActivity())
                    .show();
        }
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        // Automatic page analytics are turned off for this screen; the submit event is sent
        // explicitly in submitPost.
        return false;
    }
}
