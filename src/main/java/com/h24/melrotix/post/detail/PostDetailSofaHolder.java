/*
 * Row whose label text ends in a three-character tappable link. The constructor colors the last
 * three characters and lays a ClickableSpan over the same range; a tap posts EVENT_CLICK_SOFA to
 * the activity-scoped PostDetailViewModel, where observers of its event LiveData react. No data is
 * bound, so all setup happens once here.
 */
package com.h24.melrotix.post.detail;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PostDetailSofaBinding;
import com.drabetro.qjwb.ui.widget.span.ForegroundColorIdSpan;
import com.h24.common.compat.ActivityUtils;

public class PostDetailSofaHolder extends BaseRecyclerViewHolder {
    final PostDetailSofaBinding binding;

    public PostDetailSofaHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_post_detail_comment_sofa_layout);
        binding = PostDetailSofaBinding.bind(itemView);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.tvSofa.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = binding.tvSofa.getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The layout's text must have at least three characters; otherwise start is negative and
        // setSpan throws.
        int start = text.length() - 3;
        int end = text.length();
        ssb.setSpan(new ForegroundColorIdSpan(R.color.tc_f18e1a, itemView.getContext()), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan span = new ClickableSpan() {
            // Created on the first tap and reused on later taps.
            ViewModelProvider viewModelProvider;

            @Override
            public void onClick(@NonNull View widget) {
                // If the context does not resolve to a FragmentActivity, the tap does nothing.
                Activity activity = ActivityUtils.getActivity(itemView.getContext());
                if (activity instanceof FragmentActivity) {
                    if (viewModelProvider == null) {
                        viewModelProvider = new ViewModelProvider((FragmentActivity) activity);
                    }
                    // Keyed on the activity, so this is the same instance the other rows and the
                    // screen get.
                    PostDetailViewModel viewModel = viewModelProvider.get(PostDetailViewModel.class);
                    viewModel.setEvent(PostDetailViewModel.EVENT_CLICK_SOFA);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the underline ClickableSpan draws by default.
                ds.setUnderlineText(false);
            }
        };
        ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSofa.setText(ssb);
    }
}
