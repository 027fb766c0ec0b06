/*
 * Binding for BusinessCardTypeActivity. The parent binding handles the TitleActivity views, then
 * this one finds the code type RecyclerView and clears it again on unbind.
 */
package com.draletix.tech.app.activity.home.device.qrcode.businessCard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class BusinessCardTypeActivity_ViewBinding extends TitleActivity_ViewBinding {
  private BusinessCardTypeActivity target;

  public BusinessCardTypeActivity_ViewBinding(BusinessCardTypeActivity target) {
    // Searches from the window's decor view, so it has to run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCardTypeActivity_ViewBinding(BusinessCardTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.code_type_listview = Utils.findRequiredViewAsType(source, R.id.code_type_listview, "field 'code_type_listview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessCardTypeActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_type_listview = null;

    // This class clears its own field first, then the parent clears the bindings it made.
    super.unbind();
  }
}
