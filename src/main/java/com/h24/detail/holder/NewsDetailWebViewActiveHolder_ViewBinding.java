/*
 * Binding for NewsDetailWebViewActiveHolder that extends the parent holder's binding. The
 * constructor lets super bind the inherited fields first and then looks up the two notice text
 * views. unbind clears those two fields before delegating to super.unbind for the rest.
 */
package com.h24.detail.holder;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

/**
 * @describe 活动详情页的正文Holder
 */
public class NewsDetailWebViewActiveHolder_ViewBinding extends NewsDetailWebViewHolder_ViewBinding {
    /**
     * A separate reference from the parent binding's own, used for the subclass fields and as this
     * level's cleared marker.
     */
    private NewsDetailWebViewActiveHolder target;

    @UiThread
    public NewsDetailWebViewActiveHolder_ViewBinding(NewsDetailWebViewActiveHolder target, View source) {
        super(target, source);
        this.target = target;

        target.tvActiveNoticeLabel = Utils.findRequiredViewAsType(source, R.id.tv_active_notice_label, "field 'tvActiveNoticeLabel'", TextView.class);
        target.tvActiveNotice = Utils.findRequiredViewAsType(source, R.id.tv_active_notice, "field 'tvActiveNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsDetailWebViewActiveHolder target = this.target;
        // A second unbind throws here, before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvActiveNoticeLabel = null;
        target.tvActiveNotice = null;

        // Clears the inherited bindings once this class's own fields are nulled.
        super.unbind();
    }
}
