/*
 * Lists the media picked for a post: image rows tagged with an ImageUploadState, video rows tagged
 * with an UploadState, and a single trailing add row. Binding an image row compresses the file in
 * the background if needed, then uploads it and keeps the returned URL in the row's tag. Binding a
 * video row asks for an upload token, uploads the file to whichever of two routes the token names,
 * reports completion, then stores the token id in the tag. Because progress lives in the tag
 * objects, a row that is scrolled away and rebound can tell whether it still has work to do.
 * Failed rows show a retry icon, and a tap on the row retries. Removing a row puts the add row
 * back if it is missing.
 */
package com.h24.melrotix.post;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MelrotixItemPostVideoBinding;
import com.drabetro.qjwb.binding.PostImageItemBinding;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.core.network.api.ApiState;
import com.h24.melrotix.bean.DataImageUpload;
import com.h24.melrotix.bean.upload.OssFileUploadRequest;
import com.h24.melrotix.bean.upload.TokenFileUploadRequest;
import com.h24.melrotix.bean.upload.UploadTokenBean;
import com.h24.melrotix.bean.upload.VideoCompleteRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.holder.ValueHolder;
import com.h24.common.util.BitmapUtils;

import app.help.api.UploadImageRequest;
import app.help.api.VideoUploadTokenRequest;
import app.video.util.VideoUtils;
import network.callback.ProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多媒体列表适配器（图片、视频）
 */
public class PostMediaAdapter extends RecyclerAdapter<ValueHolder<String>> {

    /**
     * View type ids, also stored as the position value of each ValueHolder in the list.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * One instance per adapter, found by contains and indexOf, so the list holds at most one copy
     * through addPlaceholderIfMissing.
     */
    private ValueHolder<String> addPlaceholder;

    public PostMediaAdapter(List<ValueHolder<String>> list) {
        super(list);
        // Appended to the caller's list, so that list must be mutable, and the add row starts at
        // the end.
        addPlaceholder = new ValueHolder<String>(null, TYPE_ADD);
        list.add(addPlaceholder);
    }

    /**
     * 列表中没有添加占位项时，将其加到列表尾部
     */
    public void addPlaceholderIfMissing() {
        if (!dataList.contains(addPlaceholder)) {
            dataList.add(addPlaceholder);
            notifyItemInserted(dataList.size() - 1);
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        // Each item's stored position is the view type with no mapping, so items must use one of
        // the TYPE_ values.
        return dataList.get(position).getPosition();
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any other view type, including TYPE_ADD, gets the add row holder.
        switch (viewType) {
            case TYPE_IMAGE:
                return new ImageHolder(parent);
            case TYPE_VIDEO:
                return new VideoHolder(parent);
        }
        return new AddImageHolder(parent);
    }

    private static class AddImageHolder extends BaseRecyclerViewHolder {

        public AddImageHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_item_post_select);
        }
    }

    /**
     * Kept in the item's tag, so it outlives the holder. ImageHolder reads its private fields
     * directly as an enclosing-class member.
     */
    public static class ImageUploadState {

        /**
         * 上传返回的URL
         */
        private String remoteUrl;

        /**
         * 待上传的本地文件路径（压缩后）
         */
        private String localPath;

        /**
         * Set to true by the upload callback's onFinish whatever the outcome. Together with an
         * empty remoteUrl, it marks a failed upload.
         */
        private boolean uploadFailed;

        public String getRemoteUrl() {
            return remoteUrl;
        }

        public void setRemoteUrl(String remoteUrl) {
            this.remoteUrl = remoteUrl;
        }

        public boolean isUploadFailed() {
            return uploadFailed;
        }

        public void setUploadFailed(boolean uploadFailed) {
            this.uploadFailed = uploadFailed;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }
    }

    /**
     * Each holder attaches to its view's window events, so compression can be cancelled when the
     * view detaches and restarted when it comes back.
     */
    class ImageHolder extends BaseRecyclerViewHolder<TaggedValueHolder<String, ImageUploadState>>
            implements com.obribex.adapter.click.OnItemClickListener, View.OnAttachStateChangeListener {

        private PostImageItemBinding binding = PostImageItemBinding.bind(itemView);

        /**
         * Files at or below 512000 bytes are uploaded as they are; larger ones are decoded and
         * recompressed toward this size.
         */
        private static final int MAX_SIZE_BYTES = 512000;
        /**
         * Pixel budget used to choose the decode sample size.
         */
        private static final int MAX_PIXELS = 3686400;

        /**
         * Non-null while a compression is running. After cancellation it stays set, so
         * onViewAttachedToWindow can tell that it has to restart.
         */
        private AsyncTask<String, Void, File> compressTask;

        public ImageHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_item_post_image);
            binding.cancelButton.setOnClickListener(this::onRemoveClicked);
            itemView.addOnAttachStateChangeListener(this);
        }

        private void renderImage() {
            // isUploaded means the last attempt failed. Clearing Glide first keeps a pending load
            // from replacing the retry icon.
            if (isUploaded()) {
                Glide.with(itemView).clear(binding.imageView);
                binding.imageView.setImageResource(R.mipmap.melrotix_icon_post_click_retry);
            } else {
                Glide.with(itemView).load(mData.getData())
                        .placeholder(R.drawable.ic_load_error)
                        .error(R.drawable.ic_load_error)
                        .into(binding.imageView);
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            if (RateLimiter.isRapidClick()) {
                return;
            }

            // A retry uploads the stored localPath again; compression is not repeated.
            if (isUploaded()) {
                // 重置失败状态
                mData.getTag().setUploadFailed(false);
                // 重新上传图片
                renderImage();
                uploadImage();
            } else {
                // 查看大图
                List<String> urls = new ArrayList<>();
                // Only image rows are collected, in list order. The tapped row's path gives the
                // start index, and with duplicate paths the first one wins.
                for (ValueHolder holder : PostMediaAdapter.this.getData()) {
                    if (holder.getPosition() == TYPE_IMAGE) {
                        urls.add((String) holder.getData());
                    }
                }
                v.getContext().startActivity(ImageBrowseActivity
                        .newIntent(v.getContext(), urls.toArray(new String[0]),
                                urls.indexOf(mData.getData())));
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            AsyncTask<String, Void, File> task = this.compressTask;
            // Compression restarts only when an earlier task was cancelled by a detach and no
            // compressed path has been stored yet.
            if (null != task && task.isCancelled() && null == mData.getTag().localPath) {
                compressImage();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            AsyncTask<String, Void, File> task = this.compressTask;
            if (null != task) {
                // A cancelled AsyncTask does not call onPostExecute, so localPath stays null and
                // the attach check above can restart the work.
                task.cancel(true);
            }
        }

        private boolean isUploaded() {
            // True only when an attempt has ended with no URL, which is the failed state.
            return mData.getTag().uploadFailed && TextUtils.isEmpty(mData.getTag().remoteUrl);
        }

        /**
         * 图片本地压缩
         */
        private void compressImage() {
            // The loader stays up through the upload that follows and is hidden in the upload's
            // onFinish.
            binding.loadingView.setVisibility(View.VISIBLE);

            this.compressTask = new AsyncTask<String, Void, File>() {
                @Override
                protected File doInBackground(String[] strings) {
                    // The path comes from execute(mData.getData()).
                    String imagePath = strings[0];
                    File sourceFile = new File(imagePath);
                    if (sourceFile.length() <= MAX_SIZE_BYTES) {
                        return sourceFile;
                    } else {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // 只解码图片尺寸
                        options.inJustDecodeBounds = true;
                        // With inJustDecodeBounds set, only outWidth and outHeight are filled in
                        // and no bitmap is allocated.
                        BitmapFactory.decodeFile(imagePath, options);
                        // 切换到完整解码模式
                        options.inJustDecodeBounds = false;

                        // 使用sampleSize进行采样，采样应该为整型
                        int sample = (int) Math.ceil(Math.sqrt(
                                (double) options.outHeight * options.outWidth / MAX_PIXELS));
                        // Worked numbers: 4000x3000 gives 12,000,000 / 3,686,400 ≈ 3.26, sqrt ≈
                        // 1.80, rounded up to 2, so each side is halved. 1920x1920 gives exactly
                        // 1, which is not above 1, so the default sampling applies.
                        if (sample > 1) {
                            options.inSampleSize = sample;
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

                        File temporaryDir = new File(AppDirs.getTemporaryDir());
                        // The millisecond timestamp in the name keeps repeated compressions from
                        // overwriting one another in the temporary directory.
                        File targetFile = new File(temporaryDir,
                                "compressed_" + System.currentTimeMillis() + ".jpg");
                        // If compressToFile reports failure, the original file is uploaded
                        // instead.
                        boolean saved = BitmapUtils.compressToFile(bitmap, MAX_SIZE_BYTES, targetFile);
                        return saved ? targetFile : sourceFile;
                    }
                }

                @Override
                protected void onPostExecute(File result) {
                    // Storing the path before uploading means a later bind does not compress
                    // again.
                    mData.getTag().localPath = result.getAbsolutePath();
                    uploadImage();
                    // Cleared after success, so a later attach does not start compression again.
                    compressTask = null;
                }
            }.execute(mData.getData());
        }

        /**
         * Uploads whatever localPath holds. The request is tagged with itemView.
         */
        private void uploadImage() {
            binding.loadingView.setVisibility(View.VISIBLE);
            final ImageUploadState state = mData.getTag();
            new UploadImageRequest(new BaseApiCallback<DataImageUpload>() {
                @Override
                public void onFinish() {
                    // Sets uploadFailed true after every attempt. It reads as failure only while
                    // remoteUrl is still empty, in which case renderImage shows the retry icon.
                    binding.loadingView.setVisibility(View.GONE);
                    state.setUploadFailed(true);
                    renderImage();
                }

                @Override
                public void onSuccess(DataImageUpload dataImageUpload) {
                    // A URL is stored only for a non-null, successful response.
                    if (null != dataImageUpload && dataImageUpload.isSucceed()) {
                        state.setRemoteUrl(dataImageUpload.getUrl());
                    }
                }
            }).setTag(itemView).execute(mData.getTag().localPath);
        }

        @Override
        public void bindView(TaggedValueHolder<String, ImageUploadState> holder) {
            // The image is drawn first, so a failed row shows the retry icon even on a rebind.
            renderImage();
            // A rebind after the upload has ended starts nothing; a failed image waits for a tap.
            if (null == holder.getTag().localPath) {
                // 尚未压缩时先压缩再上传
                compressImage();
            } else if (!holder.getTag().uploadFailed) {
                // 开始上传
                uploadImage();
            }
        }

        public void onRemoveClicked(View v) {
            if (RateLimiter.isRapidClick()) {
                return;
            }
            // getAdapterPosition returns -1 when the holder has no current position, and then
            // nothing is removed.
            int position = getAdapterPosition();
            if (position != -1) {
                PostMediaAdapter.this.dataList.remove(position);
                PostMediaAdapter.this.notifyItemRemoved(position);
                // Puts the add row back at the end if removePlaceholder had taken it out.
                PostMediaAdapter.this.addPlaceholderIfMissing();
            }
        }
    }

    /**
     * Removes the add row if present; addPlaceholderIfMissing restores it at the end.
     */
    public void removePlaceholder() {
        int position = dataList.indexOf(addPlaceholder);
        if (position != -1) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Combines the API callback and the progress listener, so one object can be passed to the
     * upload requests.
     */
    abstract static class UploadCallback<EntityType> extends SimpleApiCallback<EntityType> implements ProgressListener {

    }

    /**
     * uploading is set to true once an attempt has ended, whatever the result. uploadedBytes holds
     * the token id after a successful upload, and 0 means no upload has succeeded yet.
     */
    public static class UploadState {
        /**
         * 上传是否已结束
         */
        private boolean uploading;
        /**
         * 上传完成后的视频id
         */
        private long uploadedBytes;

        public long getUploadedBytes() {
            return uploadedBytes;
        }

        public void setUploadedBytes(long uploadedBytes) {
            this.uploadedBytes = uploadedBytes;
        }

        public boolean isUploading() {
            return uploading;
        }

        public void setUploading(boolean uploading) {
            this.uploading = uploading;
        }
    }

    /**
     * Implements Runnable so that progress text updates can be posted to the main thread from the
     * upload callbacks.
     */
    class VideoHolder extends BaseRecyclerViewHolder<TaggedValueHolder<LocalMediaBean, UploadState>>
            implements com.obribex.adapter.click.OnItemClickListener, Runnable {

        private MelrotixItemPostVideoBinding binding;

        /**
         * Last reported percentage, written by setProgress and read when run executes.
         */
        int progress;

        public VideoHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_item_post_video);
            binding = MelrotixItemPostVideoBinding.bind(itemView);
            binding.ivCancel.setOnClickListener(this::onRemoveClicked);
        }

        @Override
        public void onItemClick(View v, int position) {
            if (RateLimiter.isRapidClick()) {
                return;
            }

            // A retry clears the ended flag, redraws, and asks for a new token.
            if (isUploaded()) {
                // 重置结束状态
                mData.getTag().setUploading(false);
                // 重新上传视频
                renderThumbnail();
                startUpload();
            } else if (binding.ivPlay.getVisibility() == View.VISIBLE) {
                VideoUtils.playLocalVideo(v.getContext(), mData.getData().getPath());
            }
        }

        /**
         * 上传已结束但未拿到视频id，即上传失败
         */
        private boolean isUploaded() {
            // True when an attempt has ended and no id is stored, which is the failed state.
            return mData.getTag().uploading && mData.getTag().getUploadedBytes() == 0;
        }

        /**
         * Each bind requests a new token and uploads the file again, unless a video id is stored.
         */
        @Override
        public void bindView(TaggedValueHolder<LocalMediaBean, UploadState> holder) {
            // 渲染缩略图
            renderThumbnail();
            // 开始上传
            if (holder.getTag().getUploadedBytes() == 0) {
                startUpload();
            }
        }

        /**
         * 开始上传 获取uploadToken
         */
        private void startUpload() {
            // The loader is shown and the play icon hidden until markUploadFailed ends the
            // attempt.
            binding.viewLoading.setVisibility(View.VISIBLE);
            binding.ivPlay.setVisibility(View.GONE);
            // The token is requested with the file's name, not its full path. A callback error or
            // an empty body ends the attempt as a failure.
            new VideoUploadTokenRequest(new SimpleApiCallback<UploadTokenBean>() {

                @Override
                public void onSuccess(UploadTokenBean uploadTokenBean) {
                    if (null != uploadTokenBean && null != uploadTokenBean.uploadToken) {
                        UploadTokenBean.UploadToken token = uploadTokenBean.uploadToken;
                        // cloudType chooses the upload route: 1 and 2 each have their own request.
                        if (token.cloudType == 1) {
                            uploadViaQiniu(token);
                        } else if (token.cloudType == 2) {
                            uploadViaOss(token);
                        }
                        binding.tvProgress.setVisibility(View.VISIBLE);
                    } else {
                        markUploadFailed();
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    markUploadFailed();
                }
            }).setTag(itemView).execute(new File(mData.getData().getPath()).getName());
        }

        /**
         * cloudType为1时，按token上传
         */
        private void uploadViaQiniu(UploadTokenBean.UploadToken token) {
            // Sends the key, the token and the local file path to the uploadUrl given by the
            // token.
            new TokenFileUploadRequest(token.uploadUrl, new UploadCallback<String>() {

                @Override
                public void onProgress(long currentSize, long totalSize, ApiState state) {
                    onUploadProgress(currentSize, totalSize, state);
                }

                @Override
                public void onSuccess(String s) {
                    // Completion is reported with the token id and a null callback. The id is
                    // stored, so later binds skip the upload. markUploadFailed then ends the
                    // attempt; because the id is non-zero, isUploaded is false and the normal
                    // thumbnail is drawn.
                    new VideoCompleteRequest(null).execute(token.id);
                    mData.getTag().setUploadedBytes(token.id);
                    markUploadFailed();
                }

                @Override
                public void onError(String msg, int code) {
                    markUploadFailed();
                }
            }).setTag(itemView).execute(token.key, token.token, mData.getData().getPath());
        }

        /**
         * cloudType为2时，按OSS参数上传
         */
        private void uploadViaOss(UploadTokenBean.UploadToken token) {
            // The arguments go in this order: file name, key, policy, accessid, callback, token
            // and local path.
            new OssFileUploadRequest(token.uploadUrl, new UploadCallback<String>() {
                @Override
                public void onProgress(long currentSize, long totalSize, ApiState state) {
                    onUploadProgress(currentSize, totalSize, state);
                }

                @Override
                public void onSuccess(String s) {
                    // Same completion steps as the token route: report, store the id, then end the
                    // attempt.
                    new VideoCompleteRequest(null).execute(token.id);
                    mData.getTag().setUploadedBytes(token.id);
                    markUploadFailed();
                }

                @Override
                public void onError(String msg, int code) {
                    markUploadFailed();
                }
            }).setTag(itemView)
                    .execute(new File(mData.getData().getPath()).getName(), token.key, token.policy,
                            token.accessid, token.callback, token.token, mData.getData().getPath());
        }

        private void onUploadProgress(long currentSize, long totalSize, ApiState state) {
            // Only events from the request side are used; start resets to 0 and finish sets 100.
            if (state.isRequest()) {
                switch (state.getState()) {
                    case START:
                        setProgress(0);
                        break;
                    // Rounded percentage; for example, 1,500 of 4,000 bytes gives 37.5 + 0.5 = 38.
                    case PROCESS:
                        // 响应进度
                        setProgress((int) ((currentSize * 100f / totalSize) + 0.5));
                        break;
                    case FINISH:
                        setProgress(100);
                        break;
                    default:
                        break;
                }
            }
        }

        private void setProgress(int progress) {
            // An unchanged value posts nothing, so the main thread gets at most one post per
            // percentage change.
            if (this.progress != progress) {
                this.progress = progress;
                // run reads the field when it executes, so it may show a value newer than the one
                // that triggered the post.
                AppUtils.runOnMainThread(this);
            }
        }

        @Override
        public void run() {
            binding.tvProgress.setText(progress + "%");
        }

        /**
         * 结束上传，刷新缩略图状态
         */
        private void markUploadFailed() {
            // Called after both success and failure; the stored id decides whether renderThumbnail
            // shows the retry icon.
            binding.viewLoading.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            mData.getTag().setUploading(true);
            renderThumbnail();
        }

        /**
         * 渲染缩略图
         */
        private void renderThumbnail() {
            LocalMediaBean data = mData.getData();
            // Clearing Glide stops a pending thumbnail load from replacing the retry icon.
            if (isUploaded()) {
                Glide.with(itemView).clear(binding.ivImage);
                binding.ivImage.setImageResource(R.mipmap.melrotix_icon_post_click_retry);
                binding.ivPlay.setVisibility(View.GONE);
                binding.tvProgress.setVisibility(View.GONE);
            } else {
                binding.tvProgress.setVisibility(View.GONE);
                binding.ivPlay.setVisibility(View.VISIBLE);
                // The thumbnail is used only when its path is non-empty and the file exists;
                // otherwise Glide is given the video path itself.
                if (!TextUtils.isEmpty(data.getThumb()) && new File(data.getThumb()).exists()) {
                    Glide.with(itemView).load(data.getThumb())
                            .placeholder(R.drawable.ic_load_error)
                            .error(R.drawable.ic_load_error)
                            .into(binding.ivImage);
                } else {
                    Glide.with(itemView).load(data.getPath())
                            .placeholder(R.drawable.ic_load_error)
                            .error(R.drawable.ic_load_error)
                            .into(binding.ivImage);
                }
            }
        }

        /**
         * Same removal steps as the image row: skip rapid taps and stale positions, then restore
         * the add row.
         */
        public void onRemoveClicked(View v) {
            if (RateLimiter.isRapidClick()) {
                return;
            }
            int position = getAdapterPosition();
            if (position != -1) {
                PostMediaAdapter.this.dataList.remove(position);
                PostMediaAdapter.this.notifyItemRemoved(position);
                PostMediaAdapter.this.addPlaceholderIfMissing();
            }
        }
    }
}
