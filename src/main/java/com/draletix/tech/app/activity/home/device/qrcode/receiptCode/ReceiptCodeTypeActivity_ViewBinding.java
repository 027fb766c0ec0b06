/*
 * Binding for ReceiptCodeTypeActivity. The parent binding handles the TitleActivity views, then
 * this one finds the code type RecyclerView and clears it again on unbind.
 */
package com.draletix.tech.app.activity.home.device.qrcode.receiptCode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class ReceiptCodeTypeActivity_ViewBinding extends TitleActivity_ViewBinding {
  private ReceiptCodeTypeActivity target;

  public ReceiptCodeTypeActivity_ViewBinding(ReceiptCodeTypeActivity target) {
    // Searches from the window's decor view, so it has to run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptCodeTypeActivity_ViewBinding(ReceiptCodeTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.code_type_listview = Utils.findRequiredViewAsType(source, R.id.code_type_listview, "field 'code_type_listview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceiptCodeTypeActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_type_listview = null;

    // This class clears its own field first, then the parent clears the bindings it made.
    super.unbind();
  }
}
