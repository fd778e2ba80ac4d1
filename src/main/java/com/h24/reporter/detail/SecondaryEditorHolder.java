/*
 * Shows one line saying that an administrator re-edited the post, filled in with the post's admin
 * edit time.
 */
package com.h24.reporter.detail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailSecondaryEditorBinding;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.holder.ValueHolder;

public class SecondaryEditorHolder extends BaseRecyclerViewHolder<ValueHolder<DataPostDetail>> {
    final BaoliaoDetailSecondaryEditorBinding binding;

    public SecondaryEditorHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_detail_secondary_editor);
        binding = BaoliaoDetailSecondaryEditorBinding.bind(itemView);
    }

    @Override
    public void bindView(ValueHolder<DataPostDetail> item) {
        // The time is formatted with the pattern yyyy-MM-dd HH:mm:ss and placed into the template
        // "管理员于%s重新编辑该帖" ("the administrator re-edited this post at %s").
        binding.text.setText(String.format("管理员于%s重新编辑该帖", TimeFormatUtils.formatWithPattern(item.getData().getAdminEditTime(), "yyyy-MM-dd HH:mm:ss")));
    }
}
