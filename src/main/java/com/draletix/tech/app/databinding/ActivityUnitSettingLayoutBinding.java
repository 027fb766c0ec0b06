/*
 * Binds the activity_unit_setting_layout layout, a LinearLayout root with three TextView and
 * RelativeLayout pairs: the dlh unit, the temp unit and an older temp unit. Both inflate overloads
 * create the tree and pass it to bind. bind checks six ids in order and either throws for the
 * first missing one or builds an immutable binding. Both old temp views are required just like the
 * current ones, so the layout must still contain them.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

/**
 * getRoot returns the same LinearLayout that bind cast and stored.
 */
public final class ActivityUnitSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlhUnitTv;

  @NonNull
  public final RelativeLayout dlhUnitView;

  @NonNull
  public final TextView tempUnitTv;

  /**
   * Bound from R.id.temp_unit_tv_old; it is separate from tempUnitTv, and both must exist.
   */
  @NonNull
  public final TextView tempUnitTvOld;

  @NonNull
  public final RelativeLayout tempUnitView;

  /**
   * Bound from R.id.temp_unit_view_old alongside tempUnitView; removing either id from the layout
   * makes bind throw.
   */
  @NonNull
  public final RelativeLayout tempUnitViewOld;

  private ActivityUnitSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dlhUnitTv, @NonNull RelativeLayout dlhUnitView,
      @NonNull TextView tempUnitTv, @NonNull TextView tempUnitTvOld,
      @NonNull RelativeLayout tempUnitView, @NonNull RelativeLayout tempUnitViewOld) {
    this.rootView = rootView;
    this.dlhUnitTv = dlhUnitTv;
    this.dlhUnitView = dlhUnitView;
    this.tempUnitTv = tempUnitTv;
    this.tempUnitTvOld = tempUnitTvOld;
    this.tempUnitView = tempUnitView;
    this.tempUnitViewOld = tempUnitViewOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // attaching it, so the returned view is never the parent itself.
    View root = inflater.inflate(R.layout.activity_unit_setting_layout, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitSettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of the block, leaving id set to the id that failed; the lines
    // after the block run only in that case.
    missingId: {
      id = R.id.dlh_unit_tv;
      TextView dlhUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (dlhUnitTv == null) {
        break missingId;
      }

      id = R.id.dlh_unit_view;
      RelativeLayout dlhUnitView = ViewBindings.findChildViewById(rootView, id);
      if (dlhUnitView == null) {
        break missingId;
      }

      id = R.id.temp_unit_tv;
      TextView tempUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (tempUnitTv == null) {
        break missingId;
      }

      // The old temp views are looked up after the current ones, so if temp_unit_tv and
      // temp_unit_tv_old are both absent the message names temp_unit_tv.
      id = R.id.temp_unit_tv_old;
      TextView tempUnitTvOld = ViewBindings.findChildViewById(rootView, id);
      if (tempUnitTvOld == null) {
        break missingId;
      }

      id = R.id.temp_unit_view;
      RelativeLayout tempUnitView = ViewBindings.findChildViewById(rootView, id);
      if (tempUnitView == null) {
        break missingId;
      }

      id = R.id.temp_unit_view_old;
      RelativeLayout tempUnitViewOld = ViewBindings.findChildViewById(rootView, id);
      if (tempUnitViewOld == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityUnitSettingLayoutBinding((LinearLayout) rootView, dlhUnitTv, dlhUnitView,
          tempUnitTv, tempUnitTvOld, tempUnitView, tempUnitViewOld);
    }
    // getResourceName gives the full name, e.g. "<package>:id/dlh_unit_view", which the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
