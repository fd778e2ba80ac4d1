/*
 * Binds the player controller layout, which is inflated straight into an existing parent, so that
 * parent becomes the binding's root. It keeps final references to two progress bars, the control
 * bar, the position and duration texts, the play-pause and full-screen images, the seek bar and
 * four ViewStubs whose content inflates only on request. inflate requires the parent, adds the
 * layout's views to it and hands the parent to bind, which checks each id in a fixed order and
 * throws a NullPointerException naming the first one missing.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import androidx.viewbinding.ViewBinding;

public final class PlayerControllerBinding implements ViewBinding {
  /**
   * Plain View rather than a concrete layout type because the root is whatever parent the
   * controller was inflated into; bind never casts it.
   */
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final ProgressBar bottomProgressBar;

  @androidx.annotation.NonNull
  public final ProgressBar bufferProgress;

  @androidx.annotation.NonNull
  public final FrameLayout controlBar;

  @androidx.annotation.NonNull
  public final TextView durationText;

  @androidx.annotation.NonNull
  public final ImageView fullScreenButton;

  @androidx.annotation.NonNull
  public final ImageView playPauseButton;

  @androidx.annotation.NonNull
  public final TextView positionText;

  @androidx.annotation.NonNull
  public final SeekBar seekBar;

  /**
   * A ViewStub is only found while it is still in the hierarchy; once inflated it removes itself,
   * so these fields keep the stub object and a later bind on the same root fails unless another
   * view carries its id.
   */
  @androidx.annotation.NonNull
  public final ViewStub stubMobileNetwork;

  @androidx.annotation.NonNull
  public final ViewStub stubPlayCompletion;

  @androidx.annotation.NonNull
  public final ViewStub stubPlayError;

  @androidx.annotation.NonNull
  public final ViewStub stubTitle;

  private PlayerControllerBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull ProgressBar bottomProgressBar,
      @androidx.annotation.NonNull ProgressBar bufferProgress,
      @androidx.annotation.NonNull FrameLayout controlBar, @androidx.annotation.NonNull TextView durationText,
      @androidx.annotation.NonNull ImageView fullScreenButton,
      @androidx.annotation.NonNull ImageView playPauseButton,
      @androidx.annotation.NonNull TextView positionText, @androidx.annotation.NonNull SeekBar seekBar,
      @androidx.annotation.NonNull ViewStub stubMobileNetwork,
      @androidx.annotation.NonNull ViewStub stubPlayCompletion,
      @androidx.annotation.NonNull ViewStub stubPlayError, @androidx.annotation.NonNull ViewStub stubTitle) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.bufferProgress = bufferProgress;
    this.controlBar = controlBar;
    this.durationText = durationText;
    this.fullScreenButton = fullScreenButton;
    this.playPauseButton = playPauseButton;
    this.positionText = positionText;
    this.seekBar = seekBar;
    this.stubMobileNetwork = stubMobileNetwork;
    this.stubPlayCompletion = stubPlayCompletion;
    this.stubPlayError = stubPlayError;
    this.stubTitle = stubTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the two-argument LayoutInflater.inflate attaches the layout's
   * views to it and bind then searches it; the explicit check enforces this at run time, which the
   * NonNull annotation does not.
   */
  @androidx.annotation.NonNull
  public static PlayerControllerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not needed: with a non-null root and attachment, the inflater returns
    // that root, which is already held as parent.
    inflater.inflate(R.layout.module_player_layout_controller, parent);
    // Binding against the parent means its other children are searched too, so any of them
    // carrying one of these ids can be matched.
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static PlayerControllerBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Only the first absent id is reported; for example, if only the seek bar is missing, seven
      // lookups pass, the break leaves id at R.id.player_seek_bar and the message names it.
      id = R.id.player_bottom_progress_bar;
      ProgressBar bottomProgressBar = rootView.findViewById(id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.player_buffer_progress;
      ProgressBar bufferProgress = rootView.findViewById(id);
      if (bufferProgress == null) {
        break missingId;
      }

      id = R.id.player_control_bar;
      FrameLayout controlBar = rootView.findViewById(id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.player_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.player_full_screen;
      ImageView fullScreenButton = rootView.findViewById(id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.player_play_pause;
      ImageView playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.player_position;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.player_seek_bar;
      // The generic lookup casts to SeekBar at this assignment, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.player_stub_mobile_network;
      ViewStub stubMobileNetwork = rootView.findViewById(id);
      if (stubMobileNetwork == null) {
        break missingId;
      }

      id = R.id.player_stub_play_completion;
      ViewStub stubPlayCompletion = rootView.findViewById(id);
      if (stubPlayCompletion == null) {
        break missingId;
      }

      id = R.id.player_stub_play_error;
      ViewStub stubPlayError = rootView.findViewById(id);
      if (stubPlayError == null) {
        break missingId;
      }

      id = R.id.player_stub_title;
      ViewStub stubTitle = rootView.findViewById(id);
      if (stubTitle == null) {
        break missingId;
      }

      // No cast is applied because rootView is stored as a plain View.
      return new PlayerControllerBinding(rootView, bottomProgressBar, bufferProgress, controlBar,
          durationText, fullScreenButton, playPauseButton, positionText, seekBar,
          stubMobileNetwork, stubPlayCompletion, stubPlayError, stubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
