/*
 * Shows community posts as list rows, each with a title, an image and a "来自 name" line. The holder
 * binds its views in the constructor, then `bindData` fills them for each bean. The name part of
 * the line is styled in one of two ways. Reporter posts get a rounded coloured badge with a fixed
 * label, and other posts get a coloured nickname. A row click opens the post detail screen for
 * that post's id.
 */
package com.h24.news.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.RecyclerViewHolder;
import com.obribex.adapter.click.ItemClickCallback;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.span.ForegroundColorIdSpan;
import com.drabetro.qjwb.ui.widget.span.RoundBackgroundSpan;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.news.bean.CommunityBean;

import java.util.List;

public class CommunityItemAdapterImpl extends RecyclerAdapter<CommunityBean> {

    public CommunityItemAdapterImpl(List<CommunityBean> dataList) {
        super(dataList);
    }

    @Override
    public RecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // `viewType` is ignored. Every row uses the same holder and layout.
        return new CommunityItemViewHolder(parent);
    }

    static class CommunityItemViewHolder extends RecyclerViewHolder<CommunityBean> implements ItemClickCallback {

        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;

        public CommunityItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.community_item_holder_layout);
            // Binding runs after `super` has inflated the layout, so `itemView` exists.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(CommunityBean bean) {
            mTvTitle.setText(bean.getTitle());
            // A reporter post shows a fixed label in place of the poster's nickname.
            String name= bean.getUserNickname();
            if(bean.fromReporter()){
                name="小编";
            }

            // The text must begin with `FROM_PREFIX`, because both spans start at its length. With
            // the name "abc" the text is 6 chars long and the span covers chars 3 to 6, which is
            // only the name.
            String from="来自 "+name;
            SpannableString spannableString = new SpannableString(from);

            if(bean.fromReporter()){
                RoundBackgroundSpan colorSpan= new RoundBackgroundSpan(new RoundBackgroundSpan.Builder(itemView.getContext())
                        .textSize(11.0F)
                        .radius(2.0F)
                        .textColor(R.color.white).backgroundColor(R.color.tc_f18c1a)
                        .paddingLeft(5.0F).paddingRight(5.0F)
                        .paddingTop(1.5F).paddingBottom(1.5F));

                // Exclusive-exclusive means text inserted at either edge of the name would not
                // take the badge style.
                spannableString.setSpan(colorSpan,FROM_PREFIX.length(),spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // The colour is given as a resource id plus a context, and the span resolves it.
                ForegroundColorIdSpan colorSpan= new ForegroundColorIdSpan(R.color.tc_3b424c,itemView.getContext());
                spannableString.setSpan(colorSpan,FROM_PREFIX.length(),spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mTvUserName.setText(spannableString);
            // The same drawable is shown while loading and when loading fails.
            Glide.with(itemView.getContext()).load(bean.getRecommendImageUrl()).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(mIvImage);
        }
        /**
         * Must stay equal to the prefix written into `from` above, or the spans would start at the
         * wrong offset.
         */
        static final String FROM_PREFIX="来自 ";



        @Override
        public void onItemClick(View v, int position) {
            // `mData` is the bean this holder shows. Its id picks the post to open.
            v.getContext().startActivity(PostDetailActivity.buildIntent(mData.getId()));
        }

    }
}
