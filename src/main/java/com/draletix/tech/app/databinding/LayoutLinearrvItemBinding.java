/*
 * Binds the layout_linearrv_item layout: a LinearLayout root holding an ImageView and a TextView.
 * inflate creates the tree and passes it to bind. bind resolves both children by id and builds an
 * instance, or throws naming the first id that could not be found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class LayoutLinearrvItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under IVLinear_picture_Id; non-null once bind returns.
     */
    @NonNull
    public final ImageView IVLinearPictureId;

    @NonNull
    public final TextView TVRVLinearTitleId;

    private LayoutLinearrvItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView IVLinearPictureId, @NonNull TextView TVRVLinearTitleId) {
        this.rootView = rootView;
        this.IVLinearPictureId = IVLinearPictureId;
        this.TVRVLinearTitleId = TVRVLinearTitleId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLinearrvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLinearrvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout root rather than parent, which is what bind
        // needs; attaching is left to addView.
        View root = inflater.inflate(R.layout.layout_linearrv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLinearrvItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // IVLinear_picture_Id is checked before TV_RVLinear_title_Id, so when both are missing
        // only the former is reported.
        missingId: {
            id = R.id.IVLinear_picture_Id;
            ImageView IVLinearPictureId = ViewBindings.findChildViewById(rootView, id);
            if (IVLinearPictureId == null) {
                break missingId;
            }

            id = R.id.TV_RVLinear_title_Id;
            TextView TVRVLinearTitleId = ViewBindings.findChildViewById(rootView, id);
            if (TVRVLinearTitleId == null) {
                break missingId;
            }

            // Root must be a LinearLayout or this cast throws ClassCastException.
            return new LayoutLinearrvItemBinding((LinearLayout) rootView, IVLinearPictureId,
                    TVRVLinearTitleId);
        }
        // The kept id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
