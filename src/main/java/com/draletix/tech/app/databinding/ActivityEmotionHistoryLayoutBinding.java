/*
 * Binds the activity_emotion_history_layout layout under a ConstraintLayout root: an included
 * title bar wrapped as a nested IncludeTitleBarBinding, and a RecyclerView. inflate builds the
 * tree and calls bind. bind resolves both children by id and either returns the binding or throws,
 * naming the missing id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityEmotionHistoryLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding for the included title bar, not the included root view itself.
     */
    @NonNull
    public final IncludeTitleBarBinding emotionHistory;

    @NonNull
    public final RecyclerView rvEmotionHistory;

    private ActivityEmotionHistoryLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull IncludeTitleBarBinding emotionHistory,
        @NonNull RecyclerView rvEmotionHistory
    ) {
        this.rootView = rootView;
        this.emotionHistory = emotionHistory;
        this.rvEmotionHistory = rvEmotionHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmotionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmotionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false avoids attaching twice. The root is added to parent below only when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_emotion_history_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmotionHistoryLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emotion_history;
            // Finds the include by its id, which matches the included layout's root. The result is
            // then wrapped by IncludeTitleBarBinding.bind.
            View emotionHistory = ViewBindings.findChildViewById(rootView, id);
            if (emotionHistory == null) {
                break missingId;
            }
            IncludeTitleBarBinding binding_emotionHistory = IncludeTitleBarBinding.bind(emotionHistory);

            id = R.id.rv_emotion_history;
            RecyclerView rvEmotionHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvEmotionHistory == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException if the root has another type.
            return new ActivityEmotionHistoryLayoutBinding((ConstraintLayout) rootView, binding_emotionHistory,
                    rvEmotionHistory);
        }
        // id holds whichever of the two ids failed, so the message names emotion_history or
        // rv_emotion_history.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
