/*
 * Binds SportHistoryActivity's swipeRecyclerView field to the view with that id, on top of the
 * bindings the parent class sets up, and releases it on unbind.
 */
package com.draletix.tech.app.activity.history.sport;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SportHistoryActivity_ViewBinding extends TitleActivity_ViewBinding {
  private SportHistoryActivity target;

  @UiThread
  public SportHistoryActivity_ViewBinding(SportHistoryActivity target) {
    // With no source view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportHistoryActivity_ViewBinding(SportHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    SportHistoryActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;

    super.unbind();
  }
}
