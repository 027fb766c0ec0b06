/*
 * Binds the OTA screen's circular progress view, five text views and its update button from the
 * layout into WristbandOtaActivity, and releases them on unbind. Clicks on the button go through a
 * debounced listener to the activity's click method. Every lookup is required, so a layout lacking
 * any of these ids fails when the binding is built.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

import npwidget.nopointer.progress.NpCircleProgressView;

public class WristbandOtaActivity_ViewBinding extends TitleActivity_ViewBinding {
    private WristbandOtaActivity target;

    private View otaUpdateBtn;

    /**
     * Looks up views from the window's decor view, which covers the whole activity content.
     */
    public WristbandOtaActivity_ViewBinding(WristbandOtaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted field and method names appear in the exception raised when an id is absent or has
     * a different view type.
     */
    public WristbandOtaActivity_ViewBinding(final WristbandOtaActivity target, View source) {
        super(target, source);

        this.target = target;

        target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.npCircleProgressView, "field 'circleProgressView'", NpCircleProgressView.class);
        target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.ota_version_txtView, "field 'tvVersionCode'", TextView.class);
        target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.ota_mac_txtView, "field 'tvDeviceMac'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name_ota, "field 'tvDeviceName'", TextView.class);
        target.otaFirmwareModel = Utils.findRequiredViewAsType(source, R.id.ota_Firmware_model, "field 'otaFirmwareModel'", TextView.class);
        target.tvDeviceProgressNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_progress_number, "field 'tvDeviceProgressNumber'", TextView.class);

        // Only the button is kept in a field, because unbind must remove its listener; the other
        // views are only assigned to the activity.
        otaUpdateBtn = Utils.findRequiredView(source, R.id.ota_update_btn, "method 'click'");
        otaUpdateBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * A second call throws. Otherwise the activity's six view fields and the button listener are
     * cleared so neither object keeps the other's views, and then the base binding is released.
     */
    @Override
    public void unbind() {
        WristbandOtaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.circleProgressView = null;
        target.tvVersionCode = null;
        target.tvDeviceMac = null;
        target.tvDeviceName = null;
        target.otaFirmwareModel = null;
        target.tvDeviceProgressNumber = null;

        otaUpdateBtn.setOnClickListener(null);
        otaUpdateBtn = null;

        super.unbind();
    }
}
