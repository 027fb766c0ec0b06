package com.draletix.tech.app.activity.home.health.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.sport.TrainHistoryMapActivity;
import com.draletix.tech.app.activity.home.health.step.StepService;
import com.draletix.tech.app.database.train.TrainDataTable;
import com.draletix.tech.app.database.train.TrainServiceImpl;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.utils.UserUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * A one-minute training walked with location fixes saves the fixes as its route when its time is up
 * (the screen's one-second timer runs in real time), and the record's map in the sport history opens
 * with that route; under Russian the training's own map (Google's) shows the route.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainProgressActivityTest {

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locations = app.getSystemService(LocationManager.class);

    private void fix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(113.9736);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
    }

    /** A one-minute training started, then walked: 40 steps and 55 m north between fixes, a second apart. */
    private TrainProgressActivity walkATraining() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(counter);
        UserEntity user = new UserEntity();
        user.setHeight("175");
        user.setWeight("65");
        SharedPrefereceUser.save(user);
        // the system's side of bindService: the step service it creates
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                Robolectric.setupService(StepService.class).onBind(null));
        TrainActivity.trainMinute = 1; // as the training screen's ruler sets it
        TrainProgressActivity training = Robolectric.buildActivity(TrainProgressActivity.class).setup().get();
        for (int i = 0; i <= 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5000 + 40 * i}).build());
            fix(22.5351 + 0.0005 * i);
            idle(1000);
        }
        return training;
    }

    @Test
    public void fixesAreSavedAsTheRoute() throws Exception {
        TrainProgressActivity training = walkATraining();
        long end = System.currentTimeMillis() + 75_000;
        while (training.findViewById(R.id.train_finish_view).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            idle(500);
            Thread.sleep(200);
        }
        TrainDataTable saved = TrainServiceImpl.getInstance().getAllDataByDesc(UserUtil.getUid()).get(0);
        // the first fix is the start; each later one is a point of the route
        assertEquals("[{\"latitude\":22.5356,\"longitude\":113.9736},{\"latitude\":22.5361,\"longitude\":113.9736},"
                + "{\"latitude\":22.5366,\"longitude\":113.9736}]", saved.getLocations());

        // the record's map, opened as the sport history opens it
        Intent map = new Intent(app, TrainHistoryMapActivity.class);
        map.putExtra("distance", "" + saved.getDistance());
        map.putExtra("calorie", "" + saved.getCalorie());
        map.putExtra("step", "" + saved.getStep());
        map.putExtra("latLngList", saved.getLocations());
        TrainHistoryMapActivity history = Robolectric.buildActivity(TrainHistoryMapActivity.class, map).setup().get();
        assertEquals("120", ((TextView) history.findViewById(R.id.train_history_map_step_value_txtView)).getText().toString());
    }

    /** Under Russian the training's map is Google's: the walked route shows, ending at the walker's fix. */
    @Test
    @Config(qualifiers = "ru-rRU")
    public void theRouteShowsOnTheGoogleMap() {
        TrainProgressActivity training = walkATraining();
        training.findViewById(R.id.train_map_view).performClick();
        Intent next = shadowOf(training).getNextStartedActivity();
        assertEquals(TrainGoogleMapActivity.class.getName(), next.getComponent().getClassName());
        TrainGoogleMapActivity map = Robolectric.buildActivity(TrainGoogleMapActivity.class, next).setup().get();
        idle(0);
        fix(22.5366); // the walker stands at the route's end
        idle(1000);

        View mapView = map.findViewById(R.id.train_mapView);
        Bitmap drawn = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(drawn));
        int x = drawn.getWidth() / 2, y = drawn.getHeight() / 2, route = map.getColor(R.color.colorPrimary);
        // centred on the fix at zoom 17 (about 1.1 m a pixel): the route runs 111 m south from it, nothing north
        assertEquals(route, drawn.getPixel(x, y));
        assertEquals(route, drawn.getPixel(x, y + 60));
        assertNotEquals(route, drawn.getPixel(x, y - 30));
    }

    /** Without a location permission the training's Google map is not asked for the user's position (its API throws then). */
    @Test
    public void googleMapLeavesMyLocationOffWithoutLocationPermission() {
        Intent intent = new Intent(app, TrainGoogleMapActivity.class).putExtra("step", "0").putExtra("distance", "0").putExtra("calorie", "0");
        TrainGoogleMapActivity map = Robolectric.buildActivity(TrainGoogleMapActivity.class, intent).setup().get();
        GoogleMap[] googleMap = new GoogleMap[1];
        ((MapView) map.findViewById(R.id.train_mapView)).getMapAsync(ready -> googleMap[0] = ready);
        idle(0);
        assertFalse(googleMap[0].isMyLocationEnabled());
    }
}
