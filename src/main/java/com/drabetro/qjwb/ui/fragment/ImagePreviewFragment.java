/*
 * Displays one image inside a zoomable PhotoView, with loading and failure indicators; the image
 * can come from a local file path or from any other path Glide accepts. newInstance packs an Args
 * value into the fragment arguments, onCreate reads them back, and initView inflates the layout,
 * binds the views and calls setupImage. setupImage sets up tap and long-press handling through a
 * PhotoViewAttacher and starts the load. Taps go to the hosting activity, or close the screen when
 * closeOnTap is set. When saving is enabled, a long press offers a save dialog that requests
 * storage permission and then downloads the image under a timestamp name.
 */
package com.drabetro.qjwb.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.permission.Permission;
import com.obribex.permission.PermissionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseFragment;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.common.listener.ImageSaveListener;
import com.drabetro.qjwb.common.listener.ImageTapListener;
import com.drabetro.qjwb.ui.widget.dialog.BottomSaveDialogFragment;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;
import com.drabetro.qjwb.ui.widget.photoview.PhotoView;
import com.drabetro.qjwb.ui.widget.photoview.PhotoViewAttacher;
import com.drabetro.qjwb.utils.AppHelper;
import com.drabetro.qjwb.utils.PathUtils;
import com.drabetro.qjwb.utils.TipHelper;
import com.h24.common.compat.ActivityUtils;
import com.drabetro.qjwb.utils.biz.FileDownloader;
import com.drabetro.qjwb.utils.toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImagePreviewFragment extends BaseFragment implements View.OnLongClickListener, PhotoViewAttacher.OnViewTapListener {

    @BindView(R.id.iv_pre_image)
    PhotoView mIvPreImage;
    @BindView(R.id.liv_loading)
    LoadingIndicatorView mLivLoading;
    @BindView(R.id.container_image_preview)
    FrameLayout containerImagePreview;
    @BindView(R.id.iv_failure)
    ImageView ivFailure;

    /**
     * Read from the "fragment_args" argument; a leading '/' marks it as a local file path.
     */
    private String imagePath;
    private boolean closeOnTap = false;
    private PhotoViewAttacher attacher;
    private boolean saveEnabled;
    private boolean fullscreen;

    /**
     * The keys written here must match the keys onCreate reads. The path uses a literal key, while
     * the three flags use ArgKeys constants.
     */
    public static ImagePreviewFragment newInstance(Args args) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_args", args.getPath());
        bundle.putBoolean(ArgKeys.KEY_CLOSE_ON_TAP, args.isCloseOnTap());
        bundle.putBoolean(ArgKeys.KEY_SAVE_ENABLED, args.isSaveEnabled());
        bundle.putBoolean(ArgKeys.KEY_FULLSCREEN, args.isFullscreen());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default: a null path, which setupImage shows as
        // a failure, and all flags false.
        if (getArguments() != null) {
            imagePath = getArguments().getString("fragment_args");
            closeOnTap = getArguments().getBoolean(ArgKeys.KEY_CLOSE_ON_TAP);
            saveEnabled = getArguments().getBoolean(ArgKeys.KEY_SAVE_ENABLED, false);
            fullscreen = getArguments().getBoolean(ArgKeys.KEY_FULLSCREEN, false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The content view must exist before ButterKnife.bind, and binding must finish before
        // setupImage, which uses the bound views.
        setContentView(R.layout.fragment_image_preview);

        ButterKnife.bind(this, getContentView());

        setupImage();
    }

    private void setupImage() {
        // In fullscreen mode the image view moves into a new ScrollView with full width and
        // wrapped height, so a tall image scrolls vertically. The ScrollView itself fills the
        // container.
        if (fullscreen) {
            containerImagePreview.removeView(mIvPreImage);
            ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mIvPreImage.setupForScroll();

            ScrollView scrollView = new ScrollView(getContext());

            scrollView.addView(mIvPreImage, layoutParams);
            containerImagePreview.addView(scrollView, layoutParams1);
        }
        // The attacher is created after any move, so it wraps the PhotoView in its final parent;
        // loadImage calls update on it later.
        attacher = new PhotoViewAttacher(mIvPreImage);
        attacher.setOnViewTapListener(this);
        attacher.setOnLongClickListener(this);
        // With closeOnTap, a tap on the photo acts like back. The view-tap listener set above
        // still receives taps as well.
        if (closeOnTap) {
            attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }

        // The loading indicator stays visible until a load callback or showFailure hides it.
        mLivLoading.setVisibility(View.VISIBLE);
        ivFailure.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(imagePath)) {
            // A local path whose file does not exist fails at once, without a Glide request. Any
            // other non-empty path goes straight to Glide.
            if (imagePath.startsWith("/")) {
                //本地文件
                if (new File(imagePath).exists()) {
                    loadImage(imagePath);
                } else {
                    showFailure();
                }

            } else {
                loadImage(imagePath);
            }

        } else {
            showFailure();
        }
    }

    private void loadImage(String path) {
        // The memory cache is skipped and DiskCacheStrategy.DATA keeps only the source data on
        // disk, so each preview decodes the image again from those bytes.
        Glide.with(this)
                .load(path)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        showFailure();
                        // Returning false lets Glide continue with its own failure handling after
                        // the failure view is shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mLivLoading.setVisibility(View.GONE);
                        ivFailure.setVisibility(View.GONE);
                        // update makes the attacher recompute its zoom state for the new drawable.
                        // Returning false lets Glide still set the drawable into mIvPreImage.
                        attacher.update();
                        return false;
                    }
                })
                .into(mIvPreImage);
    }

    private void showFailure() {
        mLivLoading.setVisibility(View.GONE);
        ivFailure.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Only an activity that implements ImageTapListener receives the tap; otherwise the tap is
        // ignored.
        if (getActivity() instanceof ImageTapListener) {
            ((ImageTapListener) getActivity()).onImageTap(view);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Needs saving to be enabled and the fragment to have a fragment manager and a context.
        // Otherwise it returns false, so the long press is not consumed.
        if (saveEnabled && getFragmentManager() != null && getContext() != null) {
            BottomSaveDialogFragment bottomDialogFragment = new BottomSaveDialogFragment(getContext());
            bottomDialogFragment.setListener(new BottomSaveDialogFragment.OnSaveListener() {
                @Override
                public void onSaveClicked() {
                    try {
                        // An empty path has nothing to download, so the dialog's save action does
                        // nothing.
                        if (TextUtils.isEmpty(imagePath)) {
                            return;
                        }
                        // Any exception thrown while starting the permission request is caught and
                        // printed, so it does not escape the dialog callback.
                        PermissionManager.a(getActivity(), new com.obribex.permission.a.a() {
                            @Override
                            public void a(boolean success) {
                                // Starts the download first, then passes the path to the context
                                // if that context implements ImageSaveListener.
                                saveImage(imagePath);

                                if (getContext() instanceof ImageSaveListener) {
                                    ((ImageSaveListener) getContext()).onSaveImage(imagePath);
                                }
                            }

                            @Override
                            public void a() {
                                // The other callback only shows a tip about the storage
                                // permission.
                                TipHelper.showTip(getContext(), "保存图片需要开启存储权限");
                            }
                        }, new Permission[]{Permission.STORAGE_WRITE});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            bottomDialogFragment.setAutoDismiss(true);
            bottomDialogFragment.show();
            // Returning true consumes the long press once the dialog is shown.
            return true;
        }
        return false;
    }

    private void saveImage(String path) {
        // The name is a 14-digit timestamp to the second plus ".jpg", so two saves in the same
        // second get the same name.
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        name += ".jpg";
        FileDownloader.get().setSaveDir(PathUtils.getSaveDir()).setFileName(name).setListener(new FileDownloader.Listener() {
            @Override
            public void onSuccess(String filename) {
                AppHelper.log("小冰聊天图片预览页", filename);
                // After a successful download the file name is logged, passed to
                // ActivityUtils.scanFile and confirmed with a toast.
                ActivityUtils.scanFile(filename);
                ToastUtils.show(getContext(), "保存成功");
            }

            @Override
            public void onFailure(String filename) {
                ToastUtils.show(getContext(), "保存失败");
            }
        }).download(path);
    }

    /**
     * Holds the four options that newInstance reads. The path defaults to null and each flag to
     * false.
     */
    public static class Args {
        private String path;
        private boolean closeOnTap = false;
        private boolean saveEnabled = false;
        private boolean fullscreen = false;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public boolean isCloseOnTap() {
            return closeOnTap;
        }

        public void setCloseOnTap(boolean closeOnTap) {
            this.closeOnTap = closeOnTap;
        }

        public boolean isSaveEnabled() {
            return saveEnabled;
        }

        public void setSaveEnabled(boolean saveEnabled) {
            this.saveEnabled = saveEnabled;
        }

        public boolean isFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        /**
         * Chained setters collect the same four values, and build copies them into a new Args, so
         * later builder changes do not affect an Args that was already built.
         */
        public static class ArgsBuilder {
            private String path;
            private boolean closeOnTap = false;
            private boolean saveEnabled = false;
            private boolean fullscreen = false;

            public String getPath() {
                return path;
            }

            public ArgsBuilder setPath(String path) {
                this.path = path;
                return this;
            }

            public boolean isCloseOnTap() {
                return closeOnTap;
            }

            public ArgsBuilder setCloseOnTap(boolean closeOnTap) {
                this.closeOnTap = closeOnTap;
                return this;
            }

            public boolean isSaveEnabled() {
                return saveEnabled;
            }

            public ArgsBuilder setSaveEnabled(boolean saveEnabled) {
                this.saveEnabled = saveEnabled;
                return this;
            }

            public boolean isFullscreen() {
                return fullscreen;
            }

            public ArgsBuilder setFullscreen(boolean fullscreen) {
                this.fullscreen = fullscreen;
                return this;
            }

            public Args build() {
                Args args = new Args();
                args.setPath(this.path);
                args.setCloseOnTap(this.closeOnTap);
                args.setSaveEnabled(this.saveEnabled);
                args.setFullscreen(this.fullscreen);
                return args;
            }
        }
    }
}
