/*
 * Binds the activity_code_type_business_card layout, a LinearLayout root holding one required
 * RecyclerView, codeTypeListview. inflate creates the tree and passes it to bind. bind throws a
 * NullPointerException naming code_type_listview if that child is missing, so the field is never
 * null on a returned instance.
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

public final class ActivityCodeTypeBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView codeTypeListview;

  private ActivityCodeTypeBusinessCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView codeTypeListview) {
    this.rootView = rootView;
    this.codeTypeListview = codeTypeListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeTypeBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeTypeBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but the root is attached only through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_code_type_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeTypeBusinessCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, id can only be code_type_listview when the throw below runs.
      id = R.id.code_type_listview;
      RecyclerView codeTypeListview = ViewBindings.findChildViewById(rootView, id);
      if (codeTypeListview == null) {
        break missingId;
      }

      return new ActivityCodeTypeBusinessCardBinding((LinearLayout) rootView, codeTypeListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
