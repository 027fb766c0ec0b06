/*
 * Wraps the activity_fence_list layout, whose root must be a LinearLayout holding a RecyclerView
 * with id rv_fence_list, so callers get that list as a typed field instead of searching for it.
 * Callers either go through inflate, which builds the view tree and then calls bind, or hand an
 * existing root straight to bind; bind alone checks the child and builds the instance.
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

public final class ActivityFenceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFenceList;

  private ActivityFenceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFenceList) {
    this.rootView = rootView;
    this.rvFenceList = rvFenceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand below, so the returned
    // root is always the layout's own root and never the parent; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_fence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_fence_list;
      RecyclerView rvFenceList = ViewBindings.findChildViewById(rootView, id);
      if (rvFenceList == null) {
        break missingId;
      }

      return new ActivityFenceListBinding((LinearLayout) rootView, rvFenceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
