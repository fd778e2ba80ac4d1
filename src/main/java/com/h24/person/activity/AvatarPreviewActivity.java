/*
 * Shows one image, given by URL in the launching intent, full screen over a window dimmed to
 * black. A progress view stays visible until Glide reports either success or failure. A
 * PhotoViewAttacher wraps the same ImageView, and tapping the photo runs onBackPressed, which
 * clears the dim and plays the exit animation.
 */
package com.h24.person.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityAvatarPreviewBinding;
import com.drabetro.qjwb.ui.widget.photoview.PhotoViewAttacher;
import com.h24.common.base.BaseActivity;

public class AvatarPreviewActivity extends BaseActivity {

	/**
	 * createIntent stores the URL under this key and onCreate reads it back, so both must use the
	 * same constant.
	 */
	private static final String EXTRA_IMAGE_URL = "extra_image_url";

	private String imageUrl;
	private PhotoViewAttacher photoViewAttacher;

	private ActivityAvatarPreviewBinding binding;

	public static Intent createIntent(Context context, String imageUrl) {
		Intent intent = new Intent(context, AvatarPreviewActivity.class);
		intent.putExtra(EXTRA_IMAGE_URL, imageUrl);

		return intent;
	}

	@Override
	protected String getPageTitle() {
		return "图片预览页";
	}

	@Override
	public int getContentMode() {
		return 0;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Dropping the dim to 0 removes the black backdrop set in onCreate while the exit
		// animation plays; enter animation 0 means the screen underneath appears without one.
		getWindow().setDimAmount(0);
		overridePendingTransition(0, R.anim.anim_img_browse_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityAvatarPreviewBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setStatusBarEnabled(false);
		setSwipeGestureEnabled(false);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// FLAG_DIM_BEHIND must be set for the dim amount to apply; 1f makes everything behind the
		// window fully black.
		getWindow().setDimAmount(1f);

		imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
		// With a null or empty URL nothing is loaded and no attacher is created, so the screen
		// stays dark and photo taps are not handled.
		if (TextUtils.isEmpty(imageUrl)) {
			return;
		}

		binding.loading.setVisibility(View.VISIBLE);
		Glide.with(getActivity())
				.load(imageUrl)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
												boolean isFirstResource) {
						binding.loading.setVisibility(View.GONE);
						// Returning false leaves Glide's default handling in place, so the target
						// still receives the error or the drawable.
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
												   DataSource dataSource, boolean isFirstResource) {
						binding.loading.setVisibility(View.GONE);
						return false;
					}
				})
				.into(binding.image);
		// The attacher wraps the view Glide loads into; its photo tap closes the screen through
		// onBackPressed.
		photoViewAttacher = new PhotoViewAttacher(binding.image);
		photoViewAttacher.setOnPhotoTapListener((view, x, y) -> onBackPressed());
	}
}
