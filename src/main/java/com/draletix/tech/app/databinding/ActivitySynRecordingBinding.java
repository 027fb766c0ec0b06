/*
 * Binds the activity_syn_recording layout, a RelativeLayout with an empty-state image, an included
 * title bar and a custom list view. inflate creates the tree and passes it to bind. bind looks up
 * the three children in a fixed order; the included title bar is found as a plain View and wrapped
 * in its own IncludeTitleBarBinding, so callers reach its views through that nested object. Any
 * missing child ends in an exception naming its id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.views.listview.ZQListView;

public final class ActivitySynRecordingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView fragmentOrderNewEmptyView;

    /**
     * Holds a nested binding rather than a view, so views inside the included layout are accessed
     * through this object.
     */
    @NonNull
    public final IncludeTitleBarBinding rlTitleSyn;

    /**
     * A project list class; the lookup returns it already typed, so no cast appears here.
     */
    @NonNull
    public final ZQListView synRecordingList;

    private ActivitySynRecordingBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final ImageView fragmentOrderNewEmptyView,
        @NonNull final IncludeTitleBarBinding rlTitleSyn,
        @NonNull final ZQListView synRecordingList
    ) {
        this.rootView = rootView;
        this.fragmentOrderNewEmptyView = fragmentOrderNewEmptyView;
        this.rlTitleSyn = rlTitleSyn;
        this.synRecordingList = synRecordingList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySynRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySynRecordingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the explicit addView below decides attaching and bind always
        // receives the root itself.
        final View root = inflater.inflate(R.layout.activity_syn_recording, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivitySynRecordingBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check leaves this block with id set to the id being searched at that
        // moment.
        missingId: {
            id = R.id.fragment_order_new_empty_view;
            final ImageView fragmentOrderNewEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOrderNewEmptyView == null) { break missingId; }

            id = R.id.rl_title_syn;
            // The include is looked up as a plain View, so any view type is accepted for it here.
            final View rlTitleSynView = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleSynView == null) { break missingId; }
            // Only the null check on the included root happens here; checks on its inner views are
            // made by IncludeTitleBarBinding.bind, which runs before syn_recording_list is
            // searched.
            final IncludeTitleBarBinding rlTitleSyn = IncludeTitleBarBinding.bind(rlTitleSynView);

            id = R.id.syn_recording_list;
            final ZQListView synRecordingList = ViewBindings.findChildViewById(rootView, id);
            if (synRecordingList == null) { break missingId; }

            // The root is cast to RelativeLayout; any other root type throws ClassCastException.
            return new ActivitySynRecordingBinding((RelativeLayout) rootView,
                fragmentOrderNewEmptyView, rlTitleSyn, synRecordingList);
        }
        // Builds a readable message from the id left by the failed check.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
