/*
 * Header row of a post: title, HTML content, author, time and follow button. The constructor takes
 * the activity-scoped PostDetailViewModel and adds a pre-draw listener that reports to it whenever
 * the author avatar goes out of or back into view. bindView renders the content with newlines as
 * line breaks, keeping links as LinkSpans only for admin-created posts. Tapping the follow button
 * pushes the post's subscription state to the view model, and tapping the avatar opens the
 * author's home page.
 */
package com.h24.melrotix.post.detail;

import android.graphics.Rect;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MelrotixPostDetailTopBinding;
import com.drabetro.qjwb.common.biz.AppSettings;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.link.LinkSpan;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.FormatUtils;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.compat.ViewRoundHelper;
import com.h24.common.holder.ValueHolder;
import com.h24.userhome.UserHomeActivity;

public class PostDetailTopHolder extends BaseRecyclerViewHolder<ValueHolder<DataPostDetail>> implements View.OnClickListener {
    final MelrotixPostDetailTopBinding binding;
    /**
     * Shared through the activity scope with the sofa row and whatever observes topVisible and
     * subscribed.
     */
    PostDetailViewModel viewModel;

    public PostDetailTopHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_post_detail_top_layout);
        binding = MelrotixPostDetailTopBinding.bind(itemView);
        binding.ivUserIcon.setOnClickListener(this);
        binding.tvAttention.setOnClickListener(this);
        ViewRoundHelper.setRoundBackground(binding.tvAttention);
        updateTextSize();
        // The cast requires the host activity to be a FragmentActivity, or construction throws.
        viewModel = ViewModelProviders.of((FragmentActivity) ActivityUtils.getActivity(itemView.getContext())).get(PostDetailViewModel.class);
        itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            Rect rect = new Rect();
            // Starts true, so nothing is posted until the avatar first leaves view.
            boolean wasVisible = true;

            @Override
            public boolean onPreDraw() {
                if (viewModel != null) {
                    // A detached (recycled) row counts as hidden even if the avatar rect was
                    // non-empty.
                    boolean visible = binding.ivUserIcon.getGlobalVisibleRect(rect) && itemView.getParent() != null;
                    // Only changes are posted, so observers see each transition once rather than a
                    // value on every frame.
                    if (visible) {
                        if (!wasVisible) {
                            wasVisible = true;
                            viewModel.setTopVisible(true);
                        }
                    } else {
                        // notify invisible
                        if (wasVisible) {
                            wasVisible = false;
                            viewModel.setTopVisible(false);
                        }
                    }
                }

                // Returning true lets the frame draw.
                return true;
            }
        });

    }

    @Override
    public void bindView(ValueHolder<DataPostDetail> object) {
        DataPostDetail data = object.getData();

        // Reads mData, not the object argument.
        updateAttentionButton();

        binding.tvTitle.setText(data.getTitle());
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        String content = data.getContent() == null ? "" : data.getContent();
        // HTML parsing collapses plain newlines, so they become <br/> to keep the post's line
        // breaks.
        content = content.replace("\n", "<br/>");
        // The flags overload exists only from API 24 (N); older devices use the single-argument
        // one.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(content,
                Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(
                content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
        URLSpan[] us = ssb.getSpans(0, ssb.length(), URLSpan.class);
        // Every URLSpan is removed; for admin-created posts a LinkSpan takes its place on the same
        // range, otherwise the link text stays as plain text.
        for (URLSpan span : us) {
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            ssb.removeSpan(span);
            if (data.isAdminCreated()) {
                ssb.setSpan(new LinkSpan(span.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        binding.tvContent.setText(ssb);
        binding.tvTime.setText(FormatUtils.formatShortDate(data.getCreateAt()));
        ImageUtils.loadNewAvatar(binding.ivUserIcon, data.getUserIconUrL());
        ImageUtils.setCertIcon(binding.ivCert, data.identity);
        binding.tvName.setSelected(data.fromReporter());
        binding.tvName.setText(data.getUserNickname());
        // Only the post's author sees the pending-visibility label and the event status icon.
        if (UserBiz.getInstance().getUserId() == data.getCreateBy()) {
            if (data.statusGranted()) {
                binding.tvOneselfVisible.setVisibility(View.GONE);
            } else {
                binding.tvOneselfVisible.setVisibility(View.VISIBLE);
            }
            // The event status becomes the drawable's level, which a level-aware drawable uses to
            // choose what it shows.
            binding.ivEventStatus.getDrawable().setLevel(data.getEventStatus());
            binding.ivEventStatus.setVisibility(View.VISIBLE);
        } else {
            binding.ivEventStatus.setVisibility(View.GONE);
            binding.tvOneselfVisible.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_icon:
                itemView.getContext().startActivity(UserHomeActivity.newIntent(mData.getData().getCreateBy(),
                        mData.getData().flag));
                break;
            case R.id.tv_attention:
                // Passes the post's current state, not a toggled one, and does not change the
                // button text; updateAttentionButton must be called after the data changes.
                viewModel.setSubscribed(mData.getData().isSubscribed());
                break;

        }
    }

    public void updateTextSize() {
        // Base size 17dp scaled by the app font setting, e.g. 1.0 gives 17dp and 1.2 gives 20.4dp.
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, AppSettings.getInstance().getFontSize() * 17.0F);
    }

    public void updateAttentionButton() {

        // The button is hidden on the viewer's own post.
        if (mData.getData().getCreateBy() == UserBiz.getInstance().getUserId()) {
            binding.tvAttention.setVisibility(View.GONE);
        } else {
            binding.tvAttention.setVisibility(View.VISIBLE);
            if (mData.getData().isSubscribed()) {
                binding.tvAttention.setSelected(true);
                // A subscription value of 2 shows the mutual-follow text; any other subscribed
                // value shows the plain followed text.
                if (mData.getData().getIsSubscribed() == 2) {
                    binding.tvAttention.setText("互相关注");
                } else {
                    binding.tvAttention.setText("已关注");
                }
            } else {
                binding.tvAttention.setSelected(false);
                binding.tvAttention.setText("+关注");
            }
        }
    }

}
