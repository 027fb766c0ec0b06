/*
 * Gives typed access to the views of the activity_set_bp_push_range layout: two buttons, a tip
 * text view and four NumberWheelLayout pickers. inflate builds the tree from the layout and hands
 * its root to bind. bind finds all seven views by id in a fixed order and passes them to the
 * private constructor. The first id not found ends the lookups and makes bind throw.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.draletix.tech.app.R;

public final class ActivitySetBpPushRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeletePrivateMode;

  @NonNull
  public final Button btnSavePrivateMode;

  @NonNull
  public final TextView tipWarnBp;

  @NonNull
  public final NumberWheelLayout wheelMaxDBP;

  @NonNull
  public final NumberWheelLayout wheelMaxSBP;

  @NonNull
  public final NumberWheelLayout wheelMinDBP;

  @NonNull
  public final NumberWheelLayout wheelMinSBP;

  private ActivitySetBpPushRangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeletePrivateMode, @NonNull Button btnSavePrivateMode,
      @NonNull TextView tipWarnBp, @NonNull NumberWheelLayout wheelMaxDBP,
      @NonNull NumberWheelLayout wheelMaxSBP, @NonNull NumberWheelLayout wheelMinDBP,
      @NonNull NumberWheelLayout wheelMinSBP) {
    this.rootView = rootView;
    this.btnDeletePrivateMode = btnDeletePrivateMode;
    this.btnSavePrivateMode = btnSavePrivateMode;
    this.tipWarnBp = tipWarnBp;
    this.wheelMaxDBP = wheelMaxDBP;
    this.wheelMaxSBP = wheelMaxSBP;
    this.wheelMinDBP = wheelMinDBP;
    this.wheelMinSBP = wheelMinSBP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBpPushRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBpPushRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; a non-null parent only lends its layout
    // parameters, and the root is added to it below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_bp_push_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBpPushRangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left by break on the first null lookup, so id names the view that stopped
    // binding. For example, if only wheel_min_DBP is absent, the first five lookups succeed and id
    // ends as R.id.wheel_min_DBP.
    missingId: {
      id = R.id.btn_delete_private_mode;
      Button btnDeletePrivateMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePrivateMode == null) {
        break missingId;
      }

      id = R.id.btn_save_private_mode;
      Button btnSavePrivateMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePrivateMode == null) {
        break missingId;
      }

      id = R.id.tip_warn_bp;
      TextView tipWarnBp = ViewBindings.findChildViewById(rootView, id);
      if (tipWarnBp == null) {
        break missingId;
      }

      id = R.id.wheel_max_DBP;
      // The four wheel lookups differ only in id and share one type, so swapping two of these ids
      // would bind the wrong picker to a field without any error.
      NumberWheelLayout wheelMaxDBP = ViewBindings.findChildViewById(rootView, id);
      if (wheelMaxDBP == null) {
        break missingId;
      }

      id = R.id.wheel_max_SBP;
      NumberWheelLayout wheelMaxSBP = ViewBindings.findChildViewById(rootView, id);
      if (wheelMaxSBP == null) {
        break missingId;
      }

      id = R.id.wheel_min_DBP;
      NumberWheelLayout wheelMinDBP = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinDBP == null) {
        break missingId;
      }

      id = R.id.wheel_min_SBP;
      NumberWheelLayout wheelMinSBP = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinSBP == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivitySetBpPushRangeBinding((LinearLayout) rootView, btnDeletePrivateMode,
          btnSavePrivateMode, tipWarnBp, wheelMaxDBP, wheelMaxSBP, wheelMinDBP, wheelMinSBP);
    }
    // The local String shares the label's name, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
