/*
 * Builds one object of final fields for the views of the activity_ppg_detection_layout resource.
 * inflate turns the resource into a view tree and passes its root to bind. bind can also be called
 * on a tree already inflated from that layout; it looks up each required child by id and hands
 * them all to the private constructor. If any id is absent, bind throws instead of returning, so
 * no partly filled instance exists.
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

public final class ActivityPpgDetectionLayoutBinding implements ViewBinding {
  /**
   * The top-level view that bind received, cast to LinearLayout and returned by getRoot.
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
  public final RelativeLayout hrDetectionStartBtn;

  @NonNull
  public final QMUILoadingView measureLoadView;

  @NonNull
  public final Button measurePpgBtn;

  @NonNull
  public final NpCountDownView npCountDownView;

  /**
   * Only bind calls this, after every lookup has returned a view. Three TextView parameters sit
   * side by side, so passing them in the wrong order would still compile and bind the wrong text.
   */
  private ActivityPpgDetectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hrDetectionHeartImgView, @NonNull TextView hrDetectionHeartValueTxtView,
      @NonNull TextView hrDetectionMaxValueTxtView, @NonNull TextView hrDetectionMinValueTxtView,
      @NonNull RelativeLayout hrDetectionStartBtn, @NonNull QMUILoadingView measureLoadView,
      @NonNull Button measurePpgBtn, @NonNull NpCountDownView npCountDownView) {
    this.rootView = rootView;
    this.hrDetectionHeartImgView = hrDetectionHeartImgView;
    this.hrDetectionHeartValueTxtView = hrDetectionHeartValueTxtView;
    this.hrDetectionMaxValueTxtView = hrDetectionMaxValueTxtView;
    this.hrDetectionMinValueTxtView = hrDetectionMinValueTxtView;
    this.hrDetectionStartBtn = hrDetectionStartBtn;
    this.measureLoadView = measureLoadView;
    this.measurePpgBtn = measurePpgBtn;
    this.npCountDownView = npCountDownView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPpgDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPpgDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // rather than the layout's root. The parent, when given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_ppg_detection_layout, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPpgDetectionLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so with several ids absent
      // only the first is reported. A view found under an id but of an unrelated type throws
      // ClassCastException at the assignment instead.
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

      id = R.id.hr_detection_start_btn;
      RelativeLayout hrDetectionStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (hrDetectionStartBtn == null) {
        break missingId;
      }

      id = R.id.measure_load_view;
      QMUILoadingView measureLoadView = ViewBindings.findChildViewById(rootView, id);
      if (measureLoadView == null) {
        break missingId;
      }

      id = R.id.measure_ppg_btn;
      Button measurePpgBtn = ViewBindings.findChildViewById(rootView, id);
      if (measurePpgBtn == null) {
        break missingId;
      }

      id = R.id.npCountDownView;
      NpCountDownView npCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (npCountDownView == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here, after every lookup has passed.
      return new ActivityPpgDetectionLayoutBinding((LinearLayout) rootView,
          hrDetectionHeartImgView, hrDetectionHeartValueTxtView, hrDetectionMaxValueTxtView,
          hrDetectionMinValueTxtView, hrDetectionStartBtn, measureLoadView, measurePpgBtn,
          npCountDownView);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing measure_ppg_btn produces a message ending in id/measure_ppg_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
