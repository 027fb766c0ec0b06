/*
 * Binds the include_fence_relatives layout to two ImageViews and two TextViews under a CardView
 * root. The inflate overloads create the view tree and pass its root to bind, which finds the
 * children by ID in constructor order. bind constructs the binding only when all four exist;
 * otherwise it throws with the missing resource's name. The fields are public and final, and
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

public final class IncludeFenceRelativesBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivStepLogo;

    @NonNull
    public final ImageView stepTrajectoryMap;

    @NonNull
    public final TextView tvFenceStatusFragment;

    @NonNull
    public final TextView tvStepTitle;

    private IncludeFenceRelativesBinding(@NonNull CardView rootView, @NonNull ImageView ivStepLogo,
            @NonNull ImageView stepTrajectoryMap, @NonNull TextView tvFenceStatusFragment,
            @NonNull TextView tvStepTitle) {
        this.rootView = rootView;
        this.ivStepLogo = ivStepLogo;
        this.stepTrajectoryMap = stepTrajectoryMap;
        this.tvFenceStatusFragment = tvFenceStatusFragment;
        this.tvStepTitle = tvStepTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFenceRelativesBinding inflate(@NonNull LayoutInflater inflater) {
        // The card comes back unattached and without layout parameters from any container, so the
        // caller adds getRoot where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFenceRelativesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_fence_relatives, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFenceRelativesBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // Order decides only which ID is reported. If both TextViews were absent, id would name
        // tv_fence_status_fragment, the first one tried, and tv_step_title would never be
        // searched.
        missingId: {
            id = R.id.iv_step_logo;
            ImageView ivStepLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivStepLogo == null) {
                break missingId;
            }

            id = R.id.step_trajectory_map;
            ImageView stepTrajectoryMap = ViewBindings.findChildViewById(rootView, id);
            if (stepTrajectoryMap == null) {
                break missingId;
            }

            id = R.id.tv_fence_status_fragment;
            TextView tvFenceStatusFragment = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceStatusFragment == null) {
                break missingId;
            }

            id = R.id.tv_step_title;
            TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTitle == null) {
                break missingId;
            }

            // The cast to CardView holds only if the view given to bind is the card itself, which
            // inflate ensures by not attaching through the inflater.
            return new IncludeFenceRelativesBinding((CardView) rootView, ivStepLogo,
                    stepTrajectoryMap, tvFenceStatusFragment, tvStepTitle);
        }
        // The name comes from the last ID tried, which is the missing one, e.g.
        // "com.draletix.tech.app:id/tv_step_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
