/*
 * Renders the heading above the replies in a comment detail list, labeled 回复 and followed by the
 * reply count in parentheses when the comment has loaded replies.
 */
package com.h24.reporter.detail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailLatestLayoutBinding;
import com.h24.common.holder.ValueHolder;
import com.h24.reporter.bean.ReportCommentInfo;

public class LatestReplyViewHolder extends BaseRecyclerViewHolder<ValueHolder<ReportCommentInfo>> {

    final BaoliaoDetailLatestLayoutBinding binding = BaoliaoDetailLatestLayoutBinding.bind(itemView);


    public LatestReplyViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_detail_latest_layout);
    }

    @Override
    public void bindView(ValueHolder<ReportCommentInfo> valueHolder) {

        // The branch tests whether getReplyList() is non-empty, but the number shown comes from
        // getReplyCommentNum(), so the two values are read separately. An empty list shows the
        // bare label.
        if(valueHolder.getData().getReplyList().size()>0){
            binding.tvSubtitle.setText("回复"+"("+valueHolder.getData().getReplyCommentNum()+")");
        }else {
            binding.tvSubtitle.setText("回复");
        }
    }
}
