/*
 * Shows the selected local images behind a leading "add" tile, and compresses and uploads each
 * image once it is first bound. A bind loads the thumbnail, records the bean in an identity map,
 * then runs compression and upload on a pool thread. Upload callbacks update the row's progress
 * and retry views and the adapter-wide state: URLs per path, failed beans, a success count and an
 * overall UploadState. Deleting a row cancels its task; retrying drops its map entry so the next
 * bind uploads it again.
 */
package com.miravik.zj24h.ui.adapter;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.thread.ThreadPoolManager;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.net.api.ImageUploadTask;
import com.miravik.zj24h.net.callback.ResponseCallback2;
import com.miravik.zj24h.net.request.RequestState;
import com.miravik.zj24h.net.task.UploadTask;
import com.miravik.zj24h.domain.HelpImageUploadBean;
import com.miravik.zj24h.domain.LocalMediaBean;
import com.miravik.zj24h.ui.activity.MediaSelectActivity;
import com.miravik.zj24h.ui.activity.SelectedPreviewActivity;
import com.miravik.zj24h.ui.widget.ProcessImageView;
import com.miravik.zj24h.utils.ImageCompressUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选中图片预览适配器
 */
public class HelpMediaSelectedAdapter extends BaseRecyclerAdapter<LocalMediaBean, BaseViewHolder<LocalMediaBean>> implements View.OnClickListener {
    /**
     * Gains one entry per started upload, retries included, and is handed out by getUploadTasks.
     */
    private ArrayList<UploadTask> uploadTasks;
    /**
     * Keyed by bean identity, not equals. A null value means the upload is scheduled but its task
     * does not exist yet; containsKey is still true, so a rebind does not start a second one. It
     * is written both from bindData and from the pool thread.
     */
    private final Map<LocalMediaBean, UploadTask> mediaTasks =
            Collections.synchronizedMap(new IdentityHashMap<LocalMediaBean, UploadTask>());
    /**
     * onError adds without checking, so one bean can appear several times; onSuccess removes every
     * equal entry.
     */
    private ArrayList<LocalMediaBean> failedMedia;
    private Activity activity;
    /**
     * createItemViewHolder tests the view type against the literal 1, so this value must stay 1.
     */
    private final int itemTypeAdd = 1;
    private final int compressQuality = 70;
    /**
     * Maps the path a bean had when its upload finished to every URL returned for that path, in
     * order.
     */
    private Map<String, List<String>> uploadedUrls;
    /**
     * Counts successful uploads, retries included; deleting a row does not lower it.
     */
    private int uploadedCount = 0;
    /**
     * Starts as SUCCESS, so an empty selection reports success.
     */
    private UploadState uploadState = UploadState.SUCCESS;
    private UploadTask currentUploadTask;

    public HelpMediaSelectedAdapter(Activity context, List<LocalMediaBean> data) {
        super(data);
        this.activity = context;
        this.uploadTasks = new ArrayList<>();
        this.failedMedia = new ArrayList<>();
        this.uploadedUrls = new HashMap<>();
    }

    /**
     * 获取已上传的图片地址
     */
    public Map<String, List<String>> getUploadedUrls() {
        return uploadedUrls;
    }

    public void setUploadedUrls(Map<String, List<String>> uploadedUrls) {
        this.uploadedUrls = uploadedUrls;
    }

    // position 0 is the add button, so data items are shifted by one
    @Override
    public boolean bindItemViewHolder(BaseViewHolder<LocalMediaBean> holder, int position) {
        // Both branches bind the shifted item; the add holder's bindData does nothing with it.
        if (holder instanceof ImageAddViewHolder) {
            holder.setData(getItem(position - 1));
        } else {
            holder.setData(getItem(position - 1));
        }
        return true;
    }

    @Override
    public BaseViewHolder<LocalMediaBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1
                ? new ImageAddViewHolder(ViewUtils.inflate(R.layout.item_photo_add, parent, false)) :
                new MediaViewHolder(ViewUtils.inflate(R.layout.item_media_selected, parent, false));
    }


    public ArrayList<UploadTask> getUploadTasks() {
        return uploadTasks;
    }

    @Override
    public int getItemType(int position) {
        return position == 0 ? itemTypeAdd : super.getItemType(position);
    }

    @Override
    public int getItemCount() {
        // Adds the add tile, so an empty list still has one row.
        return super.getItemCount() + 1;
    }

    public ArrayList<LocalMediaBean> getFailedMedia() {
        return failedMedia;
    }

    public int getUploadedCount() {
        return uploadedCount;
    }

    public UploadState getUploadState() {
        return uploadState;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 继续添加图片
     */
    class ImageAddViewHolder extends BaseViewHolder implements View.OnClickListener {
        ImageAddViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setTag(R.id.tag_holder, this);
        }

        @Override
        public void bindData() {
        }

        @Override
        public void onClick(View v) {
            if (!ClickGuard.isFastClick()) {
                // getItemCount() minus the add tile is the selected count, so the second argument
                // with 3 images selected is 9 - 3 = 6.
                activity.startActivity(MediaSelectActivity.newIntent(9, 9 - (getItemCount() - 1)));
            }
        }
    }

    class MediaViewHolder extends BaseViewHolder<LocalMediaBean> implements View.OnClickListener {
        @BindView(R.id.iv_photo)
        ImageView mIvPhoto;
        @BindView(R.id.iv_dele)
        ImageView mIvDele;
        @BindView(R.id.process_imageview)
        ProcessImageView processImageView;
        @BindView(R.id.iv_retry)
        ImageView ivretry;
        private String uploadedUrl;

        MediaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each clickable view carries this holder under tag_holder so onClick can read it back
            // from the clicked view.
            mIvDele.setTag(R.id.tag_holder, this);
            mIvDele.setOnClickListener(this);
            mIvDele.setTag(R.id.tag_holder, this);
            mIvPhoto.setOnClickListener(this);
            mIvPhoto.setTag(R.id.tag_holder, this);
            ivretry.setTag(R.id.tag_holder, this);
            ivretry.setOnClickListener(this);
        }

        @Override
        public void bindData() {
            // A bind starts a compression and an upload on a pool thread only for an item that
            // has none yet. Retry clears the item's entry, so its rebind uploads it again.
            final String path = data.getPath();
            // The first bind shows the original file; once compression replaces the bean's path,
            // later binds show the compressed one.
            Glide.with((Activity) itemView.getContext())
                    .load(path)
                    .dontAnimate()
                    .into(mIvPhoto);
            if (mediaTasks.containsKey(data)) {
                return;
            }
            // The placeholder goes in before scheduling, so a rebind during compression returns at
            // the check above.
            mediaTasks.put(data, null);
            final String cachePath = resolveCachePath(path);
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // If no output file exists, the bean keeps its original path and the
                    // uncompressed file is uploaded.
                    String outPath = ImageCompressUtils.compress(path, cachePath, compressQuality);
                    if (new File(outPath).exists()) {
                        data.setPath(outPath);
                    }
                    uploadMedia(MediaViewHolder.this, data);
                }
            });
        }

        @NonNull
        private String resolveCachePath(String path) {
            // With mounted external storage the target is an app directory named after the last
            // path segment, slash included ("/a/b.jpg" gives "/b.jpg"); otherwise it is the system
            // data directory.
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                    itemView.getContext().getExternalFilesDir(path.substring(path.lastIndexOf("/"))).getAbsoluteFile().getAbsolutePath() :
                    Environment.getDataDirectory().getAbsolutePath();
        }

        /**
         * 上传媒体文件
         */
        private void uploadMedia(final BaseViewHolder<LocalMediaBean> holder, final LocalMediaBean data) {
            // The callback works on the holder and bean captured here; the task starts with the
            // bean's current path and size.
            final UploadTask uploadTask = new ImageUploadTask(new ResponseCallback2<HelpImageUploadBean>() {
                private int lastProgress = 0;

                @Override
                public void onProgress(long bytesWritten, long totalSize, RequestState task) {
                    if (task.isActive()) {
                        // Each progress report pauses the calling thread for 100 ms before the
                        // views are touched.
                        SystemClock.sleep(100);
                        ViewUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((MediaViewHolder) holder).ivretry.setVisibility(View.GONE);
                                ((MediaViewHolder) holder).processImageView.setVisibility(View.VISIBLE);
                            }
                        });
                        // Computed in long arithmetic before rounding: 512 of 2048 bytes gives 25,
                        // and 1000 of 3000 gives 33.
                        int progress = Math.round(100 * bytesWritten / totalSize);
                        // Only increases reach the bar, so it never moves backward within one
                        // task.
                        if (progress > lastProgress) {
                            if (((MediaViewHolder) holder).processImageView != null) {
                                ((MediaViewHolder) holder).processImageView.setProgress(progress);
                            }
                        }
                        uploadState = UploadState.UPLOADING;
                        lastProgress = progress;
                    }
                }

                @Override
                public void onSuccess(HelpImageUploadBean bean) {
                    // A null bean changes nothing: no URL, count, failure or state.
                    if (bean != null) {
                        if (bean.getResultCode() == 0) {
                            uploadedUrl = bean.getUrl();
                            // When compression succeeded this is the compressed path, which is
                            // also the key delete looks up.
                            List<String> urls = uploadedUrls.get(data.getPath());
                            if (urls == null) {
                                urls = new ArrayList<>();
                                uploadedUrls.put(data.getPath(), urls);
                            }
                            urls.add(uploadedUrl);
                            ((MediaViewHolder) holder).processImageView.setVisibility(View.GONE);
                            ((MediaViewHolder) holder).processImageView.setProgress(0);
                            uploadedCount++;
                            failedMedia.removeAll(Collections.singleton(data));
                            // Any remaining failure sets ERR, but the size check below runs last
                            // and wins: with 3 rows and uploadedCount reaching 3, the state
                            // becomes SUCCESS.
                            if (failedMedia != null) {
                                if (failedMedia.size() > 0) {
                                    uploadState = UploadState.ERR;
                                }
                            }
                            if (uploadedCount >= dataList.size()) {
                                uploadState = UploadState.SUCCESS;
                            }
                        } else {
                            // A nonzero result code is handled like an upload error.
                            onError(bean.getResultMsg(), bean.getResultCode());
                        }
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    // Shows the message, shows the retry button and resets the bar; the row stays
                    // in the list.
                    ToastUtils.show(holder.itemView.getContext(), msg);
                    ((MediaViewHolder) holder).ivretry.setVisibility(View.VISIBLE);
                    ((MediaViewHolder) holder).processImageView.setProgress(0);
                    // A later successful retry or deleting the item removes the entry.
                    failedMedia.add(data);
                    uploadState = UploadState.ERR;
                }
            }).setTag(this).execute(data.getPath(), data.getSize());

            // These run on the pool thread once execute() returns, replacing the null placeholder
            // with the task.
            currentUploadTask = uploadTask;
            uploadTasks.add(uploadTask);
            mediaTasks.put(data, uploadTask);
        }

        @Override
        public void onClick(View v) {
            // Views without a holder tag are ignored.
            RecyclerView.ViewHolder tag = (RecyclerView.ViewHolder) v.getTag(R.id.tag_holder);
            if (tag == null) {
                return;
            }
            // Layout positions count the add tile, so data index is position - 1.
            int position = tag.getLayoutPosition();
            if (v.getId() == R.id.iv_dele) {
                try {
                    // Only the first URL recorded for the path is dropped, whichever upload
                    // produced it.
                    LocalMediaBean removed = dataList.remove(position - 1);
                    if (removed != null) {
                        List<String> strings = uploadedUrls.get(removed.getPath());
                        if (strings != null) {
                            strings.remove(0);
                        }
                    }
                    notifyItemRemoved(position);
                    // A null value means no task exists yet, so nothing is cancelled.
                    UploadTask removedTask = mediaTasks.remove(removed);
                    if (removedTask != null) {
                        // Cancels the upload task of the removed item.
                        removedTask.cancel();
                    }
                    // Uses this holder's bean and removes one occurrence of it.
                    if (failedMedia != null && failedMedia.contains(data)) {
                        failedMedia.remove(data);
                    }
                } catch (Exception e) {
                    // Any exception, such as an out-of-range index for position 0, is printed and
                    // the click ends.
                    e.printStackTrace();
                }
            } else if (v.getId() == R.id.iv_photo) {
                if (!ClickGuard.isFastClick()) {
                    // The preview receives the data index and the whole list.
                    activity.startActivity(IntentBuilder.create(SelectedPreviewActivity.class).put("index", position - 1).put("datas", dataList).build());
                }
            } else if (v.getId() == R.id.iv_retry) {
                // With the entry gone, the rebind from notifyItemChanged starts a new compression
                // and upload; the bean stays in failedMedia until one succeeds.
                mediaTasks.remove(data);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Adapter-wide result read through getUploadState: UPLOADING during progress, ERR after a
     * failure, SUCCESS once the count reaches the list size.
     */
    public enum UploadState {
        SUCCESS, ERR, UPLOADING
    }

}
