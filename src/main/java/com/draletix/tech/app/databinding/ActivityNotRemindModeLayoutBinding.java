/*
 * Holds direct references to five views inside a layout whose root is a LinearLayout: one
 * SwitchView, two TextViews and two RelativeLayouts. Either inflate overload loads the layout
 * resource and passes its root to bind, or a caller can call bind on a tree that is already
 * inflated. Bind resolves every id before it builds the instance, so any binding it returns has
 * all five fields filled.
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

public final class ActivityNotRemindModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchView notRemindModeSwitchBtnView;

  @NonNull
  public final TextView sleepModeEndTimeTxtView;

  @NonNull
  public final RelativeLayout sleepModeEndTimeView;

  @NonNull
  public final TextView sleepModeStartTimeTxtView;

  @NonNull
  public final RelativeLayout sleepModeStartTimeView;

  /**
   * Private, so instances can only come from bind, after each view has passed its null check.
   */
  private ActivityNotRemindModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchView notRemindModeSwitchBtnView, @NonNull TextView sleepModeEndTimeTxtView,
      @NonNull RelativeLayout sleepModeEndTimeView, @NonNull TextView sleepModeStartTimeTxtView,
      @NonNull RelativeLayout sleepModeStartTimeView) {
    this.rootView = rootView;
    this.notRemindModeSwitchBtnView = notRemindModeSwitchBtnView;
    this.sleepModeEndTimeTxtView = sleepModeEndTimeTxtView;
    this.sleepModeEndTimeView = sleepModeEndTimeView;
    this.sleepModeStartTimeTxtView = sleepModeStartTimeTxtView;
    this.sleepModeStartTimeView = sleepModeStartTimeView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotRemindModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotRemindModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params come from it, and attach is always false
    // here. With attach false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_not_remind_mode_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotRemindModeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so a break out of this block leaves id holding the
    // first id that was not found. The lookups run in the order shown, so when several views are
    // missing only the earliest one is reported.
    missingId: {
      id = R.id.not_remind_mode_switchBtn_view;
      SwitchView notRemindModeSwitchBtnView = ViewBindings.findChildViewById(rootView, id);
      if (notRemindModeSwitchBtnView == null) {
        break missingId;
      }

      id = R.id.sleep_mode_end_time_txtView;
      TextView sleepModeEndTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeEndTimeTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_mode_end_time_view;
      RelativeLayout sleepModeEndTimeView = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeEndTimeView == null) {
        break missingId;
      }

      id = R.id.sleep_mode_start_time_txtView;
      TextView sleepModeStartTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeStartTimeTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_mode_start_time_view;
      RelativeLayout sleepModeStartTimeView = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeStartTimeView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityNotRemindModeLayoutBinding((LinearLayout) rootView,
          notRemindModeSwitchBtnView, sleepModeEndTimeTxtView, sleepModeEndTimeView,
          sleepModeStartTimeTxtView, sleepModeStartTimeView);
    }
    // Reached only through a break. It turns the numeric id into its resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
