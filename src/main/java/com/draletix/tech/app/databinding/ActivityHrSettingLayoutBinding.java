/*
 * Gives typed access to the three views of R.layout.activity_hr_setting_layout, a TextView, a
 * SwitchView and a RelativeLayout, under a LinearLayout root. inflate passes the inflated root to
 * bind. bind either finds all three views and builds the binding or throws a NullPointerException
 * naming the first missing one.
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

public final class ActivityHrSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drinkTimeTxtView;

  /**
   * Looked up under R.id.hr_switchBtn_view, so renaming either the ID or the view type in the
   * layout must be matched here.
   */
  @NonNull
  public final SwitchView hrSwitchBtnView;

  @NonNull
  public final RelativeLayout hrTimeView;

  private ActivityHrSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drinkTimeTxtView, @NonNull SwitchView hrSwitchBtnView,
      @NonNull RelativeLayout hrTimeView) {
    this.rootView = rootView;
    this.drinkTimeTxtView = drinkTimeTxtView;
    this.hrSwitchBtnView = hrSwitchBtnView;
    this.hrTimeView = hrTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind sees it rather than the parent; a true
    // attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_hr_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order drink_time_txtView, hr_switchBtn_view, hr_time_view; because id is
    // set before each one, the error names the first view that is absent.
    missingId: {
      id = R.id.drink_time_txtView;
      TextView drinkTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (drinkTimeTxtView == null) {
        break missingId;
      }

      id = R.id.hr_switchBtn_view;
      SwitchView hrSwitchBtnView = ViewBindings.findChildViewById(rootView, id);
      if (hrSwitchBtnView == null) {
        break missingId;
      }

      id = R.id.hr_time_view;
      RelativeLayout hrTimeView = ViewBindings.findChildViewById(rootView, id);
      if (hrTimeView == null) {
        break missingId;
      }

      return new ActivityHrSettingLayoutBinding((LinearLayout) rootView, drinkTimeTxtView,
          hrSwitchBtnView, hrTimeView);
    }
    // getResourceName turns the int ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
