/*
 * Wraps the alarm-clock week layout, whose root is a LinearLayout holding one
 * SwipeMenuRecyclerView. The inflate overloads inflate R.layout.activity_alarm_clock_week and pass
 * the root to bind. bind finds the list by ID and fails fast if it is absent, so weekListView is
 * never null.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityAlarmClockWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView weekListView;

  private ActivityAlarmClockWeekBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView weekListView) {
    this.rootView = rootView;
    this.weekListView = weekListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the returned view is this layout's root and not the
    // parent, then adds it by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_clock_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so on failure id can only be R.id.week_list_view.
    missingId: {
      id = R.id.week_list_view;
      SwipeMenuRecyclerView weekListView = ViewBindings.findChildViewById(rootView, id);
      if (weekListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityAlarmClockWeekBinding((LinearLayout) rootView, weekListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
