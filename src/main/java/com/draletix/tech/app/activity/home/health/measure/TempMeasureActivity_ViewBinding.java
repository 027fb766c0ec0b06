/*
 * Binds TempMeasureActivity's annotated fields and its click handler to views in the layout, and
 * unbind undoes both.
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

public class TempMeasureActivity_ViewBinding extends TitleActivity_ViewBinding {
  private TempMeasureActivity target;

  private View startBtnView;

  /**
   * Finds views from the window's decor view, so the activity's content layout must already be set
   * when this runs.
   */
  public TempMeasureActivity_ViewBinding(TempMeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempMeasureActivity_ViewBinding(final TempMeasureActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.measure_gifs = Utils.findRequiredViewAsType(source, R.id.measure_gifs, "field 'measure_gifs'", ImageView.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.measure_temp_btn, "field 'startBtn'", Button.class);
    target.loadView = Utils.findRequiredView(source, R.id.measure_load_view, "field 'loadView'");
    target.current_temp_tv = Utils.findRequiredViewAsType(source, R.id.current_temp_tv, "field 'current_temp_tv'", TextView.class);
    target.temp_unit_tv = Utils.findRequiredViewAsType(source, R.id.temp_unit_tv, "field 'temp_unit_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.temp_detection_start_btn, "method 'click'");
    startBtnView = view;
    // The debouncing listener ignores a quick repeat click and forwards the view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TempMeasureActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.measure_gifs = null;
    target.startBtn = null;
    target.loadView = null;
    target.current_temp_tv = null;
    target.temp_unit_tv = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    startBtnView.setOnClickListener(null);
    startBtnView = null;

    super.unbind();
  }
}
