/*
 * Wraps the wristband QR-code layout, whose root is a LinearLayout, holding typed references to
 * six child views: two RelativeLayouts, a loading indicator, two image views and a progress text.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated root to bind directly. bind looks up each child by id in a
 * fixed order and builds the holder only when every lookup succeeds. The first id not found ends
 * the lookup and is reported by its resource name.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.draletix.tech.app.R;

public final class ActivtiyWristbandQrcodeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts to LinearLayout, a root of another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBindQrcode;

  @NonNull
  public final QMUILoadingView loadView;

  @NonNull
  public final ImageView sivQrcode;

  @NonNull
  public final ImageView sivQrcodeHy;

  @NonNull
  public final RelativeLayout tmpClick;

  @NonNull
  public final TextView tvProgress;

  private ActivtiyWristbandQrcodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBindQrcode, @NonNull QMUILoadingView loadView,
      @NonNull ImageView sivQrcode, @NonNull ImageView sivQrcodeHy,
      @NonNull RelativeLayout tmpClick, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnBindQrcode = btnBindQrcode;
    this.loadView = loadView;
    this.sivQrcode = sivQrcode;
    this.sivQrcodeHy = sivQrcodeHy;
    this.tmpClick = tmpClick;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyWristbandQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyWristbandQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent, while attaching happens separately below so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activtiy_wristband_qrcode_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyWristbandQrcodeLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_bind_qrcode;
      RelativeLayout btnBindQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBindQrcode == null) {
        break missingId;
      }

      id = R.id.load_view;
      QMUILoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.siv_qrcode;
      ImageView sivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (sivQrcode == null) {
        break missingId;
      }

      id = R.id.siv_qrcode_hy;
      ImageView sivQrcodeHy = ViewBindings.findChildViewById(rootView, id);
      if (sivQrcodeHy == null) {
        break missingId;
      }

      id = R.id.tmp_click;
      RelativeLayout tmpClick = ViewBindings.findChildViewById(rootView, id);
      if (tmpClick == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; rootView is cast to
      // LinearLayout here.
      return new ActivtiyWristbandQrcodeLayoutBinding((LinearLayout) rootView, btnBindQrcode,
          loadView, sivQrcode, sivQrcodeHy, tmpClick, tvProgress);
    }
    // id still holds the id of the lookup that failed, so a missing tv_progress, for example,
    // yields a message ending in its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
