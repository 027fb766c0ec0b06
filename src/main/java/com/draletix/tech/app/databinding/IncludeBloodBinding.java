/*
 * Binds the include_blood layout to typed fields. It has a CardView root holding a status text, a
 * logo image, a value text, a BloodView and a LinearLayout. inflate creates the tree and calls
 * bind, which finds each of the five child ids under the root and either builds the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.views.BloodView;

public final class IncludeBloodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bloodPressureStatus;

  @NonNull
  public final ImageView ivBloodLogo;

  @NonNull
  public final TextView lastBpValueTv;

  @NonNull
  public final BloodView lastBpValueView;

  @NonNull
  public final LinearLayout refRight;

  /**
   * Private; bind is the only caller, and it passes non-null views.
   */
  private IncludeBloodBinding(@NonNull CardView rootView, @NonNull TextView bloodPressureStatus,
      @NonNull ImageView ivBloodLogo, @NonNull TextView lastBpValueTv,
      @NonNull BloodView lastBpValueView, @NonNull LinearLayout refRight) {
    this.rootView = rootView;
    this.bloodPressureStatus = bloodPressureStatus;
    this.ivBloodLogo = ivBloodLogo;
    this.lastBpValueTv = lastBpValueTv;
    this.lastBpValueView = lastBpValueView;
    this.refRight = refRight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBloodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.blood_pressure_status;
      TextView bloodPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureStatus == null) {
        break missingId;
      }

      id = R.id.iv_blood_logo;
      ImageView ivBloodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodLogo == null) {
        break missingId;
      }

      id = R.id.last_bp_value_tv;
      TextView lastBpValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lastBpValueTv == null) {
        break missingId;
      }

      id = R.id.last_bp_value_view;
      BloodView lastBpValueView = ViewBindings.findChildViewById(rootView, id);
      if (lastBpValueView == null) {
        break missingId;
      }

      id = R.id.ref_right;
      LinearLayout refRight = ViewBindings.findChildViewById(rootView, id);
      if (refRight == null) {
        break missingId;
      }

      return new IncludeBloodBinding((CardView) rootView, bloodPressureStatus, ivBloodLogo,
          lastBpValueTv, lastBpValueView, refRight);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
