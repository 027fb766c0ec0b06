/*
 * Binds activity_train_layout, a LinearLayout root with two QMUIRoundButtons, three TextViews and
 * a RelativeLayout, into final fields. inflate creates the tree detached, adds it to the parent on
 * request and calls bind. bind looks up six ids in order and either returns the binding or throws,
 * naming the first missing id.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.draletix.tech.app.R;

public final class ActivityTrainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton trainStartBtn;

  @NonNull
  public final QMUIRoundButton trainTimeSettingBtn;

  @NonNull
  public final TextView trainTimeUnitTxtView;

  @NonNull
  public final TextView trainTimeValueTipsTxtView;

  @NonNull
  public final TextView trainTimeValueTxtView;

  /**
   * Held as a RelativeLayout, so the view with id train_time_value_view must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout trainTimeValueView;

  private ActivityTrainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton trainStartBtn, @NonNull QMUIRoundButton trainTimeSettingBtn,
      @NonNull TextView trainTimeUnitTxtView, @NonNull TextView trainTimeValueTipsTxtView,
      @NonNull TextView trainTimeValueTxtView, @NonNull RelativeLayout trainTimeValueView) {
    this.rootView = rootView;
    this.trainStartBtn = trainStartBtn;
    this.trainTimeSettingBtn = trainTimeSettingBtn;
    this.trainTimeUnitTxtView = trainTimeUnitTxtView;
    this.trainTimeValueTipsTxtView = trainTimeValueTipsTxtView;
    this.trainTimeValueTxtView = trainTimeValueTxtView;
    this.trainTimeValueView = trainTimeValueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the method returns the layout's own root. attachToParent true
    // with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_train_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // An example of the first-miss rule: if train_time_unit_txtView is missing, both buttons are
      // found, id holds R.id.train_time_unit_txtView when the break runs, and the exception
      // message ends with :id/train_time_unit_txtView.
      id = R.id.train_start_btn;
      QMUIRoundButton trainStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainStartBtn == null) {
        break missingId;
      }

      id = R.id.train_time_setting_btn;
      QMUIRoundButton trainTimeSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeSettingBtn == null) {
        break missingId;
      }

      id = R.id.train_time_unit_txtView;
      TextView trainTimeUnitTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeUnitTxtView == null) {
        break missingId;
      }

      id = R.id.train_time_value_tips_txtView;
      TextView trainTimeValueTipsTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeValueTipsTxtView == null) {
        break missingId;
      }

      id = R.id.train_time_value_txtView;
      TextView trainTimeValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeValueTxtView == null) {
        break missingId;
      }

      id = R.id.train_time_value_view;
      RelativeLayout trainTimeValueView = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeValueView == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; any other root type throws ClassCastException even
      // though every lookup succeeded.
      return new ActivityTrainLayoutBinding((LinearLayout) rootView, trainStartBtn,
          trainTimeSettingBtn, trainTimeUnitTxtView, trainTimeValueTipsTxtView,
          trainTimeValueTxtView, trainTimeValueView);
    }
    // id is assigned before every break, so it names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
