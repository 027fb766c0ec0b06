/*
 * Binds the fragment_group_frist resource to typed references for one Button and 24 paired views.
 * Each pair is a RelativeLayout ending in Rl and a TextView ending in Text. inflate builds the
 * view tree and passes its root to bind. bind fetches all 25 views by id in a fixed order and
 * hands them to the private constructor with the root cast to LinearLayout. Every field is final
 * and set once. No state is shared between instances, and bind either returns a fully populated
 * binding or throws on the first id it cannot find.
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

public final class FragmentGroupFristBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the object bind received, so it is the
   * layout's own top-level view, not any parent it was added to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button and the first view bind looks up. A root without calibration_btn reports that
   * id even when other views are also absent.
   */
  @NonNull
  public final Button calibrationBtn;

  /**
   * From here the fields come in pairs: a RelativeLayout (…Rl) and a TextView (…Text) with the
   * same stem. bind fetches each by its own id from anywhere under the root. Nothing requires a
   * TextView to sit inside the RelativeLayout of its pair.
   */
  @NonNull
  public final RelativeLayout measureAfterBreakfastTimeRl;

  @NonNull
  public final TextView measureAfterBreakfastTimeText;

  @NonNull
  public final RelativeLayout measureAfterBreakfastValueRl;

  @NonNull
  public final TextView measureAfterBreakfastValueText;

  @NonNull
  public final RelativeLayout measureAfterLunchTimeRl;

  @NonNull
  public final TextView measureAfterLunchTimeText;

  @NonNull
  public final RelativeLayout measureAfterLunchValueRl;

  @NonNull
  public final TextView measureAfterLunchValueText;

  @NonNull
  public final RelativeLayout measureAfterSupperTimeRl;

  @NonNull
  public final TextView measureAfterSupperTimeText;

  @NonNull
  public final RelativeLayout measureAfterSupperValueRl;

  @NonNull
  public final TextView measureAfterSupperValueText;

  /**
   * The before-meal names lack the Time segment that the after-meal names carry, as in
   * measureBeforeBreakfastRl versus measureAfterBreakfastTimeRl. The ids in bind follow the same
   * split, so a field and its id must be changed together when renaming.
   */
  @NonNull
  public final RelativeLayout measureBeforeBreakfastRl;

  @NonNull
  public final TextView measureBeforeBreakfastText;

  @NonNull
  public final RelativeLayout measureBeforeBreakfastValueRl;

  @NonNull
  public final TextView measureBeforeBreakfastValueText;

  @NonNull
  public final RelativeLayout measureBeforeLunchRl;

  @NonNull
  public final TextView measureBeforeLunchText;

  @NonNull
  public final RelativeLayout measureBeforeLunchValueRl;

  @NonNull
  public final TextView measureBeforeLunchValueText;

  @NonNull
  public final RelativeLayout measureBeforeSupperRl;

  @NonNull
  public final TextView measureBeforeSupperText;

  @NonNull
  public final RelativeLayout measureBeforeSupperValueRl;

  @NonNull
  public final TextView measureBeforeSupperValueText;

  /**
   * Private, so bind is the only source of instances. The 25 view arguments follow the same order
   * as the lookups in bind. Many of them share a type (RelativeLayout or TextView), so swapping
   * two would still compile but would silently cross-wire the fields.
   */
  private FragmentGroupFristBinding(@NonNull LinearLayout rootView,
      @NonNull Button calibrationBtn, @NonNull RelativeLayout measureAfterBreakfastTimeRl,
      @NonNull TextView measureAfterBreakfastTimeText,
      @NonNull RelativeLayout measureAfterBreakfastValueRl,
      @NonNull TextView measureAfterBreakfastValueText,
      @NonNull RelativeLayout measureAfterLunchTimeRl,
      @NonNull TextView measureAfterLunchTimeText, @NonNull RelativeLayout measureAfterLunchValueRl,
      @NonNull TextView measureAfterLunchValueText,
      @NonNull RelativeLayout measureAfterSupperTimeRl,
      @NonNull TextView measureAfterSupperTimeText,
      @NonNull RelativeLayout measureAfterSupperValueRl,
      @NonNull TextView measureAfterSupperValueText,
      @NonNull RelativeLayout measureBeforeBreakfastRl,
      @NonNull TextView measureBeforeBreakfastText,
      @NonNull RelativeLayout measureBeforeBreakfastValueRl,
      @NonNull TextView measureBeforeBreakfastValueText,
      @NonNull RelativeLayout measureBeforeLunchRl, @NonNull TextView measureBeforeLunchText,
      @NonNull RelativeLayout measureBeforeLunchValueRl,
      @NonNull TextView measureBeforeLunchValueText,
      @NonNull RelativeLayout measureBeforeSupperRl,
      @NonNull TextView measureBeforeSupperText,
      @NonNull RelativeLayout measureBeforeSupperValueRl,
      @NonNull TextView measureBeforeSupperValueText) {
    // Assignments only: no copying or validation happens here. Non-null values rely on bind having
    // already checked every lookup.
    this.rootView = rootView;
    this.calibrationBtn = calibrationBtn;
    this.measureAfterBreakfastTimeRl = measureAfterBreakfastTimeRl;
    this.measureAfterBreakfastTimeText = measureAfterBreakfastTimeText;
    this.measureAfterBreakfastValueRl = measureAfterBreakfastValueRl;
    this.measureAfterBreakfastValueText = measureAfterBreakfastValueText;
    this.measureAfterLunchTimeRl = measureAfterLunchTimeRl;
    this.measureAfterLunchTimeText = measureAfterLunchTimeText;
    this.measureAfterLunchValueRl = measureAfterLunchValueRl;
    this.measureAfterLunchValueText = measureAfterLunchValueText;
    this.measureAfterSupperTimeRl = measureAfterSupperTimeRl;
    this.measureAfterSupperTimeText = measureAfterSupperTimeText;
    this.measureAfterSupperValueRl = measureAfterSupperValueRl;
    this.measureAfterSupperValueText = measureAfterSupperValueText;
    this.measureBeforeBreakfastRl = measureBeforeBreakfastRl;
    this.measureBeforeBreakfastText = measureBeforeBreakfastText;
    this.measureBeforeBreakfastValueRl = measureBeforeBreakfastValueRl;
    this.measureBeforeBreakfastValueText = measureBeforeBreakfastValueText;
    this.measureBeforeLunchRl = measureBeforeLunchRl;
    this.measureBeforeLunchText = measureBeforeLunchText;
    this.measureBeforeLunchValueRl = measureBeforeLunchValueRl;
    this.measureBeforeLunchValueText = measureBeforeLunchValueText;
    this.measureBeforeSupperRl = measureBeforeSupperRl;
    this.measureBeforeSupperText = measureBeforeSupperText;
    this.measureBeforeSupperValueRl = measureBeforeSupperValueRl;
    this.measureBeforeSupperValueText = measureBeforeSupperValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use LinearLayout methods on the
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentGroupFristBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the container supplies no LayoutParams and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupFristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root. If the inflater
    // attached, it would return the parent instead, and the cast to LinearLayout in bind could
    // fail.
    View root = inflater.inflate(R.layout.fragment_group_frist, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and attaching both finish before bind, so the lookups see the complete tree.
    return bind(root);
  }

  @NonNull
  public static FragmentGroupFristBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in a fixed order: the button, then the after-meal views (breakfast, lunch,
      // supper), then the before-meal views in the same meal order. If the root has no children at
      // all, this first lookup fails and the message names calibration_btn.
      id = R.id.calibration_btn;
      Button calibrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (calibrationBtn == null) {
        break missingId;
      }

      // For each meal, the after-meal block fetches four views: time_rl, time_text, value_rl and
      // value_text.
      id = R.id.measure_after_breakfast_time_rl;
      RelativeLayout measureAfterBreakfastTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterBreakfastTimeRl == null) {
        break missingId;
      }

      id = R.id.measure_after_breakfast_time_text;
      TextView measureAfterBreakfastTimeText = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterBreakfastTimeText == null) {
        break missingId;
      }

      id = R.id.measure_after_breakfast_value_rl;
      RelativeLayout measureAfterBreakfastValueRl = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterBreakfastValueRl == null) {
        break missingId;
      }

      id = R.id.measure_after_breakfast_value_text;
      TextView measureAfterBreakfastValueText = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterBreakfastValueText == null) {
        break missingId;
      }

      // The lunch block repeats the breakfast pattern. A missing measure_after_lunch_time_rl is
      // reported only if all five earlier ids were found.
      id = R.id.measure_after_lunch_time_rl;
      RelativeLayout measureAfterLunchTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterLunchTimeRl == null) {
        break missingId;
      }

      id = R.id.measure_after_lunch_time_text;
      TextView measureAfterLunchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterLunchTimeText == null) {
        break missingId;
      }

      id = R.id.measure_after_lunch_value_rl;
      RelativeLayout measureAfterLunchValueRl = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterLunchValueRl == null) {
        break missingId;
      }

      id = R.id.measure_after_lunch_value_text;
      TextView measureAfterLunchValueText = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterLunchValueText == null) {
        break missingId;
      }

      // This is the last after-meal block. Its four ids occupy positions 10 to 13 of the 25
      // lookups.
      id = R.id.measure_after_supper_time_rl;
      RelativeLayout measureAfterSupperTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterSupperTimeRl == null) {
        break missingId;
      }

      id = R.id.measure_after_supper_time_text;
      TextView measureAfterSupperTimeText = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterSupperTimeText == null) {
        break missingId;
      }

      id = R.id.measure_after_supper_value_rl;
      RelativeLayout measureAfterSupperValueRl = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterSupperValueRl == null) {
        break missingId;
      }

      id = R.id.measure_after_supper_value_text;
      TextView measureAfterSupperValueText = ViewBindings.findChildViewById(rootView, id);
      if (measureAfterSupperValueText == null) {
        break missingId;
      }

      // The before-meal ids drop the time segment: they are measure_before_<meal>_rl and _text,
      // followed by _value_rl and _value_text.
      id = R.id.measure_before_breakfast_rl;
      RelativeLayout measureBeforeBreakfastRl = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeBreakfastRl == null) {
        break missingId;
      }

      id = R.id.measure_before_breakfast_text;
      TextView measureBeforeBreakfastText = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeBreakfastText == null) {
        break missingId;
      }

      id = R.id.measure_before_breakfast_value_rl;
      RelativeLayout measureBeforeBreakfastValueRl = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeBreakfastValueRl == null) {
        break missingId;
      }

      id = R.id.measure_before_breakfast_value_text;
      TextView measureBeforeBreakfastValueText = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeBreakfastValueText == null) {
        break missingId;
      }

      id = R.id.measure_before_lunch_rl;
      RelativeLayout measureBeforeLunchRl = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeLunchRl == null) {
        break missingId;
      }

      id = R.id.measure_before_lunch_text;
      TextView measureBeforeLunchText = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeLunchText == null) {
        break missingId;
      }

      id = R.id.measure_before_lunch_value_rl;
      RelativeLayout measureBeforeLunchValueRl = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeLunchValueRl == null) {
        break missingId;
      }

      id = R.id.measure_before_lunch_value_text;
      TextView measureBeforeLunchValueText = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeLunchValueText == null) {
        break missingId;
      }

      id = R.id.measure_before_supper_rl;
      RelativeLayout measureBeforeSupperRl = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeSupperRl == null) {
        break missingId;
      }

      id = R.id.measure_before_supper_text;
      TextView measureBeforeSupperText = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeSupperText == null) {
        break missingId;
      }

      id = R.id.measure_before_supper_value_rl;
      RelativeLayout measureBeforeSupperValueRl = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeSupperValueRl == null) {
        break missingId;
      }

      // This is the twenty-fifth and final lookup. Only when it passes does control leave the
      // block through the return below instead of falling through to the throw.
      id = R.id.measure_before_supper_value_text;
      TextView measureBeforeSupperValueText = ViewBindings.findChildViewById(rootView, id);
      if (measureBeforeSupperValueText == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. The cast requires the layout's
      // top-level view to be a LinearLayout, or it throws ClassCastException.
      return new FragmentGroupFristBinding((LinearLayout) rootView, calibrationBtn,
          measureAfterBreakfastTimeRl, measureAfterBreakfastTimeText, measureAfterBreakfastValueRl,
          measureAfterBreakfastValueText, measureAfterLunchTimeRl, measureAfterLunchTimeText,
          measureAfterLunchValueRl, measureAfterLunchValueText, measureAfterSupperTimeRl,
          measureAfterSupperTimeText, measureAfterSupperValueRl, measureAfterSupperValueText,
          measureBeforeBreakfastRl, measureBeforeBreakfastText, measureBeforeBreakfastValueRl,
          measureBeforeBreakfastValueText, measureBeforeLunchRl, measureBeforeLunchText,
          measureBeforeLunchValueRl, measureBeforeLunchValueText, measureBeforeSupperRl,
          measureBeforeSupperText, measureBeforeSupperValueRl, measureBeforeSupperValueText);
    }
    // For example, if every id up to measure_after_lunch_value_text is found but that one is not,
    // id still holds it here. The message then ends with the full name in
    // package:id/measure_after_lunch_value_text form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract. A caller that wants to handle a missing view
    // must catch NullPointerException rather than test for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
