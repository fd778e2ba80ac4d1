/*
 * Binds the fragment_help_hangzhou layout to typed fields: an avatar, a name, a certificate icon,
 * a picture, a content text and a Space, all held in a RelativeLayout root. bind looks up the six
 * children by id in a fixed order and builds the instance, and inflate and inflateWithParent are
 * thin paths into it. The root is exposed twice, through getRoot and through the container field.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class HelpHangzhouFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView certIcon;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Same object as rootView. bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView userNameText;

  private HelpHangzhouFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView certIcon,
      @NonNull ImageView picture, @NonNull ImageView userAvatar, @NonNull RelativeLayout container,
      @NonNull Space space, @NonNull TextView contentText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.certIcon = certIcon;
    this.picture = picture;
    this.userAvatar = userAvatar;
    this.container = container;
    this.space = space;
    this.contentText = contentText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpHangzhouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static HelpHangzhouFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take layout params from it, even though it is
    // attached only by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_hangzhou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpHangzhouFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each miss breaks here with id still set to the view being sought. For example, if iv_pic is
    // absent, iv_cert was found, id holds R.id.iv_pic, and the message names that resource.
    missingId: {
      id = R.id.iv_cert;
      ImageView certIcon = rootView.findViewById(id);
      if (certIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is needed. The cast throws
      // ClassCastException when the root is some other type. It leaves id unchanged, so later
      // misses still report the right resource.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      return new HelpHangzhouFragmentBinding((RelativeLayout) rootView, certIcon, picture,
          userAvatar, container, space, contentText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
