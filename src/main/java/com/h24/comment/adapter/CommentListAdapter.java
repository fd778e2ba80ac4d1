package com.h24.comment.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.h24.comment.bean.Floor;
import com.h24.detail.bean.DraftDetailBean;

import java.util.List;

/**
 * This uses the same holder with praise hidden and no parent adapter, so praise does not trigger
 * v().
 */
public class CommentListAdapter extends e_2<Floor> {

  private DraftDetailBean draft;

  public CommentListAdapter(
      List<Floor> t, DraftDetailBean draft) {
    super(t);
    this.draft = draft;
  }

  @Override
  public f_2 u0(ViewGroup parent, int viewType) {
    return new CommentAdapter.CommentHolder(parent, draft, false);
  }
}
