/*
 * Shows a topic's cover image, title and summary, and folds a summary longer than two lines behind
 * an expand button. Line count is only known after layout, so bind shows the full summary and sets
 * lineCheckPending. A one-shot pre-draw listener then measures the text, limits it to two lines if
 * needed and removes itself. Attach and detach callbacks keep that listener registered only while
 * the view is attached and a check is pending. After each height change, the host Context is told
 * through onAction if it implements ActionListener.
 */
package app.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TopicTitleBinding;
import com.drabetro.qjwb.common.listener.ActionListener;
import com.drabetro.qjwb.domain.DraftTopicBean;

/**
 * 顶部图集、标题、简介
 *
 */
public class TopicTitleHolder extends BaseRecyclerViewHolder<DraftTopicBean> implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    private static final int COLLAPSED_LINES = 2;
    private TopicTitleBinding binding;
    /**
     * True from a bind with a summary until onPreDraw runs. It is read on attach to register the
     * check again.
     */
    private boolean lineCheckPending;

    public TopicTitleHolder(ViewGroup parent) {
        super(parent, R.layout.layout_topic_title);
        binding = TopicTitleBinding.bind(itemView);
        binding.btnExpand.setOnClickListener(this::onExpandClick);
        itemView.addOnAttachStateChangeListener(this);
        // Registered here and again on each bind with a summary. The listener removes itself on
        // first call, and also on detach; attach registers it again while the check is pending.
        binding.tvIntro.getViewTreeObserver().addOnPreDrawListener(this);
    }

    private void notifyHeightChanged(){
        if (itemView.getContext() instanceof ActionListener) {
            ((ActionListener) itemView.getContext()).onAction();
        }
    }

    @Override
    public void bindView(DraftTopicBean obj) {
        Glide.with(binding.ivFocus)
                .load(obj.figureUrl)
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.ivFocus);
        if (TextUtils.isEmpty(obj.getTitle())) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(obj.getTitle());
        }

        if (TextUtils.isEmpty(obj.getSummary())) {
            binding.tvIntro.setVisibility(View.GONE);
            binding.btnExpand.setVisibility(View.GONE);
            lineCheckPending = false;
            // With no summary, a pending check is cancelled, so onPreDraw does not fold or notify
            // for a hidden view.
            binding.tvIntro.getViewTreeObserver().removeOnPreDrawListener(this);
        } else {
            binding.tvIntro.setVisibility(View.VISIBLE);
            binding.tvIntro.setText(obj.getSummary());
            // The line limit is lifted before measuring, so getLineCount counts the whole summary
            // and not the previous row's limit.
            binding.tvIntro.setMaxLines(Integer.MAX_VALUE);
            lineCheckPending = true;
            // Removing before adding leaves a single registration even when the listener is
            // already present.
            binding.tvIntro.getViewTreeObserver().removeOnPreDrawListener(this);
            binding.tvIntro.getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the measurement runs once per check. Returning true lets this frame
        // draw.
        binding.tvIntro.getViewTreeObserver().removeOnPreDrawListener(this);
        lineCheckPending = false;
        // ****  判断是否显示展开/收缩按钮 ****
        if (binding.tvIntro.getLineCount() > COLLAPSED_LINES) {
            // The summary starts folded with the button unselected. In onExpandClick, selected
            // means expanded.
            binding.tvIntro.setMaxLines(COLLAPSED_LINES);
            binding.btnExpand.setVisibility(View.VISIBLE);
            binding.btnExpand.setSelected(false);
        } else {
            binding.tvIntro.setMaxLines(Integer.MAX_VALUE);
            binding.btnExpand.setVisibility(View.GONE);
        }
        notifyHeightChanged();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Restores a check that detach removed before it could run.
        if (lineCheckPending) {
            binding.tvIntro.getViewTreeObserver().removeOnPreDrawListener(this);
            binding.tvIntro.getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        binding.tvIntro.getViewTreeObserver().removeOnPreDrawListener(this);
    }

    public void onExpandClick(View v) {
        // The id check makes the method do nothing for other views. Toggling changes only the line
        // limit, and the host is then notified because the row height changes.
        if (v.getId() == R.id.btn_expand) {
            if (binding.btnExpand.isSelected()) {
                binding.btnExpand.setSelected(false);
                binding.tvIntro.setMaxLines(COLLAPSED_LINES);
            } else {
                binding.btnExpand.setSelected(true);
                binding.tvIntro.setMaxLines(Integer.MAX_VALUE);
            }
            notifyHeightChanged();
        }
    }
}
