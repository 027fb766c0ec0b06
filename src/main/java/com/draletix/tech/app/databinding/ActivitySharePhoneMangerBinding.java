/*
 * Binds the activity_share_phone_manger layout, whose root is a RelativeLayout, to six typed child
 * references. inflate builds the tree from the layout resource and optionally attaches it, then
 * hands it to bind. bind checks each required child in a fixed order and throws on the first one
 * missing. Only a complete set of views reaches the private constructor.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivitySharePhoneMangerBinding implements ViewBinding {

    /**
     * Held as a RelativeLayout because bind casts the root to that type; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText inputTextManger;

    @NonNull
    public final Button phoneShareBtn;

    /**
     * The same id name as the back area in the share manager layout. Lookups are scoped to this
     * root, so only a match inside this tree can fill the field.
     */
    @NonNull
    public final RelativeLayout rlBackShareManger;

    @NonNull
    public final TitleBar titleBarSharePhoneManger;

    @NonNull
    public final TextView tvInitiateInvitation;

    @NonNull
    public final TextView tvSendRequestRegisteredUsers;

    /**
     * Reachable only from bind, which guarantees that every argument is non-null.
     */
    private ActivitySharePhoneMangerBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final EditText inputTextManger,
        @NonNull final Button phoneShareBtn,
        @NonNull final RelativeLayout rlBackShareManger,
        @NonNull final TitleBar titleBarSharePhoneManger,
        @NonNull final TextView tvInitiateInvitation,
        @NonNull final TextView tvSendRequestRegisteredUsers
    ) {
        this.rootView = rootView;
        this.inputTextManger = inputTextManger;
        this.phoneShareBtn = phoneShareBtn;
        this.rlBackShareManger = rlBackShareManger;
        this.titleBarSharePhoneManger = titleBarSharePhoneManger;
        this.tvInitiateInvitation = tvInitiateInvitation;
        this.tvSendRequestRegisteredUsers = tvSendRequestRegisteredUsers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySharePhoneMangerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a detached root with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySharePhoneMangerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. When requested, attaching is done by the explicit addView
        // that follows, so bind receives the inflated root itself in both cases.
        final View root = inflater.inflate(R.layout.activity_share_phone_manger, parent, false);
        // Requesting attach with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivitySharePhoneMangerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block with id still holding the id that was just
        // searched, which the error path then reports.
        missingId: {
            id = R.id.input_text_manger;
            // Returns null, not an exception, when nothing under rootView has this id; the null
            // check that follows turns that into a break.
            final EditText inputTextManger = ViewBindings.findChildViewById(rootView, id);
            if (inputTextManger == null) { break missingId; }

            id = R.id.phone_share_btn;
            final Button phoneShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (phoneShareBtn == null) { break missingId; }

            id = R.id.rl_back_share_manger;
            final RelativeLayout rlBackShareManger = ViewBindings.findChildViewById(rootView, id);
            if (rlBackShareManger == null) { break missingId; }

            id = R.id.titleBar_share_phone_manger;
            final TitleBar titleBarSharePhoneManger = ViewBindings.findChildViewById(rootView, id);
            if (titleBarSharePhoneManger == null) { break missingId; }

            id = R.id.tv_Initiate_invitation;
            final TextView tvInitiateInvitation = ViewBindings.findChildViewById(rootView, id);
            if (tvInitiateInvitation == null) { break missingId; }

            id = R.id.tv_Send_request_registered_users;
            final TextView tvSendRequestRegisteredUsers = ViewBindings.findChildViewById(rootView, id);
            if (tvSendRequestRegisteredUsers == null) { break missingId; }

            // The cast to RelativeLayout throws ClassCastException if the layout root is of
            // another type.
            return new ActivitySharePhoneMangerBinding((RelativeLayout) rootView, inputTextManger,
                phoneShareBtn, rlBackShareManger, titleBarSharePhoneManger, tvInitiateInvitation,
                tvSendRequestRegisteredUsers);
        }
        // Turns the numeric id into its resource name so the exception text can be matched to the
        // layout entry.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
