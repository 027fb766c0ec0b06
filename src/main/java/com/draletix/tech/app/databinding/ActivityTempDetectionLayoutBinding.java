/*
 * Binds the activity_temp_detection_layout layout, a LinearLayout holding a temperature text, an
 * image, a QMUI loading view, a button, a clickable-looking RelativeLayout and a unit text.
 * inflate turns the layout resource into a view tree and passes it to bind. bind checks the six
 * children in declaration order and throws for the first missing one, so a returned binding always
 * has every field set. The instance holds nothing but these final references.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.draletix.tech.app.R;

public final class ActivityTempDetectionLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currentTempTv;

    @NonNull
    public final ImageView measureGifs;

    /**
     * A loading indicator from the QMUI library; its type must match the layout or the assignment
     * in bind fails with a ClassCastException.
     */
    @NonNull
    public final QMUILoadingView measureLoadView;

    @NonNull
    public final Button measureTempBtn;

    /**
     * Typed as RelativeLayout; click listeners go through the plain View API.
     */
    @NonNull
    public final RelativeLayout tempDetectionStartBtn;

    /**
     * The temp_unit_tv id name also appears in the temperature settings layout; lookups are
     * confined to this root, so the two never mix.
     */
    @NonNull
    public final TextView tempUnitTv;

    private ActivityTempDetectionLayoutBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView currentTempTv,
        @NonNull final ImageView measureGifs,
        @NonNull final QMUILoadingView measureLoadView,
        @NonNull final Button measureTempBtn,
        @NonNull final RelativeLayout tempDetectionStartBtn,
        @NonNull final TextView tempUnitTv
    ) {
        this.rootView = rootView;
        this.currentTempTv = currentTempTv;
        this.measureGifs = measureGifs;
        this.measureLoadView = measureLoadView;
        this.measureTempBtn = measureTempBtn;
        this.tempDetectionStartBtn = tempDetectionStartBtn;
        this.tempUnitTv = tempUnitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTempDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTempDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is handled right after, by
        // hand.
        final View root = inflater.inflate(R.layout.activity_temp_detection_layout, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityTempDetectionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, so if current_temp_tv and temp_unit_tv are both absent, the
        // exception names current_temp_tv.
        missingId: {
            id = R.id.current_temp_tv;
            // Returns null when the id is absent below the root or when rootView is not a
            // ViewGroup.
            final TextView currentTempTv = ViewBindings.findChildViewById(rootView, id);
            if (currentTempTv == null) { break missingId; }

            id = R.id.measure_gifs;
            final ImageView measureGifs = ViewBindings.findChildViewById(rootView, id);
            if (measureGifs == null) { break missingId; }

            id = R.id.measure_load_view;
            final QMUILoadingView measureLoadView = ViewBindings.findChildViewById(rootView, id);
            if (measureLoadView == null) { break missingId; }

            id = R.id.measure_temp_btn;
            final Button measureTempBtn = ViewBindings.findChildViewById(rootView, id);
            if (measureTempBtn == null) { break missingId; }

            id = R.id.temp_detection_start_btn;
            final RelativeLayout tempDetectionStartBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempDetectionStartBtn == null) { break missingId; }

            id = R.id.temp_unit_tv;
            final TextView tempUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (tempUnitTv == null) { break missingId; }

            // All six lookups succeeded; the cast to LinearLayout throws ClassCastException if the
            // layout root is of another type.
            return new ActivityTempDetectionLayoutBinding((LinearLayout) rootView, currentTempTv,
                measureGifs, measureLoadView, measureTempBtn, tempDetectionStartBtn, tempUnitTv);
        }
        // The id still holds the failed lookup's value and is converted to its full resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
