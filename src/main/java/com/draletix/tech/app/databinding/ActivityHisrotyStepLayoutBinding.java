/*
 * Wraps the activity_hisroty_step_layout tree with typed references to a RelativeLayout content
 * container and the two npwidget date views. Both inflate overloads end in bind. bind looks up the
 * three children in field order and stops at the first absent one. Only when all three are found
 * does it call the private constructor with the root cast to LinearLayout.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectView;

public final class ActivityHisrotyStepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null RelativeLayout found under the id content_layout, the same id name the other history
   * layouts bind.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NpDateChooseView npDateChooseView;

  @NonNull
  public final NpDateTypeSelectView npDateTypeSelectView;

  private ActivityHisrotyStepLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull NpDateChooseView npDateChooseView,
      @NonNull NpDateTypeSelectView npDateTypeSelectView) {
    // Stores references only; no view is created or modified here.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.npDateChooseView = npDateChooseView;
    this.npDateTypeSelectView = npDateTypeSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisrotyStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisrotyStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params, and keeping attachToRoot false makes the
    // inflater return the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_hisroty_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisrotyStepLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can name the failed lookup.
    int id;
    missingId: {
      // Lookups run in order: content_layout, then npDateChooseView, then npDateTypeSelectView.
      // If, say, npDateChooseView is missing, id is left at R.id.npDateChooseView and the third
      // lookup is skipped.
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

      // Only reached after all three lookups return non-null views.
      return new ActivityHisrotyStepLayoutBinding((LinearLayout) rootView, contentLayout,
          npDateChooseView, npDateTypeSelectView);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
