/*
 * Binds the views of the activity_hisroty_sugar_layout resource to typed fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each of the seventeen child views by id in a fixed order and
 * passes them, with the root, to the private constructor. A binding is either fully populated or
 * never created, because bind throws on the first id it cannot find. All fields are final, so a
 * binding stays tied to the one tree it was built from.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectView;

public final class ActivityHisrotySugarLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a root of another type
   * fails before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageSugarText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout daySleepTotalLayout;

  @NonNull
  public final TextView highestSugarText;

  @NonNull
  public final TextView lowestSugarText;

  @NonNull
  public final Button measureHrBtn;

  @NonNull
  public final Button measureHrBtnMore;

  @NonNull
  public final NpDateChooseView npDateChooseView;

  @NonNull
  public final NpDateTypeSelectView npDateTypeSelectView;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final TextView selectTimeTv;

  @NonNull
  public final TextView selectValueTv;

  @NonNull
  public final TextView selectValueUnitTv;

  @NonNull
  public final TextView sugarFirstTip;

  @NonNull
  public final TextView tvXMax;

  @NonNull
  public final TextView tvYMax;

  /**
   * Private, so instances come only from bind or inflate, which have already checked that every
   * argument is present; the constructor just stores each reference.
   */
  private ActivityHisrotySugarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageSugarText, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout daySleepTotalLayout, @NonNull TextView highestSugarText,
      @NonNull TextView lowestSugarText, @NonNull Button measureHrBtn,
      @NonNull Button measureHrBtnMore, @NonNull NpDateChooseView npDateChooseView,
      @NonNull NpDateTypeSelectView npDateTypeSelectView, @NonNull SeekBar seekBar1,
      @NonNull SeekBar seekBar2, @NonNull TextView selectTimeTv, @NonNull TextView selectValueTv,
      @NonNull TextView selectValueUnitTv, @NonNull TextView sugarFirstTip, @NonNull TextView tvXMax,
      @NonNull TextView tvYMax) {
    this.rootView = rootView;
    this.averageSugarText = averageSugarText;
    this.contentLayout = contentLayout;
    this.daySleepTotalLayout = daySleepTotalLayout;
    this.highestSugarText = highestSugarText;
    this.lowestSugarText = lowestSugarText;
    this.measureHrBtn = measureHrBtn;
    this.measureHrBtnMore = measureHrBtnMore;
    this.npDateChooseView = npDateChooseView;
    this.npDateTypeSelectView = npDateTypeSelectView;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.selectTimeTv = selectTimeTv;
    this.selectValueTv = selectValueTv;
    this.selectValueUnitTv = selectValueUnitTv;
    this.sugarFirstTip = sugarFirstTip;
    this.tvXMax = tvXMax;
    this.tvYMax = tvYMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisrotySugarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is attached
    // nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisrotySugarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for attachment; the
    // parent is passed only so the root's layout parameters are generated for that container. When
    // attachment is requested, the plain addView below does it, so such a caller must supply a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_hisroty_sugar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHisrotySugarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: each break skips the return and falls
    // to the error path with id still holding the failed id. Lookups run in the order below, so
    // when several views are absent, only the first in that order is reported; average_sugar_text
    // is checked before content_layout.
    missingId: {
      id = R.id.average_sugar_text;
      TextView averageSugarText = ViewBindings.findChildViewById(rootView, id);
      if (averageSugarText == null) {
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

      id = R.id.highest_sugar_text;
      TextView highestSugarText = ViewBindings.findChildViewById(rootView, id);
      if (highestSugarText == null) {
        break missingId;
      }

      id = R.id.lowest_sugar_text;
      TextView lowestSugarText = ViewBindings.findChildViewById(rootView, id);
      if (lowestSugarText == null) {
        break missingId;
      }

      id = R.id.measure_hr_btn;
      Button measureHrBtn = ViewBindings.findChildViewById(rootView, id);
      if (measureHrBtn == null) {
        break missingId;
      }

      id = R.id.measure_hr_btn_more;
      Button measureHrBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (measureHrBtnMore == null) {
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

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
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

      id = R.id.sugar_first_tip;
      TextView sugarFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (sugarFirstTip == null) {
        break missingId;
      }

      id = R.id.tvXMax;
      TextView tvXMax = ViewBindings.findChildViewById(rootView, id);
      if (tvXMax == null) {
        break missingId;
      }

      id = R.id.tvYMax;
      TextView tvYMax = ViewBindings.findChildViewById(rootView, id);
      if (tvYMax == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires the passed view itself
      // to be a LinearLayout; any other type fails here with ClassCastException, not the
      // missing-id message.
      return new ActivityHisrotySugarLayoutBinding((LinearLayout) rootView, averageSugarText,
          contentLayout, daySleepTotalLayout, highestSugarText, lowestSugarText, measureHrBtn,
          measureHrBtnMore, npDateChooseView, npDateTypeSelectView, seekBar1, seekBar2,
          selectTimeTv, selectValueTv, selectValueUnitTv, sugarFirstTip, tvXMax, tvYMax);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
