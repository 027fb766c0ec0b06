/*
 * Wraps an inflated item_sentiment_analysis tree so callers get its ConstraintLayout root and five
 * typed child views without repeated lookups. Either inflate overload creates the view tree and
 * hands it to bind. bind can also be called directly on a tree inflated elsewhere; it looks up
 * each child by id, builds the instance and keeps the references in final fields. An instance is
 * built only when all five children were found, so none of its fields is null.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ItemSentimentAnalysisBinding implements ViewBinding {
    /**
     * Root passed to bind; it must be a ConstraintLayout or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEmotionCalm;

    @NonNull
    public final TextView tvEmotionCalmSentimentAnalysis;

    @NonNull
    public final TextView tvEmotionCalmStatus;

    @NonNull
    public final TextView tvEmotionPercentage;

    @NonNull
    public final TextView tvEmotionPercentageTime;

    /**
     * Only bind calls this, after each argument has passed its null check, so the constructor does
     * no checks of its own.
     */
    private ItemSentimentAnalysisBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivEmotionCalm, @NonNull TextView tvEmotionCalmSentimentAnalysis,
            @NonNull TextView tvEmotionCalmStatus, @NonNull TextView tvEmotionPercentage,
            @NonNull TextView tvEmotionPercentageTime) {
        this.rootView = rootView;
        this.ivEmotionCalm = ivEmotionCalm;
        this.tvEmotionCalmSentimentAnalysis = tvEmotionCalmSentimentAnalysis;
        this.tvEmotionCalmStatus = tvEmotionCalmStatus;
        this.tvEmotionPercentage = tvEmotionPercentage;
        this.tvEmotionPercentageTime = tvEmotionPercentageTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static ItemSentimentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * then called on it.
     */
    @NonNull
    public static ItemSentimentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, and keeps the return value the layout root rather than parent.
        // Attaching is done separately below so bind always receives the root itself.
        View root = inflater.inflate(R.layout.item_sentiment_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSentimentAnalysisBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Children are looked up in this fixed order, so when several are missing only the first
        // one reached is reported. For example, if tv_emotion_calm_status and
        // tv_emotion_percentage are both absent, id holds tv_emotion_calm_status when the block is
        // left.
        missingId: {
            id = R.id.iv_emotion_calm;
            ImageView ivEmotionCalm = ViewBindings.findChildViewById(rootView, id);
            if (ivEmotionCalm == null) {
                break missingId;
            }

            id = R.id.tv_emotion_calm_Sentiment_Analysis;
            TextView tvEmotionCalmSentimentAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (tvEmotionCalmSentimentAnalysis == null) {
                break missingId;
            }

            id = R.id.tv_emotion_calm_status;
            TextView tvEmotionCalmStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvEmotionCalmStatus == null) {
                break missingId;
            }

            id = R.id.tv_emotion_percentage;
            TextView tvEmotionPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmotionPercentage == null) {
                break missingId;
            }

            id = R.id.tv_emotion_percentage_time;
            TextView tvEmotionPercentageTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEmotionPercentageTime == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new ItemSentimentAnalysisBinding((ConstraintLayout) rootView, ivEmotionCalm,
                    tvEmotionCalmSentimentAnalysis, tvEmotionCalmStatus, tvEmotionPercentage,
                    tvEmotionPercentageTime);
        }
        // getResourceName turns the kept id into its full resource name, in package:type/name
        // form, so the exception names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
