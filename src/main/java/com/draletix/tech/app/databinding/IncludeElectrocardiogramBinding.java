/*
 * Binds the include_electrocardiogram layout to four typed child views under a CardView root: two
 * TextViews, an ImageView and the app's EcgShowView. The inflate overloads build the tree and pass
 * its root to bind, which finds each child by ID and passes all of them to the private
 * constructor. Callers read the public final fields and take the card from getRoot. If any child
 * is absent, bind throws instead of returning.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.health.ecgview.view.EcgShowView;

public final class IncludeElectrocardiogramBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView deviceEcgTimeTv;

    @NonNull
    public final ImageView deviceEcgTypeIv;

    /**
     * Typed as the app's EcgShowView, so the lookup for it fails with ClassCastException if the
     * view with this ID is some other class.
     */
    @NonNull
    public final EcgShowView ecgDataEcgView;

    @NonNull
    public final TextView lastEcgValueTv;

    private IncludeElectrocardiogramBinding(@NonNull CardView rootView,
            @NonNull TextView deviceEcgTimeTv, @NonNull ImageView deviceEcgTypeIv,
            @NonNull EcgShowView ecgDataEcgView, @NonNull TextView lastEcgValueTv) {
        this.rootView = rootView;
        this.deviceEcgTimeTv = deviceEcgTimeTv;
        this.deviceEcgTypeIv = deviceEcgTypeIv;
        this.ecgDataEcgView = ecgDataEcgView;
        this.lastEcgValueTv = lastEcgValueTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeElectrocardiogramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeElectrocardiogramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView rather than through the inflater keeps the returned view the
        // card itself, which bind needs for its CardView cast.
        View root = inflater.inflate(R.layout.include_electrocardiogram, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeElectrocardiogramBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // With the time and type children found but no view under ecg_data_ecgView, the block
        // exits with id equal to R.id.ecg_data_ecgView, and last_ecg_value_tv is never searched.
        missingId: {
            id = R.id.device_ecg_time_tv;
            TextView deviceEcgTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceEcgTimeTv == null) {
                break missingId;
            }

            id = R.id.device_ecg_type_iv;
            ImageView deviceEcgTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceEcgTypeIv == null) {
                break missingId;
            }

            id = R.id.ecg_data_ecgView;
            EcgShowView ecgDataEcgView = ViewBindings.findChildViewById(rootView, id);
            if (ecgDataEcgView == null) {
                break missingId;
            }

            id = R.id.last_ecg_value_tv;
            TextView lastEcgValueTv = ViewBindings.findChildViewById(rootView, id);
            if (lastEcgValueTv == null) {
                break missingId;
            }

            return new IncludeElectrocardiogramBinding((CardView) rootView, deviceEcgTimeTv,
                    deviceEcgTypeIv, ecgDataEcgView, lastEcgValueTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown before construction, so no caller ever receives a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
