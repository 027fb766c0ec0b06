/*
 * Holds typed references to the seven child views of R.layout.activtiy_wristband_ota_layout under
 * a LinearLayout root. inflate builds the hierarchy and passes its root to bind. bind looks up
 * each child by id in a fixed order, then either constructs the binding or throws for the first id
 * it cannot find. All fields are final and non-null once an instance exists.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.draletix.tech.app.R;

import npwidget.nopointer.progress.NpCircleProgressView;

public final class ActivtiyWristbandOtaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NpCircleProgressView npCircleProgressView;

  @NonNull
  public final TextView otaFirmwareModel;

  @NonNull
  public final TextView otaMacTxtView;

  @NonNull
  public final QMUIRoundButton otaUpdateBtn;

  @NonNull
  public final TextView otaVersionTxtView;

  @NonNull
  public final TextView tvDeviceNameOta;

  @NonNull
  public final TextView tvDeviceProgressNumber;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * only stores references.
   */
  private ActivtiyWristbandOtaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NpCircleProgressView npCircleProgressView, @NonNull TextView otaFirmwareModel,
      @NonNull TextView otaMacTxtView, @NonNull QMUIRoundButton otaUpdateBtn,
      @NonNull TextView otaVersionTxtView, @NonNull TextView tvDeviceNameOta,
      @NonNull TextView tvDeviceProgressNumber) {
    this.rootView = rootView;
    this.npCircleProgressView = npCircleProgressView;
    this.otaFirmwareModel = otaFirmwareModel;
    this.otaMacTxtView = otaMacTxtView;
    this.otaUpdateBtn = otaUpdateBtn;
    this.otaVersionTxtView = otaVersionTxtView;
    this.tvDeviceNameOta = tvDeviceNameOta;
    this.tvDeviceProgressNumber = tvDeviceProgressNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyWristbandOtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyWristbandOtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. If attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activtiy_wristband_ota_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyWristbandOtaLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, so a layout missing several views reports only the first, e.g.
    // the progress view before the update button.
    missingId: {
      id = R.id.npCircleProgressView;
      NpCircleProgressView npCircleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (npCircleProgressView == null) {
        break missingId;
      }

      id = R.id.ota_Firmware_model;
      TextView otaFirmwareModel = ViewBindings.findChildViewById(rootView, id);
      if (otaFirmwareModel == null) {
        break missingId;
      }

      id = R.id.ota_mac_txtView;
      TextView otaMacTxtView = ViewBindings.findChildViewById(rootView, id);
      if (otaMacTxtView == null) {
        break missingId;
      }

      id = R.id.ota_update_btn;
      QMUIRoundButton otaUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (otaUpdateBtn == null) {
        break missingId;
      }

      id = R.id.ota_version_txtView;
      TextView otaVersionTxtView = ViewBindings.findChildViewById(rootView, id);
      if (otaVersionTxtView == null) {
        break missingId;
      }

      id = R.id.tv_device_name_ota;
      TextView tvDeviceNameOta = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameOta == null) {
        break missingId;
      }

      id = R.id.tv_device_progress_number;
      TextView tvDeviceProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceProgressNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // after all seven lookups succeed.
      return new ActivtiyWristbandOtaLayoutBinding((LinearLayout) rootView, npCircleProgressView,
          otaFirmwareModel, otaMacTxtView, otaUpdateBtn, otaVersionTxtView, tvDeviceNameOta,
          tvDeviceProgressNumber);
    }
    // id holds the failed lookup's value, which getResourceName renders as "<package>:id/<entry>"
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
