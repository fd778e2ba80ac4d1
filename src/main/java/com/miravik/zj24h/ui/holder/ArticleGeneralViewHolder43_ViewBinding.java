/*
 * Binds the eleven views of an article row holder: a picture and its FrameLayout, title and two
 * tag texts, two further text lines, the mTvTypeLive, mTvTypeAtlas and mTvTypeVideo texts, and
 * vMask. The outer binder keeps the inner binding from bind() and forwards unbind() to it. No
 * listeners are set, so unbinding nulls each of the eleven fields and then the target, after which
 * another unbind throws IllegalStateException.
 */
package com.miravik.zj24h.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

// Generated code from Butter Knife. Do not modify!
public class ArticleGeneralViewHolder43_ViewBinding<T extends ArticleGeneralViewHolder43> implements Unbinder {
    private final Unbinder unbinder;

    public ArticleGeneralViewHolder43_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(T target, View source) {
    return new ArticleGeneralViewHolder43Binding<>(target, source);
  }


  /**
   * The class is public but its constructor is protected, so code outside the package creates it
   * through bind() or a subclass.
   */
  public static class ArticleGeneralViewHolder43Binding<T extends ArticleGeneralViewHolder43> implements Unbinder {
    protected T target;

    protected ArticleGeneralViewHolder43Binding(T target, View source) {
      this.target = target;

      target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
      target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
      target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
      // The fields mTvOther1 and mTvOther2 come from the ids tv_draft_other1 and tv_draft_other2,
      // so the field names and ids differ here.
      target.mTvOther1 = Utils.findRequiredViewAsType(source, R.id.tv_draft_other1, "field 'mTvOther1'", TextView.class);
      target.mTvOther2 = Utils.findRequiredViewAsType(source, R.id.tv_draft_other2, "field 'mTvOther2'", TextView.class);
      target.mTvTypeLive = Utils.findRequiredViewAsType(source, R.id.tv_type_live, "field 'mTvTypeLive'", TextView.class);
      target.mTvTypeAtlas = Utils.findRequiredViewAsType(source, R.id.tv_type_atlas, "field 'mTvTypeAtlas'", TextView.class);
      target.mTvTypeVideo = Utils.findRequiredViewAsType(source, R.id.tv_type_video, "field 'mTvTypeVideo'", TextView.class);
      target.framePic = Utils.findRequiredViewAsType(source, R.id.frame_pic, "field 'framePic'", FrameLayout.class);
      // findRequiredView returns a View with no cast, so vMask is checked only for presence, not
      // for type.
      target.vMask = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvPic = null;
      target.mTvTitle = null;
      target.mTvTag = null;
      target.tvTag2 = null;
      target.mTvOther1 = null;
      target.mTvOther2 = null;
      target.mTvTypeLive = null;
      target.mTvTypeAtlas = null;
      target.mTvTypeVideo = null;
      target.framePic = null;
      target.vMask = null;

      this.target = null;
    }
  }
}
