/*
 * Binds the msg_item layout, a LinearLayout root holding an ImageView, two nested LinearLayouts
 * and two TextViews. The inflate overloads create the tree and call bind, which resolves the five
 * ids in order. bind returns an instance carrying all of them, or throws with the resource name of
 * the first missing id. The left and right child views are all required, so a tree lacking either
 * side cannot be bound.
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

public final class MsgItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leftImg;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final TextView leftMsg;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView rightMsg;

    /**
     * leftLayout/rightLayout and leftMsg/rightMsg share types, so swapping them in the call from
     * bind would still compile; the argument order must follow this parameter list.
     */
    private MsgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImg,
            @NonNull LinearLayout leftLayout, @NonNull TextView leftMsg,
            @NonNull LinearLayout rightLayout, @NonNull TextView rightMsg) {
        this.rootView = rootView;
        this.leftImg = leftImg;
        this.leftLayout = leftLayout;
        this.leftMsg = leftMsg;
        this.rightLayout = rightLayout;
        this.rightMsg = rightMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, leaving the root detached.
     */
    @NonNull
    public static MsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout root; a true attachToParent is handled by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.msg_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookup order is left_img, left_layout, left_msg, right_layout, right_msg. With left_msg
        // and right_msg both missing, only left_msg is reported.
        missingId: {
            id = R.id.left_img;
            ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
            if (leftImg == null) {
                break missingId;
            }

            id = R.id.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.left_msg;
            TextView leftMsg = ViewBindings.findChildViewById(rootView, id);
            if (leftMsg == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.right_msg;
            TextView rightMsg = ViewBindings.findChildViewById(rootView, id);
            if (rightMsg == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new MsgItemBinding((LinearLayout) rootView, leftImg, leftLayout, leftMsg,
                    rightLayout, rightMsg);
        }
        // Turns the id kept at the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
