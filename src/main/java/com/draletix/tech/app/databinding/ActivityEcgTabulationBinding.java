/*
 * Binds the activity_ecg_tabulation layout under a RelativeLayout root: an included title bar, an
 * ImageView and a RecyclerView. bind finds the include by id and wraps it in a nested
 * IncludeTitleBarBinding, then looks up the other two children directly. Any child that cannot be
 * found makes bind throw, naming its id. inflate always ends by calling bind on the new root.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityEcgTabulationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding over the included title bar, not a raw view. Its children are reached
     * through this object's own fields.
     */
    @NonNull
    public final IncludeTitleBarBinding includeTitleEct;

    @NonNull
    public final ImageView ivEctNewEmptyView;

    @NonNull
    public final RecyclerView recyclerViewEcg;

    private ActivityEcgTabulationBinding(
        @NonNull RelativeLayout rootView,
        @NonNull IncludeTitleBarBinding includeTitleEct,
        @NonNull ImageView ivEctNewEmptyView,
        @NonNull RecyclerView recyclerViewEcg
    ) {
        this.rootView = rootView;
        this.includeTitleEct = includeTitleEct;
        this.ivEctNewEmptyView = ivEctNewEmptyView;
        this.recyclerViewEcg = recyclerViewEcg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEcgTabulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEcgTabulationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching. When attachToParent is true, the root is added to parent
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_ecg_tabulation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEcgTabulationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_title_ect;
            // The include's id matches the included layout's root view, so the lookup returns that
            // root as a plain View.
            View includeTitleEct = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleEct == null) {
                break missingId;
            }
            // Wrapping happens before the remaining lookups. If a later child is missing, bind
            // still throws, and this nested binding is discarded.
            IncludeTitleBarBinding binding_includeTitleEct = IncludeTitleBarBinding.bind(includeTitleEct);

            id = R.id.iv_ect_new_empty_view;
            ImageView ivEctNewEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (ivEctNewEmptyView == null) {
                break missingId;
            }

            id = R.id.recyclerView_ecg;
            RecyclerView recyclerViewEcg = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewEcg == null) {
                break missingId;
            }

            // The RelativeLayout cast fails with ClassCastException if the layout's root has
            // another type.
            return new ActivityEcgTabulationBinding((RelativeLayout) rootView, binding_includeTitleEct,
                    ivEctNewEmptyView, recyclerViewEcg);
        }
        // Runs only after a break. id still holds the id whose lookup returned null, which is
        // turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
