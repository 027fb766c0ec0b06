/*
 * Binds the twelve required views of activity_hisroty_blood_fat_layout to final fields of one
 * object, so a screen can use them directly. These include text views, a button, a date chooser
 * and a date type selector. inflate inflates that layout, optionally attaches it to a parent and
 * passes the root to bind. bind locates each view by id beneath the root and calls the private
 * constructor only when all twelve are found. Otherwise it throws a NullPointerException naming
 * the missing resource id, and never returns a partly filled binding.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectView;

public final class ActivityHisrotyBloodFatLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to LinearLayout, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageBloodFatText;

  @NonNull
  public final TextView bloodFatFirstTip;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout daySleepTotalLayout;

  @NonNull
  public final TextView highestBloodFatText;

  @NonNull
  public final TextView lowestBloodFatText;

  @NonNull
  public final Button measureBloodFatBtn;

  @NonNull
  public final NpDateChooseView npDateChooseView;

  @NonNull
  public final NpDateTypeSelectView npDateTypeSelectView;

  @NonNull
  public final TextView selectTimeTv;

  @NonNull
  public final TextView selectValueTv;

  @NonNull
  public final TextView selectValueUnitTv;

  /**
   * Only bind calls this, after confirming every view is non-null. The fields refer to the same
   * view objects that sit in the inflated hierarchy, not to copies.
   */
  private ActivityHisrotyBloodFatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageBloodFatText, @NonNull TextView bloodFatFirstTip,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout daySleepTotalLayout,
      @NonNull TextView highestBloodFatText, @NonNull TextView lowestBloodFatText,
      @NonNull Button measureBloodFatBtn, @NonNull NpDateChooseView npDateChooseView,
      @NonNull NpDateTypeSelectView npDateTypeSelectView, @NonNull TextView selectTimeTv,
      @NonNull TextView selectValueTv, @NonNull TextView selectValueUnitTv) {
    this.rootView = rootView;
    this.averageBloodFatText = averageBloodFatText;
    this.bloodFatFirstTip = bloodFatFirstTip;
    this.contentLayout = contentLayout;
    this.daySleepTotalLayout = daySleepTotalLayout;
    this.highestBloodFatText = highestBloodFatText;
    this.lowestBloodFatText = lowestBloodFatText;
    this.measureBloodFatBtn = measureBloodFatBtn;
    this.npDateChooseView = npDateChooseView;
    this.npDateTypeSelectView = npDateTypeSelectView;
    this.selectTimeTv = selectTimeTv;
    this.selectValueTv = selectValueTv;
    this.selectValueUnitTv = selectValueUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the returned root is detached and
   * must be added to a hierarchy by the caller.
   */
  @NonNull
  public static ActivityHisrotyBloodFatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisrotyBloodFatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Passing false keeps inflate's
    // return value as the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_hisroty_blood_fat_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisrotyBloodFatLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one jumps to the error below.
    int id;
    // A failed lookup jumps straight past the constructor call, while id keeps the value that
    // failed.
    missingId: {
      id = R.id.average_blood_fat_text;
      TextView averageBloodFatText = ViewBindings.findChildViewById(rootView, id);
      if (averageBloodFatText == null) {
        // Lookup order decides which id is reported. If average_blood_fat_text is missing, the
        // message names it even when later views such as measure_blood_fat_btn are also missing.
        break missingId;
      }

      id = R.id.blood_fat_first_tip;
      TextView bloodFatFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (bloodFatFirstTip == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.day_sleep_total_layout;
      LinearLayout daySleepTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (daySleepTotalLayout == null) {
        break missingId;
      }

      id = R.id.highest_blood_fat_text;
      TextView highestBloodFatText = ViewBindings.findChildViewById(rootView, id);
      if (highestBloodFatText == null) {
        break missingId;
      }

      id = R.id.lowest_blood_fat_text;
      TextView lowestBloodFatText = ViewBindings.findChildViewById(rootView, id);
      if (lowestBloodFatText == null) {
        break missingId;
      }

      id = R.id.measure_blood_fat_btn;
      // Assigning the lookup result to Button casts it, so a view with this id of another class
      // throws ClassCastException instead of taking the missing-view path.
      Button measureBloodFatBtn = ViewBindings.findChildViewById(rootView, id);
      if (measureBloodFatBtn == null) {
        break missingId;
      }

      id = R.id.npDateChooseView;
      NpDateChooseView npDateChooseView = ViewBindings.findChildViewById(rootView, id);
      if (npDateChooseView == null) {
        break missingId;
      }

      id = R.id.npDateTypeSelectView;
      NpDateTypeSelectView npDateTypeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (npDateTypeSelectView == null) {
        break missingId;
      }

      id = R.id.select_time_tv;
      TextView selectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeTv == null) {
        break missingId;
      }

      id = R.id.select_value_tv;
      TextView selectValueTv = ViewBindings.findChildViewById(rootView, id);
      if (selectValueTv == null) {
        break missingId;
      }

      id = R.id.select_value_unit_tv;
      TextView selectValueUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (selectValueUnitTv == null) {
        break missingId;
      }

      return new ActivityHisrotyBloodFatLayoutBinding((LinearLayout) rootView, averageBloodFatText,
          bloodFatFirstTip, contentLayout, daySleepTotalLayout, highestBloodFatText,
          lowestBloodFatText, measureBloodFatBtn, npDateChooseView, npDateTypeSelectView,
          selectTimeTv, selectValueTv, selectValueUnitTv);
    }
    // Converts the failing integer id back to its resource name, so the exception message shows
    // package:type/entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
