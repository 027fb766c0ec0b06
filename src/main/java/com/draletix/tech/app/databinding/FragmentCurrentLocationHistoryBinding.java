/*
 * Gives typed access to the views of the fragment_current_location_history layout, whose
 * RelativeLayout root holds a MapView, an NpDayChooseView, three text views, four linear layouts
 * and one more relative layout. Callers get an instance through either inflate overload, which
 * inflates without attaching and then delegates to bind. bind resolves all ten child views by ID
 * and constructs the instance only once each one is non-null; otherwise it throws. The instance
 * keeps those view references for as long as the caller holds it.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.relatives.location.NpDateChoose.NpDayChooseView;

public final class FragmentCurrentLocationHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView EndPoint;

  @NonNull
  public final LinearLayout llLocationEnd;

  @NonNull
  public final LinearLayout llLocationMiddle;

  @NonNull
  public final LinearLayout llLocationStart;

  @NonNull
  public final LinearLayout llTipLocationHistory;

  @NonNull
  public final TextView minPoint;

  @NonNull
  public final NpDayChooseView npDateChooseRelative;

  @NonNull
  public final MapView relativesLocationMapView;

  @NonNull
  public final RelativeLayout rlLatestLocation;

  @NonNull
  public final TextView startingPoint;

  /**
   * Arguments come in the same order that bind finds the views, and each is non-null because bind
   * breaks out before calling if any lookup fails.
   */
  private FragmentCurrentLocationHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView EndPoint, @NonNull LinearLayout llLocationEnd,
      @NonNull LinearLayout llLocationMiddle, @NonNull LinearLayout llLocationStart,
      @NonNull LinearLayout llTipLocationHistory, @NonNull TextView minPoint,
      @NonNull NpDayChooseView npDateChooseRelative, @NonNull MapView relativesLocationMapView,
      @NonNull RelativeLayout rlLatestLocation, @NonNull TextView startingPoint) {
    this.rootView = rootView;
    this.EndPoint = EndPoint;
    this.llLocationEnd = llLocationEnd;
    this.llLocationMiddle = llLocationMiddle;
    this.llLocationStart = llLocationStart;
    this.llTipLocationHistory = llTipLocationHistory;
    this.minPoint = minPoint;
    this.npDateChooseRelative = npDateChooseRelative;
    this.relativesLocationMapView = relativesLocationMapView;
    this.rlLatestLocation = rlLatestLocation;
    this.startingPoint = startingPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to the constructor, narrowing the ViewBinding return type
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCurrentLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams against,
    // so use the three-argument form when the result is placed in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's LayoutParams
    // without adding it. Attaching is done separately below, so bind always receives the inflated
    // root and never the parent.
    View root = inflater.inflate(R.layout.fragment_current_location_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentLocationHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup so that, on a break, it still holds the ID that failed. For
    // example, if ll_location_middle is absent, the seven later lookups are skipped and the
    // exception names ll_location_middle.
    missingId: {
      id = R.id.End_point;
      TextView EndPoint = ViewBindings.findChildViewById(rootView, id);
      if (EndPoint == null) {
        break missingId;
      }

      id = R.id.ll_location_end;
      LinearLayout llLocationEnd = ViewBindings.findChildViewById(rootView, id);
      if (llLocationEnd == null) {
        break missingId;
      }

      id = R.id.ll_location_middle;
      LinearLayout llLocationMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llLocationMiddle == null) {
        break missingId;
      }

      id = R.id.ll_location_start;
      LinearLayout llLocationStart = ViewBindings.findChildViewById(rootView, id);
      if (llLocationStart == null) {
        break missingId;
      }

      id = R.id.ll_tip_location_history;
      LinearLayout llTipLocationHistory = ViewBindings.findChildViewById(rootView, id);
      if (llTipLocationHistory == null) {
        break missingId;
      }

      id = R.id.min_point;
      TextView minPoint = ViewBindings.findChildViewById(rootView, id);
      if (minPoint == null) {
        break missingId;
      }

      id = R.id.npDateChoose_relative;
      NpDayChooseView npDateChooseRelative = ViewBindings.findChildViewById(rootView, id);
      if (npDateChooseRelative == null) {
        break missingId;
      }

      id = R.id.relatives_location_mapView;
      // findChildViewById is generic, so the result is cast to MapView on assignment. A view of
      // another class at this ID throws ClassCastException rather than taking the missing-ID path.
      MapView relativesLocationMapView = ViewBindings.findChildViewById(rootView, id);
      if (relativesLocationMapView == null) {
        break missingId;
      }

      id = R.id.rl_latest_location;
      RelativeLayout rlLatestLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLatestLocation == null) {
        break missingId;
      }

      id = R.id.starting_point;
      TextView startingPoint = ViewBindings.findChildViewById(rootView, id);
      if (startingPoint == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast also requires the layout's root to
      // be a RelativeLayout.
      return new FragmentCurrentLocationHistoryBinding((RelativeLayout) rootView, EndPoint,
          llLocationEnd, llLocationMiddle, llLocationStart, llTipLocationHistory, minPoint,
          npDateChooseRelative, relativesLocationMapView, rlLatestLocation, startingPoint);
    }
    // getResourceName returns the full package:type/entry form of the ID, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
