package com.draletix.tech.app.activity.home.health.train;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * A one-minute training walked with location fixes saves the fixes as its route when its time is up
 * (the screen's one-second timer runs in real time), and the record's map in the sport history opens
 * with that route.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainProgressActivityTest {

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void fixesAreSavedAsTheRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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

        LocationManager locations = app.getSystemService(LocationManager.class);
        for (int i = 0; i <= 3; i++) { // 40 steps and 55 m north between fixes, a second apart
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5000 + 40 * i}).build());
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(22.5351 + 0.0005 * i);
            fix.setLongitude(113.9736);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            idle(1000);
        }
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
}
