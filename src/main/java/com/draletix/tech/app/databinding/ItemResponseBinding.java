/*
 * Binds a response item: an image and a text under a LinearLayout root. Both inflate overloads
 * create the view from item_response and pass it to bind, which resolves the two children by ID.
 * bind throws naming the first child it cannot find.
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

/**
 * Class for binding the layout to the item for responses.
 */
public final class ItemResponseBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivResponse;

    @NonNull
    public final TextView tvResopense;

    /**
     * Private; built only by bind after both lookups succeed.
     */
    private ItemResponseBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView ivResponse,
                                @NonNull TextView tvResopense) {
        this.rootView = rootView;
        this.ivResponse = ivResponse;
        this.tvResopense = tvResopense;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation with no parent, so the root is neither attached nor given parent layout params.
     */
    @NonNull
    public static ItemResponseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static ItemResponseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root, not parent.
        View root = inflater.inflate(R.layout.item_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a LinearLayout root; another root type throws ClassCastException at the return.
     */
    @NonNull
    public static ItemResponseBinding bind(@NonNull View rootView) {
        // ID for each child view
        int id;
        // Setting id before each lookup lets the throw report which of the two views is absent.
        missingId: {
            id = R.id.iv_response;
            ImageView ivResponse = ViewBindings.findChildViewById(rootView, id);
            if (ivResponse == null) {
                break missingId;
            }

            id = R.id.tv_resopense;
            TextView tvResopense = ViewBindings.findChildViewById(rootView, id);
            if (tvResopense == null) {
                break missingId;
            }

            // Creating an instance of ItemResponseBinding with the child views
            return new ItemResponseBinding((LinearLayout) rootView, ivResponse, tvResopense);
        }
        // Only a break reaches this line; the message uses the resource name of id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
