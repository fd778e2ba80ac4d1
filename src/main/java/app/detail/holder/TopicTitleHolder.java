package app.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.obribex.adapter.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TopicTitleBinding;
import com.drabetro.qjwb.common.listener.ActionListener;
import com.drabetro.qjwb.domain.DraftTopicBean;

/**
 * 顶部图集、标题、简介
 *
 */
public class TopicTitleHolder extends BaseViewHolder<DraftTopicBean> implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    /**
     * Number of intro lines shown while collapsed.
     */
    private static final int COLLAPSED_LINES = 2;
    private TopicTitleBinding binding;

    public TopicTitleHolder(ViewGroup parent) {
        super(parent, R.layout.layout_topic_title);
        binding = TopicTitleBinding.bind(itemView);
        binding.expandButton.setOnClickListener(this::onExpandClick);
        itemView.addOnAttachStateChangeListener(this);
        // Registered once per holder rather than per bind. The listener removes itself on first
        // call, and also on detach.
        binding.introText.getViewTreeObserver().addOnPreDrawListener(this);
    }

    /**
     * Tells the hosting context, if it implements ActionListener, that the intro height may have
     * changed.
     */
    private void notifyHeightChanged(){
        if (itemView.getContext() instanceof ActionListener) {
            ((ActionListener) itemView.getContext()).onAction();
        }
    }

    @Override
    public void bindView(DraftTopicBean obj) {
        Glide.with(binding.focusIcon)
                .load(obj.figureUrl)
                .x0(R.drawable.ic_load_error)
                .y(R.drawable.ic_load_error)
                .into(binding.focusIcon);
        if (TextUtils.isEmpty(obj.getTitle())) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(obj.getTitle());
        }

        if (TextUtils.isEmpty(obj.getSummary())) {
            // The expand button is only hidden here; for a non-empty summary, onPreDraw decides
            // whether to show it.
            binding.introText.setVisibility(View.GONE);
            binding.expandButton.setVisibility(View.GONE);
        } else {
            binding.introText.setVisibility(View.VISIBLE);
            binding.introText.setText(obj.getSummary());
        }
    }

    @Override
    public boolean onPreDraw() {
        // Removed before changing max lines, so the line check runs once and does not repeat on
        // later frames.
        binding.introText.getViewTreeObserver().removeOnPreDrawListener(this);
        // ****  判断是否显示展开/收缩按钮 ****
        if (binding.introText.getLineCount() > COLLAPSED_LINES) {
            binding.introText.setMaxLines(COLLAPSED_LINES);
            binding.expandButton.setVisibility(View.VISIBLE);
            binding.expandButton.setSelected(false);
        } else {
            binding.introText.setMaxLines(Integer.MAX_VALUE);
            binding.expandButton.setVisibility(View.GONE);
        }
        notifyHeightChanged();
        // Returning true lets the current frame draw.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        binding.introText.getViewTreeObserver().removeOnPreDrawListener(this);
    }

    public void onExpandClick(View v) {
        // Only the view with id btn_expand toggles; the selected state means expanded.
        if (v.getId() == R.id.btn_expand) {
            if (binding.expandButton.isSelected()) {
                binding.expandButton.setSelected(false);
                binding.introText.setMaxLines(COLLAPSED_LINES);
            } else {
                binding.expandButton.setSelected(true);
                binding.introText.setMaxLines(Integer.MAX_VALUE);
            }
            notifyHeightChanged();
        }
    }
}
