/*
 * Holds direct references to the seven child views of the emotion history item layout (three icon
 * and text pairs plus a date text) under a LinearLayout root. Callers either inflate the layout
 * through one of the inflate overloads or hand an already inflated view to bind. Both routes end
 * in bind, which looks up each child by ID and builds the instance through the private
 * constructor. Once built, every field is final and non-null, so callers can fill in text and
 * images without further lookups.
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

/**
 * Class for binding the layout to the item for emotion history.
 */
public final class ItemEmotionHistoryBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind, cast to LinearLayout; it is reached from
     * outside only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView energyHistoryIc;

    @NonNull
    public final TextView energyHistoryTv;

    @NonNull
    public final ImageView moodHistoryIc;

    @NonNull
    public final TextView moodHistoryTv;

    @NonNull
    public final ImageView pressureHistoryIc;

    @NonNull
    public final TextView pressureHistoryTv;

    @NonNull
    public final TextView tvEmotionHistoryDate;

    /**
     * Private so that instances come only from bind, after every view has been checked for null.
     */
    private ItemEmotionHistoryBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView energyHistoryIc,
                                      @NonNull TextView energyHistoryTv,
                                      @NonNull ImageView moodHistoryIc,
                                      @NonNull TextView moodHistoryTv,
                                      @NonNull ImageView pressureHistoryIc,
                                      @NonNull TextView pressureHistoryTv,
                                      @NonNull TextView tvEmotionHistoryDate) {
        this.rootView = rootView;
        this.energyHistoryIc = energyHistoryIc;
        this.energyHistoryTv = energyHistoryTv;
        this.moodHistoryIc = moodHistoryIc;
        this.moodHistoryTv = moodHistoryTv;
        this.pressureHistoryIc = pressureHistoryIc;
        this.pressureHistoryTv = pressureHistoryTv;
        this.tvEmotionHistoryDate = tvEmotionHistoryDate;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent means the root's layout_* attributes get no container to build
     * layout params for, and the view is left unattached for the caller to place.
     */
    @NonNull
    public static ItemEmotionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root's layout_* attributes become layout
     * params for that parent; attaching is done separately with addView. When attachToParent is
     * true, parent must be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static ItemEmotionHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root itself; with true it would
        // return parent, which bind could not use as this layout's root.
        View root = inflater.inflate(R.layout.item_emotion_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the required IDs, such as one inflated elsewhere.
     * The root itself must be a LinearLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static ItemEmotionHistoryBinding bind(@NonNull View rootView) {
        // IDs for each child view
        int id;
        // A failed lookup breaks out of this block past the return to the single throw. Because id
        // always holds the ID last tried, the exception names the first missing view in this
        // order. For example, if energy_history_tv is absent, the mood and pressure views are
        // never searched.
        missingId: {
            id = R.id.energy_history_ic;
            // findChildViewById searches only the descendants of rootView, not rootView itself,
            // and returns null rather than throwing when nothing matches.
            ImageView energyHistoryIc = ViewBindings.findChildViewById(rootView, id);
            if (energyHistoryIc == null) {
                break missingId;
            }

            id = R.id.energy_history_tv;
            // The generic result is cast to TextView at this assignment, so a view with this ID of
            // another type throws ClassCastException here instead of reaching the break.
            TextView energyHistoryTv = ViewBindings.findChildViewById(rootView, id);
            if (energyHistoryTv == null) {
                break missingId;
            }

            id = R.id.mood_history_ic;
            ImageView moodHistoryIc = ViewBindings.findChildViewById(rootView, id);
            if (moodHistoryIc == null) {
                break missingId;
            }

            id = R.id.mood_history_tv;
            TextView moodHistoryTv = ViewBindings.findChildViewById(rootView, id);
            if (moodHistoryTv == null) {
                break missingId;
            }

            id = R.id.pressure_history_ic;
            ImageView pressureHistoryIc = ViewBindings.findChildViewById(rootView, id);
            if (pressureHistoryIc == null) {
                break missingId;
            }

            id = R.id.pressure_history_tv;
            TextView pressureHistoryTv = ViewBindings.findChildViewById(rootView, id);
            if (pressureHistoryTv == null) {
                break missingId;
            }

            id = R.id.tv_emotion_history_date;
            TextView tvEmotionHistoryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEmotionHistoryDate == null) {
                break missingId;
            }

            // Creating an instance of ItemEmotionHistoryBinding class with the root view and all child views
            return new ItemEmotionHistoryBinding((LinearLayout) rootView, energyHistoryIc,
                    energyHistoryTv, moodHistoryIc, moodHistoryTv, pressureHistoryIc,
                    pressureHistoryTv, tvEmotionHistoryDate);
        }
        // This is reached only through a break. The message holds the full resource name, e.g.
        // "com.draletix.tech.app:id/mood_history_tv".
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
