/*
 * Binds the activity_filing_number layout, whose LinearLayout root holds a WebView with id
 * webView_filing. The root is exposed twice, as the private rootView returned by getRoot and as
 * the public controllerRoot field, so both refer to the same LinearLayout. inflate creates the
 * tree and calls bind, where only the WebView lookup can fail.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityFilingNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controllerRoot;

  @NonNull
  public final WebView webViewFiling;

  private ActivityFilingNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controllerRoot, @NonNull WebView webViewFiling) {
    this.rootView = rootView;
    this.controllerRoot = controllerRoot;
    this.webViewFiling = webViewFiling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilingNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilingNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filing_number, parent, false);
    // The new root is added only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilingNumberBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // controllerRoot is the root itself, not a found child, so there is no lookup to fail here;
      // a root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout controllerRoot = (LinearLayout) rootView;

      id = R.id.webView_filing;
      WebView webViewFiling = ViewBindings.findChildViewById(rootView, id);
      if (webViewFiling == null) {
        break missingId;
      }

      return new ActivityFilingNumberBinding((LinearLayout) rootView, controllerRoot,
          webViewFiling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
