/*
 * Binds R.layout.activity_local_music, holding nine child views under a LinearLayout root: a
 * LinearLayout, a Button, an NpCircleProgressView, a TitleBar, a plain View and four TextViews.
 * Both inflate overloads end in bind. bind looks the views up one by one and throws a
 * NullPointerException naming the first missing ID, or else builds the binding. The binding keeps
 * no state beyond these final references.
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

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

import npwidget.nopointer.progress.NpCircleProgressView;

public final class ActivityLocalMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, not a Button, and looked up under R.id.btnSelectFile.
   */
  @NonNull
  public final LinearLayout btnSelectFile;

  @NonNull
  public final Button btnSendFile;

  /**
   * Found under R.id.npCircleProgress_music; a change of that ID or of the view's type in the
   * layout has to be mirrored here.
   */
  @NonNull
  public final NpCircleProgressView npCircleProgressMusic;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTxtView;

  @NonNull
  public final TextView tvDeviceNameMusic;

  @NonNull
  public final TextView tvDeviceRateMusic;

  @NonNull
  public final TextView txtFilePath;

  /**
   * After the root, the parameters arrive in the same order in which bind looks them up, and
   * bind's checks guarantee that all of them are non-null.
   */
  private ActivityLocalMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSelectFile, @NonNull Button btnSendFile,
      @NonNull NpCircleProgressView npCircleProgressMusic, @NonNull TitleBar titleBar,
      @NonNull View titleLine, @NonNull TextView titleTxtView,
      @NonNull TextView tvDeviceNameMusic, @NonNull TextView tvDeviceRateMusic,
      @NonNull TextView txtFilePath) {
    this.rootView = rootView;
    this.btnSelectFile = btnSelectFile;
    this.btnSendFile = btnSendFile;
    this.npCircleProgressMusic = npCircleProgressMusic;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.titleTxtView = titleTxtView;
    this.tvDeviceNameMusic = tvDeviceNameMusic;
    this.tvDeviceRateMusic = tvDeviceRateMusic;
    this.txtFilePath = txtFilePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root; with true it would return
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_local_music, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicBinding bind(@NonNull View rootView) {
    int id;
    // Nine checks run in order; a null at any step breaks out with id set to that step's ID, for
    // example R.id.tv_device_rate_music if the eighth view is absent, which leaves txtFilePath
    // unchecked.
    missingId: {
      id = R.id.btnSelectFile;
      LinearLayout btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.btnSendFile;
      Button btnSendFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFile == null) {
        break missingId;
      }

      id = R.id.npCircleProgress_music;
      NpCircleProgressView npCircleProgressMusic = ViewBindings.findChildViewById(rootView, id);
      if (npCircleProgressMusic == null) {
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

      id = R.id.tv_device_name_music;
      TextView tvDeviceNameMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameMusic == null) {
        break missingId;
      }

      id = R.id.tv_device_rate_music;
      TextView tvDeviceRateMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRateMusic == null) {
        break missingId;
      }

      id = R.id.txtFilePath;
      TextView txtFilePath = ViewBindings.findChildViewById(rootView, id);
      if (txtFilePath == null) {
        break missingId;
      }

      // Only reached with all nine views non-null; the cast requires the root to be a
      // LinearLayout.
      return new ActivityLocalMusicBinding((LinearLayout) rootView, btnSelectFile, btnSendFile,
          npCircleProgressMusic, titleBar, titleLine, titleTxtView, tvDeviceNameMusic,
          tvDeviceRateMusic, txtFilePath);
    }
    // Produces a name like "com.draletix.tech.app:id/txtFilePath" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a single absent view makes bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
