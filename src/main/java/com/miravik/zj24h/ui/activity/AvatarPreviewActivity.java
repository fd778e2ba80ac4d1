/*
 * Shows one image full screen from a URL passed in the launching Intent. newIntent stores the URL
 * under "extra_image_url" and onCreate reads it back. When the URL is non-empty, onCreate shows
 * the spinner, loads the image with Glide into the PhotoView and hides the spinner on either load
 * outcome. A tap on the image goes through onBackPressed, which closes the screen, clears the
 * window dim and plays the exit animation.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.ui.widget.photoview.PhotoView;
import com.miravik.zj24h.ui.widget.photoview.PhotoViewAttacher;

public class AvatarPreviewActivity extends BaseActivity {

    private String imageUrl;

    @BindView(R.id.image)
    PhotoView photoView;
    @BindView(R.id.loading)
    ProgressBar progressbar;

    private PhotoViewAttacher photoAttacher;

    /**
     * The extra key here must match the one onCreate reads, or the screen opens with no image.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, AvatarPreviewActivity.class);
        intent.putExtra("extra_image_url", url);
        return intent;
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected String initToolbar() {
        return "图片预览页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_preview);
        ButterKnife.bind(this);
        setSwipeBackEnabled(false);
        // The dim flag with amount 1 fully darkens whatever lies behind the window while the
        // preview is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(1f);
        imageUrl = getIntent().getStringExtra("extra_image_url");
        // With an empty or missing URL nothing is loaded and no tap listener is attached, so the
        // progress bar keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(imageUrl)) {
            progressbar.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(imageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressbar.setVisibility(View.GONE);
                    // Returning false lets Glide go on and handle the result itself, so the
                    // drawable still reaches the PhotoView; the listener only hides the spinner.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressbar.setVisibility(View.GONE);
                    return false;
                }
            }).into(photoView);

            // The attacher is created right after the Glide request is started, and its tap
            // listener is the only way this code closes the preview besides the back key.
            photoAttacher = new PhotoViewAttacher(photoView);
            photoAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

                @Override
                public void onViewTap(View view, float x, float y) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dim goes back to 0 and the exit animation replaces the default transition after
        // super.onBackPressed(), which has already started finishing the activity.
        getWindow().setDimAmount(0f);
        overridePendingTransition(0, R.anim.anim_img_browse_out);
    }
}
