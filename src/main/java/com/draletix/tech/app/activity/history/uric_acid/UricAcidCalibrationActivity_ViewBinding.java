/*
 * Binds the calibration activity's fields and routes clicks on the value row and the calibration
 * button to its click method, then removes both on unbind. Clicks pass through
 * DebouncingOnClickListener, which ignores repeat clicks in quick succession. The two clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.draletix.tech.app.activity.history.uric_acid;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class UricAcidCalibrationActivity_ViewBinding extends TitleActivity_ViewBinding {
  private UricAcidCalibrationActivity target;

  private View measurementValueRlView;

  private View calibrationBtnView;

  public UricAcidCalibrationActivity_ViewBinding(UricAcidCalibrationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UricAcidCalibrationActivity_ViewBinding(final UricAcidCalibrationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is found once and used twice: it is cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.measurement_value_rl, "field 'measurement_value_rl' and method 'click'");
    target.measurement_value_rl = Utils.castView(view, R.id.measurement_value_rl, "field 'measurement_value_rl'", RelativeLayout.class);
    measurementValueRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.calibration_value_text = Utils.findRequiredViewAsType(source, R.id.calibration_value_text, "field 'calibration_value_text'", TextView.class);
    // The calibration_btn id is bound to the field named bloodSugarCalibration.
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
    UricAcidCalibrationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.measurement_value_rl = null;
    target.calibration_value_text = null;
    target.bloodSugarCalibration = null;

    // Detaching the listeners removes the anonymous listeners' references to the activity held by
    // these views.
    measurementValueRlView.setOnClickListener(null);
    measurementValueRlView = null;
    calibrationBtnView.setOnClickListener(null);
    calibrationBtnView = null;

    super.unbind();
  }
}
