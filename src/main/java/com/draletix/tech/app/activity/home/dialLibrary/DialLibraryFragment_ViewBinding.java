/*
 * Binds a DialLibraryFragment to three views of its layout, assigning each to a fragment field
 * with a checked cast. unbind nulls them again and throws if called twice. No listeners are
 * installed, so unbind only clears fields.
 */
package com.draletix.tech.app.activity.home.dialLibrary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.dialLibrary.view.NestedRecycleView;
import com.draletix.tech.app.activity.home.dialLibrary.view.ScrollRecyclerView;

public class DialLibraryFragment_ViewBinding implements Unbinder {
  private DialLibraryFragment target;

  public DialLibraryFragment_ViewBinding(DialLibraryFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another class, leaving the later fields
    // unset.
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", ScrollRecyclerView.class);
    target.recyclerViewClassification = Utils.findRequiredViewAsType(source, R.id.scrollRecyclerView_classification, "field 'recyclerViewClassification'", NestedRecycleView.class);
    target.item_preset_dial = Utils.findRequiredViewAsType(source, R.id.item_preset_dial, "field 'item_preset_dial'", TextView.class);
  }

  @Override
  public void unbind() {
    DialLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuRecyclerView = null;
    target.recyclerViewClassification = null;
    target.item_preset_dial = null;
  }
}
