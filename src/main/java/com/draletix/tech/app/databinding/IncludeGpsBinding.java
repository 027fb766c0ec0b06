/*
 * Binds the include_gps layout to nine typed views under a CardView root: one ImageView, seven
 * TextViews and a LinearLayout. The inflate overloads create the tree, attach it to a parent only
 * on request, and hand the root to bind, which finds each child by ID in constructor order. bind
 * constructs the binding only when all nine lookups succeed and otherwise throws naming the first
 * missing ID. The result is read-only, with public final fields for the children and getRoot for
 * the card.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class IncludeGpsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivGpsLogo;

    /**
     * Like every field here, it is assigned once in the constructor and is never null, because
     * bind refuses to construct with a missing child.
     */
    @NonNull
    public final TextView lastGpsCalorieTv;

    @NonNull
    public final TextView lastGpsDistanceTv;

    @NonNull
    public final TextView lastGpsDistanceUnitTv;

    @NonNull
    public final TextView lastGpsHourTv;

    @NonNull
    public final TextView lastGpsMinuteTv;

    @NonNull
    public final TextView lastGpsPaceTv;

    @NonNull
    public final TextView lastGpsPaceUnitTv;

    /**
     * Typed as LinearLayout. bind casts the view under R.id.ref_right to that class, so another
     * class there throws ClassCastException at the lookup.
     */
    @NonNull
    public final LinearLayout refRight;

    /**
     * Takes the children in the same order bind looks them up. A new child needs a field, a
     * parameter, an assignment and a lookup block, kept in step.
     */
    private IncludeGpsBinding(@NonNull CardView rootView, @NonNull ImageView ivGpsLogo,
            @NonNull TextView lastGpsCalorieTv, @NonNull TextView lastGpsDistanceTv,
            @NonNull TextView lastGpsDistanceUnitTv, @NonNull TextView lastGpsHourTv,
            @NonNull TextView lastGpsMinuteTv, @NonNull TextView lastGpsPaceTv,
            @NonNull TextView lastGpsPaceUnitTv, @NonNull LinearLayout refRight) {
        this.rootView = rootView;
        this.ivGpsLogo = ivGpsLogo;
        this.lastGpsCalorieTv = lastGpsCalorieTv;
        this.lastGpsDistanceTv = lastGpsDistanceTv;
        this.lastGpsDistanceUnitTv = lastGpsDistanceUnitTv;
        this.lastGpsHourTv = lastGpsHourTv;
        this.lastGpsMinuteTv = lastGpsMinuteTv;
        this.lastGpsPaceTv = lastGpsPaceTv;
        this.lastGpsPaceUnitTv = lastGpsPaceUnitTv;
        this.refRight = refRight;
    }

    /**
     * Returns CardView, narrowing the View return type declared by ViewBinding.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeGpsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and false, so the addView branch of the three-argument form
        // never runs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With true, the inflater would return the parent, and bind would search and cast the
        // wrong view; false returns the card while still taking layout parameters from parent.
        View root = inflater.inflate(R.layout.include_gps, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; the card is attached before bind runs its lookups.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGpsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // The nine lookups stop at the first null. With the logo and calorie text present but no
        // distance text, id is R.id.last_gps_distance_tv and the six later IDs are never searched.
        missingId: {
            id = R.id.iv_gps_logo;
            ImageView ivGpsLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivGpsLogo == null) {
                break missingId;
            }

            id = R.id.last_gps_calorie_tv;
            TextView lastGpsCalorieTv = ViewBindings.findChildViewById(rootView, id);
            if (lastGpsCalorieTv == null) {
                break missingId;
            }

            id = R.id.last_gps_distance_tv;
            TextView lastGpsDistanceTv = ViewBindings.findChildViewById(rootView, id);
            if (lastGpsDistanceTv == null) {
                break missingId;
            }

            id = R.id.last_gps_distance_unit_tv;
            TextView lastGpsDistanceUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (lastGpsDistanceUnitTv == null) {
                break missingId;
            }

            id = R.id.last_gps_hour_tv;
            TextView lastGpsHourTv = ViewBindings.findChildViewById(rootView, id);
            if (lastGpsHourTv == null) {
                break missingId;
            }

            id = R.id.last_gps_minute_tv;
            TextView lastGpsMinuteTv = ViewBindings.findChildViewById(rootView, id);
            if (lastGpsMinuteTv == null) {
                break missingId;
            }

            id = R.id.last_gps_pace_tv;
            TextView lastGpsPaceTv = ViewBindings.findChildViewById(rootView, id);
            if (lastGpsPaceTv == null) {
                break missingId;
            }

            id = R.id.last_gps_pace_unit_tv;
            TextView lastGpsPaceUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (lastGpsPaceUnitTv == null) {
                break missingId;
            }

            id = R.id.ref_right;
            LinearLayout refRight = ViewBindings.findChildViewById(rootView, id);
            if (refRight == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a CardView. If it is another class,
            // ClassCastException is thrown here even though all lookups succeeded.
            return new IncludeGpsBinding((CardView) rootView, ivGpsLogo, lastGpsCalorieTv,
                    lastGpsDistanceTv, lastGpsDistanceUnitTv, lastGpsHourTv, lastGpsMinuteTv,
                    lastGpsPaceTv, lastGpsPaceUnitTv, refRight);
        }
        // The message carries the full name, e.g. "com.draletix.tech.app:id/ref_right", not the
        // numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here rather than returning keeps the non-null field annotations true for every
        // binding that exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
