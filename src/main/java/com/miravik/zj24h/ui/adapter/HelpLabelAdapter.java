/*
 * Shows the help tags as a RecyclerView list in which the user can pick one. A tap marks the row's
 * FrameLayout as selected and records it through selectView, which deselects any earlier choice.
 * Because rows are reused, bindView clears a selection left on a row that now shows another tag
 * and selects a row again when it shows the chosen bean. getSelectedTag returns the chosen tag, or
 * null if none has been picked.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.HelpLabelBean;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

/**
 * A single-choice tag list. The selection is tracked by the chosen view and its bean, not by position.
 */
public class HelpLabelAdapter extends BaseRecyclerAdapter<HelpLabelBean.TagListBean,HelpLabelBean, HelpLabelAdapter.LabelViewHolder> {

    /**
     * The row container that is currently selected; it may be null while the chosen row is
     * scrolled away.
     */
    private View selectedView;

    /**
     * The chosen tag. It stays set when selectedView is cleared, so bindView can select the row
     * again when that tag comes back into view.
     */
    private HelpLabelBean.TagListBean selectedBean;

    public HelpLabelAdapter(List<HelpLabelBean.TagListBean> helpLabelBeanList) {
        super(helpLabelBeanList);
    }

    public HelpLabelBean.TagListBean getSelectedTag() {
        // The tag on the live view wins; it is checked because a reused view holds the bean of its
        // last bind.
        if (selectedView != null && selectedView.getTag() instanceof HelpLabelBean.TagListBean) {
            return (HelpLabelBean.TagListBean) selectedView.getTag();
        }

        // Falls back to the stored bean when no view is selected, and returns null if nothing was
        // ever picked.
        return selectedBean;
    }

    @Override
    public LabelViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }



    public LabelViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = ViewUtils.inflate(R.layout.item_for_help_label, parent, false);
        LabelViewHolder viewHolder = new LabelViewHolder(rootView);
        return viewHolder;
    }

    /**
     * Calling it again with the same view does nothing. It never calls setSelected(true) on the
     * new view, so callers mark the view themselves before calling it.
     */
    public void selectView(View view) {
        if (this.selectedView != view) {
            if (this.selectedView != null) {
                this.selectedView.setSelected(false);
            }
            this.selectedView = view;
            // The bean is read from the view's tag, so the tag must be set before this call; a
            // null view or a view without a bean tag stores null.
            this.selectedBean = view != null && view.getTag() instanceof HelpLabelBean.TagListBean
                    ? (HelpLabelBean.TagListBean) view.getTag() : null;
        }
    }


    class LabelViewHolder extends BaseViewHolder<HelpLabelBean.TagListBean> {

        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.fl_parent)
        FrameLayout mFlParent;

        public LabelViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
        @Override
        public void bindView() {
            mTvLabel.setText(data.getCodeDesc());
            // This reused container was the selected view but now shows another tag, so it loses
            // its highlight. selectedBean is kept so the right row can be selected again later.
            if (selectedView == mFlParent && data != selectedBean) {
                mFlParent.setSelected(false);
                selectedView = null;
            }
            // The tag is set before the check below, so selectView reads this row's bean from it.
            mFlParent.setTag(data);
            // Beans are compared by identity, so an equal but separately created bean is not
            // selected.
            if (selectedBean != null && data == selectedBean) {
                mFlParent.setSelected(true);
                selectView(mFlParent);
            }
        }

        @OnClick(R.id.tv_label)
        public void onClick(View view) {
            // The container is selected, not the tapped label, so the whole row shows the selected
            // state.
            mFlParent.setSelected(true);
            selectView(mFlParent);
        }
    }







}
