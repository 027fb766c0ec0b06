/*
 * Binds the views of the activity_custom_photo layout into one object whose public final fields
 * give typed access to each view by name. A caller either inflates the layout through one of the
 * inflate overloads or hands an already inflated root to bind, and both paths end in bind. bind
 * looks up every required ID under the root in a fixed order. At the first ID it cannot find, it
 * throws a NullPointerException naming that resource, so a binding object exists only when every
 * field holds a view. The object keeps no state beyond these view references.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.draletix.tech.app.R;
import com.draletix.tech.app.views.Drag2View;
import com.draletix.tech.app.views.DragView;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. The class is
 * final and has only a private constructor, so every instance passes through the static bind
 * method after all lookups have succeeded.
 */
public final class ActivityCustomPhotoBinding implements ViewBinding {
    /**
     * Held as a LinearLayout because bind casts the passed view to that type. It is private and
     * reachable only through getRoot, unlike the child views, which are public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field from here on holds the child view that bind found for one ID; this one
     * comes from R.id.black_data_color_iv. The fields are final and set once in the constructor,
     * so pointing a field at another view means building a new binding.
     */
    @NonNull
    public final ImageView blackDataColorIv;

    @NonNull
    public final ImageView blackTimeColorIv;

    @NonNull
    public final ImageView blueDataColorIv;

    @NonNull
    public final ImageView blueTimeColorIv;

    /**
     * The only Button in the binding, bound from R.id.btn_save_custom. Its declared type is
     * enforced when bind assigns the lookup result, so changing that layout element to another
     * view type fails with a ClassCastException inside bind.
     */
    @NonNull
    public final Button btnSaveCustom;

    /**
     * Typed as the app's own DragView, as are heartRateCustomDv, stepCustomDv and
     * timeCustomNumberDv, so callers can use that class's methods on them without a cast.
     */
    @NonNull
    public final DragView caloriesCustomDv;

    @NonNull
    public final TextView caloriesCustomTv;

    /**
     * Typed as ColorSeekBar from the imported colorseekbar library. Its layout ID is colorSeekBar
     * in camel case, unlike the snake_case IDs of the other fields, and bind looks it up by
     * exactly that name.
     */
    @NonNull
    public final ColorSeekBar colorSeekBar;

    @NonNull
    public final ImageView colorfulDataColorIv;

    @NonNull
    public final ImageView colorfulTimeColorIv;

    @NonNull
    public final TextView customDateTv;

    @NonNull
    public final ImageView customPhotoIv;

    @NonNull
    public final TextView dateCustomTv;

    @NonNull
    public final ImageView grayDataColorIv;

    @NonNull
    public final ImageView grayTimeColorIv;

    @NonNull
    public final ImageView greenDataColorIv;

    @NonNull
    public final ImageView greenTimeColorIv;

    @NonNull
    public final TextView heartCustomTv;

    @NonNull
    public final DragView heartRateCustomDv;

    @NonNull
    public final ImageView ivCaloriesCustom;

    @NonNull
    public final ImageView ivHeartRate;

    @NonNull
    public final ImageView ivNumberDialSelect;

    @NonNull
    public final ImageView ivNumberDialSelect2;

    @NonNull
    public final ImageView ivPointerDialSelect;

    @NonNull
    public final ImageView ivStepRate;

    @NonNull
    public final ImageView ivTakePhoto;

    @NonNull
    public final ImageView ivTimeCustom;

    @NonNull
    public final ImageView ivTimeCustom2;

    /**
     * The LinearLayout fields, this one and llTimeColor, llWeekDay and llWeekDay2, are containers
     * inside the root, not the root itself. They are bound like any other child, so a missing
     * container also makes bind throw.
     */
    @NonNull
    public final LinearLayout llDateCustom;

    @NonNull
    public final LinearLayout llTimeColor;

    @NonNull
    public final LinearLayout llWeekDay;

    @NonNull
    public final LinearLayout llWeekDay2;

    @NonNull
    public final ImageView pinkDataColorIv;

    @NonNull
    public final ImageView pinkTimeColorIv;

    @NonNull
    public final ImageView redDataColorIv;

    @NonNull
    public final ImageView redTimeColorIv;

    @NonNull
    public final DragView stepCustomDv;

    @NonNull
    public final TextView stepCustomTv;

    /**
     * The only field typed as Drag2View, a different class from the DragView used by the
     * neighbouring timeCustomNumberDv. Mixing the two up in the layout shows up as a
     * ClassCastException in bind.
     */
    @NonNull
    public final Drag2View time2CustomNumberDv;

    @NonNull
    public final DragView timeCustomNumberDv;

    @NonNull
    public final ImageView timePointCustomIv;

    @NonNull
    public final TextView tvCaloriesRate;

    @NonNull
    public final TextView tvDayCustom;

    @NonNull
    public final TextView tvDayCustom2;

    @NonNull
    public final TextView tvHeartRate;

    @NonNull
    public final TextView tvNumberDial;

    @NonNull
    public final TextView tvNumberDial2;

    @NonNull
    public final TextView tvPointerDial;

    @NonNull
    public final TextView tvStepRate;

    @NonNull
    public final TextView tvTimeColor;

    @NonNull
    public final TextView tvWeekCustom;

    @NonNull
    public final TextView tvWeekCustom2;

    @NonNull
    public final ImageView whiteDataColorIv;

    /**
     * The fields, the constructor parameters and the lookups in bind all follow the same order,
     * sorted by layout ID. This makes the long constructor call in bind easy to check against the
     * parameter list.
     */
    @NonNull
    public final ImageView whiteTimeColorIv;

    private ActivityCustomPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView blackDataColorIv,
            @NonNull ImageView blackTimeColorIv, @NonNull ImageView blueDataColorIv,
            @NonNull ImageView blueTimeColorIv, @NonNull Button btnSaveCustom,
            @NonNull DragView caloriesCustomDv, @NonNull TextView caloriesCustomTv,
            @NonNull ColorSeekBar colorSeekBar, @NonNull ImageView colorfulDataColorIv,
            @NonNull ImageView colorfulTimeColorIv, @NonNull TextView customDateTv,
            @NonNull ImageView customPhotoIv, @NonNull TextView dateCustomTv,
            @NonNull ImageView grayDataColorIv, @NonNull ImageView grayTimeColorIv,
            @NonNull ImageView greenDataColorIv, @NonNull ImageView greenTimeColorIv,
            @NonNull TextView heartCustomTv, @NonNull DragView heartRateCustomDv,
            @NonNull ImageView ivCaloriesCustom, @NonNull ImageView ivHeartRate,
            @NonNull ImageView ivNumberDialSelect, @NonNull ImageView ivNumberDialSelect2,
            @NonNull ImageView ivPointerDialSelect, @NonNull ImageView ivStepRate,
            @NonNull ImageView ivTakePhoto, @NonNull ImageView ivTimeCustom,
            @NonNull ImageView ivTimeCustom2, @NonNull LinearLayout llDateCustom,
            @NonNull LinearLayout llTimeColor, @NonNull LinearLayout llWeekDay,
            @NonNull LinearLayout llWeekDay2, @NonNull ImageView pinkDataColorIv,
            @NonNull ImageView pinkTimeColorIv, @NonNull ImageView redDataColorIv,
            @NonNull ImageView redTimeColorIv, @NonNull DragView stepCustomDv,
            @NonNull TextView stepCustomTv, @NonNull Drag2View time2CustomNumberDv,
            @NonNull DragView timeCustomNumberDv, @NonNull ImageView timePointCustomIv,
            @NonNull TextView tvCaloriesRate, @NonNull TextView tvDayCustom,
            @NonNull TextView tvDayCustom2, @NonNull TextView tvHeartRate,
            @NonNull TextView tvNumberDial, @NonNull TextView tvNumberDial2,
            @NonNull TextView tvPointerDial, @NonNull TextView tvStepRate,
            @NonNull TextView tvTimeColor, @NonNull TextView tvWeekCustom,
            @NonNull TextView tvWeekCustom2, @NonNull ImageView whiteDataColorIv,
            @NonNull ImageView whiteTimeColorIv) {
        this.rootView = rootView;
        this.blackDataColorIv = blackDataColorIv;
        this.blackTimeColorIv = blackTimeColorIv;
        this.blueDataColorIv = blueDataColorIv;
        this.blueTimeColorIv = blueTimeColorIv;
        this.btnSaveCustom = btnSaveCustom;
        this.caloriesCustomDv = caloriesCustomDv;
        this.caloriesCustomTv = caloriesCustomTv;
        this.colorSeekBar = colorSeekBar;
        this.colorfulDataColorIv = colorfulDataColorIv;
        this.colorfulTimeColorIv = colorfulTimeColorIv;
        this.customDateTv = customDateTv;
        this.customPhotoIv = customPhotoIv;
        this.dateCustomTv = dateCustomTv;
        this.grayDataColorIv = grayDataColorIv;
        this.grayTimeColorIv = grayTimeColorIv;
        this.greenDataColorIv = greenDataColorIv;
        this.greenTimeColorIv = greenTimeColorIv;
        this.heartCustomTv = heartCustomTv;
        this.heartRateCustomDv = heartRateCustomDv;
        this.ivCaloriesCustom = ivCaloriesCustom;
        this.ivHeartRate = ivHeartRate;
        this.ivNumberDialSelect = ivNumberDialSelect;
        this.ivNumberDialSelect2 = ivNumberDialSelect2;
        this.ivPointerDialSelect = ivPointerDialSelect;
        this.ivStepRate = ivStepRate;
        this.ivTakePhoto = ivTakePhoto;
        this.ivTimeCustom = ivTimeCustom;
        this.ivTimeCustom2 = ivTimeCustom2;
        this.llDateCustom = llDateCustom;
        this.llTimeColor = llTimeColor;
        this.llWeekDay = llWeekDay;
        this.llWeekDay2 = llWeekDay2;
        this.pinkDataColorIv = pinkDataColorIv;
        this.pinkTimeColorIv = pinkTimeColorIv;
        this.redDataColorIv = redDataColorIv;
        this.redTimeColorIv = redTimeColorIv;
        this.stepCustomDv = stepCustomDv;
        this.stepCustomTv = stepCustomTv;
        this.time2CustomNumberDv = time2CustomNumberDv;
        this.timeCustomNumberDv = timeCustomNumberDv;
        this.timePointCustomIv = timePointCustomIv;
        this.tvCaloriesRate = tvCaloriesRate;
        this.tvDayCustom = tvDayCustom;
        this.tvDayCustom2 = tvDayCustom2;
        this.tvHeartRate = tvHeartRate;
        this.tvNumberDial = tvNumberDial;
        this.tvNumberDial2 = tvNumberDial2;
        this.tvPointerDial = tvPointerDial;
        this.tvStepRate = tvStepRate;
        this.tvTimeColor = tvTimeColor;
        this.tvWeekCustom = tvWeekCustom;
        this.tvWeekCustom2 = tvWeekCustom2;
        this.whiteDataColorIv = whiteDataColorIv;
        this.whiteTimeColorIv = whiteTimeColorIv;
    }

    /**
     * Returns the LinearLayout that bind received. On the inflate paths this is the top element of
     * the inflated layout, never the parent passed to inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater has no parent
     * to build layout parameters from, so the root's own layout_ attributes are not applied until
     * something adds the root to a parent.
     */
    @NonNull
    public static ActivityCustomPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload; attachToParent is false, so the null parent is
        // never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout parameters for the root, but always with
        // attachToRoot false. With true, inflate would return the parent instead of the layout's
        // root, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_custom_photo, parent, false);
        // Attaching is done by hand afterwards so the returned root stays the layout's own. When
        // attachToParent is true, parent has to be non-null; when it is false, parent only
        // supplies layout parameters and the root is left unattached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so the same ID checks and the same exception apply
        // however the binding was created.
        return bind(root);
    }

    /**
     * Accepts a root inflated from activity_custom_photo by any caller. The view must be a
     * LinearLayout and contain every ID looked up below; otherwise the method throws instead of
     * returning a partial binding.
     */
    @NonNull
    public static ActivityCustomPhotoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its value survives a break. Before each lookup it
        // is set to the ID being tried, and after a failed lookup the code past the block reads it
        // to build the error message.
        int id;
        // A labeled block, not a loop: each failed lookup breaks straight past the constructor
        // call to the throw, and success returns from inside. Control therefore reaches the code
        // after the block only when a view is missing. The String local declared there reuses the
        // name missingId, which Java allows because labels and variables live in separate
        // namespaces.
        missingId: {
            id = R.id.black_data_color_iv;
            // findChildViewById returns a generic type, so the result is cast to ImageView on
            // assignment. A view with this ID but another type throws ClassCastException here,
            // while an absent ID yields null and takes the break below.
            ImageView blackDataColorIv = ViewBindings.findChildViewById(rootView, id);
            if (blackDataColorIv == null) {
                break missingId;
            }

            id = R.id.black_time_color_iv;
            ImageView blackTimeColorIv = ViewBindings.findChildViewById(rootView, id);
            if (blackTimeColorIv == null) {
                break missingId;
            }

            id = R.id.blue_data_color_iv;
            ImageView blueDataColorIv = ViewBindings.findChildViewById(rootView, id);
            // Worked case for the checks around it: if the first two lookups succeed and
            // R.id.blue_data_color_iv is absent, id holds that ID at the break. No later lookup
            // runs, and the message names blue_data_color_iv.
            if (blueDataColorIv == null) {
                break missingId;
            }

            id = R.id.blue_time_color_iv;
            ImageView blueTimeColorIv = ViewBindings.findChildViewById(rootView, id);
            if (blueTimeColorIv == null) {
                break missingId;
            }

            // Assigning to a Button local means any element with this ID must be a Button or a
            // subclass of it, or the assignment throws before the null check.
            id = R.id.btn_save_custom;
            Button btnSaveCustom = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveCustom == null) {
                break missingId;
            }

            id = R.id.calories_custom_dv;
            DragView caloriesCustomDv = ViewBindings.findChildViewById(rootView, id);
            if (caloriesCustomDv == null) {
                break missingId;
            }

            id = R.id.calories_custom_tv;
            TextView caloriesCustomTv = ViewBindings.findChildViewById(rootView, id);
            if (caloriesCustomTv == null) {
                break missingId;
            }

            // The camel-case ID must match the layout entry's name exactly; renaming it in one
            // place and not the other changes the R.id constant and breaks this lookup.
            id = R.id.colorSeekBar;
            ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (colorSeekBar == null) {
                break missingId;
            }

            id = R.id.colorful_data_color_iv;
            ImageView colorfulDataColorIv = ViewBindings.findChildViewById(rootView, id);
            if (colorfulDataColorIv == null) {
                break missingId;
            }

            id = R.id.colorful_time_color_iv;
            ImageView colorfulTimeColorIv = ViewBindings.findChildViewById(rootView, id);
            if (colorfulTimeColorIv == null) {
                break missingId;
            }

            id = R.id.custom_date_tv;
            TextView customDateTv = ViewBindings.findChildViewById(rootView, id);
            if (customDateTv == null) {
                break missingId;
            }

            id = R.id.custom_photo_iv;
            ImageView customPhotoIv = ViewBindings.findChildViewById(rootView, id);
            if (customPhotoIv == null) {
                break missingId;
            }

            id = R.id.date_custom_tv;
            TextView dateCustomTv = ViewBindings.findChildViewById(rootView, id);
            if (dateCustomTv == null) {
                break missingId;
            }

            id = R.id.gray_data_color_iv;
            ImageView grayDataColorIv = ViewBindings.findChildViewById(rootView, id);
            if (grayDataColorIv == null) {
                break missingId;
            }

            id = R.id.gray_time_color_iv;
            ImageView grayTimeColorIv = ViewBindings.findChildViewById(rootView, id);
            if (grayTimeColorIv == null) {
                break missingId;
            }

            id = R.id.green_data_color_iv;
            ImageView greenDataColorIv = ViewBindings.findChildViewById(rootView, id);
            if (greenDataColorIv == null) {
                break missingId;
            }

            id = R.id.green_time_color_iv;
            ImageView greenTimeColorIv = ViewBindings.findChildViewById(rootView, id);
            if (greenTimeColorIv == null) {
                break missingId;
            }

            id = R.id.heart_custom_tv;
            TextView heartCustomTv = ViewBindings.findChildViewById(rootView, id);
            if (heartCustomTv == null) {
                break missingId;
            }

            id = R.id.heart_rate_custom_dv;
            DragView heartRateCustomDv = ViewBindings.findChildViewById(rootView, id);
            if (heartRateCustomDv == null) {
                break missingId;
            }

            id = R.id.iv_calories_custom;
            ImageView ivCaloriesCustom = ViewBindings.findChildViewById(rootView, id);
            if (ivCaloriesCustom == null) {
                break missingId;
            }

            id = R.id.iv_heart_rate;
            ImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (ivHeartRate == null) {
                break missingId;
            }

            id = R.id.iv_number_dial_select;
            ImageView ivNumberDialSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivNumberDialSelect == null) {
                break missingId;
            }

            id = R.id.iv_number_dial_select2;
            ImageView ivNumberDialSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (ivNumberDialSelect2 == null) {
                break missingId;
            }

            id = R.id.iv_pointer_dial_select;
            ImageView ivPointerDialSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivPointerDialSelect == null) {
                break missingId;
            }

            id = R.id.iv_step_rate;
            ImageView ivStepRate = ViewBindings.findChildViewById(rootView, id);
            if (ivStepRate == null) {
                break missingId;
            }

            id = R.id.iv_take_photo;
            ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTakePhoto == null) {
                break missingId;
            }

            id = R.id.iv_time_custom;
            ImageView ivTimeCustom = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeCustom == null) {
                break missingId;
            }

            id = R.id.iv_time_custom2;
            ImageView ivTimeCustom2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeCustom2 == null) {
                break missingId;
            }

            // Containers are checked the same way as leaf views; a nested layout that drops this
            // LinearLayout fails here even if its children are still present.
            id = R.id.ll_date_custom;
            LinearLayout llDateCustom = ViewBindings.findChildViewById(rootView, id);
            if (llDateCustom == null) {
                break missingId;
            }

            id = R.id.ll_time_color;
            LinearLayout llTimeColor = ViewBindings.findChildViewById(rootView, id);
            if (llTimeColor == null) {
                break missingId;
            }

            id = R.id.ll_week_day;
            LinearLayout llWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (llWeekDay == null) {
                break missingId;
            }

            id = R.id.ll_week_day2;
            LinearLayout llWeekDay2 = ViewBindings.findChildViewById(rootView, id);
            if (llWeekDay2 == null) {
                break missingId;
            }

            id = R.id.pink_data_color_iv;
            ImageView pinkDataColorIv = ViewBindings.findChildViewById(rootView, id);
            if (pinkDataColorIv == null) {
                break missingId;
            }

            id = R.id.pink_time_color_iv;
            ImageView pinkTimeColorIv = ViewBindings.findChildViewById(rootView, id);
            if (pinkTimeColorIv == null) {
                break missingId;
            }

            id = R.id.red_data_color_iv;
            ImageView redDataColorIv = ViewBindings.findChildViewById(rootView, id);
            if (redDataColorIv == null) {
                break missingId;
            }

            id = R.id.red_time_color_iv;
            ImageView redTimeColorIv = ViewBindings.findChildViewById(rootView, id);
            if (redTimeColorIv == null) {
                break missingId;
            }

            id = R.id.step_custom_dv;
            DragView stepCustomDv = ViewBindings.findChildViewById(rootView, id);
            if (stepCustomDv == null) {
                break missingId;
            }

            id = R.id.step_custom_tv;
            TextView stepCustomTv = ViewBindings.findChildViewById(rootView, id);
            if (stepCustomTv == null) {
                break missingId;
            }

            // time2_custom_number_dv sorts before time_custom_number_dv because the digit comes
            // before the underscore. The two bind to different types: Drag2View here, DragView in
            // the next lookup.
            id = R.id.time2_custom_number_dv;
            Drag2View time2CustomNumberDv = ViewBindings.findChildViewById(rootView, id);
            if (time2CustomNumberDv == null) {
                break missingId;
            }

            id = R.id.time_custom_number_dv;
            DragView timeCustomNumberDv = ViewBindings.findChildViewById(rootView, id);
            if (timeCustomNumberDv == null) {
                break missingId;
            }

            id = R.id.time_point_custom_iv;
            ImageView timePointCustomIv = ViewBindings.findChildViewById(rootView, id);
            if (timePointCustomIv == null) {
                break missingId;
            }

            id = R.id.tv_calories_rate;
            TextView tvCaloriesRate = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloriesRate == null) {
                break missingId;
            }

            id = R.id.tv_day_custom;
            TextView tvDayCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvDayCustom == null) {
                break missingId;
            }

            id = R.id.tv_day_custom2;
            TextView tvDayCustom2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayCustom2 == null) {
                break missingId;
            }

            id = R.id.tv_heart_rate;
            TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRate == null) {
                break missingId;
            }

            id = R.id.tv_number_dial;
            TextView tvNumberDial = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberDial == null) {
                break missingId;
            }

            id = R.id.tv_number_dial2;
            TextView tvNumberDial2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberDial2 == null) {
                break missingId;
            }

            id = R.id.tv_pointer_dial;
            TextView tvPointerDial = ViewBindings.findChildViewById(rootView, id);
            if (tvPointerDial == null) {
                break missingId;
            }

            id = R.id.tv_step_rate;
            TextView tvStepRate = ViewBindings.findChildViewById(rootView, id);
            if (tvStepRate == null) {
                break missingId;
            }

            id = R.id.tv_time_color;
            TextView tvTimeColor = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeColor == null) {
                break missingId;
            }

            id = R.id.tv_week_custom;
            TextView tvWeekCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekCustom == null) {
                break missingId;
            }

            id = R.id.tv_week_custom2;
            TextView tvWeekCustom2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekCustom2 == null) {
                break missingId;
            }

            id = R.id.white_data_color_iv;
            ImageView whiteDataColorIv = ViewBindings.findChildViewById(rootView, id);
            if (whiteDataColorIv == null) {
                break missingId;
            }

            // Last lookup. Once it passes, every local above is non-null, which is what the
            // @NonNull parameters of the constructor assume.
            id = R.id.white_time_color_iv;
            ImageView whiteTimeColorIv = ViewBindings.findChildViewById(rootView, id);
            if (whiteTimeColorIv == null) {
                break missingId;
            }

            // The cast to LinearLayout is the only check on the root, and it runs after all child
            // lookups. A root of another type therefore throws ClassCastException here even though
            // every ID was found. Arguments follow the constructor's parameter order exactly.
            return new ActivityCustomPhotoBinding((LinearLayout) rootView, blackDataColorIv,
                    blackTimeColorIv, blueDataColorIv, blueTimeColorIv, btnSaveCustom,
                    caloriesCustomDv, caloriesCustomTv, colorSeekBar, colorfulDataColorIv,
                    colorfulTimeColorIv, customDateTv, customPhotoIv, dateCustomTv,
                    grayDataColorIv, grayTimeColorIv, greenDataColorIv, greenTimeColorIv,
                    heartCustomTv, heartRateCustomDv, ivCaloriesCustom, ivHeartRate,
                    ivNumberDialSelect, ivNumberDialSelect2, ivPointerDialSelect, ivStepRate,
                    ivTakePhoto, ivTimeCustom, ivTimeCustom2, llDateCustom, llTimeColor, llWeekDay,
                    llWeekDay2, pinkDataColorIv, pinkTimeColorIv, redDataColorIv, redTimeColorIv,
                    stepCustomDv, stepCustomTv, time2CustomNumberDv, timeCustomNumberDv,
                    timePointCustomIv, tvCaloriesRate, tvDayCustom, tvDayCustom2, tvHeartRate,
                    tvNumberDial, tvNumberDial2, tvPointerDial, tvStepRate, tvTimeColor,
                    tvWeekCustom, tvWeekCustom2, whiteDataColorIv, whiteTimeColorIv);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a full name of
        // the form package:id/blue_data_color_iv, so the message points to the exact layout entry
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException even though nothing was dereferenced, so callers that
        // catch failures from bind or inflate must catch this type. No binding object is created
        // in this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
