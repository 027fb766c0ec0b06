/*
 * Binds the item_ecg resource: a LinearLayout root holding an ImageView, an EcgShowView and two
 * TextViews. Both inflate methods create the tree and pass its root to bind, which looks up the
 * four ids in a fixed order and throws at the first one it cannot find. A returned binding
 * therefore always has all four fields set, and since the field is typed as EcgShowView, the view
 * under item_ECGView_tabulation must be of that class.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.health.ecgview.view.EcgShowView;

public final class ItemEcgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final EcgShowView itemECGViewTabulation;

  @NonNull
  public final TextView itemEcgDescTv;

  @NonNull
  public final TextView itemTimeEcg;

  private ItemEcgBinding(@NonNull LinearLayout rootView, @NonNull ImageView fullscreen,
      @NonNull EcgShowView itemECGViewTabulation, @NonNull TextView itemEcgDescTv,
      @NonNull TextView itemTimeEcg) {
    this.rootView = rootView;
    this.fullscreen = fullscreen;
    this.itemECGViewTabulation = itemECGViewTabulation;
    this.itemEcgDescTv = itemEcgDescTv;
    this.itemTimeEcg = itemTimeEcg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root returned by getRoot stands alone until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here; the attaching, if wanted, is done by addView below, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_ecg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      // Reached only if fullscreen was found; a missing EcgShowView stops the block here with id
      // set to item_ECGView_tabulation.
      id = R.id.item_ECGView_tabulation;
      EcgShowView itemECGViewTabulation = ViewBindings.findChildViewById(rootView, id);
      if (itemECGViewTabulation == null) {
        break missingId;
      }

      id = R.id.item_ecg_desc_tv;
      TextView itemEcgDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEcgDescTv == null) {
        break missingId;
      }

      id = R.id.item_time_ecg;
      TextView itemTimeEcg = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeEcg == null) {
        break missingId;
      }

      return new ItemEcgBinding((LinearLayout) rootView, fullscreen, itemECGViewTabulation,
          itemEcgDescTv, itemTimeEcg);
    }
    // If the time view is missing, the message reads "Missing required view with ID:
    // com.draletix.tech.app:id/item_time_ecg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
