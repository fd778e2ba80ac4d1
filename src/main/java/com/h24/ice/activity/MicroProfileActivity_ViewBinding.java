/*
 * Binds a MicroProfileActivity to four profile text views and sends clicks on the btn_commune view
 * to the activity's onViewClicked(View). unbind clears the fields and that listener, and may run
 * only once.
 */
package com.h24.ice.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class MicroProfileActivity_ViewBinding implements Unbinder {
  private MicroProfileActivity target;

  private View btnCommuneView;

  @UiThread
  public MicroProfileActivity_ViewBinding(MicroProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroProfileActivity_ViewBinding(final MicroProfileActivity target, View source) {
    this.target = target;

    View view;
    target.tvIceProfileNick = Utils.findRequiredViewAsType(source, R.id.tv_ice_profile_nick, "field 'tvIceProfileNick'", TextView.class);
    target.tvIceProfileSex = Utils.findRequiredViewAsType(source, R.id.tv_ice_profile_sex, "field 'tvIceProfileSex'", TextView.class);
    // tvIceProfileJob is filled from the view with id tv_ice_profile_career, and the next field
    // from tv_ice_profile_brief; the ids, not the field names, decide which view each field holds.
    target.tvIceProfileJob = Utils.findRequiredViewAsType(source, R.id.tv_ice_profile_career, "field 'tvIceProfileJob'", TextView.class);
    target.tvIceProfileIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_ice_profile_brief, "field 'tvIceProfileIntroduction'", TextView.class);
    // The activity has no field for this view, so btnCommuneView is the only reference unbind has
    // for removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_commune, "method 'onViewClicked'");
    btnCommuneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroProfileActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIceProfileNick = null;
    target.tvIceProfileSex = null;
    target.tvIceProfileJob = null;
    target.tvIceProfileIntroduction = null;

    btnCommuneView.setOnClickListener(null);
    btnCommuneView = null;
  }
}
