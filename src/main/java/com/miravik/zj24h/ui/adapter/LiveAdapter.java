/*
 * Shows a list of strings as timeline rows, each with an indicator icon, a time, a title and a
 * picture. Each row comes from createLiveViewHolder, which inflates item_live_layout into a
 * LiveViewHolder. On every bind the holder first resets the indicator and margins to the default
 * look, then gives the row at layout position 0 the selected icon and larger top margins. Glide
 * loads the picture, and tapping it opens ImageBrowseActivity on that single image.
 */
package com.miravik.zj24h.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;

import java.util.List;

public class LiveAdapter extends RecyclerAdapter<String> {


    public LiveAdapter(List<String> items) {
        super(items);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is passed on but createLiveViewHolder ignores it, so every row uses the same
        // layout.
        return createLiveViewHolder(parent, viewType);
    }

    /**
     * The annotated fields are filled by ButterKnife in the constructor, so each id must exist in
     * item_live_layout with a matching view type.
     */
    public class LiveViewHolder extends BaseRecyclerViewHolder<String>
    {
        @BindView(R.id.iv_item_live_pic)
        ImageView ivItemLivePic;
        @BindView(R.id.iv_item_live_indicator)
        ImageView ivItemLiveIndicator;
        @BindView(R.id.tv_item_live_time)
        TextView tvItemLiveTime;
        @BindView(R.id.tv_item_live_title)
        TextView tvItemLiveTitle;

        public LiveViewHolder(View itemView) {
            super(itemView);
            // Runs after super so itemView is set; a required @BindView that is missing from the
            // layout makes this call throw.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(String data) {
            LinearLayout.LayoutParams lps  ;
            RelativeLayout .LayoutParams rlp ;


            // Holders are recycled, so every bind restores the default icon and margins first;
            // without this reset, a holder that last showed the top row would keep its selected
            // look further down.
            ivItemLiveIndicator.setImageResource(R.mipmap.news_time_not_selected_icon);

            // The cast requires the indicator's parent to be a RelativeLayout; any other parent
            // throws ClassCastException here.
            rlp = (RelativeLayout.LayoutParams) ivItemLiveIndicator.getLayoutParams();
            rlp.topMargin = AppUtils.dpToPx(17.0F);
            ivItemLiveIndicator.setLayoutParams(rlp);

            // The time and title views must sit in a LinearLayout for this cast, and the same cast
            // is repeated for the title below.
            lps = (LinearLayout.LayoutParams)tvItemLiveTime.getLayoutParams();
            lps.topMargin = AppUtils.dpToPx(15.0F);
            tvItemLiveTime.setLayoutParams(lps);

            lps = (LinearLayout.LayoutParams)tvItemLiveTitle.getLayoutParams();
            lps.topMargin = 0;
            tvItemLiveTitle.setLayoutParams(lps);


            // Only the top row changes, for example the indicator margin goes from 17 dp to 62 dp,
            // the time from 15 dp to 60 dp and the title from 0 to 45 dp.
            if (getLayoutPosition()==0){
                ivItemLiveIndicator.setImageResource(R.mipmap.news_time_selected_icon);

                rlp = (RelativeLayout.LayoutParams)ivItemLiveIndicator.getLayoutParams();
                rlp.topMargin = AppUtils.dpToPx(62.0F);
                ivItemLiveIndicator.setLayoutParams(rlp);

                lps = (LinearLayout.LayoutParams)tvItemLiveTime.getLayoutParams();
                lps.topMargin = AppUtils.dpToPx(60.0F);
                tvItemLiveTime.setLayoutParams(lps);

                lps = (LinearLayout.LayoutParams)tvItemLiveTitle.getLayoutParams();
                lps.topMargin = AppUtils.dpToPx(45.0F);
                tvItemLiveTitle.setLayoutParams(lps);
            }
            final String url="http://4493bz.1985t.com/uploads/allimg/141204/4-141204095J8.jpg";
            // The image request is tied to the item view's context, so Glide manages it with that
            // context's lifecycle.
            Glide.with(itemView.getContext()).load(url).into(ivItemLivePic);
            if (!TextUtils.isEmpty(url)) {
                // A new listener is set on each bind, replacing the one from the holder's previous
                // row.
                ivItemLivePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that RateLimiter reports as fast clicks are dropped, so a quick
                        // double tap does not start the browser twice.
                        if (!RateLimiter.isRapidClick())
                            itemView.getContext().startActivity(ImageBrowseActivity.newIntent(itemView.getContext(),
                                    new String[]{url}, 0));
                    }
                });
            }
        }
    }

    public LiveViewHolder createLiveViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = AppUtils.inflateLayoutInGroup(R.layout.item_live_layout, parent, false);
        return new LiveViewHolder(view);
    }

}
