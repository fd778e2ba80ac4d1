/*
 * Inflates or attaches the vr_layout_v_controller layout and exposes its volume frame, three image
 * buttons, volume check box, seek bar and two time labels as non-null fields. Both inflate
 * overloads end in bind. bind looks up the children one by one and throws on the first one
 * missing. The root LinearLayout is stored twice, as rootView and as playerLlController.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class VrVolumeControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVolumn;

  @NonNull
  public final LinearLayout llHor;

  @NonNull
  public final CheckBox playerIcVolume;

  /**
   * Not a child lookup: bind casts the root and passes it here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout playerLlController;

  @NonNull
  public final SeekBar playerSeekBarFull;

  /**
   * Bound to iv_reset_focus. The field names resetFocus, retract and spread drop the iv_ prefix of
   * their IDs.
   */
  @NonNull
  public final ImageView resetFocus;

  @NonNull
  public final ImageView retract;

  @NonNull
  public final ImageView spread;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  /**
   * The parameter order differs from the field declaration order. Callers of this private
   * constructor, meaning bind, must pass arguments in this signature's order.
   */
  private VrVolumeControllerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVolumn,
      @NonNull ImageView resetFocus, @NonNull ImageView retract, @NonNull ImageView spread,
      @NonNull LinearLayout llHor, @NonNull CheckBox playerIcVolume, @NonNull LinearLayout playerLlController,
      @NonNull SeekBar playerSeekBarFull, @NonNull TextView tvDuration, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flVolumn = flVolumn;
    this.resetFocus = resetFocus;
    this.retract = retract;
    this.spread = spread;
    this.llHor = llHor;
    this.playerIcVolume = playerIcVolume;
    this.playerLlController = playerLlController;
    this.playerSeekBarFull = playerSeekBarFull;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VrVolumeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrVolumeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below when the flag is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vr_layout_v_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrVolumeControllerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break leaves the missing one for the message.
    int id;
    missingId: {
      // The first missing ID in this sequence is the one reported. For example, absent iv_retract
      // and tv_duration give a message naming iv_retract.
      id = R.id.fl_volumn;
      FrameLayout flVolumn = rootView.findViewById(id);
      if (flVolumn == null) {
        break missingId;
      }

      id = R.id.iv_reset_focus;
      ImageView resetFocus = rootView.findViewById(id);
      if (resetFocus == null) {
        break missingId;
      }

      id = R.id.iv_retract;
      ImageView retract = rootView.findViewById(id);
      if (retract == null) {
        break missingId;
      }

      id = R.id.iv_spread;
      ImageView spread = rootView.findViewById(id);
      if (spread == null) {
        break missingId;
      }

      id = R.id.ll_hor;
      LinearLayout llHor = rootView.findViewById(id);
      if (llHor == null) {
        break missingId;
      }

      id = R.id.player_ic_volume;
      CheckBox playerIcVolume = rootView.findViewById(id);
      if (playerIcVolume == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-ID path. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout playerLlController = (LinearLayout) rootView;

      // Resumes the lookups after the root cast, so a missing seek bar or time label is reported
      // only once the earlier checks have passed.
      id = R.id.player_seek_bar_full;
      SeekBar playerSeekBarFull = rootView.findViewById(id);
      if (playerSeekBarFull == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the same LinearLayout fills the first and eighth
      // arguments.
      return new VrVolumeControllerBinding((LinearLayout) rootView, flVolumn, resetFocus, retract,
          spread, llHor, playerIcVolume, playerLlController, playerSeekBarFull, tvDuration,
          tvProgress);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
