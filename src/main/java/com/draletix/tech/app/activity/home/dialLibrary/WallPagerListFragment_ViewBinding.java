/*
 * Binds the wallpaper list fragment's views and routes clicks on three views to its click(View)
 * method through debounced listeners. The binding keeps its own references to those three views so
 * unbind can detach their listeners after it clears the fragment's fields. One clickable view has
 * no field on the fragment and is bound only for its listener.
 */
package com.draletix.tech.app.activity.home.dialLibrary;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.dialLibrary.view.NestedRecycleView;

public class WallPagerListFragment_ViewBinding implements Unbinder {
  private WallPagerListFragment target;

  /**
   * Kept only so unbind can remove the listeners; the fragment's own fields are cleared first.
   */
  private View dialStyleNumberView;
  private View dialStylePointView;
  private View choiceImageItemView;

  public WallPagerListFragment_ViewBinding(final WallPagerListFragment target, View source) {
    this.target = target;

    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.wallListRecyclerView, "field 'swipeMenuRecyclerView'", NestedRecycleView.class);
    target.showDateSwitchBtnView = Utils.findRequiredViewAsType(source, R.id.show_date_switchBtn_view, "field 'showDateSwitchBtnView'", SwitchView.class);
    // Both style views go to the same click method, so click must tell them apart by the view it
    // is passed.
    View view = Utils.findRequiredView(source, R.id.dial_style_number, "field 'dial_style_number' and method 'click'");
    target.dial_style_number = view;
    dialStyleNumberView = view;
    // DebouncingOnClickListener shares one static enabled flag, so a tap here briefly blocks
    // clicks on every other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dial_style_point, "field 'dial_style_point' and method 'click'");
    target.dial_style_point = view;
    dialStylePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.customDialLl = Utils.findRequiredViewAsType(source, R.id.custom_dial_ll, "field 'customDialLl'", LinearLayout.class);
    // No fragment field is set, so only the listener reference here keeps this view bound.
    view = Utils.findRequiredView(source, R.id.choice_image_item, "method 'click'");
    choiceImageItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WallPagerListFragment target = this.target;
    // Same guard as the other bindings: unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuRecyclerView = null;
    target.showDateSwitchBtnView = null;
    target.dial_style_number = null;
    target.dial_style_point = null;
    target.customDialLl = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    dialStyleNumberView.setOnClickListener(null);
    dialStyleNumberView = null;
    dialStylePointView.setOnClickListener(null);
    dialStylePointView = null;
    choiceImageItemView.setOnClickListener(null);
    choiceImageItemView = null;
  }
}
