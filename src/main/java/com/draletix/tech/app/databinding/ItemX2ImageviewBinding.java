/*
 * Binds the item_x2_imageview layout, whose root is itself a single ImageView. bind does no child
 * search by id: it casts the given view and stores it both as the root and as imageviewItem.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draletix.tech.app.R;

public final class ItemX2ImageviewBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imageviewItem;

    private ItemX2ImageviewBinding(@NonNull ImageView rootView, @NonNull ImageView imageviewItem) {
        this.rootView = rootView;
        this.imageviewItem = imageviewItem;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemX2ImageviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static ItemX2ImageviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_x2_imageview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemX2ImageviewBinding bind(@NonNull View rootView) {
        // Explicit check, because the casts below would let null through and the binding would
        // hold null references.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and imageviewItem end up as the same ImageView object; the cast throws
        // ClassCastException for any other view type.
        ImageView imageviewItem = (ImageView) rootView;

        return new ItemX2ImageviewBinding((ImageView) rootView, imageviewItem);
    }
}
