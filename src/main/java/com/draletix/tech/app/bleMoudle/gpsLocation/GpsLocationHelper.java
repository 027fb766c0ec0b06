/*
 * Gets the phone's position, looks up its city with the AMap search SDK, fetches live and forecast
 * weather for that city, and sends coordinates and weather packets to a connected band through
 * NpBleManager. initGps must run first, because it stores the context and builds the AMap client
 * that the later steps use. A fix comes in one of two ways: through the platform LocationManager
 * (a last-known location or locationListener) into judgeWeatherRequest, or through the AMap client
 * into onLocationChanged. Both ways call requestCurrentWeather, which runs reverse geocoding, then
 * the live weather query, then the forecast query. Live results go to the registered callbacks,
 * and forecast results are written to the band, or written 8 seconds later through handler while
 * history sync is running. A separate entry point, startGetQrCode, uses the last platform fix to
 * fetch a code from the server and forward it to the band.
 */
package com.draletix.tech.app.bleMoudle.gpsLocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.google.gson.Gson;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.dialLibrary.bean.CollectionQRBean;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.netModule.entity.baseBean.LocationEntity;
import com.draletix.tech.app.netModule.entity.baseBean.TempEntity;
import com.draletix.tech.app.netModule.entity.baseBean.WeatherEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceLocation;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOther;
import com.draletix.tech.app.sharedpreferences.entity.OtherDataEntity;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npble.nopointer.util.BleUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ycnet.runchinaup.core.ycimpl.data.YCRespListData;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

/**
 * Implements AMapLocationListener so that the AMap client built in initGps reports its fixes to
 * onLocationChanged(AMapLocation) on this singleton.
 */
public class GpsLocationHelper implements AMapLocationListener {
    private final String TAG = "GpsLocationHelper";
    /**
     * The singleton is created eagerly when the class is initialised, and handler is constructed
     * at the same time. The no-argument Handler binds to the Looper of that thread, so the thread
     * that first initialises this class must have one.
     */
    private static final GpsLocationHelper ourInstance = new GpsLocationHelper();

    /**
     * Replaced by a new GeocodeSearch on every reverseGeocode call.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Stays null if construction in initGps throws. The fallback in getLocationByNet and the code
     * in stopLocation both check for null before using it.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Set only by initGps. getLocationByNet, the geocode and weather searches and the Toasts all
     * dereference it, so calling them before initGps throws NullPointerException.
     */
    private Context mContext;
    /**
     * One hour in milliseconds: 1 * 60 * 60 * 1000 = 3,600,000. It appears only in log lines that
     * print when the next refresh would be due; no request is skipped because of it.
     */
    private static final long timeSpace = 1 * 60 * 60 * 1000;

    public static GpsLocationHelper getInstance() {
        return ourInstance;
    }

    /**
     * Because this is a set, registering the same callback twice keeps one entry, which is
     * notified once. Iteration order, and so the order of notification, is not defined.
     */
    private HashSet<LocationAndWeatherCallback> callbackHashSet = new HashSet<>();

    /**
     * onCurrentWeather receives the AMap live weather text and temperature. onCurrentWeather2
     * receives the first daily and first hourly entries of a parsed TempEntity.
     */
    public interface LocationAndWeatherCallback {
        void onCurrentWeather(WeatherEntity weatherEntity);

        void onCurrentWeather2(TempEntity.DailyBean dailyBean, TempEntity.HourlyBean hourlyBean);
    }

    /**
     * A callback that is already registered is ignored. Whether two callbacks count as the same
     * depends on the callback's own equals and hashCode.
     */
    public void registerCallback(LocationAndWeatherCallback locationAndWeatherCallback) {
        if (!callbackHashSet.contains(locationAndWeatherCallback)) {
            callbackHashSet.add(locationAndWeatherCallback);
        }
    }

    /**
     * Removing a callback that was never registered does nothing. Unregistering from inside
     * onCurrentWeather, while notifyWeather is iterating the same set, can throw
     * ConcurrentModificationException.
     */
    public void unRegisterCallback(LocationAndWeatherCallback locationAndWeatherCallback) {
        if (callbackHashSet.contains(locationAndWeatherCallback)) {
            callbackHashSet.remove(locationAndWeatherCallback);
        }
    }

    /**
     * Runs on the thread that delivers the AMap live-weather callback, and passes the same
     * WeatherEntity to every registered callback.
     */
    private void notifyWeather(WeatherEntity weatherEntity) {
        for (LocationAndWeatherCallback locationAndWeatherCallback : callbackHashSet) {
            locationAndWeatherCallback.onCurrentWeather(weatherEntity);
        }
    }

    private void notifyWeather2(TempEntity.DailyBean dailyBean, TempEntity.HourlyBean hourlyBean) {
        for (LocationAndWeatherCallback locationAndWeatherCallback : callbackHashSet) {
            locationAndWeatherCallback.onCurrentWeather2(dailyBean, hourlyBean);
        }
    }

    /**
     * Set by each getLocationByNet call.
     */
    private LocationManager locationManager;//位置管理器
    /**
     * Written by getLocationByNet, and overwritten with GPS by its 2.5-second fallback.
     */
    private String locationProvider;//位置提供器

    /**
     * Configures the AMap client for high accuracy, GPS first, a 5-second interval and Wi-Fi
     * scanning, but does not start it; getLocationByNet starts it only when no platform fix turns
     * up. Any exception is printed and swallowed, which leaves mlocationClient null.
     */
    public void initGps(Context context) {
        this.mContext = context;

        //初始化定位
        try {
            mlocationClient = new AMapLocationClient(context);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //GPS优先
            mLocationOption.setGpsFirst(true);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒

            mLocationOption.setInterval(5 * 1000);
            //打开wifi扫描
            mLocationOption.setWifiScan(true);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pressure and uvi are also read by updateWeatherRun3. Until a TempEntity response has been
     * parsed they keep the defaults 0 and 0.0.
     */
    private TempEntity tempEntity;
    private TempEntity.DailyBean temp;
    private int pressure;
    private double uvi;

    /**
     * @param isOpenApp 是否强制请求定位
     */
    public void startLocation(boolean isOpenApp) {
        // Both branches end in getLocationByNet. The false branch only reads the cached time of
        // the last weather update for a log line, so the flag changes the logging, not whether a
        // fix is requested.
        LogUtil.e("是否强制请求定位:" + isOpenApp);
        if (isOpenApp) {
            getLocationByNet();
        } else {
            //获取上次缓存的时间
            OtherDataEntity otherDataEntity = SharedPrefereceOther.read();
            // A null result from SharedPrefereceOther.read is replaced by a default entity, which
            // is used only for the log.
            if (otherDataEntity == null) {
                otherDataEntity = new OtherDataEntity();
            }
            // For example, if the last update was stamped at 1,000,000 ms, the log prints
            // 4,600,000 as the time the next update would be due.
            LogUtil.e("GpsLocationHelper上次天气更新时间对比 = " + (otherDataEntity.getLastWeatherDate() + timeSpace) + ",," + System.currentTimeMillis());
            //再次进行定位,然后请求天气
            getLocationByNet();
        }
        MainApplication.getMainApplication();
    }

    private Location mLocation;
    /**
     * Registered by getLocationByNet when no last-known fix exists. Every callback overwrites
     * mLocation, which startGetQrCode also reads, so a null fix clears it. Each non-null fix
     * restarts the weather chain.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            //更新当前的经纬度
            mLocation = location;
            if (location != null) {
                NpLog.logAndSave("GpsLocationHelper监视地理位置变化onLocationChanged：" + location.getLongitude() + "   " + location.getLatitude());
                judgeWeatherRequest(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * One queue holds the 2.5-second fallback, the hourly refresh and the deferred band writes.
     * clearWeatherBuffer removes only the write runnables from it.
     */
    private Handler handler = new Handler();

    /**
     * Prefers the network provider, falls back to GPS, and otherwise shows a Toast and returns.
     * For example, if the enabled providers are [passive, gps], the network test fails and GPS is
     * chosen.
     */
    private void getLocationByNet() {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
            NpLog.logAndSave("GpsLocationHelper定位方式Network");
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
            NpLog.logAndSave("GpsLocationHelper定位方式GPS");
        } else {
            // Toast.makeText needs a Looper on the calling thread, so this path has to run on the
            // main thread or another thread with a Looper.
            Toast.makeText(mContext, mContext.getResources().getString(R.string.No_available_location_provided), Toast.LENGTH_SHORT).show();
            return;
        }

        // Both fine and coarse permission must be granted. If either is missing, nothing is
        // requested and only a log line is saved.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
        ) {
            //获取上次的位置,一般第一次运行,此值为null
            mLocation = locationManager.getLastKnownLocation(locationProvider);
            // A cached fix from the chosen provider is used at once, whatever its age.
            if (mLocation != null) {
                //更新当前的经纬度
                NpLog.logAndSave("GpsLocationHelper获取上次的位置-经纬度111：" + mLocation.getLongitude() + "   " + mLocation.getLatitude());
                judgeWeatherRequest(mLocation);
            } else {
                //监视地理位置变化
                locationManager.requestLocationUpdates(locationProvider, 90 * 60 * 1000, 500, locationListener);
                // After 2,500 ms, if the listener still has no fix, this tries the GPS last-known
                // location and, failing that, starts the AMap client. The client's first good fix
                // then arrives in onLocationChanged(AMapLocation).
                handler.postDelayed(() -> {
                    if (mLocation == null) {
                        locationProvider = LocationManager.GPS_PROVIDER;
                        mLocation = locationManager.getLastKnownLocation(locationProvider);
                        if (mLocation != null) {
                            //更新当前的经纬度
                            NpLog.logAndSave("GpsLocationHelper获取上次的位置-经纬度000：" + mLocation.getLongitude() + "   " + mLocation.getLatitude());
                            judgeWeatherRequest(mLocation);
                        } else {
                            NpLog.logAndSave("GpsLocationHelper mLocation为null --->startLocation");
                            // When initGps failed, the client is null and the attempt ends here
                            // without a fix.
                            if (mlocationClient != null) {
                                mlocationClient.startLocation();
                            }
                        }
                    }
                }, 2500);
            }
        } else {
            NpLog.logAndSave("GpsLocationHelper没有定位权限 return");
        }
    }

    /**
     * Sends the coordinates to the band first, then starts the geocode and weather chain. Setting
     * isWriteWeather back to false records that clearWeatherBuffer has not run since this fix.
     */
    private void judgeWeatherRequest(Location location) {
        //获取上次缓存的时间
        OtherDataEntity otherDataEntity = SharedPrefereceOther.read();
        // As in startLocation, the cached time only feeds the log line below.
        if (otherDataEntity == null) {
            otherDataEntity = new OtherDataEntity();
        }
        LogUtil.e("GpsLocationHelper上次天气更新时间对比 = " + (otherDataEntity.getLastWeatherDate() + timeSpace) + ",," + System.currentTimeMillis() + ",相差==," + (otherDataEntity.getLastWeatherDate() + timeSpace - System.currentTimeMillis()));
        //调用接口获取天气数据,并写入手环

        LocationEntity entity = new LocationEntity();
        entity.setLat(location.getLatitude());
        entity.setLon(location.getLongitude());

        isWriteWeather = false;
        // sendCurrentDoor takes longitude first and latitude second.
        NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.sendCurrentDoor(location.getLongitude(), location.getLatitude()));

        requestCurrentWeather(entity);
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Acts only when the AMap client exists: it stops the client and queues
        // startLocation(true) for one hour (3,600,000 ms) later. Each call queues a separate
        // refresh.
        if (mlocationClient != null) {
            LogUtil.e("停止定位");
            mlocationClient.stopLocation();
            if (handler != null) {
                //一小时后刷新一下天气
                handler.postDelayed(() -> {
                    LogUtil.e("一小时后刷新一下天气数据");
                    startLocation(true);
                }, 60 * 60 * 1000);
            }
        }
    }

    /**
     * Error code 0 means success. Non-zero codes and null results are only logged while the client
     * keeps running at its 5-second interval, so it keeps retrying until a good fix stops it.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // City, city code, province and country are stored on the entity, but
                // requestCurrentWeather reads only lat and lon; the city is looked up again by
                // reverse geocoding.
                LocationEntity entity = new LocationEntity();
                entity.setCity(aMapLocation.getCity());
                entity.setLat(aMapLocation.getLatitude());
                entity.setLon(aMapLocation.getLongitude());
                entity.setCityCode(aMapLocation.getCityCode());
                entity.setProvince(aMapLocation.getProvince());
                entity.setCountry(aMapLocation.getCountry());
                isWriteWeather = false;

                // Unlike the platform path, this path does not update mLocation, so startGetQrCode
                // still returns early if no platform fix has arrived.
                NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.sendCurrentDoor(aMapLocation.getLongitude(), aMapLocation.getLatitude()));

                //获取上次缓存的时间
                OtherDataEntity otherDataEntity = SharedPrefereceOther.read();
                if (otherDataEntity == null) {
                    otherDataEntity = new OtherDataEntity();
                }
                LogUtil.e("GpsLocationHelper onLocationChanged  上次天气更新时间对比 = " + (otherDataEntity.getLastWeatherDate() + timeSpace) + ",," + System.currentTimeMillis() + ",相差==," + (otherDataEntity.getLastWeatherDate() + timeSpace - System.currentTimeMillis()));
                //调用接口获取天气数据,并写入手环
                requestCurrentWeather(entity);
                // Stopping after the first good fix turns the 5-second client into a one-shot
                // request. The refresh that stopLocation queues restarts the platform flow an hour
                // later.
                stopLocation();
            } else {
                NpLog.logAndSave("ErrorCode===>" + aMapLocation.getErrorCode() + ",,LocationType===>" + aMapLocation.getLocationType() + ",,lat=>" + aMapLocation.getLatitude() + ",,lon=>" + aMapLocation.getLongitude());
            }
        } else {
            NpLog.logAndSave("aMapLocation=null");
        }

    }

    /**
     * For example, a fix at latitude 31.2, longitude 121.5 goes to reverseGeocode, and the city
     * found in onRegeocodeSearched is then passed to weatherSearch.
     */
    private void requestCurrentWeather(LocationEntity locationEntity) {

        reverseGeocode(locationEntity.getLat(), locationEntity.getLon());
    }

    /**
     * The forecast query runs only from inside the live callback, after the live query succeeds,
     * so each forecast write carries the live text and temperature saved by that callback. Both
     * queries share one WeatherSearch, and setQuery swaps in the forecast query before the second
     * search.
     */
    private void weatherSearch(String cityName) {
        /**
         * 天气查询的查询类WeatherSearchQuery的查询条件参数包含：
         * 城市名称、天气类型.天气类型分为实时天气和预报天气.
         */
        //实时天气查询
        WeatherSearchQuery mquery = new WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearchQuery mQueryFORECAST = new WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_FORECAST);
        /**
         * WeatherSearch.OnWeatherSearchListener是WeatherSearch的搜索结果回调接口。
         * 先查询实时天气,成功后再查询预报天气。
         */

        WeatherSearch mweathersearch;
        try {
            // An AMapException from construction is rethrown unchecked, so it escapes
            // weatherSearch into the onRegeocodeSearched callback that called it.
            mweathersearch = new WeatherSearch(mContext);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {

            /**
             * 实时天气查询回调接口
             * @param weatherLiveResult  返回待查询地区的实时天气信息。若查询失败则为null。
             * @param rCode 返回结果成功或者失败的响应码。1000为成功，其他为失败。
             */
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {

                // A failed or empty live result ends the chain: no notification, no forecast query
                // and no band write follow.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                        LocalWeatherLive weatherLive = weatherLiveResult.getLiveResult();
                        LogUtil.e("GpsLocationHelper 高德实时天气======>" + weatherLive.getWeather() + ",," + weatherLive.getCity() + ",," + weatherLive.getTemperature());

                        // Qualified with GpsLocationHelper.this because the local variable
                        // weatherLive shadows the field of the same name. These two fields are
                        // later passed to packageWeather3.
                        GpsLocationHelper.this.weatherLive = weatherLive.getWeather();
                        GpsLocationHelper.this.tempLive = weatherLive.getTemperature();
                        notifyWeather(new WeatherEntity(weatherLive.getWeather(), weatherLive.getTemperature()));
                        mweathersearch.setQuery(mQueryFORECAST);
                        mweathersearch.searchWeatherAsyn();
                    }
                }
            }

            /**
             * 预报天气查询回调接口
             * @param localWeatherForecastResult  返回待查询地区的预报天气信息，若查询失败则为null。
             * @param rCode
             *当rcode为1000时为成功，其他为失败。
             */
            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {

                // As with the live query, any failure code or empty result ends the chain without
                // a band write.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (localWeatherForecastResult != null && localWeatherForecastResult.getForecastResult() != null) {
                        LocalWeatherForecast localWeatherForecast = localWeatherForecastResult.getForecastResult();
                        // Kept in a field so that updateWeatherRun3 can build the packet if the
                        // write is deferred.
                        weatherForecast = localWeatherForecast.getWeatherForecast();
                        OtherDataEntity otherDataEntity = SharedPrefereceOther.read();
                        if (otherDataEntity == null) {
                            otherDataEntity = new OtherDataEntity();
                        }
                        // The last-weather time is stamped on every successful forecast, before
                        // any band write and whether or not the write happens.
                        otherDataEntity.setLastWeatherDate(System.currentTimeMillis());
                        SharedPrefereceOther.save(otherDataEntity);
                        LogUtil.e("GpsLocationHelper 高德未来天气======>" + weatherForecast.get(0).getDayTemp() + " ,,size==>" + weatherForecast.size());
                        // There are three outcomes. If the band is not connected, only the time is
                        // saved. If it is connected but syncing history, the write is posted 8,000
                        // ms later. Otherwise the packet is written now if canWriteData(false)
                        // allows it, and dropped if it does not.
                        if (NpBleManager.getInstance().isConn()) {
                            if (NpBleManager.getInstance().isSyncHistoryData()) {
                                //跟你写入数据错开8秒，
                                NpLog.logAndSave("GpsLocationHelperupdateWeatherRun2 ==》8秒");
                                handler.postDelayed(GpsLocationHelper.this.updateWeatherRun3, 8 * 1000);
                            } else {
                                if (NpBleManager.getInstance().canWriteData(false)) {
                                    NpLog.logAndSave("GpsLocationHelpercanWriteData ==》send");
                                    byte[] packet = DevDataBaleUtils.packageWeather3(weatherForecast, tempLive, weatherLive);
                                    LogUtil.e("GpsLocationHelper canWriteData ==》send=>" + BleUtil.byte2HexStr(packet));
                                    NpBleManager.getInstance().writeDataWithOutTips(packet);
                                }
                            }
                        } else {
                            SharedPrefereceOther.save(otherDataEntity);
                        }
                    }
                }
            }
        });
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn();
    }

    //根据逆地址查询
    private void reverseGeocode(final double latitude, final double longitude) {
        // Builds a new GeocodeSearch on every call. The result comes back asynchronously to
        // onRegeocodeSearched, and the same wrap-and-rethrow applies to construction failures.
        try {
            geocoderSearch = new GeocodeSearch(mContext);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }

        //设置逆地址解析的监听
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch
                .OnGeocodeSearchListener() {

            // Continues only when the code means success and both the address and its formatted
            // form are non-null. The city is passed on as returned, without its own check, and any
            // other result silently ends the chain.
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                //只有当查询结果中有地址信息时才继续查询天气
                if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    //得到查询的地址
                    String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    //得到查询地址的城市
                    String cityName = regeocodeResult.getRegeocodeAddress().getCity();
                    LogUtil.e("GpsLocationHelper 经纬度转地址====>" + cityName + ",addressName=>" + addressName);
                    weatherSearch(cityName);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

        //逆地址编码查询的Query对象
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // LatLonPoint takes latitude first. 200 is the search radius in metres, and
        // GeocodeSearch.AMAP declares the coordinate system of the input point.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        //逆地址编码查询的异步方法
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }

    private void requestCurrentWeatherNew(LocationEntity locationEntity) {
        String tempUrl = "https://api.openweathermap.org/data/2.5/onecall?lat=" + locationEntity.getLat() + "&lon=" + locationEntity.getLon() + "&exclude=current&appid=YOUR_OPENWEATHERMAP_APP_ID&units=metric";
        NpLog.logAndSave("GpsLocationHelper 请求当前的天气参数url==>" + tempUrl.replaceAll("appid=[^&]*", "appid=***"));
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(tempUrl)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                NpLog.logAndSave("GpsLocationHelper新请求 onFailure--->" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().string();
                        NpLog.logAndSave("GpsLocationHelper新请求 htmlStr--->" + response.code());
                        if (TextUtils.isEmpty(json)) {
                            LogUtil.e("天气数据没有拿到,10分钟后继续请求");
                            requestCurrentWeatherAgain(locationEntity);
                            return;
                        }
                        Gson gson = new Gson();
                        tempEntity = gson.fromJson(json, TempEntity.class);
                        if (tempEntity == null) {
                            requestCurrentWeatherAgain(locationEntity);
                            return;
                        }
                        List<TempEntity.DailyBean> dailyBeans = tempEntity.getDaily();
                        List<TempEntity.HourlyBean> hourlyBeans = tempEntity.getHourly();
                        if (dailyBeans == null || dailyBeans.size() == 0) {
                            requestCurrentWeatherAgain(locationEntity);
                        } else {
                            temp = dailyBeans.get(0);

                            TempEntity.HourlyBean hourly = hourlyBeans.get(0);
                            pressure = hourly.getPressure();
                            uvi = hourly.getUvi();
                            LogUtil.e("GpsLocationHelper气压 pressure ==》" + pressure + ",,,uvi==>" + uvi);
                            NpLog.logAndSave("GpsLocationHelper气压 pressure ==》" + pressure + ",,,uvi==>" + uvi);
                            //保存数据
                            locationEntity.setWeatherCode(hourly.getWeather().get(0).getWeatherCode());
                            locationEntity.setWeather(hourly.getWeather().get(0).getWeatherByYaHoo());
                            locationEntity.setHourly(hourly.getTemp());
                            SharedPrefereceLocation.save(locationEntity);
                            notifyWeather2(temp, hourly);
                            //保存手环数据,上次更新天气时间
                            OtherDataEntity otherDataEntity = SharedPrefereceOther.read();
                            if (otherDataEntity == null) {
                                otherDataEntity = new OtherDataEntity();
                            }
                            otherDataEntity.setLastWeatherDate(System.currentTimeMillis());
                            SharedPrefereceOther.save(otherDataEntity);

                            if (NpBleManager.getInstance().isConn()) {
                                if (NpBleManager.getInstance().isSyncHistoryData()) {
                                    //跟你写入数据错开8秒，
                                    NpLog.logAndSave("GpsLocationHelperupdateWeatherRun2 ==》8秒");
                                    handler.postDelayed(updateWeatherRun2, 8 * 1000);
                                } else {
                                    if (NpBleManager.getInstance().canWriteData(false)) {
                                        NpLog.logAndSave("GpsLocationHelpercanWriteData ==》send");
                                        NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.packageWeather2(tempEntity));
                                        NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.Syn_atmospheric_UVI(pressure, uvi));
                                    }
                                }
                            } else {
                                SharedPrefereceOther.save(otherDataEntity);
                            }
                        }
                    }
                }
            }
        });
    }

    private void requestCurrentWeatherAgain(LocationEntity locationEntity) {
        handler.postDelayed(() -> requestCurrentWeather(locationEntity), 10 * 60 * 1000);
    }

    /**
     * Reads the first two bytes as a command value with byte2IntLR, so data must hold at least two
     * bytes or the indexing throws. Only 0x321C is acted on; any other value is ignored.
     */
    public void startGetQrCode(byte[] data) {
        int order = BleUtil.byte2IntLR(data[0], data[1]);
        if (order == 0x321C) {
            // Colons are stripped from the MAC, so "AA:BB:CC" becomes "AABBCC".
            String mac = MyDeviceUtil.myDevice().getMac().replaceAll(":", "");
            // Returns silently when no platform fix is held, since fixes from the AMap client
            // never fill mLocation.
            if (mLocation == null) {
                return;
            }
            LogUtil.e("NetManagerstartGetQrCode===>" + mac + ",mLocation==>" + mLocation.toString());
            // Longitude is passed before latitude. Results are handled in onResultWithJson, while
            // onSuccess is left empty.
            NetManager.getNetManager().getQrCode(mLocation.getLongitude(), mLocation.getLatitude(), mac, new YCResponseListener<YCRespListData<CollectionQRBean>>() {
                @Override
                public void onError(int code, String errorMsg) {
                    super.onError(code, errorMsg);
                    // Posted to the main Looper because the network callback may run on another
                    // thread, and a Toast needs a Looper.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, mContext.getResources().getString(R.string.Failed_obtain_dynamic_code), Toast.LENGTH_SHORT).show());
                    LogUtil.e("NetManagerEquipmentReporting请求失败===》" + code + ",,msg==" + errorMsg);
                }

                @Override
                public void onResultWithJson(String json) {
                    super.onResultWithJson(json);
                    LogUtil.e("NetManager==getQrCode请求成功22===》" + json.toString());
                    // An empty body skips parsing and writes nothing, yet still reaches the
                    // success Toast below. Only a JSONException returns before that Toast.
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // optInt yields 0 when a field is missing. If "data" is missing or is
                            // not a JSON object, the constructor below throws, no packet is
                            // written, and no success Toast follows.
                            int errorCode = jsonObject.optInt("errorCode");
                            String data = jsonObject.optString("data");
                            JSONObject dataJson = new JSONObject(data);
                            int expire = dataJson.optInt("expire");
                            String url = dataJson.optString("url");
                            // getBytes with no argument encodes the URL in the platform default
                            // charset. errorCode and expire are packed into the same packet.
                            byte[] packet = DevDataBaleUtils.createHuoYanPaymentCode(url.getBytes(), errorCode, expire);
                            NpBleManager.getInstance().writeData(packet);
                            LogUtil.e("GpsLocationHelper收款二维码=========>" + BleUtil.byte2HexStr(packet));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                    }
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, mContext.getResources().getString(R.string.Successfully_obtained_code), Toast.LENGTH_SHORT).show());
                }

                @Override
                public void onSuccess(YCRespListData<CollectionQRBean> ycRespListData) {
                }
            });
        }


    }

    /**
     * Every weather runnable ends by removing the pending weather writes on handler. Any hourly
     * refresh or 10-minute retry still waiting stays.
     */
    private Runnable updateWeatherRun = () -> {
        //这里更新手环数据
        if (this.lastWeatherEntity != null) {
            if (NpBleManager.getInstance().canWriteData(false)) {
                NpBleManager.getInstance().writeData(DevDataBaleUtils.packageWeather(this.lastWeatherEntity));
            }
        }
        if (!this.isWriteWeather) {
            handler.removeCallbacks(this.updateWeatherRun);
        } else {
            clearWeatherBuffer();
        }
    };

    private Runnable updateWeatherRun2 = new Runnable() {
        @Override
        public void run() {
            //这里更新手环数据
            if (tempEntity != null) {
                if (NpBleManager.getInstance().canWriteData(false)) {
                    NpBleManager.getInstance().writeData(DevDataBaleUtils.packageWeather2(tempEntity));
                    NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.Syn_atmospheric_UVI(pressure, uvi));
                }
            }
            if (!isWriteWeather) {
                handler.removeCallbacks(this);
            } else {
                clearWeatherBuffer();
            }
        }
    };
    /**
     * The deferred band write from the forecast callback. It rebuilds the packet from the fields
     * as they are when it runs, so a search that finishes during the 8-second wait supplies the
     * data that is sent. It also sends pressure and UVI. If canWriteData(false) is false at that
     * moment, the write is dropped rather than retried.
     */
    private Runnable updateWeatherRun3 = new Runnable() {
        @Override
        public void run() {
            //这里更新手环数据
            if (weatherForecast != null) {
                if (NpBleManager.getInstance().canWriteData(false)) {
                    byte[] packet = DevDataBaleUtils.packageWeather3(weatherForecast, tempLive, weatherLive);
                    LogUtil.e("GpsLocationHelper canWriteData ==》8秒=>" + BleUtil.byte2HexStr(packet));
                    NpBleManager.getInstance().writeData(packet);
                    NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.Syn_atmospheric_UVI(pressure, uvi));
                }
            }
            // Both branches remove any queued copies of this runnable. The true branch also clears
            // the other two write runnables and leaves the flag true.
            if (!isWriteWeather) {
                handler.removeCallbacks(this);
            } else {
                clearWeatherBuffer();
            }
        }
    };

    private WeatherEntity lastWeatherEntity = null;
    /**
     * Reset to false by each new fix on either path, and set to true only by clearWeatherBuffer.
     */
    private boolean isWriteWeather = false;

    /**
     * Sets the flag and drops the pending weather writes on handler. Scheduled refreshes and
     * retries stay.
     */
    public void clearWeatherBuffer() {
        isWriteWeather = true;
        if (updateWeatherRun != null) {
            if (handler != null) {
                handler.removeCallbacks(updateWeatherRun);
                handler.removeCallbacks(updateWeatherRun2);
                handler.removeCallbacks(updateWeatherRun3);
            }
        }
    }

    /**
     * Filled by the forecast callback and read by updateWeatherRun3. It stays null until the first
     * forecast succeeds, which is the case the runnable checks for.
     */
    private List<LocalDayWeatherForecast> weatherForecast;
    /**
     * weatherLive and tempLive hold the weather text and the temperature string from the latest
     * successful live query. packageWeather3 receives them together with the forecast list.
     */
    private String weatherLive;
    private String tempLive;
}
