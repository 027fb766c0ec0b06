/*
 * Runs a timed training session: a one-second scheduled task counts elapsed seconds up to the
 * session limit, a bound StepService pushes step updates that become distance and calorie figures,
 * and a location client collects track points into the static latLngList. Pause, continue and
 * finish each switch which of three button layouts is visible, and stop or restart the timer, step
 * counting and location updates together. Progress is also sent to an optional static Handler:
 * message 1 carries step data, 2 the time string and 3 the end. On finish, a record holding the
 * totals and the track as JSON is saved if any steps were counted.
 */
package com.draletix.tech.app.activity.home.health.train;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.health.step.StepService;
import com.draletix.tech.app.activity.home.health.step.StepUtils;
import com.draletix.tech.app.activity.home.health.step.UpdateUiCallBack;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.utils.LanguageUtil;
import com.draletix.tech.app.database.train.TrainDataTable;
import com.draletix.tech.app.database.train.TrainServiceImpl;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.syncData.SyncDataUtil;
import com.draletix.tech.app.utils.UserUtil;
import com.draletix.tech.app.views.TouchLoadingView;
import com.draletix.tech.app.views.circleView.CircleButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import org.json.JSONArray;

public class TrainProgressActivity extends TitleActivity implements View.OnClickListener, AMapLocationListener {

	private static final String TAG = "TrainProgressActivity";
	/**
	 * Static so other screens can read the track; it is recreated empty in initView, and cleared
	 * and set to null in onDestroy.
	 */
	public static List<TmpLatLng> latLngList;

	private View mapView;

	private View continueOrStopView;//暂停运动之后显示的view
	private CircleButton continueBtn;
	private CircleButton stopBtn;
	private View pauseView;//运动的时候显示的view
	private TouchLoadingView pauseBtn;//暂停运动view

	private CircleButton pauseBtn1;
	private View finishView;//停止运动之后显示的view
	private CircleButton finishBtn;
	private TextView timeTxtView;
	private TextView stepValueTxtView;
	private TextView distanceValueTxtView;
	private TextView calorieValueTxtView;

	//高德定位
	private AMapLocationClient aMapLocationClient;
	//定位参数
	private AMapLocationClientOption aMapLocationClientOption;
	/**
	 * Distance between the last two differing fixes; it is only logged.
	 */
	private float locationDistance;
	private LatLng oldLatLng;
	private LatLng newLatLng;

	/**
	 * True after a pause or finish; onResume checks it so that returning to the screen does not
	 * restart step counting and location while paused.
	 */
	private boolean isPaused = false;
	private SharedPreferences sharedPreferences;

	/**
	 * Session totals refreshed by updateUiCallBack; distance is in metres, since it is divided by
	 * 1000 for the km display.
	 */
	private int step = 0;
	private int distance = 0;
	private int calorie = 0;

	private ScheduledExecutorService scheduledThreadPool;
	/**
	 * timeIndex counts elapsed seconds; timeCount is the limit in seconds, e.g. a 30-minute plan
	 * gives 1800.
	 */
	private int timeIndex = 0;
	private int timeCount;

	/**
	 * Set when the step service is started and bound here, so startService and stopService each
	 * act only once.
	 */
	private boolean         isRunning;
	private StepService     stepService;
	/**
	 * Static receiver for progress messages, set through setHandler; it may be null, so each send
	 * is guarded.
	 */
	private static Handler  handler;

	/**
	 * Writes views, so its work is moved onto the UI thread.
	 */
	private UpdateUiCallBack updateUiCallBack       = new UpdateUiCallBack() {
		@Override
		public void updateUi() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The step count is read from the relevant_data preferences as a string rather
					// than passed in by the callback; a non-numeric value would throw
					// NumberFormatException.
					step = Integer.parseInt(sharedPreferences.getString("steps", "0"));
					stepValueTxtView.setText("" + step);
					// Distance comes from the step count and the user's height, truncated to whole
					// metres by intValue.
					distance = Double.valueOf(StepUtils.getDistanceByStep(step, Integer.parseInt(SharedPrefereceUser.read().getHeight()))).intValue();

					// Example: 2350 m gives 2.35 km, or the mile value in the other unit mode;
					// Locale.US keeps the decimal separator a dot.
					float km = distance / (float) 1000;
					if (UnitChangeHelper.isDlhCN()) {
						distanceValueTxtView.setText(String.format(Locale.US, "%.2f", km));
					} else {
						distanceValueTxtView.setText(String.format(Locale.US, "%.2f", UnitChangeHelper.km2MileValue(km)));
					}

					// Calories come from the truncated distance and the user's weight with the
					// running sport type, truncated to an int.
					calorie = Double.valueOf(StepUtils.getCalorieByDistance(distance, Integer.parseInt(SharedPrefereceUser.read().getWeight()), StepUtils.SPORT_TYPE_RUN)).intValue();
					calorieValueTxtView.setText("" + calorie);

					if (handler != null) {
						// Message 1 carries step|distance|calorie as one pipe-separated string.
						handler.sendMessage(handler.obtainMessage(1, step + "|" + distance + "|" + calorie));
					}

				}
			});

		}
	};
	/**
	 * Keeps the service so that pause and continue can be forwarded to it, and registers the UI
	 * callback once connected.
	 */
	private ServiceConnection               serviceConnection   = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			StepService.StepBinder binder = (StepService.StepBinder) iBinder;
			stepService = binder.getService();
			stepService.registerCallback(updateUiCallBack);
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {

		}
	};
	private JSONArray                       jsonArray           = new JSONArray();
	@BindView(R.id.train_step_distance_unit_txtView)
	TextView train_step_distance_unit_txtView;


	@Override
	public int loadLayout() {
		return R.layout.activity_train_progress_layout;
	}

	@Override
	public void initView() {
		super.initView();

		mapView = findViewById(R.id.train_map_view);
		mapView.setOnClickListener(this);

		latLngList = new ArrayList<>();

		// Session length in seconds, read once from TrainActivity's static minutes at creation.
		timeCount = TrainActivity.trainMinute * 60;
		sharedPreferences = getSharedPreferences("relevant_data", Context.MODE_PRIVATE);

		timeTxtView = (TextView) findViewById(R.id.train_time_txtView);
		stepValueTxtView = (TextView) findViewById(R.id.train_step_value_txtView);
		distanceValueTxtView = (TextView) findViewById(R.id.train_step_distance_value_txtView);
		calorieValueTxtView = (TextView) findViewById(R.id.train_step_calorie_value_txtView);

		initLocation();
		initButton();
		// The timer starts here at once. Location updates start later, in onResume.
		timedRefreshView();


		// The label reads like "<tips> (km)" or uses the mile string, matching the unit that
		// updateUi displays.
		String text = getResources().getString(R.string.train_distance_tips) + " (";
		String append = "";
		if (UnitChangeHelper.isDlhCN()) {
			append = getResources().getString(R.string.unit_distance_km);
		} else {
			append = getResources().getString(R.string.mile_text);
		}
		text += append + ")";
		train_step_distance_unit_txtView.setText(text);
	}

	/**
	 * If the constructor throws, the client stays null and every later location call is skipped by
	 * its null check.
	 */
	private void initLocation() {
		try {
			aMapLocationClient = new AMapLocationClient(this);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		aMapLocationClientOption = new AMapLocationClientOption();
		aMapLocationClient.setLocationListener(this);
		aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// High-accuracy fixes are requested every 1000 ms and delivered to onLocationChanged.
		aMapLocationClientOption.setInterval(1000);
		aMapLocationClient.setLocationOption(aMapLocationClientOption);


	}

	/**
	 * The screen starts in the running state, with only pauseView shown. pauseBtn pauses directly
	 * from its press-completed callback, without the confirmation dialog.
	 */
	private void initButton() {
		continueOrStopView = findViewById(R.id.train_continue_or_stop_view);
		continueOrStopView.setVisibility(View.GONE);
		continueBtn = (CircleButton) findViewById(R.id.train_continue_btn);
		continueBtn.setCircleColor(Color.parseColor("#01DEB3"));
		continueBtn.setTextColor(Color.parseColor("#FFFFFF"));
		continueBtn.setText(getResources().getString(R.string.continue_text));
		continueBtn.setTextSize(16);
		continueBtn.setOnClickListener(this);
		stopBtn = (CircleButton) findViewById(R.id.train_stop_btn);
		stopBtn.setCircleColor(Color.parseColor("#FF233E"));
		stopBtn.setTextColor(Color.parseColor("#FFFFFF"));
		stopBtn.setText(getResources().getString(R.string.stop));
		stopBtn.setTextSize(16);
		stopBtn.setOnClickListener(this);

		pauseView = findViewById(R.id.train_pause_view);
		pauseView.setVisibility(View.VISIBLE);
		pauseBtn = (TouchLoadingView) findViewById(R.id.train_pause_btn);
		pauseBtn.setOnPressCompletedListener(new TouchLoadingView.OnPressCompletedListener() {
			@Override
			public void onPressCompleted() {
				onPaused();
			}
		});

		pauseBtn1 = (CircleButton) findViewById(R.id.train_pause_btn_);
		pauseBtn1.setCircleColor(Color.parseColor("#F5A623"));
		pauseBtn1.setTextColor(Color.parseColor("#FFFFFF"));
		pauseBtn1.setText(getResources().getString(R.string.pause));
		pauseBtn1.setTextSize(16);


		finishView = findViewById(R.id.train_finish_view);
		finishView.setVisibility(View.GONE);
		finishBtn = (CircleButton) findViewById(R.id.train_finish_btn);
		finishBtn.setCircleColor(Color.parseColor("#01DEB3"));
		finishBtn.setTextColor(Color.parseColor("#FFFFFF"));
		finishBtn.setText(getResources().getString(R.string.finish));
		finishBtn.setTextSize(16);
		finishBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.train_pause_btn: {
				showPauseDialog();
			}
			break;
			case R.id.train_continue_btn: {
				onContinue();
			}
			break;
			case R.id.train_stop_btn: {
				// Saving is offered only for more than 10 m and at least 60 s. For example, 500 m
				// in 45 s goes to the failure dialog, which offers to continue or to leave without
				// saving.
				if (distance > 10 && timeIndex >= 60) {
					showDataSuccessDialog();
				} else {
					showDataFailureDialog();
				}
			}
			break;
			case R.id.train_finish_btn: {
				finish();
			}
			break;
			// Location updates are stopped before the map screen opens; onResume restarts them on
			// return unless the session is paused.
			case R.id.train_map_view: {
				if (aMapLocationClient != null && aMapLocationClient.isStarted()) {
					aMapLocationClient.stopLocation();
				}
				showActionSheetDialog();
			}
			break;
		}
	}

	/**
	 * Continue only closes the dialog and leaves the session paused. Confirming saves and shows
	 * the finish layout.
	 */
	private void showDataSuccessDialog() {
		new QMUIDialog.MessageDialogBuilder(this)
				.setTitle(getString(R.string.dialog_title))
				.setMessage(getString(R.string.train_data_success_dialog_content))
				.addAction(getString(R.string.continue_text), new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
					}
				})
				.addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
						//保存数据
						onFinished();
					}
				})
				.create(R.style.QMUI_Dialog).show();
	}

	/**
	 * Continue resumes the session. Cancel closes the screen without saving.
	 */
	private void showDataFailureDialog() {
		new QMUIDialog.MessageDialogBuilder(this)
				.setTitle(getString(R.string.dialog_title))
				.setMessage(getString(R.string.train_data_failure_dialog_content))
				.addAction(getString(R.string.continue_text), new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
						onContinue();
					}
				})
				.addAction(0, getString(R.string.train_cancel), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
						finish();
					}
				})
				.create(R.style.QMUI_Dialog).show();
	}

	private void showPauseDialog() {
		new QMUIDialog.MessageDialogBuilder(this)
				.setTitle(getString(R.string.dialog_title))
				.setMessage(getString(R.string.train_pause_dialog_content))
				.addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
					}
				})
				.addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
						onPaused();
					}
				})
				.create(R.style.QMUI_Dialog).show();
	}

	/**
	 * Stops the timer, step counting and location but keeps timeIndex and the totals, so
	 * onContinue carries on from them.
	 */
	private void onPaused() {
		isPaused = true;

		//隐藏运行布局
		pauseView.setVisibility(View.GONE);
		pauseView.setAnimation(AnimationUtil.moveToViewBottom());
		//隐藏结束布局
		finishView.setVisibility(View.GONE);
		finishView.setAnimation(AnimationUtil.moveToViewBottom());
		//显示继续和停止布局
		continueOrStopView.setVisibility(View.VISIBLE);
		continueOrStopView.setAnimation(AnimationUtil.moveToViewLocation());

		// A shut-down executor cannot take new tasks, so it is set to null and onContinue builds a
		// new one through timedRefreshView.
		if (null != scheduledThreadPool) {
			//关闭定时器
			scheduledThreadPool.shutdownNow();
			scheduledThreadPool = null;
		}
		if (null != stepService) {
			stepService.onPause();
		}
		if (null != aMapLocationClient) {
			aMapLocationClient.stopLocation();
		}

	}

	private void onContinue() {
		isPaused = false;

		//隐藏继续和停止布局
		continueOrStopView.setVisibility(View.GONE);
		continueOrStopView.setAnimation(AnimationUtil.moveToViewBottom());
		//隐藏结束布局
		finishView.setVisibility(View.GONE);
		finishView.setAnimation(AnimationUtil.moveToViewBottom());
		//显示运行布局
		pauseView.setVisibility(View.VISIBLE);
		pauseView.setAnimation(AnimationUtil.moveToViewLocation());

		// Creates a new executor, so the previous one must already be shut down, or two timers
		// would each advance timeIndex.
		timedRefreshView();

		if (null != stepService) {
			stepService.onContinue();
		}

		if (null != aMapLocationClient) {
			aMapLocationClient.startLocation();
		}
	}

	/**
	 * Reached from the success dialog or when the timer reaches timeCount. Setting isPaused keeps
	 * onResume from restarting tracking.
	 */
	private void onFinished() {
		isPaused = true;
		//保存数据库
		if (step > 0) {
			TrainServiceImpl.getInstance().saveData(getTrainBean());
			SyncDataUtil.getInstance().notifyDataSyncFinish(ObjType.REFRESH_TRAIN);
		}

		//隐藏运行布局
		pauseView.setVisibility(View.GONE);
		pauseView.setAnimation(AnimationUtil.moveToViewBottom());
		//隐藏继续和停止布局
		continueOrStopView.setVisibility(View.GONE);
		continueOrStopView.setAnimation(AnimationUtil.moveToViewBottom());
		//显示结束布局
		finishView.setVisibility(View.VISIBLE);
		finishView.setAnimation(AnimationUtil.moveToViewLocation());

		if (null != scheduledThreadPool) {
			//关闭定时器
			scheduledThreadPool.shutdownNow();
			scheduledThreadPool = null;
		}

		if (null != stepService) {
			stepService.onPause();
		}

		if (null != aMapLocationClient) {
			aMapLocationClient.stopLocation();
		}

		if (null != handler) {
			// Message 3 marks the end of the session and has no payload.
			handler.sendMessage(handler.obtainMessage(3));
		}

	}

	private TrainDataTable getTrainBean() {
		TrainDataTable trainDataTable = new TrainDataTable();

		trainDataTable.setUid(UserUtil.getUid());
		// Holds milliseconds despite the name. The timestamp is stored in seconds, while the date
		// string is formatted from the millisecond value.
		long nowSeconds = System.currentTimeMillis();
		//秒
		trainDataTable.setTimestamp(nowSeconds / 1000);
		trainDataTable.setDate(DateTimeUtils.formatDate("yyyy-MM-dd HH:mm:ss", nowSeconds));
		trainDataTable.setSportTime(timeIndex + "");
		// The record id joins the second-precision date string and the uid with an underscore.
		String dataId = trainDataTable.getDate() + "_" + trainDataTable.getUid();
		trainDataTable.setDataId(dataId);
		trainDataTable.setHeart("0");
		trainDataTable.setTrainType("0");
		trainDataTable.setDataType("0");
		trainDataTable.setStep(step);
		trainDataTable.setCalorie(calorie);
		trainDataTable.setDistance(distance);

		// Track points serialised as a JSON array; it is empty when no point was added.
		String json = new Gson().toJson(latLngList);
		trainDataTable.setLocations(json);

		return trainDataTable;
	}

	@Override
	protected void onResume() {
		// While paused this does nothing. Otherwise it starts step counting once and starts
		// location updates, including after a return from the map screen.
		if (!isPaused) {
			startService();
		}

		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Teardown runs in this order: shared track, timer, step service, then the location
		// client, which is destroyed and set to null.
		if (null != latLngList) {
			latLngList.clear();
			latLngList = null;
		}

		if (null != scheduledThreadPool) {
			//关闭定时器
			scheduledThreadPool.shutdownNow();
			scheduledThreadPool = null;
		}

		stopService();

		if (null != aMapLocationClient) {
			aMapLocationClient.onDestroy();
			aMapLocationClient = null;
		}

		super.onDestroy();
	}

	private void startService() {
		if (!isRunning) {
			startStepService();
			bindStepService();
		}

		if (null != aMapLocationClient) {
			aMapLocationClient.startLocation();
		}
	}

	private void stopService() {
		if (isRunning) {
			stopStepService();
			unbindStepService();
		}

		if (null != aMapLocationClient) {
			aMapLocationClient.stopLocation();
		}

	}

	/**
	 * Runs at 0 ms and then every 1000 ms on one worker thread, with the body on the UI thread.
	 */
	private void timedRefreshView() {
		//每秒执行一次，延迟0秒执行
		scheduledThreadPool = Executors.newScheduledThreadPool(1);
		scheduledThreadPool.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// With timeCount 60, sixty ticks show 1 to 60 seconds, and the 61st run
						// stops the timer and finishes the session.
						if (timeIndex >= timeCount) {
							scheduledThreadPool.shutdownNow();
							//保存数据
							onFinished();

							return;
						}
						timeIndex++;
						timeTxtView.setText(DateUtils.secondToTimeString(timeIndex));

						if (null != handler) {
							// Message 2 carries the same formatted time string shown on screen.
							handler.sendMessage(handler.obtainMessage(2, DateUtils.secondToTimeString(timeIndex)));
						}
					}
				});

			}
		}, 0, 1000, TimeUnit.MILLISECONDS);
	}

	private void bindStepService() {

		bindService(new Intent(TrainProgressActivity.this, StepService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}

	private void unbindStepService() {
		unbindService(serviceConnection);
	}

	private void startStepService() {
		isRunning = true;
		Intent intent = new Intent(TrainProgressActivity.this, StepService.class);
		startService(intent);
	}

	private void stopStepService() {
		isRunning = false;
		// The stop intent is sent only if the binding has connected, that is, stepService is set.
		if (null != stepService) {
			Intent intent = new Intent(TrainProgressActivity.this, StepService.class);
			stopService(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so the session can only be left through the stop, cancel or finish
		// paths.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//拦截back键
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Only successful fixes are used. The first fix only seeds oldLatLng, and a fix at the
		// same coordinates as the previous one is skipped.
		if (null != aMapLocation && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

			newLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
			if (null == oldLatLng) {
				oldLatLng = newLatLng;
			}

			if (!(oldLatLng.latitude == newLatLng.latitude && oldLatLng.longitude == newLatLng.longitude)) {

				locationDistance = AMapUtils.calculateLineDistance(oldLatLng, newLatLng);
				NpLog.log("locationDistance:" + locationDistance);
				NpLog.log("locationDistance  Longitude =>" + newLatLng.longitude + ",,latitude=>" + newLatLng.latitude);
				// A point is stored only once the step-derived distance is over 1 m, so fixes from
				// before any walking are dropped.
				if (distance > 1) {
					LogUtil.e(TAG + " 大于1 latLngList add...." + locationDistance);
					latLngList.add(new TmpLatLng(newLatLng));
				}
			}

			// Moving oldLatLng forward each time makes each logged distance the gap between
			// consecutive fixes.
			oldLatLng = newLatLng;
		}
	}

	/**
	 * Static and shared by every instance; this activity never clears it.
	 */
	public static void setHandler(Handler argHandler) {
		handler = argHandler;
	}

	/**
	 * Both map screens get distance, calorie and step as string extras and elapsed seconds as an
	 * int. Language codes 7 and 9 open TrainGoogleMapActivity.
	 */
	private void showActionSheetDialog() {
		//语言代码为7或9时使用google地图

		if (LanguageUtil.getLanguageCode() == 7 || LanguageUtil.getLanguageCode() == 9) {
			Intent intent = new Intent(TrainProgressActivity.this, TrainGoogleMapActivity.class);
			intent.putExtra("distance", distance + "");
			intent.putExtra("calorie", calorie + "");
			intent.putExtra("step", step + "");

			intent.putExtra("time", timeIndex);
			startActivity(intent);
		} else {
			Intent intent = new Intent(TrainProgressActivity.this, TrainMapActivity.class);
			intent.putExtra("distance", distance + "");
			intent.putExtra("calorie", calorie + "");
			intent.putExtra("step", step + "");

			intent.putExtra("time", timeIndex);
			startActivity(intent);
		}
	}

}
