/*
 * Gives typed access to the eight text views of the item_popwindow layout, one each for basal
 * metabolic rate, BMI, body fat, body moisture, muscle, protein, skeletal muscle mass and visceral
 * fat. Both inflate overloads end in bind. bind looks up the views one after another and builds
 * the instance only when all eight exist. It assigns no text or listeners; the instance is a
 * bundle of references under a LinearLayout root.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

/**
 * Class for binding the layout to the item for body composition.
 */
public final class ItemPopwindowBinding implements ViewBinding {
    /**
     * The view passed to bind after its cast to LinearLayout; exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemBasalMetabolicRate;

    @NonNull
    public final TextView itemBmi;

    @NonNull
    public final TextView itemBodyFat;

    @NonNull
    public final TextView itemBodyMoisture;

    @NonNull
    public final TextView itemMuscle;

    @NonNull
    public final TextView itemProtein;

    @NonNull
    public final TextView itemSkeletalMuscleMass;

    @NonNull
    public final TextView itemVisceralFat;

    /**
     * Private; every argument has already passed a null check in bind.
     */
    private ItemPopwindowBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView itemBasalMetabolicRate,
                                 @NonNull TextView itemBmi,
                                 @NonNull TextView itemBodyFat,
                                 @NonNull TextView itemBodyMoisture,
                                 @NonNull TextView itemMuscle,
                                 @NonNull TextView itemProtein,
                                 @NonNull TextView itemSkeletalMuscleMass,
                                 @NonNull TextView itemVisceralFat) {
        this.rootView = rootView;
        this.itemBasalMetabolicRate = itemBasalMetabolicRate;
        this.itemBmi = itemBmi;
        this.itemBodyFat = itemBodyFat;
        this.itemBodyMoisture = itemBodyMoisture;
        this.itemMuscle = itemMuscle;
        this.itemProtein = itemProtein;
        this.itemSkeletalMuscleMass = itemSkeletalMuscleMass;
        this.itemVisceralFat = itemVisceralFat;
    }

    /**
     * Covariant override that returns LinearLayout instead of View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so no layout params are generated and nothing is attached.
     */
    @NonNull
    public static ItemPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Delegates inflation with the parent for layout params only, then adds the view manually when
     * asked. attachToParent true with a null parent throws a NullPointerException in addView.
     */
    @NonNull
    public static ItemPopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new root and not parent, which bind requires.
        View root = inflater.inflate(R.layout.item_popwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a LinearLayout root containing all eight IDs; a root of another type throws
     * ClassCastException at the return.
     */
    @NonNull
    public static ItemPopwindowBinding bind(@NonNull View rootView) {
        // ID for each child view
        int id;
        // Each of the eight lookups sets id first. The first failure breaks out, so at most one
        // missing view is reported even if several are absent.
        missingId: {
            id = R.id.item_basal_metabolic_rate;
            // null here means no descendant of rootView has this ID.
            TextView itemBasalMetabolicRate = ViewBindings.findChildViewById(rootView, id);
            if (itemBasalMetabolicRate == null) {
                break missingId;
            }

            id = R.id.item_bmi;
            TextView itemBmi = ViewBindings.findChildViewById(rootView, id);
            if (itemBmi == null) {
                break missingId;
            }

            // Lookup order decides which ID is reported. If both item_Body_fat and
            // item_visceral_fat were missing, only item_Body_fat would appear in the exception.
            id = R.id.item_Body_fat;
            TextView itemBodyFat = ViewBindings.findChildViewById(rootView, id);
            if (itemBodyFat == null) {
                break missingId;
            }

            id = R.id.item_Body_moisture;
            TextView itemBodyMoisture = ViewBindings.findChildViewById(rootView, id);
            if (itemBodyMoisture == null) {
                break missingId;
            }

            id = R.id.item_muscle;
            TextView itemMuscle = ViewBindings.findChildViewById(rootView, id);
            if (itemMuscle == null) {
                break missingId;
            }

            id = R.id.item_protein;
            TextView itemProtein = ViewBindings.findChildViewById(rootView, id);
            if (itemProtein == null) {
                break missingId;
            }

            id = R.id.item_Skeletal_muscle_mass;
            TextView itemSkeletalMuscleMass = ViewBindings.findChildViewById(rootView, id);
            if (itemSkeletalMuscleMass == null) {
                break missingId;
            }

            id = R.id.item_visceral_fat;
            TextView itemVisceralFat = ViewBindings.findChildViewById(rootView, id);
            if (itemVisceralFat == null) {
                break missingId;
            }

            // Creating an instance of ItemPopwindowBinding with the root view and the child views
            return new ItemPopwindowBinding((LinearLayout) rootView, itemBasalMetabolicRate, itemBmi,
                    itemBodyFat, itemBodyMoisture, itemMuscle, itemProtein, itemSkeletalMuscleMass,
                    itemVisceralFat);
        }
        // Reached only through a break; the message carries the resource name of id, the one
        // lookup that returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
