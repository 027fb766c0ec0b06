/*
 * Wraps the include_blood_oxygen card and its four required children as public fields. inflate
 * builds the view from the layout and routes it through bind. bind looks up two images and two
 * text views by ID and throws if any is absent, naming the first one missing. Code that already
 * has the inflated card can call bind directly.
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

public final class IncludeBloodOxygenBinding implements ViewBinding {
    /**
     * The card itself, returned by getRoot so callers can add it to a hierarchy or set it as
     * content.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView bloodOxygenIv;

    @NonNull
    public final ImageView ivBloodLogo;

    @NonNull
    public final TextView tvCurrentBloodOxygenRelative;

    @NonNull
    public final TextView tvStepTitle;

    private IncludeBloodOxygenBinding(@NonNull CardView rootView, @NonNull ImageView bloodOxygenIv,
                                      @NonNull ImageView ivBloodLogo, @NonNull TextView tvCurrentBloodOxygenRelative,
                                      @NonNull TextView tvStepTitle) {
        this.rootView = rootView;
        this.bloodOxygenIv = bloodOxygenIv;
        this.ivBloodLogo = ivBloodLogo;
        this.tvCurrentBloodOxygenRelative = tvCurrentBloodOxygenRelative;
        this.tvStepTitle = tvStepTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root element's layout attributes
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view only when attachToParent is set, so bind runs on the
        // same tree either way.
        View root = inflater.inflate(R.layout.include_blood_oxygen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBloodOxygenBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the error path after it can still read which
        // lookup failed.
        int id;
        missingId:
        {
            // Lookups run in field order; if both blood_oxygen_iv and tv_step_title were absent,
            // only blood_oxygen_iv would be reported.
            id = R.id.blood_oxygen_iv;
            ImageView bloodOxygenIv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenIv == null) {
                break missingId;
            }

            id = R.id.iv_blood_logo;
            ImageView ivBloodLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBloodLogo == null) {
                break missingId;
            }

            id = R.id.tv_current_blood_oxygen_relative;
            TextView tvCurrentBloodOxygenRelative = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentBloodOxygenRelative == null) {
                break missingId;
            }

            id = R.id.tv_step_title;
            TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTitle == null) {
                break missingId;
            }

            return new IncludeBloodOxygenBinding((CardView) rootView, bloodOxygenIv, ivBloodLogo,
                    tvCurrentBloodOxygenRelative, tvStepTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws here with the resource name instead of leaving a null field to fail later, so a
        // layout mismatch shows up at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
