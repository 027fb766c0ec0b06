/*
 * Binds the activity_main_layout layout, whose root is a RelativeLayout, to a holder for a
 * RadioGroup, four RadioButtons, a MapView, a YCViewPager and a nested RelativeLayout. inflate
 * produces the tree and passes the root to bind. bind looks up the eight ids in turn and either
 * constructs the holder or throws, naming the first id it could not find. The holder keeps only
 * final references, and getRoot returns the RelativeLayout root.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.YCViewPager;

public final class ActivityMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup mainAgeGroup;

  @NonNull
  public final MapView mainMapView;

  @NonNull
  public final RadioButton mainNavDevice;

  @NonNull
  public final RadioButton mainNavDial;

  @NonNull
  public final RadioButton mainNavHealth;

  @NonNull
  public final RadioButton mainNavMine;

  @NonNull
  public final YCViewPager mainViewPage;

  /**
   * A second RelativeLayout found inside the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout refBottom;

  /**
   * Reached only from bind, so all eight views passed in are non-null.
   */
  private ActivityMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup mainAgeGroup, @NonNull MapView mainMapView,
      @NonNull RadioButton mainNavDevice, @NonNull RadioButton mainNavDial,
      @NonNull RadioButton mainNavHealth, @NonNull RadioButton mainNavMine,
      @NonNull YCViewPager mainViewPage, @NonNull RelativeLayout refBottom) {
    this.rootView = rootView;
    this.mainAgeGroup = mainAgeGroup;
    this.mainMapView = mainMapView;
    this.mainNavDevice = mainNavDevice;
    this.mainNavDial = mainNavDial;
    this.mainNavHealth = mainNavHealth;
    this.mainNavMine = mainNavMine;
    this.mainViewPage = mainViewPage;
    this.refBottom = refBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it while
    // still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_main_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The lookups follow field order from main_ageGroup to ref_bottom; a break on any null skips
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.main_ageGroup;
      RadioGroup mainAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainAgeGroup == null) {
        break missingId;
      }

      id = R.id.main_mapView;
      MapView mainMapView = ViewBindings.findChildViewById(rootView, id);
      if (mainMapView == null) {
        break missingId;
      }

      id = R.id.main_nav_device;
      RadioButton mainNavDevice = ViewBindings.findChildViewById(rootView, id);
      if (mainNavDevice == null) {
        break missingId;
      }

      id = R.id.main_nav_dial;
      RadioButton mainNavDial = ViewBindings.findChildViewById(rootView, id);
      if (mainNavDial == null) {
        break missingId;
      }

      id = R.id.main_nav_health;
      RadioButton mainNavHealth = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHealth == null) {
        break missingId;
      }

      id = R.id.main_nav_mine;
      RadioButton mainNavMine = ViewBindings.findChildViewById(rootView, id);
      if (mainNavMine == null) {
        break missingId;
      }

      id = R.id.main_viewPage;
      YCViewPager mainViewPage = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPage == null) {
        break missingId;
      }

      id = R.id.ref_bottom;
      RelativeLayout refBottom = ViewBindings.findChildViewById(rootView, id);
      if (refBottom == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the layout's root is of another
      // type.
      return new ActivityMainLayoutBinding((RelativeLayout) rootView, mainAgeGroup, mainMapView,
          mainNavDevice, mainNavDial, mainNavHealth, mainNavMine, mainViewPage, refBottom);
    }
    // For instance, a layout without main_viewPage gets past the first six lookups, leaves id at
    // R.id.main_viewPage, and the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
