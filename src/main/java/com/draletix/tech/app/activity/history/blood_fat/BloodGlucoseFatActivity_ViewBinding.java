/*
 * Connects BloodGlucoseFatActivity's annotated fields to its layout views and sends taps on the
 * value row and on the calibration button to its click method. After the base binding, each view
 * is found by id and cast to its field type. The two clickable views are also kept here, so unbind
 * can detach their listeners before the base class releases its own fields.
 */
package com.draletix.tech.app.activity.history.blood_fat;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class BloodGlucoseFatActivity_ViewBinding extends TitleActivity_ViewBinding {
  private BloodGlucoseFatActivity target;

  /**
   * Held only so unbind can remove the click listeners from these two views.
   */
  private View measurementValueRlView;

  private View calibrationBtnView;

  public BloodGlucoseFatActivity_ViewBinding(BloodGlucoseFatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodGlucoseFatActivity_ViewBinding(final BloodGlucoseFatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.measurement_value_rl, "field 'measurement_value_rl' and method 'click'");
    target.measurement_value_rl = Utils.castView(view, R.id.measurement_value_rl, "field 'measurement_value_rl'", RelativeLayout.class);
    measurementValueRlView = view;
    // The listener is debounced, so a quick second tap does not reach click twice, and it passes
    // on the tapped view so click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.calibration_value_text = Utils.findRequiredViewAsType(source, R.id.calibration_value_text, "field 'calibration_value_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calibration_btn, "field 'bloodSugarCalibration' and method 'click'");
    target.bloodSugarCalibration = Utils.castView(view, R.id.calibration_btn, "field 'bloodSugarCalibration'", Button.class);
    calibrationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodGlucoseFatActivity target = this.target;
    // A second call throws; clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.measurement_value_rl = null;
    target.calibration_value_text = null;
    target.bloodSugarCalibration = null;

    // Removing the listeners drops their references to the activity.
    measurementValueRlView.setOnClickListener(null);
    measurementValueRlView = null;
    calibrationBtnView.setOnClickListener(null);
    calibrationBtnView = null;

    super.unbind();
  }
}
