/*
 * Wraps the debug-log screen's inflated layout in an object holding typed references to its three
 * buttons, its text view and its root. inflate builds the layout and hands it to bind, or a caller
 * can call bind on an existing view. bind resolves every view once, and the fields never change
 * afterwards.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityDebugLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearLogFileBtn;

  @NonNull
  public final RelativeLayout controllerRoot;

  @NonNull
  public final TextView logTextTv;

  @NonNull
  public final Button refreshLogFileBtn;

  @NonNull
  public final Button sendLogFileBtn;

  private ActivityDebugLogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button clearLogFileBtn, @NonNull RelativeLayout controllerRoot,
      @NonNull TextView logTextTv, @NonNull Button refreshLogFileBtn,
      @NonNull Button sendLogFileBtn) {
    this.rootView = rootView;
    this.clearLogFileBtn = clearLogFileBtn;
    this.controllerRoot = controllerRoot;
    this.logTextTv = logTextTv;
    this.refreshLogFileBtn = refreshLogFileBtn;
    this.sendLogFileBtn = sendLogFileBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching happens on the next line. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_debug_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clear_log_file_btn;
      Button clearLogFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearLogFileBtn == null) {
        break missingId;
      }

      // controllerRoot is not looked up: it is the root view itself cast to RelativeLayout, so it
      // and getRoot() return the same object. A root of another type fails here with
      // ClassCastException.
      RelativeLayout controllerRoot = (RelativeLayout) rootView;

      id = R.id.log_text_tv;
      TextView logTextTv = ViewBindings.findChildViewById(rootView, id);
      if (logTextTv == null) {
        break missingId;
      }

      id = R.id.refresh_log_file_btn;
      Button refreshLogFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshLogFileBtn == null) {
        break missingId;
      }

      id = R.id.send_log_file_btn;
      Button sendLogFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendLogFileBtn == null) {
        break missingId;
      }

      return new ActivityDebugLogBinding((RelativeLayout) rootView, clearLogFileBtn,
          controllerRoot, logTextTv, refreshLogFileBtn, sendLogFileBtn);
    }
    // Reached only when a lookup breaks out of the block. id still holds the last id tried, so the
    // message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
