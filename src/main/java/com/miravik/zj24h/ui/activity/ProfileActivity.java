/*
 * Shows and edits the signed-in user's profile: avatar, nickname, bound mobile number and logout.
 * Every click goes through onClick, which opens a dialog or starts a flow. Changing the avatar
 * runs from camera or gallery to the system crop activity and then to upload, with each step
 * handing over through onActivityResult by request code and through the avatarFile and cropPath
 * fields. Server results are copied into PreferenceStore keys such as user_nickname, user_avatar
 * and user_phone, which also fill the views in onCreate and prefill the nickname dialog. Logout
 * clears local user data, posts a LoginStateEvent and closes the page.
 */
package com.miravik.zj24h.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.callback.SimpleResponseCallback;
import com.miravik.zj24h.net.request.LogoutRequest;
import com.miravik.zj24h.net.request.NicknameRequest;
import com.miravik.zj24h.net.request.AvatarUploadRequest;
import com.miravik.zj24h.common.user.UserManager;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ToolbarHelper;
import com.miravik.zj24h.common.callback.PermissionCallback;
import com.miravik.zj24h.common.permission.PermissionManager;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.AvatarUploadBean;
import com.miravik.zj24h.domain.LogoutBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.enums.Permission;
import com.miravik.zj24h.domain.eventbus.LoginStateEvent;
import com.miravik.zj24h.ui.widget.dialog.ConfirmDialog;
import com.miravik.zj24h.ui.widget.dialog.NicknameDialog;
import com.miravik.zj24h.utils.BindPromptManager;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.StorageUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BaseActivity {

  /**
   * Set by ButterKnife.bind in onCreate; null before that and after unbinding.
   */
  @BindView(R.id.iv_profile_avatar) ImageView ivProfileAvatar;
  @BindView(R.id.tv_profile_mobile) TextView tvProfileMobile;
  @BindView(R.id.iv_right) ImageView ivRight;

  /**
   * Created in onToolbarReady; updateNickname uses it to retitle the toolbar with a new nickname.
   */
  private ToolbarHelper toolbarHelper;

  //相机拍摄
  private Intent captureIntent;
  /**
   * Temporary file the camera writes into; created in takePhoto and read back in onActivityResult.
   */
  private File avatarFile;

  /**
   * Request codes for startActivityForResult. showAvatarSourceDialog also compares dialog item
   * positions 0 and 1 against SOURCE_CAMERA and SOURCE_GALLERY.
   */
  private final int SOURCE_CAMERA = 0, SOURCE_GALLERY = 1, REQUEST_CROP = 2;

  /**
   * Set just before the crop activity starts; onActivityResult uploads this path when REQUEST_CROP
   * returns OK.
   */
  private String cropPath;

  /**
   * @param uri 原图地址
   */
  private void startCrop(Uri uri) {
    // If no activity handles the crop action, startActivityForResult throws; the catch only logs
    // it, so no upload follows.
    try {
      Intent intent = new Intent("com.android.camera.action.CROP");
      intent.setDataAndType(uri, "image/*");
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      intent.putExtra("crop", "true");
      // Requests a square 1:1 crop scaled to 280 by 280 pixels.
      intent.putExtra("aspectX", 1);
      intent.putExtra("aspectY", 1);
      intent.putExtra("outputX", 280);
      intent.putExtra("outputY", 280);
      intent.putExtra("noFaceDetection", true);

      // The random UUID gives each crop a new file name, so earlier outputs are not overwritten.
      cropPath = StorageUtils.getCropDir() + "/avatar_" + UUID.randomUUID() + ".png";
      intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropPath)));
      intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
      startActivityForResult(intent, REQUEST_CROP);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 刷新手机绑定显示
   */
  private void refreshMobileDisplay() {
    // When bound, the row shows the stored phone number and hides the arrow. Otherwise it shows
    // the not-bound text and shows the arrow.
    if (BindPromptManager.getInstance().isBound()) {
      tvProfileMobile.setText(PreferenceStore.getInstance().getString("user_phone", ""));
      ivRight.setVisibility(View.GONE);
    } else {
      tvProfileMobile.setText(R.string.not_bound);
      ivRight.setVisibility(View.VISIBLE);
    }
  }

  private void updateNickname(final String nickname) {
    new NicknameRequest(new ResponseCallback<BaseInnerData>() {
      @Override
      public void onSuccess(BaseInnerData data) {
        // Toolbar, analytics and preferences change only when the server reports success; a
        // failure shows the server's message if it has one.
        if (data.isSucceed()) {
          StatisticsUtils.setUserNickname(nickname);
          toolbarHelper.setTitle(nickname);
          // Committing the new value lets showNicknameDialog treat it as unchanged next time.
          PreferenceStore.getInstance().put("user_nickname", nickname).commit();
          showToast(getString(R.string.profile_nickname_update_success));
        } else {
          //根据返回码再吐司
          String message = data.getResultMsg();
          if (!TextUtils.isEmpty(message)) {
            showToast(message);
          }
        }
      }

      @Override
      public void onFailure(String message, int code) {
        showToast(message);
      }
    }).execute(nickname);
  }

  private void uploadAvatar(String filePath) {
    new AvatarUploadRequest(new SimpleResponseCallback<AvatarUploadBean>() {
      @Override public void onSuccess(AvatarUploadBean AvatarBean) {

        // A result code of 0 means success. The URL is stored and shown only when non-empty, so an
        // empty URL leaves the current avatar in place.
        if (AvatarBean.getResultCode() == 0) {
          StatisticsUtils.setUserAvatar(AvatarBean.getUrl());
          showToast(getString(R.string.error_avatar_upload_success));
          String url = AvatarBean.getUrl();
          if (!TextUtils.isEmpty(url)) {
            PreferenceStore.getInstance().put("user_avatar", url).commit();
            ImageLoader.load(ivProfileAvatar,url);
          }
        } else {
          //根据返回码再吐司
          String message = AvatarBean.getResultMsg();
          if (!TextUtils.isEmpty(message)) {
            showToast(message);
          }
        }
      }

      @Override public void onFailure(String message, int code) {
        if (!TextUtils.isEmpty(message)) {
          showToast(message);
        }
      }
    }).execute(filePath);
  }

  private void logout() {
    new LogoutRequest(new ResponseCallback<LogoutBean>() {
      @Override
      public void onSuccess(LogoutBean logoutBean) {
        // A null bean is ignored without any message.
        if (logoutBean != null) {
          if (logoutBean.getResultCode() == 0) {
            StatisticsUtils.clearUser();
            showToast(getString(R.string.error_logoutsuccess));
            // Local data is cleared before the event is posted, so listeners see the logged-out
            // state. finish comes last.
            clearUserData();
            //发送登出事件
            EventBus.getDefault().post(new LoginStateEvent(false));
            //关闭当前页面
            finish();
          } else {
            ToastUtils.show(getActivity(), getString(R.string.error_logoutfail));
          }
        }
      }

      @Override
      public void onFailure(String message, int code) {
        ToastUtils.show(getActivity(), message);
      }
    }).execute();
  }

  /**
   * Resets the identity keys (user_id to -1, the rest to empty strings); user_nickname and
   * user_avatar are not touched here.
   */
  private void clearUserData() {
    UserManager.getInstance().clear();
    PreferenceStore.getInstance()
        .put("user_id", -1)
        .put("user_name", "")
        .put("user_phone", "")
        .put("user_invitation_code", "")
        .put("user_invited_code", "")
        .commit();
  }

  /**
   * The dialog is non-dismissible, so it closes only through the explicit dismiss calls in
   * onConfirm.
   */
  private void showNicknameDialog() {
    final NicknameDialog dialog = new NicknameDialog(getActivity());
    dialog.setTitleText(getString(R.string.profile_nickname_modify));
    dialog.setHint(getString(R.string.profile_nickname_hint));
    String nickname = PreferenceStore.getInstance().getString("user_nickname", "");
    dialog.setNickname(nickname);
    dialog.setDismissible(false);
    dialog.setListener(new NicknameDialog.NicknameListener() {
      @Override public void onConfirm(String nickname) {
        String localNickname = PreferenceStore.getInstance().getString("user_nickname", "");
        // A nickname equal to the stored one is reported as success without sending a request.
        if (nickname.equals(localNickname)) {
          showToast(getString(R.string.profile_nickname_update_success));
          dialog.dismiss();
          return;
        }

        // 昵称只允许字母、数字和汉字
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5]+$");
        Matcher matcher = pattern.matcher(nickname);
        if (matcher.matches()) {
          dialog.dismiss();
          updateNickname(nickname);
        } else {
          showToast("仅" + getString(R.string.profile_nickname_hint));
        }
      }

      @Override public void onCancel() {
      }
    });

    dialog.show();
  }

  private void changeMobile() {
    // When bound, only a hint is shown. When unbound, a new listener is registered on each such
    // click, and it updates the mobile row when binding completes.
    if (BindPromptManager.getInstance().isBound()) {
      //手机号已绑定时给出提示
      showInfoToast(getString(R.string.chang_phone));
    }else {
      //手机号未绑定时，绑定完成后刷新显示
      BindPromptManager.getInstance().addListener(new BindPromptManager.BindPromptListener() {
        @Override
        public void onBound() {
          tvProfileMobile.setText(PreferenceStore.getInstance().getString("user_phone", ""));
          ivRight.setVisibility(View.GONE);
        }

        @Override
        public void onUnbound() {
        }
      });
    }
  }

  private void showAvatarSourceDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.profile_set_avatar);
    builder.setItems(R.array.arrs_avatar_source, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped item in arrs_avatar_source.
        switch (which) {
          case SOURCE_CAMERA:
            takePhoto();
            break;
          case SOURCE_GALLERY:
            pickFromGallery();
            break;
          default:
            break;
        }
      }
    });
    builder.show();
  }

  /**
   * take a photo of the camera
   */
  private void takePhoto() {
    PermissionManager.getInstance().request(this, new PermissionCallback() {
      @Override public void onGranted(boolean allGranted) {
        // If createNewFile fails, the error is only logged and the capture still starts with this
        // path.
        avatarFile = new File(StorageUtils.getTempDir() + "/avatar_" + UUID.randomUUID() + ".png");
        if (!avatarFile.exists()) {
          try {
            avatarFile.createNewFile();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
              getImageContentUri(avatarFile));
          startActivityForResult(captureIntent, SOURCE_CAMERA);
        } else {
          Uri uri = Uri.fromFile(avatarFile);
          captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
          startActivityForResult(captureIntent, SOURCE_CAMERA);
        }
      }

      @Override public void onDenied(List<String> deniedPermissions) {
        showToast(getString(R.string.error_permission_denied));
        // After a denial, the app settings screen is opened so the user can grant the permission
        // by hand.
        PermissionManager.openSettings(getActivity());
      }

      @Override public void onRationale(List<String> deniedPermissions, List<String> allPermissions) {

      }
    }, Permission.CAMERA);
  }

  /**
   * pick a photo from gallery
   */
  private void pickFromGallery() {
    PermissionManager.getInstance().request(this, new PermissionCallback() {
      @Override public void onGranted(boolean allGranted) {
        Build.BRAND.toLowerCase();
        Intent intent = new Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, SOURCE_GALLERY);
      }

      @Override public void onDenied(List<String> deniedPermissions) {
        showToast(getString(R.string.error_permission_denied));
        PermissionManager.openSettings(getActivity());
      }

      @Override public void onRationale(List<String> deniedPermissions, List<String> allPermissions) {
      }
    }, Permission.STORAGE_READE, Permission.STORAGE_WRITE);
  }

  public Uri getImageContentUri(File avatarFile) {
    String filePath = avatarFile.getAbsolutePath();
    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[] { MediaStore.Images.Media._ID },
        MediaStore.Images.Media.DATA + "=? ",
        new String[] { filePath }, null);
    if (cursor != null && cursor.moveToFirst()) {
      int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
      Uri baseUri = Uri.parse("content://media/external/images/media");
      cursor.close();
      return Uri.withAppendedPath(baseUri, "" + id);
    } else {
      if (cursor != null) {
        cursor.close();
      }
      if (avatarFile.exists()) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      } else {
        return null;
      }
    }
  }

  @Override protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
    String nickname = PreferenceStore.getInstance().getString("user_nickname", "");
    toolbarHelper = new ToolbarHelper(this, toolbar, nickname);
  }

  @Override protected String initToolbar() {
    return "个人资料页";
  }

  @Override public int getContentMode() {
    return 1;
  }

  @OnClick({ R.id.item_profile_nickname, R.id.item_profile_bindMobile,
      R.id.btn_profile_logout, R.id.item_profile_avatar }) public void onClick(View view) {
    // ClickGuard drops rapid repeat taps on top of the binder's debounce.
    if (ClickGuard.isFastClick()) {
      return;
    }

    switch (view.getId()) {
      case R.id.item_profile_avatar:
        showAvatarSourceDialog();
        break;
      case R.id.item_profile_nickname:
        showNicknameDialog();
        break;
      case R.id.item_profile_bindMobile:
        changeMobile();
        break;
      case R.id.btn_profile_logout:
        // Logout runs only after the user confirms in this dialog; cancel does nothing.
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setMessage("是否要退出？");
        dialog.setCancelText("取消");
        dialog.setOkText("退出");
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
          @Override
          public void onConfirm() {
            logout();
          }

          @Override
          public void onCancel() {

          }
        });
        dialog.show();
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
    // Binding must come before refreshMobileDisplay and ImageLoader.load, since both use the bound
    // views.
    ButterKnife.bind(this);
    setNightModeEnabled(true);
    refreshMobileDisplay();

    String avatar = PreferenceStore.getInstance().getString("user_avatar", "");
    ImageLoader.load(ivProfileAvatar, avatar);
    StatisticsUtils.trackPageView("个人资料页");
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results that are not OK, such as a cancelled pick, camera shot or crop, end the avatar flow
    // silently.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == SOURCE_GALLERY) {
        // The gallery returns the chosen image's URI in the result intent.
        startCrop(data.getData());
      }

      // The camera returns no URI, so the photo is taken from avatarFile, and only if the file
      // exists.
      if (requestCode == SOURCE_CAMERA && avatarFile != null && avatarFile.exists()) {
        Uri photoUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 适配安卓7.0私有文件访问权限
          photoUri = getImageContentUri(avatarFile);
        } else {
          photoUri = Uri.fromFile(avatarFile);
        }
        startCrop(photoUri);
      }

      //裁剪完后
      if (requestCode == REQUEST_CROP && !TextUtils.isEmpty(cropPath)) {
        uploadAvatar(cropPath);
      }
    }
  }
}
