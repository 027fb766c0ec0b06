/*
 * Binds the item_week_list_layout layout: a RelativeLayout root holding a CheckBox and a TextView.
 * inflate builds the tree and calls bind, which checks both children by id. bind then either
 * returns an instance holding them or throws naming the first one not found.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ItemWeekListLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under week_checkbox_view; being final, it refers to the same CheckBox for the life of
     * the binding.
     */
    @NonNull
    public final CheckBox weekCheckboxView;

    @NonNull
    public final TextView weekName;

    private ItemWeekListLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox weekCheckboxView, @NonNull TextView weekName) {
        this.rootView = rootView;
        this.weekCheckboxView = weekCheckboxView;
        this.weekName = weekName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static ItemWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout root that bind expects, while parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_week_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeekListLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // week_checkbox_view is checked first, so if both ids are missing the message names
        // week_checkbox_view.
        missingId: {
            id = R.id.week_checkbox_view;
            CheckBox weekCheckboxView = ViewBindings.findChildViewById(rootView, id);
            if (weekCheckboxView == null) {
                break missingId;
            }

            id = R.id.week_name;
            TextView weekName = ViewBindings.findChildViewById(rootView, id);
            if (weekName == null) {
                break missingId;
            }

            // Reached only with both children found; the cast throws ClassCastException for a root
            // that is not a RelativeLayout.
            return new ItemWeekListLayoutBinding((RelativeLayout) rootView, weekCheckboxView,
                    weekName);
        }
        // Resolves the saved id to its resource name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
