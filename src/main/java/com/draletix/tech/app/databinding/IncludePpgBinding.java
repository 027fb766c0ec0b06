/*
 * Binds the include_ppg layout, a CardView root with one ImageView. With a single required child,
 * bind checks it directly instead of using a labeled block. It fails the same way, with a
 * NullPointerException naming the missing id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class IncludePpgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDeviceLocationLogo;

  private IncludePpgBinding(@NonNull CardView rootView, @NonNull ImageView ivDeviceLocationLogo) {
    this.rootView = rootView;
    this.ivDeviceLocationLogo = ivDeviceLocationLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePpgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_ppg, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePpgBinding bind(@NonNull View rootView) {
    int id = R.id.iv_device_location_logo;
    ImageView ivDeviceLocationLogo = ViewBindings.findChildViewById(rootView, id);
    if (ivDeviceLocationLogo == null) {
      // getResourceName turns the numeric id into its full resource name so the message is
      // readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a CardView.
    return new IncludePpgBinding((CardView) rootView, ivDeviceLocationLogo);
  }
}
