/*
 * Wraps the include_woman_status_calender layout, a LinearLayout root with five typed children: a
 * CalendarLayout and a CalendarView from com.haibin.calendarview, a TextView and two ImageViews.
 * inflate builds the tree and hands it to bind. bind finds each child by id and throws if one is
 * absent, so every field of a returned instance is set.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.draletix.tech.app.R;

public final class IncludeWomanStatusCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView currentMonthTv;

  @NonNull
  public final ImageView leftMonthBtn;

  @NonNull
  public final ImageView rightMonthBtn;

  private IncludeWomanStatusCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull TextView currentMonthTv, @NonNull ImageView leftMonthBtn,
      @NonNull ImageView rightMonthBtn) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.currentMonthTv = currentMonthTv;
    this.leftMonthBtn = leftMonthBtn;
    this.rightMonthBtn = rightMonthBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWomanStatusCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWomanStatusCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the LinearLayout itself; with attaching it would
    // be the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.include_woman_status_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWomanStatusCalenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both calendarLayout and calendarView were absent, only
      // calendarLayout would be named in the exception.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.current_month_tv;
      TextView currentMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthTv == null) {
        break missingId;
      }

      id = R.id.left_month_btn;
      ImageView leftMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftMonthBtn == null) {
        break missingId;
      }

      id = R.id.right_month_btn;
      ImageView rightMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightMonthBtn == null) {
        break missingId;
      }

      // The cast makes a root of any other type fail with ClassCastException, even after all five
      // children were found.
      return new IncludeWomanStatusCalenderBinding((LinearLayout) rootView, calendarLayout,
          calendarView, currentMonthTv, leftMonthBtn, rightMonthBtn);
    }
    // id still holds the value set just before the failed lookup, so the reported name is that of
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
