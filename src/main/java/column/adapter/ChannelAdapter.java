/*
 * Lists channels and highlights at most one selected row. setSelectedPosition sends payload
 * notifications, and onBindViewHolder turns them into onSelected or onUnselected calls on
 * SelectableHolder rows without a full rebind. Full binds in onBindHolder reapply the look from
 * selectedPosition, so a recycled row never keeps a stale highlight.
 */
package column.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.column.bean.ChannelBean;
import column.holder.ChannelHolder;
import column.selection.SelectableHolder;

import java.util.List;

public class ChannelAdapter extends RecyclerAdapter<ChannelBean> {
    private static final Object selectPayload = "payloads_update_select";
    private static final Object unselectPayload = "payloads_update_unselect";
    /**
     * -1 means no row is selected, and only setSelectedPosition changes it.
     */
    private int selectedPosition = -1;
    public ChannelAdapter(List<ChannelBean> list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // An empty payload list means a full bind; the base class handles it and reaches
        // onBindHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (selectPayload.equals(payload)) {
                    if (holder instanceof SelectableHolder) {
                        ((SelectableHolder) holder).onSelected();
                    }
                }
                if (unselectPayload.equals(payload)) {
                    if (holder instanceof SelectableHolder) {
                        ((SelectableHolder) holder).onUnselected();
                    }
                }
            }
        }
    }


    @Override
    public boolean onBindHolder(RecyclerView.ViewHolder holder, int position) {
        if (selectedPosition == position) {
            if (holder instanceof SelectableHolder) {
                ((SelectableHolder) holder).onSelected();
            }
        } else {
            if (holder instanceof SelectableHolder) {
                ((SelectableHolder) holder).onUnselected();
            }
        }
        return super.onBindHolder(holder, position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(parent);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Negative positions and the current position are ignored, so once a row is selected this
        // method can only move the selection. Example: moving from 2 to 5 sends row 2 the unselect
        // payload and row 5 the select payload, and the field becomes 5.
        if (selectedPosition >= 0 && selectedPosition != this.selectedPosition) {
            if (this.selectedPosition >= 0) {
                notifyItemChanged(this.selectedPosition, unselectPayload);
            }
            notifyItemChanged(selectedPosition, selectPayload);
            this.selectedPosition = selectedPosition;
        }
    }
}
