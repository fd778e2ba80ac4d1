/*
 * Keeps a list of picked images and videos followed by one add tile, and starts uploading each
 * picked item when its holder binds. Images larger than 500 KB are first compressed off the main
 * thread and then sent with ImageUploadTask. Videos first fetch an upload token and then go to one
 * of two upload tasks that report percentages. Each item keeps its outcome in its own ImageState
 * or VideoState tag, which decides on a rebind whether to upload again and whether a retry icon
 * shows. The cancel icon removes an item and restores the add tile.
 */
package com.h24.melrotix.post;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;
import com.drabetro.qjwb.utils.StorageUtil;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.core.network.api.ApiState;
import com.h24.melrotix.bean.DataImageUpload;
import com.h24.melrotix.bean.upload.PolicyUploadTask;
import com.h24.melrotix.bean.upload.SimpleUploadTask;
import com.h24.melrotix.bean.upload.UploadCompleteTask;
import com.h24.melrotix.bean.upload.UploadTokenBean;
import com.h24.melrotix.media.VideoPlaybackLauncher;
import com.h24.melrotix.task.ImageUploadTask;
import com.h24.melrotix.task.UploadTokenTask;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.util.BitmapUtils;

import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.holder.ValueHolder;
import network.callback.ProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Describe: 选择媒体如图片和视频，以及上传视频图片到服务器
 */
public class SelectMediaAdapter extends RecyclerAdapter<ValueHolder<String>> {

    /**
     * Holder for the add tile. onCreateHolder also uses it for any view type it does not know.
     */
    private static class SelectItemViewHolder extends BaseRecyclerViewHolder {

        public SelectItemViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_item_post_select);
        }
    }

    /**
     * Joins a request callback with progress reporting for the simple and policy video upload
     * tasks.
     */
    abstract static class UploadCallback<EntityType> extends BaseApiCallback<EntityType> implements ProgressListener {

    }

    /**
     * Per-image state carried in the item's tag. localPath stays null until compression finishes.
     * uploadFailed is set to true in the upload's onFinish without checking the result, so it
     * means "an upload has ended"; only together with an empty uploadedUrl does it call for a
     * retry.
     */
    static class ImageState {
        private String uploadedUrl;
        private String localPath;
        private boolean uploadFailed;

        public void setUploadedUrl(String uploadedUrl) {
            this.uploadedUrl = uploadedUrl;
        }

        public String getUploadedUrl() {
            return uploadedUrl;
        }

        public boolean isUploadFailed() {
            return uploadFailed;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public void setUploadFailed(boolean uploadFailed) {
            this.uploadFailed = uploadFailed;
        }
    }

    /**
     * Per-video state. uploadId stays 0 until an upload succeeds and then holds the token's id.
     * uploadFailed is set whenever an upload ends, so a retry is offered only while uploadId is
     * still 0.
     */
    static class VideoState {
        private long uploadId;
        private boolean uploadFailed;

        public boolean isUploadFailed() {
            return uploadFailed;
        }

        public long getUploadId() {
            return uploadId;
        }

        public void setUploadId(long uploadId) {
            this.uploadId = uploadId;
        }

        public void setUploadFailed(boolean uploadFailed) {
            this.uploadFailed = uploadFailed;
        }
    }

    /**
     * getDataItemViewType returns each item's stored type unchanged, and onCreateHolder shows any
     * other value as an add tile.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * One shared add tile with no data. removeAddItem and appendAddItem find it by indexOf and
     * contains, so appendAddItem never adds a second copy.
     */
    private ValueHolder<String> addItem = new ValueHolder<>(null, TYPE_ADD);

    public SelectMediaAdapter(List<ValueHolder<String>> data) {
        super(data);
        // The add tile is appended to the list passed in, after super(data) has received that
        // list.
        data.add(addItem);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADD:
                return new SelectItemViewHolder(parent);
            case TYPE_IMAGE:
                return new ImageViewHolder(parent);
            case TYPE_VIDEO:
                return new VideoViewHolder(parent);
        }
        return new SelectItemViewHolder(parent);
    }

    @Override
    public int getDataItemViewType(int position) {
        // The add tile is part of datas, so its type 0 selects SelectItemViewHolder.
        return datas.get(position).getType();
    }

    public void removeAddItem() {
        // Notifying with the tile's old index animates only that removal. Nothing happens when the
        // tile is already absent.
        int index = datas.indexOf(addItem);
        if (index != -1) {
            datas.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void appendAddItem() {
        // Both cancel handlers call this after every removal, and the check keeps the tile from
        // being duplicated.
        if (!datas.contains(addItem)) {
            datas.add(addItem);
            notifyItemInserted(datas.size() - 1);
        }
    }

    /**
     * Shows one picked image, compresses it and uploads it. A tap either retries an ended upload
     * that left no URL or opens the image browser. It watches its own attach state so that it can
     * pause and resume compression.
     */
    class ImageViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<String, ImageState>> implements OnItemClickListener, View.OnAttachStateChangeListener {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.view_loading)
        LoadingIndicatorView mViewLoading;

        /**
         * Files at or under 500 * 1024 = 512,000 bytes are uploaded as picked; larger ones are
         * re-encoded toward this size.
         */
        private static final int MAX_FILE_BYTES = 500 * 1024;
        /**
         * Decoding pixel budget: 2560 * 1440 = 3,686,400 pixels.
         */
        private static final int MAX_PIXELS = 2560 * 1440;
        /**
         * Non-null while compression runs or after it was cancelled; onPostExecute sets it to null
         * once compression completes.
         */
        private AsyncTask<String, Void, File> compressTask;

        public ImageViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_item_post_image);
            ButterKnife.bind(this, itemView);
            // Lets a detached holder cancel compression and restart it when the holder is shown
            // again.
            itemView.addOnAttachStateChangeListener(this);
        }

        private void bindImage() {
            // When an upload is needed, any pending Glide load is cleared so it cannot overwrite
            // the retry icon. Otherwise the picked path in mData is loaded, not the compressed
            // copy.
            if (needsUpload()) {
                com.bumptech.glide.Glide.with(mIvImage).clear(mIvImage);
                mIvImage.setImageResource(R.mipmap.melrotix_icon_post_click_retry);
            } else {
                com.bumptech.glide.Glide.with(itemView.getContext())
                        .load(mData.getData())
                        .placeholder(R.drawable.ic_load_error)
                        .error(R.drawable.ic_load_error)
                        .into(mIvImage);
            }
        }

        @Override
        public void bindView(TaggedValueHolder<String, ImageState> item) {
            bindImage();
            // With no local path yet, the image is compressed first and compressImage starts the
            // upload when it finishes. A rebind of an item that already has a path uploads from
            // that path only while no upload has ended.
            if (item.getState().localPath == null) {
                compressImage();
            } else if (!item.getState().uploadFailed) {
                uploadImage();
            }
        }

        private void compressImage() {
            // The loading indicator stays up through compression and the upload that follows; the
            // upload's onFinish hides it.
            mViewLoading.setVisibility(View.VISIBLE);
            compressTask = new AsyncTask<String, Void, File>() {
                @Override
                protected File doInBackground(String... strings) {
                    String path = strings[0];
                    File file = new File(path);
                    if (file.length() <= MAX_FILE_BYTES) {
                        return file;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    options.inJustDecodeBounds = false;
                    // The sample size divides each side, so the pixel ratio's square root is
                    // rounded up: 4000x3000 = 12,000,000 / 3,686,400 gives 2.
                    int scale = (int) Math.ceil(Math.sqrt(
                            (double) options.outHeight * options.outWidth / MAX_PIXELS));
                    // An image within the budget gives 1 and keeps the default sample size.
                    // 2560x1440 gives exactly 1, and 1000x1000 gives the square root of about
                    // 0.27, which rounds up to 1.
                    if (scale > 1) {
                        options.inSampleSize = scale;

                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    // The timestamp in the name keeps each compressed copy separate in the cache
                    // directory.
                    File to = new File(StorageUtil.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
                    // If re-encoding fails, the original file is uploaded instead.
                    if (BitmapUtils.compressToFile(bitmap, MAX_FILE_BYTES, to)) {
                        return to;
                    }
                    return file;
                }

                @Override
                protected void onPostExecute(File file) {
                    // mData is read when the result is delivered. Storing the path first means a
                    // later rebind uploads from this file instead of compressing again.
                    mData.getState().localPath = file.getAbsolutePath();
                    uploadImage();
                    // Clearing the field tells onViewAttachedToWindow that compression completed
                    // and must not restart.
                    compressTask = null;
                }
            };
            compressTask.execute(mData.getData());
        }

        private boolean needsUpload() {
            // False while compression or upload runs and once a URL is stored; true only after an
            // upload ended without a URL.
            return mData.getState().uploadFailed && TextUtils.isEmpty(mData.getState().getUploadedUrl());
        }

        private void uploadImage() {
            mViewLoading.setVisibility(View.VISIBLE);
            // The state is captured here, so the callbacks update the item that started the upload
            // even if the holder is rebound in the meantime.
            final ImageState state = mData.getState();
            ImageUploadTask request = new ImageUploadTask(new BaseApiCallback<DataImageUpload>() {
                @Override
                public void onFinish() {
                    mViewLoading.setVisibility(View.GONE);
                    // If onSuccess stored a URL, needsUpload stays false and bindImage shows the
                    // image; otherwise it shows the retry icon.
                    state.setUploadFailed(true);
                    bindImage();
                }

                @Override
                public void onSuccess(DataImageUpload data) {
                    // A null or unsuccessful response leaves the URL empty, which bindImage then
                    // treats as needing another upload.
                    if (data != null && data.isSucceed()) {
                        state.setUploadedUrl(data.getUrl());
                    }
                }
            });
            request.setTag(itemView).execute(mData.getState().localPath);

        }

        @OnClick(R.id.iv_cancel)
        public void onViewClicked() {
            // RateLimiter ignores taps that follow the previous one too quickly.
            if (RateLimiter.isRapidClick()) return;
            int pos = getAdapterPosition();
            // -1 means the holder has no current adapter position, so nothing is removed.
            if (pos != -1) {
                SelectMediaAdapter.this.datas.remove(pos);
                SelectMediaAdapter.this.notifyItemRemoved(pos);
                // Puts the add tile back at the end if removeAddItem had taken it out.
                SelectMediaAdapter.this.appendAddItem();
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            if (RateLimiter.isRapidClick()) return;
            // Clearing the flag first makes needsUpload false, so bindImage drops the retry icon
            // before the new upload starts.
            if (needsUpload()) {
                mData.getState().setUploadFailed(false);
                bindImage();
                uploadImage();
            } else {
                //图片浏览
                List<String> images = new ArrayList<>();
                // Only image items go into the browser list, so videos and the add tile are
                // skipped. If the same path was picked twice, indexOf gives the first match.
                for (ValueHolder<String> item : getDatas()) {
                    if (item.getType() == TYPE_IMAGE) {
                        images.add(item.getData());
                    }
                }
                v.getContext().startActivity(ImageBrowseActivity.newIntent(v.getContext(), images.toArray(new String[0]), images.indexOf(mData.getData())));
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Restarts only a compression that was cancelled before it produced a path.
            if (compressTask != null && compressTask.isCancelled() && mData.getState().localPath == null) {
                compressImage();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (compressTask != null) {
                // cancel(true) may interrupt the background thread, and the task's result is then
                // discarded.
                compressTask.cancel(true);
            }
        }
    }

    /**
     * Shows one picked video, fetches a token and uploads the video, and shows the progress as a
     * percentage. A tap retries an upload that ended without an id, or plays the video. The holder
     * is its own Runnable so that progress text can be posted for display.
     */
    class VideoViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<LocalMediaBean, VideoState>> implements OnItemClickListener, Runnable {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.iv_play)
        ImageView mIvPlay;
        @BindView(R.id.view_loading)
        LoadingIndicatorView mViewLoading;
        /**
         * Last percentage stored: updateProgress compares against it and run displays it.
         */
        int progress;
        @BindView(R.id.tv_progress)
        TextView mTvProgress;

        public VideoViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_item_post_video);
            ButterKnife.bind(this, itemView);
        }

        private void startUpload() {
            // Loading stays visible and play stays hidden for the whole token fetch and upload;
            // showFailedState reverses both.
            mViewLoading.setVisibility(View.VISIBLE);
            mIvPlay.setVisibility(View.GONE);
            UploadTokenTask request = new UploadTokenTask(new BaseApiCallback<UploadTokenBean>() {
                @Override
                public void onSuccess(UploadTokenBean data) {
                    // A missing body or token is handled like a failed upload.
                    if (data == null || data.uploadToken == null) {
                        showFailedState();
                    } else {
                        // Cloud type 1 uses SimpleUploadTask with the token's key and token. Type
                        // 2 uses PolicyUploadTask, which also needs the file name, policy, access
                        // id and callback fields.
                        if (data.uploadToken.cloudType == 1) {
                            uploadSimple(data.uploadToken);
                        } else if (data.uploadToken.cloudType == 2) {
                            uploadWithPolicy(data.uploadToken);
                        }
                        // The progress text appears once a token has arrived.
                        mTvProgress.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(String s, int errCode) {
                    showFailedState();
                }
            });
            // Only the video's file name is sent for the token, not its path.
            request.setTag(itemView).execute(new File(mData.getData().getPath()).getName());
        }

        private void uploadSimple(final UploadTokenBean.UploadToken uploadToken) {
            SimpleUploadTask uploadManager = new SimpleUploadTask(uploadToken.uploadUrl, new UploadCallback<String>() {
                @Override
                public void onProgress(long curSize, long totalSize, ApiState apiState) {
                    handleUploadState(curSize, totalSize, apiState);
                }

                @Override
                public void onSuccess(String response) {
                    // UploadCompleteTask is sent the token id with no callback, so its result is
                    // not checked.
                    UploadCompleteTask removeRequest = new UploadCompleteTask(null);
                    removeRequest.execute(uploadToken.id);
                    // The id is stored before showFailedState, so needsRetry is false there and
                    // the preview with the play icon shows instead of the retry icon.
                    mData.getState().setUploadId(uploadToken.id);
                    showFailedState();
                }

                @Override
                public void onError(String s, int errCode) {
                    showFailedState();
                }
            });
            // bindLifecycle(itemView) ties the upload to the item view, and the file is read from
            // the video's local path.
            uploadManager.bindLifecycle(itemView).upload(uploadToken.key, uploadToken.token, mData.getData().getPath());

        }

        private void uploadWithPolicy(final UploadTokenBean.UploadToken uploadToken) {

            PolicyUploadTask uploadManager = new PolicyUploadTask(uploadToken.uploadUrl, new UploadCallback<String>() {
                @Override
                public void onProgress(long curSize, long totalSize, ApiState apiState) {
                    handleUploadState(curSize, totalSize, apiState);
                }

                @Override
                public void onSuccess(String response) {
                    UploadCompleteTask removeRequest = new UploadCompleteTask(null);
                    removeRequest.execute(uploadToken.id);
                    mData.getState().setUploadId(uploadToken.id);
                    showFailedState();
                }

                @Override
                public void onError(String s, int errCode) {
                    showFailedState();
                }
            });

            uploadManager.bindLifecycle(itemView).upload(new File(mData.getData().getPath()).getName(), uploadToken.key,
                    uploadToken.policy, uploadToken.accessid, uploadToken.callback, uploadToken.token, mData.getData().getPath());
        }

        /**
         * Only request-phase states change the display. START shows 0 and FINISH shows 100.
         * PROCESS adds 0.5 and truncates, so 1 of 3 bytes gives 33.83, shown as 33, and 2 of 3
         * gives 67.17, shown as 67.
         */
        private void handleUploadState(long cur, long total, ApiState state) {
            if (state.isRequest()) {
                switch (state.getState()) {
                    case START:
                        updateProgress(0);
                        break;
                    case PROCESS:
                        updateProgress((int) (cur * 100f / total + 0.5));
                        break;
                    case FINISH:
                        updateProgress(100);
                        break;
                    default:
                        break;
                }
            }
        }

        private void updateProgress(int progress) {
            // Only a changed value is posted, so many callbacks with the same percent cause one
            // text update; run reads the field when it executes.
            if (this.progress != progress) {
                this.progress = progress;
                AppUtils.runOnMainThread(this);
            }
        }

        private boolean needsRetry() {
            // A retry is offered only after an upload ended and no success stored an id.
            return mData.getState().uploadFailed && mData.getState().getUploadId() == 0;
        }

        private void showFailedState() {
            mViewLoading.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.VISIBLE);
            // Runs at the end of every upload, success included; needsRetry tells the two cases
            // apart through uploadId.
            mData.getState().setUploadFailed(true);
            bindPreview();
        }

        private void bindPreview() {
            LocalMediaBean video = mData.getData();
            // The retry icon replaces the preview, and any pending Glide load is cleared so it
            // cannot overwrite the icon.
            if (needsRetry()) {
                com.bumptech.glide.Glide.with(mIvImage).clear(mIvImage);
                mIvImage.setImageResource(R.mipmap.melrotix_icon_post_click_retry);
                mIvPlay.setVisibility(View.GONE);
                mTvProgress.setVisibility(View.GONE);
            } else {
                mTvProgress.setVisibility(View.GONE);
                mIvPlay.setVisibility(View.VISIBLE);
                // With no thumbnail path, or with a thumbnail file that no longer exists, Glide
                // loads the video path itself.
                if (TextUtils.isEmpty(video.getThumb()) || !new File(video.getThumb()).exists()) {
                    com.bumptech.glide.Glide.with(itemView.getContext())
                            .load(video.getPath())
                            .placeholder(R.drawable.ic_load_error)
                            .error(R.drawable.ic_load_error)
                            .into(mIvImage);
                } else {
                    com.bumptech.glide.Glide.with(itemView.getContext())
                            .load(video.getThumb())
                            .placeholder(R.drawable.ic_load_error)
                            .error(R.drawable.ic_load_error)
                            .into(mIvImage);
                }

            }
        }

        @Override
        public void bindView(TaggedValueHolder<LocalMediaBean, VideoState> item) {
            // bindPreview shows the play icon first, and startUpload then hides it again while the
            // upload runs.
            bindPreview();
            // Every bind requests a new token and starts a new upload, unless a video id is stored.
            if (item.getState().getUploadId() == 0) {
                startUpload();
            }

        }

        @OnClick(R.id.iv_cancel)
        public void onViewClicked() {
            if (RateLimiter.isRapidClick()) return;
            int pos = getAdapterPosition();
            // -1 means the holder has no adapter position, so nothing is removed. Otherwise the
            // add tile is restored if it was missing.
            if (pos != -1) {
                SelectMediaAdapter.this.datas.remove(pos);
                SelectMediaAdapter.this.notifyItemRemoved(pos);
                SelectMediaAdapter.this.appendAddItem();
            }
        }

        @Override
        public void run() {
            // updateProgress posts this through AppUtils.runOnMainThread, and it shows the last
            // stored percent, for example 67%.
            mTvProgress.setText(progress + "%");
        }

        @Override
        public void onItemClick(View v, int position) {
            if (RateLimiter.isRapidClick()) return;
            if (needsRetry()) {
                // Clearing the flag first makes needsRetry false, so bindPreview drops the retry
                // icon before the token is fetched again.
                mData.getState().setUploadFailed(false);
                bindPreview();
                startUpload();
            } else if (mIvPlay.getVisibility() == View.VISIBLE) {
                VideoPlaybackLauncher.play(v.getContext(), mData.getData().getPath());
            }
        }
    }
}
