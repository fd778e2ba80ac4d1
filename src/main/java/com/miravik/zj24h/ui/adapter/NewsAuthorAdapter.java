/*
 * Shows a list of AuthorEntity items as rows with an avatar and a name, capped at three rows
 * however many authors the base adapter holds. getView reuses rows: a new row is inflated, its
 * ViewHolder is bound once and kept under the tag_holder tag, and a recycled row gets its holder
 * back from that tag. The third row also shows a label with the full, uncapped author count when
 * there are more than three authors.
 */
package com.miravik.zj24h.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseAdapter;
import com.miravik.zj24h.domain.AuthorEntity;
import com.miravik.zj24h.utils.ViewUtils;

public class NewsAuthorAdapter extends BaseAdapter<AuthorEntity> {

    @Override
    public int getCount() {
        // With 5 authors this gives 3 rows; with 2 authors it gives 2, so rows are never padded.
        return Math.min(super.getCount(), 3);
    }

    @Override
    public View getView(final int i, View inflate, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no recycled row to reuse, so the layout is inflated and its
        // views are bound.
        if (inflate == null) {
            inflate = ViewUtils.inflate(R.layout.item_news_author, viewGroup, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, inflate);
            // This tag is what lets the getTag call below find the holder; without it, a reused
            // row would give a null holder.
            inflate.setTag(R.id.tag_holder, holder);
        } else {
            holder = (ViewHolder) inflate.getTag(R.id.tag_holder);
        }
        // Keeps the current item in the inherited mItem field, which each later line of this
        // method reads.
        mItem = getItem(i);
        holder.mTvAuthorName.setText(mItem.getUserTruename());
        // INVISIBLE, not GONE, keeps the name's space in the row when the name is empty.
        holder.mTvAuthorName.setVisibility((TextUtils.isEmpty(mItem.getUserTruename()) ? View.INVISIBLE : View.VISIBLE));

        // Only three authors are shown; the last one also shows the total count
        if (i == 2 && super.getCount() > 3) {
            holder.mTvMore.setVisibility(View.VISIBLE);
            holder.mTvMore.setText("等" + super.getCount() + "人");
        } else {
            // Must be reset, since a recycled row may still show the label from an earlier bind.
            holder.mTvMore.setVisibility(View.GONE);
        }

        // The default avatar is set first so a reused row does not show the previous author's
        // picture while Glide loads the new one.
        holder.mIvAuthorAvatar.setImageResource(R.mipmap.ic_avatar_user_default);
        // The parent's context is cast to Activity, so this adapter only works in views whose
        // context is an Activity.
        Glide.with((Activity) viewGroup.getContext()).load(
                mItem.getIconUrl())
                .centerCrop()
                .error(R.mipmap.ic_avatar_user_default)
                .into(holder.mIvAuthorAvatar);
        return inflate;
    }

    protected NewsAuthorAdapter() {
        super(null);
    }

    static class ViewHolder {

        @BindView(R.id.iv_author_avatar)
        ImageView mIvAuthorAvatar;

        @BindView(R.id.tv_author_name)
        TextView mTvAuthorName;

        @BindView(R.id.tv_more)
        TextView mTvMore;

    }
}
