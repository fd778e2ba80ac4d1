/*
 * List header that shows a post subject followed by >> and, when tapped, starts PostDetailActivity
 * for the post id given to the constructor.
 */
package com.h24.comment.reply;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ReplyCommentHeaderBinding;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.post.PostDetailActivity;

public class ReplyHeaderHolder extends PageItem {
    private int postId;
    private ReplyCommentHeaderBinding binding;

    public ReplyHeaderHolder(@NonNull ViewGroup parent,int postId,String subject) {
        super(parent, R.layout.reply_comment_header);
        binding = ReplyCommentHeaderBinding.bind(itemView);
        this.postId = postId;
        // A null subject renders as the text null, by string concatenation.
        binding.text.setText(subject + " >>");
        binding.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps return before any activity is started.
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                itemView.getContext().startActivity(PostDetailActivity.createIntent(ReplyHeaderHolder.this.postId));
            }
        });
    }
}
