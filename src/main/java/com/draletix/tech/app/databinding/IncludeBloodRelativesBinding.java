/*
 * Binds the include_blood_relatives card to typed fields for its logo, value text, map image and
 * title. Callers get an instance from inflate, which creates the views and then calls bind, or by
 * calling bind on an existing view. bind finds the four children by ID in order and throws on the
 * first one missing. Nothing is cached between calls, so each bind returns a new wrapper over the
 * views it was given.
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

public final class IncludeBloodRelativesBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivBloodLogo;

    @NonNull
    public final TextView lastBpValueTv;

    @NonNull
    public final ImageView stepTrajectoryMap;

    @NonNull
    public final TextView tvStepTitle;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees the non-null
     * fields.
     */
    private IncludeBloodRelativesBinding(@NonNull CardView rootView, @NonNull ImageView ivBloodLogo,
                                         @NonNull TextView lastBpValueTv, @NonNull ImageView stepTrajectoryMap,
                                         @NonNull TextView tvStepTitle) {
        this.rootView = rootView;
        this.ivBloodLogo = ivBloodLogo;
        this.lastBpValueTv = lastBpValueTv;
        this.stepTrajectoryMap = stepTrajectoryMap;
        this.tvStepTitle = tvStepTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        // Returns the same CardView object that was passed to bind.
        return rootView;
    }

    @NonNull
    public static IncludeBloodRelativesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBloodRelativesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is fixed; only the parent used for layout params and the attach
        // choice vary between calls.
        View root = inflater.inflate(R.layout.include_blood_relatives, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBloodRelativesBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block; reaching its end means all four views were
        // found and the constructor runs.
        missingId:
        {
            id = R.id.iv_blood_logo;
            ImageView ivBloodLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBloodLogo == null) {
                break missingId;
            }

            id = R.id.last_bp_value_tv;
            TextView lastBpValueTv = ViewBindings.findChildViewById(rootView, id);
            if (lastBpValueTv == null) {
                break missingId;
            }

            // Searches the descendants of rootView for this ID and yields null when none matches.
            id = R.id.step_trajectory_map;
            ImageView stepTrajectoryMap = ViewBindings.findChildViewById(rootView, id);
            if (stepTrajectoryMap == null) {
                break missingId;
            }

            id = R.id.tv_step_title;
            TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTitle == null) {
                break missingId;
            }

            return new IncludeBloodRelativesBinding((CardView) rootView, ivBloodLogo, lastBpValueTv,
                    stepTrajectoryMap, tvStepTitle);
        }
        // getResourceName returns the package:type/entry form, so the message names the exact ID,
        // for example one ending in "id/step_trajectory_map".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
