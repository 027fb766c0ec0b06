/*
 * Exposes the include_device_body_fat card and eight required children, seven text views and one
 * image, as fields. inflate builds the layout and forwards the root to bind. bind resolves the
 * children by ID in the order the fields are declared and throws a NullPointerException naming the
 * first ID it cannot find. bind can also be used on its own when the card is already inflated.
 * Either way the result only references the views and holds no data of its own.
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

public final class IncludeDeviceBodyFatBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The first view bind resolves; if it is absent, the error names Fat_content and none of the
     * later lookups run.
     */
    @NonNull
    public final TextView FatContent;

    @NonNull
    public final TextView deviceBodyDataUnitTv;

    @NonNull
    public final ImageView deviceBodyFatTypeIv;

    @NonNull
    public final TextView deviceBodyTimeTv;

    @NonNull
    public final TextView deviceBodyWeightTv;

    @NonNull
    public final TextView proteinHealth;

    @NonNull
    public final TextView tvInorganicSaltBodyFatHome;

    @NonNull
    public final TextView tvWaterBodyFatHome;

    /**
     * Takes the card plus the eight children in the same order bind finds them; argument order
     * must match the field it fills.
     */
    private IncludeDeviceBodyFatBinding(@NonNull CardView rootView, @NonNull TextView FatContent,
                                        @NonNull TextView deviceBodyDataUnitTv, @NonNull ImageView deviceBodyFatTypeIv,
                                        @NonNull TextView deviceBodyTimeTv, @NonNull TextView deviceBodyWeightTv,
                                        @NonNull TextView proteinHealth, @NonNull TextView tvInorganicSaltBodyFatHome,
                                        @NonNull TextView tvWaterBodyFatHome) {
        this.rootView = rootView;
        this.FatContent = FatContent;
        this.deviceBodyDataUnitTv = deviceBodyDataUnitTv;
        this.deviceBodyFatTypeIv = deviceBodyFatTypeIv;
        this.deviceBodyTimeTv = deviceBodyTimeTv;
        this.deviceBodyWeightTv = deviceBodyWeightTv;
        this.proteinHealth = proteinHealth;
        this.tvInorganicSaltBodyFatHome = tvInorganicSaltBodyFatHome;
        this.tvWaterBodyFatHome = tvWaterBodyFatHome;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDeviceBodyFatBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a detached card: no parent for layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDeviceBodyFatBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the card itself; adding is handled
        // separately below.
        View root = inflater.inflate(R.layout.include_device_body_fat, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        // The inflated card goes through the same checks as a view passed to bind directly.
        return bind(root);
    }

    @NonNull
    public static IncludeDeviceBodyFatBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; it is read only after a break, to build the
        // error message.
        int id;
        // Eight lookups share one exit: any null breaks out to the error code after the block,
        // skipping the constructor.
        missingId:
        {
            id = R.id.Fat_content;
            TextView FatContent = ViewBindings.findChildViewById(rootView, id);
            if (FatContent == null) {
                break missingId;
            }

            id = R.id.device_body_data_unit_tv;
            TextView deviceBodyDataUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceBodyDataUnitTv == null) {
                break missingId;
            }

            id = R.id.device_body_fat_type_iv;
            ImageView deviceBodyFatTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceBodyFatTypeIv == null) {
                break missingId;
            }

            id = R.id.device_body_time_tv;
            TextView deviceBodyTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceBodyTimeTv == null) {
                break missingId;
            }

            // If both device_body_weight_tv and protein_health were missing, only
            // device_body_weight_tv would be reported, because the search stops at the first
            // failure.
            id = R.id.device_body_weight_tv;
            TextView deviceBodyWeightTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceBodyWeightTv == null) {
                break missingId;
            }

            id = R.id.protein_health;
            TextView proteinHealth = ViewBindings.findChildViewById(rootView, id);
            if (proteinHealth == null) {
                break missingId;
            }

            id = R.id.tv_inorganic_salt_body_fat_home;
            TextView tvInorganicSaltBodyFatHome = ViewBindings.findChildViewById(rootView, id);
            if (tvInorganicSaltBodyFatHome == null) {
                break missingId;
            }

            id = R.id.tv_water_body_fat_home;
            TextView tvWaterBodyFatHome = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterBodyFatHome == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the layout's root
            // to be a CardView.
            return new IncludeDeviceBodyFatBinding((CardView) rootView, FatContent, deviceBodyDataUnitTv,
                    deviceBodyFatTypeIv, deviceBodyTimeTv, deviceBodyWeightTv, proteinHealth,
                    tvInorganicSaltBodyFatHome, tvWaterBodyFatHome);
        }
        // Converts the failing ID to its resource name, for example ending in
        // "id/tv_water_body_fat_home", so the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
