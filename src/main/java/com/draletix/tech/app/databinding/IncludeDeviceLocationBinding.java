/*
 * Binds the include_device_location card to five children: a logo image and four text views.
 * inflate creates the card from its layout and hands it to bind. bind looks up each child by ID
 * and builds the binding only after all five are found, throwing otherwise. The binding keeps only
 * these view references, and getRoot returns the card for placing it in a hierarchy.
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

public final class IncludeDeviceLocationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivDeviceLocationLogo;

    @NonNull
    public final TextView todayCityAddressTv;

    @NonNull
    public final TextView tvDeviceLocationAddress;

    @NonNull
    public final TextView tvStepTitle;

    @NonNull
    public final TextView tvTimeDevice;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private IncludeDeviceLocationBinding(@NonNull CardView rootView,
                                         @NonNull ImageView ivDeviceLocationLogo,
                                         @NonNull TextView todayCityAddressTv,
                                         @NonNull TextView tvDeviceLocationAddress,
                                         @NonNull TextView tvStepTitle, @NonNull TextView tvTimeDevice) {
        this.rootView = rootView;
        this.ivDeviceLocationLogo = ivDeviceLocationLogo;
        this.todayCityAddressTv = todayCityAddressTv;
        this.tvDeviceLocationAddress = tvDeviceLocationAddress;
        this.tvStepTitle = tvStepTitle;
        this.tvTimeDevice = tvTimeDevice;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the card, not the parent.
        View root = inflater.inflate(R.layout.include_device_location, parent, false);
        if (attachToParent) {
            // Attaches only when asked; doing it here rather than in inflate keeps the return
            // value the card in both cases.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDeviceLocationBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup leaves this block with id set to the missing view; a normal
        // finish ends in the return.
        missingId:
        {
            id = R.id.iv_device_location_logo;
            ImageView ivDeviceLocationLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceLocationLogo == null) {
                break missingId;
            }

            id = R.id.today_city_address_tv;
            TextView todayCityAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (todayCityAddressTv == null) {
                break missingId;
            }

            id = R.id.tv_device_location_address;
            TextView tvDeviceLocationAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceLocationAddress == null) {
                break missingId;
            }

            // findChildViewById searches only under rootView, so tv_step_title used in other cards
            // does not clash with this lookup.
            id = R.id.tv_step_title;
            TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTitle == null) {
                break missingId;
            }

            id = R.id.tv_time_device;
            TextView tvTimeDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDevice == null) {
                break missingId;
            }

            // All five views are non-null here; the cast expects the layout root to be a CardView
            // and throws ClassCastException otherwise.
            return new IncludeDeviceLocationBinding((CardView) rootView, ivDeviceLocationLogo,
                    todayCityAddressTv, tvDeviceLocationAddress, tvStepTitle, tvTimeDevice);
        }
        // Resolves the failing ID to its resource name, such as one ending in "id/tv_time_device",
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
