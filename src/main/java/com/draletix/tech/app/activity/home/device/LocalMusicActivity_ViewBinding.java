/*
 * Wires LocalMusicActivity's views from its layout. Each required view is looked up by id and
 * stored in one of the activity's fields, and taps on the file-select and file-send buttons go to
 * the activity's single click method. The binding keeps its own references to those two clickable
 * views so unbind can detach their listeners after nulling every activity field. unbind may run
 * only once.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

import npwidget.nopointer.progress.NpCircleProgressView;

public class LocalMusicActivity_ViewBinding implements Unbinder {
    private LocalMusicActivity target;

    /**
     * Held only so unbind can remove the click listeners after the activity's own field has been
     * nulled.
     */
    private View selectFileClickView;
    private View sendFileClickView;

    public LocalMusicActivity_ViewBinding(LocalMusicActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public LocalMusicActivity_ViewBinding(final LocalMusicActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnSelectFile, "field 'btnSelectFile' and method 'click'");
        // The same view is cast to LinearLayout for the field, and castView throws if the layout
        // holds a different type under that id.
        target.btnSelectFile = Utils.castView(view, R.id.btnSelectFile, "field 'btnSelectFile'", LinearLayout.class);
        selectFileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share one click method and pass the tapped view to it.
                target.click(p0);
            }
        });

        target.txtFilePath = Utils.findRequiredViewAsType(source, R.id.txtFilePath, "field 'txtFilePath'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnSendFile, "field 'btnSendFile' and method 'click'");
        target.btnSendFile = Utils.castView(view, R.id.btnSendFile, "field 'btnSendFile'", Button.class);
        sendFileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);

        target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.npCircleProgress_music, "field 'circleProgressView'", NpCircleProgressView.class);
        target.tvRemainingSpace = Utils.findRequiredViewAsType(source, R.id.tv_remaining_space, "field 'tvRemainingSpace'", TextView.class);
        target.tvMusicDiskSize = Utils.findRequiredViewAsType(source, R.id.tv_music_disk_size, "field 'tvMusicDiskSize'", TextView.class);

        target.tvDeviceNameMusic = Utils.findRequiredViewAsType(source, R.id.tv_device_name_music, "field 'tvDeviceNameMusic'", TextView.class);
        target.tvDeviceRateMusic = Utils.findRequiredViewAsType(source, R.id.tv_device_rate_music, "field 'tvDeviceRateMusic'", TextView.class);
    }

    @Override
    public void unbind() {
        LocalMusicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind hit the exception above.
        this.target = null;

        target.btnSelectFile = null;
        target.txtFilePath = null;
        target.btnSendFile = null;
        target.titleBar = null;

        target.circleProgressView = null;
        target.tvRemainingSpace = null;
        target.tvMusicDiskSize = null;

        target.tvDeviceNameMusic = null;
        target.tvDeviceRateMusic = null;

        // Removing the listeners drops the anonymous listener objects, each of which holds the
        // activity.
        selectFileClickView.setOnClickListener(null);
        selectFileClickView = null;

        sendFileClickView.setOnClickListener(null);
        sendFileClickView = null;
    }
}
