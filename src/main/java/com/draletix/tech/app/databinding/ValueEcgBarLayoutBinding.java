/*
 * Binds the value_ecg_bar_layout resource. inflate builds the view tree, and bind finds two
 * TextViews under the root LinearLayout: first average_ecg_value_tv, then tv_ecg_result. Both must
 * be present. The first absent one stops bind with a NullPointerException carrying its resource
 * name; otherwise bind returns a holder with non-null fields that never change.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ValueEcgBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageEcgValueTv;

  @NonNull
  public final TextView tvEcgResult;

  private ValueEcgBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageEcgValueTv, @NonNull TextView tvEcgResult) {
    this.rootView = rootView;
    this.averageEcgValueTv = averageEcgValueTv;
    this.tvEcgResult = tvEcgResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueEcgBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValueEcgBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result equal to the layout root, so the later cast in
    // bind sees the LinearLayout and not parent.
    View root = inflater.inflate(R.layout.value_ecg_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueEcgBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.average_ecg_value_tv;
      TextView averageEcgValueTv = ViewBindings.findChildViewById(rootView, id);
      if (averageEcgValueTv == null) {
        break missingId;
      }

      id = R.id.tv_ecg_result;
      TextView tvEcgResult = ViewBindings.findChildViewById(rootView, id);
      if (tvEcgResult == null) {
        break missingId;
      }

      return new ValueEcgBarLayoutBinding((LinearLayout) rootView, averageEcgValueTv, tvEcgResult);
    }
    // Only reached after a break, so id holds the ID that was just looked up and found null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
