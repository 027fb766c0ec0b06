/*
 * Binds the include_uric_acid layout, a CardView holding an ImageView, two TextViews, a
 * LinearLayout and a BloodUricAcidView, to typed fields. Callers get it from inflate, which
 * inflates and forwards the root to bind, or from bind directly. bind finds the five children in
 * field order and constructs the binding only if all exist. Otherwise it throws naming the first
 * missing id, so the fields of a built binding are never null.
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
import com.draletix.tech.app.database.UricAcid.BloodUricAcidView;

public final class IncludeUricAcidBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final ImageView ivUricAcidLogo;

  @NonNull public final TextView lastUricAcidTv;

  /**
   * Bound from id last_vric_acid_value_view and cast to BloodUricAcidView; a view of another class
   * under that id fails with ClassCastException in bind.
   */
  @NonNull public final BloodUricAcidView lastVricAcidValueView;

  @NonNull public final LinearLayout refRight;

  @NonNull public final TextView resultUricAcid;

  private IncludeUricAcidBinding(
      @NonNull CardView rootView,
      @NonNull ImageView ivUricAcidLogo,
      @NonNull TextView lastUricAcidTv,
      @NonNull BloodUricAcidView lastVricAcidValueView,
      @NonNull LinearLayout refRight,
      @NonNull TextView resultUricAcid) {
    this.rootView = rootView;
    this.ivUricAcidLogo = ivUricAcidLogo;
    this.lastUricAcidTv = lastUricAcidTv;
    this.lastVricAcidValueView = lastVricAcidValueView;
    this.refRight = refRight;
    this.resultUricAcid = resultUricAcid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUricAcidBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUricAcidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root that bind
    // expects; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.include_uric_acid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUricAcidBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    // If ref_right alone is absent, the first three lookups succeed, the fourth breaks out, and
    // result_uric_acid is never looked up.
    missingId:
    {
      id = R.id.iv_uric_acid_logo;
      ImageView ivUricAcidLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUricAcidLogo == null) {
        break missingId;
      }

      id = R.id.last_uric_acid_tv;
      TextView lastUricAcidTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUricAcidTv == null) {
        break missingId;
      }

      id = R.id.last_vric_acid_value_view;
      BloodUricAcidView lastVricAcidValueView = ViewBindings.findChildViewById(rootView, id);
      if (lastVricAcidValueView == null) {
        break missingId;
      }

      id = R.id.ref_right;
      LinearLayout refRight = ViewBindings.findChildViewById(rootView, id);
      if (refRight == null) {
        break missingId;
      }

      id = R.id.result_uric_acid;
      TextView resultUricAcid = ViewBindings.findChildViewById(rootView, id);
      if (resultUricAcid == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast needs a CardView root.
      return new IncludeUricAcidBinding(
          (CardView) rootView,
          ivUricAcidLogo,
          lastUricAcidTv,
          lastVricAcidValueView,
          refRight,
          resultUricAcid);
    }
    // The full resource name, for example "com.draletix.tech.app:id/ref_right", tells which child
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
