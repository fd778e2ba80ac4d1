/*
 * Shows local images and videos as checkable items and tracks which adapter positions the user has
 * selected. Each holder disables items whose size, duration or file suffix break the limits given
 * to the constructor. It loads a thumbnail and, for videos, shows a duration label. Every checkbox
 * reports to the adapter's onCheckedChanged, which reads the position stored in the checkbox tag
 * by onBindHolder, updates selectedBeans under the maxSelectCount rule and sends the new count to
 * the optional SelectionListener. updateSelection replaces the whole selection and keeps the
 * visible checkboxes in step with it.
 */
package com.drabetro.qjwb.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.a.ContextHelper;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocalMediaAdapter extends RecyclerAdapter<LocalMediaBean> implements CompoundButton.OnCheckedChangeListener {

    private Context context;


    /**
     * A value of 1 makes a new check replace the previous one, -1 removes the limit, and any other
     * value caps how many entries selectedBeans may hold.
     */
    private int maxSelectCount;

    /**
     * 已选中列表
     */
    private SparseArray<LocalMediaBean> selectedBeans;

    /**
     * Used to find the on-screen holder for a position, so its checkbox can change without a
     * rebind.
     */
    private RecyclerView recyclerView;

    /**
     * 0 turns the size check in bindBean off; any other value is compared with the item size
     * divided by 1024.
     */
    private int maxSizeKb;

    /**
     * 0 turns the duration check off; any other value is compared with the item duration divided
     * by 1000.
     */
    private int maxDurationSec;
    /**
     * 允许的文件后缀名集合
     */
    private Set<String> allowedSuffixes;

    /**
     * 选择事件监听，图片/视频选择数量改变时
     */
    public interface SelectionListener {
        /**
         * 图片/视频选择数量改变时
         *
         * @param count 选择数量
         */
        void onSelectionCountChanged(int count);

    }
    /**
     * Optional; while it is null, count changes are not reported anywhere.
     */
    private SelectionListener selectionListener;
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Suffixes are stored in lower case and null entries are skipped. A null or empty list leaves
     * the set empty, and bindBean treats an empty set as accepting every suffix.
     */
    public LocalMediaAdapter(Context context, List<LocalMediaBean> data, RecyclerView recyclerView
            , int maxSelectCount, int maxSizeKb, int maxDurationSec, List<String> allowedSuffixes) {
        super(data);
        this.context = context;
        this.selectedBeans = new SparseArray<>();
        this.recyclerView = recyclerView;
        this.maxSelectCount = maxSelectCount;
        this.maxSizeKb = maxSizeKb;
        this.maxDurationSec = maxDurationSec;
        this.allowedSuffixes = new HashSet<>();
        if (allowedSuffixes != null) {
            for (String suffix : allowedSuffixes) {
                if (suffix != null) {
                    this.allowedSuffixes.add(suffix.toLowerCase());
                }
            }
        }
    }





    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new LocalMediaViewHolder(parent, this, maxSizeKb, maxDurationSec, allowedSuffixes);
    }

    @Override
    public boolean onBindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LocalMediaViewHolder) {
            LocalMediaViewHolder localHolder = (LocalMediaViewHolder) viewHolder;
            // The tag must be set before setChecked, because setChecked can fire onCheckedChanged,
            // which reads the position from this tag.
            localHolder.mCbSelector.setTag(position);
            // Holders are recycled, so the checkbox is restored from selectedBeans. If this fires
            // the listener, a checked box hits the already-selected return and an unchecked box
            // deletes an absent key, so the map stays unchanged.
            int key = selectedBeans.get(position) != null ? 1 : 0;
            localHolder.mCbSelector.setChecked(key == 1);
        }
        return super.onBindHolder(viewHolder, position);
    }

    /**
     * Set on every new check, before the max-count test, and returned by getLastCheckedPosition.
     */
    private int lastCheckedPosition = RecyclerView.NO_POSITION;



    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag holds the adapter position from the most recent bind.
        int position = (int) buttonView.getTag();
        if (isChecked) {
            // The position is already in the map, for example after updateSelection or a rebind,
            // so nothing changes and no count is reported.
            if (selectedBeans.get(position) != null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            lastCheckedPosition = position;
            // if maxCount == 1; clear previous checked.
            if (maxSelectCount == 1) {
                // Only holders still on screen can be unchecked here; off-screen ones show the
                // cleared map when onBindHolder binds them again.
                for (int i = 0; i < selectedBeans.size(); i++) {
                    int key = selectedBeans.keyAt(i);
                    LocalMediaViewHolder selectedCheckBoxViewHolder = (LocalMediaViewHolder) recyclerView.findViewHolderForAdapterPosition(key);
                    if (selectedCheckBoxViewHolder != null) {
                        selectedCheckBoxViewHolder.mCbSelector.setChecked(false);
                    }
                }
                selectedBeans.clear();
            } else if (maxSelectCount != -1 && selectedBeans.size() >= maxSelectCount) {
                showUpperLimitToast();
                buttonView.setChecked(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            // The bean is stored under its adapter position, so later lookups by position find it.
            selectedBeans.append(position, getData(position));
        } else {
            selectedBeans.delete(position);
        }
        if (selectionListener != null) {
            selectionListener.onSelectionCountChanged(selectedBeans.size());
        }
        // Every exit from this method reports the click to SensorsDataAutoTrackHelper, as the
        // early returns above also do.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }


    /**
     * 获取上次选中的 position
     *
     * @return 返回上一次选中的 position
     */
    public int getLastCheckedPosition() {
        return lastCheckedPosition;
    }

    /**
     * Created once and then reused, so each time the limit is hit the same toast and inflated view
     * are shown.
     */
    Toast toast;

    public void showUpperLimitToast() {
        if (toast == null) {
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(View.inflate(ContextHelper.themedAppContext(context), R.layout.toast_media_upper_limit, null));
        }
        toast.show();
    }

    /**
     * Holder for one media item. Its checkbox listener is the adapter, passed in when the holder
     * is created.
     */
    static class LocalMediaViewHolder extends BaseRecyclerViewHolder {

        private Set<String> allowedSuffixes;

        @BindView(R.id.cb_selector)
        CheckBox mCbSelector;
        @BindView(R.id.iv_thumbnail)
        ImageView mIvThumbnail;
        @BindView(R.id.tv_length)
        TextView mTvLength;
        @BindView(R.id.frame_bottom)
        View mFrameBottom;
        @BindView(R.id.view_disabled)
        View mViewDisabled;

        private int sizeLimitKb;
        private int durationLimitSec;

        @Override
        public void bindView(Object data) {
            bindBean((LocalMediaBean) data);
        }

        LocalMediaViewHolder(ViewGroup parent
                , CompoundButton.OnCheckedChangeListener onClickListener, int sizeLimitKb, int durationLimitSec
                , Set<String> allowedSuffixes) {
            super(parent, R.layout.item_local_media_select);
            // Binding must come before the listener is attached, because mCbSelector stays null
            // until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            mCbSelector.setOnCheckedChangeListener(onClickListener);
            this.sizeLimitKb = sizeLimitKb;
            this.durationLimitSec = durationLimitSec;
            this.allowedSuffixes = allowedSuffixes;
        }

        /**
         * The item stays enabled only if it passes all three checks. Any failure disables the item
         * and its checkbox and shows the mViewDisabled overlay.
         */
        public void bindBean(final LocalMediaBean bean) {
            boolean allowedSize;
            if (sizeLimitKb != 0) {
                // For example, with a limit of 500, a size of 512000 gives 500 and passes, while
                // 513024 gives 501 and fails.
                allowedSize = (bean.getSize() / 1024) <= sizeLimitKb;
            } else {
                allowedSize = true;
            }
            boolean allowedDuration;
            if (durationLimitSec != 0) {
                allowedDuration = (bean.getDuration() / 1000) <= durationLimitSec;
            } else {
                allowedDuration = true;
            }
            boolean allowedSuffixes;
            // An empty set means no restriction, so the flag starts true. Otherwise it starts
            // false and becomes true only when the lower-cased suffix is in the set; "clip.MP4"
            // gives "mp4". A name ending in '.' stays false, and a name with no '.' is compared
            // whole, because lastIndexOf returns -1.
            if (!(allowedSuffixes = this.allowedSuffixes.isEmpty())) {
                String name = bean.getName();
                if (name != null && name.lastIndexOf('.') + 1 < name.length()) {
                    String suffix = name.substring(name.lastIndexOf('.') + 1);
                    if (suffix != null) {
                        allowedSuffixes = this.allowedSuffixes.contains(suffix.toLowerCase());
                    }
                }
            }
            if (allowedSize && allowedDuration && allowedSuffixes) {
                itemView.setEnabled(true);
                mCbSelector.setEnabled(true);
                mViewDisabled.setVisibility(View.GONE);
            } else {
                itemView.setEnabled(false);
                mCbSelector.setEnabled(false);
                mViewDisabled.setVisibility(View.VISIBLE);
            }

            // When the thumbnail path is empty or no file exists at it, the media path itself is
            // loaded instead.
            if (!TextUtils.isEmpty(bean.getThumb()) && new File(bean.getThumb()).exists()) {
                Glide.with(itemView.getContext())
                        .load(((LocalMediaBean) mData).getThumb())
                        .into(mIvThumbnail);
            } else {
                Glide.with(itemView.getContext())
                        .load(((LocalMediaBean) mData).getPath())
                        .into(mIvThumbnail);
            }

            // Only media type 2 shows the bottom frame with a duration. Other types hide the frame
            // with INVISIBLE, which keeps its space in the layout.
            if (((LocalMediaBean) mData).getMediaType() == 2) { // video
                mFrameBottom.setVisibility(View.VISIBLE);
                mTvLength.setText(formatDuration(bean.getDuration()));
            } else {
                mFrameBottom.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * For example, 3725000 gives 3725 seconds, shown as 01:02:05, and 65000 gives 01:05. A
         * negative value gives --:--. Hours do not wrap, so 360000000 gives 100:00:00.
         */
        static String formatDuration(long duration) {
            if (duration < 0) {
                return "--:--";
            }
            int totalSeconds = (int) (duration / 1000);
            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;
            return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
        }

    }


    /**
     * Returns the live map rather than a copy, so any change the caller makes also changes the
     * adapter's selection.
     */
    public SparseArray<LocalMediaBean> getSelectedBeans() {
        return selectedBeans;
    }


    /**
     * 最后一次选择的图片或视频更新为新的选中列表
     */
    public void updateSelection(SparseArray<LocalMediaBean> beans) {
        // A null argument leaves the current selection as it is and reports nothing.
        if (beans == null) {
            return;
        }
        // 最后一次选择的图片或视频 中需要取消选择的
        for (int i = 0; i < selectedBeans.size(); i++) {
            int key = selectedBeans.keyAt(i);
            if (beans.get(key) == null) {
                LocalMediaViewHolder selectedViewHolder = (LocalMediaViewHolder) recyclerView.findViewHolderForAdapterPosition(key);
                if (selectedViewHolder != null) {
                    // The listener is removed around setChecked so this sync does not run
                    // onCheckedChanged. That call would edit selectedBeans while this loop walks
                    // it, and it would apply the max-count rules.
                    selectedViewHolder.mCbSelector.setOnCheckedChangeListener(null);
                    selectedViewHolder.mCbSelector.setChecked(false);
                    selectedViewHolder.mCbSelector.setOnCheckedChangeListener(this);
                }
            }
        }
        // 最后一次选择的图片或视频 中需要选择的
        for (int i = 0; i < beans.size(); i++) {
            int key = beans.keyAt(i);
            // Only positions that are newly selected are checked; positions that are already
            // checked are left alone.
            if (selectedBeans.get(key) == null) {
                LocalMediaViewHolder selectedViewHolder = (LocalMediaViewHolder) recyclerView.findViewHolderForAdapterPosition(key);
                if (selectedViewHolder != null) {
                    selectedViewHolder.mCbSelector.setOnCheckedChangeListener(null);
                    selectedViewHolder.mCbSelector.setChecked(true);
                    selectedViewHolder.mCbSelector.setOnCheckedChangeListener(this);
                }
            }
        }
        // The passed array itself becomes the adapter's selection. Off-screen holders show it the
        // next time they are bound.
        this.selectedBeans = beans;
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionCountChanged(selectedBeans.size());
        }
    }

}
