/*
 * Binds the activity_fence_trigger_record layout: a RelativeLayout root with a RecyclerView and an
 * included title bar, both exposed as typed fields. inflate builds the view tree and passes it to
 * bind, which looks up the children in a fixed order and stops at the first one that is missing.
 * The title bar is kept as an IncludeTitleBarBinding rather than a raw view, so its own children
 * are reached through that nested binding.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityFenceTriggerRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTriggerRecord;

  @NonNull
  public final IncludeTitleBarBinding titleBarTrigger;

  private ActivityFenceTriggerRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTriggerRecord, @NonNull IncludeTitleBarBinding titleBarTrigger) {
    this.rootView = rootView;
    this.rvTriggerRecord = rvTriggerRecord;
    this.titleBarTrigger = titleBarTrigger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceTriggerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceTriggerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; attaching happens below only when asked, and in that case a non-null
    // parent is required.
    View root = inflater.inflate(R.layout.activity_fence_trigger_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceTriggerRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_trigger_record;
      RecyclerView rvTriggerRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTriggerRecord == null) {
        break missingId;
      }

      id = R.id.title_bar_trigger;
      View titleBarTrigger = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTrigger == null) {
        break missingId;
      }
      // The included layout's root view is wrapped by IncludeTitleBarBinding.bind, and this
      // happens only after both lookups have succeeded.
      IncludeTitleBarBinding binding_titleBarTrigger = IncludeTitleBarBinding.bind(titleBarTrigger);

      // The root is cast to RelativeLayout, so binding a root of any other type fails with
      // ClassCastException.
      return new ActivityFenceTriggerRecordBinding((RelativeLayout) rootView, rvTriggerRecord,
          binding_titleBarTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
