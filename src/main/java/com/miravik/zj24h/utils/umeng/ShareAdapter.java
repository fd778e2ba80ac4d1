/*
 * Binds share entries to RecyclerView rows, each showing an icon and a title. The adapter passes
 * its grid flag into every holder it creates, and the holder uses that flag to choose between a
 * grid-cell layout and a list-row layout before it binds the views.
 */
package com.miravik.zj24h.utils.umeng;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

public class ShareAdapter extends BaseRecyclerAdapter<ShareItem, ShareAdapter.ShareHolder> {

    /**
     * Fixed at construction; when true, every holder this adapter creates inflates the grid
     * layout.
     */
    private boolean grid;

    public ShareAdapter(List<ShareItem> data, boolean grid) {
        super(data);
        this.grid = grid;
    }

    @Override
    public ShareHolder createHolder(ViewGroup parent, int viewType) {
        return new ShareHolder(parent, grid);
    }

    public static class ShareHolder extends BaseViewHolder<ShareItem> {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView  tvTitle;

        public ShareHolder(ViewGroup parent, boolean grid) {
            super(ViewUtils.inflate((grid ? R.layout.item_share_grid : R.layout.item_share), parent, false));
            // Binding has to come after inflation so the annotated views resolve against the
            // inflated itemView, which bindData then relies on.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            ivIcon.setImageResource(data.iconRes);
            tvTitle.setText(data.title);
        }
    }
}
