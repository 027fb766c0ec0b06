/*
 * Collects the seven views of R.layout.activity_icon_local behind one object rooted at a
 * LinearLayout: a Button, a ProgressBar, an ImageView, a TitleBar, a plain View and two TextViews.
 * inflate loads the layout and calls bind. bind looks each view up by ID, throws a
 * NullPointerException naming the first one not found, and otherwise passes them all to the
 * private constructor.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityIconLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendFile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView selectImageAndShow;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTxtView;

  @NonNull
  public final TextView tvDeviceRateImage;

  /**
   * Called only from bind once every lookup has returned non-null; the fields are final and are
   * never reassigned afterward.
   */
  private ActivityIconLocalBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendFile,
      @NonNull ProgressBar progressBar, @NonNull ImageView selectImageAndShow,
      @NonNull TitleBar titleBar, @NonNull View titleLine, @NonNull TextView titleTxtView,
      @NonNull TextView tvDeviceRateImage) {
    this.rootView = rootView;
    this.btnSendFile = btnSendFile;
    this.progressBar = progressBar;
    this.selectImageAndShow = selectImageAndShow;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.titleTxtView = titleTxtView;
    this.tvDeviceRateImage = tvDeviceRateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout parameters until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches, so the return value is the inflated root; if it attached, inflate
    // would return the parent and bind would look for the IDs under it.
    View root = inflater.inflate(R.layout.activity_icon_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconLocalBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in fixed order; if titleBar is found but titleLine is not, the break
    // leaves id equal to R.id.titleLine, and the last two IDs are never queried.
    missingId: {
      id = R.id.btnSendFile;
      Button btnSendFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectImageAndShow;
      ImageView selectImageAndShow = ViewBindings.findChildViewById(rootView, id);
      if (selectImageAndShow == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_txtView;
      TextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtView == null) {
        break missingId;
      }

      id = R.id.tv_device_rate_image;
      TextView tvDeviceRateImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRateImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when all seven views exist beneath it.
      return new ActivityIconLocalBinding((LinearLayout) rootView, btnSendFile, progressBar,
          selectImageAndShow, titleBar, titleLine, titleTxtView, tvDeviceRateImage);
    }
    // The message is built from the resource name so that the failing ID is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
