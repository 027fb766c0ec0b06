/*
 * Binds the device customization layout: three selectable rows, a text view and a switch from the
 * iielse switchbutton library, all under a LinearLayout root. inflate builds the layout unattached
 * and passes it to bind. bind resolves all five children or throws naming the first missing one,
 * and the resulting fields are fixed for the life of the binding.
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

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;

public final class ActivityDeviceCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout choiceImageItem;

  @NonNull
  public final RelativeLayout dialStyleNumber;

  @NonNull
  public final RelativeLayout dialStylePoint;

  @NonNull
  public final TextView drinkTimeTxtView;

  @NonNull
  public final SwitchView showDateSwitchBtnView;

  private ActivityDeviceCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout choiceImageItem, @NonNull RelativeLayout dialStyleNumber,
      @NonNull RelativeLayout dialStylePoint, @NonNull TextView drinkTimeTxtView,
      @NonNull SwitchView showDateSwitchBtnView) {
    this.rootView = rootView;
    this.choiceImageItem = choiceImageItem;
    this.dialStyleNumber = dialStyleNumber;
    this.dialStylePoint = dialStylePoint;
    this.drinkTimeTxtView = drinkTimeTxtView;
    this.showDateSwitchBtnView = showDateSwitchBtnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only contributes layout parameters; the
    // explicit addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.activity_device_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for error reporting: with choice_image_item and dial_style_point both
      // absent, the message names choice_image_item.
      id = R.id.choice_image_item;
      RelativeLayout choiceImageItem = ViewBindings.findChildViewById(rootView, id);
      if (choiceImageItem == null) {
        break missingId;
      }

      id = R.id.dial_style_number;
      RelativeLayout dialStyleNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialStyleNumber == null) {
        break missingId;
      }

      id = R.id.dial_style_point;
      RelativeLayout dialStylePoint = ViewBindings.findChildViewById(rootView, id);
      if (dialStylePoint == null) {
        break missingId;
      }

      id = R.id.drink_time_txtView;
      TextView drinkTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (drinkTimeTxtView == null) {
        break missingId;
      }

      id = R.id.show_date_switchBtn_view;
      // The SwitchView type comes from the variable, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view exception.
      SwitchView showDateSwitchBtnView = ViewBindings.findChildViewById(rootView, id);
      if (showDateSwitchBtnView == null) {
        break missingId;
      }

      return new ActivityDeviceCustomBinding((LinearLayout) rootView, choiceImageItem,
          dialStyleNumber, dialStylePoint, drinkTimeTxtView, showDateSwitchBtnView);
    }
    // Runs only after a break, since a successful bind has already returned inside the labeled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
