/*
 * Binds activity_history_emotion_energy_layout, whose views include a nested layout that gets its
 * own binding object. inflate creates the tree and passes it to bind. bind checks content_layout,
 * then the included view, which it hands to IncludeHistoryEmotionSelectShowLayoutBinding.bind,
 * then the two date views. The outer binding is built only if every step succeeds, and it exposes
 * the nested binding instead of the included root view.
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

public final class ActivityHistoryEmotionEnergyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Holds the binding object for the included layout; reach the included views through it.
   */
  @NonNull
  public final IncludeHistoryEmotionSelectShowLayoutBinding historySelectShow;

  @NonNull
  public final NpDateChooseView npDateChooseView;

  @NonNull
  public final NpDateTypeSelectView npDateTypeSelectView;

  private ActivityHistoryEmotionEnergyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout,
      @NonNull IncludeHistoryEmotionSelectShowLayoutBinding historySelectShow,
      @NonNull NpDateChooseView npDateChooseView, @NonNull NpDateTypeSelectView npDateTypeSelectView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.historySelectShow = historySelectShow;
    this.npDateChooseView = npDateChooseView;
    this.npDateTypeSelectView = npDateTypeSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryEmotionEnergyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryEmotionEnergyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attachment is handled by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_emotion_energy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryEmotionEnergyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.history_select_show;
      // Looked up as a plain View and checked only for presence; its children are resolved by the
      // nested binding.
      View historySelectShow = ViewBindings.findChildViewById(rootView, id);
      if (historySelectShow == null) {
        break missingId;
      }
      // The nested bind runs before the remaining two lookups, so any exception it raises
      // propagates from here, ahead of the checks for npDateChooseView and npDateTypeSelectView.
      IncludeHistoryEmotionSelectShowLayoutBinding binding_historySelectShow = IncludeHistoryEmotionSelectShowLayoutBinding.bind(historySelectShow);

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

      // Reached only after every step succeeds. The root is cast to LinearLayout, so any other
      // root type fails here with ClassCastException.
      return new ActivityHistoryEmotionEnergyLayoutBinding((LinearLayout) rootView, contentLayout,
          binding_historySelectShow, npDateChooseView, npDateTypeSelectView);
    }
    // The id named here is the last one this method set before breaking; a failure inside the
    // nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
