/*
 * Binds the activity_alarm_clock layout, whose LinearLayout root must contain a single
 * RecyclerView. inflate builds the tree and bind returns the binding, or throws with the resource
 * name of the id when that RecyclerView is absent.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityAlarmClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView clockListview;

  private ActivityAlarmClockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView clockListview) {
    this.rootView = rootView;
    this.clockListview = clockListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; it is attached below only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.activity_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clock_listview;
      // A view with this id that is not a RecyclerView throws ClassCastException here instead of
      // reaching the null check.
      RecyclerView clockListview = ViewBindings.findChildViewById(rootView, id);
      if (clockListview == null) {
        break missingId;
      }

      return new ActivityAlarmClockBinding((LinearLayout) rootView, clockListview);
    }
    // Reached only after the break, with id still set to clock_listview, which is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
