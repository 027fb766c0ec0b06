/*
 * Holds the dialog_transport_image view tree: a LinearLayout root with a Button, a RelativeLayout
 * and an NpRectProgressView from an external widget library. The inflate overloads build the tree,
 * and bind resolves the three children by id in the order cancel_btn, fucklLayout, progress before
 * the private constructor stores them.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.progress.NpRectProgressView;

/**
 * A view binding for R.layout.dialog_transport_image
 */
public final class DialogTransportImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RelativeLayout fucklLayout;

  /**
   * The generic lookup takes its type from this declaration, so the view under R.id.progress must
   * be an NpRectProgressView. A mismatch surfaces as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NpRectProgressView progress;

  private DialogTransportImageBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull RelativeLayout fucklLayout, @NonNull NpRectProgressView progress) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.fucklLayout = fucklLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_transport_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransportImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // fucklLayout is looked up like the other children, not taken from the root, so the layout
      // must place that id below the root.
      id = R.id.fucklLayout;
      RelativeLayout fucklLayout = ViewBindings.findChildViewById(rootView, id);
      if (fucklLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      NpRectProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new DialogTransportImageBinding((LinearLayout) rootView, cancelBtn, fucklLayout,
          progress);
    }
    // Reached only after a null lookup; the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
