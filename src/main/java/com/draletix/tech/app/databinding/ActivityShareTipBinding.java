/*
 * Binds the activity_share_tip layout, a ConstraintLayout holding one round button and one text
 * view, to typed fields. inflate produces the tree and passes it to bind. bind requires both
 * children and throws if either is absent.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.draletix.tech.app.R;

public final class ActivityShareTipBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The button type comes from the QMUI widget library; a view with this id that is not a
     * QMUIRoundButton fails at the assignment with a ClassCastException.
     */
    @NonNull
    public final QMUIRoundButton startShareBtn;

    @NonNull
    public final TextView tvSharingEmotions;

    private ActivityShareTipBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final QMUIRoundButton startShareBtn,
        @NonNull final TextView tvSharingEmotions
    ) {
        this.rootView = rootView;
        this.startShareBtn = startShareBtn;
        this.tvSharingEmotions = tvSharingEmotions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareTipBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching is done separately
        // below.
        final View root = inflater.inflate(R.layout.activity_share_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityShareTipBinding bind(@NonNull View rootView) {
        int id;
        // The start_share_btn lookup runs first, so if both views are absent the error names
        // start_share_btn.
        missingId: {
            id = R.id.start_share_btn;
            final QMUIRoundButton startShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (startShareBtn == null) { break missingId; }

            id = R.id.tv_sharing_emotions;
            final TextView tvSharingEmotions = ViewBindings.findChildViewById(rootView, id);
            if (tvSharingEmotions == null) { break missingId; }

            // Both lookups succeeded; the root is cast to ConstraintLayout, which throws
            // ClassCastException for any other root type.
            return new ActivityShareTipBinding((ConstraintLayout) rootView, startShareBtn,
                tvSharingEmotions);
        }
        // Reached only through a break, with id naming the missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
