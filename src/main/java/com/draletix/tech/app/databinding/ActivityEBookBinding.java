/*
 * Binds the activity_e_book layout to typed final fields under a LinearLayout root. The fields are
 * a TitleBar, an NpCircleProgressView, a Button, a LinearLayout and several plain and text views.
 * Callers either inflate the layout, which then calls bind, or pass an existing root straight to
 * bind. bind resolves eight children by id in a fixed order and builds the binding only when all
 * are found. Otherwise it throws, naming the first id it could not find.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

import npwidget.nopointer.progress.NpCircleProgressView;

public final class ActivityEBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout, not Button, so click listeners and state go on the layout itself.
     */
    @NonNull
    public final LinearLayout btnSelectFile;

    @NonNull
    public final Button btnSendFile;

    @NonNull
    public final NpCircleProgressView npCircleProgressImage;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Held only as a plain View. Its concrete type is never checked or cast.
     */
    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView titleTxtView;

    @NonNull
    public final TextView tvDeviceRateMusic;

    @NonNull
    public final TextView txtFilePath;

    private ActivityEBookBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout btnSelectFile,
        @NonNull Button btnSendFile,
        @NonNull NpCircleProgressView npCircleProgressImage,
        @NonNull TitleBar titleBar,
        @NonNull View titleLine,
        @NonNull TextView titleTxtView,
        @NonNull TextView tvDeviceRateMusic,
        @NonNull TextView txtFilePath
    ) {
        this.rootView = rootView;
        this.btnSelectFile = btnSelectFile;
        this.btnSendFile = btnSendFile;
        this.npCircleProgressImage = npCircleProgressImage;
        this.titleBar = titleBar;
        this.titleLine = titleLine;
        this.titleTxtView = titleTxtView;
        this.tvDeviceRateMusic = tvDeviceRateMusic;
        this.txtFilePath = txtFilePath;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEBookBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is passed so that inflate never attaches the view itself. The optional attach
        // below then adds the root exactly once. With attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_e_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEBookBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id in id, then breaks out on null. After the block, id
        // therefore names the failing child.
        missingId: {
            id = R.id.btnSelectFile;
            LinearLayout btnSelectFile = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectFile == null) {
                break missingId;
            }

            id = R.id.btnSendFile;
            Button btnSendFile = ViewBindings.findChildViewById(rootView, id);
            if (btnSendFile == null) {
                break missingId;
            }

            // The layout id keeps its underscore (npCircleProgress_image), while the field is
            // npCircleProgressImage. Search for the id form when tracing a missing-view message.
            id = R.id.npCircleProgress_image;
            NpCircleProgressView npCircleProgressImage = ViewBindings.findChildViewById(rootView, id);
            if (npCircleProgressImage == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.titleLine;
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.title_txtView;
            TextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
            if (titleTxtView == null) {
                break missingId;
            }

            id = R.id.tv_device_rate_music;
            TextView tvDeviceRateMusic = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceRateMusic == null) {
                break missingId;
            }

            id = R.id.txtFilePath;
            TextView txtFilePath = ViewBindings.findChildViewById(rootView, id);
            if (txtFilePath == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight lookups succeed. A root of
            // another type fails here with ClassCastException, not with the missing-view
            // exception.
            return new ActivityEBookBinding((LinearLayout) rootView, btnSelectFile, btnSendFile,
                    npCircleProgressImage, titleBar, titleLine, titleTxtView, tvDeviceRateMusic, txtFilePath);
        }
        // For example, if txtFilePath is absent, id still holds R.id.txtFilePath. The thrown
        // message then ends in id/txtFilePath.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
