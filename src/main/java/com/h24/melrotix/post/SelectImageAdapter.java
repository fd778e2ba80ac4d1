/*
 * Backs a RecyclerView of images chosen for a post. The view type stored on each item picks the
 * holder: TYPE_IMAGE gets an ImageViewHolder and any other type gets a plain add-image row. An
 * image item holds its source path as the first value and an UploadItem as the second. Binding
 * compresses the image once on a background thread, and compression then starts the upload.
 * Tapping a row either retries a failed upload or opens the image browser.
 */
package com.h24.melrotix.post;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;
import com.drabetro.qjwb.utils.StorageUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.bean.DataImageUpload;
import com.h24.melrotix.task.ImageUploadRequest;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.holder.ValueHolder;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.util.BitmapUtils;

import java.io.File;
import java.util.List;

/**
 * 选择图片列表
 */

public class SelectImageAdapter extends RecyclerAdapter<ValueHolder<String>> {

	public static final int TYPE_IMAGE = 0;
	public static final int TYPE_ADD = 1;

	public SelectImageAdapter(List<ValueHolder<String>> items) {
		super(items);
	}

	@Override
	public int e(int position) {
		return c_4.get(position).getViewType();
	}

	@Override
	public f b(ViewGroup parent, int viewType) {
		// Every view type other than TYPE_IMAGE gets the add-image holder, not only TYPE_ADD.
		if (viewType != TYPE_IMAGE) {
			return new AddImageViewHolder(parent);
		} else {
			return new ImageViewHolder(parent);
		}
	}


	/**
	 * 添加图片
	 */
	private static class AddImageViewHolder extends BaseRecyclerViewHolder {

		public AddImageViewHolder(@NonNull ViewGroup viewParent) {
			super(viewParent, R.layout.melrotix_item_post_select);
		}

	}

	static class UploadItem {

		/**
		 * Stays null until compression finishes. bindImage relies on that to compress only once
		 * per item, and the upload sends this path.
		 */
		private String localPath;

		private String url;

		private boolean failed;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public boolean isFailed() {
			return failed;
		}

		public void setFailed(boolean failed) {
			this.failed = failed;
		}
	}

	/**
	 * 图片显示
	 * (带有删除/重新上传功能)
	 */
	class ImageViewHolder extends BaseRecyclerViewHolder
			implements View.OnAttachStateChangeListener, com.obribex.adapter.click.OnItemClickListener {

		/**
		 * Files at or below 512,000 bytes are uploaded unchanged; larger ones are re-encoded
		 * toward this size.
		 */
		private static final int MAX_FILE_SIZE = 500 * 1024;

		private static final int MAX_PIXELS = 2560 * 1440;

		@BindView(R.id.iv_image)
		ImageView mIvImage;
		@BindView(R.id.view_loading)
		LoadingIndicatorView mViewLoading;

		/**
		 * Non-null while compression runs, and also after a cancel, because onCompressed is the
		 * only place that resets it to null.
		 */
		private AsyncTask<String, Void, File> compressTask;

		public ImageViewHolder(@NonNull ViewGroup viewParent) {
			super(viewParent, R.layout.melrotix_item_post_image);
			ButterKnife.bind(this, itemView);
			itemView.addOnAttachStateChangeListener(this);
		}

		@Override
		public void b(Object data) {
			// Image rows must hold a TaggedValueHolder whose second value is an UploadItem; any
			// other item throws ClassCastException here.
			bindImage((TaggedValueHolder<String, UploadItem>) data);
		}


		public void bindImage(TaggedValueHolder<String, UploadItem> data) {
			showImage();
			if (((UploadItem) data.second()).localPath == null) {
				compressImage();
			}
		}

		/**
		 * 压缩图片
		 */
		private void compressImage() {
			mViewLoading.setVisibility(View.VISIBLE);

			compressTask = new AsyncTask<String, Void, File>() {
				@Override
				protected File doInBackground(String... strings) {
					return compress(strings);
				}

				@Override
				protected void onPostExecute(File file) {
					onCompressed(file);
				}

				protected File compress(String... params) {
					String imagePath = params[0];
					File file = new File(imagePath);
					if (file.length() <= MAX_FILE_SIZE) {
						return file;
					}
					// The first decode reads only the dimensions, which size the sample for the
					// real decode. A 4000x3000 photo has 12,000,000 pixels; divided by 3,686,400
					// that is about 3.26, whose square root is about 1.80, rounded up to 2.
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(imagePath, options);
					options.inJustDecodeBounds = false;
					double pixels = (double) options.outHeight * options.outWidth;
					int sampleSize = (int) Math.ceil(Math.sqrt(pixels / MAX_PIXELS));
					if (sampleSize > 1) {
						options.inSampleSize = sampleSize;
					}
					Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
					File dstFile = new File(StorageUtils.getImageDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
					// If re-encoding to the size limit fails, the original file is used instead of
					// the new one.
					return !BitmapUtils.compressTo(bitmap, MAX_FILE_SIZE, dstFile) ? file : dstFile;
				}

				protected void onCompressed(File file) {
					UploadItem uploadItem = (UploadItem) ((TaggedValueHolder) ImageViewHolder.this.a_4).second();
					uploadItem.localPath = file.getAbsolutePath();
					uploadImage();
					compressTask = null;

				}
			};
			compressTask.execute((String) ((TaggedValueHolder) a_4).first());
		}

		private void uploadImage() {
			UploadItem uploadItem = (UploadItem) ((TaggedValueHolder) a_4).second();

			mViewLoading.setVisibility(View.VISIBLE);
			new ImageUploadRequest(new BaseApiCallback<DataImageUpload>() {
				@Override
				public void onSuccess(DataImageUpload data) {
					if (data != null && data.isSucceed()) {
						uploadItem.setUrl(data.getUrl());
					}
				}

				// Every finish hides the loader and sets failed. needsRetry also needs an empty
				// url, so a row whose onSuccess stored a url shows no retry icon.
				@Override
				public void onFinish() {
					mViewLoading.setVisibility(View.GONE);
					uploadItem.setFailed(true);
					showImage();
				}
			}).setTag(itemView).execute(uploadItem.localPath);

		}

		@OnClick(R.id.iv_cancel)
		public void onViewClicked() {
			if (RateLimiter.isRapidClick()) {
				return;
			}
			// NO_POSITION means the holder has no adapter position, so nothing is removed. The
			// list entry is removed before notifyItemRemoved so the data and the view stay in
			// step.
			int pos = getAdapterPosition();
			if (pos != RecyclerView.NO_POSITION) {
				SelectImageAdapter.this.c_4.remove(pos);
				SelectImageAdapter.this.notifyItemRemoved(pos);
			}
		}

		private boolean needsRetry() {
			return ((UploadItem) ((TaggedValueHolder) a_4).second()).failed
					&& TextUtils.isEmpty(((UploadItem) ((TaggedValueHolder) a_4).second()).getUrl());
		}


		private void showImage() {
			if (needsRetry()) {
				Glide.with(mIvImage).clear(mIvImage);
				mIvImage.setImageResource(R.mipmap.melrotix_icon_post_click_retry);
			} else {
				Glide.with(itemView.getContext())
						.load((String) ((TaggedValueHolder) a_4).first())
						.placeholder(R.drawable.ic_load_error)
						.error(R.drawable.ic_load_error)
						.into(mIvImage);
			}
		}

		@Override
		public void a(@NonNull View itemView, int adapterPosition) {
			if (RateLimiter.isRapidClick()) {
				return;
			}
			// 需要重新请求
			if (needsRetry()) {
				((UploadItem) ((TaggedValueHolder) a_4).second()).setFailed(false);
				showImage();
				uploadImage();
			} else {
				// 浏览大图
				int cnt = SelectImageAdapter.this.i() - 1;
				String[] photoUrls = new String[cnt];
				for (int i = 0; i < photoUrls.length; i++) {
					photoUrls[i] = SelectImageAdapter.this.d(i).first();
				}
				itemView.getContext().startActivity(ImageBrowseActivity.newIntent(itemView.getContext(), photoUrls, adapterPosition));
			}
		}

		/**
		 * AsyncTask skips onPostExecute after a cancel, so a cancelled task is never cleared.
		 * Reattaching the view then restarts compression from the source path.
		 */
		@Override
		public void onViewAttachedToWindow(View v) {
			if (compressTask != null && compressTask.isCancelled()) {
				compressImage();
			}
		}

		@Override
		public void onViewDetachedFromWindow(View v) {
			if (compressTask != null) {
				compressTask.cancel(true);
			}
		}
	}
}
