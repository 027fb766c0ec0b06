/*
 * Binds the history activity's own views on top of the bindings made by
 * BaseHistoryActivity_ViewBinding and releases them in unbind(). The super constructor runs first,
 * so the base fields are filled before this class looks up its ids in the same root. unbind()
 * clears this class's fields and then calls super.unbind(), so both levels are released and a
 * second call fails.
 */
package com.draletix.tech.app.activity.history.sleep.relatives;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;
import com.draletix.tech.app.activity.history.sleep.view.AnnularChartView;

public class SleepRelativesHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private SleepRelativesHistoryActivity target;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * layout.
   */
  public SleepRelativesHistoryActivity_ViewBinding(SleepRelativesHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepRelativesHistoryActivity_ViewBinding(SleepRelativesHistoryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of the wrong type, throws IllegalStateException naming the field, so
    // the layout must contain every id listed here.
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
    target.annularChartView = Utils.findRequiredViewAsType(source, R.id.annularChartView, "field 'annularChartView'", AnnularChartView.class);
    target.sleepDetails = Utils.findRequiredViewAsType(source, R.id.ll_sleep_details, "field 'sleepDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SleepRelativesHistoryActivity target = this.target;
    // The null check together with nulling this.target makes a repeated unbind fail here before
    // the base class is touched.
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

    // The base bindings are released last, after this class's fields have been cleared.
    super.unbind();
  }
}
