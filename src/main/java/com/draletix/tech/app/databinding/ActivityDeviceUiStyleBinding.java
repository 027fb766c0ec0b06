/*
 * Binds a layout with two clickable rows and a swipe-menu recycler list under a LinearLayout root.
 * inflate creates the view tree without attaching it and forwards it to bind. bind resolves all
 * three children and throws naming the first missing one; otherwise it returns a binding whose
 * fields stay fixed.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityDeviceUiStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deviceCustomEditItem;

  @NonNull
  public final RelativeLayout deviceMoreDialItem;

  /**
   * Comes from the yanzhenjie swipe library, whereas the more-dial binding binds the same id name
   * as a plain androidx RecyclerView.
   */
  @NonNull
  public final SwipeMenuRecyclerView swipeMenuRecyclerView;

  private ActivityDeviceUiStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceCustomEditItem, @NonNull RelativeLayout deviceMoreDialItem,
      @NonNull SwipeMenuRecyclerView swipeMenuRecyclerView) {
    this.rootView = rootView;
    this.deviceCustomEditItem = deviceCustomEditItem;
    this.deviceMoreDialItem = deviceMoreDialItem;
    this.swipeMenuRecyclerView = swipeMenuRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent only provides layout parameters; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_device_ui_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUiStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_custom_edit_item;
      RelativeLayout deviceCustomEditItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceCustomEditItem == null) {
        break missingId;
      }

      id = R.id.device_more_dial_item;
      RelativeLayout deviceMoreDialItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoreDialItem == null) {
        break missingId;
      }

      id = R.id.swipeMenuRecyclerView;
      // The generic result is cast to SwipeMenuRecyclerView on assignment, so a view of another
      // class under this id throws ClassCastException, not the missing-view exception.
      SwipeMenuRecyclerView swipeMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuRecyclerView == null) {
        break missingId;
      }

      return new ActivityDeviceUiStyleBinding((LinearLayout) rootView, deviceCustomEditItem,
          deviceMoreDialItem, swipeMenuRecyclerView);
    }
    // id keeps the id of the failed lookup, e.g. device_more_dial_item when that row is absent but
    // device_custom_edit_item exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
