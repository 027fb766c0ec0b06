/*
 * Connects OxDetectionActivity's annotated fields and click handler to views in its layout, and
 * releases them on unbind. Each view is found by id in the given root, and a lookup fails at once
 * if the view is absent or of the wrong type. Only the start button gets a listener: a debounced
 * one that forwards to click. That button is kept in a field so unbind can detach its listener
 * after nulling the activity's view fields.
 */
package com.draletix.tech.app.activity.home.health.measure;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

import npwidget.nopointer.countDown.NpCountDownView;

public class OxDetectionActivity_ViewBinding extends TitleActivity_ViewBinding {
  /**
   * Cleared on unbind, so a repeated unbind throws.
   */
  private OxDetectionActivity target;

  /**
   * The start button, kept only to detach its listener on unbind.
   */
  private View view7f0902fe;

  public OxDetectionActivity_ViewBinding(OxDetectionActivity target) {
    // With no explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OxDetectionActivity_ViewBinding(final OxDetectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a mismatched type throws an exception that names the field.
    target.heartImgView = Utils.findRequiredViewAsType(source, R.id.hr_detection_heart_imgView, "field 'heartImgView'", ImageView.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.measure_hr_btn, "field 'startBtn'", Button.class);
    target.loadView = Utils.findRequiredView(source, R.id.measure_load_view, "field 'loadView'");
    target.tvRealHr = Utils.findRequiredViewAsType(source, R.id.hr_detection_heart_value_txtView, "field 'tvRealHr'", TextView.class);
    target.tvMaxHr = Utils.findRequiredViewAsType(source, R.id.hr_detection_max_value_txtView, "field 'tvMaxHr'", TextView.class);
    target.tvMinHr = Utils.findRequiredViewAsType(source, R.id.hr_detection_min_value_txtView, "field 'tvMinHr'", TextView.class);
    target.npCountDownView = Utils.findRequiredViewAsType(source, R.id.npCountDownView, "field 'npCountDownView'", NpCountDownView.class);
    // Bound only for its click; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.hr_detection_start_btn, "method 'click'");
    view7f0902fe = view;
    // Taps within the same frame are collapsed into one call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OxDetectionActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heartImgView = null;
    target.startBtn = null;
    target.loadView = null;
    target.tvRealHr = null;
    target.tvMaxHr = null;
    target.tvMinHr = null;
    target.npCountDownView = null;

    // Detached so the button no longer calls into the activity.
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;

    super.unbind();
  }
}
