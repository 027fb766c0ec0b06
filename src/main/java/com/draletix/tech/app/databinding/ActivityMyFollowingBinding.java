/*
 * Wraps the activity_my_following layout, whose LinearLayout root holds one RecyclerView. The
 * RecyclerView is exposed as rvMyFollowing and the root through getRoot. Both inflate overloads
 * end in bind, which builds the binding only if the RecyclerView is found.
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

public final class ActivityMyFollowingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyFollowing;

  private ActivityMyFollowingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyFollowing) {
    this.rootView = rootView;
    this.rvMyFollowing = rvMyFollowing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added by hand below only when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFollowingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.rv_my_following;
      RecyclerView rvMyFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFollowing == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root is cast to LinearLayout here, so any
      // other root type fails with ClassCastException.
      return new ActivityMyFollowingBinding((LinearLayout) rootView, rvMyFollowing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
