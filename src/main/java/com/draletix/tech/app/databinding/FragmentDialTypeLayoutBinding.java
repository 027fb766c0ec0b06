/*
 * Connects the fragment_dial_type_layout resource to typed fields. inflate builds the view tree,
 * bind fetches seven required views by id from under the root, and the private constructor stores
 * them with the root. The views are a RadioGroup, three RadioButtons, a RelativeLayout, a
 * FrameLayout and a plain View, each final and assigned once. bind returns only when every lookup
 * succeeds, so no field of a returned binding is null.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class FragmentDialTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RadioGroup and the three RadioButtons below are looked up separately by id. Nothing here
   * checks that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup dialAgeGroup;

  @NonNull
  public final RadioButton dialCustomWallList;

  @NonNull
  public final RadioButton dialCustomWallpaper;

  @NonNull
  public final RadioButton dialMarket;

  @NonNull
  public final RelativeLayout refBottom;

  @NonNull
  public final FrameLayout rlFragmentContainer;

  /**
   * Typed as plain View, so any view class with the titleLine id passes the lookup. Callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View titleLine;

  /**
   * Private, so bind is the only way to create an instance. The arguments follow the lookup order
   * in bind. Swapping the three RadioButton arguments would still compile but would cross-wire the
   * fields.
   */
  private FragmentDialTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup dialAgeGroup, @NonNull RadioButton dialCustomWallList,
      @NonNull RadioButton dialCustomWallpaper, @NonNull RadioButton dialMarket,
      @NonNull RelativeLayout refBottom, @NonNull FrameLayout rlFragmentContainer,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.dialAgeGroup = dialAgeGroup;
    this.dialCustomWallList = dialCustomWallList;
    this.dialCustomWallpaper = dialCustomWallpaper;
    this.dialMarket = dialMarket;
    this.refBottom = refBottom;
    this.rlFragmentContainer = rlFragmentContainer;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the container supplies no LayoutParams and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root rather than the parent.
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dial_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialTypeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in this order, so if dial_ageGroup and titleLine are both absent, only
      // dial_ageGroup is reported.
      id = R.id.dial_ageGroup;
      RadioGroup dialAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialAgeGroup == null) {
        break missingId;
      }

      id = R.id.dial_custom_wallList;
      RadioButton dialCustomWallList = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomWallList == null) {
        break missingId;
      }

      id = R.id.dial_custom_wallpaper;
      RadioButton dialCustomWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomWallpaper == null) {
        break missingId;
      }

      id = R.id.dial_market;
      RadioButton dialMarket = ViewBindings.findChildViewById(rootView, id);
      if (dialMarket == null) {
        break missingId;
      }

      id = R.id.ref_bottom;
      RelativeLayout refBottom = ViewBindings.findChildViewById(rootView, id);
      if (refBottom == null) {
        break missingId;
      }

      id = R.id.rl_fragment_container;
      FrameLayout rlFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentContainer == null) {
        break missingId;
      }

      // This is the last of seven lookups. Only when it passes does control reach the constructor
      // call.
      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentDialTypeLayoutBinding((LinearLayout) rootView, dialAgeGroup,
          dialCustomWallList, dialCustomWallpaper, dialMarket, refBottom, rlFragmentContainer,
          titleLine);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
