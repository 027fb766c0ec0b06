/*
 * Binds a LinearLayout-rooted layout to eight typed child references: an ImageView, three
 * TextViews, a RelativeLayout, a Button, a QMUILoadingView and an NpCountDownView. Inflate loads
 * the layout resource and hands its root to bind. Bind looks up the eight ids one after another
 * and either builds the instance from all of them or throws, naming the first id it could not
 * find. The fields are final and are set once in the private constructor, so they point at the
 * same views for the whole life of the binding.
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

public final class ActivityOxDetectionLayoutBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which returns it typed as LinearLayout rather than plain
   * View.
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
  public final Button measureHrBtn;

  /**
   * This field and npCountDownView are library widget types, so the elements at their ids must be
   * of these classes or subclasses of them; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final QMUILoadingView measureLoadView;

  @NonNull
  public final NpCountDownView npCountDownView;

  private ActivityOxDetectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hrDetectionHeartImgView, @NonNull TextView hrDetectionHeartValueTxtView,
      @NonNull TextView hrDetectionMaxValueTxtView, @NonNull TextView hrDetectionMinValueTxtView,
      @NonNull RelativeLayout hrDetectionStartBtn, @NonNull Button measureHrBtn,
      @NonNull QMUILoadingView measureLoadView, @NonNull NpCountDownView npCountDownView) {
    this.rootView = rootView;
    this.hrDetectionHeartImgView = hrDetectionHeartImgView;
    this.hrDetectionHeartValueTxtView = hrDetectionHeartValueTxtView;
    this.hrDetectionMaxValueTxtView = hrDetectionMaxValueTxtView;
    this.hrDetectionMinValueTxtView = hrDetectionMinValueTxtView;
    this.hrDetectionStartBtn = hrDetectionStartBtn;
    this.measureHrBtn = measureHrBtn;
    this.measureLoadView = measureLoadView;
    this.npCountDownView = npCountDownView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOxDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch in the
    // three-argument overload never touches the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOxDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root and not parent.
    // Any attaching happens in the next step, under the caller's flag.
    View root = inflater.inflate(R.layout.activity_ox_detection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only on one produced by inflate, as
   * long as all eight ids are present beneath rootView.
   */
  @NonNull
  public static ActivityOxDetectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step skips the constructor call and jumps to the error code after this
    // block, with id still set to the id whose lookup returned null.
    missingId: {
      id = R.id.hr_detection_heart_imgView;
      // The generic result is cast to ImageView on assignment, so a view with this id that is not
      // an ImageView throws ClassCastException rather than yielding null.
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

      id = R.id.npCountDownView;
      NpCountDownView npCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (npCountDownView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The three TextViews share a type,
      // so swapping any two of them would still compile but would bind the wrong views.
      return new ActivityOxDetectionLayoutBinding((LinearLayout) rootView, hrDetectionHeartImgView,
          hrDetectionHeartValueTxtView, hrDetectionMaxValueTxtView, hrDetectionMinValueTxtView,
          hrDetectionStartBtn, measureHrBtn, measureLoadView, npCountDownView);
    }
    // Worked case: if the first five ids are found but measure_hr_btn is not, id holds
    // R.id.measure_hr_btn, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
