/*
 * Binds the activity_country_layout layout to its LinearLayout root and one required
 * SwipeListView, countryListView. Callers inflate through the static methods or call bind on an
 * existing view. bind throws a NullPointerException naming country_listView when that view is
 * absent.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.view.swipe.SwipeListView;

public final class ActivityCountryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeListView countryListView;

  private ActivityCountryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeListView countryListView) {
    this.rootView = rootView;
    this.countryListView = countryListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must not be
   * null in that case.
   */
  @NonNull
  public static ActivityCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_country_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_listView;
      // findChildViewById returns null instead of throwing when the ID is absent, and the check
      // below relies on that.
      SwipeListView countryListView = ViewBindings.findChildViewById(rootView, id);
      if (countryListView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityCountryLayoutBinding((LinearLayout) rootView, countryListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
