/*
 * Binds the activity_song layout, a LinearLayout holding a list, a title bar, a divider view and a
 * title text, to typed fields. Both inflate overloads funnel into bind, which requires all four
 * children in a fixed order and throws with the name of the first one missing. Successful binding
 * hands the views to a private constructor, so every field of an instance refers to a view that
 * exists.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivitySongBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain ListView; an adapter must be set on it separately for rows to appear.
     */
    @NonNull
    public final ListView mylist;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Typed as a bare View, so any view class with this id is accepted.
     */
    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView titleTxtView;

    private ActivitySongBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ListView mylist,
        @NonNull final TitleBar titleBar,
        @NonNull final View titleLine,
        @NonNull final TextView titleTxtView
    ) {
        this.rootView = rootView;
        this.mylist = mylist;
        this.titleBar = titleBar;
        this.titleLine = titleLine;
        this.titleTxtView = titleTxtView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent may be null; inflation then proceeds without parent layout params.
        final View root = inflater.inflate(R.layout.activity_song, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which needs a non-null parent or addView
            // throws a NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivitySongBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks on null, so the error path always reports the view
        // that failed.
        missingId: {
            id = R.id.mylist;
            // The search covers the root's descendants only; a view on the root itself with this
            // id would not be found.
            final ListView mylist = ViewBindings.findChildViewById(rootView, id);
            if (mylist == null) { break missingId; }

            id = R.id.titleBar;
            final TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) { break missingId; }

            id = R.id.titleLine;
            final View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) { break missingId; }

            id = R.id.title_txtView;
            final TextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
            if (titleTxtView == null) { break missingId; }

            // The cast fixes the root type to LinearLayout; any other root throws
            // ClassCastException.
            return new ActivitySongBinding((LinearLayout) rootView, mylist, titleBar, titleLine,
                titleTxtView);
        }
        // Converts the id to its full resource name for the NullPointerException message below.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
