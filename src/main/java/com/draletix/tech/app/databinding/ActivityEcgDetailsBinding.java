/*
 * Binds the activity_ecg_details layout to three typed children under a LinearLayout root: a
 * WH_ECGView and two TextViews. inflate builds the tree and hands it to bind. bind looks up each
 * child by id and either returns a fully populated binding or throws, naming the missing id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.health.ecgview.view.WH_ECGView;

public final class ActivityEcgDetailsBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It is not one of the three looked-up children, and it is set by
     * casting the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WH_ECGView ecgDataEcgView;

    @NonNull
    public final TextView timeEcgDetails;

    @NonNull
    public final TextView tvEcgResultDesc;

    private ActivityEcgDetailsBinding(
        @NonNull LinearLayout rootView,
        @NonNull WH_ECGView ecgDataEcgView,
        @NonNull TextView timeEcgDetails,
        @NonNull TextView tvEcgResultDesc
    ) {
        this.rootView = rootView;
        this.ecgDataEcgView = ecgDataEcgView;
        this.timeEcgDetails = timeEcgDetails;
        this.tvEcgResultDesc = tvEcgResultDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEcgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEcgDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used for layout params only. Attaching happens separately
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ecg_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEcgDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this order: ecg_data_ecgView, time_ecg_details, tv_ecg_result_desc.
        // The first null stops the search, and that id is the one reported.
        missingId: {
            id = R.id.ecg_data_ecgView;
            WH_ECGView ecgDataEcgView = ViewBindings.findChildViewById(rootView, id);
            if (ecgDataEcgView == null) {
                break missingId;
            }

            id = R.id.time_ecg_details;
            TextView timeEcgDetails = ViewBindings.findChildViewById(rootView, id);
            if (timeEcgDetails == null) {
                break missingId;
            }

            id = R.id.tv_ecg_result_desc;
            TextView tvEcgResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEcgResultDesc == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new ActivityEcgDetailsBinding((LinearLayout) rootView, ecgDataEcgView, timeEcgDetails,
                    tvEcgResultDesc);
        }
        // Converts the stored int id into its resource name, for example one ending in
        // id/time_ecg_details, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
