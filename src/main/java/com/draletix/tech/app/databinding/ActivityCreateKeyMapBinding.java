/*
 * Binds the views of the activity_create_key_map layout to typed, non-null fields so an activity
 * can use them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which hand the new view tree to bind, or call bind directly on a tree they
 * already hold. bind looks up each required child by resource id and builds the binding only when
 * every one is found. If any is missing, it throws an exception naming the first id it could not
 * find. The root itself is cast to RelativeLayout and kept twice, as rootView and as
 * relativeLayoutCreateKeyMap.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityCreateKeyMapBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind sets it to the same object as
   * relativeLayoutCreateKeyMap.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCreateKeyMap;

  @NonNull
  public final Button buttonCreateKeyMapCancel;

  @NonNull
  public final Button buttonCreateKeyMapChangeRange;

  @NonNull
  public final Button buttonCreateKeyMapSelectAll;

  @NonNull
  public final Button buttonCreateKeyMapSelectNone;

  @NonNull
  public final LinearLayout linearLayoutCreateKeyMap;

  @NonNull
  public final LinearLayout linearLayoutCreateKeyMapKeyFiles;

  @NonNull
  public final ProgressBar progressBarCreateKeyMap;

  /**
   * Same object as rootView, because bind takes it from the cast root rather than from a child
   * lookup by id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutCreateKeyMap;

  @NonNull
  public final ScrollView scrollViewCreateKeyMap;

  @NonNull
  public final TextView textViewCreateKeyMapChooseKeyFile;

  @NonNull
  public final TextView textViewCreateKeyMapFromTo;

  @NonNull
  public final TextView textViewCreateKeyMapProgess;

  @NonNull
  public final TextView textViewCreateKeyMapSectorRange;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null.
   */
  private ActivityCreateKeyMapBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCreateKeyMap, @NonNull Button buttonCreateKeyMapCancel,
      @NonNull Button buttonCreateKeyMapChangeRange, @NonNull Button buttonCreateKeyMapSelectAll,
      @NonNull Button buttonCreateKeyMapSelectNone, @NonNull LinearLayout linearLayoutCreateKeyMap,
      @NonNull LinearLayout linearLayoutCreateKeyMapKeyFiles,
      @NonNull ProgressBar progressBarCreateKeyMap, @NonNull RelativeLayout relativeLayoutCreateKeyMap,
      @NonNull ScrollView scrollViewCreateKeyMap,
      @NonNull TextView textViewCreateKeyMapChooseKeyFile,
      @NonNull TextView textViewCreateKeyMapFromTo,
      @NonNull TextView textViewCreateKeyMapProgess,
      @NonNull TextView textViewCreateKeyMapSectorRange) {
    this.rootView = rootView;
    this.buttonCreateKeyMap = buttonCreateKeyMap;
    this.buttonCreateKeyMapCancel = buttonCreateKeyMapCancel;
    this.buttonCreateKeyMapChangeRange = buttonCreateKeyMapChangeRange;
    this.buttonCreateKeyMapSelectAll = buttonCreateKeyMapSelectAll;
    this.buttonCreateKeyMapSelectNone = buttonCreateKeyMapSelectNone;
    this.linearLayoutCreateKeyMap = linearLayoutCreateKeyMap;
    this.linearLayoutCreateKeyMapKeyFiles = linearLayoutCreateKeyMapKeyFiles;
    this.progressBarCreateKeyMap = progressBarCreateKeyMap;
    this.relativeLayoutCreateKeyMap = relativeLayoutCreateKeyMap;
    this.scrollViewCreateKeyMap = scrollViewCreateKeyMap;
    this.textViewCreateKeyMapChooseKeyFile = textViewCreateKeyMapChooseKeyFile;
    this.textViewCreateKeyMapFromTo = textViewCreateKeyMapFromTo;
    this.textViewCreateKeyMapProgess = textViewCreateKeyMapProgess;
    this.textViewCreateKeyMapSectorRange = textViewCreateKeyMapSectorRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateKeyMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateKeyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view by hand, so root is always the
    // layout's own root and never the parent. When attachToParent is true, parent must be non-null
    // or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_key_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateKeyMapBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break the error below names the view that
    // failed.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.buttonCreateKeyMap;
      // The search covers only views below rootView, and lookups run in a fixed order; the first
      // null ends the search, so only one missing id is ever reported.
      Button buttonCreateKeyMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateKeyMap == null) {
        break missingId;
      }

      id = R.id.buttonCreateKeyMapCancel;
      Button buttonCreateKeyMapCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateKeyMapCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreateKeyMapChangeRange;
      Button buttonCreateKeyMapChangeRange = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateKeyMapChangeRange == null) {
        break missingId;
      }

      id = R.id.buttonCreateKeyMapSelectAll;
      Button buttonCreateKeyMapSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateKeyMapSelectAll == null) {
        break missingId;
      }

      id = R.id.buttonCreateKeyMapSelectNone;
      Button buttonCreateKeyMapSelectNone = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateKeyMapSelectNone == null) {
        break missingId;
      }

      id = R.id.linearLayoutCreateKeyMap;
      LinearLayout linearLayoutCreateKeyMap = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCreateKeyMap == null) {
        break missingId;
      }

      id = R.id.linearLayoutCreateKeyMapKeyFiles;
      LinearLayout linearLayoutCreateKeyMapKeyFiles = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCreateKeyMapKeyFiles == null) {
        break missingId;
      }

      id = R.id.progressBarCreateKeyMap;
      ProgressBar progressBarCreateKeyMap = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCreateKeyMap == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A root that is not a RelativeLayout
      // fails here with a ClassCastException rather than with the missing-view error.
      RelativeLayout relativeLayoutCreateKeyMap = (RelativeLayout) rootView;

      id = R.id.scrollViewCreateKeyMap;
      ScrollView scrollViewCreateKeyMap = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCreateKeyMap == null) {
        break missingId;
      }

      id = R.id.textViewCreateKeyMapChooseKeyFile;
      TextView textViewCreateKeyMapChooseKeyFile = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateKeyMapChooseKeyFile == null) {
        break missingId;
      }

      id = R.id.textViewCreateKeyMapFromTo;
      TextView textViewCreateKeyMapFromTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateKeyMapFromTo == null) {
        break missingId;
      }

      id = R.id.textViewCreateKeyMapProgess;
      TextView textViewCreateKeyMapProgess = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateKeyMapProgess == null) {
        break missingId;
      }

      id = R.id.textViewCreateKeyMapSectorRange;
      TextView textViewCreateKeyMapSectorRange = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateKeyMapSectorRange == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups above returned a view, so every field the
      // constructor receives is non-null.
      return new ActivityCreateKeyMapBinding((RelativeLayout) rootView, buttonCreateKeyMap,
          buttonCreateKeyMapCancel, buttonCreateKeyMapChangeRange, buttonCreateKeyMapSelectAll,
          buttonCreateKeyMapSelectNone, linearLayoutCreateKeyMap, linearLayoutCreateKeyMapKeyFiles,
          progressBarCreateKeyMap, relativeLayoutCreateKeyMap, scrollViewCreateKeyMap,
          textViewCreateKeyMapChooseKeyFile, textViewCreateKeyMapFromTo, textViewCreateKeyMapProgess,
          textViewCreateKeyMapSectorRange);
    }
    // Turns the failing id into its resource name for the message. For example, if only
    // buttonCreateKeyMapCancel were absent, the first lookup succeeds, the second breaks, and id
    // still holds R.id.buttonCreateKeyMapCancel, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException instead of returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
