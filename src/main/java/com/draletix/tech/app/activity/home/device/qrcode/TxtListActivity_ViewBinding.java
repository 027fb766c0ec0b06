/*
 * Binds TxtListActivity's titleBar field to the layout view of that id through Butterknife,
 * failing at bind time if it is missing. unbind clears the field, and calling unbind twice throws
 * IllegalStateException.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public class TxtListActivity_ViewBinding implements Unbinder {
	private TxtListActivity target;

	public TxtListActivity_ViewBinding(TxtListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public TxtListActivity_ViewBinding(TxtListActivity target, View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
	}

	@Override
	public void unbind() {
		TxtListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
	}
}
