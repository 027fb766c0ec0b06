/*
 * Binds the activity_ecg_testing layout to typed final fields under a LinearLayout root. The
 * fields are an EcgShowView, a RelativeLayout, a LinearLayout, a Button, a QMUILoadingView and a
 * TextView. inflate creates the view tree and passes its root to bind. bind resolves the six
 * children by id in declaration order and constructs the binding only if all are present.
 * Otherwise it throws a NullPointerException whose message carries the resource name of the first
 * missing id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.health.ecgview.view.EcgShowView;

public final class ActivityEcgTestingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EcgShowView ecgview;

    @NonNull
    public final RelativeLayout hrEcgStartRl;

    @NonNull
    public final LinearLayout llButtonEcgStart;

    @NonNull
    public final Button measureEcgBtn;

    /**
     * A QMUILoadingView from the QMUI library. bind checks only that the id is present, not its
     * type.
     */
    @NonNull
    public final QMUILoadingView measureLoadView;

    @NonNull
    public final TextView tvEcgDesc;

    private ActivityEcgTestingBinding(
        @NonNull LinearLayout rootView,
        @NonNull EcgShowView ecgview,
        @NonNull RelativeLayout hrEcgStartRl,
        @NonNull LinearLayout llButtonEcgStart,
        @NonNull Button measureEcgBtn,
        @NonNull QMUILoadingView measureLoadView,
        @NonNull TextView tvEcgDesc
    ) {
        this.rootView = rootView;
        this.ecgview = ecgview;
        this.hrEcgStartRl = hrEcgStartRl;
        this.llButtonEcgStart = llButtonEcgStart;
        this.measureEcgBtn = measureEcgBtn;
        this.measureLoadView = measureLoadView;
        this.tvEcgDesc = tvEcgDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEcgTestingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEcgTestingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached during inflation. Attachment, when asked for, is a separate
        // addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ecg_testing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEcgTestingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any null lookup skip straight to the error path. id keeps the
        // value of the lookup that failed.
        missingId: {
            id = R.id.ecgview;
            EcgShowView ecgview = ViewBindings.findChildViewById(rootView, id);
            if (ecgview == null) {
                break missingId;
            }

            id = R.id.hr_ecg_start_rl;
            RelativeLayout hrEcgStartRl = ViewBindings.findChildViewById(rootView, id);
            if (hrEcgStartRl == null) {
                break missingId;
            }

            id = R.id.ll_button_ecg_start;
            LinearLayout llButtonEcgStart = ViewBindings.findChildViewById(rootView, id);
            if (llButtonEcgStart == null) {
                break missingId;
            }

            id = R.id.measure_ecg_btn;
            Button measureEcgBtn = ViewBindings.findChildViewById(rootView, id);
            if (measureEcgBtn == null) {
                break missingId;
            }

            id = R.id.measure_load_view;
            QMUILoadingView measureLoadView = ViewBindings.findChildViewById(rootView, id);
            if (measureLoadView == null) {
                break missingId;
            }

            // The id is spelled tv_ecg_Desc, with a capital D, while the field is tvEcgDesc. Match
            // the id exactly when searching the layout.
            id = R.id.tv_ecg_Desc;
            TextView tvEcgDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEcgDesc == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view. The root is cast to LinearLayout,
            // and any other root type throws ClassCastException.
            return new ActivityEcgTestingBinding((LinearLayout) rootView, ecgview, hrEcgStartRl, llButtonEcgStart,
                    measureEcgBtn, measureLoadView, tvEcgDesc);
        }
        // Builds the message from the stored id. For example, a missing measure_load_view gives a
        // message ending in id/measure_load_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
