/*
 * Holds the dialog_sync_layout view tree: its LinearLayout root and a single ImageView with id
 * sync_dialog_close_btn. inflate builds the tree, and bind checks that the image is present before
 * wrapping both views.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

/**
 * A view binding for R.layout.dialog_sync_layout
 */
public final class DialogSyncLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView syncDialogCloseBtn;

  private DialogSyncLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView syncDialogCloseBtn) {
    this.rootView = rootView;
    this.syncDialogCloseBtn = syncDialogCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added as the last child of parent, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_sync_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sync_dialog_close_btn;
      // findChildViewById searches the root's children, not the root itself, so the close button
      // must sit below the root.
      ImageView syncDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncDialogCloseBtn == null) {
        break missingId;
      }

      return new DialogSyncLayoutBinding((LinearLayout) rootView, syncDialogCloseBtn);
    }
    // With one lookup, id here is always sync_dialog_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
