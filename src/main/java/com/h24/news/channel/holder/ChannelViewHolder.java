/*
 * Draws one channel tile in the channel manager list. Whether its remove cross shows depends on
 * the channel's state and on the edit mode shared through the activity's EditModeController.
 */
package com.h24.news.channel.holder;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.RecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.h24.news.bean.TabChannelBean;
import com.h24.news.channel.ManageChannelActivity;

public class ChannelViewHolder extends RecyclerViewHolder {

    private ManageChannelActivity.EditModeController callback;

    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.iv_cross)
    ImageView mIvCross;

    public ChannelViewHolder(@NonNull ViewGroup parent, ManageChannelActivity.EditModeController callback) {
        super(parent, R.layout.news_manager_channel_item);
        this.callback = callback;
        // Binding runs after super has inflated the item layout, because it looks up views inside
        // itemView.
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindView(Object item) {
        setChannel((TabChannelBean) item);
    }

    public void setChannel(TabChannelBean channel) {
        // The argument is not read; updateView works from mData, so the holder must already carry
        // this channel as its data.
        updateView();
    }

    public void updateView() {

        if (((TabChannelBean) mData).isSelected()) {
            mTvText.setText(((TabChannelBean) mData).getName());
            // Example: a selected, non-fixed channel shows its cross only while editing, a fixed
            // one never does, and an unselected one gets a "+" prefix and no cross.
            mIvCross.setVisibility(callback.isEditing() && !((TabChannelBean) mData).isFixed() ? View.VISIBLE :
                    View.GONE);

        } else {
            mTvText.setText("+" + ((TabChannelBean) mData).getName());
            mIvCross.setVisibility(View.GONE);
        }
    }
}
