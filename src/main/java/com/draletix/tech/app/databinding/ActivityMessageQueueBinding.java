/*
 * Binds the activity_message_queue layout to a holder for its LinearLayout root and one
 * RecyclerView. inflate builds the view tree and passes the root to bind. bind returns the holder
 * when rv_message_queue is found in the tree and otherwise throws a NullPointerException naming
 * that id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityMessageQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMessageQueue;

  /**
   * Private; bind calls it only after the RecyclerView lookup has succeeded, so rvMessageQueue is
   * never null.
   */
  private ActivityMessageQueueBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMessageQueue) {
    this.rootView = rootView;
    this.rvMessageQueue = rvMessageQueue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching is done by
    // hand on the next line when requested.
    View root = inflater.inflate(R.layout.activity_message_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageQueueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_message_queue;
      RecyclerView rvMessageQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageQueue == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ActivityMessageQueueBinding((LinearLayout) rootView, rvMessageQueue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
