/*
 * Binds the item_week_item layout, whose root is a RelativeLayout holding a plain View, an
 * ImageView and a TextView. The inflate overloads create the tree and pass it to bind. bind
 * resolves the three children by id in order and fails with the first missing id. A successful
 * bind returns an instance whose final fields all refer to views of that tree.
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

public final class ItemWeekItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed only as View, so whatever view class sits under item_bottom_line_view satisfies bind.
     */
    @NonNull
    public final View itemBottomLineView;

    @NonNull
    public final ImageView weekChoiceIv;

    @NonNull
    public final TextView weekNameTv;

    /**
     * Called only from bind, with views already checked for null.
     */
    private ItemWeekItemBinding(@NonNull RelativeLayout rootView, @NonNull View itemBottomLineView,
            @NonNull ImageView weekChoiceIv, @NonNull TextView weekNameTv) {
        this.rootView = rootView;
        this.itemBottomLineView = itemBottomLineView;
        this.weekChoiceIv = weekChoiceIv;
        this.weekNameTv = weekNameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ItemWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeekItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root; an attachToParent request is
        // honoured by addView below instead, and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_week_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeekItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookup order is item_bottom_line_view, week_choice_iv, week_name_tv; once an earlier
        // lookup fails, later ones never run.
        missingId: {
            id = R.id.item_bottom_line_view;
            View itemBottomLineView = ViewBindings.findChildViewById(rootView, id);
            if (itemBottomLineView == null) {
                break missingId;
            }

            id = R.id.week_choice_iv;
            ImageView weekChoiceIv = ViewBindings.findChildViewById(rootView, id);
            if (weekChoiceIv == null) {
                break missingId;
            }

            id = R.id.week_name_tv;
            TextView weekNameTv = ViewBindings.findChildViewById(rootView, id);
            if (weekNameTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
            // all children are present.
            return new ItemWeekItemBinding((RelativeLayout) rootView, itemBottomLineView,
                    weekChoiceIv, weekNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
