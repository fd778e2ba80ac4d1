/*
 * Holds typed references to the views of the dialog_new_guide_layout layout. Both inflate methods
 * inflate the layout and hand its root to bind. bind looks up ten ids in order and throws a
 * NullPointerException naming the first one that is absent. Only a complete set of views produces
 * a binding. The two step containers are found with different types: step_1 as a ConstraintLayout
 * and step_2 as a FrameLayout.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class DialogNewGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;


  /**
   * A ConstraintLayout helper rather than a drawn view. It refers to other views by id, and
   * visibility set on it applies to those views.
   */
  @NonNull
  public final Group postingGroup;


  @NonNull
  public final ImageView arrowIcon;


  @NonNull
  public final ImageView melrotixIcon;


  @NonNull
  public final ImageView desIcon;


  @NonNull
  public final ImageView postingIcon;


  @NonNull
  public final ImageView stepIcon;


  @NonNull
  public final ImageView touchDownIcon;


  @NonNull
  public final ImageView touchUpIcon;


  /**
   * Typed as ConstraintLayout while step2Layout is a FrameLayout. If either container's type
   * changes in the layout, its field type here must change with it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout step1Layout;


  @NonNull
  public final FrameLayout step2Layout;

  /**
   * Only stores the views bind has found. It performs no checks.
   */
  private DialogNewGuideBinding(@NonNull FrameLayout root, @NonNull Group postingGroup,
      @NonNull ImageView arrowIcon, @NonNull ImageView melrotixIcon, @NonNull ImageView desIcon,
      @NonNull ImageView postingIcon, @NonNull ImageView stepIcon, @NonNull ImageView touchDownIcon,
      @NonNull ImageView touchUpIcon, @NonNull ConstraintLayout step1Layout,
      @NonNull FrameLayout step2Layout) {
    this.root = root;
    this.postingGroup = postingGroup;
    this.arrowIcon = arrowIcon;
    this.melrotixIcon = melrotixIcon;
    this.desIcon = desIcon;
    this.postingIcon = postingIcon;
    this.stepIcon = stepIcon;
    this.touchDownIcon = touchDownIcon;
    this.touchUpIcon = touchUpIcon;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and parent only
    // supplies layout params. Attaching happens below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogNewGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The order decides which id is reported. If both iv_arrow and iv_step were absent, id would
    // hold R.id.iv_arrow at the break.
    missingId: {
      id = R.id.group_posting;
      Group postingGroup = rootView.findViewById(id);
      if (postingGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_melrotix;
      ImageView melrotixIcon = rootView.findViewById(id);
      if (melrotixIcon == null) {
        break missingId;
      }

      id = R.id.iv_des;
      ImageView desIcon = rootView.findViewById(id);
      if (desIcon == null) {
        break missingId;
      }

      id = R.id.iv_posting;
      ImageView postingIcon = rootView.findViewById(id);
      if (postingIcon == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView stepIcon = rootView.findViewById(id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.iv_touch_down;
      ImageView touchDownIcon = rootView.findViewById(id);
      if (touchDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_touch_up;
      ImageView touchUpIcon = rootView.findViewById(id);
      if (touchUpIcon == null) {
        break missingId;
      }

      id = R.id.step_1;
      ConstraintLayout step1Layout = rootView.findViewById(id);
      if (step1Layout == null) {
        break missingId;
      }

      id = R.id.step_2;
      FrameLayout step2Layout = rootView.findViewById(id);
      if (step2Layout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast to FrameLayout only at this
      // point.
      return new DialogNewGuideBinding((FrameLayout) rootView, postingGroup, arrowIcon, melrotixIcon,
          desIcon, postingIcon, stepIcon, touchDownIcon, touchUpIcon, step1Layout, step2Layout);
    }
    // id is the last id assigned before the break, which is the one that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
