/*
 * Shows a list of columns, creating a ColumnHolder for every view type, while the RecyclerAdapter
 * base class holds and binds the list.
 */
package column.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.domain.FindColumnItemBean;
import column.holder.ColumnHolder;

import java.util.List;

public class ColumnAdapter extends RecyclerAdapter<FindColumnItemBean> {
    public ColumnAdapter(List<FindColumnItemBean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ColumnHolder(parent);
    }
}
