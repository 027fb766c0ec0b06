/*
 * Binds the search_item layout: inflate builds the view tree and passes its root to bind, which
 * finds the single search_adapter_text TextView and stores it with the root LinearLayout in a
 * holder that never changes. bind is the only way to construct one, so searchAdapterText is never
 * null on a returned instance. If that child is missing, the call throws a NullPointerException
 * naming the ID.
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

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchAdapterText;

  private SearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchAdapterText) {
    this.rootView = rootView;
    this.searchAdapterText = searchAdapterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the item's root, which bind needs.
    // Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.search_adapter_text;
      TextView searchAdapterText = ViewBindings.findChildViewById(rootView, id);
      if (searchAdapterText == null) {
        break missingId;
      }

      return new SearchItemBinding((LinearLayout) rootView, searchAdapterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
