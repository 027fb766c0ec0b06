/*
 * Wraps the views of the R.layout.activity_hr_detection_layout layout in one object with a typed
 * field per view. Either inflate overload loads the layout and passes its root to bind. bind looks
 * up ten views by ID in a fixed order and hands them, with the root cast to LinearLayout, to the
 * private constructor. If any lookup comes back null, bind stops at that view and throws a
 * NullPointerException naming its resource, so every binding it returns has all fields set.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.draletix.tech.app.R;

import npwidget.nopointer.countDown.NpCountDownView;

public final class ActivityHrDetectionLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hrDetectionHeartImgView;

  @NonNull
  public final TextView hrDetectionHeartValueTxtView;

  @NonNull
  public final TextView hrDetectionMaxValueTxtView;

  @NonNull
  public final TextView hrDetectionMinValueTxtView;

  @NonNull
  public final RelativeLayout hrDetectionSetRl;

  @NonNull
  public final RelativeLayout hrDetectionStartBtn;

  @NonNull
  public final Button measureHrBtn;

  @NonNull
  public final QMUILoadingView measureLoadView;

  @NonNull
  public final Button measureSet;

  @NonNull
  public final NpCountDownView npCountDownView;

  private ActivityHrDetectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hrDetectionHeartImgView, @NonNull TextView hrDetectionHeartValueTxtView,
      @NonNull TextView hrDetectionMaxValueTxtView,
      @NonNull TextView hrDetectionMinValueTxtView, @NonNull RelativeLayout hrDetectionSetRl,
      @NonNull RelativeLayout hrDetectionStartBtn, @NonNull Button measureHrBtn,
      @NonNull QMUILoadingView measureLoadView, @NonNull Button measureSet,
      @NonNull NpCountDownView npCountDownView) {
    this.rootView = rootView;
    this.hrDetectionHeartImgView = hrDetectionHeartImgView;
    this.hrDetectionHeartValueTxtView = hrDetectionHeartValueTxtView;
    this.hrDetectionMaxValueTxtView = hrDetectionMaxValueTxtView;
    this.hrDetectionMinValueTxtView = hrDetectionMinValueTxtView;
    this.hrDetectionSetRl = hrDetectionSetRl;
    this.hrDetectionStartBtn = hrDetectionStartBtn;
    this.measureHrBtn = measureHrBtn;
    this.measureLoadView = measureLoadView;
    this.measureSet = measureSet;
    this.npCountDownView = npCountDownView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters and
    // nothing is attached; the returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; attaching is done by hand below so that bind receives the right view.
    View root = inflater.inflate(R.layout.activity_hr_detection_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException, so a
      // parent is required whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrDetectionLayoutBinding bind(@NonNull View rootView) {
    // Each step stores the ID it is about to look up before the lookup, so when a null result
    // breaks out of the block, id still names the missing view and the later IDs are never
    // checked.
    int id;
    missingId: {
      id = R.id.hr_detection_heart_imgView;
      ImageView hrDetectionHeartImgView = ViewBindings.findChildViewById(rootView, id);
      if (hrDetectionHeartImgView == null) {
        break missingId;
      }

      id = R.id.hr_detection_heart_value_txtView;
      TextView hrDetectionHeartValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (hrDetectionHeartValueTxtView == null) {
        break missingId;
      }

      id = R.id.hr_detection_max_value_txtView;
      TextView hrDetectionMaxValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (hrDetectionMaxValueTxtView == null) {
        break missingId;
      }

      id = R.id.hr_detection_min_value_txtView;
      TextView hrDetectionMinValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (hrDetectionMinValueTxtView == null) {
        break missingId;
      }

      id = R.id.hr_detection_set_rl;
      RelativeLayout hrDetectionSetRl = ViewBindings.findChildViewById(rootView, id);
      if (hrDetectionSetRl == null) {
        break missingId;
      }

      id = R.id.hr_detection_start_btn;
      RelativeLayout hrDetectionStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (hrDetectionStartBtn == null) {
        break missingId;
      }

      id = R.id.measure_hr_btn;
      Button measureHrBtn = ViewBindings.findChildViewById(rootView, id);
      if (measureHrBtn == null) {
        break missingId;
      }

      id = R.id.measure_load_view;
      QMUILoadingView measureLoadView = ViewBindings.findChildViewById(rootView, id);
      if (measureLoadView == null) {
        break missingId;
      }

      id = R.id.measure_set;
      Button measureSet = ViewBindings.findChildViewById(rootView, id);
      if (measureSet == null) {
        break missingId;
      }

      id = R.id.npCountDownView;
      NpCountDownView npCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (npCountDownView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new ActivityHrDetectionLayoutBinding((LinearLayout) rootView, hrDetectionHeartImgView,
          hrDetectionHeartValueTxtView, hrDetectionMaxValueTxtView, hrDetectionMinValueTxtView,
          hrDetectionSetRl, hrDetectionStartBtn, measureHrBtn, measureLoadView, measureSet,
          npCountDownView);
    }
    // Resolves the ID to a full resource name, for example "com.draletix.tech.app:id/measure_set",
    // so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind, so the layout must
    // keep every ID listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
