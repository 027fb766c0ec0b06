/*
 * Gives typed access to the nine required views of activity_hisroty_bo_layout, among them several
 * value text views, a date chooser and a date type selector. Callers either inflate the layout
 * through inflate, which forwards the new root to bind, or pass an existing root to bind directly.
 * bind finds each view by id in a fixed order and builds the binding only when all nine exist.
 * Otherwise it throws a NullPointerException carrying the first missing view's resource name.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectView;

public final class ActivityHisrotyBoLayoutBinding implements ViewBinding {
  /**
   * Holds the whole inflated hierarchy for getRoot; it is the exact view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boCountAvgValueTxtView;

  @NonNull
  public final TextView boCountMaxValueTxtView;

  @NonNull
  public final TextView boCountMinValueTxtView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NpDateChooseView npDateChooseView;

  @NonNull
  public final NpDateTypeSelectView npDateTypeSelectView;

  @NonNull
  public final TextView selectTimeTv;

  @NonNull
  public final TextView selectValueTv;

  @NonNull
  public final TextView selectValueUnitTv;

  /**
   * Private, so every instance comes from bind with all nine views already checked against null.
   */
  private ActivityHisrotyBoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boCountAvgValueTxtView, @NonNull TextView boCountMaxValueTxtView,
      @NonNull TextView boCountMinValueTxtView, @NonNull RelativeLayout contentLayout,
      @NonNull NpDateChooseView npDateChooseView,
      @NonNull NpDateTypeSelectView npDateTypeSelectView, @NonNull TextView selectTimeTv,
      @NonNull TextView selectValueTv, @NonNull TextView selectValueUnitTv) {
    this.rootView = rootView;
    this.boCountAvgValueTxtView = boCountAvgValueTxtView;
    this.boCountMaxValueTxtView = boCountMaxValueTxtView;
    this.boCountMinValueTxtView = boCountMinValueTxtView;
    this.contentLayout = contentLayout;
    this.npDateChooseView = npDateChooseView;
    this.npDateTypeSelectView = npDateTypeSelectView;
    this.selectTimeTv = selectTimeTv;
    this.selectValueTv = selectValueTv;
    this.selectValueUnitTv = selectValueUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityHisrotyBoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisrotyBoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root itself; with true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_hisroty_bo_layout, parent, false);
    // Attaching needs a non-null parent; with parent null and attachToParent true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisrotyBoLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one jumps to the error below.
    int id;
    // A null lookup breaks out of this block with id set to the failing id, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.bo_count_avg_value_txtView;
      TextView boCountAvgValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (boCountAvgValueTxtView == null) {
        break missingId;
      }

      id = R.id.bo_count_max_value_txtView;
      TextView boCountMaxValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (boCountMaxValueTxtView == null) {
        // Example: if bo_count_avg_value_txtView is found but bo_count_max_value_txtView is not,
        // id equals R.id.bo_count_max_value_txtView at this break, and that name appears in the
        // exception.
        break missingId;
      }

      id = R.id.bo_count_min_value_txtView;
      TextView boCountMinValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (boCountMinValueTxtView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.npDateChooseView;
      NpDateChooseView npDateChooseView = ViewBindings.findChildViewById(rootView, id);
      if (npDateChooseView == null) {
        break missingId;
      }

      id = R.id.npDateTypeSelectView;
      NpDateTypeSelectView npDateTypeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (npDateTypeSelectView == null) {
        break missingId;
      }

      id = R.id.select_time_tv;
      TextView selectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeTv == null) {
        break missingId;
      }

      id = R.id.select_value_tv;
      TextView selectValueTv = ViewBindings.findChildViewById(rootView, id);
      if (selectValueTv == null) {
        break missingId;
      }

      id = R.id.select_value_unit_tv;
      TextView selectValueUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (selectValueUnitTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if the layout's top element is of another class.
      return new ActivityHisrotyBoLayoutBinding((LinearLayout) rootView, boCountAvgValueTxtView,
          boCountMaxValueTxtView, boCountMinValueTxtView, contentLayout, npDateChooseView,
          npDateTypeSelectView, selectTimeTv, selectValueTv, selectValueUnitTv);
    }
    // Looks up the full resource name for the failing id, so the thrown message says which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
