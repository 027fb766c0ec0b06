/*
 * Binds the activity_share_manger_new layout to typed view references. Both inflate overloads turn
 * the layout resource into a view tree and pass it to bind; callers with an already inflated tree
 * can call bind directly. bind looks up ten required children by id and either returns a fully
 * populated object or throws, never a partial one. The instance keeps only these final references,
 * so nothing in it changes after creation.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityShareMangerNewBinding implements ViewBinding {

    /**
     * Root of the bound tree, exposed only through getRoot and typed as ConstraintLayout so
     * callers can use it without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once from a lookup that bind has already checked for
     * null, so none is null on a constructed instance.
     */
    @NonNull
    public final TextView FillWatchPhoneNumber;

    @NonNull
    public final TextView GenerateSharingTv;

    @NonNull
    public final TextView InviteFollowTv;

    @NonNull
    public final TextView UnregisterSharingFunctionTv;

    @NonNull
    public final TextView imeiNum;

    @NonNull
    public final ImageView ivQrCodeShare;

    @NonNull
    public final RelativeLayout rlBackShareManger;

    @NonNull
    public final TitleBar titleBarShareManger;

    @NonNull
    public final TextView tvPermissionManger;

    @NonNull
    public final TextView tvShareMangerId;

    /**
     * Private, so bind is the only way to create an instance and its not-null checks cannot be
     * skipped.
     */
    private ActivityShareMangerNewBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final TextView FillWatchPhoneNumber,
        @NonNull final TextView GenerateSharingTv,
        @NonNull final TextView InviteFollowTv,
        @NonNull final TextView UnregisterSharingFunctionTv,
        @NonNull final TextView imeiNum,
        @NonNull final ImageView ivQrCodeShare,
        @NonNull final RelativeLayout rlBackShareManger,
        @NonNull final TitleBar titleBarShareManger,
        @NonNull final TextView tvPermissionManger,
        @NonNull final TextView tvShareMangerId
    ) {
        this.rootView = rootView;
        this.FillWatchPhoneNumber = FillWatchPhoneNumber;
        this.GenerateSharingTv = GenerateSharingTv;
        this.InviteFollowTv = InviteFollowTv;
        this.UnregisterSharingFunctionTv = UnregisterSharingFunctionTv;
        this.imeiNum = imeiNum;
        this.ivQrCodeShare = ivQrCodeShare;
        this.rlBackShareManger = rlBackShareManger;
        this.titleBarShareManger = titleBarShareManger;
        this.tvPermissionManger = tvPermissionManger;
        this.tvShareMangerId = tvShareMangerId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareMangerNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareMangerNewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach forced to false lets the inflater build the root's
        // layout params from parent without adding it, so the same detached root can be added
        // below and then bound.
        final View root = inflater.inflate(R.layout.activity_share_manger_new, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityShareMangerNewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the first view
        // that was not found.
        int id;
        // A break leaves this labeled block, skips the return and reaches the error path. Lookups
        // run in a fixed order, so if both Fill_watch_phone_number and tv_share_manger_id are
        // absent, only the first is reported.
        missingId: {
            id = R.id.Fill_watch_phone_number;
            // findChildViewById searches the root's children and their subtrees but not the root
            // itself, and returns null when rootView is not a ViewGroup.
            final TextView FillWatchPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (FillWatchPhoneNumber == null) { break missingId; }

            id = R.id.Generate_sharing_tv;
            final TextView GenerateSharingTv = ViewBindings.findChildViewById(rootView, id);
            if (GenerateSharingTv == null) { break missingId; }

            id = R.id.InviteFollow_tv;
            final TextView InviteFollowTv = ViewBindings.findChildViewById(rootView, id);
            if (InviteFollowTv == null) { break missingId; }

            id = R.id.Unregister_sharing_function_tv;
            final TextView UnregisterSharingFunctionTv = ViewBindings.findChildViewById(rootView, id);
            if (UnregisterSharingFunctionTv == null) { break missingId; }

            id = R.id.imei_num;
            final TextView imeiNum = ViewBindings.findChildViewById(rootView, id);
            if (imeiNum == null) { break missingId; }

            id = R.id.iv_qr_code_share;
            final ImageView ivQrCodeShare = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCodeShare == null) { break missingId; }

            id = R.id.rl_back_share_manger;
            final RelativeLayout rlBackShareManger = ViewBindings.findChildViewById(rootView, id);
            if (rlBackShareManger == null) { break missingId; }

            id = R.id.titleBar_share_manger;
            final TitleBar titleBarShareManger = ViewBindings.findChildViewById(rootView, id);
            if (titleBarShareManger == null) { break missingId; }

            id = R.id.tv_permission_manger;
            final TextView tvPermissionManger = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionManger == null) { break missingId; }

            id = R.id.tv_share_manger_id;
            final TextView tvShareMangerId = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMangerId == null) { break missingId; }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after every lookup has succeeded.
            return new ActivityShareMangerNewBinding((ConstraintLayout) rootView,
                FillWatchPhoneNumber, GenerateSharingTv, InviteFollowTv,
                UnregisterSharingFunctionTv, imeiNum, ivQrCodeShare, rlBackShareManger,
                titleBarShareManger, tvPermissionManger, tvShareMangerId);
        }
        // getResourceName yields the full package:type/entry name of the missing id, so the
        // message names the exact entry that is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException instead of a binding with empty slots.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
