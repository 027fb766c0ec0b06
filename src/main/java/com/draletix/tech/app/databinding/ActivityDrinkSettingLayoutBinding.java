/*
 * Binds the drink reminder settings layout: a switch plus three time rows (start, end and drink
 * time), each given as a RelativeLayout and a TextView. inflate builds the tree unattached and
 * hands it to bind. bind looks up all seven children under the LinearLayout root and stops at the
 * first absent one, throwing with its resource name. Otherwise it returns a holder whose fields
 * never change.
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

public final class ActivityDrinkSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each time setting has a container field and a text field, bound from separate ids such as
   * drink_end_time_view and drink_end_time_txtView.
   */
  @NonNull
  public final TextView drinkEndTimeTxtView;

  @NonNull
  public final RelativeLayout drinkEndTimeView;

  @NonNull
  public final TextView drinkStartTimeTxtView;

  @NonNull
  public final RelativeLayout drinkStartTimeView;

  @NonNull
  public final SwitchView drinkSwitchBtnView;

  @NonNull
  public final TextView drinkTimeTxtView;

  @NonNull
  public final RelativeLayout drinkTimeView;

  private ActivityDrinkSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drinkEndTimeTxtView, @NonNull RelativeLayout drinkEndTimeView,
      @NonNull TextView drinkStartTimeTxtView, @NonNull RelativeLayout drinkStartTimeView,
      @NonNull SwitchView drinkSwitchBtnView, @NonNull TextView drinkTimeTxtView,
      @NonNull RelativeLayout drinkTimeView) {
    this.rootView = rootView;
    this.drinkEndTimeTxtView = drinkEndTimeTxtView;
    this.drinkEndTimeView = drinkEndTimeView;
    this.drinkStartTimeTxtView = drinkStartTimeTxtView;
    this.drinkStartTimeView = drinkStartTimeView;
    this.drinkSwitchBtnView = drinkSwitchBtnView;
    this.drinkTimeTxtView = drinkTimeTxtView;
    this.drinkTimeView = drinkTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_drink_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkSettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow a fixed order, so if drink_end_time_view and drink_time_view are both
      // missing, the exception reports drink_end_time_view.
      id = R.id.drink_end_time_txtView;
      TextView drinkEndTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (drinkEndTimeTxtView == null) {
        break missingId;
      }

      id = R.id.drink_end_time_view;
      RelativeLayout drinkEndTimeView = ViewBindings.findChildViewById(rootView, id);
      if (drinkEndTimeView == null) {
        break missingId;
      }

      id = R.id.drink_start_time_txtView;
      TextView drinkStartTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (drinkStartTimeTxtView == null) {
        break missingId;
      }

      id = R.id.drink_start_time_view;
      RelativeLayout drinkStartTimeView = ViewBindings.findChildViewById(rootView, id);
      if (drinkStartTimeView == null) {
        break missingId;
      }

      id = R.id.drink_switchBtn_view;
      // Typed as the switchbutton library's SwitchView, so a view of another class under this id
      // fails with ClassCastException at this assignment.
      SwitchView drinkSwitchBtnView = ViewBindings.findChildViewById(rootView, id);
      if (drinkSwitchBtnView == null) {
        break missingId;
      }

      // drink_time_txtView is also looked up by the device custom binding, but each search covers
      // only the root passed to that bind, so the two do not interfere.
      id = R.id.drink_time_txtView;
      TextView drinkTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (drinkTimeTxtView == null) {
        break missingId;
      }

      id = R.id.drink_time_view;
      RelativeLayout drinkTimeView = ViewBindings.findChildViewById(rootView, id);
      if (drinkTimeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a wrong root
      // type surfaces as ClassCastException only then.
      return new ActivityDrinkSettingLayoutBinding((LinearLayout) rootView, drinkEndTimeTxtView,
          drinkEndTimeView, drinkStartTimeTxtView, drinkStartTimeView, drinkSwitchBtnView,
          drinkTimeTxtView, drinkTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
