package com.h24.comment.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.comment.bean.Floor;
import com.h24.detail.bean.DraftDetailBean;

import java.util.List;

/**
 * This uses the same holder with praise hidden and no parent adapter, so praise does not trigger
 * notifyDataSetChanged().
 */
public class CommentListAdapter extends RecyclerAdapter<Floor> {

  private DraftDetailBean draft;

  public CommentListAdapter(
      List<Floor> t, DraftDetailBean draft) {
    super(t);
    this.draft = draft;
  }

  @Override
  public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    return new CommentAdapter.CommentHolder(parent, draft, false);
  }
}
