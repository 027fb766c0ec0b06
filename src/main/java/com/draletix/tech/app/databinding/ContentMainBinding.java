/*
 * Binds the content_main layout, whose root is a ScrollView, to a test button, a text field and
 * two custom progress views. Inflation goes through bind, which checks each required child in
 * order and throws naming the first missing id. The root ScrollView is exposed twice, through
 * getRoot and through the public llDemo field.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.views.emotion.ProgressView;
import com.draletix.tech.app.views.emotion.ProgressViewNew;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final EditText etTest;

  /**
   * Same object as rootView; bind fills it from the root itself rather than by a child lookup.
   */
  @NonNull
  public final ScrollView llDemo;

  @NonNull
  public final ProgressView pregress;

  @NonNull
  public final ProgressViewNew proViewnew;

  private ContentMainBinding(@NonNull ScrollView rootView, @NonNull Button btnTest,
      @NonNull EditText etTest, @NonNull ScrollView llDemo, @NonNull ProgressView pregress,
      @NonNull ProgressViewNew proViewnew) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.etTest = etTest;
    this.llDemo = llDemo;
    this.pregress = pregress;
    this.proViewnew = proViewnew;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if requested, happens on the next lines
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.et_test;
      EditText etTest = ViewBindings.findChildViewById(rootView, id);
      if (etTest == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so id keeps the value from
      // et_test, and a root that is not a ScrollView throws ClassCastException instead of the
      // missing-view error.
      ScrollView llDemo = (ScrollView) rootView;

      id = R.id.pregress;
      ProgressView pregress = ViewBindings.findChildViewById(rootView, id);
      if (pregress == null) {
        break missingId;
      }

      id = R.id.proViewnew;
      ProgressViewNew proViewnew = ViewBindings.findChildViewById(rootView, id);
      if (proViewnew == null) {
        break missingId;
      }

      // The first argument and llDemo are the same ScrollView, so getRoot() == llDemo always
      // holds.
      return new ContentMainBinding((ScrollView) rootView, btnTest, etTest, llDemo, pregress,
          proViewnew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
