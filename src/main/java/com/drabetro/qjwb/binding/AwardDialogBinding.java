/*
 * Gives typed, non-null handles to the close icon, the title and six award text views of
 * dialog_award_layout, whose root is a LinearLayout. Callers either inflate the layout through one
 * of the inflate overloads or pass an already inflated view to bind, and both paths end in bind.
 * bind looks up every view and fails fast with the resource name of the first one it cannot find.
 * Once built, the binding never changes, since every field is final and only the private
 * constructor sets them.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class AwardDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the layout's top-level view, the one to
   * hand to a dialog or window.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivDialogAwardClose;

  @androidx.annotation.NonNull
  public final TextView tvAwardItem10;

  @androidx.annotation.NonNull
  public final TextView tvAwardItem100;

  @androidx.annotation.NonNull
  public final TextView tvAwardItem15;

  @androidx.annotation.NonNull
  public final TextView tvAwardItem20;

  @androidx.annotation.NonNull
  public final TextView tvAwardItem5;

  @androidx.annotation.NonNull
  public final TextView tvAwardItem50;

  @androidx.annotation.NonNull
  public final TextView tvDialogAwardTitle;

  /**
   * Only bind calls this, so each reference passed in has already passed its null check.
   */
  private AwardDialogBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView ivDialogAwardClose,
      @androidx.annotation.NonNull TextView tvAwardItem10, @androidx.annotation.NonNull TextView tvAwardItem100,
      @androidx.annotation.NonNull TextView tvAwardItem15, @androidx.annotation.NonNull TextView tvAwardItem20,
      @androidx.annotation.NonNull TextView tvAwardItem5, @androidx.annotation.NonNull TextView tvAwardItem50,
      @androidx.annotation.NonNull TextView tvDialogAwardTitle) {
    this.root = root;
    this.ivDialogAwardClose = ivDialogAwardClose;
    this.tvAwardItem10 = tvAwardItem10;
    this.tvAwardItem100 = tvAwardItem100;
    this.tvAwardItem15 = tvAwardItem15;
    this.tvAwardItem20 = tvAwardItem20;
    this.tvAwardItem5 = tvAwardItem5;
    this.tvAwardItem50 = tvAwardItem50;
    this.tvDialogAwardTitle = tvDialogAwardTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AwardDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, so its own layout_
    // sizes apply only once it is added to one.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AwardDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and the parent only supplies LayoutParams. Attaching is done by hand below, so a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_award_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AwardDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id always holds the last id tried, so after a break it names the missing view. For
      // example, with tv_award_item_15 and tv_dialog_award_title both absent, the checks stop at
      // tv_award_item_15 and only that name is reported.
      id = R.id.iv_dialog_award_close;
      ImageView ivDialogAwardClose = rootView.findViewById(id);
      if (ivDialogAwardClose == null) {
        break missingId;
      }

      id = R.id.tv_award_item_10;
      TextView tvAwardItem10 = rootView.findViewById(id);
      if (tvAwardItem10 == null) {
        break missingId;
      }

      id = R.id.tv_award_item_100;
      TextView tvAwardItem100 = rootView.findViewById(id);
      if (tvAwardItem100 == null) {
        break missingId;
      }

      id = R.id.tv_award_item_15;
      TextView tvAwardItem15 = rootView.findViewById(id);
      if (tvAwardItem15 == null) {
        break missingId;
      }

      id = R.id.tv_award_item_20;
      TextView tvAwardItem20 = rootView.findViewById(id);
      if (tvAwardItem20 == null) {
        break missingId;
      }

      id = R.id.tv_award_item_5;
      TextView tvAwardItem5 = rootView.findViewById(id);
      if (tvAwardItem5 == null) {
        break missingId;
      }

      id = R.id.tv_award_item_50;
      TextView tvAwardItem50 = rootView.findViewById(id);
      if (tvAwardItem50 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_award_title;
      TextView tvDialogAwardTitle = rootView.findViewById(id);
      if (tvDialogAwardTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new AwardDialogBinding((LinearLayout) rootView, ivDialogAwardClose, tvAwardItem10,
          tvAwardItem100, tvAwardItem15, tvAwardItem20, tvAwardItem5, tvAwardItem50,
          tvDialogAwardTitle);
    }
    // getResourceName gives the full package:type/entry form, which becomes the text of the thrown
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
