/*
 * Binds a dialog layout whose LinearLayout root holds a cancel TextView, two LinearLayout rows and
 * their TextView contents. inflate creates the view from dialog_post_operation_layout and passes
 * it to bind. bind finds each child by ID in a fixed order and fails on the first one that is
 * absent. The resulting object only holds these references, exposed as public fields.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;

public final class DialogPostOperationBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView cancel;

  @androidx.annotation.NonNull
  public final LinearLayout image;

  @androidx.annotation.NonNull
  public final TextView imageContent;

  @androidx.annotation.NonNull
  public final LinearLayout video;

  @androidx.annotation.NonNull
  public final TextView videoContent;

  private DialogPostOperationBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView cancel, @androidx.annotation.NonNull LinearLayout image,
      @androidx.annotation.NonNull TextView imageContent, @androidx.annotation.NonNull LinearLayout video,
      @androidx.annotation.NonNull TextView videoContent) {
    this.root = rootView;
    this.cancel = cancel;
    this.image = image;
    this.imageContent = imageContent;
    this.video = video;
    this.videoContent = videoContent;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogPostOperationBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path; only a full set
    // of five views reaches the return.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // Example: if tv_cancel is found but tv_image is not, id still holds R.id.tv_image when the
      // block is left, so the message names tv_image.
      id = R.id.tv_image;
      LinearLayout image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_image_content;
      TextView imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.tv_video;
      LinearLayout video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.tv_video_content;
      TextView videoContent = rootView.findViewById(id);
      if (videoContent == null) {
        break missingId;
      }

      // The root cast runs only after all five children were found, and throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new DialogPostOperationBinding((LinearLayout) rootView, cancel, image, imageContent,
          video, videoContent);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static DialogPostOperationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogPostOperationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, so parent only supplies layout
    // parameters. Attaching is done by hand below, so bind always gets the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_post_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
