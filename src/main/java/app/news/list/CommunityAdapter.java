/*
 * Shows community posts, one CommunityViewHolder per post. Each holder binds the title, a line
 * made of FROM_PREFIX and the author, and the recommend image loaded with Glide, and opens the
 * post detail screen on click. Posts for which fromReporter() is true show a fixed label instead
 * of the nickname, drawn as a filled badge; other authors are drawn in a text color.
 */
package app.news.list;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CommunityItemHolderBinding;
import com.drabetro.qjwb.ui.widget.span.ForegroundColorIdSpan;
import com.drabetro.qjwb.ui.widget.span.PaddedBadgeSpan;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.news.bean.CommunityBean;

import java.util.List;

public class CommunityAdapter extends RecyclerAdapter<CommunityBean> {
    public CommunityAdapter(List<CommunityBean> t) {
        super(t);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CommunityViewHolder(parent);
    }

    static class CommunityViewHolder extends BaseRecyclerViewHolder<CommunityBean> implements com.obribex.adapter.click.OnItemClickListener {
        /**
         * Three characters long, which is why bindView starts both spans at index 3.
         */
        static final String FROM_PREFIX = "来自 ";
        private CommunityItemHolderBinding binding;

        public CommunityViewHolder(ViewGroup parent) {
            super(parent, R.layout.community_item_holder_layout);
            // The binding is made once per holder from itemView and reused by every bindView call.
            binding = CommunityItemHolderBinding.bind(itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
            // position is not used; the post id comes from mData.
            view.getContext().startActivity(PostDetailActivity.createIntent(mData.getId()));
        }

        @Override
        public void bindView(CommunityBean communityBean) {
            binding.tvTitle.setText(communityBean.getTitle());
            String userName = communityBean.getUserNickname();
            // fromReporter() is read twice: here to replace the name, and below to choose the
            // span.
            if (communityBean.fromReporter()) {
                userName = "小编";
            }
            SpannableString spannableString = new SpannableString(FROM_PREFIX + userName);
            if (communityBean.fromReporter()) {
                PaddedBadgeSpan customSpan = new PaddedBadgeSpan(new PaddedBadgeSpan.BadgeStyle(itemView.getContext())
                        .setTextSize(11.0f)
                        .setRadius(2.0f)
                        .setTextColor(R.color.white)
                        .setFillColor(R.color.tc_f18c1a)
                        .setPaddingLeft(5.0f)
                        .setPaddingRight(5.0f)
                        .setPaddingTop(1.5f)
                        .setPaddingBottom(1.5f));
                // The span runs from index 3 to the end, so it covers the name and never the
                // prefix; the start 3 matches FROM_PREFIX.length(). Example: a four-character name
                // gives a string of 7 and a span over 3 to 7.
                spannableString.setSpan(customSpan, 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // The span gets a color resource id plus the context, not a resolved color value.
                ForegroundColorIdSpan span = new ForegroundColorIdSpan(R.color.tc_3b424c, itemView.getContext());
                spannableString.setSpan(span, 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.tvUserName.setText(spannableString);

            // The same drawable is passed to both placeholder and error.
            Glide.with(itemView.getContext())
                    .load(communityBean.getRecommendImageUrl())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.ivImage);

        }
    }
}
