/*
 * Connects a ForHelpActivity's annotated fields and its submit handler to views found in a layout
 * source, and undoes that wiring on request. bind hands the work to a ViewBinding. Its constructor
 * looks up five required views and the submit button. Its unbind clears those fields and the
 * button's click listener, and it may run only once per binding.
 */
package com.miravik.zj24h.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.DeleteEditText;
import com.miravik.zj24h.ui.widget.ScrollEdittext;

public class ForHelpActivity$$ViewBinder<T extends ForHelpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  protected static class ViewBinding<T extends ForHelpActivity> implements Unbinder {
    protected T target;

    private View viewBtnSubmit;

    protected ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mRvLabel = finder.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
      target.mEtProblem = finder.findRequiredViewAsType(source, R.id.et_problem, "field 'mEtProblem'", DeleteEditText.class);
      target.mEtProblemDescribe = finder.findRequiredViewAsType(source, R.id.et_problem_describe, "field 'mEtProblemDescribe'", ScrollEdittext.class);
      target.mTvLeftWords = finder.findRequiredViewAsType(source, R.id.tv_left_words, "field 'mTvLeftWords'", TextView.class);
      target.mRvMediaFile = finder.findRequiredViewAsType(source, R.id.rv_media_file, "field 'mRvMediaFile'", RecyclerView.class);
      // The button is kept only so that unbind can detach its listener; it is not stored on the
      // target.
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
      viewBtnSubmit = view;
      // Clicks reach doClick through DebouncingOnClickListener, which forwards them to the
      // activity's no-argument onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is nulled at the end, a second unbind call throws here instead of writing
      // to fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRvLabel = null;
      target.mEtProblem = null;
      target.mEtProblemDescribe = null;
      target.mTvLeftWords = null;
      target.mRvMediaFile = null;

      viewBtnSubmit.setOnClickListener(null);
      viewBtnSubmit = null;

      this.target = null;
    }
  }
}
