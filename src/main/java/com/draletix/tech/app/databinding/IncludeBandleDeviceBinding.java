/*
 * Binds the include_bandle_device layout, rooted at a RelativeLayout, to ten typed fields. These
 * are six text views, an image, an NpBatteryView, a button, and the root itself under a second
 * name. inflate builds the tree and calls bind. bind looks up each child id in a fixed order and
 * returns a fully populated instance, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.progress.battery.NpBatteryView;

public final class IncludeBandleDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceBatteryTv;

  @NonNull
  public final TextView deviceChanceMacTv;

  @NonNull
  public final TextView deviceConnStateTv;

  @NonNull
  public final ImageView deviceImageIv;

  @NonNull
  public final TextView deviceImeiTv;

  @NonNull
  public final TextView deviceMacTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final NpBatteryView npBatteryView;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlBandleDevice;

  @NonNull
  public final Button unbindDeviceButton;

  /**
   * Reachable only through bind, which supplies a non-null reference for every argument.
   */
  private IncludeBandleDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceBatteryTv, @NonNull TextView deviceChanceMacTv,
      @NonNull TextView deviceConnStateTv, @NonNull ImageView deviceImageIv,
      @NonNull TextView deviceImeiTv, @NonNull TextView deviceMacTv, @NonNull TextView deviceNameTv,
      @NonNull NpBatteryView npBatteryView, @NonNull RelativeLayout rlBandleDevice,
      @NonNull Button unbindDeviceButton) {
    this.rootView = rootView;
    this.deviceBatteryTv = deviceBatteryTv;
    this.deviceChanceMacTv = deviceChanceMacTv;
    this.deviceConnStateTv = deviceConnStateTv;
    this.deviceImageIv = deviceImageIv;
    this.deviceImeiTv = deviceImeiTv;
    this.deviceMacTv = deviceMacTv;
    this.deviceNameTv = deviceNameTv;
    this.npBatteryView = npBatteryView;
    this.rlBandleDevice = rlBandleDevice;
    this.unbindDeviceButton = unbindDeviceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBandleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBandleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_bandle_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBandleDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id always holds the id under test, so if device_mac_tv and device_name_tv are both absent,
    // the error reports device_mac_tv, which is checked first.
    missingId: {
      id = R.id.device_battery_tv;
      TextView deviceBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryTv == null) {
        break missingId;
      }

      id = R.id.device_chance_mac_tv;
      TextView deviceChanceMacTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceChanceMacTv == null) {
        break missingId;
      }

      id = R.id.device_conn_state_tv;
      TextView deviceConnStateTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnStateTv == null) {
        break missingId;
      }

      id = R.id.device_image_iv;
      ImageView deviceImageIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageIv == null) {
        break missingId;
      }

      id = R.id.device_imei_tv;
      TextView deviceImeiTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceImeiTv == null) {
        break missingId;
      }

      id = R.id.device_mac_tv;
      TextView deviceMacTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMacTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.npBatteryView;
      NpBatteryView npBatteryView = ViewBindings.findChildViewById(rootView, id);
      if (npBatteryView == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is used, and a root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining button lookup runs.
      RelativeLayout rlBandleDevice = (RelativeLayout) rootView;

      id = R.id.unbind_device_button;
      Button unbindDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (unbindDeviceButton == null) {
        break missingId;
      }

      return new IncludeBandleDeviceBinding((RelativeLayout) rootView, deviceBatteryTv,
          deviceChanceMacTv, deviceConnStateTv, deviceImageIv, deviceImeiTv, deviceMacTv,
          deviceNameTv, npBatteryView, rlBandleDevice, unbindDeviceButton);
    }
    // Only reached after a break; the id is turned into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
