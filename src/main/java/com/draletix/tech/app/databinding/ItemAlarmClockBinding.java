/*
 * Wraps the item_alarm_clock layout: a LinearLayout root holding two TextViews and a SwitchView
 * from com.github.iielse.switchbutton. Callers inflate it, or bind an existing tree, then read and
 * set the three views through the public fields.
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

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;

public final class ItemAlarmClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clockInfoTxtView;

  /**
   * Typed as the iielse SwitchView, not a framework switch; the layout must declare that class for
   * clock_switchbtn or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchView clockSwitchbtn;

  @NonNull
  public final TextView clockTimeTxtView;

  private ItemAlarmClockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clockInfoTxtView, @NonNull SwitchView clockSwitchbtn,
      @NonNull TextView clockTimeTxtView) {
    this.rootView = rootView;
    this.clockInfoTxtView = clockInfoTxtView;
    this.clockSwitchbtn = clockSwitchbtn;
    this.clockTimeTxtView = clockTimeTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own LinearLayout because attachToRoot is false; a non-null parent only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmClockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups in the order info text, switch, time text; the first null breaks out with id
    // pointing at that view.
    missingId: {
      id = R.id.clock_info_txtView;
      TextView clockInfoTxtView = ViewBindings.findChildViewById(rootView, id);
      if (clockInfoTxtView == null) {
        break missingId;
      }

      id = R.id.clock_switchbtn;
      SwitchView clockSwitchbtn = ViewBindings.findChildViewById(rootView, id);
      if (clockSwitchbtn == null) {
        break missingId;
      }

      id = R.id.clock_time_txtView;
      TextView clockTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (clockTimeTxtView == null) {
        break missingId;
      }

      return new ItemAlarmClockBinding((LinearLayout) rootView, clockInfoTxtView, clockSwitchbtn,
          clockTimeTxtView);
    }
    // getResourceName gives a name like com.draletix.tech.app:id/clock_switchbtn, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
