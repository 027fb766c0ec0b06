/*
 * Binds and unbinds the two date views of BaseHistoryActivity. After the superclass binds its own
 * views, the constructor looks up each view by id in the source view and assigns it to the
 * activity's field. unbind clears those fields before handing off to the superclass, and a second
 * unbind throws IllegalStateException.
 */
package com.draletix.tech.app.activity.history;

import android.view.View;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectView;

public class BaseHistoryActivity_ViewBinding extends TitleActivity_ViewBinding {
  private BaseHistoryActivity target;

  public BaseHistoryActivity_ViewBinding(BaseHistoryActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public BaseHistoryActivity_ViewBinding(BaseHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.npDateTypeSelectView = Utils.findRequiredViewAsType(source, R.id.npDateTypeSelectView, "field 'npDateTypeSelectView'", NpDateTypeSelectView.class);
    target.npDateChooseView = Utils.findRequiredViewAsType(source, R.id.npDateChooseView, "field 'npDateChooseView'", NpDateChooseView.class);
  }

  @Override
  public void unbind() {
    BaseHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npDateTypeSelectView = null;
    target.npDateChooseView = null;

    super.unbind();
  }
}
