/*
 * Binds the include_device_sport layout to typed references. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds eleven required children by ID, nine TextViews and
 * two ImageViews, and hands them with the CardView root to the private constructor. Callers read
 * the public final fields instead of searching the tree, and getRoot returns the card. If any
 * child is missing, bind throws rather than return a partly filled binding.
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

public final class IncludeDeviceSportBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Set once from bind and never null, since bind throws before constructing when any child is
     * missing; the same holds for every public field below.
     */
    @NonNull
    public final TextView deviceSportCalorieTv;

    @NonNull
    public final TextView deviceSportDataTv;

    @NonNull
    public final TextView deviceSportDataUnitTv;

    @NonNull
    public final TextView deviceSportHourTv;

    @NonNull
    public final TextView deviceSportHrTv;

    @NonNull
    public final TextView deviceSportMinuteTv;

    @NonNull
    public final TextView deviceSportSecondTv;

    @NonNull
    public final TextView deviceSportTimeTv;

    @NonNull
    public final ImageView deviceSportTypeIv;

    @NonNull
    public final TextView deviceSportTypeTv;

    @NonNull
    public final ImageView ivTrajectoryMotion;

    /**
     * Private, so bind is the only path in and each argument has already been null-checked.
     */
    private IncludeDeviceSportBinding(@NonNull CardView rootView, @NonNull TextView deviceSportCalorieTv,
            @NonNull TextView deviceSportDataTv, @NonNull TextView deviceSportDataUnitTv,
            @NonNull TextView deviceSportHourTv, @NonNull TextView deviceSportHrTv,
            @NonNull TextView deviceSportMinuteTv, @NonNull TextView deviceSportSecondTv,
            @NonNull TextView deviceSportTimeTv, @NonNull ImageView deviceSportTypeIv,
            @NonNull TextView deviceSportTypeTv, @NonNull ImageView ivTrajectoryMotion) {
        this.rootView = rootView;
        this.deviceSportCalorieTv = deviceSportCalorieTv;
        this.deviceSportDataTv = deviceSportDataTv;
        this.deviceSportDataUnitTv = deviceSportDataUnitTv;
        this.deviceSportHourTv = deviceSportHourTv;
        this.deviceSportHrTv = deviceSportHrTv;
        this.deviceSportMinuteTv = deviceSportMinuteTv;
        this.deviceSportSecondTv = deviceSportSecondTv;
        this.deviceSportTimeTv = deviceSportTimeTv;
        this.deviceSportTypeIv = deviceSportTypeIv;
        this.deviceSportTypeTv = deviceSportTypeTv;
        this.ivTrajectoryMotion = ivTrajectoryMotion;
    }

    /**
     * Returns the card typed as CardView, which is narrower than the View that ViewBinding
     * declares; an overriding method may narrow its return type this way.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout parameters for the card and does not attach
     * it, so the caller must place getRoot in a hierarchy itself.
     */
    @NonNull
    public static IncludeDeviceSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDeviceSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because with true LayoutInflater returns the parent
        // instead of the inflated root, and bind would then search and cast the wrong view. The
        // parent still supplies layout parameters. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.include_device_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDeviceSportBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // Lookups follow the constructor's parameter order. With the first three children found
        // and device_sport_hour_tv absent, id ends as R.id.device_sport_hour_tv and the seven
        // later IDs are never searched.
        missingId: {
            id = R.id.device_sport_calorie_tv;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // result is cast to TextView on assignment, so a view of another class with this ID
            // throws ClassCastException.
            TextView deviceSportCalorieTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSportCalorieTv == null) {
                break missingId;
            }

            id = R.id.device_sport_data_tv;
            TextView deviceSportDataTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSportDataTv == null) {
                break missingId;
            }

            id = R.id.device_sport_data_unit_tv;
            TextView deviceSportDataUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSportDataUnitTv == null) {
                break missingId;
            }

            id = R.id.device_sport_hour_tv;
            TextView deviceSportHourTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSportHourTv == null) {
                break missingId;
            }

            id = R.id.device_sport_hr_tv;
            TextView deviceSportHrTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSportHrTv == null) {
                break missingId;
            }

            id = R.id.device_sport_minute_tv;
            TextView deviceSportMinuteTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSportMinuteTv == null) {
                break missingId;
            }

            id = R.id.device_sport_second_tv;
            TextView deviceSportSecondTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSportSecondTv == null) {
                break missingId;
            }

            id = R.id.device_sport_time_tv;
            TextView deviceSportTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSportTimeTv == null) {
                break missingId;
            }

            id = R.id.device_sport_type_iv;
            ImageView deviceSportTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSportTypeIv == null) {
                break missingId;
            }

            id = R.id.device_sport_type_tv;
            TextView deviceSportTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSportTypeTv == null) {
                break missingId;
            }

            id = R.id.iv_trajectory_motion;
            ImageView ivTrajectoryMotion = ViewBindings.findChildViewById(rootView, id);
            if (ivTrajectoryMotion == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast requires the view given to
            // bind to be a CardView.
            return new IncludeDeviceSportBinding((CardView) rootView, deviceSportCalorieTv,
                    deviceSportDataTv, deviceSportDataUnitTv, deviceSportHourTv, deviceSportHrTv,
                    deviceSportMinuteTv, deviceSportSecondTv, deviceSportTimeTv, deviceSportTypeIv,
                    deviceSportTypeTv, ivTrajectoryMotion);
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.draletix.tech.app:id/device_sport_hr_tv". Java keeps labels apart from variables, so
        // this String and the label can share a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
