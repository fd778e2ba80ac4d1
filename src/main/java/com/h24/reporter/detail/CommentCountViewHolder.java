/*
 * Renders the section heading above a post's comments, labeling it 评论 and adding the post's
 * comment count in parentheses when that count is positive. It reuses the same heading layout as
 * the latest-reply header.
 */
package com.h24.reporter.detail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailLatestLayoutBinding;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.holder.ValueHolder;

public class CommentCountViewHolder extends BaseRecyclerViewHolder<ValueHolder<DataPostDetail>> {

    final BaoliaoDetailLatestLayoutBinding binding = BaoliaoDetailLatestLayoutBinding.bind(itemView);


    public CommentCountViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_detail_latest_layout);
    }

    @Override
    public void bindView(ValueHolder<DataPostDetail> valueHolder) {
        // A count of 3 gives 评论(3), while zero or a negative count leaves the bare label, so "(0)"
        // is never shown.
        if(valueHolder.getData().getCommentNum()>0){
            binding.tvSubtitle.setText("评论"+"("+valueHolder.getData().getCommentNum()+")");
        }else {
            binding.tvSubtitle.setText("评论");
        }
    }
}
