/*
 * View binding for the game settings layout: a RelativeLayout root holding two required buttons
 * exposed as final fields. inflate inflates the layout, optionally adds it to the parent, then
 * hands the root to bind. bind looks up each button by id and either constructs the binding or
 * throws.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draletix.tech.app.R;

public final class ActivityGameSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGamePuzzle;

  @NonNull
  public final Button btnGameTetris;

  private ActivityGameSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGamePuzzle, @NonNull Button btnGameTetris) {
    this.rootView = rootView;
    this.btnGamePuzzle = btnGamePuzzle;
    this.btnGameTetris = btnGameTetris;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_game_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSettingBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when leaving the block
    int id;
    // The labeled block gives both lookups one shared error path below, and the buttons are
    // checked in order, so the puzzle button is reported first when both are missing.
    missingId: {
      id = R.id.btn_game_puzzle;
      Button btnGamePuzzle = rootView.findViewById(id);
      if (btnGamePuzzle == null) {
        break missingId;
      }

      id = R.id.btn_game_Tetris;
      Button btnGameTetris = rootView.findViewById(id);
      if (btnGameTetris == null) {
        break missingId;
      }

      return new ActivityGameSettingBinding((RelativeLayout) rootView, btnGamePuzzle,
          btnGameTetris);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
