/*
 * Connects a HealthFragment to the views of its inflated layout and routes taps on its tiles back
 * to it. The constructor looks up each view by resource ID inside the given root and stores it in
 * a field of the fragment. For each of the nineteen tappable views, it also attaches a debouncing
 * click listener that forwards to the fragment's click(View) method and keeps the view in a
 * private field here. The fragment keeps the returned Unbinder and calls unbind() once. That call
 * nulls the fragment's bound fields and removes the listeners installed here. A second call
 * throws.
 */
package com.draletix.tech.app.activity.home.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.health.ecgview.view.EcgShowView;
import com.draletix.tech.app.database.UricAcid.BloodUricAcidView;
import com.draletix.tech.app.database.bloodFat.BloodFatView;
import com.draletix.tech.app.views.BloodSugarView;
import com.draletix.tech.app.views.BloodView;
import com.draletix.tech.app.views.HeartView;
import com.draletix.tech.app.views.PressureTestingView;

import npwidget.nopointer.progress.npColorBars.cursorTop.NpColorBarProgressView;
import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can release all of these views and listeners
 * through one unbind() call on the instance it keeps.
 */
public class HealthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind(), which sets it to
   * null and later uses that null as its already-cleared check.
   */
  private HealthFragment target;

  /**
   * Each of these nineteen fields keeps a view that got a click listener. This lets unbind() still
   * reach the view to remove the listener after the matching fragment fields have been set to
   * null.
   */
  private View stepFunctionItemView;
  private View sleepFunctionItemView;
  private View sugarFunctionItemView;
  private View uricAcidFunctionItemView;
  private View bloodFatFunctionItemView;
  private View pressureFunctionItemView;
  private View emotionFunctionItemView;
  private View hrFunctionItemView;
  private View boFunctionItemView;
  private View bpFunctionItemView;
  private View tempFunctionItemView;
  private View deviceBodyFatFunctionItemView;
  private View deviceSportFunctionItemView;
  private View womanFunctionItemView;
  private View deviceElectrocardiogramItemView;
  private View llFollowingHealthView;
  private View deviceLocationFunctionItemView;
  private View devicePpgItemView;
  /**
   * This view has a click listener but no field in the fragment. This private field is therefore
   * the only reference through which unbind() can detach it.
   */
  private View gpsSportItemView;

  /**
   * Both arguments must be non-null, and source must be a root that contains every ID looked up
   * below. Lookups run in the order written. The first missing or wrongly typed view throws, which
   * leaves the fragment partly bound and returns no Unbinder.
   */
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the ID and casts the result to the given class.
    // The quoted description only feeds the exception message when the view is absent or of
    // another type, so it should keep naming the field it fills.
    target.today_date_tv = Utils.findRequiredViewAsType(source, R.id.today_date_tv, "field 'today_date_tv'", TextView.class);
    target.today_total_step_tv = Utils.findRequiredViewAsType(source, R.id.today_total_step_tv, "field 'today_total_step_tv'", TextView.class);
    target.today_total_distance_tv = Utils.findRequiredViewAsType(source, R.id.today_total_distance_tv, "field 'today_total_distance_tv'", TextView.class);
    target.today_total_calorie_tv = Utils.findRequiredViewAsType(source, R.id.today_total_calorie_tv, "field 'today_total_calorie_tv'", TextView.class);
    target.today_total_time_tv = Utils.findRequiredViewAsType(source, R.id.today_total_time_tv, "field 'today_total_time_tv'", TextView.class);
    target.step_target_tv = Utils.findRequiredViewAsType(source, R.id.step_target_tv, "field 'step_target_tv'", TextView.class);
    // Custom chart views are bound the same way as the TextViews. The class argument must match
    // the type the layout declares for that ID, or the cast check throws.
    target.today_sleep_state_areaView = Utils.findRequiredViewAsType(source, R.id.today_sleep_state_areaView, "field 'today_sleep_state_areaView'", NpSleepStateAreaView.class);
    target.today_sleep_hour_tv = Utils.findRequiredViewAsType(source, R.id.today_sleep_hour_tv, "field 'today_sleep_hour_tv'", TextView.class);
    target.today_sleep_minute_tv = Utils.findRequiredViewAsType(source, R.id.today_sleep_minute_tv, "field 'today_sleep_minute_tv'", TextView.class);
    target.no_sleep_data_tv = Utils.findRequiredViewAsType(source, R.id.no_sleep_data_tv, "field 'no_sleep_data_tv'", TextView.class);
    // Tappable views are fetched untyped with findRequiredView because the fragment field is a
    // plain View. The local variable view is reused for every such lookup below.
    View view = Utils.findRequiredView(source, R.id.step_function_item, "field 'step_function_item' and method 'click'");
    // The same view object goes into the fragment field and into the private field here. This lets
    // unbind() detach the listener without relying on the fragment's copy.
    target.step_function_item = view;
    stepFunctionItemView = view;
    // DebouncingOnClickListener passes a tap to doClick and drops further taps that arrive before
    // its re-enable runs on the main thread. A quick double tap therefore yields one doClick call,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same click(View), so the fragment must tell tiles
        // apart by the view passed in, for example by its ID. The anonymous class captures the
        // constructor's target parameter, not this.target. Nulling that field therefore does not
        // cut this reference; only removing the listener does.
        target.click(p0);
      }
    });
    // Same pattern as the step tile: look the view up, store it in both places, then attach a
    // debouncing listener that forwards to click.
    view = Utils.findRequiredView(source, R.id.sleep_function_item, "field 'sleep_function_item' and method 'click'");
    target.sleep_function_item = view;
    sleepFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sugar_function_item, "field 'sugar_function_item' and method 'click'");
    target.sugar_function_item = view;
    sugarFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uric_acid_function_item, "field 'uric_acid_function_item' and method 'click'");
    target.uric_acid_function_item = view;
    uricAcidFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blood_fat_function_item, "field 'blood_fat_function_item' and method 'click'");
    target.blood_fat_function_item = view;
    bloodFatFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The fragment field pressureFunctionItem differs in style from the ID pressure_function_item.
    // The lookup goes by the ID, while the quoted text only names the field for error messages.
    view = Utils.findRequiredView(source, R.id.pressure_function_item, "field 'pressureFunctionItem' and method 'click'");
    target.pressureFunctionItem = view;
    pressureFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_function_item, "field 'emotionFunctionItem' and method 'click'");
    target.emotionFunctionItem = view;
    emotionFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hr_function_item, "field 'hr_function_item' and method 'click'");
    target.hr_function_item = view;
    hrFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bo_function_item, "field 'bo_function_item' and method 'click'");
    target.bo_function_item = view;
    boFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bp_function_item, "field 'bp_function_item' and method 'click'");
    target.bp_function_item = view;
    bpFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.temp_function_item, "field 'temp_function_item' and method 'click'");
    target.temp_function_item = view;
    tempFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_body_fat_function_item, "field 'device_body_fat_function_item' and method 'click'");
    target.device_body_fat_function_item = view;
    deviceBodyFatFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_sport_function_item, "field 'device_sport_function_item' and method 'click'");
    target.device_sport_function_item = view;
    deviceSportFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman_function_item, "field 'woman_function_item' and method 'click'");
    target.woman_function_item = view;
    womanFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_electrocardiogram_item, "field 'deviceElectrocardiogramItem' and method 'click'");
    target.deviceElectrocardiogramItem = view;
    deviceElectrocardiogramItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, the views are display targets with no listeners, so unbind() only nulls their
    // fragment fields.
    target.last_hr_value_view = Utils.findRequiredViewAsType(source, R.id.last_hr_value_view, "field 'last_hr_value_view'", HeartView.class);
    target.last_hr_value_tv = Utils.findRequiredViewAsType(source, R.id.last_hr_value_tv, "field 'last_hr_value_tv'", TextView.class);
    target.hrBeyondNormalRange = Utils.findRequiredViewAsType(source, R.id.hr_beyond_normal_range, "field 'hrBeyondNormalRange'", TextView.class);
    target.ecgDataEcgView = Utils.findRequiredViewAsType(source, R.id.ecg_data_ecgView, "field 'ecgDataEcgView'", EcgShowView.class);
    target.last_ecg_value_tv = Utils.findRequiredViewAsType(source, R.id.last_ecg_value_tv, "field 'last_ecg_value_tv'", TextView.class);
    target.deviceEcgTimeTv = Utils.findRequiredViewAsType(source, R.id.device_ecg_time_tv, "field 'deviceEcgTimeTv'", TextView.class);
    target.last_sugar_value_tv = Utils.findRequiredViewAsType(source, R.id.last_sugar_value_tv, "field 'last_sugar_value_tv'", TextView.class);
    target.result_sugar = Utils.findRequiredViewAsType(source, R.id.result_sugar, "field 'result_sugar'", TextView.class);
    target.last_sugar_value_view = Utils.findRequiredViewAsType(source, R.id.last_sugar_value_view, "field 'last_sugar_value_view'", BloodSugarView.class);
    target.last_pressure_status_tv = Utils.findRequiredViewAsType(source, R.id.last_pressure_status_tv, "field 'last_pressure_status_tv'", TextView.class);
    target.last_pressure_value_tv = Utils.findRequiredViewAsType(source, R.id.last_pressure_value_tv, "field 'last_pressure_value_tv'", TextView.class);
    target.last_pressure_value_view = Utils.findRequiredViewAsType(source, R.id.last_pressure_value_view, "field 'last_pressure_value_view'", PressureTestingView.class);
    // Field and ID names differ in this block. last_uric_acic_value_tv is bound to
    // last_uric_acid_tv, and result_uric_acic to result_uric_acid. Renaming one side in code or
    // layout means updating this line and the matching unbind line.
    target.last_uric_acic_value_tv = Utils.findRequiredViewAsType(source, R.id.last_uric_acid_tv, "field 'last_uric_acic_value_tv'", TextView.class);
    target.result_uric_acic = Utils.findRequiredViewAsType(source, R.id.result_uric_acid, "field 'result_uric_acic'", TextView.class);
    // The ID last_vric_acid_value_view is used exactly as it stands in R. The view it names must
    // be a BloodUricAcidView in the layout.
    target.last_uric_acic_value_view = Utils.findRequiredViewAsType(source, R.id.last_vric_acid_value_view, "field 'last_uric_acic_value_view'", BloodUricAcidView.class);
    target.lastBloodFatValuetv = Utils.findRequiredViewAsType(source, R.id.last_blood_fat_tv, "field 'lastBloodFatValuetv'", TextView.class);
    target.resultBloodFat = Utils.findRequiredViewAsType(source, R.id.result_blood_fat, "field 'resultBloodFat'", TextView.class);
    // last_blood_fat_value_view is bound to the ID last_last_blood_fat_tv_value_view and cast to
    // BloodFatView. Searching the layout for the field name will not find this view.
    target.last_blood_fat_value_view = Utils.findRequiredViewAsType(source, R.id.last_last_blood_fat_tv_value_view, "field 'last_blood_fat_value_view'", BloodFatView.class);
    target.blood_pressure_status = Utils.findRequiredViewAsType(source, R.id.blood_pressure_status, "field 'blood_pressure_status'", TextView.class);
    target.last_bp_value_tv = Utils.findRequiredViewAsType(source, R.id.last_bp_value_tv, "field 'last_bp_value_tv'", TextView.class);
    // BloodView serves several rows: this one, last_ox_value_view and lastEmotionValueView further
    // down. Each lookup still uses its own ID, so they are distinct views.
    target.last_bp_value_view = Utils.findRequiredViewAsType(source, R.id.last_bp_value_view, "field 'last_bp_value_view'", BloodView.class);
    // llWomanDay is typed as LinearLayout, so the layout must declare this ID as a LinearLayout or
    // a subclass of it.
    target.llWomanDay = Utils.findRequiredViewAsType(source, R.id.ll_woman_day, "field 'llWomanDay'", LinearLayout.class);
    target.last_ox_value_view = Utils.findRequiredViewAsType(source, R.id.last_ox_value_view, "field 'last_ox_value_view'", BloodView.class);
    target.last_ox_value_tv = Utils.findRequiredViewAsType(source, R.id.last_ox_value_tv, "field 'last_ox_value_tv'", TextView.class);
    target.last_temp_time_tv = Utils.findRequiredViewAsType(source, R.id.last_temp_time_tv, "field 'last_temp_time_tv'", TextView.class);
    target.last_temp_value = Utils.findRequiredViewAsType(source, R.id.last_temp_value, "field 'last_temp_value'", TextView.class);
    target.temp_state_tv = Utils.findRequiredViewAsType(source, R.id.temp_state_tv, "field 'temp_state_tv'", TextView.class);
    target.temp_unit_tv = Utils.findRequiredViewAsType(source, R.id.temp_unit_tv, "field 'temp_unit_tv'", TextView.class);
    // npColorBarProgressView and womanColorBarProgressView further down share one library type but
    // use separate IDs, so each field holds a different view.
    target.npColorBarProgressView = Utils.findRequiredViewAsType(source, R.id.npColorBarProgressView, "field 'npColorBarProgressView'", NpColorBarProgressView.class);
    // The weather container is bound untyped as a View under the ID status_weacher_info_layout.
    // Its icon and text children below are typed.
    target.viewWeather = Utils.findRequiredView(source, R.id.status_weacher_info_layout, "field 'viewWeather'");
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.status_weather_icon_iv, "field 'ivWeatherIcon'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.status_weather_temp_tv, "field 'tvTemp'", TextView.class);
    target.tvTempUnit = Utils.findRequiredViewAsType(source, R.id.status_weather_temp_unit_tv, "field 'tvTempUnit'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.status_weather_info_tv, "field 'tvInfo'", TextView.class);
    target.last_gps_distance_tv = Utils.findRequiredViewAsType(source, R.id.last_gps_distance_tv, "field 'last_gps_distance_tv'", TextView.class);
    target.last_gps_distance_unit_tv = Utils.findRequiredViewAsType(source, R.id.last_gps_distance_unit_tv, "field 'last_gps_distance_unit_tv'", TextView.class);
    target.last_gps_hour_tv = Utils.findRequiredViewAsType(source, R.id.last_gps_hour_tv, "field 'last_gps_hour_tv'", TextView.class);
    target.last_gps_minute_tv = Utils.findRequiredViewAsType(source, R.id.last_gps_minute_tv, "field 'last_gps_minute_tv'", TextView.class);
    target.last_gps_pace_tv = Utils.findRequiredViewAsType(source, R.id.last_gps_pace_tv, "field 'last_gps_pace_tv'", TextView.class);
    target.last_gps_pace_unit_tv = Utils.findRequiredViewAsType(source, R.id.last_gps_pace_unit_tv, "field 'last_gps_pace_unit_tv'", TextView.class);
    target.last_gps_calorie_tv = Utils.findRequiredViewAsType(source, R.id.last_gps_calorie_tv, "field 'last_gps_calorie_tv'", TextView.class);
    target.device_sport_type_iv = Utils.findRequiredViewAsType(source, R.id.device_sport_type_iv, "field 'device_sport_type_iv'", ImageView.class);
    target.device_sport_type_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_type_tv, "field 'device_sport_type_tv'", TextView.class);
    target.device_sport_time_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_time_tv, "field 'device_sport_time_tv'", TextView.class);
    target.device_sport_data_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_data_tv, "field 'device_sport_data_tv'", TextView.class);
    target.device_sport_data_unit_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_data_unit_tv, "field 'device_sport_data_unit_tv'", TextView.class);
    target.device_sport_hour_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_hour_tv, "field 'device_sport_hour_tv'", TextView.class);
    target.device_sport_minute_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_minute_tv, "field 'device_sport_minute_tv'", TextView.class);
    target.device_sport_second_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_second_tv, "field 'device_sport_second_tv'", TextView.class);
    target.device_sport_hr_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_hr_tv, "field 'device_sport_hr_tv'", TextView.class);
    target.device_sport_calorie_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_calorie_tv, "field 'device_sport_calorie_tv'", TextView.class);
    target.ivTrajectoryMotion = Utils.findRequiredViewAsType(source, R.id.iv_trajectory_motion, "field 'ivTrajectoryMotion'", ImageView.class);
    target.deviceBodyWeight = Utils.findRequiredViewAsType(source, R.id.device_body_weight_tv, "field 'deviceBodyWeight'", TextView.class);
    target.deviceBodyTime = Utils.findRequiredViewAsType(source, R.id.device_body_time_tv, "field 'deviceBodyTime'", TextView.class);
    target.waterBodyFatHome = Utils.findRequiredViewAsType(source, R.id.tv_water_body_fat_home, "field 'waterBodyFatHome'", TextView.class);
    target.inorganicSaltBodyFatHome = Utils.findRequiredViewAsType(source, R.id.tv_inorganic_salt_body_fat_home, "field 'inorganicSaltBodyFatHome'", TextView.class);
    target.fatContent = Utils.findRequiredViewAsType(source, R.id.Fat_content, "field 'fatContent'", TextView.class);
    target.proteinHealth = Utils.findRequiredViewAsType(source, R.id.protein_health, "field 'proteinHealth'", TextView.class);
    target.deviceBodyDataUnit = Utils.findRequiredViewAsType(source, R.id.device_body_data_unit_tv, "field 'deviceBodyDataUnit'", TextView.class);
    target.tvEmotionTime = Utils.findRequiredViewAsType(source, R.id.tv_emotion_time, "field 'tvEmotionTime'", TextView.class);
    target.lastEmotionValueTv = Utils.findRequiredViewAsType(source, R.id.last_emotion_value_tv, "field 'lastEmotionValueTv'", TextView.class);
    target.lastEmotionStatusTv = Utils.findRequiredViewAsType(source, R.id.last_emotion_status_tv, "field 'lastEmotionStatusTv'", TextView.class);
    target.lastEmotionValueView = Utils.findRequiredViewAsType(source, R.id.last_emotion_value_view, "field 'lastEmotionValueView'", BloodView.class);
    target.womanColorBarProgressView = Utils.findRequiredViewAsType(source, R.id.womanColorBarProgressView, "field 'womanColorBarProgressView'", NpColorBarProgressView.class);
    target.todayCityAddressTv = Utils.findRequiredViewAsType(source, R.id.today_city_address_tv, "field 'todayCityAddressTv'", TextView.class);
    target.tvDeviceLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_device_location_address, "field 'tvDeviceLocationAddress'", TextView.class);
    target.tvTimeDevice = Utils.findRequiredViewAsType(source, R.id.tv_time_device, "field 'tvTimeDevice'", TextView.class);
    target.last_woman_date_tv = Utils.findRequiredViewAsType(source, R.id.last_woman_date_tv, "field 'last_woman_date_tv'", TextView.class);
    target.current_woman_value_tv = Utils.findRequiredViewAsType(source, R.id.current_woman_value_tv, "field 'current_woman_value_tv'", TextView.class);
    target.woman_status_tv = Utils.findRequiredViewAsType(source, R.id.woman_status_tv, "field 'woman_status_tv'", TextView.class);
    target.women_date_1_tv = Utils.findRequiredViewAsType(source, R.id.women_date_1_tv, "field 'women_date_1_tv'", TextView.class);
    target.women_date_2_tv = Utils.findRequiredViewAsType(source, R.id.women_date_2_tv, "field 'women_date_2_tv'", TextView.class);
    target.women_date_3_tv = Utils.findRequiredViewAsType(source, R.id.women_date_3_tv, "field 'women_date_3_tv'", TextView.class);
    target.women_date_4_tv = Utils.findRequiredViewAsType(source, R.id.women_date_4_tv, "field 'women_date_4_tv'", TextView.class);
    // These three layouts are bound as plain View. Only View methods, such as visibility changes,
    // are available on them without a cast.
    target.women_date_layout = Utils.findRequiredView(source, R.id.women_date_layout, "field 'women_date_layout'");
    target.women_date2_layout = Utils.findRequiredView(source, R.id.women_date2_layout, "field 'women_date2_layout'");
    target.woman_tableView_view = Utils.findRequiredView(source, R.id.woman_tableView_view, "field 'woman_tableView_view'");
    target.woman_cycle_state_tv = Utils.findRequiredViewAsType(source, R.id.woman_cycle_state_tv, "field 'woman_cycle_state_tv'", TextView.class);
    // The city and coordinate text fields share the status_weather prefix with the weather
    // children above and are bound the same way.
    target.statusWeatherTemp_city = Utils.findRequiredViewAsType(source, R.id.status_weather_temp_city, "field 'statusWeatherTemp_city'", TextView.class);
    target.statusWeatherLongitude = Utils.findRequiredViewAsType(source, R.id.status_weather_longitude, "field 'statusWeatherLongitude'", TextView.class);
    target.statusWeatherLatitude = Utils.findRequiredViewAsType(source, R.id.status_weather_latitude, "field 'statusWeatherLatitude'", TextView.class);
    // The follow-health row is both a typed field and a click target. It goes through
    // findRequiredView first to get the view that the listener is attached to.
    view = Utils.findRequiredView(source, R.id.ll_following_health, "field 'llFollowingHealth' and method 'click'");
    // castView checks that the already-found view is a LinearLayout before the fragment field
    // receives it. The private field and the listener use the uncast reference, which is the same
    // object.
    target.llFollowingHealth = Utils.castView(view, R.id.ll_following_health, "field 'llFollowingHealth'", LinearLayout.class);
    llFollowingHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The device-location tile and the PPG tile below repeat the field-plus-listener pattern after
    // the display-only block. Their position only changes which lookup fails first when several
    // IDs are missing.
    view = Utils.findRequiredView(source, R.id.device_location_function_item, "field 'device_location_function_item' and method 'click'");
    target.device_location_function_item = view;
    deviceLocationFunctionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The ID device_PPG_item mixes upper case into the name and maps to the fragment field
    // devicePpgItem.
    view = Utils.findRequiredView(source, R.id.device_PPG_item, "field 'devicePpgItem' and method 'click'");
    target.devicePpgItem = view;
    devicePpgItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The description names only the method because the fragment has no field for this view. A
    // missing gps_sport_item still throws, like the other required lookups.
    view = Utils.findRequiredView(source, R.id.gps_sport_item, "method 'click'");
    gpsSportItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases the fragment's views and listeners. It must be called exactly once per binding.
   */
  @Override
  public void unbind() {
    // Copies the field to a local, so the fragment fields can still be cleared after this.target
    // has been set to null.
    HealthFragment target = this.target;
    // A null target means unbind() already ran. Without this check, a second call would reach
    // stepFunctionItemView.setOnClickListener on a field the first call had nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference is what marks the binding as cleared. The listeners' own captured
    // references to the fragment are removed further down.
    this.target = null;

    // Nulling each field bound in the constructor lets the old views be released. Fragment code
    // that reads these fields after unbind() sees null.
    target.today_date_tv = null;
    target.today_total_step_tv = null;
    target.today_total_distance_tv = null;
    target.today_total_calorie_tv = null;
    target.today_total_time_tv = null;
    target.step_target_tv = null;
    target.today_sleep_state_areaView = null;
    target.today_sleep_hour_tv = null;
    target.today_sleep_minute_tv = null;
    target.no_sleep_data_tv = null;
    // The tile fields are nulled here on the fragment side only. Their listeners stay attached
    // until the block below clears them through the private fields.
    target.step_function_item = null;
    target.sleep_function_item = null;
    target.sugar_function_item = null;
    target.uric_acid_function_item = null;
    target.blood_fat_function_item = null;
    target.pressureFunctionItem = null;
    target.emotionFunctionItem = null;
    target.hr_function_item = null;
    target.bo_function_item = null;
    target.bp_function_item = null;
    target.temp_function_item = null;
    target.device_body_fat_function_item = null;
    target.device_sport_function_item = null;
    target.woman_function_item = null;
    target.deviceElectrocardiogramItem = null;
    target.last_hr_value_view = null;
    target.last_hr_value_tv = null;
    target.hrBeyondNormalRange = null;
    target.ecgDataEcgView = null;
    target.last_ecg_value_tv = null;
    target.deviceEcgTimeTv = null;
    target.last_sugar_value_tv = null;
    target.result_sugar = null;
    target.last_sugar_value_view = null;
    target.last_pressure_status_tv = null;
    target.last_pressure_value_tv = null;
    target.last_pressure_value_view = null;
    target.last_uric_acic_value_tv = null;
    target.result_uric_acic = null;
    target.last_uric_acic_value_view = null;
    target.lastBloodFatValuetv = null;
    target.resultBloodFat = null;
    target.last_blood_fat_value_view = null;
    target.blood_pressure_status = null;
    target.last_bp_value_tv = null;
    target.last_bp_value_view = null;
    target.llWomanDay = null;
    target.last_ox_value_view = null;
    target.last_ox_value_tv = null;
    target.last_temp_time_tv = null;
    target.last_temp_value = null;
    target.temp_state_tv = null;
    target.temp_unit_tv = null;
    target.npColorBarProgressView = null;
    target.viewWeather = null;
    target.ivWeatherIcon = null;
    target.tvTemp = null;
    target.tvTempUnit = null;
    target.tvInfo = null;
    target.last_gps_distance_tv = null;
    target.last_gps_distance_unit_tv = null;
    target.last_gps_hour_tv = null;
    target.last_gps_minute_tv = null;
    target.last_gps_pace_tv = null;
    target.last_gps_pace_unit_tv = null;
    target.last_gps_calorie_tv = null;
    target.device_sport_type_iv = null;
    target.device_sport_type_tv = null;
    target.device_sport_time_tv = null;
    target.device_sport_data_tv = null;
    target.device_sport_data_unit_tv = null;
    target.device_sport_hour_tv = null;
    target.device_sport_minute_tv = null;
    target.device_sport_second_tv = null;
    target.device_sport_hr_tv = null;
    target.device_sport_calorie_tv = null;
    target.ivTrajectoryMotion = null;
    target.deviceBodyWeight = null;
    target.deviceBodyTime = null;
    target.waterBodyFatHome = null;
    target.inorganicSaltBodyFatHome = null;
    target.fatContent = null;
    target.proteinHealth = null;
    target.deviceBodyDataUnit = null;
    target.tvEmotionTime = null;
    target.lastEmotionValueTv = null;
    target.lastEmotionStatusTv = null;
    target.lastEmotionValueView = null;
    target.womanColorBarProgressView = null;
    target.todayCityAddressTv = null;
    target.tvDeviceLocationAddress = null;
    target.tvTimeDevice = null;
    target.last_woman_date_tv = null;
    target.current_woman_value_tv = null;
    target.woman_status_tv = null;
    target.women_date_1_tv = null;
    target.women_date_2_tv = null;
    target.women_date_3_tv = null;
    target.women_date_4_tv = null;
    target.women_date_layout = null;
    target.women_date2_layout = null;
    target.woman_tableView_view = null;
    target.woman_cycle_state_tv = null;
    target.statusWeatherTemp_city = null;
    target.statusWeatherLongitude = null;
    target.statusWeatherLatitude = null;
    // llFollowingHealth holds the same object as llFollowingHealthView, whose listener is removed
    // below.
    target.llFollowingHealth = null;
    target.device_location_function_item = null;
    target.devicePpgItem = null;

    // Each listener is removed before its private reference is dropped, because the listener holds
    // the fragment and would otherwise keep it reachable from the view. None of these fields is
    // null here: the constructor either filled all nineteen or threw before an Unbinder existed,
    // and the guard above stops repeat calls.
    stepFunctionItemView.setOnClickListener(null);
    stepFunctionItemView = null;
    sleepFunctionItemView.setOnClickListener(null);
    sleepFunctionItemView = null;
    sugarFunctionItemView.setOnClickListener(null);
    sugarFunctionItemView = null;
    uricAcidFunctionItemView.setOnClickListener(null);
    uricAcidFunctionItemView = null;
    bloodFatFunctionItemView.setOnClickListener(null);
    bloodFatFunctionItemView = null;
    pressureFunctionItemView.setOnClickListener(null);
    pressureFunctionItemView = null;
    emotionFunctionItemView.setOnClickListener(null);
    emotionFunctionItemView = null;
    hrFunctionItemView.setOnClickListener(null);
    hrFunctionItemView = null;
    boFunctionItemView.setOnClickListener(null);
    boFunctionItemView = null;
    bpFunctionItemView.setOnClickListener(null);
    bpFunctionItemView = null;
    tempFunctionItemView.setOnClickListener(null);
    tempFunctionItemView = null;
    deviceBodyFatFunctionItemView.setOnClickListener(null);
    deviceBodyFatFunctionItemView = null;
    deviceSportFunctionItemView.setOnClickListener(null);
    deviceSportFunctionItemView = null;
    womanFunctionItemView.setOnClickListener(null);
    womanFunctionItemView = null;
    deviceElectrocardiogramItemView.setOnClickListener(null);
    deviceElectrocardiogramItemView = null;
    llFollowingHealthView.setOnClickListener(null);
    llFollowingHealthView = null;
    deviceLocationFunctionItemView.setOnClickListener(null);
    deviceLocationFunctionItemView = null;
    devicePpgItemView.setOnClickListener(null);
    devicePpgItemView = null;
    // The GPS sport tile is detached last and only through this field, since the fragment never
    // held a reference to it.
    gpsSportItemView.setOnClickListener(null);
    gpsSportItemView = null;
  }
}
