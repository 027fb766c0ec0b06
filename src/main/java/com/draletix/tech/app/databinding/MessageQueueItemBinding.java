/*
 * Binds the message_queue_item layout: a LinearLayout root holding an ImageView, a LinearLayout,
 * three RadioButtons, a RelativeLayout and two TextViews. Both inflate overloads inflate the tree
 * and pass it to bind. bind resolves the eight ids one after another and returns an instance only
 * when each is present. The instance keeps the views in final fields, so its references stay fixed
 * to that tree; when an id is missing, bind throws and names only the first one missing in lookup
 * order.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class MessageQueueItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStyleItem;

    /**
     * Nested LinearLayout found by id, a different view from rootView even though both have the
     * same type.
     */
    @NonNull
    public final LinearLayout llRefuseAdd;

    /**
     * The three RadioButtons are resolved independently; nothing here groups them or sets their
     * checked state.
     */
    @NonNull
    public final RadioButton rbAddedInvite;

    @NonNull
    public final RadioButton rbAgreeInvite;

    @NonNull
    public final RadioButton rbRefuseInvite;

    @NonNull
    public final RelativeLayout rlStyleItem;

    @NonNull
    public final TextView tvMessageTime;

    @NonNull
    public final TextView tvMessageTxt;

    /**
     * Several parameters share a type (three RadioButtons, two TextViews), so swapping two of them
     * in the call from bind would still compile and bind the wrong views.
     */
    private MessageQueueItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStyleItem,
            @NonNull LinearLayout llRefuseAdd, @NonNull RadioButton rbAddedInvite,
            @NonNull RadioButton rbAgreeInvite, @NonNull RadioButton rbRefuseInvite,
            @NonNull RelativeLayout rlStyleItem, @NonNull TextView tvMessageTime,
            @NonNull TextView tvMessageTxt) {
        this.rootView = rootView;
        this.ivStyleItem = ivStyleItem;
        this.llRefuseAdd = llRefuseAdd;
        this.rbAddedInvite = rbAddedInvite;
        this.rbAgreeInvite = rbAgreeInvite;
        this.rbRefuseInvite = rbRefuseInvite;
        this.rlStyleItem = rlStyleItem;
        this.tvMessageTime = tvMessageTime;
        this.tvMessageTxt = tvMessageTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageQueueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; addView is called on it.
     */
    @NonNull
    public static MessageQueueItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept false so the returned view is the layout root; attaching, if asked, is done by
        // addView next.
        View root = inflater.inflate(R.layout.message_queue_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageQueueItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run iv_style_item, ll_refuse_add, rb_Added_invite, rb_agree_invite,
        // rb_refuse_invite, rl_style_item, tv_message_time, tv_message_txt. For example, if
        // rb_agree_invite is missing, three lookups succeed, the rest never run and id holds
        // rb_agree_invite.
        missingId: {
            id = R.id.iv_style_item;
            ImageView ivStyleItem = ViewBindings.findChildViewById(rootView, id);
            if (ivStyleItem == null) {
                break missingId;
            }

            id = R.id.ll_refuse_add;
            // findChildViewById takes its return type from the assignment, so a view of another
            // class under this id fails with ClassCastException rather than the missing-view
            // error.
            LinearLayout llRefuseAdd = ViewBindings.findChildViewById(rootView, id);
            if (llRefuseAdd == null) {
                break missingId;
            }

            id = R.id.rb_Added_invite;
            RadioButton rbAddedInvite = ViewBindings.findChildViewById(rootView, id);
            if (rbAddedInvite == null) {
                break missingId;
            }

            id = R.id.rb_agree_invite;
            RadioButton rbAgreeInvite = ViewBindings.findChildViewById(rootView, id);
            if (rbAgreeInvite == null) {
                break missingId;
            }

            id = R.id.rb_refuse_invite;
            RadioButton rbRefuseInvite = ViewBindings.findChildViewById(rootView, id);
            if (rbRefuseInvite == null) {
                break missingId;
            }

            id = R.id.rl_style_item;
            RelativeLayout rlStyleItem = ViewBindings.findChildViewById(rootView, id);
            if (rlStyleItem == null) {
                break missingId;
            }

            id = R.id.tv_message_time;
            TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTime == null) {
                break missingId;
            }

            id = R.id.tv_message_txt;
            TextView tvMessageTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTxt == null) {
                break missingId;
            }

            // All eight children were found; the cast still throws ClassCastException if the root
            // is not a LinearLayout.
            return new MessageQueueItemBinding((LinearLayout) rootView, ivStyleItem, llRefuseAdd,
                    rbAddedInvite, rbAgreeInvite, rbRefuseInvite, rlStyleItem, tvMessageTime,
                    tvMessageTxt);
        }
        // Names the id reached when the block was left, as a full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
