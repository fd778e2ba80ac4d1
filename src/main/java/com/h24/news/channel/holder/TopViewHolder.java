/*
 * Heads the channel manager list with an edit label. The label toggles the shared edit mode on the
 * EditModeController and shows "完成" while editing, "编辑" otherwise.
 */
package com.h24.news.channel.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.RecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.h24.news.channel.ManageChannelActivity;

public class TopViewHolder extends RecyclerViewHolder {


    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    private ManageChannelActivity.EditModeController callback;

    public TopViewHolder(ViewGroup parent, ManageChannelActivity.EditModeController callback) {
        super(parent,R.layout.news_manager_channel_top_layout);
        ButterKnife.bind(this,itemView);
        this.callback = callback;
    }

    @Override
    public void bindView(Object item) {
        // The row itself is marked non-clickable; only the edit label handles taps.
        itemView.setClickable(false);
        updateEditText();
    }

    public void updateEditText() {
        mTvEdit.setText(callback.isEditing() ? "完成" : "编辑");
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        // The controller's state is flipped first, so the label read back afterwards shows the new
        // mode.
        callback.setEditing(!callback.isEditing());
        updateEditText();
    }
}
