/*
 * Binds the include_follow_blood layout to four typed views inside a CardView root: a TextView, an
 * ImageView, a BloodView and a LinearLayout. Both inflate overloads end in bind, which finds each
 * child by ID and stops at the first absent one, throwing with its name. Otherwise bind builds the
 * immutable binding. Callers reach the children through the public final fields and the card
 * through getRoot.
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
import com.draletix.tech.app.views.BloodView;

public final class IncludeFollowBloodBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView followLastBpValueTv;

    @NonNull
    public final ImageView ivBloodLogoFollow;

    @NonNull
    public final BloodView lastBpValueViewFollow;

    /**
     * Typed as a LinearLayout, a container rather than a leaf view. A view of another class under
     * R.id.ref_right_follow makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout refRightFollow;

    private IncludeFollowBloodBinding(@NonNull CardView rootView,
            @NonNull TextView followLastBpValueTv, @NonNull ImageView ivBloodLogoFollow,
            @NonNull BloodView lastBpValueViewFollow, @NonNull LinearLayout refRightFollow) {
        this.rootView = rootView;
        this.followLastBpValueTv = followLastBpValueTv;
        this.ivBloodLogoFollow = ivBloodLogoFollow;
        this.lastBpValueViewFollow = lastBpValueViewFollow;
        this.refRightFollow = refRightFollow;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFollowBloodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFollowBloodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view the card instead of the parent, while the parent still
        // supplies layout parameters; addView then attaches it only on request.
        View root = inflater.inflate(R.layout.include_follow_blood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFollowBloodBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // If the text and logo are found but no view exists under last_bp_value_view_follow, id
        // stops at R.id.last_bp_value_view_follow and ref_right_follow is never searched.
        missingId: {
            id = R.id.follow_last_bp_value_tv;
            TextView followLastBpValueTv = ViewBindings.findChildViewById(rootView, id);
            if (followLastBpValueTv == null) {
                break missingId;
            }

            id = R.id.iv_blood_logo_follow;
            ImageView ivBloodLogoFollow = ViewBindings.findChildViewById(rootView, id);
            if (ivBloodLogoFollow == null) {
                break missingId;
            }

            id = R.id.last_bp_value_view_follow;
            BloodView lastBpValueViewFollow = ViewBindings.findChildViewById(rootView, id);
            if (lastBpValueViewFollow == null) {
                break missingId;
            }

            id = R.id.ref_right_follow;
            LinearLayout refRightFollow = ViewBindings.findChildViewById(rootView, id);
            if (refRightFollow == null) {
                break missingId;
            }

            return new IncludeFollowBloodBinding((CardView) rootView, followLastBpValueTv,
                    ivBloodLogoFollow, lastBpValueViewFollow, refRightFollow);
        }
        // Converts the failing int ID back to its resource name, so the exception text identifies
        // the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // concat joins the fixed prefix and the name. The throw comes before construction, so no
        // partial binding exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
