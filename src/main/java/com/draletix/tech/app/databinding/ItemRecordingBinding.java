/*
 * Holds typed references to the eight child views of a recording list item: time and position
 * texts, play and share images, a nested play-time RelativeLayout and a download text. The root is
 * also a RelativeLayout. Inflation through either overload leads to bind, which resolves each
 * child by ID and either returns a complete binding or throws for the first ID it cannot find.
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
 * Class for binding the layout to the item for the recording list.
 */
public final class ItemRecordingBinding implements ViewBinding {
    /**
     * Set from the view passed to bind; kept apart from rlPlayTime, which is a separate child
     * found by ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final ImageView ivRecordPlayItem;

    @NonNull
    public final ImageView ivRecordShareItem;

    /**
     * A nested RelativeLayout below the root, unlike the root-backed layout fields in some sibling
     * bindings.
     */
    @NonNull
    public final RelativeLayout rlPlayTime;

    @NonNull
    public final TextView tPosition;

    @NonNull
    public final TextView tRecording;

    @NonNull
    public final TextView totalTime;

    @NonNull
    public final TextView tvClickDownload;

    /**
     * Called only from bind once all eight lookups are non-null.
     */
    private ItemRecordingBinding(@NonNull RelativeLayout rootView,
                                 @NonNull TextView currentTime,
                                 @NonNull ImageView ivRecordPlayItem,
                                 @NonNull ImageView ivRecordShareItem,
                                 @NonNull RelativeLayout rlPlayTime,
                                 @NonNull TextView tPosition,
                                 @NonNull TextView tRecording,
                                 @NonNull TextView totalTime,
                                 @NonNull TextView tvClickDownload) {
        this.rootView = rootView;
        this.currentTime = currentTime;
        this.ivRecordPlayItem = ivRecordPlayItem;
        this.ivRecordShareItem = ivRecordShareItem;
        this.rlPlayTime = rlPlayTime;
        this.tPosition = tPosition;
        this.tRecording = tRecording;
        this.totalTime = totalTime;
        this.tvClickDownload = tvClickDownload;
    }

    /**
     * Returns the root as RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached view without parent layout params.
     */
    @NonNull
    public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent is dereferenced, so it must not be null.
     */
    @NonNull
    public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the inflated root, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.item_recording, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must be a RelativeLayout whose descendants include all eight IDs; otherwise a
     * ClassCastException or the missing-view exception is thrown.
     */
    @NonNull
    public static ItemRecordingBinding bind(@NonNull View rootView) {
        // ID for each child view
        int id;
        // id tracks the lookup in progress, so the throw after a break can name the exact view
        // that was not found.
        missingId: {
            id = R.id.current_time;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.iv_record_play_item;
            ImageView ivRecordPlayItem = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordPlayItem == null) {
                break missingId;
            }

            id = R.id.iv_record_share_item;
            ImageView ivRecordShareItem = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordShareItem == null) {
                break missingId;
            }

            id = R.id.rl_play_time;
            // Found by ID like the text views, so it must be a descendant of the root; the root's
            // own ID would not match here.
            RelativeLayout rlPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayTime == null) {
                break missingId;
            }

            id = R.id.t_position;
            TextView tPosition = ViewBindings.findChildViewById(rootView, id);
            if (tPosition == null) {
                break missingId;
            }

            id = R.id.t_recording;
            TextView tRecording = ViewBindings.findChildViewById(rootView, id);
            if (tRecording == null) {
                break missingId;
            }

            id = R.id.total_time;
            TextView totalTime = ViewBindings.findChildViewById(rootView, id);
            if (totalTime == null) {
                break missingId;
            }

            id = R.id.tv_click_download;
            TextView tvClickDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvClickDownload == null) {
                break missingId;
            }

            // Creating an instance of ItemRecordingBinding with root view and the child views
            return new ItemRecordingBinding((RelativeLayout) rootView, currentTime, ivRecordPlayItem,
                    ivRecordShareItem, rlPlayTime, tPosition, tRecording, totalTime, tvClickDownload);
        }
        // Only a break gets here; the resource name of the failed id forms the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
