/*
 * Holds direct references to the child views of the include_blood_fat card so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind can also be called on its own for a view that is already inflated. It resolves
 * five children by ID in a fixed order and stops at the first one that is absent. The resulting
 * object only wraps views and keeps no other state.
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
import com.draletix.tech.app.database.bloodFat.BloodFatView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class IncludeBloodFatBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivBloodFatLogo;

    @NonNull
    public final TextView lastBloodFatTv;

    @NonNull
    public final BloodFatView lastLastBloodFatTvValueView;

    @NonNull
    public final LinearLayout refRight;

    @NonNull
    public final TextView resultBloodFat;

    /**
     * Stores the views found by bind without checking them, because bind has already rejected any
     * null before getting here.
     */
    private IncludeBloodFatBinding(@NonNull CardView rootView, @NonNull ImageView ivBloodFatLogo,
                                   @NonNull TextView lastBloodFatTv, @NonNull BloodFatView lastLastBloodFatTvValueView,
                                   @NonNull LinearLayout refRight, @NonNull TextView resultBloodFat) {
        this.rootView = rootView;
        this.ivBloodFatLogo = ivBloodFatLogo;
        this.lastBloodFatTv = lastBloodFatTv;
        this.lastLastBloodFatTvValueView = lastLastBloodFatTvValueView;
        this.refRight = refRight;
        this.resultBloodFat = resultBloodFat;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBloodFatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBloodFatBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view, so the add happens once below and only when asked.
        View root = inflater.inflate(R.layout.include_blood_fat, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBloodFatBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block has two exits: the return at its end when all five views exist, or a
        // break that jumps to the error code below with id still holding the lookup that failed.
        missingId:
        {
            id = R.id.iv_blood_fat_logo;
            ImageView ivBloodFatLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBloodFatLogo == null) {
                break missingId;
            }

            id = R.id.last_blood_fat_tv;
            TextView lastBloodFatTv = ViewBindings.findChildViewById(rootView, id);
            if (lastBloodFatTv == null) {
                break missingId;
            }

            id = R.id.last_last_blood_fat_tv_value_view;
            BloodFatView lastLastBloodFatTvValueView = ViewBindings.findChildViewById(rootView, id);
            if (lastLastBloodFatTvValueView == null) {
                break missingId;
            }

            id = R.id.ref_right;
            LinearLayout refRight = ViewBindings.findChildViewById(rootView, id);
            if (refRight == null) {
                break missingId;
            }

            id = R.id.result_blood_fat;
            TextView resultBloodFat = ViewBindings.findChildViewById(rootView, id);
            if (resultBloodFat == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CardView; a root of any other type throws
            // ClassCastException here.
            return new IncludeBloodFatBinding((CardView) rootView, ivBloodFatLogo, lastBloodFatTv,
                    lastLastBloodFatTvValueView, refRight, resultBloodFat);
        }
        // Turns the numeric ID into its full resource name, so a missing ref_right gives a message
        // ending in "com.draletix.tech.app:id/ref_right".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
