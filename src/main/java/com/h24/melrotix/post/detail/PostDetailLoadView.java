/*
 * Load layout for the post detail screen that swaps the content for a "post does not exist" layout
 * when the result carries code 10067. Any other result goes through LoadLayout's normal success
 * handling.
 */
package com.h24.melrotix.post.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.common.bean.BaseInnerData;

public class PostDetailLoadView extends LoadLayout {
    public PostDetailLoadView(@NonNull View view, ViewGroup viewGroup) {
        super(view, viewGroup);
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof BaseInnerData && ((BaseInnerData) data).getResultCode() == 10067) {
            // Existing children are cleared first, so the inflated not-exist layout is the only
            // thing shown.
            container.removeAllViews();
            ViewGroup.inflate(container.getContext(), R.layout.melrotix_post_not_exist_layout, container);

        } else {
            super.onSuccess(data);
        }
    }
}
