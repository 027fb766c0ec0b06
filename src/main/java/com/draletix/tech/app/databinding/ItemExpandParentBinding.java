/*
 * Binds the parent row of the training history list: a date text and a state image under a
 * RelativeLayout root. The inflate overloads build the view from item_expand_parent and pass it to
 * bind. bind resolves the two children by ID and fails fast with an exception naming the first one
 * that is absent.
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
 * Class for binding the layout to references to the different items in the parent entry of the train history list
 */
public final class ItemExpandParentBinding implements ViewBinding {
    /**
     * Held privately as RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView trainItemParentDateTv;

    @NonNull
    public final ImageView trainItemParentStateIv;

    /**
     * Only bind calls this, after both child lookups succeeded.
     */
    private ItemExpandParentBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView trainItemParentDateTv,
                                    @NonNull ImageView trainItemParentStateIv) {
        this.rootView = rootView;
        this.trainItemParentDateTv = trainItemParentDateTv;
        this.trainItemParentStateIv = trainItemParentStateIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root stays detached and its layout_* attributes are not
     * turned into layout params.
     */
    @NonNull
    public static ItemExpandParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is then called on it.
     */
    @NonNull
    public static ItemExpandParentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root of item_expand_parent itself; the
        // optional attach happens on the next line.
        View root = inflater.inflate(R.layout.item_expand_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static ItemExpandParentBinding bind(@NonNull View rootView) {
        // ID for each child view
        int id;
        // id is reassigned before each lookup so that a break leaves it pointing at the view that
        // was not found.
        missingId: {
            id = R.id.train_item_parent_date_tv;
            TextView trainItemParentDateTv = ViewBindings.findChildViewById(rootView, id);
            if (trainItemParentDateTv == null) {
                break missingId;
            }

            id = R.id.train_item_parent_state_iv;
            ImageView trainItemParentStateIv = ViewBindings.findChildViewById(rootView, id);
            if (trainItemParentStateIv == null) {
                break missingId;
            }

            // Creating an instance ItemExpandParentBinding with the root view and the child views
            return new ItemExpandParentBinding((RelativeLayout) rootView, trainItemParentDateTv,
                    trainItemParentStateIv);
        }
        // Only a break reaches this. The resource name of the last tried id goes into the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
