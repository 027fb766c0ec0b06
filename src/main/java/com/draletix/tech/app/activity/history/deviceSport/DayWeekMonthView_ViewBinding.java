/*
 * Binds the sport view's record list and calorie text to its fields, using the view itself as the
 * lookup root, and nulls them on unbind.
 */
package com.draletix.tech.app.activity.history.deviceSport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class DayWeekMonthView_ViewBinding implements Unbinder {
  private DayWeekMonthView target;

  public DayWeekMonthView_ViewBinding(DayWeekMonthView target) {
    this(target, target);
  }

  public DayWeekMonthView_ViewBinding(DayWeekMonthView target, View source) {
    this.target = target;

    // Throws if either id is missing from the view's children or has another view type.
    target.deviceSportRecyclerView = Utils.findRequiredViewAsType(source, R.id.deviceSportRecyclerView, "field 'deviceSportRecyclerView'", RecyclerView.class);
    target.total_calorie_tv = Utils.findRequiredViewAsType(source, R.id.total_calorie_tv, "field 'total_calorie_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DayWeekMonthView target = this.target;
    // Unbinding twice throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceSportRecyclerView = null;
    target.total_calorie_tv = null;
  }
}
