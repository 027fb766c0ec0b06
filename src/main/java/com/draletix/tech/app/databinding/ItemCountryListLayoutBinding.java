/*
 * Binds the views of the item_country_list_layout resource to typed fields: a RelativeLayout root,
 * a CheckBox and a TextView. Both inflate methods end in bind, which can also take a root inflated
 * elsewhere. bind looks up each child by id and throws at the first one it cannot find, so a
 * returned instance never holds a missing view.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ItemCountryListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox countryCheckboxView;

  @NonNull
  public final TextView countryName;

  private ItemCountryListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox countryCheckboxView, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryCheckboxView = countryCheckboxView;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_country_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that failed; with
      // the checkbox present and country_name absent, the message names country_name.
      id = R.id.country_checkbox_view;
      CheckBox countryCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (countryCheckboxView == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      return new ItemCountryListLayoutBinding((RelativeLayout) rootView, countryCheckboxView,
          countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
