/*
 * Runs turn-by-turn navigation on an AMap navigation view and relays it to a device over BLE. The
 * user picks a start and an end on a search screen. The result computes a walk, ride or drive
 * route, and a successful route starts navigation. Each navigation update writes a speed packet
 * and a next-road packet to NpBleManager. When SharedPrefereceIsImageNavi.read() is true, map
 * screenshots are also taken on camera moves and road changes. Each shot is scaled, re-encoded as
 * JPEG under a byte limit, saved to a file and handed to DevImageUtils for transfer, and the file
 * is deleted when the transfer finishes. The width, height and size from the search result and the
 * isSearchNavi/isOnNavigation flags are shared across these callbacks.
 */
package com.draletix.tech.app.activity.home.device.navi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.EventStopNaviMessage;
import com.draletix.tech.app.activity.home.device.navi.bean.LatLngEntry;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper;
import com.draletix.tech.app.bleMoudle.imagetrans.ColorCfg;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;
import com.draletix.tech.app.bleMoudle.imagetrans.DialImageBean;
import com.draletix.tech.app.bleMoudle.imagetrans.ReceiveImageDataCallback;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsImageNavi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;
import torroTo.BaseCommon.widget.TitleBar;

import npLog.nopointer.core.NpLog;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;
import npble.nopointer.util.BleUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the navigation, navigation-view and BLE connection listeners, so the SDKs call back
 * into this one object; most of these callbacks are left empty.
 */
public class AMapNaviActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener, NpBleConnCallback {
  private final String TAG = AMapNaviActivity.class.getSimpleName();
  private EditText startEdit;
  private EditText endEdit;
  private AMapNaviView mAMapNaviView;
  private AMapNavi mAMapNavi;
  private TitleBar titleBarNavi;
  private LinearLayout llSelectRoute;
  private AMapNaviViewOptions options;
  /**
   * Holds the single start point for calculateDriveRoute; the start object is changed in place and
   * re-added, so the list always has one element after a start update.
   */
  private ArrayList<NaviLatLng> sList = new ArrayList<>();
  private NaviLatLng start = new NaviLatLng();
  /**
   * Same one-element role for the end point, filled only by the end branch of poiSearchNew.
   */
  private ArrayList<NaviLatLng> eList = new ArrayList<>();
  private List<NaviInfo> list = new ArrayList<>();
  private NaviLatLng end = new NaviLatLng();
  private AMap aMap;
  /**
   * Set when the search screen is launched and cleared in the result callback, so repeated touches
   * on the two fields open only one search screen at a time.
   */
  private boolean isSearchNavi = false;
  /**
   * True from a successful route calculation until onNaviCancel; while true, touching the fields
   * does not open the search screen.
   */
  private boolean isOnNavigation = false;
  private LatLngEntry result_poi;
  /**
   * Timestamp of the latest camera-change finish; the delayed runnable compares against it to
   * debounce screenshots.
   */
  private long lastTime;
  private int iconType; // 下一条导航类型
  private int curStepRetainDistance; // 下一条距离
  /**
   * Width, height and size stay 0 until an image-mode search result sets them, and every
   * screenshot trigger requires all three to be non-zero.
   */
  private int mMapWidth;   // 发送图片的宽，用这个图片大小控制发送分辨率
  private int mMapHeight;  // 发送图片的高，用这个图片大小控制发送分辨率
  private int mMapSize;  // 发送图片的文件大小上限
  /**
   * Compared with the current road name so that a screenshot is scheduled only when the road
   * changes.
   */
  private String lastRoadName;
  private String nextRoadName; // 下一条道路名.
  private DialImageBean dialImageBean;
  /**
   * Latest saved screenshot; the transfer-finish callback deletes whichever file this field refers
   * to when it runs.
   */
  private File file;

  /**
   * Registered as a field initializer, which satisfies the AndroidX rule that launchers be
   * registered before the activity is started.
   */
  ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
          result -> {
            // Cleared for every result code, including cancel, so the next touch on a field can
            // open the search screen again.
            isSearchNavi = false;
            if (result.getResultCode() == RESULT_OK) {
              Intent data = result.getData();
              if (data != null) {
                result_poi = (LatLngEntry) data.getSerializableExtra("RESULT_POI1");
                if (result_poi != null) {
                  if (!TextUtils.isEmpty(result_poi.getStartName()))
                    startEdit.setText(result_poi.getStartName());
                  if (!TextUtils.isEmpty(result_poi.getEndName())) {
                    endEdit.setText(result_poi.getEndName());
                  }
                  // The start call (type 0) only stores the start point, and the end call (type 1)
                  // reads it to request the route, so the start call must come first.
                  poiSearchNew(result_poi.getStartName(), 0, result_poi.getTravelMode(), result_poi.getLatitude1(), result_poi.getLongitude1());
                  poiSearchNew(result_poi.getEndName(), 1, result_poi.getTravelMode(), result_poi.getLatitude2(), result_poi.getLongitude2());

                  LogUtil.e("AMapNaviActivity  RESULT_OK==>" + result.getResultCode() + ",,search_poi=>" + result_poi);

                  // In image mode the resolution and byte limit come from the search result, and
                  // the first screenshot is posted 1500 ms later on this thread's looper.
                  if (SharedPrefereceIsImageNavi.read()) {
                    mMapWidth = result_poi.getWith();
                    mMapHeight = result_poi.getHeight();
                    mMapSize = result_poi.getSize();
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        getMapScreenShot(mMapWidth, mMapHeight, mMapSize);
                      }
                    }, 1500);
                  }
                }
              }
            }
            // Runs whether or not a result came back, along with hiding the keyboard.
            mAMapNaviView.setNaviMode(0);
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(mAMapNaviView.getWindowToken(), 0);
          });

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView, so this call has to stay first.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_map_navi);
    initView();
    // initView must run before this line because it assigns mAMapNaviView and aMap, which this
    // call and initNaviMaps both use.
    mAMapNaviView.onCreate(savedInstanceState);

    initNaviMaps();

    // The same options object is edited later in onCalculateRouteSuccess and onNaviCancel; each
    // change takes effect only when it is passed back through setViewOptions.
    options = mAMapNaviView.getViewOptions();
    // 隐藏顶部诱导和底部导航条
    options.setLayoutVisible(false);
    mAMapNaviView.setViewOptions(options);
    aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {
      }

      @Override
      public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtil.e(TAG + "onCameraChangeFinish==>" + DevImageUtils.getInstance().isTransportIng() + ",,isBeginTransport=>" + DevImageUtils.isBeginTransport);
        // 未在传输图片时，发送路口信息并延时截图发送
        if (SharedPrefereceIsImageNavi.read() && !DevImageUtils.getInstance().isTransportIng() && !DevImageUtils.isBeginTransport && (mMapHeight != 0) && (mMapWidth != 0) && (mMapSize != 0)) {
          if (nextRoadName != null) {
            LogUtil.e(TAG + "onCameraChangeFinish  nextRoadName==>" + nextRoadName + ",,curStepRetainDistance=>" + curStepRetainDistance + ",,iconType=>" + iconType);
            byte[] bytes = DevDataBaleUtils.packNextRoadInformationImage(nextRoadName, curStepRetainDistance, iconType);
            NpBleManager.getInstance().writeData(bytes);
          }

          // Debounce: each finish records its time, and the runnable 500 ms later shoots only if
          // more than 450 ms have passed since the newest finish. For finishes at t=0 and t=200,
          // the first runnable runs at 500 and sees 300 ms, so it skips; the second runs at 700
          // and sees 500 ms, so it shoots once.
          lastTime = System.currentTimeMillis();
          new Handler().postDelayed(() -> {
            if (System.currentTimeMillis() - lastTime > 450) {
              getMapScreenShot(mMapWidth, mMapHeight, mMapSize);
            }
          }, 500);
        }
      }
    });

    // Guards against double registration; onDestroy unregisters.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    mAMapNaviView.onResume();
    // Reattaches the touch listeners on every resume, replacing the ones set before.
    initEditListener();
    // The connection callback is registered on resume and removed in onStop, so connection toasts
    // appear only while the screen is visible.
    NpBleManager.getInstance().registerConnCallback(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    //在activity执行onPause时执行mAMapNaviView.onPause() ，暂停导航
    mAMapNaviView.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    LogUtil.e(TAG + " onStop");
    NpBleManager.getInstance().unRegisterConnCallback(this);
    // Stops any image transfer once the activity is no longer visible.
    DevImageUtils.getInstance().stop();
  }

  @Override
  public void onConnState(NpBleConnState bleConnState) {
    // Every state other than CONNECTED shows the dropped-connection toast.
    if (bleConnState != NpBleConnState.CONNECTED) {
      Toast.makeText(this, getResources().getString(R.string.connection_dropped), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    LogUtil.e(TAG + " onDestroy");
    // Runs the cancel path even if no navigation is active, so the device always gets the
    // end-navigation packet on destroy.
    onNaviCancel();
    if (null != mAMapNavi) {
      mAMapNavi.stopNavi();
      mAMapNavi.removeAMapNaviListener(this);
      // Releases the shared navigation instance after this listener is removed.
      AMapNavi.destroy();
    }
    if (null != mAMapNaviView) {
      mAMapNaviView.onDestroy();
    }
    EventBus.getDefault().unregister(this);
    // Drops the transfer callback set by initCustomDeviceDial.
    DevImageUtils.getInstance().setReceiveImageDataCallback(null);
  }

  /**
   * 根据起终点计算路线
   */
  private void poiSearchNew(String et_result, int type, int travelMode, double latitude, double longitude) {
    LogUtil.e(TAG + "  keyword==>" + et_result + ",,type=>" + type + ",,rode=>" + travelMode);
    if (type == 0) {
      start.setLatitude(latitude);
      start.setLongitude(longitude);
      sList.clear();
      sList.add(start);
    } else {
      end.setLatitude(latitude);
      end.setLongitude(longitude);
      eList.clear();
      eList.add(end);
      // 驾车选路
      int strategy = mAMapNavi.strategyConvert(true, true, true, true, false);

      // travelMode 1 walks, 2 rides and 3 drives; any other value requests no route. When either name
      // matches the "My place" string, only the end point is passed.
      if (travelMode == 1) {
        if (et_result.equals(getResources().getString(R.string.My_place)) || startEdit.getText().toString().trim().equals(getResources().getString(R.string.My_place))) {
          mAMapNavi.calculateWalkRoute(end);
        } else {
          mAMapNavi.calculateWalkRoute(start, end);
        }
      } else if (travelMode == 2) {
        if (et_result.equals(getResources().getString(R.string.My_place)) || startEdit.getText().toString().trim().equals(getResources().getString(R.string.My_place))) {
          mAMapNavi.calculateRideRoute(end);
        } else {
          mAMapNavi.calculateRideRoute(start, end);
        }
      } else if (travelMode == 3) {
        if (et_result.equals(getResources().getString(R.string.My_place)) || startEdit.getText().toString().trim().equals(getResources().getString(R.string.My_place))) {
          mAMapNavi.calculateDriveRoute(eList, null, strategy);
        } else {
          mAMapNavi.calculateDriveRoute(sList, eList, null, strategy);
        }
      }
    }
  }

  /**
   * Registers this activity for navigation events and view events and enables built-in voice
   * guidance; it must run after initView has assigned mAMapNaviView.
   */
  private void initNaviMaps() {
    try {
      mAMapNavi = AMapNavi.getInstance(this);
    } catch (AMapException e) {
      e.printStackTrace();
    }
    mAMapNavi.addAMapNaviListener(this);
    mAMapNaviView.setAMapNaviViewListener(this);
    // 使用内置语音播报
    mAMapNavi.setUseInnerVoice(true);
  }

  @Override
  public void onInitNaviFailure() {
    LogUtil.e(TAG + "onInitNaviSuccess 初始化失败");
  }

  @Override
  public void onInitNaviSuccess() {
    LogUtil.e(TAG + "onInitNaviSuccess 初始化成功");
  }

  @Override
  public void onStartNavi(int type) {

  }

  @Override
  public void onTrafficStatusUpdate() {

  }

  private void initView() {
    startEdit = findViewById(R.id.start_edit);
    endEdit = findViewById(R.id.end_edit);
    mAMapNaviView = findViewById(R.id.map_navi);
    aMap = mAMapNaviView.getMap();
    titleBarNavi = findViewById(R.id.titleBar_navi);
    llSelectRoute = findViewById(R.id.ll_select_route);

    titleBarNavi.setTitle(getString(R.string.navigation_text));
    titleBarNavi.setTitleColor(getResources().getColor(R.color.black));
    titleBarNavi.setLeftImage(R.mipmap.ico_back_black);
    titleBarNavi.setLeftViewOnClickListener(view -> finish());
    llSelectRoute.setVisibility(View.GONE);
  }

  private void initEditListener() {
    // 点击 出发地 调搜索界面
    startEdit.setOnTouchListener((view, motionEvent) -> {
      if (!isSearchNavi && !isOnNavigation) {
        isSearchNavi = true;
        Intent intent = new Intent(AMapNaviActivity.this, NaviSearchActivity.class);
        intent.putExtra("POSITION_NAVI", 1);
        if (result_poi != null) {
          intent.putExtra("RESULT_POI", result_poi);
        }
        mStartForResult.launch(intent);
      }
      return false;
    });

    // 点击 目的地 调搜索界面
    endEdit.setOnTouchListener((view, motionEvent) -> {
      if (!isSearchNavi && !isOnNavigation) {
        isSearchNavi = true;
        Intent intent = new Intent(AMapNaviActivity.this, NaviSearchActivity.class);
        intent.putExtra("POSITION_NAVI", 2);
        if (result_poi != null) {
          intent.putExtra("RESULT_POI", result_poi);
        }
        mStartForResult.launch(intent);
      }
      return false;
    });
  }

  @Override
  public void onCalculateRouteFailure(int i) {

  }

  @Override
  public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

  }

  @Override
  public void onCalculateRouteSuccess(int[] ints) {

  }

  /**
   * Shows the guidance layout, marks navigation as active (which blocks the search screen), starts
   * navigation and hides the keyboard.
   */
  @Override
  public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    options.setLayoutVisible(true);
    mAMapNaviView.setViewOptions(options);
    isOnNavigation = true;
    mAMapNavi.startNavi(1);
    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    im.hideSoftInputFromWindow(mAMapNaviView.getWindowToken(), 0);

  }

  @Override
  public void notifyParallelRoad(int i) {

  }

  @Override
  public void onGpsOpenStatus(boolean b) {

  }

  @Override
  public void onGetNavigationText(int i, String s) {

  }

  @Override
  public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

  }

  /**
   * Called on each navigation update. It writes the speed packet, stores next-road name, remaining
   * distance and turn icon for the camera handler, and writes the next-road packet in image or
   * text format.
   */
  @Override
  public void onNaviInfoUpdate(NaviInfo naviInfo) {
    String currentRoadName = naviInfo.getCurrentRoadName();
    // 发送当前速度信息：packCurrentSpeed
    byte[] speedBytes = DevDataBaleUtils.packCurrentSpeed(naviInfo.getCurrentSpeed());
    NpBleManager.getInstance().writeData(speedBytes);

    nextRoadName = naviInfo.getNextRoadName();
    curStepRetainDistance = naviInfo.getCurStepRetainDistance();
    iconType = naviInfo.getIconType();

    byte[] bytes;
    if (SharedPrefereceIsImageNavi.read()) {
      LogUtil.e(TAG + "onNaviInfoUpdate SharedPrefereceIsImageNavi==>" + SharedPrefereceIsImageNavi.read());
      bytes = DevDataBaleUtils.packNextRoadInformationImage(naviInfo.getNextRoadName(), curStepRetainDistance, iconType);
    } else {
      bytes = DevDataBaleUtils.packNextRoadInformation(naviInfo.getNextRoadName(), curStepRetainDistance, iconType);
    }
    LogUtil.e(TAG + "onNaviInfoUpdate 下一个道路距离==>" + curStepRetainDistance + ",转向==>" + iconType + ",naviInfo=》" + currentRoadName + "，字节=>" + BleUtil.byte2HexStr(bytes));
    NpBleManager.getInstance().writeData(bytes);

    // lastRoadName is updated only when this whole condition holds, so a road change seen during a
    // transfer is picked up again on a later update.
    if (!currentRoadName.equals(lastRoadName) && SharedPrefereceIsImageNavi.read() && !DevImageUtils.getInstance().isTransportIng() && !DevImageUtils.isBeginTransport) {
      lastRoadName = currentRoadName;
      if ((mMapHeight != 0) && (mMapWidth != 0) && (mMapSize != 0)) {
        // Schedules the screenshot 1000 ms after the road change, only when all three limits are
        // known.
        new Handler().postDelayed(() -> getMapScreenShot(mMapWidth, mMapHeight, mMapSize), 1000);
      }
    }
  }

  /**
   * Requests an asynchronous screenshot; the listener scales it to the requested size and then
   * compresses it to the byte limit.
   */
  private void getMapScreenShot(int map_width, int map_height, int mSize) {
    if (null != aMap) {
      aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
        @Override
        public void onMapScreenShot(Bitmap bitmap) {

        }

        @Override
        public void onMapScreenShot(Bitmap bitmap, int status) {
          // A zero width or height or a null bitmap drops this shot. A valid shot stores the three
          // limits, so later triggers reuse them.
          if (map_width != 0 && map_height != 0 && bitmap != null) {
            mMapWidth = map_width;
            mMapHeight = map_height;
            mMapSize = mSize;
            Bitmap compressA = compressBitmap(bitmap, map_width, map_height);
            if (compressA != null) {
              compressBitmap(compressA, mSize);
            }
          }
        }
      });
    }
  }

  /**
   * Re-encodes the bitmap as JPEG to fit under the limit, decodes the result back into a bitmap
   * and passes it on to be saved.
   */
  private void compressBitmap(Bitmap image, int sizeLimit) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
    int quality = 80;
    LogUtil.e(TAG + " compressBitmap===" + baos.toByteArray().length + ",,sizeLimit=>" + sizeLimit);
    // Each pass re-encodes the original bitmap, not the previous output. The first pass repeats
    // quality 80, and then 60, 40, 20 and 0 follow. The target is 10000 bytes under the limit: a
    // limit of 50000 stops once the JPEG is 40000 bytes or less. After the quality-0 pass, quality
    // drops to -20 and the loop ends even if the data is still too large.
    while (baos.toByteArray().length > sizeLimit - 10000 && quality >= 0) {  // 大于限制尺寸，压缩
      baos.reset();
      image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
      quality -= 20;
    }
    // The saved file is a new quality-90 encode of this decoded image, so its byte size is not the
    // one the loop measured.
    ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray()); // 把压缩后的数据baos存放到ByteArrayInputStream中
    Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);  // 把ByteArrayInputStream数据生成图片

    if (newBitmap != null) {
      compressAMapImg(newBitmap);
    }
  }

  /**
   * The file name carries hour, minute and second, for example aMap1405-07.jpg at 14:05:07, so two
   * shots in the same second write the same file.
   */
  private void compressAMapImg(Bitmap newBmp) {
    SimpleDateFormat sf = new SimpleDateFormat("HHmm-ss");
    String time = sf.format(System.currentTimeMillis());

    file = new File(getExternalFilesDir(null), "aMap" + time + ".jpg");
    LogUtil.e(TAG + "文件路径======:" + file.getPath());
    try {
      FileOutputStream out = new FileOutputStream(file);
      newBmp.compress(Bitmap.CompressFormat.JPEG, 90, out);

      out.close();

      // The finish callback is set on the UI thread, and the transfer of the saved path is then
      // started from the current thread.
      runOnUiThread(AMapNaviActivity.this::initCustomDeviceDial);
      uploadImage(file.getPath());
    } catch (IOException e) {
      // Write failures are rethrown unchecked.
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns the same bitmap when it already fits in both dimensions; otherwise it scales to
   * exactly maxWidth by maxHeight without keeping the aspect ratio. For example, 1080x1920 with
   * limits 240x280 becomes 240x280.
   */
  public Bitmap compressBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
    // 如果图片已经小于目标大小，则不需要压缩
    if (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight) {
      return bitmap;
    }
    // 缩放到目标大小
    return Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
  }

  /**
   * Builds the transfer settings and starts DevImageUtils. Image size comes from the stored dial
   * info, with 240x240 when that info is missing or not positive. The format is RGB_565 and type
   * is 1. Packet data length is 16, or 232 when the device function info reports MTU change
   * support.
   */
  private void uploadImage(String path) {
    DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
    if (devDialInfoBean == null) {
      devDialInfoBean = new DevDialInfoBean();
    }
    NpLog.log("图片路径" + path);
    //初始化数据
    dialImageBean = new DialImageBean();
    NpLog.log("表盘数据:" + new Gson().toJson(devDialInfoBean));
    //单包数据
    int singlePackSize = 16;
    //eg:图片大小240*240
    int realWidth = 240;
    int realHeight = 240;

    if (devDialInfoBean.getWidth() > 0 && devDialInfoBean.getHeight() > 0) {
      realWidth = devDialInfoBean.getWidth();
      realHeight = devDialInfoBean.getHeight();
    }

    dialImageBean.setImageWidth(realWidth);
    dialImageBean.setImageHeight(realHeight);

    dialImageBean.setColorCfg(ColorCfg.RGB_565);


    dialImageBean.setSinglePckDataLen(singlePackSize);
    dialImageBean.setType(1);

    DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
    if (devFunctionInfoBean != null) {
      if (devFunctionInfoBean.isSupportMTUChange()) {
        singlePackSize = 232;
        dialImageBean.setSinglePckDataLen(singlePackSize);
      }
    }
    dialImageBean.setImagePath(path);
    DevImageUtils.getInstance().setDialImageBean(dialImageBean);
    DevImageUtils.getInstance().start();
  }

  /**
   * The finish handler deletes the saved screenshot on the UI thread and clears isBeginTransport,
   * which reopens the screenshot checks in the camera and navigation-update handlers.
   */
  public void initCustomDeviceDial() {
    DevImageUtils.getInstance().setReceiveImageDataCallback(new ReceiveImageDataCallback() {
      @Override
      public void onProgress(float progress) {

      }

      @Override
      public void onFinish() {
        // 传输结束后删除手机中保存的截图
        runOnUiThread(() -> {
          // file is read when this runs, so it refers to the most recently saved screenshot.
          if (file.exists()) {
            file.delete();
          }
        });

        DevImageUtils.isBeginTransport = false;
      }
    });
  }

  @Override
  public void onGetNavigationText(String s) {

  }

  @Override
  public void onEndEmulatorNavi() {
    LogUtil.e(TAG + "onEndEmulatorNavi==>退出导航");
  }

  @Override
  public void onArriveDestination() {

  }

  @Override
  public void onReCalculateRouteForYaw() {

  }

  @Override
  public void onReCalculateRouteForTrafficJam() {

  }

  @Override
  public void onArrivedWayPoint(int i) {

  }

  @Override
  public void onGpsSignalWeak(boolean b) {

  }

  @Override
  public void onNaviSetting() {

  }

  /**
   * Clears the navigation flag so the search screen can open again, sends the end-navigation
   * packet and hides the guidance layout.
   */
  @Override
  public void onNaviCancel() {
    isOnNavigation = false;
    LogUtil.e(TAG + "退出了====onNaviCancel()");
    NpBleManager.getInstance().writeData(DevDataBaleUtils.packEndNavigation());
    options.setLayoutVisible(false);
    mAMapNaviView.setViewOptions(options);
  }

  @Override
  public boolean onNaviBackClick() {
    return false;
  }

  @Override
  public void onNaviMapMode(int i) {

  }

  @Override
  public void onNaviTurnClick() {

  }

  @Override
  public void onNextRoadClick() {

  }

  @Override
  public void onScanViewButtonClick() {

  }

  @Override
  public void onLockMap(boolean b) {

  }

  @Override
  public void onNaviViewLoaded() {

  }

  @Override
  public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

  }

  @Override
  public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

  }

  @Override
  public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

  }

  @Override
  public void onPlayRing(int i) {

  }

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

  }

  @Override
  public void showCross(AMapNaviCross aMapNaviCross) {

  }

  @Override
  public void hideCross() {

  }

  @Override
  public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

  }

  @Override
  public void hideLaneInfo() {

  }

  @Override
  public void showModeCross(AMapModelCross aMapModelCross) {

  }

  @Override
  public void hideModeCross() {

  }

  @Override
  public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

  }

  @Override
  public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

  }

  @Override
  public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

  }

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

  }

  @Override
  public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

  }

  @Override
  public void onMapTypeChanged(int i) {

  }

  @Override
  public void onNaviViewShowMode(int i) {

  }

  //收到关闭导航界面消息时关闭当前界面
  @Subscribe
  public void onEvent(EventStopNaviMessage eventStopNaviMessage) {
    finish();
  }
}
