/*
 * Generated view binding for the help-list row holder. The constructor looks up each required view
 * in the row by its resource id, casts it to the declared widget type and stores it in the
 * holder's field. unbind() sets those fields to null and then clears its own target, so calling it
 * a second time throws.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * ButterKnife uses this binder for HappyInTroubleFragmentAdapter.ViewHolder; bind() does all of
 * its work in the unbinder's constructor.
 */
public class HappyInTroubleFragmentAdapter$ViewHolder$$ViewBinder<T extends HappyInTroubleFragmentAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewHolderUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound holder so unbind() can reach its fields later; a null target means unbind()
     * has already run.
     */
    protected static class ViewHolderUnbinder<T extends HappyInTroubleFragmentAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected ViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each description string goes into the error raised when a view is missing or has
            // another type, so a layout without one of these ids fails here rather than later in
            // bindView().
            target.tvTitleLeft = finder.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
            target.tvTitlReal = finder.findRequiredViewAsType(source, R.id.tv_titl_real, "field 'tvTitlReal'", TextView.class);
            target.lyTitle = finder.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", RelativeLayout.class);
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
            target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
            // The id is img_helped but the field is ivHelped; a change to either name must be
            // matched in the holder's @BindView and in this string.
            target.ivHelped = finder.findRequiredViewAsType(source, R.id.img_helped, "field 'ivHelped'", ImageView.class);
            target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
            target.tvReportName = finder.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
            target.tvFromNews = finder.findRequiredViewAsType(source, R.id.tv_from_news, "field 'tvFromNews'", TextView.class);
            target.tvCommentsNum = finder.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
            target.layoutHappy = finder.findRequiredViewAsType(source, R.id.layout_happy, "field 'layoutHappy'", LinearLayout.class);
            target.ly_report = finder.findRequiredViewAsType(source, R.id.ly_report, "field 'ly_report'", RelativeLayout.class);
        }


        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind() throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitleLeft = null;
            target.tvTitlReal = null;
            target.lyTitle = null;
            target.tvName = null;
            target.tvTime = null;
            target.tvContent = null;
            target.ivImage = null;
            target.ivHelped = null;
            target.ivHead = null;
            target.tvReportName = null;
            target.tvFromNews = null;
            target.tvCommentsNum = null;
            target.layoutHappy = null;
            target.ly_report = null;

            // Clearing the target last is what makes the next unbind() hit the check above.
            this.target = null;
        }
    }
}
