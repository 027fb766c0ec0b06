/*
 * Turns the alarm-clock setting layout into one object that holds typed references to its views.
 * The inflate overloads build the view tree from R.layout.activity_alarm_clock_setting and pass
 * its root to bind. bind looks up six descendant views by ID and stores them, with the
 * LinearLayout root, in final fields through the private constructor. An instance is only created
 * once every lookup has succeeded, so callers can read each public field without a null check.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.draletix.tech.app.R;

public final class ActivityAlarmClockSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText clockNameEditTxt;

  @NonNull
  public final RelativeLayout clockNameView;

  @NonNull
  public final RelativeLayout clockRepeatView;

  @NonNull
  public final NumberPickerView hourPicker;

  @NonNull
  public final NumberPickerView minutePicker;

  @NonNull
  public final TextView repeatValueTxtView;

  private ActivityAlarmClockSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText clockNameEditTxt, @NonNull RelativeLayout clockNameView,
      @NonNull RelativeLayout clockRepeatView, @NonNull NumberPickerView hourPicker,
      @NonNull NumberPickerView minutePicker, @NonNull TextView repeatValueTxtView) {
    this.rootView = rootView;
    this.clockNameEditTxt = clockNameEditTxt;
    this.clockNameView = clockNameView;
    this.clockRepeatView = clockRepeatView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.repeatValueTxtView = repeatValueTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because an attached inflate returns the parent rather
    // than the layout root, and bind needs the layout root. The parent is still passed so the
    // root's layout params are built for that container, and attaching is done by hand below. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_alarm_clock_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its search, so a break leaves id naming the first view not found,
    // and the later lookups never run. For example, if clock_name_editTxt and clock_name_view are
    // found but clock_repeat_view is not, the message names clock_repeat_view.
    missingId: {
      id = R.id.clock_name_editTxt;
      EditText clockNameEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (clockNameEditTxt == null) {
        break missingId;
      }

      id = R.id.clock_name_view;
      RelativeLayout clockNameView = ViewBindings.findChildViewById(rootView, id);
      if (clockNameView == null) {
        break missingId;
      }

      id = R.id.clock_repeat_view;
      RelativeLayout clockRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (clockRepeatView == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPickerView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPickerView minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.repeat_value_txtView;
      TextView repeatValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (repeatValueTxtView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException, even
      // when all six children were found.
      return new ActivityAlarmClockSettingBinding((LinearLayout) rootView, clockNameEditTxt,
          clockNameView, clockRepeatView, hourPicker, minutePicker, repeatValueTxtView);
    }
    // Turns the numeric ID into its resource name so the exception names the absent view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
