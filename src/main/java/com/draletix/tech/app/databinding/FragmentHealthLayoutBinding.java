/*
 * Holds direct references to the views of the fragment_health_layout layout so a screen can reach
 * its function items, weather status views and date label without repeated ID lookups. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing root view
 * to bind, and both inflate paths end in bind. bind looks up every required view by ID in a fixed
 * order and wraps each included sub-layout in its own binding through that type's bind. Only then
 * does it call the private constructor, which stores the results in final fields. If any required
 * view is absent, no binding is built and a NullPointerException naming the first missing ID is
 * thrown.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

/**
 * Every field is final and assigned once by the private constructor, so an instance's references
 * never change after bind returns and stay tied to the one view tree bind was given.
 */
public final class FragmentHealthLayoutBinding implements ViewBinding {
  /**
   * Layout root. bind casts the view it receives to LinearLayout, and getRoot returns this
   * reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each Include...Binding field wraps an included sub-layout found by its ID in bind. Callers
   * reach that sub-layout's own views through the nested binding's fields rather than through this
   * class.
   */
  @NonNull
  public final IncludeBloodFatBinding bloodFatFunctionItem;

  @NonNull
  public final IncludeOxygenBinding boFunctionItem;

  @NonNull
  public final IncludeBloodBinding bpFunctionItem;

  @NonNull
  public final IncludeDeviceBodyFatBinding deviceBodyFatFunctionItem;

  @NonNull
  public final IncludeElectrocardiogramBinding deviceElectrocardiogramItem;

  @NonNull
  public final IncludeDeviceLocationBinding deviceLocationFunctionItem;

  @NonNull
  public final IncludePpgBinding devicePPGItem;

  @NonNull
  public final IncludeDeviceSportBinding deviceSportFunctionItem;

  @NonNull
  public final IncludeEmotionBinding emotionFunctionItem;

  @NonNull
  public final IncludeGpsBinding gpsSportItem;

  @NonNull
  public final IncludeHeartBinding hrFunctionItem;

  /**
   * Plain views such as this one are stored as found, with no nested binding, because the lookup
   * in bind assigns the result straight to the declared type.
   */
  @NonNull
  public final LinearLayout llFollowingHealth;

  @NonNull
  public final IncludeStressTestingBinding pressureFunctionItem;

  @NonNull
  public final IncludeSleepBinding sleepFunctionItem;

  @NonNull
  public final LinearLayout statusWeacherInfoLayout;

  @NonNull
  public final ImageView statusWeatherIconIv;

  @NonNull
  public final TextView statusWeatherInfoTv;

  @NonNull
  public final TextView statusWeatherLatitude;

  @NonNull
  public final TextView statusWeatherLongitude;

  @NonNull
  public final TextView statusWeatherTempCity;

  @NonNull
  public final TextView statusWeatherTempTv;

  @NonNull
  public final TextView statusWeatherTempUnitTv;

  @NonNull
  public final IncludeStepBinding stepFunctionItem;

  @NonNull
  public final IncludeBloodSugarBinding sugarFunctionItem;

  @NonNull
  public final IncludeTempBinding tempFunctionItem;

  @NonNull
  public final TextView todayDateTv;

  @NonNull
  public final IncludeUricAcidBinding uricAcidFunctionItem;

  @NonNull
  public final IncludeWomanCycleBinding womanFunctionItem;

  /**
   * Private, so only bind can create instances, and every argument has already passed its null
   * check there. The constructor itself only copies references and checks nothing.
   */
  private FragmentHealthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBloodFatBinding bloodFatFunctionItem,
      @NonNull IncludeOxygenBinding boFunctionItem, @NonNull IncludeBloodBinding bpFunctionItem,
      @NonNull IncludeDeviceBodyFatBinding deviceBodyFatFunctionItem,
      @NonNull IncludeElectrocardiogramBinding deviceElectrocardiogramItem,
      @NonNull IncludeDeviceLocationBinding deviceLocationFunctionItem,
      @NonNull IncludePpgBinding devicePPGItem,
      @NonNull IncludeDeviceSportBinding deviceSportFunctionItem,
      @NonNull IncludeEmotionBinding emotionFunctionItem,
      @NonNull IncludeGpsBinding gpsSportItem, @NonNull IncludeHeartBinding hrFunctionItem,
      @NonNull LinearLayout llFollowingHealth,
      @NonNull IncludeStressTestingBinding pressureFunctionItem,
      @NonNull IncludeSleepBinding sleepFunctionItem,
      @NonNull LinearLayout statusWeacherInfoLayout, @NonNull ImageView statusWeatherIconIv,
      @NonNull TextView statusWeatherInfoTv, @NonNull TextView statusWeatherLatitude,
      @NonNull TextView statusWeatherLongitude, @NonNull TextView statusWeatherTempCity,
      @NonNull TextView statusWeatherTempTv, @NonNull TextView statusWeatherTempUnitTv,
      @NonNull IncludeStepBinding stepFunctionItem,
      @NonNull IncludeBloodSugarBinding sugarFunctionItem,
      @NonNull IncludeTempBinding tempFunctionItem, @NonNull TextView todayDateTv,
      @NonNull IncludeUricAcidBinding uricAcidFunctionItem,
      @NonNull IncludeWomanCycleBinding womanFunctionItem) {
    this.rootView = rootView;
    this.bloodFatFunctionItem = bloodFatFunctionItem;
    this.boFunctionItem = boFunctionItem;
    this.bpFunctionItem = bpFunctionItem;
    this.deviceBodyFatFunctionItem = deviceBodyFatFunctionItem;
    this.deviceElectrocardiogramItem = deviceElectrocardiogramItem;
    this.deviceLocationFunctionItem = deviceLocationFunctionItem;
    this.devicePPGItem = devicePPGItem;
    this.deviceSportFunctionItem = deviceSportFunctionItem;
    this.emotionFunctionItem = emotionFunctionItem;
    this.gpsSportItem = gpsSportItem;
    this.hrFunctionItem = hrFunctionItem;
    this.llFollowingHealth = llFollowingHealth;
    this.pressureFunctionItem = pressureFunctionItem;
    this.sleepFunctionItem = sleepFunctionItem;
    this.statusWeacherInfoLayout = statusWeacherInfoLayout;
    this.statusWeatherIconIv = statusWeatherIconIv;
    this.statusWeatherInfoTv = statusWeatherInfoTv;
    this.statusWeatherLatitude = statusWeatherLatitude;
    this.statusWeatherLongitude = statusWeatherLongitude;
    this.statusWeatherTempCity = statusWeatherTempCity;
    this.statusWeatherTempTv = statusWeatherTempTv;
    this.statusWeatherTempUnitTv = statusWeatherTempUnitTv;
    this.stepFunctionItem = stepFunctionItem;
    this.sugarFunctionItem = sugarFunctionItem;
    this.tempFunctionItem = tempFunctionItem;
    this.todayDateTv = todayDateTv;
    this.uricAcidFunctionItem = uricAcidFunctionItem;
    this.womanFunctionItem = womanFunctionItem;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's actual type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes are not
   * resolved against any container. The caller must add getRoot() to a hierarchy itself, for
   * example by returning it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentHealthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent means the null parent is never dereferenced in the overload
    // below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because with true LayoutInflater returns the parent
    // rather than the layout root, and bind would then receive the wrong view. The parent is still
    // passed so the root gets layout parameters generated for that container type.
    View root = inflater.inflate(R.layout.fragment_health_layout, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true.
    // With a null parent and true, addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks a required view fails during
    // inflation rather than on first use of a field.
    return bind(root);
  }

  /**
   * Returns only if all required views are present. rootView must be the root of
   * fragment_health_layout, or of a view tree carrying the same IDs, and it must be a
   * LinearLayout.
   */
  @NonNull
  public static FragmentHealthLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. When a lookup fails and breaks out of this labeled block,
    // id still holds the ID that was not found, so the code after the block can report it.
    // Breaking skips the constructor call entirely, and any nested bindings already built are
    // dropped.
    missingId: {
      id = R.id.blood_fat_function_item;
      View bloodFatFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (bloodFatFunctionItem == null) {
        break missingId;
      }
      // Each included container is wrapped immediately through its own binding type's bind. Only
      // the nested binding is kept, not the raw container View.
      IncludeBloodFatBinding bindBloodFatFunctionItem = IncludeBloodFatBinding.bind(bloodFatFunctionItem);

      // Lookups proceed in this fixed order regardless of where the views sit in the layout. The
      // ID reported on failure is therefore the first missing one in this sequence, not in the
      // XML.
      id = R.id.bo_function_item;
      View boFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (boFunctionItem == null) {
        break missingId;
      }
      IncludeOxygenBinding bindBoFunctionItem = IncludeOxygenBinding.bind(boFunctionItem);

      id = R.id.bp_function_item;
      View bpFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (bpFunctionItem == null) {
        break missingId;
      }
      IncludeBloodBinding bindBpFunctionItem = IncludeBloodBinding.bind(bpFunctionItem);

      id = R.id.device_body_fat_function_item;
      View deviceBodyFatFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceBodyFatFunctionItem == null) {
        break missingId;
      }
      IncludeDeviceBodyFatBinding bindDeviceBodyFatFunctionItem = IncludeDeviceBodyFatBinding.bind(deviceBodyFatFunctionItem);

      id = R.id.device_electrocardiogram_item;
      View deviceElectrocardiogramItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceElectrocardiogramItem == null) {
        break missingId;
      }
      IncludeElectrocardiogramBinding bindDeviceElectrocardiogramItem = IncludeElectrocardiogramBinding.bind(deviceElectrocardiogramItem);

      id = R.id.device_location_function_item;
      View deviceLocationFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationFunctionItem == null) {
        break missingId;
      }
      IncludeDeviceLocationBinding bindDeviceLocationFunctionItem = IncludeDeviceLocationBinding.bind(deviceLocationFunctionItem);

      id = R.id.device_PPG_item;
      View devicePPGItem = ViewBindings.findChildViewById(rootView, id);
      if (devicePPGItem == null) {
        break missingId;
      }
      IncludePpgBinding bindDevicePPGItem = IncludePpgBinding.bind(devicePPGItem);

      id = R.id.device_sport_function_item;
      View deviceSportFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportFunctionItem == null) {
        break missingId;
      }
      IncludeDeviceSportBinding bindDeviceSportFunctionItem = IncludeDeviceSportBinding.bind(deviceSportFunctionItem);

      id = R.id.emotion_function_item;
      View emotionFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (emotionFunctionItem == null) {
        break missingId;
      }
      IncludeEmotionBinding bindEmotionFunctionItem = IncludeEmotionBinding.bind(emotionFunctionItem);

      id = R.id.gps_sport_item;
      View gpsSportItem = ViewBindings.findChildViewById(rootView, id);
      if (gpsSportItem == null) {
        break missingId;
      }
      IncludeGpsBinding bindGpsSportItem = IncludeGpsBinding.bind(gpsSportItem);

      id = R.id.hr_function_item;
      View hrFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (hrFunctionItem == null) {
        break missingId;
      }
      IncludeHeartBinding bindHrFunctionItem = IncludeHeartBinding.bind(hrFunctionItem);

      // The typed lookup returns whatever view carries this ID. If that view is not a
      // LinearLayout, the implicit cast on assignment fails with ClassCastException instead of
      // reaching the missing-ID message. The ImageView and TextView lookups below behave the same
      // way.
      id = R.id.ll_following_health;
      LinearLayout llFollowingHealth = ViewBindings.findChildViewById(rootView, id);
      if (llFollowingHealth == null) {
        break missingId;
      }

      id = R.id.pressure_function_item;
      View pressureFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (pressureFunctionItem == null) {
        break missingId;
      }
      IncludeStressTestingBinding bindPressureFunctionItem = IncludeStressTestingBinding.bind(pressureFunctionItem);

      id = R.id.sleep_function_item;
      View sleepFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (sleepFunctionItem == null) {
        break missingId;
      }
      IncludeSleepBinding bindSleepFunctionItem = IncludeSleepBinding.bind(sleepFunctionItem);

      id = R.id.status_weacher_info_layout;
      LinearLayout statusWeacherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusWeacherInfoLayout == null) {
        break missingId;
      }

      id = R.id.status_weather_icon_iv;
      ImageView statusWeatherIconIv = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherIconIv == null) {
        break missingId;
      }

      id = R.id.status_weather_info_tv;
      TextView statusWeatherInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherInfoTv == null) {
        break missingId;
      }

      // Example: if status_weather_latitude is absent, this check breaks out with id still equal
      // to R.id.status_weather_latitude. Every lookup after it is skipped, and the exception
      // message ends with id/status_weather_latitude.
      id = R.id.status_weather_latitude;
      TextView statusWeatherLatitude = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherLatitude == null) {
        break missingId;
      }

      id = R.id.status_weather_longitude;
      TextView statusWeatherLongitude = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherLongitude == null) {
        break missingId;
      }

      id = R.id.status_weather_temp_city;
      TextView statusWeatherTempCity = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherTempCity == null) {
        break missingId;
      }

      id = R.id.status_weather_temp_tv;
      TextView statusWeatherTempTv = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherTempTv == null) {
        break missingId;
      }

      id = R.id.status_weather_temp_unit_tv;
      TextView statusWeatherTempUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherTempUnitTv == null) {
        break missingId;
      }

      id = R.id.step_function_item;
      View stepFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (stepFunctionItem == null) {
        break missingId;
      }
      IncludeStepBinding bindStepFunctionItem = IncludeStepBinding.bind(stepFunctionItem);

      id = R.id.sugar_function_item;
      View sugarFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (sugarFunctionItem == null) {
        break missingId;
      }
      IncludeBloodSugarBinding bindSugarFunctionItem = IncludeBloodSugarBinding.bind(sugarFunctionItem);

      id = R.id.temp_function_item;
      View tempFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (tempFunctionItem == null) {
        break missingId;
      }
      IncludeTempBinding bindTempFunctionItem = IncludeTempBinding.bind(tempFunctionItem);

      id = R.id.today_date_tv;
      TextView todayDateTv = ViewBindings.findChildViewById(rootView, id);
      if (todayDateTv == null) {
        break missingId;
      }

      id = R.id.uric_acid_function_item;
      View uricAcidFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (uricAcidFunctionItem == null) {
        break missingId;
      }
      IncludeUricAcidBinding bindUricAcidFunctionItem = IncludeUricAcidBinding.bind(uricAcidFunctionItem);

      // Last of the 28 required lookups (18 wrapped includes and 10 plain views). Reaching the
      // return below means all of them were found.
      id = R.id.woman_function_item;
      View womanFunctionItem = ViewBindings.findChildViewById(rootView, id);
      if (womanFunctionItem == null) {
        break missingId;
      }
      IncludeWomanCycleBinding bindWomanFunctionItem = IncludeWomanCycleBinding.bind(womanFunctionItem);

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout fails with ClassCastException even when all child views exist. Arguments are
      // positional and must follow the constructor's order. Several share a type, the TextViews
      // especially, so a swap would still compile and bind the wrong view to a field.
      return new FragmentHealthLayoutBinding((LinearLayout) rootView, bindBloodFatFunctionItem,
          bindBoFunctionItem, bindBpFunctionItem, bindDeviceBodyFatFunctionItem,
          bindDeviceElectrocardiogramItem, bindDeviceLocationFunctionItem, bindDevicePPGItem,
          bindDeviceSportFunctionItem, bindEmotionFunctionItem, bindGpsSportItem, bindHrFunctionItem,
          llFollowingHealth, bindPressureFunctionItem, bindSleepFunctionItem, statusWeacherInfoLayout,
          statusWeatherIconIv, statusWeatherInfoTv, statusWeatherLatitude, statusWeatherLongitude,
          statusWeatherTempCity, statusWeatherTempTv, statusWeatherTempUnitTv, bindStepFunctionItem,
          bindSugarFunctionItem, bindTempFunctionItem, todayDateTv, bindUricAcidFunctionItem,
          bindWomanFunctionItem);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example <package>:id/today_date_tv, so the message names the layout entry rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the block above. The exception propagates out of bind, and
    // therefore out of either inflate method as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
