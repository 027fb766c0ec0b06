/*
 * Binds the activity_dump_editor layout to typed final fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id, in a fixed order, and hands
 * the results to the private constructor. If any child is missing, bind throws instead of
 * returning a half-filled binding, so every public field is non-null once an instance exists.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityDumpEditorBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns. It is the same object as
     * relativeLayoutDumpEditor.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearLayoutDumpEditor;

    @NonNull
    public final LinearLayout linearLayoutDumpEditorCaption;

    /**
     * Not looked up by id. bind casts the root itself into this field, so it aliases rootView.
     */
    @NonNull
    public final RelativeLayout relativeLayoutDumpEditor;

    @NonNull
    public final ScrollView scrollViewDumpEditor;

    @NonNull
    public final TextView textViewDumpEditorCaption;

    @NonNull
    public final TextView textViewDumpEditorCaptionTitle;

    private ActivityDumpEditorBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout linearLayoutDumpEditor,
        @NonNull LinearLayout linearLayoutDumpEditorCaption,
        @NonNull RelativeLayout relativeLayoutDumpEditor,
        @NonNull ScrollView scrollViewDumpEditor,
        @NonNull TextView textViewDumpEditorCaption,
        @NonNull TextView textViewDumpEditorCaptionTitle
    ) {
        this.rootView = rootView;
        this.linearLayoutDumpEditor = linearLayoutDumpEditor;
        this.linearLayoutDumpEditorCaption = linearLayoutDumpEditorCaption;
        this.relativeLayoutDumpEditor = relativeLayoutDumpEditor;
        this.scrollViewDumpEditor = scrollViewDumpEditor;
        this.textViewDumpEditorCaption = textViewDumpEditorCaption;
        this.textViewDumpEditorCaptionTitle = textViewDumpEditorCaptionTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDumpEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDumpEditorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding by hand below keeps the result rooted at the layout's
        // own root, while a non-null parent still supplies layout params. parent must be non-null
        // when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_dump_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDumpEditorBinding bind(@NonNull View rootView) {
        // Left unassigned here. Every path to a break first stores the id being searched, so after
        // the block id names the first child not found, and the compiler accepts its use below.
        int id;
        missingId: {
            id = R.id.linearLayoutDumpEditor;
            LinearLayout linearLayoutDumpEditor = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutDumpEditor == null) {
                break missingId;
            }

            id = R.id.linearLayoutDumpEditorCaption;
            LinearLayout linearLayoutDumpEditorCaption = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutDumpEditorCaption == null) {
                break missingId;
            }

            // Casts instead of searching, because the root is not among its own children. A root
            // of another type throws ClassCastException.
            RelativeLayout relativeLayoutDumpEditor = (RelativeLayout) rootView;

            id = R.id.scrollViewDumpEditor;
            ScrollView scrollViewDumpEditor = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewDumpEditor == null) {
                break missingId;
            }

            id = R.id.textViewDumpEditorCaption;
            TextView textViewDumpEditorCaption = ViewBindings.findChildViewById(rootView, id);
            if (textViewDumpEditorCaption == null) {
                break missingId;
            }

            id = R.id.textViewDumpEditorCaptionTitle;
            TextView textViewDumpEditorCaptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewDumpEditorCaptionTitle == null) {
                break missingId;
            }

            return new ActivityDumpEditorBinding((RelativeLayout) rootView, linearLayoutDumpEditor,
                    linearLayoutDumpEditorCaption, relativeLayoutDumpEditor, scrollViewDumpEditor,
                    textViewDumpEditorCaption, textViewDumpEditorCaptionTitle);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name, so a missing scrollViewDumpEditor gives a message ending in
        // id/scrollViewDumpEditor. When several children are missing, only the first in lookup
        // order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
