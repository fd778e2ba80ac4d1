/*
 * Shows one channel name and implements SelectableHolder so ChannelAdapter can switch its
 * highlighted look without rebinding.
 */
package column.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ColumnPlazaChannelHolderBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.column.bean.ChannelBean;

import column.selection.SelectableHolder;

public class ChannelHolder extends BaseRecyclerViewHolder<ChannelBean> implements SelectableHolder {

    private ColumnPlazaChannelHolderBinding binding;

    public ChannelHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.column_plaza_channel_holder_layout);
        binding = ColumnPlazaChannelHolderBinding.bind(itemView);
    }

    @Override
    public void onSelected() {
        // The selected style shows the indicator, sets a white background and darker text, and
        // draws the text in fake bold through the paint. onUnselected reverses each of these four
        // changes, so both methods must be edited together.
        binding.indicator.setVisibility(View.VISIBLE);
        itemView.setBackgroundResource(R.color.white);
        binding.nameView.setTextColor(AppUtils.getColor(R.color.tc_3b424c));
        binding.nameView.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onUnselected() {
        binding.indicator.setVisibility(View.GONE);
        itemView.setBackgroundResource(R.color.color_translucent);
        binding.nameView.setTextColor(AppUtils.getColor(R.color.tc_a0a4a9));
        binding.nameView.getPaint().setFakeBoldText(false);
    }

    @Override
    public void bindView(ChannelBean item) {
        // Sets only the name; the adapter applies the selection look separately.
        binding.nameView.setText(item.getName());
    }
}
