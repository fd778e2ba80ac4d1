/*
 * Shows local media items with a numbered check badge and tracks the user's picks in selectedList,
 * whose order gives each badge its number. A tap on a badge goes through the holder's click
 * listener into setItemSelected, which applies maxCount, refreshes affected badges with a
 * payload-only rebind and reports the new count to the SelectionListener. Each holder also
 * disables items whose size, duration or file suffix fall outside the limits passed to the
 * constructor. setSelectedList replaces the selection in one step and rebinds every row.
 */
package com.drabetro.qjwb.adapter.preview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemLocalMediaSelectBinding;
import com.drabetro.qjwb.domain.LocalMediaBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 本地媒体文件 （图片、视频）选择
 */
public class MediaSelectAdapter extends RecyclerAdapter<LocalMediaBean> {

    /**
     * Payload marker: a rebind carrying it only refreshes the check badge, skipping the thumbnail
     * load and the limit checks.
     */
    private static final String REFRESH_SELECT_PAYLOAD = "refresh_select";

    /**
     * Selection in tap order; an item's index here plus one is the number on its badge. It is only
     * assigned in the constructor, and setSelectedList clears and refills it, so the reference
     * from getSelectedList stays live.
     */
    private List<LocalMediaBean> selectedList;
    /**
     * 1 means single choice, where a new pick replaces the old one; -1 means no limit; any other
     * value caps how many items can be picked.
     */
    private int maxCount;
    private int maxSize;
    private int maxDuration;
    private Set<String> allowedSuffixes;
    private SelectionListener selectionListener;
    private Context context;
    Toast upperLimitToast;

    /**
     * Suffixes are lowercased and null entries dropped, so matching in bindView ignores case; a
     * null or empty list leaves the set empty, which lets every suffix through.
     */
    public MediaSelectAdapter(Context context, List<LocalMediaBean> list, int maxCount, int maxSize, int maxDuration, List<String> suffixes) {
        super(list);
        this.context = context;
        this.selectedList = new ArrayList<>();
        this.maxCount = maxCount;
        this.maxSize = maxSize;
        this.maxDuration = maxDuration;
        allowedSuffixes = new HashSet<>();
        if (suffixes != null) {
            for (String suffix : suffixes) {
                if (suffix != null) {
                    allowedSuffixes.add(suffix.toLowerCase());
                }
            }
        }
    }

    /**
     * Adds or removes an item and keeps the other badges consistent. The view is used only to
     * switch a refused pick back off. The listener gets the new count after each change, but not
     * when the item is already selected or the pick is refused, since both return early.
     */
    public void setItemSelected(View view, LocalMediaBean localMediaBean, boolean isSelected) {
        if (isSelected) {
            if (selectedList.contains(localMediaBean)) {
                return;
            }
            if (maxCount == 1) {
                // Single choice: the list is emptied and each removed item's badge refreshed so
                // its tick goes away before the new item is added.
                for (Iterator<LocalMediaBean> iterator = selectedList.iterator(); iterator.hasNext(); ) {
                    LocalMediaBean mediaBean = iterator.next();
                    iterator.remove();
                    notifyItemChanged(getData().indexOf(mediaBean), REFRESH_SELECT_PAYLOAD);
                }
            } else if (maxCount != -1 && selectedList.size() >= maxCount) {
                // 大于上限
                showUpperLimitToast();
                // Reverts the toggle the click listener already made, so the badge stays off.
                view.setSelected(false);
                return;
            }
            selectedList.add(localMediaBean);
        } else {
            // Items after the removed one move up a place, so their numbers change. Example: [A,
            // B, C] minus B leaves [A, C]; the loop starts at index 1 and refreshes C, which now
            // shows 2. When called from the badge click, the removed item itself is rebound by the
            // listener's bindView call.
            int index = selectedList.indexOf(localMediaBean);
            selectedList.remove(localMediaBean);
            for (int i = index ; i < selectedList.size() ; i++) {
                notifyItemChanged(getData().indexOf(selectedList.get(i)), REFRESH_SELECT_PAYLOAD);
            }
        }

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedList.size());
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Builds the toast on first use and reuses it afterwards: centred, short, with a custom layout
     * instead of plain text.
     */
    public void showUpperLimitToast() {
        if (upperLimitToast == null) {
            upperLimitToast = new Toast(context);
            upperLimitToast.setGravity(Gravity.CENTER, 0, 0);
            upperLimitToast.setDuration(Toast.LENGTH_SHORT);
            upperLimitToast.setView(View.inflate(ui.context.util.ContextUtils.wrap(context), R.layout.toast_media_upper_limit, null));
        }
        upperLimitToast.show();
    }

    /**
     * Any badge may have changed, so every row is rebound; a null list clears the selection.
     */
    public void setSelectedList(List<LocalMediaBean> list) {
        selectedList.clear();
        if (list != null) {
            selectedList.addAll(list);
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedList.size());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // A selection payload only refreshes the badge; any other rebind goes through the full
        // bindView.
        if (payloads.contains(REFRESH_SELECT_PAYLOAD)) {
            if (holder instanceof MediaViewHolder) {
                ((MediaViewHolder) holder).refreshSelectState();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(parent, this.maxSize, this.maxDuration, allowedSuffixes);
    }

    /**
     * 获取已选内容的副本
     */
    public List<LocalMediaBean> getSelectedListCopy() {
        return new ArrayList<>(selectedList);
    }

    /**
     * Returns the live list; changes made through it skip the badge refresh and the listener,
     * unlike the snapshot from getSelectedListCopy.
     */
    public List<LocalMediaBean> getSelectedList(){
        return selectedList;
    }
    class MediaViewHolder extends BaseRecyclerViewHolder<LocalMediaBean> {

        private ItemLocalMediaSelectBinding binding = ItemLocalMediaSelectBinding.bind(itemView);
        private int maxSize;
        private int maxDuration;
        private Set<String> allowedSuffixes;

        MediaViewHolder(ViewGroup parent, int maxSize, int maxDuration, Set<String> allowedSuffixes) {
            super(parent, R.layout.item_local_media_select);
            this.maxSize = maxSize;
            this.maxDuration = maxDuration;
            this.allowedSuffixes = allowedSuffixes;

            // The view toggles first, and setItemSelected may revert it. bindView then rebinds so the
            // badge matches the final state.
            binding.tvCheck.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                setItemSelected(v, mData, v.isSelected());
                bindView(mData);
            });
        }

        /**
         * Reads the shared selection: a selected item shows its one-based position, any other item
         * shows no text.
         */
        private void refreshSelectState() {
            binding.tvCheck.setSelected(selectedList.contains(mData));
            if (binding.tvCheck.isSelected()) {
                binding.tvCheck.setText(String.valueOf(selectedList.indexOf(mData) + 1));
            } else {
                binding.tvCheck.setText(null);
            }
        }

        @Override
        public void bindView(LocalMediaBean localMediaBean) {
            refreshSelectState();

            // A zero limit turns that check off. Size is divided by 1024 before the compare, so
            // with maxSize 2048 a size of 2,097,152 gives 2048 and passes, while 2,098,176 gives
            // 2049 and is disabled. Duration is divided by 1000, the same millisecond value that
            // formatDuration shows.
            boolean enabledSize = maxSize == 0 || localMediaBean.getSize() / 1024 <= maxSize;
            boolean enabledDuration = maxDuration == 0 || localMediaBean.getDuration() / 1000 <= maxDuration;
            boolean enabledSuffix = allowedSuffixes.isEmpty();
            if (!enabledSuffix) {
                String fileName = localMediaBean.getName();
                // The suffix is the text after the last dot: "photo.JPG" gives "jpg" after
                // lowercasing. A name ending in a dot has no suffix and stays disabled. A name
                // with no dot is compared whole, since lastIndexOf returns -1 and the substring
                // starts at 0.
                if (fileName != null && (fileName.lastIndexOf('.') + 1) < fileName.length()) {
                    String fileSuffix = fileName.substring(fileName.lastIndexOf('.') + 1);
                    if (fileSuffix != null) {
                        enabledSuffix = allowedSuffixes.contains(fileSuffix.toLowerCase());
                    }
                }
            }

            // A disabled item blocks taps on both the row and the badge and shows an overlay.
            if (enabledSize && enabledDuration && enabledSuffix) {
                itemView.setEnabled(true);
                binding.tvCheck.setEnabled(true);
                binding.viewDisabled.setVisibility(View.GONE);
            } else {
                itemView.setEnabled(false);
                binding.tvCheck.setEnabled(false);
                binding.viewDisabled.setVisibility(View.VISIBLE);
            }

            // Uses the thumbnail file when it exists on disk, otherwise loads the media path
            // itself.
            if (!TextUtils.isEmpty(localMediaBean.getThumb()) && new File(localMediaBean.getThumb()).exists()) {
                com.bumptech.glide.Glide.with(itemView.getContext()).load(mData.getThumb()).into(binding.ivThumbnail);
            } else {
                com.bumptech.glide.Glide.with(itemView.getContext()).load(mData.getPath()).into(binding.ivThumbnail);
            }
            // Type 2 shows a bottom strip with the duration; other types hide it with INVISIBLE,
            // which keeps its space in the layout.
            if (mData.getMediaType() == 2) {
                binding.frameBottom.setVisibility(View.VISIBLE);
                binding.tvLength.setText(formatDuration(localMediaBean.getDuration()));
            } else {
                binding.frameBottom.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Formats milliseconds as mm:ss, or as hh:mm:ss once a full hour is reached. 3,725,000
         * gives 3725 s, shown as 01:02:05; 59,000 gives 00:59. Negative input shows dashes.
         */
        String formatDuration(long mill){
            if(mill < 0){
                return "--:--";
            }
            int second = (int) (mill / 1000);
            int sec = second % 60;
            int min = (second / 60) % 60;
            int hour = second / 3600;
            if(hour > 0){
                return String.format("%02d:%02d:%02d", hour, min, sec);
            }
            return String.format("%02d:%02d", min, sec);
        }
    }

    /**
     * Receives the selected count after each change made by setItemSelected or setSelectedList.
     */
    public interface SelectionListener {
        void onSelectionChanged(int selectedCount);
    }
}
