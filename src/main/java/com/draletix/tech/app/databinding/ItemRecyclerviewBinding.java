/*
 * Binds an item that contains its own RecyclerView plus a text view, under a LinearLayout root.
 * inflate builds the view from item_recyclerview and passes it to bind, which finds both children
 * by ID. bind assigns no adapter or layout manager to the nested list; that is left to whoever
 * uses the binding.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

/**
 * Class for binding the layout of an item holding a nested list and a text view
 */
public final class ItemRecyclerviewBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView itemRecyclerview;

    @NonNull
    public final TextView tvTest;

    /**
     * Private; both views have already been null-checked in bind.
     */
    private ItemRecyclerviewBinding(@NonNull LinearLayout rootView,
                                    @NonNull RecyclerView itemRecyclerview,
                                    @NonNull TextView tvTest) {
        this.rootView = rootView;
        this.itemRecyclerview = itemRecyclerview;
        this.tvTest = tvTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without parent layout params.
     */
    @NonNull
    public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root for bind.
        View root = inflater.inflate(R.layout.item_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout containing both IDs as descendants.
     */
    @NonNull
    public static ItemRecyclerviewBinding bind(@NonNull View rootView) {
        // ID for each child view
        int id;
        // On a failed lookup, id still holds that lookup's ID when control jumps to the throw.
        missingId: {
            id = R.id.item_recyclerview;
            // A view with this ID that is not a RecyclerView throws ClassCastException at this
            // assignment.
            RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (itemRecyclerview == null) {
                break missingId;
            }

            id = R.id.tv_test;
            TextView tvTest = ViewBindings.findChildViewById(rootView, id);
            if (tvTest == null) {
                break missingId;
            }

            // Creating an instance ItemRecyclerviewBinding with whole layout and all the child views
            return new ItemRecyclerviewBinding((LinearLayout) rootView, itemRecyclerview, tvTest);
        }
        // Reached only after a break; names the missing view by resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
