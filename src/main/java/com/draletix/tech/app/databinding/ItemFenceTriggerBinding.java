/*
 * Binds the fence trigger item: a delete image and a record text inside a RelativeLayout root.
 * inflate creates the view from item_fence_trigger and hands it to bind, which resolves the two
 * children by ID. Unlike the other fields, rlFenceTrigger is not looked up; it is the root view
 * itself.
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

/**
 * Class for binding the layout to the fence trigger item.
 */
public final class ItemFenceTriggerBinding implements ViewBinding {
    /**
     * Refers to the same object as rlFenceTrigger; both are set from the view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView fenceTriggerDelete;

    /**
     * Public handle to the root RelativeLayout, so callers can reach it as a field as well as
     * through getRoot.
     */
    @NonNull
    public final RelativeLayout rlFenceTrigger;

    @NonNull
    public final TextView tvFenceTriggerRecord;

    /**
     * Only bind calls this, with rootView and rlFenceTrigger as the same view.
     */
    private ItemFenceTriggerBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView fenceTriggerDelete,
                                    @NonNull RelativeLayout rlFenceTrigger,
                                    @NonNull TextView tvFenceTriggerRecord) {
        this.rootView = rootView;
        this.fenceTriggerDelete = fenceTriggerDelete;
        this.rlFenceTrigger = rlFenceTrigger;
        this.tvFenceTriggerRecord = tvFenceTriggerRecord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation; the caller is responsible for adding getRoot to a container.
     */
    @NonNull
    public static ItemFenceTriggerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ItemFenceTriggerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fence_trigger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The passed view must itself be a RelativeLayout, since it is cast twice, once for
     * rlFenceTrigger and once for the root.
     */
    @NonNull
    public static ItemFenceTriggerBinding bind(@NonNull View rootView) {
        // ID for each child view
        int id;
        // A null lookup breaks to the throw with id still holding that lookup's ID.
        missingId: {
            id = R.id.fence_trigger_delete;
            ImageView fenceTriggerDelete = ViewBindings.findChildViewById(rootView, id);
            if (fenceTriggerDelete == null) {
                break missingId;
            }

            // Taken from the root with a plain cast instead of findChildViewById, which searches
            // only descendants and would not match the root's own ID. id is not reassigned here,
            // because this step cannot break.
            RelativeLayout rlFenceTrigger = (RelativeLayout) rootView;

            id = R.id.tv_fence_trigger_record;
            TextView tvFenceTriggerRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceTriggerRecord == null) {
                break missingId;
            }

            // Creating an instance of ItemFenceTriggerBinding with the root view and the child views
            return new ItemFenceTriggerBinding((RelativeLayout) rootView, fenceTriggerDelete, rlFenceTrigger,
                    tvFenceTriggerRecord);
        }
        // Reached only after a break; names the first of the two looked-up IDs that was absent.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
