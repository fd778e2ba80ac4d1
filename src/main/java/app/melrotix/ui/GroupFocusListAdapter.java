/*
 * Adapter for the followed-group strip. It creates a GroupFocusHolder for every view type over the
 * list it is given.
 */
package app.melrotix.ui;

import android.view.ViewGroup;

import com.h24.melrotix.bean.GroupBean;

import java.util.List;

class GroupFocusListAdapter extends com.obribex.adapter.RecyclerAdapter<GroupBean> {

  public GroupFocusListAdapter(List<GroupBean> list) {
    super(list);
  }

  @Override
  public com.obribex.adapter.BaseRecyclerViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
    return new GroupFocusHolder(viewGroup);
  }
}
