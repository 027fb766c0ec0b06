/*
 * Connects QrCodeActivity's fields and click handler to its layout views for Butterknife. The
 * constructors look up each required view by id, cast it, store it in the target, and route clicks
 * on the QR image, bind button and tmp_click view through DebouncingOnClickListener to the single
 * onClick method. unbind reverses all of this.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class QrCodeActivity_ViewBinding extends TitleActivity_ViewBinding {
	/**
	 * Held only until unbind; null afterwards marks the binding as cleared.
	 */
	private QrCodeActivity target;

	/**
	 * Kept so unbind can remove their click listeners.
	 */
	private View sivQrcodeView;
	private View btnBindQrcodeView;
	private View tmpClickView;

	public QrCodeActivity_ViewBinding(QrCodeActivity target) {
		// With no explicit root, views are searched under the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// Throws if the layout lacks this id, so a missing view fails at bind time rather than
		// later.
		view = Utils.findRequiredView(source, R.id.siv_qrcode, "field 'siv_qrcode' and method 'onClick'");
		target.siv_qrcode = Utils.castView(view, R.id.siv_qrcode, "field 'siv_qrcode'", ImageView.class);
		sivQrcodeView = view;
		// The debouncing listener drops rapid repeat clicks before they reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
		target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
		target.siv_qrcode_hy = Utils.findRequiredViewAsType(source, R.id.siv_qrcode_hy, "field 'siv_qrcode_hy'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_bind_qrcode, "method 'onClick'");
		btnBindQrcodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tmp_click, "method 'onClick'");
		tmpClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		QrCodeActivity target = this.target;
		// A second call throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.siv_qrcode = null;
		target.load_view = null;
		target.tv_progress = null;
		target.siv_qrcode_hy = null;

		sivQrcodeView.setOnClickListener(null);
		sivQrcodeView = null;
		btnBindQrcodeView.setOnClickListener(null);
		btnBindQrcodeView = null;
		tmpClickView.setOnClickListener(null);
		tmpClickView = null;

		// Superclass bindings are cleared last, after this class's own fields.
		super.unbind();
	}
}
