/*
 * Holds typed references to the views of the activity_ppg_history layout. They are built either by
 * inflate, which creates the tree and forwards its root, or by bind on an existing tree. bind
 * resolves a button, a chart view and an included title bar by id, and it throws if any of them is
 * absent.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.miteto.chart.LiveLineChartView;

public final class ActivityPpgHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btTestPpg;

  @NonNull
  public final LiveLineChartView liveLineChartView;

  /**
   * Kept as the title bar's own binding object rather than as a View, so callers reach the title
   * bar's controls through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titlePpg;

  private ActivityPpgHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btTestPpg,
      @NonNull LiveLineChartView liveLineChartView, @NonNull IncludeTitleBarBinding titlePpg) {
    this.rootView = rootView;
    this.btTestPpg = btTestPpg;
    this.liveLineChartView = liveLineChartView;
    this.titlePpg = titlePpg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPpgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPpgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params. Attaching, when requested, goes through addView below,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_ppg_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPpgHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_test_ppg;
      Button btTestPpg = ViewBindings.findChildViewById(rootView, id);
      if (btTestPpg == null) {
        break missingId;
      }

      id = R.id.liveLineChartView;
      LiveLineChartView liveLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (liveLineChartView == null) {
        break missingId;
      }

      // The include's id is looked up as a plain View first. A missing include is therefore
      // reported under title_ppg, before IncludeTitleBarBinding.bind is ever called on it.
      id = R.id.title_ppg;
      View titlePpg = ViewBindings.findChildViewById(rootView, id);
      if (titlePpg == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titlePpg = IncludeTitleBarBinding.bind(titlePpg);

      // Casts the root to ConstraintLayout, the type getRoot declares.
      return new ActivityPpgHistoryBinding((ConstraintLayout) rootView, btTestPpg,
          liveLineChartView, binding_titlePpg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
