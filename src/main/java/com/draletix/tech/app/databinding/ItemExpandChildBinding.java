/*
 * Gives typed access to the six text views of a child row in the training history list, under a
 * LinearLayout root. Both inflate overloads create the view from the item_expand_child layout and
 * delegate to bind. bind looks up each child by ID, stops at the first one missing, and otherwise
 * passes all of them to the private constructor. The resulting object only holds references;
 * setting the calorie, date, distance, step and time text is left to its users.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

/**
 * Class for binding the layout to references to the different items in the child entry of the train history list
 */
public final class ItemExpandChildBinding implements ViewBinding {
    /**
     * Same object as the view given to bind; the constructor receives it after the LinearLayout
     * cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemTrainHistoryChildCalorieValueTxtView;

    @NonNull
    public final TextView itemTrainHistoryChildDateTxtView;

    @NonNull
    public final TextView itemTrainHistoryChildDistanceUnitTxtView;

    @NonNull
    public final TextView itemTrainHistoryChildDistanceValueTxtView;

    @NonNull
    public final TextView itemTrainHistoryChildStepValueTxtView;

    @NonNull
    public final TextView itemTrainHistoryChildTimeValueTxtView;

    /**
     * Reachable only from bind, so every argument has already passed a null check.
     */
    private ItemExpandChildBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView itemTrainHistoryChildCalorieValueTxtView,
                                   @NonNull TextView itemTrainHistoryChildDateTxtView,
                                   @NonNull TextView itemTrainHistoryChildDistanceUnitTxtView,
                                   @NonNull TextView itemTrainHistoryChildDistanceValueTxtView,
                                   @NonNull TextView itemTrainHistoryChildStepValueTxtView,
                                   @NonNull TextView itemTrainHistoryChildTimeValueTxtView) {
        this.rootView = rootView;
        this.itemTrainHistoryChildCalorieValueTxtView = itemTrainHistoryChildCalorieValueTxtView;
        this.itemTrainHistoryChildDateTxtView = itemTrainHistoryChildDateTxtView;
        this.itemTrainHistoryChildDistanceUnitTxtView = itemTrainHistoryChildDistanceUnitTxtView;
        this.itemTrainHistoryChildDistanceValueTxtView = itemTrainHistoryChildDistanceValueTxtView;
        this.itemTrainHistoryChildStepValueTxtView = itemTrainHistoryChildStepValueTxtView;
        this.itemTrainHistoryChildTimeValueTxtView = itemTrainHistoryChildTimeValueTxtView;
    }

    /**
     * Returns the concrete LinearLayout rather than a plain View, as ViewBinding allows.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates detached and without parent layout params; the caller must
     * add getRoot to a container itself.
     */
    @NonNull
    public static ItemExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching needs a non-null parent: with attachToParent true and parent null, parent.addView
     * throws a NullPointerException before bind runs.
     */
    @NonNull
    public static ItemExpandChildBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root and not parent,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.item_expand_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The passed view must be a LinearLayout containing all six IDs as descendants. A root of
     * another type fails at the cast in the return with ClassCastException.
     */
    @NonNull
    public static ItemExpandChildBinding bind(@NonNull View rootView) {
        // IDs for each child view
        int id;
        // Each check assigns id before its lookup, so after any break id names exactly the view
        // that was not found. The throw below therefore reports one missing ID, the first in this
        // order.
        missingId: {
            id = R.id.item_train_history_child_calorie_value_txtView;
            // Returns null when no descendant has this ID, which is why each lookup is followed by
            // a break check instead of relying on an exception.
            TextView itemTrainHistoryChildCalorieValueTxtView = ViewBindings.findChildViewById(rootView, id);
            if (itemTrainHistoryChildCalorieValueTxtView == null) {
                break missingId;
            }

            id = R.id.item_train_history_child_date_txtView;
            TextView itemTrainHistoryChildDateTxtView = ViewBindings.findChildViewById(rootView, id);
            if (itemTrainHistoryChildDateTxtView == null) {
                break missingId;
            }

            id = R.id.item_train_history_child_distance_unit_txtView;
            TextView itemTrainHistoryChildDistanceUnitTxtView = ViewBindings.findChildViewById(rootView, id);
            if (itemTrainHistoryChildDistanceUnitTxtView == null) {
                break missingId;
            }

            id = R.id.item_train_history_child_distance_value_txtView;
            TextView itemTrainHistoryChildDistanceValueTxtView = ViewBindings.findChildViewById(rootView, id);
            if (itemTrainHistoryChildDistanceValueTxtView == null) {
                break missingId;
            }

            // A view with this ID that is not a TextView fails with ClassCastException at this
            // assignment, not with the missing-view error.
            id = R.id.item_train_history_child_step_value_txtView;
            TextView itemTrainHistoryChildStepValueTxtView = ViewBindings.findChildViewById(rootView, id);
            if (itemTrainHistoryChildStepValueTxtView == null) {
                break missingId;
            }

            id = R.id.item_train_history_child_time_value_txtView;
            TextView itemTrainHistoryChildTimeValueTxtView = ViewBindings.findChildViewById(rootView, id);
            if (itemTrainHistoryChildTimeValueTxtView == null) {
                break missingId;
            }

            // Creating an instance of ItemExpandChildBinding class with the root view and all child views
            return new ItemExpandChildBinding((LinearLayout) rootView, itemTrainHistoryChildCalorieValueTxtView,
                    itemTrainHistoryChildDateTxtView, itemTrainHistoryChildDistanceUnitTxtView,
                    itemTrainHistoryChildDistanceValueTxtView, itemTrainHistoryChildStepValueTxtView,
                    itemTrainHistoryChildTimeValueTxtView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so the message identifies the absent view by name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
