/*
 * ButterKnife binding that finds the required titleBar under the given view root and assigns it to
 * the fragment; unbind nulls it and throws if the bindings were already cleared.
 */
package com.draletix.tech.app.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public class TitleFragment_ViewBinding implements Unbinder {
  private TitleFragment target;

  public TitleFragment_ViewBinding(TitleFragment target, View source) {
    this.target = target;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    TitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
