/*
 * Does the same job for an ExpandedAdapter.ParentHolder, filling its date text view and state
 * image view from the parent row layout. unbind clears both fields once, and a repeated call
 * throws.
 */
package com.draletix.tech.app.activity.history.sport.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class ExpandedAdapter$ParentHolder_ViewBinding implements Unbinder {
  private ExpandedAdapter.ParentHolder target;

  public ExpandedAdapter$ParentHolder_ViewBinding(ExpandedAdapter.ParentHolder target, View source) {
    this.target = target;

    target.train_item_parent_date_tv = Utils.findRequiredViewAsType(source, R.id.train_item_parent_date_tv, "field 'train_item_parent_date_tv'", TextView.class);
    // The lookup also checks the type, so this id must resolve to an ImageView in the parent row
    // layout, not just any view.
    target.train_item_parent_state_iv = Utils.findRequiredViewAsType(source, R.id.train_item_parent_state_iv, "field 'train_item_parent_state_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandedAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail at the check above.
    this.target = null;

    target.train_item_parent_date_tv = null;
    target.train_item_parent_state_iv = null;
  }
}
