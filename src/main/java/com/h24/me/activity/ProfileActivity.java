/*
 * Shows the signed-in user's profile (avatar, nickname, summary) and lets the user edit it, plus
 * links to account management, account cancellation and logout. Changing the avatar is a chain
 * through onActivityResult: a camera or album result leads to a crop, and the crop result leads to
 * an upload. The three request codes tell these steps apart, and the cameraImageFile and
 * cropImagePath fields carry file paths from one step to the next. Nickname and summary edits go
 * from a dialog to a request, and a success updates the view and the stored values and broadcasts
 * "update_user_info". A local receiver closes the page when the account is cancelled.
 */
package com.h24.me.activity;

import com.obribex.permission.callback.DefaultPermissionCallback;
import com.obribex.permission.PermissionManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.permission.Permission;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityProfileBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.domain.AvatarUploadBean;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.domain.LogoutBean;
import com.drabetro.qjwb.net.request.UpdateNickRequest;
import com.drabetro.qjwb.net.request.UpdateIdentityMsgRequest;
import com.drabetro.qjwb.net.request.AvatarUploadRequest;
import com.drabetro.qjwb.net.request.LogoutRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.MediaSelectActivity;
import com.drabetro.qjwb.ui.widget.dialog.NicknameDialog;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.PermissionDialogHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.activity.ActivityStack;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.h24.me.activity.txz.AccountManageActivity;
import com.h24.me.widget.PortraitOperationDialog;
import com.h24.userhome.UserHomeActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑个人资料
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before bindUserInfo runs, and every view access goes through it, so no other
     * method can run before onCreate.
     */
    private ActivityProfileBinding binding;

    //拍照
    private final int requestCodeCamera = 0x00;

    //相册
    private final int requestCodeAlbum = 0x01;

    //裁剪
    private final int requestCodeCrop = 0x02;

    /**
     * Created in openCamera before the camera starts and read back in onActivityResult. When the
     * photo has an EXIF rotation, it is pointed at a rotated copy before cropping.
     */
    private File cameraImageFile;

    /**
     * Only built and used inside openCamera's grant callback.
     */
    private Intent cameraIntent;

    /**
     * Set by cropImage just before the crop screen starts. The crop result branch uploads this
     * file only if it exists.
     */
    private String cropImagePath;

    /**
     * Registered in bindUserInfo and unregistered in onDestroy.
     */
    private BroadcastReceiver accountCancelReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and bindUserInfo, because both use it.
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindUserInfo();
    }

    /**
     * 显示用户信息
     */
    private void bindUserInfo() {
        // The avatar URL comes from the stored "user_avatar" preference. An empty default is
        // passed when nothing is stored.
        ImageUtils.loadNewAvatar(binding.ivProfileAvatar, PreferencesHelper.getInstance().getString("user_avatar", ""));
        String nickName = PreferencesHelper.getInstance().getString("user_nickname", "");
        binding.tvUsername.setText(nickName);
        // Cert type 1 shows the hour-auth item with the trimmed summary and hides the editable
        // description row. Any other type shows the editable row. A summary of "  " passes isEmpty
        // but is empty after trim, so the grey placeholder is shown instead.
        if (UserBiz.getInstance().getCertType() == 1) {
            binding.rlUserDesc.setVisibility(View.GONE);
            binding.itemHourAuth.setVisibility(View.VISIBLE);
            binding.tvHourAuth.setText(UserBiz.getInstance().getUserInfo() != null &&
                    !TextUtils.isEmpty(UserBiz.getInstance().getUserInfo().getSummary()) ?
                    UserBiz.getInstance().getUserInfo().getSummary().trim() :
                    "");
        } else {
            binding.rlUserDesc.setVisibility(View.VISIBLE);
            if (UserBiz.getInstance().getUserInfo() != null &&
                    !TextUtils.isEmpty(UserBiz.getInstance().getUserInfo().getSummary()) &&
                    !TextUtils.isEmpty(UserBiz.getInstance().getUserInfo().getSummary().trim())) {
                binding.tvDesc.setText(UserBiz.getInstance().getUserInfo().getSummary().trim());
                binding.tvDesc.setTextColor(getResources().getColor(R.color.tc_3b424c));
            } else {
                binding.tvDesc.setText("填写简介，更容易获得别人关注哦");
                binding.tvDesc.setTextColor(getResources().getColor(R.color.color_bababa));
            }
            binding.itemHourAuth.setVisibility(View.GONE);
        }
        // All six rows share this activity as their listener and are dispatched by view id in
        // onClick.
        binding.itemProfileAvatar.setOnClickListener(this);
        binding.itemProfileAccount.setOnClickListener(this);
        binding.btnProfileLogout.setOnClickListener(this);
        binding.itemProfileNickname.setOnClickListener(this);
        binding.rlUserDesc.setOnClickListener(this);
        binding.itemProfileFreeze.setOnClickListener(this);
        // Uses LocalBroadcastManager, so only broadcasts sent inside this process arrive here. The
        // receiver closes the page once an "account_cancellation" action is received.
        accountCancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals("account_cancellation",intent.getAction())) {
                    finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("account_cancellation");
        LocalBroadcastManager.getInstance(this).registerReceiver(accountCancelReceiver,filter);
    }

    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar supportActionBar) {
        new TitleToolbar(this, toolbar, "编辑个人资料");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and each request code is checked on its own. A cancelled
        // camera, album or crop does nothing.
        if (resultCode == RESULT_OK) {
            //获取到相册中图片的地址
            if (requestCode == requestCodeAlbum) {
                //获取到选择之后的list集合
                ArrayList<LocalMediaBean> selectList = data.getParcelableArrayListExtra("key_data");
                if (selectList != null && !selectList.isEmpty()) {
                    LocalMediaBean media = selectList.get(0);
                    if (media != null && !TextUtils.isEmpty(media.getPath())) {
                        File mediaFile = new File(media.getPath());
                        if (mediaFile.exists()) {
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(this, "com.drabetro.qjwb.fileprovider", mediaFile);
                            } else {
                                uri = Uri.parse(media.getPath());
                            }
                            cropImage(uri);
                        }
                    }
                }
            }
            if (requestCode == requestCodeCamera) {
                if (cameraImageFile != null && cameraImageFile.exists()) {
                    String imagePath = cameraImageFile.getAbsolutePath();
                    // Reads the EXIF orientation. For a value such as 90, the bitmap is decoded,
                    // rotated, and saved to a new avatar_<uuid>.png, and cameraImageFile is
                    // switched to that file so the crop receives upright pixels. If decoding
                    // returns null, the original file is cropped as it is.
                    int degree = ImageUtils.getExifRotation(imagePath);
                    if (degree > 0) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        if (bitmap != null) {
                            cameraImageFile = new File(AppDirs.getImagesDir() + "/avatar_" + UUID.randomUUID() + ".png");
                            bitmap = ImageUtils.rotateBitmap(bitmap, degree);
                            ImageUtils.saveBitmapToFile(bitmap, cameraImageFile.getAbsolutePath());
                        }
                    }
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On N and later, the crop gets a MediaStore content URI from
                        // getImageContentUri. The file has already been checked to exist.
                        uri = getImageContentUri(cameraImageFile);
                    } else {
                        uri = Uri.fromFile(cameraImageFile);
                    }
                    cropImage(uri);
                }
            }
            if (requestCode == requestCodeCrop) {
                // The crop app writes to cropImagePath through EXTRA_OUTPUT. If no file appears
                // there, a toast is shown instead of uploading.
                if (!TextUtils.isEmpty(cropImagePath) && new File(cropImagePath).exists()) {
                    uploadAvatar(cropImagePath);
                } else {
                    ToastUtils.showShortToast(getActivity(), "所选头像不存在");
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before any branch runs, so a double tap cannot open two
        // dialogs or pages.
        if (RateLimiter.isRapidClick()) return;
        switch (v.getId()) {
            case R.id.item_profile_avatar:
                showAvatarPicker();
                break;
            case R.id.item_profile_nickname:
                showNicknameEditor();
                break;
            case R.id.rl_user_desc:
                showDescriptionEditor();
                break;
            case R.id.item_profile_account:
                // The analytics event is sent before the account management page is opened.
                Analytics.create(getActivity(), "7060", "", false)
                        .setEventName("").build().send();
                startActivity(new Intent(getActivity(), AccountManageActivity.class));
                break;
            case R.id.item_profile_freeze:
                startActivity(new Intent(getActivity(),AccountCancellationActivity.class));
                break;
            case R.id.btn_profile_logout:
                // Logout only runs from onConfirm, and cancelling the dialog does nothing.
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setMessageText("是否要退出？");
                confirmDialog.setCancelText("");
                confirmDialog.setConfirmText("");
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                confirmDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The request is tagged with this activity. On success, the session id from the response
        // is stored before the user data is cleared. After tracking and a toast, any
        // UserHomeActivity is closed, two broadcasts tell other screens about the logout, and this
        // page finishes.
        new LogoutRequest(new BaseApiCallback<LogoutBean>() {
            @Override
            public void onSuccess(LogoutBean data) {
                if (data != null && data.isSucceed()) {
                    UserBiz.getInstance().setSessionId(data.getSessionId());
                    UserBiz.getInstance().clearUser();
                    AnalyticsTracker.trackLogout(getActivity());
                    AnalyticsTracker.trackUserEventE();
                    showToast(getString(R.string.error_logoutsuccess));
                    ActivityStack.getInstance().finishActivities(UserHomeActivity.class);
                    LocalBroadcastManager.getInstance(AppUtils.getContext()).sendBroadcast(new Intent("update_user_info"));
                    LocalBroadcastManager.getInstance(AppUtils.getContext()).sendBroadcast(new Intent("logout_success"));
                    finish();
                } else {
                    // A null body or an unsuccessful flag shows the generic failure text.
                    // Transport failures go to onError, which shows the server message.
                    showToast(getString(R.string.error_logoutfail));
                }
            }

            @Override
            public void onError(String message, int code) {
                showToast(message);
            }
        }).setTag(this).execute();
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Asks for camera and both storage permissions together. The capture is only set up in
        // onGranted, and a denial shows the dialog from PermissionDialogHelper.
        PermissionManager.requestPermissions(this, new DefaultPermissionCallback() {
            @Override
            public void onGranted(boolean once) {
                // Each capture gets a new UUID file name, so earlier captures are never
                // overwritten. If createNewFile fails, the error is only logged and the camera is
                // still started.
                cameraImageFile = new File(AppDirs.getImagesDir() + "/avatar_" + UUID.randomUUID() + ".png");
                if (!cameraImageFile.exists()) {
                    try {
                        cameraImageFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //这样就将文件的存储方式变成了外部存储
                    uri = getImageContentUri(cameraImageFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                } else {
                    uri = Uri.fromFile(cameraImageFile);
                    cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                // The photo is handled in onActivityResult under requestCodeCamera.
                startActivityForResult(cameraIntent, requestCodeCamera);
            }

            @Override
            public void onDeniedNotify() {
                PermissionDialogHelper.showPermissionRequiredDialog(getActivity());
            }
        }, Permission.CAMERA, Permission.STORAGE_READ, Permission.STORAGE_WRITE);
    }

    private void openAlbum() {
        PermissionManager.requestPermissions(this, new DefaultPermissionCallback() {
            @Override
            public void onGranted(boolean once) {
                // The picker's result list is read in onActivityResult under requestCodeAlbum.
                final Intent intent = MediaSelectActivity.newIntent(1);
                startActivityForResult(intent, requestCodeAlbum);
            }

            @Override
            public void onDeniedNotify() {
                PermissionDialogHelper.showPermissionRequiredDialog(getActivity());
            }
        }, Permission.STORAGE_READ, Permission.STORAGE_WRITE);
    }

    /**
     * 裁剪图片
     */
    private void cropImage(Uri uri) {
        try {
            // Starts the system crop action. If no app handles it, startActivityForResult throws,
            // the exception is only logged, and the avatar flow stops without a message.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            //临时赋予读写
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("crop", "true");
            //宽
            intent.putExtra("aspectX", 1);
            // 高
            intent.putExtra("aspectY", 1);
            // 输出宽
            intent.putExtra("outputX", 280);
            // 输出高
            intent.putExtra("outputY", 280);
            // 脸部检测
            intent.putExtra("noFaceDetection", true);
            // Each crop gets a new file in the avatar directory. The path is kept in a field so
            // the crop result branch can check the file and upload it.
            cropImagePath = AppDirs.getAvatarDir() + "/avatar_" + UUID.randomUUID() + ".png";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropImagePath)));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            startActivityForResult(intent, requestCodeCrop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出头像选择
     */
    private void showAvatarPicker() {
        // Taking a photo leads to openCamera and choosing from the gallery leads to openAlbum, and
        // both end in cropImage. Cancelling does nothing.
        PortraitOperationDialog portraitDialog = new PortraitOperationDialog(this);
        portraitDialog.setListener(new PortraitOperationDialog.PortraitOperationListener() {
            @Override
            public void onShot() {
                openCamera();
            }

            @Override
            public void onGallery() {
                openAlbum();
            }

            @Override
            public void onCancel() {

            }
        });
        portraitDialog.setBottomStyle(true);
        portraitDialog.show();
    }

    /**
     * 编辑昵称
     */
    private void showNicknameEditor() {
        // The dialog is prefilled with the stored nickname. Dismiss-on-confirm is off, so onInput
        // closes the dialog itself, and it stays open when the input is rejected.
        NicknameDialog nicknameDialog = new NicknameDialog(getActivity());
        nicknameDialog.setMessage(getString(R.string.profile_nickname_modify));
        nicknameDialog.setInputHint(getString(R.string.profile_nickname_hint));
        nicknameDialog.setInputText(PreferencesHelper.getInstance().getString("user_nickname", ""), 12);
        nicknameDialog.setDismissOnConfirm(false);
        nicknameDialog.setKeepWhitespace(false);
        nicknameDialog.setListener(new NicknameDialog.InputListener() {
            @Override
            public void onInput(String text) {
                // An unchanged nickname counts as a success without any request: it shows the same
                // toast and sends the same tracking as a real update.
                if (text.equals(PreferencesHelper.getInstance().getString("user_nickname", ""))) {
                    showToast(getString(R.string.profile_update_success));
                    nicknameDialog.dismiss();
                    AnalyticsTracker.trackUserEventF();
                    // 7041-昵称修改成功
                    Analytics.create(getActivity(), "7041", "", false)
                            .setEventName("昵称修改成功").build().send();
                    return;
                }
                // Only text that matches the pattern closes the dialog and is sent to the server.
                // Otherwise a hint toast appears and the dialog stays open for another try.
                Pattern pattern = Pattern.compile("");
                Matcher matcher = pattern.matcher(text);
                if (matcher.matches()) {
                    nicknameDialog.dismiss();
                    updateNickname(text);
                } else {
                    showToast("" + getString(R.string.profile_nickname_hint));
                }
            }

            @Override
            public void onCancel() {
            }
        });
        nicknameDialog.show();
    }

    /**
     * 编辑个人简介
     */
    private void showDescriptionEditor() {
        // Reuses NicknameDialog for the summary, prefilled with the trimmed summary or an empty
        // string. Whitespace is kept here, unlike the nickname editor. onInput always closes the
        // dialog and sends the text, with no local check and even when the text is unchanged.
        NicknameDialog nicknameDialog = new NicknameDialog(getActivity());
        nicknameDialog.setMessage(getString(R.string.profile_desc_modify));
        nicknameDialog.setInputHint(getString(R.string.profile_desc_hint));
        nicknameDialog.setInputText(UserBiz.getInstance().getUserInfo() != null &&
                        !TextUtils.isEmpty(UserBiz.getInstance().getUserInfo().getSummary()) ?
                        UserBiz.getInstance().getUserInfo().getSummary().trim() :
                        ""
                , 20);
        nicknameDialog.setDismissOnConfirm(false);
        nicknameDialog.setKeepWhitespace(true);
        nicknameDialog.setListener(new NicknameDialog.InputListener() {
            @Override
            public void onInput(String text) {
                nicknameDialog.dismiss();
                updateDescription(text);
            }

            @Override
            public void onCancel() {
            }
        });
        nicknameDialog.show();
    }

    /**
     * 更新昵称
     *
     * @param nickname
     */
    private void updateNickname(final String nickname) {
        // On success, the nickname is saved to preferences, the name label is updated, the change
        // is tracked, and a broadcast is sent. A response that is not successful is passed to
        // onError with the server message and code, so the user gets one toast either way.
        new UpdateNickRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSucceed()) {
                    // apply() writes the preference asynchronously. The label is updated right
                    // after from the local argument, not from the stored value.
                    PreferencesHelper.getInstance().putValue("user_nickname", nickname).apply();
                    showToast(getString(R.string.profile_update_success));
                    binding.tvUsername.setText(nickname);
                    AnalyticsTracker.trackUserEventF();
                    LocalBroadcastManager.getInstance(AppUtils.getContext()).sendBroadcast(new Intent("update_user_info"));
                    // 7041-昵称修改成功
                    Analytics.create(getActivity(), "7041", "", false)
                            .setEventName("昵称修改成功").build().send();
                } else {
                    onError(data.getResultMsg(), data.getResultCode());
                }
            }

            @Override
            public void onError(String message, int code) {
                showToast(message);
            }
        }).execute(nickname);
    }

    /**
     * 更新个人简介
     *
     * @param description 个人简介
     */
    private void updateDescription(final String description) {
        new UpdateIdentityMsgRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSucceed()) {
                    // The summary is trimmed before it is shown. It is also written into the
                    // cached user info when that exists, so bindUserInfo and showDescriptionEditor
                    // see the new value next time.
                    String desc = TextUtils.isEmpty(description) ? "" : description.trim();
                    binding.tvDesc.setTextColor(getResources().getColor(R.color.tc_3b424c));
                    binding.tvDesc.setText(TextUtils.isEmpty(desc) ?
                            "" :
                            desc);
                    if (UserBiz.getInstance().getUserInfo() != null) {
                        UserBiz.getInstance().getUserInfo().setSummary(desc);
                    }
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_user_info"));
                    showToast(getString(R.string.profile_update_success));
                } else {
                    onError(data.getResultMsg(), data.getResultCode());
                }
            }

            @Override
            public void onError(String message, int code) {
                showToast(message);
            }
        }).execute(description);
    }

    /**
     * 上传头像
     *
     * @param path
     */
    private void uploadAvatar(final String path) {
        // On success with a non-empty URL, the cached avatar, the image view and other screens
        // (through the broadcast) are updated. The analytics event is sent on any success, even
        // when the URL is empty. onError shows a toast only when the message is not empty.
        new AvatarUploadRequest(new SimpleApiCallback<AvatarUploadBean>() {
            @Override
            public void onSuccess(AvatarUploadBean data) {
                if (data.isSucceed()) {
                    showToast(getString(R.string.error_avatar_upload_success));
                    String url = data.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        UserBiz.getInstance().setAvatar(url);
                        ImageUtils.loadNewAvatar(binding.ivProfileAvatar, url);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_user_info"));
                    }
                    // 7040-头像修改成功
                    Analytics.create(getActivity(), "7040", "", false)
                            .setEventName("头像修改成功").build().send();
                } else {
                    onError(data.getResultMsg(), data.getResultCode());
                }
            }

            @Override
            public void onError(String message, int code) {
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                }
            }
        }).execute(path);
    }

    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{""}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(""));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindUserInfo so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accountCancelReceiver);
    }
}
