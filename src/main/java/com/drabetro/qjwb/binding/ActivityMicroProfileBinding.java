/*
 * Gives typed access to the views of R.layout.activity_micro_profile, whose root is a ScrollView
 * holding one Button and four TextViews. Either inflate overload inflates the layout and passes
 * its root to bind. bind searches five ids in order and throws NullPointerException naming the
 * first one missing, so it returns only a holder with every field set.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class ActivityMicroProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCommune;

  @NonNull
  public final TextView tvIceProfileBrief;

  @NonNull
  public final TextView tvIceProfileCareer;

  @NonNull
  public final TextView tvIceProfileNick;

  @NonNull
  public final TextView tvIceProfileSex;

  /**
   * Private, so bind is the only caller, and it calls this only once all five views are found.
   */
  private ActivityMicroProfileBinding(@NonNull ScrollView rootView, @NonNull Button btnCommune,
      @NonNull TextView tvIceProfileBrief, @NonNull TextView tvIceProfileCareer,
      @NonNull TextView tvIceProfileNick, @NonNull TextView tvIceProfileSex) {
    this.rootView = rootView;
    this.btnCommune = btnCommune;
    this.tvIceProfileBrief = tvIceProfileBrief;
    this.tvIceProfileCareer = tvIceProfileCareer;
    this.tvIceProfileNick = tvIceProfileNick;
    this.tvIceProfileSex = tvIceProfileSex;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while parent still supplies layout
    // params. The explicit addView attaches the root only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_micro_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return with id set to the id just searched. For example, if
    // tv_ice_profile_career is missing, btn_commune and tv_ice_profile_brief have already been
    // found, tv_ice_profile_nick and tv_ice_profile_sex are never searched, and the message names
    // tv_ice_profile_career.
    missingId: {
      id = R.id.btn_commune;
      Button btnCommune = rootView.findViewById(id);
      if (btnCommune == null) {
        break missingId;
      }

      id = R.id.tv_ice_profile_brief;
      TextView tvIceProfileBrief = rootView.findViewById(id);
      if (tvIceProfileBrief == null) {
        break missingId;
      }

      id = R.id.tv_ice_profile_career;
      TextView tvIceProfileCareer = rootView.findViewById(id);
      if (tvIceProfileCareer == null) {
        break missingId;
      }

      id = R.id.tv_ice_profile_nick;
      TextView tvIceProfileNick = rootView.findViewById(id);
      if (tvIceProfileNick == null) {
        break missingId;
      }

      id = R.id.tv_ice_profile_sex;
      TextView tvIceProfileSex = rootView.findViewById(id);
      if (tvIceProfileSex == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView and throws ClassCastException
      // otherwise.
      return new ActivityMicroProfileBinding((ScrollView) rootView, btnCommune,
          tvIceProfileBrief, tvIceProfileCareer, tvIceProfileNick, tvIceProfileSex);
    }
    // Resolves the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
