/*
 * Binds the include_stress_testing layout, a CardView holding an ImageView, two TextViews and a
 * PressureTestingView, to typed fields. A caller gets an instance from inflate, which inflates the
 * layout and calls bind, or from bind on an existing tree. bind checks the four children by id in
 * declared order and builds the binding only when none is null. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.views.PressureTestingView;

public final class IncludeStressTestingBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final ImageView ivHeartLogo;

  @NonNull public final TextView lastPressureStatusTv;

  @NonNull public final TextView lastPressureValueTv;

  /**
   * Typed as PressureTestingView, so the view with id last_pressure_value_view must be that class
   * or a subclass; any other class fails with ClassCastException when bind assigns it.
   */
  @NonNull public final PressureTestingView lastPressureValueView;

  private IncludeStressTestingBinding(
      @NonNull CardView rootView,
      @NonNull ImageView ivHeartLogo,
      @NonNull TextView lastPressureStatusTv,
      @NonNull TextView lastPressureValueTv,
      @NonNull PressureTestingView lastPressureValueView) {
    this.rootView = rootView;
    this.ivHeartLogo = ivHeartLogo;
    this.lastPressureStatusTv = lastPressureStatusTv;
    this.lastPressureValueTv = lastPressureValueTv;
    this.lastPressureValueView = lastPressureValueView;
  }

  /**
   * Returns the CardView root, which stays detached after inflate(inflater) until the caller adds
   * it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStressTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStressTestingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for the root's layout params; attaching happens through addView so
    // that the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.include_stress_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStressTestingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    // If iv_heart_logo is found but last_pressure_status_tv is not, the break leaves id at the
    // status view's id, and the two lookups after it never run.
    missingId:
    {
      id = R.id.iv_heart_logo;
      ImageView ivHeartLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartLogo == null) {
        break missingId;
      }

      id = R.id.last_pressure_status_tv;
      TextView lastPressureStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPressureStatusTv == null) {
        break missingId;
      }

      id = R.id.last_pressure_value_tv;
      TextView lastPressureValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPressureValueTv == null) {
        break missingId;
      }

      id = R.id.last_pressure_value_view;
      PressureTestingView lastPressureValueView = ViewBindings.findChildViewById(rootView, id);
      if (lastPressureValueView == null) {
        break missingId;
      }

      // Only reached once every lookup has found its view.
      return new IncludeStressTestingBinding(
          (CardView) rootView,
          ivHeartLogo,
          lastPressureStatusTv,
          lastPressureValueTv,
          lastPressureValueView);
    }
    // The resource name, for example "com.draletix.tech.app:id/last_pressure_value_view",
    // identifies which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
