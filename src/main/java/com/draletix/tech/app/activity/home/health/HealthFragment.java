/*
 * Home health dashboard: it reads the signed-in user's latest stored measurements (steps, sleep,
 * heart rate, blood oxygen, blood pressure, sugar, uric acid, blood fat, body fat, temperature,
 * stress, emotion, ECG, training, device sport, cycle data) and draws each into its card. Each
 * card is shown or hidden according to the functions the connected device reports. initView
 * registers with the step, device-function, object-observer and GPS/weather singletons, and
 * onDestroy removes those registrations. Most later refreshes arrive through onObserver, which
 * switches on ObjType on the UI thread. For heart rate, oxygen and blood pressure it compares two
 * days of local records against a separate "sent" table and uploads only the unsent ones. Device
 * location comes either from a server request or from coordinates saved over Bluetooth, and AMap
 * reverse geocoding turns it into an address; setLocationAddress must create the geocoder before
 * setLonLatData uses it.
 */
package com.draletix.tech.app.activity.home.health;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.bean.EmotionEntity;
import com.draletix.tech.app.activity.bean.EventPushMessage;
import com.draletix.tech.app.activity.history.blood_fat.BloodFatActivity;
import com.draletix.tech.app.activity.history.body_fat.BodyFatDataTable;
import com.draletix.tech.app.activity.history.body_fat.BodyFatRealTimeActivity;
import com.draletix.tech.app.activity.history.body_fat.BodyFatServiceImpl;
import com.draletix.tech.app.activity.history.deviceSport.DeviceSportHistoryActivity;
import com.draletix.tech.app.activity.history.deviceSport.DeviceSportUtils;
import com.draletix.tech.app.activity.history.emotion.EmotionalRecognitionActivity;
import com.draletix.tech.app.activity.history.pressure.PressureTestingHistoryActivity;
import com.draletix.tech.app.activity.history.relatives.Lite.DatabaseLonLatManager;
import com.draletix.tech.app.activity.history.relatives.location.DeviceLocationActivity;
import com.draletix.tech.app.activity.history.sleep.SleepHistoryActivity;
import com.draletix.tech.app.activity.history.step.StepHistoryActivity;
import com.draletix.tech.app.activity.history.sugar.SugarHistoryActivity;
import com.draletix.tech.app.activity.history.uric_acid.UricAcidActivity;
import com.draletix.tech.app.activity.home.health.ecgview.ECGTestingActivity;
import com.draletix.tech.app.activity.home.health.ecgview.view.EcgShowView;
import com.draletix.tech.app.activity.home.health.measure.BloodPressureDetectionActivity;
import com.draletix.tech.app.activity.home.health.measure.HeartRateDetectionActivity;
import com.draletix.tech.app.activity.home.health.measure.OxDetectionActivity;
import com.draletix.tech.app.activity.home.health.measure.PpgDetectionActivity;
import com.draletix.tech.app.activity.home.health.measure.TempMeasureActivity;
import com.draletix.tech.app.activity.home.health.track.ToActivityMotionListener;
import com.draletix.tech.app.activity.home.health.train.TrainActivity;
import com.draletix.tech.app.activity.home.health.woman.WomanActivity;
import com.draletix.tech.app.activity.home.health.woman.bean.WomanMenstruationBean;
import com.draletix.tech.app.activity.home.health.woman.utils.WomanDataUtils;
import com.draletix.tech.app.activity.home.health.woman.utils.WomanMarkData;
import com.draletix.tech.app.activity.home.mine.activity.CaringModeNewActivity;
import com.draletix.tech.app.activity.home.mine.bean.BloodPressureSharingBean;
import com.draletix.tech.app.activity.home.mine.bean.DeviceLoginBean;
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenEntity;
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean;
import com.draletix.tech.app.activity.home.mine.bean.MQTTDataBean;
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean;
import com.draletix.tech.app.activity.login.OneKeyLoginActivity;
import com.draletix.tech.app.base.BaseFragment;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFirmwareBean;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.extra.TimeChangeReceiver;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.bleMoudle.sleep.DevMinuteSleepBean;
import com.draletix.tech.app.bleMoudle.sleep.DevSleepUtil;
import com.draletix.tech.app.bleMoudle.step.DevDayStepBean;
import com.draletix.tech.app.bleMoudle.step.DevMinuteStepBean;
import com.draletix.tech.app.bleMoudle.step.DevStepCallback;
import com.draletix.tech.app.bleMoudle.step.DevStepUtil;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.database.UricAcid.BloodUricAcidView;
import com.draletix.tech.app.database.UricAcid.UricAcidDataTable;
import com.draletix.tech.app.database.UricAcid.UricAcidServiceImpl;
import com.draletix.tech.app.database.blood.BloodDataSendTable;
import com.draletix.tech.app.database.blood.BloodDataTable;
import com.draletix.tech.app.database.blood.BloodServiceImpl;
import com.draletix.tech.app.database.blood.BloodServiceSendImpl;
import com.draletix.tech.app.database.bloodFat.BloodFatDataTable;
import com.draletix.tech.app.database.bloodFat.BloodFatServiceImpl;
import com.draletix.tech.app.database.bloodFat.BloodFatView;
import com.draletix.tech.app.database.bloodSugar.BloodSugarDataTable;
import com.draletix.tech.app.database.bloodSugar.BloodSugarServiceImpl;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;
import com.draletix.tech.app.database.deviceSport.DeviceSportServiceImpl;
import com.draletix.tech.app.database.deviceSport.DeviceSportTable;
import com.draletix.tech.app.database.emotion.EmotionServiceImpl;
import com.draletix.tech.app.database.hr.HrDataSendTable;
import com.draletix.tech.app.database.hr.HrDataTable;
import com.draletix.tech.app.database.hr.HrServiceImpl;
import com.draletix.tech.app.database.hr.HrServiceSendImpl;
import com.draletix.tech.app.database.ox.OxDataSendTable;
import com.draletix.tech.app.database.ox.OxDataTable;
import com.draletix.tech.app.database.ox.OxServiceImpl;
import com.draletix.tech.app.database.ox.OxServiceSendImpl;
import com.draletix.tech.app.database.pressure.PressureDataTable;
import com.draletix.tech.app.database.pressure.PressureServiceImpl;
import com.draletix.tech.app.database.sleep.SleepDataTable;
import com.draletix.tech.app.database.sleep.SleepServiceImpl;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepServiceImpl;
import com.draletix.tech.app.database.temp.TempDataTable;
import com.draletix.tech.app.database.temp.TempServiceImpl;
import com.draletix.tech.app.database.train.TrainDataTable;
import com.draletix.tech.app.database.train.TrainServiceImpl;
import com.draletix.tech.app.database.userDevice.FirmwareNameEntity;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.netModule.entity.baseBean.TempEntity;
import com.draletix.tech.app.netModule.entity.baseBean.WeatherEntity;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceElectrocardiogram;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFirmwareModel;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOneKeyIMEI;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceRequestStepTime;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTimeStampBP;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTimeStampHR;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTimeStampOx;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceWoman;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupportMQTT;
import com.draletix.tech.app.sharedpreferences.SharedPreferenceshasLocation;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.sharedpreferences.entity.ElectrocardiogramEntity;
import com.draletix.tech.app.utils.FileChooseUtil;
import com.draletix.tech.app.utils.ResouceUtils;
import com.draletix.tech.app.utils.StringUtils;
import com.draletix.tech.app.utils.UserUtil;
import com.draletix.tech.app.views.BloodSugarView;
import com.draletix.tech.app.views.BloodView;
import com.draletix.tech.app.views.HeartView;
import com.draletix.tech.app.views.PressureTestingView;
import com.draletix.tech.app.views.viewUtils.NpSleepViewDataFillHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npble.nopointer.device.BleDevice;
import npble.nopointer.util.BleUtil;

import npwidget.nopointer.progress.npColorBars.NpColorBarBean;
import npwidget.nopointer.progress.npColorBars.NpColorBarEntity;
import npwidget.nopointer.progress.npColorBars.cursorTop.NpColorBarProgressView;
import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ycnet.runchinaup.core.ycimpl.data.YCRespListData;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

/**
 * Receives step totals, device-function updates, observer events and weather callbacks. These can
 * arrive while the fragment is detached or before its views are bound, so most handlers check
 * getActivity() and a bound view such as today_total_step_tv first, then post their UI work with
 * runOnUiThread.
 */
public class HealthFragment extends BaseFragment implements DevStepCallback,
        DevFunctionAndInfoHelper.DeviceFunctionCallback,
        ObjObserver.ObjCallback, GpsLocationHelper.LocationAndWeatherCallback {
    private final String TAG = HealthFragment.class.getSimpleName();
    /**
     * 60 * 1000 * 2 = 120000 milliseconds, two minutes; the L suffix makes the product a long.
     */
    private static final long timeSpaceStep = 60 * 1000 * 2L;//时间间隔
    /**
     * Reused upload buffers. Each upload method clears its list first and refills it with the
     * records in the two-day window whose timestamp string is missing from the matching "sent"
     * table, so the list only reflects the latest upload call.
     */
    private List<HrDataTable> listHrWantToSend = new ArrayList<>();
    private List<OxDataTable> listOxWantToSend = new ArrayList<>();
    private List<BloodDataTable> listBpWantToSend = new ArrayList<>();
    /**
     * Today's step totals, shared by initView, onTotalStep and the REFRESH_DLH_UNIT case.
     * updateStepInfo renders whatever these four hold, so assign all of them before calling it.
     */
    private int totalStep = 0;
    private int totalTime = 0;
    private int totalDistance = 0;
    private int totalCalorie = 0;
    /**
     * Temperature colour bar model. It is null until loadColorBar runs in initView, and
     * refreshLastTemp writes into it without a null check, so loadColorBar must run before any
     * temperature refresh.
     */
    private NpColorBarBean npColorBarBean = null;
    /**
     * The fields below are injected by ButterKnife from fragment_health_layout and are null until
     * binding. Callbacks test today_total_step_tv or ivWeatherIcon for that reason before touching
     * the UI.
     */
    @BindView(R.id.last_temp_value)
    TextView last_temp_value;
    @BindView(R.id.today_total_step_tv)
    TextView today_total_step_tv;
    @BindView(R.id.status_weacher_info_layout)
    View viewWeather;
    @BindView(R.id.today_total_distance_tv)
    TextView today_total_distance_tv;
    @BindView(R.id.today_total_time_tv)
    TextView today_total_time_tv;
    @BindView(R.id.today_total_calorie_tv)
    TextView today_total_calorie_tv;
    @BindView(R.id.step_target_tv)
    TextView step_target_tv;
    @BindView(R.id.today_sleep_state_areaView)
    NpSleepStateAreaView today_sleep_state_areaView;
    @BindView(R.id.today_sleep_hour_tv)
    TextView today_sleep_hour_tv;
    @BindView(R.id.today_sleep_minute_tv)
    TextView today_sleep_minute_tv;
    @BindView(R.id.last_hr_value_view)
    HeartView last_hr_value_view;
    @BindView(R.id.last_hr_value_tv)
    TextView last_hr_value_tv;
    @BindView(R.id.hr_beyond_normal_range)
    TextView hrBeyondNormalRange;
    @BindView(R.id.last_pressure_value_view)
    PressureTestingView last_pressure_value_view;
    @BindView(R.id.last_pressure_value_tv)
    TextView last_pressure_value_tv;
    @BindView(R.id.last_pressure_status_tv)
    TextView last_pressure_status_tv;
    @BindView(R.id.last_sugar_value_view)
    BloodSugarView last_sugar_value_view;
    @BindView(R.id.last_sugar_value_tv)
    TextView last_sugar_value_tv;
    @BindView(R.id.result_sugar)
    TextView result_sugar;
    @BindView(R.id.last_vric_acid_value_view)
    BloodUricAcidView last_uric_acic_value_view;
    @BindView(R.id.last_uric_acid_tv)
    TextView last_uric_acic_value_tv;
    @BindView(R.id.result_uric_acid)
    TextView result_uric_acic;
    @BindView(R.id.last_last_blood_fat_tv_value_view)
    BloodFatView last_blood_fat_value_view;
    @BindView(R.id.last_blood_fat_tv)
    TextView lastBloodFatValuetv;
    @BindView(R.id.result_blood_fat)
    TextView resultBloodFat;
    @BindView(R.id.device_body_weight_tv)
    TextView deviceBodyWeight;
    @BindView(R.id.device_body_time_tv)
    TextView deviceBodyTime;
    @BindView(R.id.device_body_data_unit_tv)
    TextView deviceBodyDataUnit;
    @BindView(R.id.tv_water_body_fat_home)
    TextView waterBodyFatHome;
    @BindView(R.id.tv_inorganic_salt_body_fat_home)
    TextView inorganicSaltBodyFatHome;
    @BindView(R.id.Fat_content)
    TextView fatContent;
    @BindView(R.id.protein_health)
    TextView proteinHealth;
    @BindView(R.id.last_gps_distance_tv)
    TextView last_gps_distance_tv;
    @BindView(R.id.last_gps_distance_unit_tv)
    TextView last_gps_distance_unit_tv;
    @BindView(R.id.last_gps_hour_tv)
    TextView last_gps_hour_tv;
    @BindView(R.id.last_gps_minute_tv)
    TextView last_gps_minute_tv;
    @BindView(R.id.last_gps_pace_tv)
    TextView last_gps_pace_tv;
    @BindView(R.id.last_gps_pace_unit_tv)
    TextView last_gps_pace_unit_tv;
    @BindView(R.id.last_gps_calorie_tv)
    TextView last_gps_calorie_tv;
    @BindView(R.id.last_ox_value_view)
    BloodView last_ox_value_view;
    @BindView(R.id.last_ox_value_tv)
    TextView last_ox_value_tv;
    @BindView(R.id.last_bp_value_view)
    BloodView last_bp_value_view;
    @BindView(R.id.last_bp_value_tv)
    TextView last_bp_value_tv;
    @BindView(R.id.blood_pressure_status)
    TextView blood_pressure_status;
    @BindView(R.id.last_temp_time_tv)
    TextView last_temp_time_tv;
    @BindView(R.id.npColorBarProgressView)
    NpColorBarProgressView npColorBarProgressView;
    @BindView(R.id.temp_state_tv)
    TextView temp_state_tv;
    @BindView(R.id.blood_fat_function_item)
    View blood_fat_function_item;
    @BindView(R.id.woman_tableView_view)
    View woman_tableView_view;
    @BindView(R.id.temp_unit_tv)
    TextView temp_unit_tv;
    @BindView(R.id.status_weather_icon_iv)
    ImageView ivWeatherIcon;
    @BindView(R.id.status_weather_info_tv)
    TextView tvInfo;
    @BindView(R.id.status_weather_temp_tv)
    TextView tvTemp;
    @BindView(R.id.status_weather_temp_unit_tv)
    TextView tvTempUnit;
    @BindView(R.id.status_weather_longitude)
    TextView statusWeatherLongitude;
    @BindView(R.id.status_weather_latitude)
    TextView statusWeatherLatitude;
    @BindView(R.id.status_weather_temp_city)
    TextView statusWeatherTemp_city;
    @BindView(R.id.today_date_tv)
    TextView today_date_tv;
    @BindView(R.id.bp_function_item)
    View bp_function_item;
    @BindView(R.id.hr_function_item)
    View hr_function_item;
    @BindView(R.id.bo_function_item)
    View bo_function_item;
    @BindView(R.id.temp_function_item)
    View temp_function_item;
    @BindView(R.id.woman_function_item)
    View woman_function_item;
    @BindView(R.id.sleep_function_item)
    View sleep_function_item;
    @BindView(R.id.step_function_item)
    View step_function_item;
    @BindView(R.id.sugar_function_item)
    View sugar_function_item;
    @BindView(R.id.uric_acid_function_item)
    View uric_acid_function_item;
    @BindView(R.id.device_body_fat_function_item)
    View device_body_fat_function_item;
    @BindView(R.id.device_sport_function_item)
    View device_sport_function_item;
    @BindView(R.id.woman_status_tv)
    TextView woman_status_tv;
    @BindView(R.id.device_sport_time_tv)
    TextView device_sport_time_tv;
    @BindView(R.id.device_sport_type_tv)
    TextView device_sport_type_tv;
    @BindView(R.id.device_sport_hour_tv)
    TextView device_sport_hour_tv;
    @BindView(R.id.device_sport_minute_tv)
    TextView device_sport_minute_tv;
    @BindView(R.id.device_sport_second_tv)
    TextView device_sport_second_tv;
    @BindView(R.id.device_sport_hr_tv)
    TextView device_sport_hr_tv;
    @BindView(R.id.device_sport_calorie_tv)
    TextView device_sport_calorie_tv;
    @BindView(R.id.device_sport_data_tv)
    TextView device_sport_data_tv;
    @BindView(R.id.device_sport_data_unit_tv)
    TextView device_sport_data_unit_tv;
    @BindView(R.id.emotion_function_item)
    View emotionFunctionItem;
    @BindView(R.id.pressure_function_item)
    View pressureFunctionItem;
    /**
     * Set from outside through setActivityMotionListener. showDeviceSport hands it a motion value
     * and start time, and only does so while motionTemp is armed.
     */
    private ToActivityMotionListener mMtion;
    @BindView(R.id.woman_cycle_state_tv)
    TextView woman_cycle_state_tv;
    @BindView(R.id.last_woman_date_tv)
    TextView last_woman_date_tv;
    @BindView(R.id.current_woman_value_tv)
    TextView current_woman_value_tv;
    @BindView(R.id.womanColorBarProgressView)
    NpColorBarProgressView womanColorBarProgressView;
    @BindView(R.id.women_date_1_tv)
    TextView women_date_1_tv;
    @BindView(R.id.women_date_2_tv)
    TextView women_date_2_tv;
    @BindView(R.id.women_date_3_tv)
    TextView women_date_3_tv;
    @BindView(R.id.women_date_4_tv)
    TextView women_date_4_tv;
    @BindView(R.id.last_emotion_value_tv)
    TextView lastEmotionValueTv;
    @BindView(R.id.last_emotion_value_view)
    BloodView lastEmotionValueView;
    @BindView(R.id.last_emotion_status_tv)
    TextView lastEmotionStatusTv;
    @BindView(R.id.tv_emotion_time)
    TextView tvEmotionTime;
    @BindView(R.id.women_date_layout)
    View women_date_layout;
    @BindView(R.id.women_date2_layout)
    View women_date2_layout;
    @BindView(R.id.ll_woman_day)
    LinearLayout llWomanDay;
    @BindView(R.id.device_ecg_time_tv)
    TextView deviceEcgTimeTv;
    @BindView(R.id.last_ecg_value_tv)
    TextView last_ecg_value_tv;
    @BindView(R.id.ecg_data_ecgView)
    EcgShowView ecgDataEcgView;
    @BindView(R.id.device_electrocardiogram_item)
    View deviceElectrocardiogramItem;
    @BindView(R.id.no_sleep_data_tv)
    TextView no_sleep_data_tv;
    @BindView(R.id.device_PPG_item)
    View devicePpgItem;
    /**
     * Last entity passed to onCurrentWeather; updateWeatherInfo reads its text, code and
     * temperature.
     */
    private WeatherEntity currentWeather = null;
    /**
     * Icon table indexed by the numeric weather code. initView fills all 14 slots, and the draw
     * methods replace any code of 14 or more with index 0.
     */
    private int[] arrWeatherIcon = new int[14];
    /**
     * Forecast beans stored by onCurrentWeather2. updateWeatherTemp draws from hourlyBean but
     * returns early while dailyBean is still null.
     */
    private TempEntity.DailyBean dailyBean;
    private TempEntity.HourlyBean hourlyBean;
    @BindView(R.id.today_city_address_tv)
    TextView todayCityAddressTv;
    @BindView(R.id.iv_trajectory_motion)
    ImageView ivTrajectoryMotion;
    @BindView(R.id.tv_time_device)
    TextView tvTimeDevice;
    @BindView(R.id.tv_device_location_address)
    TextView tvDeviceLocationAddress;
    @BindView(R.id.device_sport_type_iv)
    ImageView device_sport_type_iv;
    @BindView(R.id.device_location_function_item)
    View device_location_function_item;
    @BindView(R.id.ll_following_health)
    LinearLayout llFollowingHealth;
    /**
     * Cycle colour bar model, built once with the field. refreshWomanData replaces its segment
     * list and current value on every call.
     */
    private NpColorBarBean womanColorBarBean = HealthFragmentUtils.initWomanNpColorBarBean();
    /**
     * Armed by updateDeviceFunctionItem each time functions are applied. showDeviceSport clears it
     * after forwarding a motion value to mMtion, so one value is forwarded per function update
     * while a listener is set.
     */
    private boolean motionTemp = false;
    /**
     * Reverse geocoder created by setLocationAddress. setLonLatData calls it directly, so every
     * path into setLonLatData needs setLocationAddress to have run at least once.
     */
    private GeocodeSearch geocoderSearch = null;
    /**
     * Host captured on attach. onCurrentWeather posts its UI work to this reference rather than
     * calling getActivity().
     */
    private MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host makes attaching throw
        // ClassCastException.
        activity = (MainActivity) getActivity();
    }

    @Override
    protected int loadLayout() {
        return R.layout.fragment_health_layout;
    }

    @Override
    protected void initView() {
        // Registers for step, device-function and observer callbacks before loading data, so
        // updates that arrive during the rest of setup still reach this fragment. onDestroy
        // removes all three registrations.
        DevStepUtil.gteInstance().setDevTotalStepEntityCallback(this);
        DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this);
        ObjObserver.getInstance().registerCallback(this);
        // Seeds the totals from today's stored row so the step card has values before the device
        // pushes a new total. With no row, all four totals stay 0 and the card shows zeros.
        StepDataTable table = StepServiceImpl.getInstance().findTodayStepData(UserUtil.getUid());
        LogUtil.e("当天历史步数数据==" + new Gson().toJson(table));
        if (table != null) {
            totalStep = table.getStep();
            totalTime = table.getSportTime();
            totalCalorie = table.getCalorie();
            totalDistance = table.getDistance();
        }
        updateStepInfo();
        // Applies whatever function set is known right now. This also arms motionTemp and fills
        // the emotion card from the database.
        updateDeviceFunctionItem(DevFunctionAndInfoHelper.getInstance().getDeviceFunction());
        // Must precede refreshData, because refreshLastTemp calls setters on npColorBarBean, which
        // stays null until loadColorBar builds it.
        loadColorBar();
        refreshData();
        GpsLocationHelper.getInstance().registerCallback(this);
        // Slot i holds the icon for weather code i. The fallback checks compare against
        // arrWeatherIcon.length, so the number of filled slots has to match the array size of 14.
        arrWeatherIcon[0] = R.mipmap.ico_weather_0;
        arrWeatherIcon[1] = R.mipmap.ico_weather_1;
        arrWeatherIcon[2] = R.mipmap.ico_weather_2;
        arrWeatherIcon[3] = R.mipmap.ico_weather_3;
        arrWeatherIcon[4] = R.mipmap.ico_weather_4;
        arrWeatherIcon[5] = R.mipmap.ico_weather_5;
        arrWeatherIcon[6] = R.mipmap.ico_weather_6;
        arrWeatherIcon[7] = R.mipmap.ico_weather_7;
        arrWeatherIcon[8] = R.mipmap.ico_weather_8;
        arrWeatherIcon[9] = R.mipmap.ico_weather_9;
        arrWeatherIcon[10] = R.mipmap.ico_weather_10;
        arrWeatherIcon[11] = R.mipmap.ico_weather_11;
        arrWeatherIcon[12] = R.mipmap.ico_weather_12;
        arrWeatherIcon[13] = R.mipmap.ico_weather_13;
        // The pattern gives month-day followed by the full weekday name in the default locale, for
        // example "03-14, Friday".
        today_date_tv.setText(DateTimeUtils.formatDate("MM-dd, EEEE", new Date()));
        // Each time the receiver fires, reads the current minute. Only at minute 0 or 30 does it
        // ask the device for history sport data with argument 0: 14:30 gives 30 % 30 == 0 and
        // sends, 14:31 gives 1 and is skipped.
        TimeChangeReceiver.getInstance().register(getContext(), () -> {
            if (Integer.parseInt(DateTimeUtils.formatDate("mm", new Date())) % 30 == 0) {
                NpLog.logAndSave("半小时请求一次步数分段数据。。。");
                NpBleManager.getInstance().writeData(DevDataBaleUtils.createHistorySportData(0));
            }
        });
        // Runs the same visibility pass again through the public callback entry point, using the
        // same cached function set.
        onGetFunction(DevFunctionAndInfoHelper.getInstance().getDeviceFunction());
        refreshEcgView();
        // Shows the follow-health entry only when a follow token list is stored.
        requestBPFollow();
        // The location card becomes visible either here or in updateDeviceFunctionItem. The stored
        // flag keeps it visible across launches once any device has enabled it.
        if (SharedPreferenceshasLocation.read()) {
            device_location_function_item.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取设备定位数据并显示地址
     */
    public void getDeviceLocationData() {
        // Order matters: setLocationAddress creates the geocoder and its listener before
        // requestDeviceLocation can reach setLonLatData, which uses geocoderSearch.
        setLocationAddress();
        requestDeviceLocation();
    }

    //设置地址
    private void setLocationAddress() {
        try {
            // Each call replaces the previous geocoder with a new one bound to the host activity.
            // Construction can throw AMapException, which is rethrown unchecked to the caller.
            geocoderSearch = new GeocodeSearch(getActivity());
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        // Results arrive asynchronously after getFromLocationAsyn. The city goes to the header
        // address view and the full formatted address goes to the device-location card.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    String cityName = regeocodeResult.getRegeocodeAddress().getCity();
                    todayCityAddressTv.setText(cityName);
                    tvDeviceLocationAddress.setText(addressName);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
    }

    /**
     * Sticky subscription: when onResume registers, the most recent posted EventPushMessage is
     * delivered at once on the main thread. A push that arrived before resume therefore still
     * triggers a location request if the stored location flag is set. This path does not create
     * the geocoder itself.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPushMessage event) {
        LogUtil.e("HealthFragment   onEventMainThread==>" + SharedPreferenceshasLocation.read());
        if (SharedPreferenceshasLocation.read()) {
            requestDeviceLocation();
        }
    }

    /**
     * Runs only for a logged-in user. It asks the server for location rows from today's local
     * midnight until now, both in Unix seconds, and either shows the first returned row or asks
     * the device to sync history.
     */
    private void requestDeviceLocation() {
        if (SharedPrefereceAuthLogin.read() != null) {
            // Today's date string plus " 00:00:00" is parsed back with the date-time format to get
            // the epoch of local midnight. A call at 15:20 therefore covers 00:00 to 15:20 of the
            // same day.
            String timStart = FileChooseUtil.yyyyMMdd.format(System.currentTimeMillis()) + " 00:00:00";
            try {
                Date parseStart = FileChooseUtil.yyyyMMddHHmmssSmp.parse(timStart);
                if (parseStart != null) {
                    // Both bounds are milliseconds divided by 1000, matching the seconds-based
                    // time that setLonLatData later multiplies back by 1000.
                    StringUtils.requestMyLocationData(1, 1, parseStart.getTime() / 1000, System.currentTimeMillis() / 1000, s -> {
                        // The response can arrive after the fragment has been detached;
                        // getActivity() is then null and the result is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> {
                        // An empty response body is ignored without touching the UI or the device.
                        if (s.length() == 0) {
                            return;
                        }
                        MyFollowBean myFollowBean = new Gson().fromJson(s, MyFollowBean.class);
                        // With code 0 and at least one row, the first row drives the address and
                        // time. With code 0 but no rows, or with a non-zero code, the device is
                        // asked without a toast to sync historical data. A null data or rows field
                        // does neither.
                        if (myFollowBean.getCode() == 0) {
                            MyFollowBean.DataBean myFollowDataBean = myFollowBean.getData();
                            if (myFollowDataBean != null && myFollowDataBean.getRows() != null) {
                                List<MyFollowBean.DataBean.RowsBean> rows = myFollowDataBean.getRows();
                                if (rows != null && rows.size() != 0) {
                                    setLonLatData(rows.get(0).getLat(), rows.get(0).getLon(), rows.get(0).getTime());
                                } else {
                                    NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.synchronizeHistoricalData());
                                }
                            }
                        } else {
                            NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.synchronizeHistoricalData());
                        }

                        });
                    });
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Coordinates arrive as strings and Double.parseDouble throws NumberFormatException on
     * non-numeric text. The address appears later through the listener installed by
     * setLocationAddress, while the time is set immediately.
     */
    private void setLonLatData(String lat, String lon, Long creationTime) {
        LatLng dataLatLng = new LatLng(Double.parseDouble(lat),
                Double.parseDouble(lon));
        LatLonPoint point = new LatLonPoint(dataLatLng.latitude, dataLatLng.longitude);
        // Reverse query with a 200-metre search radius, with coordinates given in the AMap
        // coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
        // creationTime is in seconds; multiplying by 1000 gives the millisecond value Date
        // expects, for example 1700000000 becomes 1700000000000.
        String times = FileChooseUtil.yyyyMMddHHmmssSmp.format(new Date(creationTime * 1000));
        tvTimeDevice.setText(times);

    }

    /**
     * The last entry of the saved ECG list is treated as the newest and drawn. With no saved
     * entries, the card keeps its current contents.
     */
    private void refreshEcgView() {
        List<ElectrocardiogramEntity> devEcgEntityList = SharedPrefereceElectrocardiogram.read();

        if (devEcgEntityList != null && devEcgEntityList.size() > 0) {

            String mEcgDataList = devEcgEntityList.get(devEcgEntityList.size() - 1).getElectrocardiogram();
            // Drops a single trailing comma so the comma-separated samples end on a value, for
            // example "12,15,9," becomes "12,15,9".
            if (mEcgDataList.charAt(mEcgDataList.length() - 1) == ',') {
                mEcgDataList = mEcgDataList.substring(0, mEcgDataList.length() - 1);
            }
            // The data type is set before setData so the view interprets the samples with the
            // right type. The trace is shown in the view's dynamic scroll mode.
            ecgDataEcgView.setDataType(devEcgEntityList.get(devEcgEntityList.size() - 1).getType());
            ecgDataEcgView.setData(mEcgDataList, ecgDataEcgView.getSHOW_MODEL_DYNAMIC_SCROLL(), false);
            // The ECG rate is prefixed with "" because setText with a bare int would be treated as
            // a string resource id.
            last_ecg_value_tv.setText("" + devEcgEntityList.get(devEcgEntityList.size() - 1).getEcgRateValue());
            deviceEcgTimeTv.setText(devEcgEntityList.get(devEcgEntityList.size() - 1).getTime());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //发送时间给蓝牙
        if (NpBleManager.getInstance().isConn()) {
            NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.currentTime());
        }
        // onResume can run many times, and registering an already registered subscriber makes
        // EventBus throw, so registration is guarded. Unregistering happens only in onDestroy, so
        // events keep arriving while the fragment is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Location refresh on resume needs both the 4G flag and a login; getDeviceLocationData
        // prepares the geocoder before requesting.
        if (SharedPreferencesIsSupport4G.read() && SharedPrefereceAuthLogin.read() != null) {
            getDeviceLocationData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registrations in initView and onResume. Clearing the step callback with null
        // stops DevStepUtil from calling into a destroyed fragment.
        ObjObserver.getInstance().unRegisterCallback(this);
        DevStepUtil.gteInstance().setDevTotalStepEntityCallback(null);
        DevFunctionAndInfoHelper.getInstance().unRegisterDeviceFunctionCallback(this);
        TimeChangeReceiver.getInstance().unRegister(getContext());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single click handler for every card; each card id maps to the screen that shows its history
     * or runs a measurement.
     */
    @OnClick({R.id.bo_function_item, R.id.hr_function_item, R.id.bp_function_item, R.id.temp_function_item, R.id.woman_function_item,
            R.id.sleep_function_item, R.id.sugar_function_item, R.id.step_function_item, R.id.device_body_fat_function_item, R.id.uric_acid_function_item,
            R.id.gps_sport_item, R.id.blood_fat_function_item, R.id.emotion_function_item, R.id.device_sport_function_item,
            R.id.pressure_function_item, R.id.ll_following_health, R.id.device_location_function_item, R.id.device_electrocardiogram_item, R.id.device_PPG_item})
    void click(View view) {
        switch (view.getId()) {
            case R.id.device_sport_function_item:
                startActivity(DeviceSportHistoryActivity.class);
                break;
            case R.id.blood_fat_function_item:
                startActivity(BloodFatActivity.class);
                break;
            case R.id.gps_sport_item:
                startActivity(TrainActivity.class);
                break;
            case R.id.bp_function_item:
                startActivity(BloodPressureDetectionActivity.class);
                break;
            case R.id.bo_function_item:
                startActivity(OxDetectionActivity.class);
                break;
            case R.id.hr_function_item:
                startActivity(HeartRateDetectionActivity.class);
                break;
            case R.id.temp_function_item:
                startActivity(TempMeasureActivity.class);
                break;
            case R.id.woman_function_item:
                startActivity(WomanActivity.class);
                break;
            case R.id.sleep_function_item:
                startActivity(SleepHistoryActivity.class);
                break;
            case R.id.sugar_function_item:
                startActivity(SugarHistoryActivity.class);
                break;
            case R.id.emotion_function_item:
                startActivity(EmotionalRecognitionActivity.class);
                break;
            case R.id.step_function_item:
                startActivity(StepHistoryActivity.class);
                break;
            case R.id.device_body_fat_function_item:
                startActivity(BodyFatRealTimeActivity.class);
                break;
            case R.id.uric_acid_function_item:
                startActivity(UricAcidActivity.class);
                break;
            case R.id.device_PPG_item:
                startActivity(PpgDetectionActivity.class);
                break;
            case R.id.device_electrocardiogram_item:
                startActivity(ECGTestingActivity.class);
                break;
            case R.id.pressure_function_item:
                startActivity(PressureTestingHistoryActivity.class);
                break;
            case R.id.ll_following_health:
                startActivity(CaringModeNewActivity.class);
                break;
            case R.id.device_location_function_item:
                // The location screen needs a login. Without one, the login screen is opened with
                // the extra "LOCATION_4G" set to "HEALTH" to tag where the launch came from.
                if (SharedPrefereceAuthLogin.read() != null) {
                    startActivity(DeviceLocationActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), OneKeyLoginActivity.class);
                    intent.putExtra("LOCATION_4G", "HEALTH");
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onCurrentStep(int step) {
        if (today_total_step_tv != null) {
            LogUtil.e("当天历史步数数据  step==" + step);
            today_total_step_tv.setText("" + step);
        }
    }

    @Override
    public void onRealStep(List<DevMinuteStepBean> realStepEntities) {

    }

    @Override
    public void onTotalStep(final DevDayStepBean devDayStepBean) {
        totalStep = devDayStepBean.getStep();
        LogUtil.e("当天历史步数数据  onTotalStep==" + totalStep);
        totalTime = devDayStepBean.getSportTime();
        totalDistance = devDayStepBean.getDistance();
        totalCalorie = devDayStepBean.getCalorie();
        updateStepInfo();
    }

    private void updateStepInfo() {
        // Skipped when detached or before binding. The rendering is posted to the UI thread
        // because onTotalStep can be called from another thread.
        if (getActivity() != null && today_total_step_tv != null) {
            LogUtil.e("步数=======" + "totalStep:" + totalStep + ",totalDistance:" + totalDistance +
                    ",totalTime:" + totalTime + ",totalCalorie:" + totalCalorie);
            getActivity().runOnUiThread(() -> {
                today_total_step_tv.setText("" + totalStep);
                // Distance is treated as metres: 3456 / 1000 formats as "3.46" followed by the km
                // unit. In non-metric mode the kilometre value is converted to miles before
                // formatting.
                if (UnitChangeHelper.isDlhCN()) {
                    today_total_distance_tv.setText(String.format("%.2f", ((float) totalDistance / 1000)) + ResouceUtils.getString(R.string.unit_distance_km));
                } else {
                    today_total_distance_tv.setText(String.format("%.2f", UnitChangeHelper.km2MileValue((float) totalDistance / 1000)) + ResouceUtils.getString(R.string.mile_text));
                }
                // totalTime is printed as minutes, and the target line uses the user's stored step
                // target, not the device value.
                today_total_time_tv.setText(totalTime + ResouceUtils.getString(R.string.minute_text));
                today_total_calorie_tv.setText(totalCalorie + ResouceUtils.getString(R.string.unit_calorie));
                step_target_tv.setText(UserUtil.getStepTarget() + ResouceUtils.getString(R.string.unit_step));
            });
        }
    }

    @Override
    public void onGetFunction(DevFunctionInfoBean deviceFunction) {
        updateDeviceFunctionItem(deviceFunction);
    }

    private void updateDeviceFunctionItem(final DevFunctionInfoBean deviceFunction) {
        // Skipped when detached or before binding. Arming motionTemp here lets showDeviceSport
        // forward the next motion value to mMtion.
        if (getActivity() != null && today_total_step_tv != null) {
            motionTemp = true;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With no function info, nine cards are hidden (temperature, cycle, weather,
                    // ECG, blood fat, body fat, device sport, stress, emotion). The sleep, heart
                    // rate, oxygen, blood pressure, sugar, uric acid and location cards keep their
                    // current state.
                    if (deviceFunction == null) {
                        temp_function_item.setVisibility(View.GONE);
                        woman_function_item.setVisibility(View.GONE);
                        viewWeather.setVisibility(View.GONE);
                        deviceElectrocardiogramItem.setVisibility(View.GONE);
                        blood_fat_function_item.setVisibility(View.GONE);
                        device_body_fat_function_item.setVisibility(View.GONE);
                        device_sport_function_item.setVisibility(View.GONE);
                        pressureFunctionItem.setVisibility(View.GONE);
                        emotionFunctionItem.setVisibility(View.GONE);
                    } else {
                        //按设备支持的功能显示各项
                        if (deviceFunction.isSupportSleep()) {
                            sleep_function_item.setVisibility(View.VISIBLE);
                        } else {
                            sleep_function_item.setVisibility(View.GONE);
                        }
                        if (deviceFunction.isSetSupportStressTesting()) {
                            pressureFunctionItem.setVisibility(View.VISIBLE);
                        } else {
                            pressureFunctionItem.setVisibility(View.GONE);
                        }

                        if (deviceFunction.isSetSupportEmotion()) {
                            emotionFunctionItem.setVisibility(View.VISIBLE);
                        } else {
                            emotionFunctionItem.setVisibility(View.GONE);
                        }
                        // Fills the emotion card from the database on every pass, even when the
                        // emotion card has just been hidden.
                        requestEmotionByImpl();
                        if (deviceFunction.isSupportHr()) {
                            hr_function_item.setVisibility(View.VISIBLE);
                        } else {
                            hr_function_item.setVisibility(View.GONE);
                        }
                        // The stored 4G flag forces the oxygen and blood pressure cards on, even
                        // when the device does not report those functions.
                        if (deviceFunction.isSupportOx() || SharedPreferencesIsSupport4G.read()) {
                            bo_function_item.setVisibility(View.VISIBLE);
                        } else {
                            bo_function_item.setVisibility(View.GONE);
                        }
                        if (deviceFunction.isSupportBlood() || SharedPreferencesIsSupport4G.read()) {
                            bp_function_item.setVisibility(View.VISIBLE);
                        } else {
                            bp_function_item.setVisibility(View.GONE);
                        }
                        if (deviceFunction.isSupportTemp()) {
                            temp_function_item.setVisibility(View.VISIBLE);
                        } else {
                            temp_function_item.setVisibility(View.GONE);
                        }
                        if (deviceFunction.isSupportDeviceSport()) {
                            device_sport_function_item.setVisibility(View.VISIBLE);
                        } else {
                            device_sport_function_item.setVisibility(View.GONE);
                        }
                        // When the sex-gated flag is set, the cycle card shows only for stored sex
                        // "2"; otherwise isSupportWoman alone decides. This branch requires
                        // SharedPrefereceUser.read() to return a user with a non-null sex.
                        if (deviceFunction.isSupportWomanEnableWithSex()) {
                            if (SharedPrefereceUser.read().getSex().equals("2")) {
                                woman_function_item.setVisibility(View.VISIBLE);
                            } else {
                                woman_function_item.setVisibility(View.GONE);
                            }
                        } else {
                            if (deviceFunction.isSupportWoman()) {
                                woman_function_item.setVisibility(View.VISIBLE);
                            } else {
                                woman_function_item.setVisibility(View.GONE);
                            }
                        }
                        if (deviceFunction.isSupportWeatherShow()) {
                            viewWeather.setVisibility(View.VISIBLE);
                        } else {
                            viewWeather.setVisibility(View.GONE);
                        }
                        if (deviceFunction.isSetSupportBloodSugar()) {
                            sugar_function_item.setVisibility(View.VISIBLE);
                        } else {
                            sugar_function_item.setVisibility(View.GONE);
                        }
                        if (deviceFunction.isSupportUricAcid()) {
                            uric_acid_function_item.setVisibility(View.VISIBLE);
                        } else {
                            uric_acid_function_item.setVisibility(View.GONE);
                        }
                        if (deviceFunction.isSupportElectrocardiogram()) {
                            deviceElectrocardiogramItem.setVisibility(View.VISIBLE);
                        } else {
                            deviceElectrocardiogramItem.setVisibility(View.GONE);
                        }
                        if (deviceFunction.isSupportWatchBloodFat()) {
                            blood_fat_function_item.setVisibility(View.VISIBLE);
                        } else {
                            blood_fat_function_item.setVisibility(View.GONE);
                        }
                        if (deviceFunction.isSupportBodyFat()) {
                            device_body_fat_function_item.setVisibility(View.VISIBLE);
                        } else {
                            device_body_fat_function_item.setVisibility(View.GONE);
                        }
                        // Saving true makes the location card sticky. After one device reports 4G
                        // upload, later passes keep the card visible through the stored flag even
                        // for devices without that function.
                        if (deviceFunction.isSupport4GUpload() || SharedPreferenceshasLocation.read()) {
                            device_location_function_item.setVisibility(View.VISIBLE);
                            SharedPreferenceshasLocation.save(true);
                        } else {
                            device_location_function_item.setVisibility(View.GONE);
                        }
                        LogUtil.e("HealthFragment是否支持PPG=>" + deviceFunction.isSupportPPGUpload() + ",,," + "ble同步经纬度==>" + deviceFunction.isSupportBleSynchronizeLatLon() + ",mqtt=>" + deviceFunction.isSupportMqtt());
                    }
                }
            });
        }
    }

    private void requestEmotionByImpl() {
        // Newest emotion row for the user. With none, the card keeps whatever it showed before.
        EmotionEntity emotionEntity = EmotionServiceImpl.getInstance().findLast(UserUtil.getUid());
        if (emotionEntity != null) {
            refreshLastEmotion(emotionEntity);
        }
    }

    @Override
    public void onObserver(final ObjType objType, Object data) {

        // Events arriving while detached or before binding are dropped. The others are handled on
        // the UI thread because observers can fire from background threads.
        if (getActivity() != null && today_total_step_tv != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    switch (objType) {
                        case REFRESH_TARGET_STEP:
                            step_target_tv.setText(UserUtil.getStepTarget() + ResouceUtils.getString(R.string.unit_step));
                            break;
                        case REFRESH_SLEEP:
                            refreshSleep();
                            break;
                        case REFRESH_HR:
                            refreshLastHr();
                            break;
                        case REFRESH_HR_UPLOAD:
                            // Heart-rate upload gate. It loads the newest row and both the raw and
                            // sent rows dated from two days before today through today, and
                            // uploads only when the newest row's timestamp string differs from the
                            // one saved after the last upload. Unlike oxygen and blood pressure,
                            // this case does not check the Bluetooth connection.
                            HrDataTable hrTable = HrServiceImpl.getInstance().findLast(UserUtil.getUid());
                            String tableStartHr = DateUtils.yyyyMMddSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), -2));
                            List<HrDataTable> dataByRangeHr = HrServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), tableStartHr,
                                    DateUtils.yyyyMMddSmp.format(System.currentTimeMillis()));
                            List<HrDataSendTable> dataByRangeHrSend =
                                    HrServiceSendImpl.getInstance().findDataByRange(UserUtil.getUid(), tableStartHr, DateUtils.yyyyMMddSmp.format(System.currentTimeMillis()));
                            if (hrTable != null) {
                                String mDateTimeStr = hrTable.getDateTimeStr();
                                if (!mDateTimeStr.equals(SharedPrefereceTimeStampHR.read())) {
                                    // The stored number must be integer text for parseInt. The
                                    // saved timestamp is updated as soon as the upload is issued,
                                    // before any server reply.
                                    uploadHRData(Integer.parseInt(hrTable.getNumber()), hrTable.getDate(), dataByRangeHr, dataByRangeHrSend);
                                    SharedPrefereceTimeStampHR.save(mDateTimeStr);
                                }
                            }
                            break;
                        case REFRESH_PRESSURE:
                            refreshPressureTesting();
                            break;
                        case REFRESH_ECG:
                            refreshEcgView();
                            break;
                        case REFRESH_OX:
                            refreshLastOx();
                            break;
                        case REFRESH_EMOTION:
                            // The event payload is the entity itself. A null payload resets only
                            // the gauge to 0 and leaves the text fields as they were.
                            EmotionEntity emotionEntity = (EmotionEntity) data;
                            if (emotionEntity != null) {
                                refreshLastEmotion(emotionEntity);
                            } else {
                                lastEmotionValueView.setCurretMinValue(0, 0);
                            }
                            break;
                        case REFRESH_OX_UPLOAD:
                            // Same gate as heart rate, with one extra requirement: the upload and
                            // the timestamp save happen only while the device is connected.
                            OxDataTable oxTable = OxServiceImpl.getInstance().findLast(UserUtil.getUid());
                            //取两天数据
                            String tableStartOx = DateUtils.yyyyMMddSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), -2));
                            List<OxDataTable> dataByRangeOx = OxServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), tableStartOx,
                                    DateUtils.yyyyMMddSmp.format(System.currentTimeMillis()));
                            List<OxDataSendTable> dataByRangeSendOx =
                                    OxServiceSendImpl.getInstance().findDataByRange(UserUtil.getUid(), tableStartOx, DateUtils.yyyyMMddSmp.format(System.currentTimeMillis()));
                            if (oxTable != null) {
                                String mDateTimeStr = oxTable.getDateTimeStr();
                                LogUtil.e("HealthFragment,,目前时间戳 血氧===>" + mDateTimeStr + ",,mDateTimeStr=>" + SharedPrefereceTimeStampBP.read());
                                if (!mDateTimeStr.equals(SharedPrefereceTimeStampOx.read())) {
                                    if (NpBleManager.getInstance().isConn()) {
                                        uploadBOData(Integer.parseInt(oxTable.getNumber()), oxTable.getDate(), dataByRangeOx, dataByRangeSendOx);
                                        SharedPrefereceTimeStampOx.save(mDateTimeStr);
                                    }
                                }
                            }
                            break;
                        case REFRESH_BP:
                            refreshLastBp();
                            break;
                        case REFRESH_MSG_BP_READ:
                            // Blood pressure follows the same pattern: newest row, two-day raw and
                            // sent lists, timestamp gate, and a connection check before uploading.
                            BloodDataTable bpTable = BloodServiceImpl.getInstance().findLast(UserUtil.getUid());
                            String tableStartBp = DateUtils.yyyyMMddSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), -2));
                            List<BloodDataTable> dataByRangeBp = BloodServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), tableStartBp,
                                    DateUtils.yyyyMMddSmp.format(System.currentTimeMillis()));
                            List<BloodDataSendTable> dataByRangeBpSend =
                                    BloodServiceSendImpl.getInstance().findDataByRange(UserUtil.getUid(), tableStartBp, DateUtils.yyyyMMddSmp.format(System.currentTimeMillis()));
                            if (bpTable != null) {
                                String mDateTimeStr = bpTable.getDateTimeStr();
                                LogUtil.e("HealthFragment,,目前时间戳 血压===>" + mDateTimeStr + ",,mDateTimeStr=>" + SharedPrefereceTimeStampBP.read());
                                if (!mDateTimeStr.equals(SharedPrefereceTimeStampBP.read())) {
                                    if (NpBleManager.getInstance().isConn()) {
                                        upLoadBpData2Service(bpTable.getBpH(), bpTable.getBpL(), bpTable.getDate(), dataByRangeBp, dataByRangeBpSend);
                                        SharedPrefereceTimeStampBP.save(mDateTimeStr);
                                    }
                                }
                            }
                            break;
                        case REFRESH_SUGAR:
                            refreshLastSugar();
                            break;
                        case REFRESH_URIC_ACID:
                            refreshLastUricAcid();
                            break;
                        case REFRESH_BLOOD_FAT:
                            refreshLastBloodFat();
                            break;
                        case REFRESH_BODY_FAT:
                            refreshLastBodyFat();
                            break;
                        case REFRESH_TRAIN:
                            refreshLastTrain();
                            break;
                        case REFRESH_TEMP_UNIT:
                            refreshLastTemp();
                            break;
                        case REFRESH_DLH_UNIT:
                            // Unit change reloads today's totals from the database and redraws the
                            // step and training cards, the two cards that show km or miles.
                            StepDataTable table = StepServiceImpl.getInstance().findTodayStepData(UserUtil.getUid());
                            LogUtil.e("当天历史步数数据 REFRESH_DLH_UNIT==" + new Gson().toJson(table));
                            if (table != null) {
                                totalStep = table.getStep();
                                totalTime = table.getSportTime();
                                totalCalorie = table.getCalorie();
                                totalDistance = table.getDistance();
                            }
                            updateStepInfo();
                            refreshLastTrain();
                            break;
                        case REFRESH_TEMP:
                            // Temperature changes redraw both the body temperature card and the
                            // weather temperature, because both depend on the Celsius/Fahrenheit
                            // setting.
                            refreshLastTemp();
                            updateWeatherTemp();
                            break;
                        case REFRESH_DEVICE_SPORT:
                            refreshDeviceSport();
                            break;
                        case REFRESH_DEVICE_SPORT_REALTIME:
                            // The payload carries the sport row directly; a null row makes
                            // showDeviceSport clear the card.
                            DeviceSportTable deviceSportTable = (DeviceSportTable) data;
                            showDeviceSport(deviceSportTable);
                            break;
                        case REFRESH_WOMAN:
                            refreshWomanData();
                            break;
                        case IMEI_RENEW:
                            String IMEI = SharedPrefereceOneKeyIMEI.read();
                            // Runs only when MQTT is supported, a user is logged in and an IMEI is
                            // stored. After 2000 ms on the UI thread's looper, it sends the MQTT
                            // sync command to the watch and then requests credentials for that
                            // IMEI.
                            if (SharedPreferencesIsSupportMQTT.read() && SharedPrefereceAuthLogin.read() != null && !TextUtils.isEmpty(IMEI)) {
                                LogUtil.e("测试======获取4G手表是否支持MQTT==>" + SharedPreferencesIsSupportMQTT.read());
                                new Handler().postDelayed(() -> {
                                    NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.synWatchMQTT());
                                    requestMqttData(IMEI);
                                }, 2000);
                            }
                            break;
                        case REFRESH_BLE_LON_LAT:
                            // Coordinates saved from Bluetooth sync. An empty table leaves the
                            // location card unchanged.
                            List<DeviceLoginBean.DataBean.RowsBean> listBleLonLat = DatabaseLonLatManager.getInstance().getQueryAll(DeviceLoginBean.DataBean.RowsBean.class);
                            if (listBleLonLat == null || listBleLonLat.size() == 0) {
                                break;
                            }
                            String timStart = FileChooseUtil.yyyyMMdd.format(System.currentTimeMillis()) + " 00:00:00";
                            Date parseStart = null;
                            try {
                                parseStart = FileChooseUtil.yyyyMMddHHmmssSmp.parse(timStart);
                                long time = parseStart.getTime();
                                long creationTime = listBleLonLat.get(listBleLonLat.size() - 1).getTime();
                                LogUtil.e("HealthFragment" + "time==>" + creationTime + " parseStart==>" + time / 1000);
                                // Only a fix taken after today's midnight is shown; both sides are
                                // compared in seconds. For example, a midnight of 1700000000000 ms
                                // becomes 1700000000, so a row timed 1700000500 passes and one
                                // timed 1699999000 does not.
                                if (creationTime > time / 1000) {
                                    // A fresh geocoder is created first because setLonLatData
                                    // needs geocoderSearch and this path may run before any other
                                    // location request.
                                    setLocationAddress();
                                    setLonLatData(listBleLonLat.get(listBleLonLat.size() - 1).getLat(), listBleLonLat.get(listBleLonLat.size() - 1).getLon(), listBleLonLat.get(listBleLonLat.size() - 1).getTime());
                                }
                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }

                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    private void upLoadBpData2Service(String bpH, String bpL, long date, List<BloodDataTable> dataByRangeBp, List<BloodDataSendTable> dataByRangeBpSend) {
        // Builds the list of blood pressure records not yet uploaded. For example, raw records
        // timed T1, T2 and T3 with only T1 in the sent table queue T2 and T3. In both branches
        // every raw record in the window is then written to the sent table.
        listBpWantToSend.clear();
        LogUtil.e("HealthFragment血压测试测试===== 上次血压数据到服务器 原始血压=== ==>" + new Gson().toJson(dataByRangeBp));
        LogUtil.e("HealthFragment血压测试测试===== 上次血压数据到服务器 已发送到服务器血压=== ==>" + new Gson().toJson(dataByRangeBpSend));
        HashMap<String, BloodDataSendTable> mapSend = new HashMap<>();
        if (dataByRangeBpSend == null || dataByRangeBpSend.size() == 0) {
            // When nothing has been sent in the window, every raw record is copied to the sent
            // table and queued for upload.
            toSaveBpSendData(dataByRangeBp);
            //没有发送过
            listBpWantToSend.addAll(dataByRangeBp);
        } else {
            //有发送过数据到服务器的
            for (BloodDataSendTable dataTable : dataByRangeBpSend) {
                String mDateTimeStr = dataTable.getDateTimeStr();
                mapSend.put(mDateTimeStr, dataTable);
            }
            //原始数据是不是已经发送到服务器了
            for (BloodDataTable dataTable : dataByRangeBp) {
                String mDateTimeStr = dataTable.getDateTimeStr();
                //没有发送到服务器
                if (!mapSend.containsKey(mDateTimeStr)) {
                    listBpWantToSend.add(dataTable);
                    LogUtil.e("HealthFragment血压测试测试===== listWantToSend=== ==>" + new Gson().toJson(listBpWantToSend));
                }
            }
            // Every raw record is written again, including ones that were already sent; what
            // saveData does with an existing dataId decides whether rows repeat.
            toSaveBpSendData(dataByRangeBp);
        }
        LogUtil.e("HealthFragment血压测试测试===== 上次血压数据到服务器 剩下没发服务器的血压=== ==>" + new Gson().toJson(listBpWantToSend));
        // The newest reading travels as separate arguments, alongside the queued list and an empty
        // JSONArray. Unlike heart rate, this call is made even when the queue is empty. A reply
        // with code 0 stores the current time in the request-time preference.
        StringUtils.uploadBloodPressureData(date, bpH, bpL, new JSONArray(), listBpWantToSend, bean -> {
            LogUtil.e("HealthFragment血压测试测试  血压=== 上传血压回调==>" + bean);
            if (bean.getCode() == 0) {
                SharedPrefereceRequestStepTime.save(System.currentTimeMillis());
            }
        });
    }

    /**
     * Mirrors each raw blood pressure row into the sent table with sync false. uid comes from the
     * current user, and dataId joins the row's timestamp string and its own uid, so "T1" with uid
     * 7 gives "T1_7".
     */
    private void toSaveBpSendData(List<BloodDataTable> dataByRangeBp) {
        for (BloodDataTable tableBp : dataByRangeBp) {
            BloodDataSendTable sendTable = new BloodDataSendTable();
            sendTable.setUid(UserUtil.getUid());
            sendTable.setBpH("" + tableBp.getBpH());
            sendTable.setBpL("" + tableBp.getBpL());
            sendTable.setDate(tableBp.getDate());
            sendTable.setSync(false);
            sendTable.setDateTimeStr(tableBp.getDateTimeStr());
            sendTable.setDataId(tableBp.getDateTimeStr() + "_" + tableBp.getUid());
            BloodServiceSendImpl.getInstance().saveData(sendTable);
        }
    }

    private void uploadHRData(int hrValue, Long time, List<HrDataTable> dataByRangeHr, List<HrDataSendTable> dataByRangeHrSend) {
        // Same diff as the blood pressure upload: clear the buffer, queue raw records whose
        // timestamp string is absent from the sent table, and then record every raw record as
        // sent.
        listHrWantToSend.clear();
        LogUtil.e("HealthFragment心率测试测试===== 上次心率数据到服务器 原始心率=== ==>" + new Gson().toJson(dataByRangeHr));
        LogUtil.e("HealthFragment心率测试测试===== 上次心率数据到服务器 已发送到服务器心率=== ==>" + new Gson().toJson(dataByRangeHrSend));
        HashMap<String, HrDataSendTable> mapSend = new HashMap<>();
        if (dataByRangeHrSend == null || dataByRangeHrSend.size() == 0) {
            toSaveHrSendData(dataByRangeHr);
            //没有发送过
            listHrWantToSend.addAll(dataByRangeHr);
        } else {
            //有发送过数据到服务器的
            for (HrDataSendTable dataTable : dataByRangeHrSend) {
                String mDateTimeStr = dataTable.getDateTimeStr();
                mapSend.put(mDateTimeStr, dataTable);
            }
            //原始数据是不是已经发送到服务器了
            for (HrDataTable dataTable : dataByRangeHr) {
                String mDateTimeStr = dataTable.getDateTimeStr();
                //没有发送到服务器
                if (!mapSend.containsKey(mDateTimeStr)) {
                    listHrWantToSend.add(dataTable);
                    LogUtil.e("HealthFragment心率测试测试===== listWantToSend=== ==>" + new Gson().toJson(listHrWantToSend));
                }
            }
            toSaveHrSendData(dataByRangeHr);
        }
        LogUtil.e("HealthFragment心率测试测试===== 上次心率数据到服务器 剩下没发服务器的心率=== ==>" + new Gson().toJson(listHrWantToSend));
        // The network call is skipped when nothing is queued, so the request-time preference
        // changes only after a real successful upload.
        if (listHrWantToSend.size() != 0) {
            StringUtils.uploadHRData(time, hrValue, new JSONArray(), listHrWantToSend, bean -> {
                LogUtil.e("HealthFragment心率测试测试===== 上传上传 心率=== hrValue==>" + hrValue + ",,上传心率回调=>" + bean);
                if (bean.getCode() == 0) {
                    SharedPrefereceRequestStepTime.save(System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * Copies each heart-rate row into the sent table with the same field mapping and dataId rule
     * as the blood pressure copy.
     */
    private void toSaveHrSendData(List<HrDataTable> dataByRangeHr) {
        for (HrDataTable tableHr : dataByRangeHr) {
            HrDataSendTable sendTable = new HrDataSendTable();
            sendTable.setUid(UserUtil.getUid());
            sendTable.setNumber("" + tableHr.getNumber());
            sendTable.setDate(tableHr.getDate());
            sendTable.setSync(false);
            sendTable.setDateTimeStr(tableHr.getDateTimeStr());
            sendTable.setDataId(tableHr.getDateTimeStr() + "_" + tableHr.getUid());
            LogUtil.e("心率测试测试======>心率 dataByRangeHrSend==null ==>" + sendTable);
            HrServiceSendImpl.getInstance().saveData(sendTable);
        }

    }

    private void uploadBOData(int valueBO, long date, List<OxDataTable> dataByRangeOx, List<OxDataSendTable> dataByRangeOxSend) {
        // Oxygen uses the same diff. The upload runs on every call because the buffer field is
        // always a list, even when it is empty.
        listOxWantToSend.clear();
        LogUtil.e("HealthFragment血氧测试测试===== 上次血氧数据到服务器 原始血氧=== ==>" + new Gson().toJson(dataByRangeOx));
        LogUtil.e("HealthFragment血氧测试测试===== 上次血氧数据到服务器 已发送到服务器血氧=== ==>" + new Gson().toJson(dataByRangeOxSend));
        HashMap<String, OxDataSendTable> mapSend = new HashMap<>();
        if (dataByRangeOxSend == null || dataByRangeOxSend.size() == 0) {
            toSaveOxSendData(dataByRangeOx);
            listOxWantToSend.addAll(dataByRangeOx);
        } else {
            for (OxDataSendTable dataTable : dataByRangeOxSend) {
                String mDateTimeStr = dataTable.getDateTimeStr();
                mapSend.put(mDateTimeStr, dataTable);
            }
            for (OxDataTable dataTable : dataByRangeOx) {
                String mDateTimeStr = dataTable.getDateTimeStr();
                //没有发送到服务器
                if (!mapSend.containsKey(mDateTimeStr)) {
                    listOxWantToSend.add(dataTable);
                    LogUtil.e("HealthFragment血氧测试测试===== listWantToSend=== ==>" + new Gson().toJson(listOxWantToSend));
                }
            }
            toSaveOxSendData(dataByRangeOx);
        }
        LogUtil.e("HealthFragment血氧测试测试===== 上次血氧数据到服务器 剩下没发服务器的血氧=== ==>" + new Gson().toJson(listOxWantToSend));
        if (listOxWantToSend != null) {
            StringUtils.uploadBOData(date, valueBO, new JSONArray(), listOxWantToSend, bean -> {
                LogUtil.e("HealthFragment 上传上传 血氧=== 上传血氧回调==>" + bean);
                if (bean.getCode() == 0) {
                    SharedPrefereceRequestStepTime.save(System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * Copies each oxygen row into the sent table, keyed by timestamp string plus the row's uid in
     * dataId.
     */
    private void toSaveOxSendData(List<OxDataTable> dataByRangeOx) {
        for (OxDataTable tableOx : dataByRangeOx) {
            OxDataSendTable sendTable = new OxDataSendTable();
            sendTable.setUid(UserUtil.getUid());
            sendTable.setNumber("" + tableOx.getNumber());
            sendTable.setDate(tableOx.getDate());
            sendTable.setSync(false);
            sendTable.setDateTimeStr(tableOx.getDateTimeStr());
            sendTable.setDataId(tableOx.getDateTimeStr() + "_" + tableOx.getUid());
            LogUtil.e("血氧测试测试======>血氧 dataByRangeOxSend==null ==>" + tableOx);
            OxServiceSendImpl.getInstance().saveData(sendTable);
        }
    }

    /**
     * Initial fill of the cards drawn from the database on create. The body fat, cycle, emotion
     * and ECG cards are filled through other paths: observer events, the function update and
     * refreshEcgView.
     */
    private void refreshData() {
        refreshSleep();
        refreshLastHr();
        refreshLastOx();
        refreshLastBp();
        refreshLastSugar();
        refreshLastUricAcid();
        refreshLastBloodFat();
        refreshLastTrain();
        refreshLastTemp();
        refreshDeviceSport();
        refreshPressureTesting();
    }


    private void refreshPressureTesting() {
        // Stress card. The label shows the stored number text, while the status uses the numeric
        // pressure value: 80 and up is high, 60–79 secondary, 30–59 the no_fever string and below
        // 30 relax. For example, 65 shows secondary.
        PressureDataTable lastData = PressureServiceImpl.getInstance().findLast(UserUtil.getUid());
        if (lastData != null) {
            last_pressure_value_tv.setText(lastData.getNumber());
            if (lastData.getPressureValue() >= 80) {
                last_pressure_status_tv.setText(getResources().getString(R.string.high));
            } else if (lastData.getPressureValue() >= 60) {
                last_pressure_status_tv.setText(getResources().getString(R.string.secondary));
            } else if (lastData.getPressureValue() >= 30) {
                last_pressure_status_tv.setText(getResources().getString(R.string.no_fever));
            } else {
                last_pressure_status_tv.setText(getResources().getString(R.string.relax));
            }
            // The number text is parsed as a float and truncated for the gauge, so "72.6" gives
            // progress 72.
            last_pressure_value_view.setCurretProgess(Float.valueOf(lastData.getNumber()).intValue());
        } else {
            last_pressure_value_tv.setText("-");
            last_pressure_value_view.setCurretProgess(0);
        }
    }

    public void refreshSleep() {
        // Sleep is looked up by today's date string in yyyy-MM-dd form.
        String sleepDay = DateTimeUtils.formatDate("yyyy-MM-dd", new Date());
        SleepDataTable sleepDataTable = SleepServiceImpl.getInstance().findDataByDay(UserUtil.getUid(), sleepDay);
        if (sleepDataTable != null) {
            // total is in minutes: 425 gives hours " 7" (%2d pads with a space) and minutes "05".
            // The no-data branch below pads hours with a zero instead.
            today_sleep_hour_tv.setText(String.format("%2d", (sleepDataTable.getTotal() / 60)));
            today_sleep_minute_tv.setText(String.format("%02d", (sleepDataTable.getTotal() % 60)));
            if (!TextUtils.isEmpty(sleepDataTable.getBleHexStr())) {
                // Decodes the stored hex string into per-minute sleep states for the area view.
                // The chart replaces the placeholder only when at least one minute was decoded and
                // the total is above zero.
                List<DevMinuteSleepBean> listMinuteSleep = DevSleepUtil.getMinuteSleepDataList(sleepDataTable.getBleHexStr());
                NpSleepViewDataFillHelper.filData(today_sleep_state_areaView, listMinuteSleep);
                if (listMinuteSleep.size() > 0 && sleepDataTable.getTotal() > 0) {
                    no_sleep_data_tv.setVisibility(View.GONE);
                    today_sleep_state_areaView.setVisibility(View.VISIBLE);
                } else {
                    no_sleep_data_tv.setVisibility(View.VISIBLE);
                    today_sleep_state_areaView.setVisibility(View.GONE);
                }
            } else {
                no_sleep_data_tv.setVisibility(View.VISIBLE);
                today_sleep_state_areaView.setVisibility(View.GONE);
            }
        } else {
            no_sleep_data_tv.setVisibility(View.VISIBLE);
            today_sleep_state_areaView.setVisibility(View.GONE);
            today_sleep_hour_tv.setText(String.format("%02d", 0));
            today_sleep_minute_tv.setText(String.format("%02d", 0));
        }
    }

    private void refreshLastHr() {
        // Heart-rate status: above 100 is high and below 60 is low; anything in between clears the
        // label. For example, "105" is high, "55" is low and "72" is blank. parseInt needs integer
        // text here, while the gauge parses the same text as a float.
        HrDataTable lastHr = HrServiceImpl.getInstance().findLast(UserUtil.getUid());
        if (lastHr != null) {
            last_hr_value_tv.setText("" + lastHr.getNumber());
            last_hr_value_view.setCurretProgess(Float.valueOf(lastHr.getNumber()).intValue());
            if (Integer.parseInt(lastHr.getNumber()) > 100) {
                hrBeyondNormalRange.setText(getActivity().getResources().getString(R.string.high_heart_rate));
            } else {
                if (Integer.parseInt(lastHr.getNumber()) < 60) {
                    hrBeyondNormalRange.setText(getActivity().getResources().getString(R.string.Low_heart_rate));
                } else {
                    hrBeyondNormalRange.setText("");
                }
            }
        } else {
            last_hr_value_tv.setText("-");
            last_hr_value_view.setCurretProgess(0);
        }
    }

    private void refreshLastOx() {
        // The oxygen gauge is drawn with a fixed lower bound of 80 and the latest value as its
        // upper value; with no data both are 0.
        OxDataTable lastOx = OxServiceImpl.getInstance().findLast(UserUtil.getUid());
        if (lastOx != null) {
            last_ox_value_tv.setText("" + lastOx.getNumber());
            last_ox_value_view.setCurretMinValue(80, Float.valueOf(lastOx.getNumber()).intValue());
        } else {
            last_ox_value_tv.setText("-");
            last_ox_value_view.setCurretMinValue(0, 0);
        }
    }

    /**
     * Writes the numeric emotion, its formatted date and its description text, and sets the gauge
     * from 0 to the emotion value.
     */
    private void refreshLastEmotion(EmotionEntity emotion) {
        lastEmotionValueTv.setText("" + emotion.getEmotion());
        tvEmotionTime.setText(DateUtils.defaultDateSimpleDateFormat.format(emotion.getDate()));
        lastEmotionStatusTv.setText(emotion.getEmoDoc());
        lastEmotionValueView.setCurretMinValue(0, emotion.getEmotion());
    }

    private void refreshLastSugar() {
        // Sugar is stored multiplied by 10: 65 shows 6.5 and is above 6.1, so high; 38 shows 3.8
        // and is below 3.9, so low; 50 shows 5.0 with the normal text.
        BloodSugarDataTable sugar = BloodSugarServiceImpl.getInstance().findLast(UserUtil.getUid());
        if (sugar != null) {
            //最新数据
            last_sugar_value_tv.setText("" + sugar.getSugarValue() / 10f);
            if (sugar.getSugarValue() / 10f > 6.1) {
                result_sugar.setText(getResources().getString(R.string.high_blood_sugar));
            } else {
                if (sugar.getSugarValue() / 10f < 3.9) {
                    result_sugar.setText(getResources().getString(R.string.low_blood_sugar));
                } else {
                    result_sugar.setText(getResources().getString(R.string.blood_sugar_value_text));
                }
            }

            //最大，最小
            String startDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            MaxAvgMinByIntBean maxAvgMinBean = BloodSugarServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), startDate, endDate);
            last_sugar_value_view.setCurretMinValue(maxAvgMinBean.getMin_f() / 10f, maxAvgMinBean.getMax_f() / 10f);

        } else {
            last_sugar_value_tv.setText("-/-");
            last_sugar_value_view.setCurretMinValue(0, 0);
        }
    }

    private void refreshLastUricAcid() {
        // Uric acid thresholds depend on stored sex. Sex "1" uses high above 416 and low below
        // 150; any other sex uses high above 357 and low below 89. For example, 380 is normal for
        // "1" and high otherwise.
        UricAcidDataTable uricAcid = UricAcidServiceImpl.getInstance().findLast(UserUtil.getUid());
        if (uricAcid != null) {
            //最新数据
            last_uric_acic_value_tv.setText("" + uricAcid.getUricAcidValue());
            if (SharedPrefereceUser.read().getSex().equalsIgnoreCase("1")) {
                if (uricAcid.getUricAcidValue() > 416) {
                    result_uric_acic.setText(getResources().getString(R.string.high_vric_acid_sugar));
                } else {
                    if (uricAcid.getUricAcidValue() < 150) {
                        result_uric_acic.setText(getResources().getString(R.string.low_vric_acid_sugar));
                    } else {
                        result_uric_acic.setText(getResources().getString(R.string.normal_uric_acid_value_text));
                    }
                }
            } else {
                if (uricAcid.getUricAcidValue() > 357) {
                    result_uric_acic.setText(getResources().getString(R.string.high_vric_acid_sugar));
                } else {
                    if (uricAcid.getUricAcidValue() < 89) {
                        result_uric_acic.setText(getResources().getString(R.string.low_vric_acid_sugar));
                    } else {
                        result_uric_acic.setText(getResources().getString(R.string.normal_uric_acid_value_text));
                    }
                }
            }

            //最大最小
            String startDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            // Today-only range again, with the raw minimum and maximum passed unscaled, unlike
            // sugar.
            MaxAvgMinByIntBean maxAvgMinBean = UricAcidServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), startDate, endDate);
            LogUtil.e("HealthFragment尿酸 maxAvgMinBean==》" + maxAvgMinBean);
            last_uric_acic_value_view.setCurretMinValue(maxAvgMinBean.getMin_f(), maxAvgMinBean.getMax_f());
        } else {
            last_uric_acic_value_tv.setText("-/-");
            last_uric_acic_value_view.setCurretMinValue(0, 0);
        }
    }

    private void refreshLastBloodFat() {
        // Blood fat status: above 5.17 is high and below 2.80 is low. For example, 5.5 is high,
        // 2.5 is low and 4.0 is normal.
        BloodFatDataTable bloodFatDataTable = BloodFatServiceImpl.getInstance().findLast(UserUtil.getUid());
        if (bloodFatDataTable != null) {
            //最新数据
            lastBloodFatValuetv.setText("" + bloodFatDataTable.getBloodFatValue());
            if (bloodFatDataTable.getBloodFatValue() > 5.17) {
                resultBloodFat.setText(getResources().getString(R.string.high_blood_fat_sugar));
            } else {
                if (bloodFatDataTable.getBloodFatValue() < 2.80) {
                    resultBloodFat.setText(getResources().getString(R.string.low_blood_fat_sugar));
                } else {
                    resultBloodFat.setText(getResources().getString(R.string.normal_blood_fat_value_text));
                }
            }

            //最大最小
            String startDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            // The gauge spans today's minimum to maximum blood fat.
            MaxAvgMinByIntBean maxAvgMinBean = BloodFatServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), startDate, endDate);
            LogUtil.e("HealthFragment血脂 maxAvgMinBean==》" + maxAvgMinBean);
            last_blood_fat_value_view.setCurretMinValue(maxAvgMinBean.getMin_f(), maxAvgMinBean.getMax_f());

        } else {
            lastBloodFatValuetv.setText("-/-");
            last_blood_fat_value_view.setCurretMinValue(0, 0);
        }
    }

    private void refreshLastBodyFat() {
        // Body fat card. The score text is shown as-is and then parsed as an integer, so it must
        // be whole-number text.
        BodyFatDataTable table = BodyFatServiceImpl.getInstance().findLast(UserUtil.getUid());
        if (table != null) {
            //最新数据
            deviceBodyWeight.setText(table.getSbc());
            int sbc = Integer.parseInt(table.getSbc());
            // Score bands: 85 and up very good, 75–84 good, 60–74 average (sameAs), below 60 bad.
            // For example, 78 shows good.
            if (sbc >= 85) {
                deviceBodyDataUnit.setText(R.string.veryGood);
            } else if (sbc >= 75 && sbc < 85) {
                deviceBodyDataUnit.setText(R.string.good);
            } else if (sbc >= 60 && sbc < 75) {
                deviceBodyDataUnit.setText(R.string.sameAs);
            } else {
                deviceBodyDataUnit.setText(R.string.bad);
            }

            //最大最小
            String startDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            // Today's statistics are only logged; the card itself shows the latest row's time and
            // the water, inorganic salt, fat and protein percentages.
            MaxAvgMinByIntBean maxAvgMinBean = BodyFatServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), startDate, endDate);
            LogUtil.e("HealthFragment体脂 maxAvgMinBean==》" + maxAvgMinBean);

            deviceBodyTime.setText(table.getDateTimeStr());
            waterBodyFatHome.setText(table.getWater() + "%");
            inorganicSaltBodyFatHome.setText(table.getBmc() + "%");
            fatContent.setText(table.getBfp() + "%");
            proteinHealth.setText(table.getProtein() + "%");

        } else {
            // With no row, the value shows "-" and every other field is cleared.
            deviceBodyWeight.setText("-");
            deviceBodyDataUnit.setText("");
            deviceBodyTime.setText("");
            waterBodyFatHome.setText("");
            inorganicSaltBodyFatHome.setText("");
            fatContent.setText("");
            proteinHealth.setText("");
        }
    }

    private void refreshLastBp() {
        // Latest blood pressure reading. The gauge runs from low to high, both parsed as floats
        // and truncated.
        BloodDataTable bloodDataTable = BloodServiceImpl.getInstance().findLast(UserUtil.getUid());
        if (bloodDataTable != null) {
            last_bp_value_tv.setText(bloodDataTable.getBpH() + "/" + bloodDataTable.getBpL());

            last_bp_value_view.setCurretMinValue(Float.valueOf(bloodDataTable.getBpL()).intValue(),
                    Float.valueOf(bloodDataTable.getBpH()).intValue());
            // The low value is checked first, so 145/58 shows low blood pressure even though 145
            // is above 139. 130/80 shows no status.
            if (Float.parseFloat(bloodDataTable.getBpL()) < 60) {
                blood_pressure_status.setText(getResources().getString(R.string.Low_blood_pressure));
            } else if (Float.parseFloat(bloodDataTable.getBpH()) > 139) {
                blood_pressure_status.setText((getResources().getString(R.string.High_blood_pressure)));
            } else {
                blood_pressure_status.setText("");
            }
        } else {
            last_bp_value_tv.setText("-/-");
            last_bp_value_view.setCurretMinValue(0, 0);
            blood_pressure_status.setText("");
        }
    }

    private void refreshLastTrain() {
        // Unit labels are set before the data lookup so they follow the unit setting even when no
        // training exists.
        if (UnitChangeHelper.isDlhCN()) {
            last_gps_pace_unit_tv.setText(R.string.unit_gps_speen_text);
            last_gps_distance_unit_tv.setText(R.string.unit_gps_speen_text);
        } else {
            last_gps_pace_unit_tv.setText(R.string.unit_gps_speen_text_mile);
            last_gps_distance_unit_tv.setText(R.string.unit_gps_speen_text_mile);
        }

        TrainDataTable trainDataTable = TrainServiceImpl.getInstance().findLast(UserUtil.getUid());
        if (trainDataTable != null) {
            if (UnitChangeHelper.isDlhCN()) {
                // Distance is treated as metres: 5230 shows "5.23" in km, or that kilometre value
                // converted to miles.
                last_gps_distance_tv.setText(String.format("%.2f", (float) trainDataTable.getDistance() / 1000));
            } else {
                last_gps_distance_tv.setText(String.format("%.2f", UnitChangeHelper.km2MileValue(((float) trainDataTable.getDistance()) / 1000)));
            }
            // Sport time is in seconds: 3725 gives hour "1" and minute "2", since 3725 % 3600 =
            // 125 and 125 / 60 = 2.
            last_gps_hour_tv.setText(String.format("%d", (Integer.valueOf(trainDataTable.getSportTime()) / 3600)));
            last_gps_minute_tv.setText(String.format("%d", (Integer.valueOf(trainDataTable.getSportTime()) % 3600 / 60)));
            float distance = (float) trainDataTable.getDistance() / 1000;
            float homeDistance = distance;
            if (!UnitChangeHelper.isDlhCN()) {
                homeDistance = UnitChangeHelper.km2MileValue(distance);
            }
            // Pace is minutes per displayed unit: 1800 s over 5000 m gives 30 / 5 = 6.0. In
            // non-metric mode the denominator is miles.
            float speedMinute = (Float.valueOf(trainDataTable.getSportTime()) / 60) / homeDistance;
            LogUtil.e("speedMinute" + speedMinute);
            int speedHour = Float.valueOf(speedMinute).intValue();
            // The fractional minutes are multiplied by 100, not 60, and truncated. So 5.5 becomes
            // 5 and 50 and is shown as "5'50".
            int speedSecond = Float.valueOf((speedMinute - speedHour) * 100).intValue();
            last_gps_pace_tv.setText(String.format("%d'%d", speedHour, speedSecond));
            last_gps_calorie_tv.setText(String.format("%.1f", Float.valueOf(trainDataTable.getCalorie())));
        } else {
            last_gps_distance_tv.setText("0");
            last_gps_hour_tv.setText("0");
            last_gps_minute_tv.setText("0");
            last_gps_pace_tv.setText("0'00");
            last_gps_calorie_tv.setText("0");
        }
    }

    private void refreshLastTemp() {
        // Body temperature card. The unit index comes from the stored device info, and a fresh
        // DeviceOtherInfoEntity with its default index stands in when none is stored.
        TempDataTable lastTempDataTable = TempServiceImpl.getInstance().findLast(UserUtil.getUid());
        DeviceOtherInfoEntity otherInfo = SharedPrefereceDeviceOtherInfo.read();
        if (otherInfo == null) {
            otherInfo = new DeviceOtherInfoEntity();
        }
        if (lastTempDataTable != null) {
            float mTemp = Float.parseFloat(lastTempDataTable.getNumber());
            if (otherInfo.getTempIndex() == 0) {
                // In Celsius mode, a reading above 200 is replaced by 36.5 for both the label and
                // the fever status; in Fahrenheit mode the reading is converted as stored.
                if (mTemp > 200) {
                    mTemp = 36.5f;
                }
                last_temp_value.setText(String.format("%.1f", mTemp));
            } else {
                last_temp_value.setText(String.format("%.1f", UnitChangeHelper.temperatureC2F(mTemp)));
            }
            last_temp_time_tv.setText(lastTempDataTable.getDateTimeStr());
            // Fever thresholds are applied to the Celsius value in both modes: 38.1 and up is high
            // fever, 37.3–38.0 low fever, otherwise no fever. For example, 37.5 shows low fever.
            if (mTemp >= 38.1) {
                temp_state_tv.setText(R.string.high_fever);
                temp_state_tv.setTextColor(ResouceUtils.getColor(R.color.high_fever_color));
            } else {
                if (mTemp >= 37.3) {
                    temp_state_tv.setText(R.string.low_fever);
                    temp_state_tv.setTextColor(ResouceUtils.getColor(R.color.low_fever_color));
                } else {
                    temp_state_tv.setText(R.string.no_fever);
                    temp_state_tv.setTextColor(ResouceUtils.getColor(R.color.no_fever_color));
                }
            }

            // Index 1 draws the bar from 35–42 °C converted to Fahrenheit with the converted
            // reading. Any other index uses 35–42 and the raw stored value; the 200 substitution
            // above does not apply to the bar.
            if (otherInfo.getTempIndex() == 1) {
                npColorBarBean.setMinValue(UnitChangeHelper.temperatureC2F(35));
                npColorBarBean.setMaxValue(UnitChangeHelper.temperatureC2F(42));
                npColorBarBean.setCurrentValue(UnitChangeHelper.temperatureC2F(Float.valueOf(lastTempDataTable.getNumber())));
            } else {
                npColorBarBean.setMinValue(35);
                npColorBarBean.setMaxValue(42);
                npColorBarBean.setCurrentValue(Float.valueOf(lastTempDataTable.getNumber()));
            }

            npColorBarBean.setShowCursor(true);
            npColorBarProgressView.setNpColorBarBean(npColorBarBean);
            npColorBarProgressView.invalidate();
        } else {
            last_temp_time_tv.setText("");
            last_temp_value.setText("--");
            temp_state_tv.setText("");
            // With no reading, the cursor is hidden and the bar stays visible.
            npColorBarBean.setShowCursor(false);
            npColorBarProgressView.setNpColorBarBean(npColorBarBean);
            npColorBarProgressView.invalidate();
        }
        if (otherInfo.getTempIndex() == 0) {
            temp_unit_tv.setText(R.string.unit_temp_c);
        } else {
            temp_unit_tv.setText(R.string.unit_temp_f);
        }
    }

    @Override
    public void onCurrentWeather(final WeatherEntity weatherInfo) {
        // Stored only while attached and bound, then posted to the host's UI thread;
        // updateWeatherInfo posts once more on its own.
        if (activity != null && ivWeatherIcon != null) {
            currentWeather = weatherInfo;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateWeatherInfo();
                }
            });
        }
    }

    @Override
    public void onCurrentWeather2(TempEntity.DailyBean bean, TempEntity.HourlyBean hourlyBean) {
        dailyBean = bean;
        this.hourlyBean = hourlyBean;
        updateWeatherTemp();
    }

    private void updateWeatherTemp() {
        // Draws the first hourly weather entry: its description text, an icon chosen by its code
        // and the temperature truncated to an int. In Fahrenheit mode the truncated Celsius value
        // is converted, so 21.8 °C becomes 21 and then 69.8.
        if (getActivity() != null && today_total_step_tv != null) {
            getActivity().runOnUiThread(() -> {
                DeviceOtherInfoEntity otherInfo = SharedPrefereceDeviceOtherInfo.read();
                if (otherInfo == null) {
                    otherInfo = new DeviceOtherInfoEntity();
                }

                if (dailyBean == null) return;
                tvInfo.setText(hourlyBean.getWeather().get(0).getWeatherByYaHoo());
                int weatherIndex = Integer.parseInt(hourlyBean.getWeather().get(0).getWeatherCode());
                //找不到图标就显示默认的
                if (weatherIndex >= arrWeatherIcon.length) {
                    weatherIndex = 0;
                }
                ivWeatherIcon.setImageResource(arrWeatherIcon[weatherIndex]);
                if (otherInfo.getTempIndex() == 0) {
                    tvTemp.setText("" + (int) hourlyBean.getTemp());
                    tvTempUnit.setText(R.string.unit_temp_c);
                } else {
                    int temperature = (int) hourlyBean.getTemp();
                    tvTemp.setText(String.format("%.1f", UnitChangeHelper.temperatureC2F(temperature)));
                    tvTempUnit.setText(R.string.unit_temp_f);
                }
            });
        }
    }

    /**
     * Same drawing as updateWeatherTemp but from explicit values: the description, the code as a
     * string (parsed to an int) and a day temperature truncated before any conversion.
     */
    private void updateWeatherTemp2(String weather, String weatherIndex, double day) {
        if (getActivity() != null && today_total_step_tv != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceOtherInfoEntity otherInfo = SharedPrefereceDeviceOtherInfo.read();
                    if (otherInfo == null) {
                        otherInfo = new DeviceOtherInfoEntity();
                    }
                    tvInfo.setText(weather);
                    int weatherI = Integer.parseInt(weatherIndex);
                    //找不到图标就显示默认的
                    if (weatherI >= arrWeatherIcon.length) {
                        weatherI = 0;
                    }
                    ivWeatherIcon.setImageResource(arrWeatherIcon[weatherI]);
                    if (otherInfo == null) {

                    } else {
                        if (otherInfo.getTempIndex() == 0) {
                            tvTemp.setText("" + (int) day);
                            tvTempUnit.setText(R.string.unit_temp_c);
                        } else {
                            int temperature = (int) day;
                            tvTemp.setText(String.format("%.1f", UnitChangeHelper.temperatureC2F(temperature)));
                            tvTempUnit.setText(R.string.unit_temp_f);
                        }
                    }
                }
            });
        }
    }

    /**
     * Draws the current-weather entity. The description and icon are skipped when it is null, and
     * the temperature string is shown directly in Celsius or parsed as an integer for conversion.
     */
    private void updateWeatherInfo() {
        if (getActivity() != null && today_total_step_tv != null) {
            getActivity().runOnUiThread(() -> {
                DeviceOtherInfoEntity otherInfo = SharedPrefereceDeviceOtherInfo.read();
                if (otherInfo == null) {
                    otherInfo = new DeviceOtherInfoEntity();
                }
                if (currentWeather != null) {
                    tvInfo.setText(currentWeather.getWeatherByYaHoo() + "");
                    int weatherIndex = Integer.valueOf(currentWeather.getWeatherCode());
                    //找不到图标就显示默认的
                    if (weatherIndex >= arrWeatherIcon.length) {
                        weatherIndex = 0;
                    }
                    ivWeatherIcon.setImageResource(arrWeatherIcon[weatherIndex]);
                }
                if (otherInfo.getTempIndex() == 0) {
                    tvTemp.setText(currentWeather.getTemperature());
                    tvTempUnit.setText(R.string.unit_temp_c);
                } else {
                    int temperature = Integer.parseInt(currentWeather.getTemperature());
                    tvTemp.setText(String.format("%.1f", UnitChangeHelper.temperatureC2F(temperature)));
                    tvTempUnit.setText(R.string.unit_temp_f);
                }
            });
        }
    }

    /**
     * Builds the temperature bar model and attaches it; refreshLastTemp later mutates this same
     * object and invalidates the view.
     */
    private void loadColorBar() {
        npColorBarBean = HealthFragmentUtils.initTempNpColorBarBean();
        npColorBarProgressView.setNpColorBarBean(npColorBarBean);
        npColorBarProgressView.invalidate();
    }

    private void refreshDeviceSport() {
        // The newest stored device sport row, passed through the same renderer the realtime event
        // uses.
        DeviceSportTable table = DeviceSportServiceImpl.getInstance().findLast(UserUtil.getUid());
        showDeviceSport(table);
    }

    private void showDeviceSport(DeviceSportTable table) {
        // With no row, the type, time and data fields are cleared and the heart rate shows "--".
        // Duration, calorie and the trajectory image keep their previous content.
        if (table == null) {
            device_sport_type_tv.setText("");
            device_sport_time_tv.setText("");
            device_sport_hr_tv.setText("--");
            device_sport_data_tv.setVisibility(View.GONE);
            device_sport_data_unit_tv.setVisibility(View.GONE);
        } else {
            DeviceSportUtils.setSportTypeIconAndName(table.getSportType(), device_sport_type_tv, device_sport_type_iv);
            // Step data and its unit are shown only for sport types 1 and 2.
            if (table.getSportType() == 1 || table.getSportType() == 2) {
                device_sport_data_tv.setVisibility(View.VISIBLE);
                device_sport_data_unit_tv.setVisibility(View.VISIBLE);
            } else {
                device_sport_data_tv.setVisibility(View.GONE);
                device_sport_data_unit_tv.setVisibility(View.GONE);
            }
            // For types above 21 the type name becomes INVISIBLE, so it keeps its space in the
            // layout and the icon set above stays visible.
            if (table.getSportType() > 21) {
                device_sport_type_tv.setVisibility(View.INVISIBLE);
            } else {
                device_sport_type_tv.setVisibility(View.VISIBLE);
            }
            // Start time is in seconds and is multiplied by 1000 for formatting. A zero start time
            // leaves the previous text in place.
            if (table.getStartTime() != 0) {
                device_sport_time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(table.getStartTime() * 1000));
            }
            // Duration in seconds: 3725 gives hour 1, minute (3725 − 3600) / 60 = 2 and second
            // 3725 % 60 = 5.
            int h = table.getSportDuration() / 3600;
            device_sport_hour_tv.setText(String.format("%d", h));
            int mm = (table.getSportDuration() - (h * 3600)) / 60;
            device_sport_minute_tv.setText(String.format("%d", mm));
            int ss = (table.getSportDuration()) % 60;
            device_sport_second_tv.setText(String.format("%d", ss));
            device_sport_hr_tv.setText("" + table.getHrValue());
            device_sport_calorie_tv.setText("" + table.getCalorie());
            device_sport_data_tv.setText("" + table.getStep());
            // A heart rate of 0 is shown as "--", replacing the number written just above.
            if (table.getHrValue() == 0) {
                device_sport_hr_tv.setText("--");
            }
            // Motion values 1 to 3 switch to the trajectory icon and reveal the trajectory image.
            // The value and start time are forwarded to mMtion only when a listener is set, and
            // only then is motionTemp cleared.
            if (table.getMotionValue() == 1 || table.getMotionValue() == 2 || table.getMotionValue() == 3) {
                device_sport_type_iv.setImageResource(R.mipmap.trajectory_motion_icon);
                ivTrajectoryMotion.setVisibility(View.VISIBLE);
                if (motionTemp && table.getMotionValue() == 1 || table.getMotionValue() == 2 || table.getMotionValue() == 3) {
                    if (mMtion != null) {
                        mMtion.onMotionValue(table.getMotionValue(), table.getStartTime());
                        motionTemp = false;
                    }
                }
            }
        }
    }

    private void refreshWomanData() {
        // Cycle card. With no saved data, only the placeholder view is shown and the bar is not
        // touched.
        WomanMenstruationBean womanData = SharedPrefereceWoman.read();

        if (womanData == null) {
            llWomanDay.setVisibility(View.GONE);
            women_date_layout.setVisibility(View.GONE);
            women_date2_layout.setVisibility(View.GONE);
            woman_tableView_view.setVisibility(View.VISIBLE);
            return;
        } else {
            woman_tableView_view.setVisibility(View.GONE);
            llWomanDay.setVisibility(View.VISIBLE);
            women_date_layout.setVisibility(View.VISIBLE);
            women_date2_layout.setVisibility(View.VISIBLE);
            womanColorBarProgressView.setVisibility(View.VISIBLE);
        }
        // Segment lengths for the non-pregnancy bar and the label widths below come from the
        // calculated safe, ovulation and safe day counts.
        WomanMarkData markData = WomanDataUtils.calculationWomanData(womanData);
        List<NpColorBarEntity> listBar = new ArrayList<>();
        if (womanData.isPregnancy()) {
            woman_cycle_state_tv.setText(R.string.pregnancy_state);
            women_date_layout.setVisibility(View.GONE);
            women_date2_layout.setVisibility(View.VISIBLE);
            // The last start date is stored in seconds. The day count is the absolute number of
            // days between today and that date, so dates before and after today both give a
            // positive value.
            Date lastStartDate = DateTimeUtils.getyyyyMMdd(womanData.getLastStartDate() * 1000L);
            int days = DateTimeUtils.daysBetween(DateTimeUtils.getCurrentYYYYMMDD(), lastStartDate);
            days = Math.abs(days);
            womanColorBarBean.setCurrentValue(days);
            womanColorBarBean.setShowFloatProgress(true);
            womanColorBarBean.setFloatProgressColor(-498315);

            listBar.add(new NpColorBarEntity(-1579033, 280));

            last_woman_date_tv.setText(DateTimeUtils.formatDate(lastStartDate));
            // The counter shows days + 1 until the count reaches 280 and 0 from then on. For
            // example, 100 days gives "101", and 280 or more gives "0".
            if (days >= 280) {
                current_woman_value_tv.setText("0");
            } else {
                current_woman_value_tv.setText("" + (days + 1));
            }
            woman_status_tv.setText(R.string.due_date);
        } else {
            woman_cycle_state_tv.setText(R.string.menstrual_period);
            women_date_layout.setVisibility(View.VISIBLE);
            women_date2_layout.setVisibility(View.GONE);
            // Positions in the returned list: 0 is the last start Date, 1 the bar's current day, 2
            // the day number shown in the label and 3 the phase type (0 menstruation, 1 safe, 2
            // ovulation). Any other type leaves the status text as it was.
            List<Object> dataList = WomanDataUtils.getDateAndType(womanData, false);
            int womanCurrentDay = (int) dataList.get(1);
            womanColorBarBean.setCurrentValue(womanCurrentDay);
            Date lastDate = (Date) dataList.get(0);
            last_woman_date_tv.setText(DateTimeUtils.formatDate(lastDate));
            womanColorBarBean.setShowFloatProgress(false);
            // Four segments in cycle order, each as long as its day count: menstruation days,
            // first safe stretch, ovulation, second safe stretch.
            listBar.add(new NpColorBarEntity(-498315, womanData.getDays() * 1.0f));
            listBar.add(new NpColorBarEntity(-10094470, markData.getSafe1DayCount() * 1.0f));
            listBar.add(new NpColorBarEntity(-270432, markData.getOvulationDayCount() * 1.0f));
            listBar.add(new NpColorBarEntity(-10094470, markData.getSafe2DayCount() * 1.0f));
            int currentDate = (int) dataList.get(2);
            int dateType = (int) dataList.get(3);
            current_woman_value_tv.setText("" + currentDate);
            switch (dateType) {
                case 0:
                    woman_status_tv.setText(R.string.menstrual_period_month);
                    break;
                case 1:
                    woman_status_tv.setText(R.string.aafety_period);
                    break;
                case 2:
                    woman_status_tv.setText(R.string.ovulation);
                    break;
            }
        }
        womanColorBarBean.setNpColorBarEntityList(listBar);
        womanColorBarProgressView.setNpColorBarBean(womanColorBarBean);
        womanColorBarProgressView.invalidate();


        // Total cycle length used to size the four date labels in proportion to their phases.
        float total = womanData.getDays() * 1.0f + markData.getSafe2DayCount() * 1.0f + markData.getOvulationDayCount() * 1.0f + markData.getSafe1DayCount() * 1.0f;

        // The row width is the screen width minus 60dp. With days 5, 9, 10 and 4 (total 28) and a
        // 1000 px row, the labels get 178, 321, 357 and 142 px after truncation.
        float viewWidth = QMUIDisplayHelper.getScreenWidth(getContext()) -
                QMUIDisplayHelper.dp2px(getContext(), 60);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = Float.valueOf((womanData.getDays() / total) * viewWidth).intValue();
        women_date_1_tv.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.width = Float.valueOf((markData.getSafe1DayCount() / total) * viewWidth).intValue();
        women_date_2_tv.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        params3.width = Float.valueOf((markData.getOvulationDayCount() / total) * viewWidth).intValue();
        women_date_3_tv.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        params4.width = Float.valueOf((markData.getSafe2DayCount() * 1.0f / total) * viewWidth).intValue();
        women_date_4_tv.setLayoutParams(params4);
    }

    /**
     * Stores the listener that showDeviceSport notifies about trajectory motion; passing null
     * stops forwarding.
     */
    public void setActivityMotionListener(ToActivityMotionListener toConversationListener) {
        mMtion = toConversationListener;
    }

    private void userDeviceSingleUpload(String stringBpH, String stringBpL, String size, int offlineType) {
        // Needs firmware info, a bound device and a stored firmware name with a non-null name;
        // otherwise nothing is sent. The device MAC and name, the firmware name and version, and
        // the offline type are sent along with the two pressure strings and size.
        DevFirmwareBean devFirmwareBean = DevFunctionAndInfoHelper.getInstance().getDevFirmwareBean();
        BleDevice bleDevice = MyDeviceUtil.myDevice();
        FirmwareNameEntity firmwareNameEntity = SharedPrefereceFirmwareModel.read();
        if (devFirmwareBean != null && bleDevice != null && firmwareNameEntity != null) {
            if (firmwareNameEntity.getFirmwareName() == null) {
                return;
            }
            String macKey = bleDevice.getMac();
            String bleName = bleDevice.getName();
            NetManager.getNetManager().userSingleDataUpload(macKey, firmwareNameEntity.getFirmwareName(),
                    devFirmwareBean.getVersionName(), bleName, "" + offlineType,
                    System.currentTimeMillis() + "", stringBpH, stringBpL, size, new YCResponseListener<YCRespListData<BloodPressureSharingBean>>() {
                        @Override
                        public void onSuccess(YCRespListData<BloodPressureSharingBean> data) {
                        }

                        @Override
                        public void onResultWithJson(String jsonStr) {
                            super.onResultWithJson(jsonStr);
                            try {
                                LogUtil.e("HealthFragment步数=== 血压测试 真实血压 用户设备单条数据上传接口 onSuccess===>"
                                        + offlineType + ",stringBpH=>" + stringBpH + ",,stringBpL"
                                        + stringBpL + ",,step=>" + size + ",,,onResultWithJson 请求成功22===》" + jsonStr);
                                JSONObject json = new JSONObject(jsonStr);
                                // Success is errorCode 0 in the raw JSON. The request-time
                                // preference is then updated only for offline type 1 with size
                                // "0", or for offline type 4.
                                if (json.optInt("errorCode") == 0) {
                                    if (offlineType == 1 && size.equals("0")) {
                                        SharedPrefereceRequestStepTime.save(System.currentTimeMillis());
                                    } else if (offlineType == 4) {
                                        SharedPrefereceRequestStepTime.save(System.currentTimeMillis());
                                    }
                                }
                            } catch (JSONException e) {
                                // A reply that is not valid JSON is rethrown unchecked inside the
                                // response callback.
                                throw new RuntimeException(e);
                            }
                        }
                    });
        }
    }

    public void requestBPFollow() {
        // The follow entry is visible only while at least one follow token is stored.
        List<FollowTokenEntity> followTokenList = SharedPrefereceFollowTokenList.read();
        if (followTokenList == null || followTokenList.size() == 0) {
            llFollowingHealth.setVisibility(View.GONE);
        } else {
            llFollowingHealth.setVisibility(View.VISIBLE);
        }
    }

    private void requestMqttData(String imei) {
        // An empty IMEI sends no request. The reply is dropped when the fragment has detached;
        // otherwise code 0 forwards the credentials to the watch and any other code shows the
        // server message as a toast.
        if (!TextUtils.isEmpty(imei)) {
            StringUtils.requestMqttAuthentication(imei, mqttDataBean -> {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                if (mqttDataBean.getCode() == 0) {
                    beanToByte(mqttDataBean.getData());
                } else {
                    showCenterToast(getActivity(), mqttDataBean.getMessage());
                }
                });
            });
        }
    }

    /**
     * 蓝牙发送mqtt数据到固件
     *
     * @param data mqtt数据
     */
    private void beanToByte(MQTTDataBean.DataBean data) {
        // The three credential fields are packed into one JSON object, converted to bytes with the
        // platform default charset (UTF-8 on Android), framed by synMQTTProductData and written to
        // the watch without a tip.
        LogUtil.e("HealthFragment获取穿戴设备MQTT验证信息 dataByte====>" + data);
        JSONObject json = new JSONObject();
        try {
            json.put("DeviceSecret", data.getDeviceSecret());
            json.put("ProductKey", data.getProductKey());
            json.put("DeviceName", data.getDeviceName());

            byte[] bytes = DevDataBaleUtils.synMQTTProductData(json.toString().getBytes());
            LogUtil.e("HealthFragment 获取穿戴设备MQTT验证信息转字节后 data length=>" + bytes.length);
            NpBleManager.getInstance().writeDataWithOutTips(bytes);
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked on the UI thread.
            throw new RuntimeException(e);
        }
    }


}
