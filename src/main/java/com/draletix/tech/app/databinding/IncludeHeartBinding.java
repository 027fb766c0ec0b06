/*
 * Binds the include_heart layout to four typed views inside a CardView root: two TextViews, an
 * ImageView and the app's HeartView. The inflate overloads create the tree and pass its root to
 * bind, which finds the children by ID in constructor order. bind builds the binding only if none
 * is missing; otherwise it throws naming the first absent ID. Fields are public and final, and
 * getRoot returns the card.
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
import com.draletix.tech.app.views.HeartView;

public final class IncludeHeartBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView hrBeyondNormalRange;

    @NonNull
    public final ImageView ivHeartLogo;

    @NonNull
    public final TextView lastHrValueTv;

    /**
     * Typed as the app's HeartView, so a view of another class under R.id.last_hr_value_view makes
     * bind fail with ClassCastException.
     */
    @NonNull
    public final HeartView lastHrValueView;

    private IncludeHeartBinding(@NonNull CardView rootView, @NonNull TextView hrBeyondNormalRange,
            @NonNull ImageView ivHeartLogo, @NonNull TextView lastHrValueTv,
            @NonNull HeartView lastHrValueView) {
        this.rootView = rootView;
        this.hrBeyondNormalRange = hrBeyondNormalRange;
        this.ivHeartLogo = ivHeartLogo;
        this.lastHrValueTv = lastHrValueTv;
        this.lastHrValueView = lastHrValueView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHeartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, giving a detached card that the caller places via getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHeartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes the inflater return the card rather than the parent, which bind needs for
        // its lookups and its CardView cast; parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.include_heart, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the card is added before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHeartBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // With hr_beyond_normal_range and the logo found but last_hr_value_tv missing, id stops at
        // R.id.last_hr_value_tv and the HeartView is never searched.
        missingId: {
            id = R.id.hr_beyond_normal_range;
            TextView hrBeyondNormalRange = ViewBindings.findChildViewById(rootView, id);
            if (hrBeyondNormalRange == null) {
                break missingId;
            }

            id = R.id.iv_heart_logo;
            ImageView ivHeartLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHeartLogo == null) {
                break missingId;
            }

            id = R.id.last_hr_value_tv;
            TextView lastHrValueTv = ViewBindings.findChildViewById(rootView, id);
            if (lastHrValueTv == null) {
                break missingId;
            }

            id = R.id.last_hr_value_view;
            HeartView lastHrValueView = ViewBindings.findChildViewById(rootView, id);
            if (lastHrValueView == null) {
                break missingId;
            }

            // Reached with all four children non-null; the view given to bind must itself be a
            // CardView for the cast.
            return new IncludeHeartBinding((CardView) rootView, hrBeyondNormalRange, ivHeartLogo,
                    lastHrValueTv, lastHrValueView);
        }
        // id is the first child not found. If hr_beyond_normal_range is absent, the message names
        // "com.draletix.tech.app:id/hr_beyond_normal_range".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
