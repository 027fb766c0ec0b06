/*
 * Binds activity_woman_layout: a LinearLayout root holding four RelativeLayout rows, an items
 * container, three TextViews, four ImageViews and two included sub-layouts wrapped in their own
 * binding types. The inflate overloads lead to bind. bind performs fourteen lookups by id in
 * declaration order and builds each nested binding as soon as its include is found. The first
 * missing id stops the process with a NullPointerException naming it.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityWomanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemMenstrualDays;

  @NonNull
  public final RelativeLayout itemMenstrualInterval;

  @NonNull
  public final RelativeLayout itemMenstrualPeriodDate;

  @NonNull
  public final RelativeLayout itemSwitchStatue;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final TextView menstrualDaysTv;

  @NonNull
  public final TextView menstrualIntervalTv;

  @NonNull
  public final TextView menstrualPeriodDateTv;

  @NonNull
  public final ImageView ref1;

  @NonNull
  public final ImageView ref2;

  @NonNull
  public final ImageView ref3;

  @NonNull
  public final ImageView ref4;

  /**
   * Holds the nested binding object produced by IncludeWomanStatusCalenderBinding.bind, not the
   * raw View found under view_status_calender.
   */
  @NonNull
  public final IncludeWomanStatusCalenderBinding viewStatusCalender;

  @NonNull
  public final IncludeWomanStatusPregnancyBinding viewStatusPregnancy;

  /**
   * Only bind calls this, after all fourteen lookups succeeded and both nested bindings were
   * built.
   */
  private ActivityWomanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemMenstrualDays, @NonNull RelativeLayout itemMenstrualInterval,
      @NonNull RelativeLayout itemMenstrualPeriodDate, @NonNull RelativeLayout itemSwitchStatue,
      @NonNull LinearLayout items, @NonNull TextView menstrualDaysTv,
      @NonNull TextView menstrualIntervalTv, @NonNull TextView menstrualPeriodDateTv,
      @NonNull ImageView ref1, @NonNull ImageView ref2, @NonNull ImageView ref3,
      @NonNull ImageView ref4, @NonNull IncludeWomanStatusCalenderBinding viewStatusCalender,
      @NonNull IncludeWomanStatusPregnancyBinding viewStatusPregnancy) {
    this.rootView = rootView;
    this.itemMenstrualDays = itemMenstrualDays;
    this.itemMenstrualInterval = itemMenstrualInterval;
    this.itemMenstrualPeriodDate = itemMenstrualPeriodDate;
    this.itemSwitchStatue = itemSwitchStatue;
    this.items = items;
    this.menstrualDaysTv = menstrualDaysTv;
    this.menstrualIntervalTv = menstrualIntervalTv;
    this.menstrualPeriodDateTv = menstrualPeriodDateTv;
    this.ref1 = ref1;
    this.ref2 = ref2;
    this.ref3 = ref3;
    this.ref4 = ref4;
    this.viewStatusCalender = viewStatusCalender;
    this.viewStatusPregnancy = viewStatusPregnancy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWomanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWomanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_woman_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWomanLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id holding the id being looked up. For example, if
    // ref_3 is missing, the first ten lookups succeed and the message names ref_3's full resource
    // name.
    missingId: {
      id = R.id.item_menstrual_days;
      // The generic result is assigned straight to RelativeLayout, so a view of another class
      // under this id fails with ClassCastException here rather than reaching the missing-id path.
      RelativeLayout itemMenstrualDays = ViewBindings.findChildViewById(rootView, id);
      if (itemMenstrualDays == null) {
        break missingId;
      }

      id = R.id.item_menstrual_interval;
      RelativeLayout itemMenstrualInterval = ViewBindings.findChildViewById(rootView, id);
      if (itemMenstrualInterval == null) {
        break missingId;
      }

      id = R.id.item_menstrual_period_date;
      RelativeLayout itemMenstrualPeriodDate = ViewBindings.findChildViewById(rootView, id);
      if (itemMenstrualPeriodDate == null) {
        break missingId;
      }

      id = R.id.item_switch_statue;
      RelativeLayout itemSwitchStatue = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchStatue == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.menstrual_days_tv;
      TextView menstrualDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (menstrualDaysTv == null) {
        break missingId;
      }

      id = R.id.menstrual_interval_tv;
      TextView menstrualIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (menstrualIntervalTv == null) {
        break missingId;
      }

      id = R.id.menstrual_period_date_tv;
      TextView menstrualPeriodDateTv = ViewBindings.findChildViewById(rootView, id);
      if (menstrualPeriodDateTv == null) {
        break missingId;
      }

      id = R.id.ref_1;
      ImageView ref1 = ViewBindings.findChildViewById(rootView, id);
      if (ref1 == null) {
        break missingId;
      }

      id = R.id.ref_2;
      ImageView ref2 = ViewBindings.findChildViewById(rootView, id);
      if (ref2 == null) {
        break missingId;
      }

      id = R.id.ref_3;
      ImageView ref3 = ViewBindings.findChildViewById(rootView, id);
      if (ref3 == null) {
        break missingId;
      }

      id = R.id.ref_4;
      ImageView ref4 = ViewBindings.findChildViewById(rootView, id);
      if (ref4 == null) {
        break missingId;
      }

      id = R.id.view_status_calender;
      View viewStatusCalender = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusCalender == null) {
        break missingId;
      }
      // The nested binding is built before view_status_pregnancy is looked up. Nothing here
      // catches what IncludeWomanStatusCalenderBinding.bind throws, so such a failure escapes bind
      // directly instead of through the missing-id message.
      IncludeWomanStatusCalenderBinding binding_viewStatusCalender = IncludeWomanStatusCalenderBinding.bind(viewStatusCalender);

      id = R.id.view_status_pregnancy;
      View viewStatusPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusPregnancy == null) {
        break missingId;
      }
      IncludeWomanStatusPregnancyBinding binding_viewStatusPregnancy = IncludeWomanStatusPregnancyBinding.bind(viewStatusPregnancy);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWomanLayoutBinding((LinearLayout) rootView, itemMenstrualDays,
          itemMenstrualInterval, itemMenstrualPeriodDate, itemSwitchStatue, items,
          menstrualDaysTv, menstrualIntervalTv, menstrualPeriodDateTv, ref1, ref2, ref3, ref4,
          binding_viewStatusCalender, binding_viewStatusPregnancy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
