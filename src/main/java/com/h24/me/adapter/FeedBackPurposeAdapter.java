/*
 * Keeps a single-choice selection over a list of feedback purposes and repaints only the rows
 * whose selection changes. setSelectedPosition stores the new index and posts a payload
 * notification for the old row and the new row. The payload overload of onBindViewHolder turns
 * each payload into onSelected or onUnselected on holders that implement SelectableHolder. A full
 * bind through onBindHolder instead compares its position with selectedPosition, so both paths
 * read the same field.
 */
package com.h24.me.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.me.bean.FeedBackPurpose;
import com.h24.me.message.FeedbackPurposeHolder;

import column.selection.SelectableHolder;

import java.util.List;

public class FeedBackPurposeAdapter extends RecyclerAdapter<FeedBackPurpose> {
    /**
     * -1 means no row is selected yet; setSelectedPosition accepts only indexes of 0 or more, so
     * the value never returns to -1 once a row is chosen.
     */
    private int selectedPosition =-1;
    /**
     * These markers are compared with equals in onBindViewHolder and must stay distinct, so a row
     * can tell a select request from an unselect one.
     */
    private static final Object SELECT_PAYLOAD = "payloads_update_select";
    private static final Object UNSELECT_PAYLOAD = "payloads_update_unselect";
    public FeedBackPurposeAdapter(List<FeedBackPurpose> list) {
        super(list);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // An empty payload list means a full rebind, so the superclass bind handles it.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            /**
             * 局部刷新payload负荷
             */
            for (Object payload : payloads) {

                // Payloads queued for one row are applied in list order, so the last one wins: a
                // select followed by an unselect leaves the row unselected.
                if (SELECT_PAYLOAD.equals(payload)) {
                    if(holder instanceof SelectableHolder){
                        ((SelectableHolder)holder).onSelected();
                    }
                }
                if (UNSELECT_PAYLOAD.equals(payload)) {
                    if(holder instanceof SelectableHolder){
                        ((SelectableHolder)holder).onUnselected();
                    }
                }
            }
        }
    }


    @Override
    public boolean onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // Every full bind restyles from selectedPosition, so a recycled holder never keeps the
        // selected look of the row it showed before.
        if (selectedPosition == position){
            if(holder instanceof SelectableHolder){
                ((SelectableHolder)holder).onSelected();
            }
        }else {
            if(holder instanceof SelectableHolder){
                ((SelectableHolder)holder).onUnselected();
            }
        }
        return super.onBindHolder(holder, position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup group, int viewType) {
      return new FeedbackPurposeHolder(group);
    }

    public void setSelectedPosition(int position) {
        // A negative index, or the row already selected, changes nothing. Example: with row 2
        // selected, calling this with 5 sends UNSELECT to row 2 and SELECT to row 5, and the field
        // becomes 5.
        if (position >= 0 && position != selectedPosition) {
            if (selectedPosition >=0){
                notifyItemChanged(selectedPosition, UNSELECT_PAYLOAD);
            }
            notifyItemChanged(position, SELECT_PAYLOAD);
            selectedPosition = position;
        }
    }

}
