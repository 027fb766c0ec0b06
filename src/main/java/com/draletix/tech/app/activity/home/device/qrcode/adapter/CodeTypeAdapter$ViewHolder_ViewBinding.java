/*
 * Binds the two views of a code-type row into a CodeTypeAdapter.ViewHolder when constructed, and
 * clears them again on unbind. The lookup throws if either id is missing from the row or points to
 * another view type.
 */
package com.draletix.tech.app.activity.home.device.qrcode.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class CodeTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CodeTypeAdapter.ViewHolder target;

  public CodeTypeAdapter$ViewHolder_ViewBinding(CodeTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_code_type = Utils.findRequiredViewAsType(source, R.id.iv_code_type, "field 'iv_code_type'", ImageView.class);
    target.iv_code_name = Utils.findRequiredViewAsType(source, R.id.iv_code_name, "field 'iv_code_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeTypeAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_code_type = null;
    target.iv_code_name = null;
  }
}
