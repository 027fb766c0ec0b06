/*
 * Binds SleepHistoryActivity's own views on top of the fields its base class binds, and clears
 * them again on unbind. Construction runs the base binding first, then looks up each view by id
 * under the source root, failing if one is missing or has another class. unbind clears this
 * class's fields before handing over to the base unbind, and may run only once.
 */
package com.draletix.tech.app.activity.history.sleep;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;
import com.draletix.tech.app.activity.history.sleep.view.AnnularChartView;

public class SleepHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private SleepHistoryActivity target;

  public SleepHistoryActivity_ViewBinding(SleepHistoryActivity target) {
    // Uses the window's decor view as the root, so the activity's content has to be set before
    // this binding is created, or the lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public SleepHistoryActivity_ViewBinding(SleepHistoryActivity target, View source) {
    // The base binding runs first, so the inherited fields are bound before these.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has an unexpected
    // class.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.select_label_tv = Utils.findRequiredViewAsType(source, R.id.select_label_tv, "field 'select_label_tv'", TextView.class);
    target.select_data_tv = Utils.findRequiredViewAsType(source, R.id.select_data_tv, "field 'select_data_tv'", TextView.class);
    target.select_data_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit_tv, "field 'select_data_unit_tv'", TextView.class);
    target.select_data2_tv = Utils.findRequiredViewAsType(source, R.id.select_data2_tv, "field 'select_data2_tv'", TextView.class);
    target.select_data_unit2_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit2_tv, "field 'select_data_unit2_tv'", TextView.class);

    target.sleep_count_deep_value_hour_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_deep_value_hour_txtView, "field 'sleep_count_deep_value_hour_txtView'", TextView.class);
    target.sleep_count_deep_value_minute_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_deep_value_minute_txtView, "field 'sleep_count_deep_value_minute_txtView'", TextView.class);
    target.sleep_count_shallow_value_hour_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_shallow_value_hour_txtView, "field 'sleep_count_shallow_value_hour_txtView'", TextView.class);
    target.sleep_count_shallow_value_minute_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_shallow_value_minute_txtView, "field 'sleep_count_shallow_value_minute_txtView'", TextView.class);
    target.sleep_count_wake_value_hour_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_wake_value_hour_txtView, "field 'sleep_count_wake_value_hour_txtView'", TextView.class);
    target.sleep_count_wake_value_minute_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_wake_value_minute_txtView, "field 'sleep_count_wake_value_minute_txtView'", TextView.class);
    target.tv_time_to_fall_asleep = Utils.findRequiredViewAsType(source, R.id.tv_time_to_fall_asleep, "field 'tv_time_to_fall_asleep'", TextView.class);
    target.tv_wake_up_time = Utils.findRequiredViewAsType(source, R.id.tv_wake_up_time, "field 'tv_wake_up_time'", TextView.class);

    // The ring chart is looked up as the custom AnnularChartView type, so the layout must declare
    // that class under this id.
    target.annularChartView = Utils.findRequiredViewAsType(source, R.id.annularChartView, "field 'annularChartView'", AnnularChartView.class);
    target.sleepDetails = Utils.findRequiredViewAsType(source, R.id.ll_sleep_details, "field 'sleepDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SleepHistoryActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.select_label_tv = null;
    target.select_data_tv = null;
    target.select_data_unit_tv = null;
    target.select_data2_tv = null;
    target.select_data_unit2_tv = null;

    target.sleep_count_deep_value_hour_txtView = null;
    target.sleep_count_deep_value_minute_txtView = null;
    target.sleep_count_shallow_value_hour_txtView = null;
    target.sleep_count_shallow_value_minute_txtView = null;
    target.sleep_count_wake_value_hour_txtView = null;
    target.sleep_count_wake_value_minute_txtView = null;
    target.tv_time_to_fall_asleep = null;
    target.tv_wake_up_time = null;

    target.annularChartView = null;
    target.sleepDetails = null;

    // Base fields are released last, after this class's own fields have been cleared.
    super.unbind();
  }
}
