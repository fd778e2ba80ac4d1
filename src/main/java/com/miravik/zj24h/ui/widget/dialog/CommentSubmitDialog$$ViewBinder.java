/*
 * Binds CommentSubmitDialog's input box, send button and root layout by id through Butter Knife,
 * and clears those three fields on unbind. The binding keeps the dialog as its target until
 * unbind, and a second unbind throws because target is then null.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class CommentSubmitDialog$$ViewBinder<T extends com.miravik.zj24h.ui.widget.dialog.CommentSubmitDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new CommentSubmitDialog$$ViewBinder.CommentSubmitDialogBinding<>(target, finder, source);
  }

  protected static class CommentSubmitDialogBinding<T extends com.miravik.zj24h.ui.widget.dialog.CommentSubmitDialog> implements Unbinder {
    protected T target;

    protected CommentSubmitDialogBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // Each view is required: a missing id or a view of the wrong class fails here with the
      // quoted field name, so the dialog never runs with a null field.
      target.etInputComment = finder.findRequiredViewAsType(source, R.id.et_input_comment, "field 'etInputComment'", EditText.class);
      target.btSend = finder.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
      target.mActivityCommentWindow = finder.findRequiredViewAsType(source, R.id.activity_comment_window, "field 'mActivityCommentWindow'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etInputComment = null;
      target.btSend = null;
      target.mActivityCommentWindow = null;

      this.target = null;
    }
  }
}
