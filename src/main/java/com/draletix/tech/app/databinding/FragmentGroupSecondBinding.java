/*
 * Gives typed access to the views of the fragment_group_second layout so callers skip their own ID
 * lookups. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * then pass the root to bind. bind searches for every required child by ID in a fixed order and
 * calls the private constructor only when all of them are found. At the first absent ID it throws
 * an exception naming that ID. The binding keeps final references, so it shows the hierarchy as it
 * was when bind ran.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

/**
 * Holds one reference per required child plus the layout root; instances come only from bind, so
 * every field is non-null once a binding exists.
 */
public final class FragmentGroupSecondBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot hands it out, and callers usually
     * return it from a fragment's view creation.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only Button in the binding; callers attach their click handling here.
     */
    @NonNull
    public final Button calibrationBtn2;

    /**
     * Bound to ID measure_after_breakfast_time2; unlike its sibling TextViews the name has no Text
     * suffix, so search by this exact name.
     */
    @NonNull
    public final TextView measureAfterBreakfastTime2;

    /**
     * The remaining fields come in RelativeLayout and TextView pairs whose IDs share a stem, each
     * bound from the ID that matches its field name.
     */
    @NonNull
    public final RelativeLayout measureAfterBreakfastTimeRl2;

    @NonNull
    public final RelativeLayout measureAfterBreakfastValueRl2;

    @NonNull
    public final TextView measureAfterBreakfastValueText2;

    @NonNull
    public final RelativeLayout measureAfterLunchTimeRl2;

    @NonNull
    public final TextView measureAfterLunchTimeText2;

    @NonNull
    public final RelativeLayout measureAfterLunchValueRl2;

    @NonNull
    public final TextView measureAfterLunchValueText2;

    @NonNull
    public final RelativeLayout measureAfterSupperTimeRl2;

    @NonNull
    public final TextView measureAfterSupperTimeText2;

    @NonNull
    public final RelativeLayout measureAfterSupperValueRl2;

    @NonNull
    public final TextView measureAfterSupperValueText2;

    @NonNull
    public final RelativeLayout measureBeforeBreakfastRl2;

    @NonNull
    public final TextView measureBeforeBreakfastText2;

    @NonNull
    public final RelativeLayout measureBeforeBreakfastValueRl2;

    @NonNull
    public final TextView measureBeforeBreakfastValueText2;

    @NonNull
    public final RelativeLayout measureBeforeLunchRl2;

    @NonNull
    public final TextView measureBeforeLunchText2;

    @NonNull
    public final RelativeLayout measureBeforeLunchValueRl2;

    @NonNull
    public final TextView measureBeforeLunchValueText2;

    @NonNull
    public final RelativeLayout measureBeforeSupperRl2;

    @NonNull
    public final TextView measureBeforeSupperText2;

    @NonNull
    public final RelativeLayout measureBeforeSupperValueRl2;

    @NonNull
    public final TextView measureBeforeSupperValueText2;

    /**
     * Private so that a binding can only be built after bind has confirmed every view exists; the
     * parameter order must match the argument order in bind's return statement.
     */
    private FragmentGroupSecondBinding(@NonNull LinearLayout rootView, @NonNull Button calibrationBtn2,
            @NonNull TextView measureAfterBreakfastTime2, @NonNull RelativeLayout measureAfterBreakfastTimeRl2,
            @NonNull RelativeLayout measureAfterBreakfastValueRl2,
            @NonNull TextView measureAfterBreakfastValueText2,
            @NonNull RelativeLayout measureAfterLunchTimeRl2, @NonNull TextView measureAfterLunchTimeText2,
            @NonNull RelativeLayout measureAfterLunchValueRl2, @NonNull TextView measureAfterLunchValueText2,
            @NonNull RelativeLayout measureAfterSupperTimeRl2,
            @NonNull TextView measureAfterSupperTimeText2, @NonNull RelativeLayout measureAfterSupperValueRl2,
            @NonNull TextView measureAfterSupperValueText2, @NonNull RelativeLayout measureBeforeBreakfastRl2,
            @NonNull TextView measureBeforeBreakfastText2,
            @NonNull RelativeLayout measureBeforeBreakfastValueRl2,
            @NonNull TextView measureBeforeBreakfastValueText2,
            @NonNull RelativeLayout measureBeforeLunchRl2, @NonNull TextView measureBeforeLunchText2,
            @NonNull RelativeLayout measureBeforeLunchValueRl2,
            @NonNull TextView measureBeforeLunchValueText2,
            @NonNull RelativeLayout measureBeforeSupperRl2,
            @NonNull TextView measureBeforeSupperText2,
            @NonNull RelativeLayout measureBeforeSupperValueRl2,
            @NonNull TextView measureBeforeSupperValueText2) {
        // Plain assignments with no checks; the @NonNull contract rests on the null tests done in
        // bind before this runs.
        this.rootView = rootView;
        this.calibrationBtn2 = calibrationBtn2;
        this.measureAfterBreakfastTime2 = measureAfterBreakfastTime2;
        this.measureAfterBreakfastTimeRl2 = measureAfterBreakfastTimeRl2;
        this.measureAfterBreakfastValueRl2 = measureAfterBreakfastValueRl2;
        this.measureAfterBreakfastValueText2 = measureAfterBreakfastValueText2;
        this.measureAfterLunchTimeRl2 = measureAfterLunchTimeRl2;
        this.measureAfterLunchTimeText2 = measureAfterLunchTimeText2;
        this.measureAfterLunchValueRl2 = measureAfterLunchValueRl2;
        this.measureAfterLunchValueText2 = measureAfterLunchValueText2;
        this.measureAfterSupperTimeRl2 = measureAfterSupperTimeRl2;
        this.measureAfterSupperTimeText2 = measureAfterSupperTimeText2;
        this.measureAfterSupperValueRl2 = measureAfterSupperValueRl2;
        this.measureAfterSupperValueText2 = measureAfterSupperValueText2;
        this.measureBeforeBreakfastRl2 = measureBeforeBreakfastRl2;
        this.measureBeforeBreakfastText2 = measureBeforeBreakfastText2;
        this.measureBeforeBreakfastValueRl2 = measureBeforeBreakfastValueRl2;
        this.measureBeforeBreakfastValueText2 = measureBeforeBreakfastValueText2;
        this.measureBeforeLunchRl2 = measureBeforeLunchRl2;
        this.measureBeforeLunchText2 = measureBeforeLunchText2;
        this.measureBeforeLunchValueRl2 = measureBeforeLunchValueRl2;
        this.measureBeforeLunchValueText2 = measureBeforeLunchValueText2;
        this.measureBeforeSupperRl2 = measureBeforeSupperRl2;
        this.measureBeforeSupperText2 = measureBeforeSupperText2;
        this.measureBeforeSupperValueRl2 = measureBeforeSupperValueRl2;
        this.measureBeforeSupperValueText2 = measureBeforeSupperValueText2;
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout type, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, so LayoutInflater has no parent to build layout
     * params from and the root's layout_ attributes are not applied until someone adds it to a
     * container.
     */
    @NonNull
    public static FragmentGroupSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step; when attachToParent is true, parent must be non-null or the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static FragmentGroupSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root rather than the
        // parent; passing true would make bind search the parent and cast it to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_group_second, parent, false);
        // Attaching by hand after detached inflation still gives the view the parent's layout
        // params, because inflate received the parent to build them from.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view throws while the root is already in
        // the parent.
        return bind(root);
    }

    /**
     * rootView must be the layout's root LinearLayout holding all required IDs; if it is some
     * other type, the cast in the return statement throws ClassCastException, but only after every
     * lookup succeeds.
     */
    @NonNull
    public static FragmentGroupSecondBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Labeled block: any break skips the return and falls through to the throw below, which
        // saves one throw per lookup.
        missingId: {
            id = R.id.calibration_btn2;
            // findChildViewById searches rootView's descendants for the ID and returns its generic
            // type, so a view that has the right ID but the wrong class fails with
            // ClassCastException at this assignment instead of giving null.
            Button calibrationBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (calibrationBtn2 == null) {
                break missingId;
            }

            // Example: if calibration_btn2 is found but this ID is not, id keeps this value, the
            // break runs, and the message reports the name of measure_after_breakfast_time2.
            id = R.id.measure_after_breakfast_time2;
            TextView measureAfterBreakfastTime2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterBreakfastTime2 == null) {
                break missingId;
            }

            id = R.id.measure_after_breakfast_time_rl2;
            RelativeLayout measureAfterBreakfastTimeRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterBreakfastTimeRl2 == null) {
                break missingId;
            }

            id = R.id.measure_after_breakfast_value_rl2;
            RelativeLayout measureAfterBreakfastValueRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterBreakfastValueRl2 == null) {
                break missingId;
            }

            id = R.id.measure_after_breakfast_value_text2;
            TextView measureAfterBreakfastValueText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterBreakfastValueText2 == null) {
                break missingId;
            }

            // Lookups follow the order of the constructor parameters; adding a view means adding a
            // lookup here, a field, a constructor parameter and an argument, all in the same
            // position.
            id = R.id.measure_after_lunch_time_rl2;
            RelativeLayout measureAfterLunchTimeRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterLunchTimeRl2 == null) {
                break missingId;
            }

            id = R.id.measure_after_lunch_time_text2;
            TextView measureAfterLunchTimeText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterLunchTimeText2 == null) {
                break missingId;
            }

            id = R.id.measure_after_lunch_value_rl2;
            RelativeLayout measureAfterLunchValueRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterLunchValueRl2 == null) {
                break missingId;
            }

            id = R.id.measure_after_lunch_value_text2;
            TextView measureAfterLunchValueText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterLunchValueText2 == null) {
                break missingId;
            }

            id = R.id.measure_after_supper_time_rl2;
            RelativeLayout measureAfterSupperTimeRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterSupperTimeRl2 == null) {
                break missingId;
            }

            id = R.id.measure_after_supper_time_text2;
            TextView measureAfterSupperTimeText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterSupperTimeText2 == null) {
                break missingId;
            }

            id = R.id.measure_after_supper_value_rl2;
            RelativeLayout measureAfterSupperValueRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterSupperValueRl2 == null) {
                break missingId;
            }

            id = R.id.measure_after_supper_value_text2;
            TextView measureAfterSupperValueText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureAfterSupperValueText2 == null) {
                break missingId;
            }

            // The before-meal rows start here; the checks stay independent, so one missing row
            // stops the search at its own ID and never reaches the later ones.
            id = R.id.measure_before_breakfast_rl2;
            RelativeLayout measureBeforeBreakfastRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeBreakfastRl2 == null) {
                break missingId;
            }

            id = R.id.measure_before_breakfast_text2;
            TextView measureBeforeBreakfastText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeBreakfastText2 == null) {
                break missingId;
            }

            id = R.id.measure_before_breakfast_value_rl2;
            RelativeLayout measureBeforeBreakfastValueRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeBreakfastValueRl2 == null) {
                break missingId;
            }

            id = R.id.measure_before_breakfast_value_text2;
            TextView measureBeforeBreakfastValueText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeBreakfastValueText2 == null) {
                break missingId;
            }

            id = R.id.measure_before_lunch_rl2;
            RelativeLayout measureBeforeLunchRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeLunchRl2 == null) {
                break missingId;
            }

            id = R.id.measure_before_lunch_text2;
            TextView measureBeforeLunchText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeLunchText2 == null) {
                break missingId;
            }

            id = R.id.measure_before_lunch_value_rl2;
            RelativeLayout measureBeforeLunchValueRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeLunchValueRl2 == null) {
                break missingId;
            }

            id = R.id.measure_before_lunch_value_text2;
            TextView measureBeforeLunchValueText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeLunchValueText2 == null) {
                break missingId;
            }

            id = R.id.measure_before_supper_rl2;
            RelativeLayout measureBeforeSupperRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeSupperRl2 == null) {
                break missingId;
            }

            id = R.id.measure_before_supper_text2;
            TextView measureBeforeSupperText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeSupperText2 == null) {
                break missingId;
            }

            id = R.id.measure_before_supper_value_rl2;
            RelativeLayout measureBeforeSupperValueRl2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeSupperValueRl2 == null) {
                break missingId;
            }

            // Last lookup; getting past this null check means every required view exists and the
            // binding can be built.
            id = R.id.measure_before_supper_value_text2;
            TextView measureBeforeSupperValueText2 = ViewBindings.findChildViewById(rootView, id);
            if (measureBeforeSupperValueText2 == null) {
                break missingId;
            }

            // The cast is the only type check on rootView itself; every child was already checked
            // for null above.
            return new FragmentGroupSecondBinding((LinearLayout) rootView, calibrationBtn2,
                    measureAfterBreakfastTime2, measureAfterBreakfastTimeRl2, measureAfterBreakfastValueRl2,
                    measureAfterBreakfastValueText2, measureAfterLunchTimeRl2, measureAfterLunchTimeText2,
                    measureAfterLunchValueRl2, measureAfterLunchValueText2, measureAfterSupperTimeRl2,
                    measureAfterSupperTimeText2, measureAfterSupperValueRl2, measureAfterSupperValueText2,
                    measureBeforeBreakfastRl2, measureBeforeBreakfastText2, measureBeforeBreakfastValueRl2,
                    measureBeforeBreakfastValueText2, measureBeforeLunchRl2, measureBeforeLunchText2,
                    measureBeforeLunchValueRl2, measureBeforeLunchValueText2, measureBeforeSupperRl2,
                    measureBeforeSupperText2, measureBeforeSupperValueRl2, measureBeforeSupperValueText2);
        }
        // Runs only after a break; getResourceName turns the numeric ID into its package, type and
        // entry name so the message names the view in the layout rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals that a @NonNull field would otherwise have been null;
        // callers that allow a layout without some of these views must catch it or use a different
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
