/*
 * Binds a layout whose only required child is a RecyclerView under a LinearLayout root. inflate
 * builds it unattached, and bind checks for that one view, throwing with its resource name if it
 * is absent.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityDeviceMoreDialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx RecyclerView, while the UI style binding looks up the same id name as a
   * SwipeMenuRecyclerView, each within its own layout.
   */
  @NonNull
  public final RecyclerView swipeMenuRecyclerView;

  private ActivityDeviceMoreDialBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView swipeMenuRecyclerView) {
    this.rootView = rootView;
    this.swipeMenuRecyclerView = swipeMenuRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMoreDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMoreDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_more_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMoreDialBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.swipeMenuRecyclerView;
      RecyclerView swipeMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new ActivityDeviceMoreDialBinding((LinearLayout) rootView, swipeMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
