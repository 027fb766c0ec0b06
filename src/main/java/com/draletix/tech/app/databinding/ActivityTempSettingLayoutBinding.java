/*
 * Binds the activity_temp_setting_layout layout, a LinearLayout with a switch row, a unit row and
 * their labels, to typed fields. inflate builds the tree and hands it to bind. bind requires all
 * five children, looked up in a fixed order, and throws with the first missing id. Only when every
 * lookup succeeds does the private constructor run, so fields of an instance are never null.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;

public final class ActivityTempSettingLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView drinkTimeTxtView;

    /**
     * The switch type comes from the iielse switchbutton library; a view with this id of another
     * class throws ClassCastException when assigned in bind.
     */
    @NonNull
    public final SwitchView hrSwitchBtnView;

    /**
     * A row container paired with the switch above; bind treats it like any required child.
     */
    @NonNull
    public final RelativeLayout hrTimeView;

    @NonNull
    public final TextView tempUnitTv;

    @NonNull
    public final RelativeLayout tempUnitView;

    private ActivityTempSettingLayoutBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView drinkTimeTxtView,
        @NonNull final SwitchView hrSwitchBtnView,
        @NonNull final RelativeLayout hrTimeView,
        @NonNull final TextView tempUnitTv,
        @NonNull final RelativeLayout tempUnitView
    ) {
        this.rootView = rootView;
        this.drinkTimeTxtView = drinkTimeTxtView;
        this.hrSwitchBtnView = hrSwitchBtnView;
        this.hrTimeView = hrTimeView;
        this.tempUnitTv = tempUnitTv;
        this.tempUnitView = tempUnitView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTempSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTempSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is forced off so the addView below alone decides attaching and the tree passed to
        // bind is the inflated root.
        final View root = inflater.inflate(R.layout.activity_temp_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityTempSettingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the constructor; id then holds the id whose lookup
        // returned null.
        missingId: {
            id = R.id.drink_time_txtView;
            final TextView drinkTimeTxtView = ViewBindings.findChildViewById(rootView, id);
            if (drinkTimeTxtView == null) { break missingId; }

            id = R.id.hr_switchBtn_view;
            final SwitchView hrSwitchBtnView = ViewBindings.findChildViewById(rootView, id);
            if (hrSwitchBtnView == null) { break missingId; }

            id = R.id.hr_time_view;
            final RelativeLayout hrTimeView = ViewBindings.findChildViewById(rootView, id);
            if (hrTimeView == null) { break missingId; }

            // This id name is shared with the temperature detection layout, yet only a view under
            // this root can fill the field.
            id = R.id.temp_unit_tv;
            final TextView tempUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (tempUnitTv == null) { break missingId; }

            id = R.id.temp_unit_view;
            final RelativeLayout tempUnitView = ViewBindings.findChildViewById(rootView, id);
            if (tempUnitView == null) { break missingId; }

            // Reached only when all five lookups found a view; the root must be a LinearLayout or
            // the cast throws ClassCastException.
            return new ActivityTempSettingLayoutBinding((LinearLayout) rootView, drinkTimeTxtView,
                hrSwitchBtnView, hrTimeView, tempUnitTv, tempUnitView);
        }
        // Resolves the failed id to its resource name for the exception text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
