/*
 * Binds the views of activity_hisroty_temp_layout to typed fields. An inflate overload builds the
 * tree and calls bind, which resolves eight child views by id in sequence. The binding is
 * constructed only once every view is found; otherwise bind throws, naming the first absent id.
 * Ids such as content_layout and select_time_tv are also used by the sugar binding, but each
 * lookup is scoped to the root passed in.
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

public final class ActivityHisrotyTempLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView hrCountMaxValueTxtView;

  @NonNull
  public final TextView hrCountMinValueTxtView;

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
   * Only bind calls this, after every lookup has returned a non-null view; the constructor just
   * stores the references.
   */
  private ActivityHisrotyTempLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView hrCountMaxValueTxtView,
      @NonNull TextView hrCountMinValueTxtView, @NonNull NpDateChooseView npDateChooseView,
      @NonNull NpDateTypeSelectView npDateTypeSelectView, @NonNull TextView selectTimeTv,
      @NonNull TextView selectValueTv, @NonNull TextView selectValueUnitTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hrCountMaxValueTxtView = hrCountMaxValueTxtView;
    this.hrCountMinValueTxtView = hrCountMinValueTxtView;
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

  @NonNull
  public static ActivityHisrotyTempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a standalone tree: no parent, no attachment and no container layout parameters
    // on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisrotyTempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only supplies layout parameters here,
    // and the separate addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hisroty_temp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisrotyTempLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break lands after this block with id set by the failed lookup. The order below decides
    // which id is named when more than one view is missing; content_layout is checked first.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hr_count_max_value_txtView;
      TextView hrCountMaxValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (hrCountMaxValueTxtView == null) {
        break missingId;
      }

      id = R.id.hr_count_min_value_txtView;
      TextView hrCountMinValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (hrCountMinValueTxtView == null) {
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

      // All eight views were found. The root must be a LinearLayout, or this cast throws
      // ClassCastException instead of the missing-view error.
      return new ActivityHisrotyTempLayoutBinding((LinearLayout) rootView, contentLayout,
          hrCountMaxValueTxtView, hrCountMinValueTxtView, npDateChooseView, npDateTypeSelectView,
          selectTimeTv, selectValueTv, selectValueUnitTv);
    }
    // getResourceName gives the full name, including package and type, of the id left by the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails here rather than ever yielding a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
