/*
 * Gives typed access to the include_blood_sugar card: a logo, two text readouts, a BloodSugarView,
 * a LinearLayout and a result text. The inflate overloads build that layout and pass its root to
 * bind. bind resolves the five children by ID one after another and either returns a new binding
 * or throws, naming the first ID not found. Callers then work with the views through the public
 * final fields and use getRoot to place the card.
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
import com.draletix.tech.app.views.BloodSugarView;

public final class IncludeBloodSugarBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivBloodLogo;

    @NonNull
    public final TextView lastSugarValueTv;

    /**
     * The view with ID last_sugar_value_view must be a BloodSugarView, otherwise the assignment in
     * bind throws a ClassCastException.
     */
    @NonNull
    public final BloodSugarView lastSugarValueView;

    @NonNull
    public final LinearLayout refRight;

    @NonNull
    public final TextView resultSugar;

    /**
     * Receives the card and the five children in the order bind looks them up.
     */
    private IncludeBloodSugarBinding(@NonNull CardView rootView, @NonNull ImageView ivBloodLogo,
                                     @NonNull TextView lastSugarValueTv, @NonNull BloodSugarView lastSugarValueView,
                                     @NonNull LinearLayout refRight, @NonNull TextView resultSugar) {
        this.rootView = rootView;
        this.ivBloodLogo = ivBloodLogo;
        this.lastSugarValueTv = lastSugarValueTv;
        this.lastSugarValueView = lastSugarValueView;
        this.refRight = refRight;
        this.resultSugar = resultSugar;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument version with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is what bind and the CardView cast need.
        View root = inflater.inflate(R.layout.include_blood_sugar, parent, false);
        if (attachToParent) {
            // Adds the card only on request; a null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBloodSugarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id on the failing resource for
        // the message below.
        missingId:
        {
            id = R.id.iv_blood_logo;
            ImageView ivBloodLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBloodLogo == null) {
                break missingId;
            }

            id = R.id.last_sugar_value_tv;
            TextView lastSugarValueTv = ViewBindings.findChildViewById(rootView, id);
            if (lastSugarValueTv == null) {
                break missingId;
            }

            // A view with this ID but another class passes the null check and fails on the
            // assignment instead.
            id = R.id.last_sugar_value_view;
            BloodSugarView lastSugarValueView = ViewBindings.findChildViewById(rootView, id);
            if (lastSugarValueView == null) {
                break missingId;
            }

            id = R.id.ref_right;
            LinearLayout refRight = ViewBindings.findChildViewById(rootView, id);
            if (refRight == null) {
                break missingId;
            }

            id = R.id.result_sugar;
            TextView resultSugar = ViewBindings.findChildViewById(rootView, id);
            if (resultSugar == null) {
                break missingId;
            }

            // rootView must be the CardView at the top of the layout; passing a child view throws
            // ClassCastException here.
            return new IncludeBloodSugarBinding((CardView) rootView, ivBloodLogo, lastSugarValueTv,
                    lastSugarValueView, refRight, resultSugar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed text with the resource name, for example "Missing required
        // view with ID: com.draletix.tech.app:id/result_sugar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
