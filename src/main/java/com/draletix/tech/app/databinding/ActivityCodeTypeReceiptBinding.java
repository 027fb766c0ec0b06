/*
 * Binds the activity_code_type_receipt layout to its LinearLayout root and one required
 * RecyclerView, codeTypeListview. The child ID has the same name as in the business card binding,
 * but it comes from a different layout resource. bind throws a NullPointerException at once if the
 * RecyclerView is absent.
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

public final class ActivityCodeTypeReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView codeTypeListview;

  private ActivityCodeTypeReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView codeTypeListview) {
    this.rootView = rootView;
    this.codeTypeListview = codeTypeListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityCodeTypeReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeTypeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_code_type_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeTypeReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code_type_listview;
      RecyclerView codeTypeListview = ViewBindings.findChildViewById(rootView, id);
      if (codeTypeListview == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityCodeTypeReceiptBinding((LinearLayout) rootView, codeTypeListview);
    }
    // On the only failure path id is R.id.code_type_listview, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
