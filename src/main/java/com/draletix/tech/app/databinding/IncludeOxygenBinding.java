/*
 * Binds the include_oxygen layout: a CardView root holding an ImageView, a TextView and a
 * BloodView. The inflate overloads create the tree and pass it to bind. bind checks the three ids
 * in order and builds the holder only when all are found.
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
import com.draletix.tech.app.views.BloodView;

public final class IncludeOxygenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOxygenLogo;

  @NonNull
  public final TextView lastOxValueTv;

  /**
   * Typed as the app's BloodView, so the view with id last_ox_value_view must be that class or a
   * subclass.
   */
  @NonNull
  public final BloodView lastOxValueView;

  private IncludeOxygenBinding(@NonNull CardView rootView, @NonNull ImageView ivOxygenLogo,
      @NonNull TextView lastOxValueTv, @NonNull BloodView lastOxValueView) {
    this.rootView = rootView;
    this.ivOxygenLogo = ivOxygenLogo;
    this.lastOxValueTv = lastOxValueTv;
    this.lastOxValueView = lastOxValueView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the card root itself; the parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.include_oxygen, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOxygenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_oxygen_logo;
      ImageView ivOxygenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOxygenLogo == null) {
        break missingId;
      }

      id = R.id.last_ox_value_tv;
      TextView lastOxValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lastOxValueTv == null) {
        break missingId;
      }

      id = R.id.last_ox_value_view;
      // If the view with this id is not a BloodView, the assignment throws ClassCastException
      // rather than the missing-view exception below.
      BloodView lastOxValueView = ViewBindings.findChildViewById(rootView, id);
      if (lastOxValueView == null) {
        break missingId;
      }

      return new IncludeOxygenBinding((CardView) rootView, ivOxygenLogo, lastOxValueTv,
          lastOxValueView);
    }
    // Example: the logo and text views are found but last_ox_value_view is absent, so id holds
    // that last id and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
