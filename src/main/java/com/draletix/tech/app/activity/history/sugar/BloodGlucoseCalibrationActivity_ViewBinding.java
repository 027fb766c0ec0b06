/*
 * Connects BloodGlucoseCalibrationActivity's fields to views in its window and sends taps on the
 * three settings rows and the calibrate button to its click method. The parent binding handles
 * TitleActivity's own views first. unbind clears this class's references and listeners before
 * handing back to the parent, so teardown runs in the reverse order of setup.
 */
package com.draletix.tech.app.activity.history.sugar;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class BloodGlucoseCalibrationActivity_ViewBinding extends TitleActivity_ViewBinding {
    /**
     * Non-null between construction and unbind. Setting it to null lets a repeated unbind be
     * detected.
     */
    private BloodGlucoseCalibrationActivity target;

    /**
     * Kept so that unbind can detach the listeners. The activity holds the same views through its
     * own typed fields.
     */
    private View measureTimeView;
    private View measurementValueView;
    private View currentStateView;
    private View calibrationBtnView;

    public BloodGlucoseCalibrationActivity_ViewBinding(BloodGlucoseCalibrationActivity target) {
        // Searches the window's decor view, so the ids must already be in the content view when
        // binding happens.
        this(target, target.getWindow().getDecorView());
    }

    public BloodGlucoseCalibrationActivity_ViewBinding(final BloodGlucoseCalibrationActivity target, View source) {
        // Parent bindings run first, so TitleActivity's views are set before any of this
        // activity's.
        super(target, source);

        this.target = target;

        View view;
        // Each clickable row is looked up once and used for both the typed field and the listener.
        // A failed lookup or cast throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.measure_time_rl, "field 'measure_time_rl' and method 'click'");
        target.measure_time_rl = Utils.castView(view, R.id.measure_time_rl, "field 'measure_time_rl'", RelativeLayout.class);
        measureTimeView = view;

        // Every listener forwards to the same click method, which switches on the view id.
        // Debouncing drops a tap that arrives while the previous one is still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.calibration_time_text = Utils.findRequiredViewAsType(source, R.id.calibration_time_text, "field 'calibration_time_text'", TextView.class);

        view = Utils.findRequiredView(source, R.id.measurement_value_rl, "field 'measurement_value_rl' and method 'click'");
        target.measurement_value_rl = Utils.castView(view, R.id.measurement_value_rl, "field 'measurement_value_rl'", RelativeLayout.class);
        measurementValueView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        target.calibration_value_text = Utils.findRequiredViewAsType(source, R.id.calibration_value_text, "field 'calibration_value_text'", TextView.class);

        view = Utils.findRequiredView(source, R.id.current_state_rl, "field 'current_state_rl' and method 'click'");
        target.current_state_rl = Utils.castView(view, R.id.current_state_rl, "field 'current_state_rl'", RelativeLayout.class);
        currentStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.current_state_value_text = Utils.findRequiredViewAsType(source, R.id.current_state_value_text, "field 'current_state_value_text'", TextView.class);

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
        BloodGlucoseCalibrationActivity target = this.target;
        // A second unbind throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.measure_time_rl = null;
        target.calibration_time_text = null;
        target.measurement_value_rl = null;
        target.calibration_value_text = null;
        target.current_state_rl = null;
        target.current_state_value_text = null;
        target.bloodSugarCalibration = null;

        measureTimeView.setOnClickListener(null);
        measureTimeView = null;
        measurementValueView.setOnClickListener(null);
        measurementValueView = null;
        currentStateView.setOnClickListener(null);
        currentStateView = null;
        calibrationBtnView.setOnClickListener(null);
        calibrationBtnView = null;

        // Called last so the parent's teardown happens after this class's own, the reverse of
        // construction.
        super.unbind();
    }
}
