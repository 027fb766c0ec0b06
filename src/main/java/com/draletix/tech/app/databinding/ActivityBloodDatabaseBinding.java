/*
 * Binds the blood-database layout, a LinearLayout root that holds an age RadioGroup with three
 * RadioButtons, a bottom RelativeLayout and a FrameLayout container. The inflate overloads inflate
 * R.layout.activity_blood_database and pass the result to bind. bind resolves all six views by ID
 * before building the object, so the group, its buttons and the container are all non-null when
 * the caller receives the binding.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityBloodDatabaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup bloodDatabaseAgeGroup;

  @NonNull
  public final RadioButton firstGroup;

  @NonNull
  public final RelativeLayout refBottom;

  @NonNull
  public final FrameLayout rlBloodDatabaseContainer;

  @NonNull
  public final RadioButton secondGroup;

  @NonNull
  public final RadioButton thirdGroup;

  private ActivityBloodDatabaseBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup bloodDatabaseAgeGroup, @NonNull RadioButton firstGroup,
      @NonNull RelativeLayout refBottom, @NonNull FrameLayout rlBloodDatabaseContainer,
      @NonNull RadioButton secondGroup, @NonNull RadioButton thirdGroup) {
    this.rootView = rootView;
    this.bloodDatabaseAgeGroup = bloodDatabaseAgeGroup;
    this.firstGroup = firstGroup;
    this.refBottom = refBottom;
    this.rlBloodDatabaseContainer = rlBloodDatabaseContainer;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root. The manual
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodDatabaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break skips the constructor and the remaining searches. id then holds
    // the ID whose search returned null, and the message below reports it.
    missingId: {
      id = R.id.blood_database_ageGroup;
      RadioGroup bloodDatabaseAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (bloodDatabaseAgeGroup == null) {
        break missingId;
      }

      id = R.id.first_group;
      // Each RadioButton is found from the root on its own, so bind does not check that the three
      // buttons belong to bloodDatabaseAgeGroup.
      RadioButton firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.ref_bottom;
      RelativeLayout refBottom = ViewBindings.findChildViewById(rootView, id);
      if (refBottom == null) {
        break missingId;
      }

      id = R.id.rl_blood_database_container;
      FrameLayout rlBloodDatabaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodDatabaseContainer == null) {
        break missingId;
      }

      id = R.id.second_group;
      RadioButton secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.third_group;
      RadioButton thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // six children were found.
      return new ActivityBloodDatabaseBinding((LinearLayout) rootView, bloodDatabaseAgeGroup,
          firstGroup, refBottom, rlBloodDatabaseContainer, secondGroup, thirdGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is the only failure bind reports for an absent view. For example,
    // an absent third_group produces a message that ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
