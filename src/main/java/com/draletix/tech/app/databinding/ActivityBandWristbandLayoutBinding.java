/*
 * Binds the band-wristband layout, a LinearLayout root with six descendants. These are an image, a
 * tips TextView, a WaveView, a list container with its ListView, and a separate no-device
 * LinearLayout. The inflate overloads inflate R.layout.activity_band_wristband_layout and hand the
 * root to bind. bind looks each view up by ID and builds the object through the private
 * constructor only when every lookup succeeds. Showing or hiding the list and no-device sections
 * is left to the caller through the public fields.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.views.waveView.WaveView;

public final class ActivityBandWristbandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bandWristbandImgView;

  @NonNull
  public final LinearLayout bandWristbandListLayout;

  @NonNull
  public final ListView bandWristbandListView;

  @NonNull
  public final TextView bandWristbandTipsTxtView;

  @NonNull
  public final WaveView bandWristbandWareView;

  @NonNull
  public final LinearLayout noDeviceLayout;

  private ActivityBandWristbandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bandWristbandImgView, @NonNull LinearLayout bandWristbandListLayout,
      @NonNull ListView bandWristbandListView, @NonNull TextView bandWristbandTipsTxtView,
      @NonNull WaveView bandWristbandWareView, @NonNull LinearLayout noDeviceLayout) {
    this.rootView = rootView;
    this.bandWristbandImgView = bandWristbandImgView;
    this.bandWristbandListLayout = bandWristbandListLayout;
    this.bandWristbandListView = bandWristbandListView;
    this.bandWristbandTipsTxtView = bandWristbandTipsTxtView;
    this.bandWristbandWareView = bandWristbandWareView;
    this.noDeviceLayout = noDeviceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandWristbandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBandWristbandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attachToRoot false gives the root correct layout
    // params for that parent. The root is added only if attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_band_wristband_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBandWristbandLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, each assigning id first, so a break carries the first ID not
    // found to the throw. For example, if everything up to band_wristband_tips_txtView is found
    // but band_wristband_wareView is not, the message names band_wristband_wareView, and
    // no_device_layout is never searched for.
    missingId: {
      id = R.id.band_wristband_imgView;
      ImageView bandWristbandImgView = ViewBindings.findChildViewById(rootView, id);
      if (bandWristbandImgView == null) {
        break missingId;
      }

      id = R.id.band_wristband_list_layout;
      LinearLayout bandWristbandListLayout = ViewBindings.findChildViewById(rootView, id);
      if (bandWristbandListLayout == null) {
        break missingId;
      }

      id = R.id.band_wristband_listView;
      // band_wristband_listView is searched for from the root, not from bandWristbandListLayout,
      // so bind does not require the ListView to sit inside that container.
      ListView bandWristbandListView = ViewBindings.findChildViewById(rootView, id);
      if (bandWristbandListView == null) {
        break missingId;
      }

      id = R.id.band_wristband_tips_txtView;
      TextView bandWristbandTipsTxtView = ViewBindings.findChildViewById(rootView, id);
      if (bandWristbandTipsTxtView == null) {
        break missingId;
      }

      id = R.id.band_wristband_wareView;
      // The result is assigned to a WaveView variable, so a view with this ID of another class
      // throws ClassCastException instead of a missing-view error.
      WaveView bandWristbandWareView = ViewBindings.findChildViewById(rootView, id);
      if (bandWristbandWareView == null) {
        break missingId;
      }

      id = R.id.no_device_layout;
      LinearLayout noDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLayout == null) {
        break missingId;
      }

      // Besides the six checked children, the root itself must be a LinearLayout for this cast to
      // succeed.
      return new ActivityBandWristbandLayoutBinding((LinearLayout) rootView, bandWristbandImgView,
          bandWristbandListLayout, bandWristbandListView, bandWristbandTipsTxtView,
          bandWristbandWareView, noDeviceLayout);
    }
    // The resource name turns the numeric ID into a readable one for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
