/*
 * Binds the item_wristband_list_layout layout, a RelativeLayout root with three TextViews and an
 * ImageView. Both inflate overloads funnel into bind, which resolves the four children in a fixed
 * order. bind stops at the first one missing and reports its resource name; otherwise it returns
 * an instance whose final fields hold the four views. bind may also be called on a tree inflated
 * elsewhere, provided its root is a RelativeLayout.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ItemWristbandListLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; its class is fixed by the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView deviceRssiTv;

    @NonNull
    public final ImageView wristbandIconImgView;

    @NonNull
    public final TextView wristbandMacTxtView;

    @NonNull
    public final TextView wristbandNameTxtView;

    /**
     * Reached only from bind, which has already rejected null for every view.
     */
    private ItemWristbandListLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView deviceRssiTv, @NonNull ImageView wristbandIconImgView,
            @NonNull TextView wristbandMacTxtView, @NonNull TextView wristbandNameTxtView) {
        this.rootView = rootView;
        this.deviceRssiTv = deviceRssiTv;
        this.wristbandIconImgView = wristbandIconImgView;
        this.wristbandMacTxtView = wristbandMacTxtView;
        this.wristbandNameTxtView = wristbandNameTxtView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is left unattached and receives no layout params from a
     * container.
     */
    @NonNull
    public static ItemWristbandListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWristbandListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the return value is the layout root that bind expects;
        // adding to parent happens on the next lines.
        View root = inflater.inflate(R.layout.item_wristband_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWristbandListLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookup order is device_rssi_tv, wristband_icon_imgView, wristband_mac_txtView,
        // wristband_name_txtView. For example, with only wristband_mac_txtView absent, the first
        // two succeed, id is left at wristband_mac_txtView and the last lookup is skipped.
        missingId: {
            id = R.id.device_rssi_tv;
            TextView deviceRssiTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceRssiTv == null) {
                break missingId;
            }

            id = R.id.wristband_icon_imgView;
            ImageView wristbandIconImgView = ViewBindings.findChildViewById(rootView, id);
            if (wristbandIconImgView == null) {
                break missingId;
            }

            id = R.id.wristband_mac_txtView;
            TextView wristbandMacTxtView = ViewBindings.findChildViewById(rootView, id);
            if (wristbandMacTxtView == null) {
                break missingId;
            }

            id = R.id.wristband_name_txtView;
            TextView wristbandNameTxtView = ViewBindings.findChildViewById(rootView, id);
            if (wristbandNameTxtView == null) {
                break missingId;
            }

            // ClassCastException here if the root is some other ViewGroup, even when all four
            // children were found.
            return new ItemWristbandListLayoutBinding((RelativeLayout) rootView, deviceRssiTv,
                    wristbandIconImgView, wristbandMacTxtView, wristbandNameTxtView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
