/*
 * Binds the include_emotion layout to five typed views inside a CardView root: an ImageView, three
 * TextViews and a BloodView. Both inflate overloads funnel into bind, which looks each child up by
 * ID in constructor order and only then builds the immutable binding. getRoot returns the card for
 * placement. A missing child ends bind with a NullPointerException naming the resource, so a
 * returned binding always has all five fields set.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.views.BloodView;

public final class IncludeEmotionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivEmotionLogo;

    @NonNull
    public final TextView lastEmotionStatusTv;

    @NonNull
    public final TextView lastEmotionValueTv;

    /**
     * Typed as the app's BloodView. bind casts whatever view carries R.id.last_emotion_value_view
     * to that class, so a different class there throws ClassCastException.
     */
    @NonNull
    public final BloodView lastEmotionValueView;

    @NonNull
    public final TextView tvEmotionTime;

    private IncludeEmotionBinding(@NonNull CardView rootView, @NonNull ImageView ivEmotionLogo,
            @NonNull TextView lastEmotionStatusTv, @NonNull TextView lastEmotionValueTv,
            @NonNull BloodView lastEmotionValueView, @NonNull TextView tvEmotionTime) {
        this.rootView = rootView;
        this.ivEmotionLogo = ivEmotionLogo;
        this.lastEmotionStatusTv = lastEmotionStatusTv;
        this.lastEmotionValueTv = lastEmotionValueTv;
        this.lastEmotionValueView = lastEmotionValueView;
        this.tvEmotionTime = tvEmotionTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeEmotionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attach, so the card comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeEmotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from it while
        // returning the card itself, which bind then searches and casts.
        View root = inflater.inflate(R.layout.include_emotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeEmotionBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // The five lookups run in a fixed order. Any null result breaks out at once, so later
        // children are not searched.
        missingId: {
            id = R.id.iv_emotion_logo;
            ImageView ivEmotionLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivEmotionLogo == null) {
                break missingId;
            }

            id = R.id.last_emotion_status_tv;
            TextView lastEmotionStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (lastEmotionStatusTv == null) {
                break missingId;
            }

            id = R.id.last_emotion_value_tv;
            TextView lastEmotionValueTv = ViewBindings.findChildViewById(rootView, id);
            if (lastEmotionValueTv == null) {
                break missingId;
            }

            id = R.id.last_emotion_value_view;
            BloodView lastEmotionValueView = ViewBindings.findChildViewById(rootView, id);
            if (lastEmotionValueView == null) {
                break missingId;
            }

            id = R.id.tv_emotion_time;
            TextView tvEmotionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEmotionTime == null) {
                break missingId;
            }

            // Reached only once every lookup is non-null; the view given to bind must be a
            // CardView for this cast.
            return new IncludeEmotionBinding((CardView) rootView, ivEmotionLogo, lastEmotionStatusTv,
                    lastEmotionValueTv, lastEmotionValueView, tvEmotionTime);
        }
        // id is the first ID whose lookup returned null. If only the logo was found, id is
        // R.id.last_emotion_status_tv, and the message names
        // "com.draletix.tech.app:id/last_emotion_status_tv".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before construction, so no binding with a null field escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
