/*
 * Assigns the views of MoodHistoryActivity from a root view by id after the base binding runs, and
 * nulls them on unbind so the activity no longer holds them.
 */
package com.draletix.tech.app.activity.history.emotion.mood;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class MoodHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private MoodHistoryActivity target;

  public MoodHistoryActivity_ViewBinding(MoodHistoryActivity target) {
    // The window's decor view is used as the root, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MoodHistoryActivity_ViewBinding(MoodHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Lookups throw if an id is absent or has an unexpected type, so the layout must contain every
    // one of them.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.select_label_tv = Utils.findRequiredViewAsType(source, R.id.select_label_tv, "field 'select_label_tv'", TextView.class);
    target.select_data_tv = Utils.findRequiredViewAsType(source, R.id.select_data_tv, "field 'select_data_tv'", TextView.class);
    target.select_data_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit_tv, "field 'select_data_unit_tv'", TextView.class);
    target.select_data2_tv = Utils.findRequiredViewAsType(source, R.id.select_data2_tv, "field 'select_data2_tv'", TextView.class);
    target.select_data_unit2_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit2_tv, "field 'select_data_unit2_tv'", TextView.class);
    target.history_select_show = Utils.findRequiredView(source, R.id.history_select_show, "field 'history_select_show'");
  }

  @Override
  public void unbind() {
    MoodHistoryActivity target = this.target;
    // Unbinding twice throws; own fields are cleared before super.unbind clears the inherited
    // ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.select_label_tv = null;
    target.select_data_tv = null;
    target.select_data_unit_tv = null;
    target.select_data2_tv = null;
    target.select_data_unit2_tv = null;
    target.history_select_show = null;

    super.unbind();
  }
}
