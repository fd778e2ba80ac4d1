/*
 * Adapter for the playlist dialog that keeps one selected position. It draws that row as playing
 * or paused and every other row with a bullet. The selection comes from the constructor and is
 * moved by setSelectedPosition, which redraws the old and new rows; refreshSelected redraws only
 * the current row after a play/pause change. Each view holder reads selectedPosition and the
 * player's playing state when bound, and on a tap selects its own row and starts playback at that
 * index.
 */
package com.h24.audio.playlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemAudioPlayerBinding;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.audio.AudioPlaybackUtils;
import com.h24.audio.AudioPlayerManager;
import com.h24.audio.bean.DataTopsAudio;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreAdapter;
import com.obribex.adapter.page.LoadStateCallback;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

public class PlayListAdapter extends LoadMoreAdapter<ArticleItemBean, DataTopsAudio> {
    /**
     * Adapter position of the highlighted row, compared directly with getAdapterPosition when
     * binding; negative values are never notified.
     */
    private int selectedPosition;

    public PlayListAdapter(List<ArticleItemBean> list, int selectedPosition, LoadMoreListener<DataTopsAudio> listener) {
        super(list, listener);

        this.selectedPosition = selectedPosition;
    }

    public void refreshSelected() {
        notifyItemChanged(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        // Setting the same position does nothing. The old row is redrawn only if it is at least 0:
        // moving from -1 to 3 notifies row 3 alone, while moving from 2 to 3 notifies 2 and then
        // 3.
        if (this.selectedPosition != position) {
            int temp = this.selectedPosition;
            this.selectedPosition = position;

            if (temp >= 0) {
                notifyItemChanged(temp);
            }
            notifyItemChanged(this.selectedPosition);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    /**
     * Left empty; the dialog's onLoadSuccess updates this adapter and the pager state itself.
     */
    @Override
    public void bindItem(DataTopsAudio item, LoadStateCallback status) {

    }

    class ItemViewHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener {
        ItemAudioPlayerBinding binding = ItemAudioPlayerBinding.bind(itemView);

        public ItemViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_dialog_audio_player_list);
        }

        @Override
        public void onItemClick(View v, int position) {
            // Rapid taps are dropped so playback is not restarted in quick succession. Otherwise
            // the highlight moves first and playback jumps to the same index.
            if (RateLimiter.isRapidClick()) {
                return;
            }

            setSelectedPosition(position);
            AudioPlaybackUtils.playIndex(position);
        }

        @Override
        public void bindView(ArticleItemBean item) {
            // There are three looks. The selected row shows the animated image while playing and
            // the pause icon otherwise; any other row shows the bullet. Glide is cleared before a
            // static image is set, so a load still running for a reused view cannot overwrite it.
            if (selectedPosition == getAdapterPosition()) {
                itemView.setSelected(true);
                if (AudioPlayerManager.getInstance().isPlaying()) {
                    Glide.with(itemView).load(R.mipmap.audio_player_playing_gif).into(binding.ivStatus);
                } else {
                    Glide.with(itemView)
                            .clear(binding.ivStatus);
                    binding.ivStatus.setImageResource(R.mipmap.audio_player_playing_pause);
                }
            } else {
                itemView.setSelected(false);
                Glide.with(itemView)
                        .clear(binding.ivStatus);
                binding.ivStatus.setImageResource(R.drawable.audio_player_list_item_bullets);
            }

            binding.tvTitle.setText(item.getListTitle());
        }
    }
}
