/*
 * Binds the dialog_custom_mqtt layout, a LinearLayout root with one cancel button. The root is
 * held twice: privately as root, which getRoot returns, and publicly as rootView, both set from
 * the same object in bind. The inflate overloads inflate the layout and delegate to bind, which
 * throws with btnCancel's resource name if the button is absent.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class DialogCustomMqttBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnCancel;

  /**
   * Same instance as root, so callers reach the root LinearLayout through this field or through
   * getRoot alike.
   */
  @NonNull
  public final LinearLayout rootView;

  private DialogCustomMqttBinding(@NonNull LinearLayout root, @NonNull Button btnCancel,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCustomMqttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMqttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the root LinearLayout; attachToParent true adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_mqtt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMqttBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so no null check applies; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout rootView0 = (LinearLayout) rootView;

      return new DialogCustomMqttBinding((LinearLayout) rootView, btnCancel, rootView0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
