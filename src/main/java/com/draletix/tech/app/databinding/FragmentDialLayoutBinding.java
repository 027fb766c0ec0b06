/*
 * Binds the fragment_dial_layout resource to typed references. inflate builds the view tree, bind
 * looks up three required views by id under the root, and the private constructor stores them with
 * the root. Every reference is final and set once. bind either returns a complete binding or
 * throws, so a caller never holds one with a null view.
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
import com.draletix.tech.app.activity.home.dialLibrary.view.NestedRecycleView;
import com.draletix.tech.app.activity.home.dialLibrary.view.ScrollRecyclerView;

public final class FragmentDialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPresetDial;

  @NonNull
  public final NestedRecycleView scrollRecyclerViewClassification;

  @NonNull
  public final ScrollRecyclerView swipeMenuRecyclerView;

  private FragmentDialLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPresetDial,
      @NonNull NestedRecycleView scrollRecyclerViewClassification,
      @NonNull ScrollRecyclerView swipeMenuRecyclerView) {
    this.rootView = rootView;
    this.itemPresetDial = itemPresetDial;
    this.scrollRecyclerViewClassification = scrollRecyclerViewClassification;
    this.swipeMenuRecyclerView = swipeMenuRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the container supplies no LayoutParams and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards. If the inflater attached, it
    // would return the parent instead of the layout's own root, and bind needs that root. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_preset_dial;
      // The lookups run in this order, so when several views are absent the message names the
      // earliest one. For example, item_preset_dial is reported before swipeMenuRecyclerView.
      TextView itemPresetDial = ViewBindings.findChildViewById(rootView, id);
      if (itemPresetDial == null) {
        break missingId;
      }

      id = R.id.scrollRecyclerView_classification;
      NestedRecycleView scrollRecyclerViewClassification = ViewBindings.findChildViewById(rootView, id);
      if (scrollRecyclerViewClassification == null) {
        break missingId;
      }

      id = R.id.swipeMenuRecyclerView;
      ScrollRecyclerView swipeMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuRecyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout's top-level
      // view to be a LinearLayout, or it throws ClassCastException.
      return new FragmentDialLayoutBinding((LinearLayout) rootView, itemPresetDial,
          scrollRecyclerViewClassification, swipeMenuRecyclerView);
    }
    // getResourceName returns the full package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
