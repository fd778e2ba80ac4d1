/*
 * List row that shows an activity draft's picture, title, price, time, weekly time button and
 * address from a DraftHolder. bindView shows or hides each optional part depending on whether its
 * value is empty. The weekly time button opens ActiveDateDialog on the top activity with the
 * draft's weekly time list.
 */
package app.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsDetailTitleBinding;
import com.drabetro.qjwb.ui.widget.BlurTransformation;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DraftHolder;

import app.detail.fragment.ActiveDateDialog;

public class ActivityHolder extends BaseRecyclerViewHolder<DraftHolder> {

    private NewsDetailTitleBinding binding;

    public ActivityHolder(ViewGroup parent) {
        super(parent, R.layout.layout_news_detail_title_activity);
        binding = NewsDetailTitleBinding.bind(itemView);

        binding.dateDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mData's draft at click time, not the bound t. Bind hides this button when
                // there are no weekly times. showOnTopActivity ignores failures.
                ActiveDateDialog.showOnTopActivity(mData.getDraft().getActivityWeeklyTime());
            }
        });
    }

    @Override
    public void bindView(DraftHolder t) {
        // Binds from the passed holder t, whereas the date click reads mData.
        DraftDetailBean data = t.getDraft();

        // 标题图片
        if (TextUtils.isEmpty(data.getActivityListPic())) {
            // With no picture the whole image block is hidden and no image load starts.
            binding.activeFocus.setVisibility(View.GONE);
        } else {
            // The same picture is loaded twice: once through BlurTransformation(20f) for the lower
            // image and once unchanged for the upper image. Only the blurred load sets a
            // placeholder.
            binding.activeFocus.setVisibility(View.VISIBLE);
            // 背景图片
            Glide.with(binding.focusBlurImage)
                    .load(data.getActivityListPic())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .transform(new BlurTransformation(20f))
                    .into(binding.focusBlurImage);
            // 前景图片
            Glide.with(binding.focusImage)
                    .load(data.getActivityListPic())
                    .error(R.drawable.ic_load_error)
                    .into(binding.focusImage);
        }

        // 标题
        binding.title.setText(data.getTitle());

        // 价格
        if (TextUtils.isEmpty(data.getActivityPrice())) {
            // Price, address and the weekly time button each set both the visible and gone states,
            // so a recycled row never keeps the state left by another draft.
            binding.price.setVisibility(View.GONE);
        } else {
            binding.price.setVisibility(View.VISIBLE);
            binding.price.setText(data.getActivityPrice());
        }

        // 活动时间
        binding.date.setText(data.getActivityTime());
        // 时间详情
        if (ListUtils.isEmpty(data.getActivityWeeklyTime())) {
            // Hiding the button when the list is empty is what stops the click handler from
            // opening a dialog without dates.
            binding.dateDetail.setVisibility(View.GONE);
        } else {
            binding.dateDetail.setVisibility(View.VISIBLE);
        }

        // 活动地址
        if (TextUtils.isEmpty(data.getActivityAddr())) {
            binding.address.setVisibility(View.GONE);
        } else {
            binding.address.setVisibility(View.VISIBLE);
            binding.address.setText(data.getActivityAddr());
        }
    }
}
