/*
 * Shows one image full screen, with loading and failure indicators, from a path that is either a
 * local file starting with "/" or any other string handed to Glide. newInstance packs an Args into
 * the argument bundle, onCreate reads it back into fields, and initContent inflates the layout and
 * calls setupPhotoView, which depends on those fields. setupPhotoView can move the image into a
 * ScrollView, attaches the zoom handler with tap and long-press listeners, then starts the load.
 * When saving is enabled, a long press opens a bottom dialog whose confirm asks for storage write
 * permission and then downloads the path into the images folder.
 */
package com.drabetro.qjwb.ui.preview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import com.obribex.permission.Permission;
import com.obribex.permission.PermissionManager;
import com.obribex.permission.callback.DefaultPermissionCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drabetro.qjwb.binding.FragmentImagePreviewBinding;
import com.drabetro.qjwb.common.base.BaseFragment;
import com.drabetro.qjwb.common.listener.ImageTapListener;
import com.drabetro.qjwb.common.listener.TextCallback;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.ui.widget.dialog.BottomSaveDialog;
import com.drabetro.qjwb.ui.widget.photoview.PhotoViewAttacher;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.PermissionDialogHelper;
import com.drabetro.qjwb.utils.biz.ApkDownloader;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PreviewFragment extends BaseFragment implements PhotoViewAttacher.OnViewTapListener, View.OnLongClickListener {

    private FragmentImagePreviewBinding binding;

    private String path;

    /**
     * When true, a photo tap closes the screen through the activity's back press.
     */
    private boolean tapToExit = false;

    /**
     * Gates the long-press save dialog.
     */
    private boolean saveEnabled;

    /**
     * When true, the image sits in a ScrollView so a tall image can be scrolled.
     */
    private boolean scrollable;

    /**
     * Created in setupPhotoView before any load starts, because the load callback calls update on
     * it.
     */
    private PhotoViewAttacher photoView;


    /**
     * Saves to the images directory under a 14-digit timestamp with .jpg appended, whatever the
     * source format, and passes the path to downloadDefault as the source. On success the event is
     * recorded, the saved file is handed to AppUtils.scanMediaFile and a success toast shows; on
     * error a failure toast shows.
     */
    private void saveImage(String downloadUrl) {
        // 文件名称构造
        String simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String imageName = simpleDateFormat + ".jpg";
        ApkDownloader.getInstance()
                .setSaveDir(AppDirs.getImagesDir())
                .setFileName(imageName)
                .setListener(new ApkDownloader.DownloadListenerAdapter() {
                    @Override
                    public void onSuccess(String apkPath) {
                        AnalyticsTracker.trackSaveImage(getContext(), "小冰聊天图片预览页", apkPath);
                        AppUtils.scanMediaFile(apkPath);
                        ToastUtils.showShortToast(getContext(), "保存成功");
                    }
                    @Override
                    public void onError(String message) {
                        ToastUtils.showShortToast(getContext(), "保存失败");
                    }
                }).downloadDefault(downloadUrl);
    }

    /**
     * Hides the spinner and shows the failure icon; used for a missing file, an empty path and a
     * failed load.
     */
    private void showErrorState() {
        binding.livLoading.setVisibility(View.GONE);
        binding.ivFailure.setVisibility(View.VISIBLE);
    }

    private void setupPhotoView() {
        // 如果是滚动模式，需要把图片放入滚动视图，更改container中各View关系
        if (scrollable) {
            // The image must leave the container first, because Android refuses to add a view that
            // already has a parent.
            binding.containerImagePreview.removeView(binding.ivPreImage);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Inside the ScrollView the image is full width but wraps its height, so an image
            // taller than the screen extends the content and can scroll; the ScrollView itself
            // fills the container.
            ViewGroup.LayoutParams scrollContentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.ivPreImage.enableScrollMode();
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.addView(binding.ivPreImage, scrollContentParams);
            binding.containerImagePreview.addView(scrollView, params);
        }
        // The attacher wraps ivPreImage after any move into the ScrollView, so it works on the
        // view in its final place.
        photoView = new PhotoViewAttacher(binding.ivPreImage);
        photoView.setOnViewTapListener(this);
        photoView.setOnLongClickListener(this);

        if (tapToExit) {
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ComponentActivity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }
        // 此下是加载图片的逻辑
        binding.livLoading.setVisibility(View.VISIBLE);
        // Every load starts from the loading state; each failure path hides the spinner again.
        binding.ivFailure.setVisibility(View.GONE);
        // A null or empty path goes straight to the failure icon without making a request.
        if (!TextUtils.isEmpty(path)) {
            // 本地路径以/开头，文件不存在则显示失败图标
            if (path.startsWith("/")) {
                File file = new File(path);
                if (file.exists()) {
                    loadImage(path);
                } else {
                    showErrorState();
                }
            } else {
                // Anything not starting with "/", such as a network address, is given to Glide
                // unchecked, and failures arrive through onLoadFailed.
                loadImage(path);
            }
        } else {
            showErrorState();
        }
    }

    private void loadImage(String url) {
        // Allows 50,000 ms before giving up and skips Glide's memory cache; the disk cache is not
        // skipped by this call.
        RequestBuilder<Drawable> requestBuilder = Glide.with(binding.ivPreImage)
                .load(url)
                .timeout(50000)
                .skipMemoryCache(true);
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> p, boolean b) {
                showErrorState();
                // Returning false leaves Glide's own handling of the target in place.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> p, DataSource d, boolean b) {
                binding.livLoading.setVisibility(View.GONE);
                binding.ivFailure.setVisibility(View.GONE);
                // Runs once the drawable is ready, so the attacher refreshes against the loaded
                // image after the spinner and failure icon are hidden.
                photoView.update();
                return false;
            }
        }).into(binding.ivPreImage);
    }

    /**
     * The Args are flattened into the argument bundle so a recreated fragment gets the same
     * values; the path is stored under "fragment_args".
     */
    public static PreviewFragment newInstance(Args args) {
        // 使用bundle传递构造参数
        PreviewFragment fragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_args", args.getPath());
        bundle.putBoolean(ExtraKeys.isTapClose, args.isTapToExit());
        bundle.putBoolean(ExtraKeys.longPressSave, args.isSaveEnabled());
        bundle.putBoolean(ExtraKeys.isLongPictureMode, args.isScrollable());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Plain taps reach the host activity only when it implements ImageTapListener; otherwise
        // they are ignored.
        if (getActivity() instanceof ImageTapListener) {
            ((ImageTapListener) getActivity()).onImageTap(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: no path, which leads to the failure
        // icon, and every flag false.
        if (getArguments() != null) {
            path = getArguments().getString("fragment_args");
            tapToExit = getArguments().getBoolean(ExtraKeys.isTapClose);
            saveEnabled = getArguments().getBoolean(ExtraKeys.longPressSave, false);
            scrollable = getArguments().getBoolean(ExtraKeys.isLongPictureMode, false);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true only when the dialog is shown, which consumes the long press; otherwise
        // false lets the event continue.
        if(saveEnabled && getFragmentManager() != null) {
            if(getContext() == null) {
                return false;
            }
            BottomSaveDialog saveDialog = new BottomSaveDialog(getContext());
            saveDialog.setListener(new BottomSaveDialog.BottomSaveListener() {
                @Override
                public void onConfirm() {
                    try {
                        // The path is checked again here, before any permission prompt.
                        if (TextUtils.isEmpty(path)) {
                            return;
                        }
                        // 文件写操作需要请求权限
                        PermissionManager.requestPermissions(getActivity(), new DefaultPermissionCallback() {
                            @Override
                            public void onGranted(boolean applied) {
                                // After a grant the image is saved and, if the host context
                                // implements TextCallback, the path is passed to its onInput.
                                saveImage(path);
                                if (getContext() instanceof TextCallback) {
                                    ((TextCallback) getContext()).onInput(path);
                                }
                            }
                            @Override
                            public void onDeniedNotify() {
                                // On denial, a dialog explains that storage permission is needed
                                // to save the image.
                                PermissionDialogHelper.showDialogWithMessage(getContext(), "保存图片需要开启存储权限");
                            }
                        }, Permission.STORAGE_WRITE);
                    } catch (Exception e) {
                        // Any exception raised while requesting permission is printed and ignored,
                        // so confirm ends without further action.
                        e.printStackTrace();
                    }
                }
            });
            saveDialog.setBottomStyle(true);
            saveDialog.show();
            return true;
        }
        return false;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // The binding must exist before setupPhotoView, which reads and rearranges its views.
        binding = FragmentImagePreviewBinding.inflate(getLayoutInflater());
        setRootView(binding.getRoot());
        setupPhotoView();
    }

    /**
     * 图片预览参数
     */
    public static class Args {

        /**
         * Null unless set, in which case PreviewFragment shows the failure icon.
         */
        private String path;
        private boolean tapToExit = false;
        private boolean saveEnabled = false;
        private boolean scrollable = false;

        public String getPath() {
            return path;
        }

        public boolean isScrollable() {
            return scrollable;
        }

        public boolean isSaveEnabled() {
            return saveEnabled;
        }

        public boolean isTapToExit() {
            return tapToExit;
        }

        public void setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        public void setSaveEnabled(boolean saveEnabled) {
            this.saveEnabled = saveEnabled;
        }

        public void setTapToExit(boolean tapToExit) {
            this.tapToExit = tapToExit;
        }

        public void setPath(String path) {
            this.path = path;
        }

        /**
         * Collects the four values and copies them into a new Args on each build; every flag
         * defaults to false.
         */
        public static class ArgsBuilder {

            private String path;
            private boolean tapToExit = false;
            private boolean saveEnabled = false;
            private boolean scrollable = false;

            public Args build() {
                Args args = new Args();
                args.setPath(path);
                args.setTapToExit(tapToExit);
                args.setSaveEnabled(saveEnabled);
                args.setScrollable(scrollable);
                return args;
            }

            public String getPath() {
                return path;
            }

            public boolean isScrollable() {
                return scrollable;
            }

            public boolean isSaveEnabled() {
                return saveEnabled;
            }

            public boolean isTapToExit() {
                return tapToExit;
            }

            public ArgsBuilder setScrollable(boolean scrollable) {
                this.scrollable = scrollable;
                return this;
            }

            public ArgsBuilder setSaveEnabled(boolean saveEnabled) {
                this.saveEnabled = saveEnabled;
                return this;
            }

            public ArgsBuilder setTapToExit(boolean tapToExit) {
                this.tapToExit = tapToExit;
                return this;
            }

            public ArgsBuilder setPath(String path) {
                this.path = path;
                return this;
            }
        }
    }
}
