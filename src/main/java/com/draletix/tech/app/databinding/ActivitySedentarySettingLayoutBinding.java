/*
 * Gives typed access to the views of the activity_sedentary_setting_layout layout: three
 * RelativeLayouts, three TextViews and a SwitchView. inflate builds the tree from the layout and
 * passes its root to bind. bind finds the seven views by id in a fixed order and hands them to the
 * private constructor. If any lookup fails, no binding is made and bind throws for the first id
 * not found.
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

public final class ActivitySedentarySettingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView longsitEndTimeTxtView;

  @NonNull
  public final RelativeLayout longsitEndTimeView;

  @NonNull
  public final TextView longsitStartTimeTxtView;

  @NonNull
  public final RelativeLayout longsitStartTimeView;

  @NonNull
  public final SwitchView sedentarySwitchBtnView;

  @NonNull
  public final TextView sedentaryTimeTxtView;

  @NonNull
  public final RelativeLayout sedentaryTimeView;

  private ActivitySedentarySettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView longsitEndTimeTxtView, @NonNull RelativeLayout longsitEndTimeView,
      @NonNull TextView longsitStartTimeTxtView, @NonNull RelativeLayout longsitStartTimeView,
      @NonNull SwitchView sedentarySwitchBtnView, @NonNull TextView sedentaryTimeTxtView,
      @NonNull RelativeLayout sedentaryTimeView) {
    this.rootView = rootView;
    this.longsitEndTimeTxtView = longsitEndTimeTxtView;
    this.longsitEndTimeView = longsitEndTimeView;
    this.longsitStartTimeTxtView = longsitStartTimeTxtView;
    this.longsitStartTimeView = longsitStartTimeView;
    this.sedentarySwitchBtnView = sedentarySwitchBtnView;
    this.sedentaryTimeTxtView = sedentaryTimeTxtView;
    this.sedentaryTimeView = sedentaryTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySedentarySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySedentarySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout parameters, and attaching
    // happens below. So attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_sedentary_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySedentarySettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field-name order and stop at the first null. For example, if
    // sedentary_switchBtn_view is absent, the four lookups before it succeed, id is left at
    // R.id.sedentary_switchBtn_view and the two later ones never run.
    missingId: {
      id = R.id.longsit_end_time_txtView;
      TextView longsitEndTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (longsitEndTimeTxtView == null) {
        break missingId;
      }

      id = R.id.longsit_end_time_view;
      RelativeLayout longsitEndTimeView = ViewBindings.findChildViewById(rootView, id);
      if (longsitEndTimeView == null) {
        break missingId;
      }

      id = R.id.longsit_start_time_txtView;
      TextView longsitStartTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (longsitStartTimeTxtView == null) {
        break missingId;
      }

      id = R.id.longsit_start_time_view;
      RelativeLayout longsitStartTimeView = ViewBindings.findChildViewById(rootView, id);
      if (longsitStartTimeView == null) {
        break missingId;
      }

      id = R.id.sedentary_switchBtn_view;
      // findChildViewById's result is cast to the declared type at this assignment, so a view
      // under this id that is not a SwitchView throws ClassCastException rather than breaking out.
      SwitchView sedentarySwitchBtnView = ViewBindings.findChildViewById(rootView, id);
      if (sedentarySwitchBtnView == null) {
        break missingId;
      }

      id = R.id.sedentary_time_txtView;
      TextView sedentaryTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryTimeTxtView == null) {
        break missingId;
      }

      id = R.id.sedentary_time_view;
      RelativeLayout sedentaryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryTimeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven views were found, so a wrongly typed
      // root fails with ClassCastException here rather than with the missing-view error.
      return new ActivitySedentarySettingLayoutBinding((LinearLayout) rootView,
          longsitEndTimeTxtView, longsitEndTimeView, longsitStartTimeTxtView, longsitStartTimeView,
          sedentarySwitchBtnView, sedentaryTimeTxtView, sedentaryTimeView);
    }
    // getResourceName gives the full name, in the form package:id/entry, of the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
