/*
 * ButterKnife binder for the history activity. It calls the base activity's binder first, then
 * looks up each of this screen's views by id and assigns it to the matching field, failing on a
 * missing id or a wrong view type. unbind reverses this: it clears this class's fields and then
 * delegates to the base binder.
 */
package com.draletix.tech.app.activity.history.sugar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class SugarHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private SugarHistoryActivity target;

  public SugarHistoryActivity_ViewBinding(SugarHistoryActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must be in
    // place before binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SugarHistoryActivity_ViewBinding(SugarHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field description is the name the failure message reports when a lookup does not
    // find a matching view.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.highest_sugar_text = Utils.findRequiredViewAsType(source, R.id.highest_sugar_text, "field 'highest_sugar_text'", TextView.class);
    target.lowest_sugar_text = Utils.findRequiredViewAsType(source, R.id.lowest_sugar_text, "field 'lowest_sugar_text'", TextView.class);
    target.average_sugar_text = Utils.findRequiredViewAsType(source, R.id.average_sugar_text, "field 'average_sugar_text'", TextView.class);
    target.select_time_tv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
    target.select_value_tv = Utils.findRequiredViewAsType(source, R.id.select_value_tv, "field 'select_value_tv'", TextView.class);
    target.select_value_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_value_unit_tv, "field 'select_value_unit_tv'", TextView.class);
    target.measure_hr_btn = Utils.findRequiredViewAsType(source, R.id.measure_hr_btn, "field 'measure_hr_btn'", TextView.class);
    target.measureHrBtnMore = Utils.findRequiredViewAsType(source, R.id.measure_hr_btn_more, "field 'measureHrBtnMore'", TextView.class);
    target.sugarFirstTip = Utils.findRequiredViewAsType(source, R.id.sugar_first_tip, "field 'sugarFirstTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SugarHistoryActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.highest_sugar_text = null;
    target.lowest_sugar_text = null;
    target.average_sugar_text = null;
    target.select_time_tv = null;
    target.select_value_tv = null;
    target.select_value_unit_tv = null;
    target.measure_hr_btn = null;
    target.measureHrBtnMore = null;
    target.sugarFirstTip = null;

    // The base binder runs last, after this class has released its own fields.
    super.unbind();
  }
}
