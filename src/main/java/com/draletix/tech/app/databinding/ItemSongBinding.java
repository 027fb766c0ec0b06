/*
 * Binds the item_song layout: inflate creates a LinearLayout tree and bind resolves four TextViews
 * in it by id. An instance is returned only when every one of them is present. The fields are
 * final and set once, so a binding keeps referring to the same four views for its whole life.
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

public final class ItemSongBinding implements ViewBinding {
    /**
     * Must be a LinearLayout; bind casts the root to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tDuration;

    @NonNull
    public final TextView tPosition;

    @NonNull
    public final TextView tSinger;

    @NonNull
    public final TextView tSong;

    private ItemSongBinding(@NonNull LinearLayout rootView, @NonNull TextView tDuration,
            @NonNull TextView tPosition, @NonNull TextView tSinger, @NonNull TextView tSong) {
        this.rootView = rootView;
        this.tDuration = tDuration;
        this.tPosition = tPosition;
        this.tSinger = tSinger;
        this.tSong = tSong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root, not parent.
        // Attaching is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSongBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run t_duration, t_position, t_singer, t_song. With t_singer and t_song both
        // absent, id is t_singer when the block exits, so only that one is reported and the t_song
        // lookup never runs.
        missingId: {
            id = R.id.t_duration;
            TextView tDuration = ViewBindings.findChildViewById(rootView, id);
            if (tDuration == null) {
                break missingId;
            }

            id = R.id.t_position;
            TextView tPosition = ViewBindings.findChildViewById(rootView, id);
            if (tPosition == null) {
                break missingId;
            }

            id = R.id.t_singer;
            TextView tSinger = ViewBindings.findChildViewById(rootView, id);
            if (tSinger == null) {
                break missingId;
            }

            id = R.id.t_song;
            TextView tSong = ViewBindings.findChildViewById(rootView, id);
            if (tSong == null) {
                break missingId;
            }

            // All four lookups succeeded, so no field of the new binding is null.
            return new ItemSongBinding((LinearLayout) rootView, tDuration, tPosition, tSinger,
                    tSong);
        }
        // Converts the kept id to its resource name for the message; the exception type is
        // NullPointerException although nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
