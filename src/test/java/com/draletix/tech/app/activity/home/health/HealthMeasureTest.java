/*
 * Drives MainActivity against a StandInWatch and a ReplacementServer, feeding the watch's notify
 * packets and checking what the Health tab, the screens its cards open and the server end up
 * holding. Packets are built with put, which writes big-endian values into byte arrays, and go to
 * the app through notifyWatch. The main looper is advanced with idle after each step, because
 * posted callbacks and timers run only when Robolectric's clock moves. setUp saves a user and the
 * watch's address so that startMain can connect and answer the function list before anything else
 * is sent. The checks that reach the server or the weather lookup poll, sleeping in real time as
 * well as idling, so work outside the main looper has time to finish.
 */
package com.draletix.tech.app.activity.home.health;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.await;
import static com.draletix.tech.app.TestSupport.functions;
import static com.draletix.tech.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.history.body_fat.BodyFatHistoryActivity;
import com.draletix.tech.app.activity.history.body_fat.BodyFatRealTimeActivity;
import com.draletix.tech.app.activity.history.sugar.SugarHistoryActivity;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.database.train.TrainDataTable;
import com.draletix.tech.app.database.train.TrainServiceImpl;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.utils.StringUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import npble.nopointer.device.BleDevice;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import server.ReplacementServer;
import standin.watch.StandInWatch;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;
import torroTo.BaseCommon.widget.TitleBar;

/**
 * The watch's measurement records, handed to the stand-in watch while MainActivity runs, reach the
 * Health tab's cards, the screens its cards open and, for a signed-in user, the replacement server;
 * the weather of the phone's place shows on the Health tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthMeasureTest {
    /**
     * Given to the watch and saved as the paired device in setUp, so the app connects to this
     * watch and no other.
     */
    private static final String MAC = "C0:FF:EE:00:00:18";
    private ReplacementServer server;
    private StandInWatch watch;
    private MainActivity main;
    /**
     * Seconds since the epoch, fixed once per test instance; records are dated a few minutes or a
     * day before it, and stored queries from two days earlier.
     */
    private final long now = System.currentTimeMillis() / 1000;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        // Runs before any SharedPreferece save or read in this class, including the user and
        // device saves below.
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        UserEntity user = new UserEntity();
        user.setUid("18");
        user.setNickName("Ann");
        user.setUserName("ann");
        user.setSex("1");
        user.setBirthYear("1990");
        user.setHeight("170");
        user.setWeight("65");
        SharedPrefereceUser.save(user);
        watch = StandInWatch.standard("Test Watch", MAC, "FW-TEST");
        // The watch is powered on before MainActivity starts, so the connection attempt in
        // startMain finds it.
        watch.powerOn();
        SharedPrefereceDevice.save(new BleDevice("Test Watch", MAC));
    }

    @After
    public void tearDown() {
        // NpBleManager is reached through getInstance and outlives the test, so the link is
        // dropped before the watch goes away rather than leaking into the next test.
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    private static void idle(int ms) {
        // Advances the paused main looper's clock by ms and runs every task posted up to that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the main screen, which connects to the watch; the watch answers its function list. */
    private void startMain(int health, int strengthen, int kinds, int more) {
        // setup() runs create, start and resume; the 3 s idle gives the saved device's connection
        // time to stand before isConn is asserted.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        assertTrue(NpBleManager.getInstance().isConn());
        // The caller's flags go into bytes 11, 15, 16 and 19 of the list; the (byte) casts keep
        // only the low eight bits.
        byte[] functions = functions(21);
        functions[11] = (byte) health;
        functions[15] = (byte) strengthen;
        functions[16] = (byte) kinds;
        functions[19] = (byte) more;
        answerFunctions(watch, functions);
        idle(1000);
    }

    private void notifyWatch(byte[] data) {
        // notify returns false when the packet was not delivered; the 500 ms idle lets the app
        // handle it before the caller asserts.
        assertTrue(watch.notify(BleUUIDCfg.U_notify, data));
        idle(500);
    }

    private static void put(byte[] data, int at, long value, int bytes) {
        // Big-endian: put(data, 24, 1600, 2) writes 0x06 then 0x40, the high byte first.
        for (int i = 0; i < bytes; i++) data[at + i] = (byte) (value >> (8 * (bytes - 1 - i)));
    }

    private byte[] bodyFat(long time, int sbc) {
        // Layout: two header bytes, a 4-byte time at 2, nine 2-byte values at 6 to 23, a 2-byte
        // value at 24, single bytes at 26 and 27, and sbc in the last two bytes, 28 and 29.
        byte[] data = new byte[30];
        data[0] = 0x24;
        data[1] = 1;
        put(data, 2, time, 4);
        int[] tenths = {650, 225, 180, 117, 501, 600, 180, 30, 300};
        for (int i = 0; i < tenths.length; i++) put(data, 6 + 2 * i, tenths[i], 2);
        put(data, 24, 1600, 2);
        data[26] = 6;
        data[27] = 30;
        put(data, 28, sbc, 2);
        return data;
    }

    private <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bodyFatRecordsShowOnTheCardAndItsScreens() {
        startMain(0, 0, 0x80, 0);
        notifyWatch(bodyFat(now - 120, 700));
        // Only the time and the last field differ between the two records, 700 then 800, so the
        // card's 80 can only come from the later record.
        notifyWatch(bodyFat(now - 60, 800));
        assertEquals("80", text(main, R.id.device_body_weight_tv));
        assertEquals(main.getString(R.string.good), text(main, R.id.device_body_data_unit_tv));

        main.findViewById(R.id.device_body_fat_function_item).performClick();
        BodyFatRealTimeActivity realTime = open(main, BodyFatRealTimeActivity.class);
        // The real-time screen puts the same status and value on two lines, with a space before
        // the number.
        assertEquals(main.getString(R.string.good) + "\n 80", text(realTime, R.id.tv_test_status));

        // the title bar's right action opens the history, whose day chart holds both records
        ((TitleBar) realTime.findViewById(R.id.titleBar)).getChildAt(2).performClick();
        BodyFatHistoryActivity history = open(realTime, BodyFatHistoryActivity.class);
        // Index 1 is the second of the two points, the later record.
        assertEquals(1, shownChart(history.findViewById(R.id.content_layout)).getSelectIndex());
    }

    @Test
    public void aTrainingOfOverAnHourShowsItsHoursAndMinutes() {
        TrainDataTable training = new TrainDataTable();
        // Same uid as the user saved in setUp; the record is stored before startMain so the tab
        // finds it when it first loads.
        training.setUid("18");
        training.setDate("2024-05-02 18:00:00");
        training.setDataId("2024-05-02 18:00:00_18");
        training.setTimestamp(1714672800L);
        training.setSportTime("3720"); // 1 h 2 min
        training.setDistance(10000);
        training.setCalorie(500);
        training.setLocations("[]");
        TrainServiceImpl.getInstance().saveData(training);
        startMain(0, 0, 0, 0);
        // 3720 s gives 3720 / 3600 = 1 hour and (3720 - 3600) / 60 = 2 minutes.
        assertEquals("1", text(main, R.id.last_gps_hour_tv));
        assertEquals("2", text(main, R.id.last_gps_minute_tv));
    }

    @Test
    public void sugarRecordsShowTheirRealValues() {
        startMain(0, 0, 0, 0x20);
        // 15 bytes: three header bytes, then two records of a 4-byte time and a 2-byte value.
        byte[] records = new byte[15];
        records[0] = (byte) 0x98;
        records[2] = 1;
        put(records, 3, now - 180, 4);
        put(records, 7, 56, 2);
        put(records, 9, now - 120, 4);
        put(records, 13, 72, 2);
        notifyWatch(records);
        // Follows the records with the same 0xFF 0xFF form that answerHistorySync sends as a day's
        // end packet, and the card is only checked after it.
        notifyWatch(new byte[]{(byte) 0x98, (byte) 0xFF, (byte) 0xFF});
        // The card shows the later record, 72, with one decimal place.
        assertEquals("7.2", text(main, R.id.last_sugar_value_tv));

        main.findViewById(R.id.sugar_function_item).performClick();
        SugarHistoryActivity history = open(main, SugarHistoryActivity.class);
        assertEquals("7.2", text(history, R.id.highest_sugar_text));
        assertEquals("5.6", text(history, R.id.lowest_sugar_text));
        // The average of 5.6 and 7.2 is 6.4.
        assertEquals("6.4", text(history, R.id.average_sugar_text));
    }

    @Test
    public void eachPlacesWeatherShowsOnTheHealthTab() throws Exception {
        // Each city's held reply has a different weather text and temperature, so the tab's text
        // tells which location was looked up.
        server.amap.holdWeather("Shenzhen", "小雨", "-2", new String[]{"晴", "29", "22"});
        server.amap.holdWeather("Beijing", "晴", "31", new String[]{"多云", "33", "24"});
        Application app = RuntimeEnvironment.getApplication();
        // Without these grants the app has no location permissions in the test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        fixAt(22.5340, 113.9720);
        startMain(0, 0, 0, 0);
        // The first fix is set before startMain, so the first lookup uses it.
        assertEquals("-2", weatherShown("小雨"));
        // a write within 2 s of the watch's 0x05 drops the location start it asks for: the forecast goes first
        for (int i = 0; i < 100 && watch.getReceived(BleUUIDCfg.U_write).stream().noneMatch(p -> p[0] == 0x05); i++) {
            // Up to 100 rounds of 20 ms real sleep and 100 ms of looper time, stopping once any
            // write starting with 0x05 has reached the watch.
            Thread.sleep(20);
            idle(100);
        }
        // moved to Beijing: the watch asks for the weather again
        fixAt(39.9055, 116.3976);
        // The single 0x05 byte is the request the watch sends for the weather.
        notifyWatch(new byte[]{0x05});
        assertEquals("31", weatherShown("晴"));
    }

    private static void fixAt(double lat, double lon) {
        // Set as the GPS provider's last known location, the value the app reads back.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Waits up to 10 s for the Health tab's weather text to read weather; the temperature shown. */
    private String weatherShown(String weather) throws InterruptedException {
        // Each round sleeps 20 ms and advances the looper 100 ms; the loop ends early once the
        // text matches.
        for (int i = 0; i < 100 && !weather.equals(text(main, R.id.status_weather_info_tv)); i++) {
            Thread.sleep(20);
            idle(100);
        }
        // Asserted again after the loop so a timeout fails with the text actually shown.
        assertEquals(weather, text(main, R.id.status_weather_info_tv));
        return text(main, R.id.status_weather_temp_tv);
    }

    @Test
    public void theHistorySyncsDaysReachTheServerBeforeANewReading() throws Exception {
        // Signed in so the synced records are uploaded to an account the stored queries can list.
        signIn(server, "13800000181");
        startMain(0x07, 0x08, 0x03, 0);
        // the watch holds two readings of today and one of yesterday
        byte[] today = new byte[19];
        // 19 bytes: three header bytes and two records, each a 4-byte time and four value bytes;
        // 0x48_62_78_50L writes 0x48, 0x62, 0x78, 0x50.
        today[0] = (byte) 0x96;
        today[2] = 1;
        put(today, 3, now - 180, 4);
        put(today, 7, 0x48_62_78_50L, 4);
        put(today, 11, now - 120, 4);
        put(today, 15, 0x50_61_7C_52L, 4);
        byte[] yesterday = new byte[11];
        yesterday[0] = (byte) 0x96;
        yesterday[2] = 1;
        put(yesterday, 3, now - 86_400, 4);
        put(yesterday, 7, 0x46_60_76_4EL, 4);
        // Two records today and one yesterday give three of each kind on the server.
        answerHistorySync(today, yesterday);
        assertEquals("[3, 3, 3]", stored(3));
        // A single reading of four value bytes; the 2.5 s idle lets it be handled before the
        // server is polled for a fourth record of each kind.
        notifyWatch(new byte[]{(byte) 0x97, 75, 98, 118, 79});
        idle(2500);
        assertEquals("[4, 4, 4]", stored(4));
    }

    /**
     * Answers the history sync's requests as the watch does until the sync ends: no steps (0x13) or
     * sleep (0x15); for the n-th health day (0x16) its records, if any, then the day's end packet.
     */
    private void answerHistorySync(byte[]... healthDays) {
        int day = 0;
        // At most 40 rounds; each round answers the last write the watch received while the sync
        // is still running.
        for (int i = 0; i < 40 && NpBleManager.getInstance().isSyncHistoryData(); i++) {
            List<byte[]> sent = watch.getReceived(BleUUIDCfg.U_write);
            byte[] request = sent.get(sent.size() - 1);
            if (request[0] == 0x13) {
                // Echoes bytes 1 to 3 of the request and marks it with 0xFF, answering with no
                // step records.
                notifyWatch(new byte[]{(byte) 0x93, request[1], request[2], request[3], (byte) 0xFF, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            } else if (request[0] == 0x15) {
                notifyWatch(new byte[]{(byte) 0x95, (byte) 0xFF, (byte) 0xFF, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            } else if (request[0] == 0x16) {
                // Days beyond the given arrays get only the end packet; the third request here
                // finds no array and so gets just that.
                if (day < healthDays.length) notifyWatch(healthDays[day]);
                day++;
                notifyWatch(new byte[]{(byte) 0x96, (byte) 0xFF, (byte) 0xFF});
            } else {
                // No request to answer yet; idling lets the app send the next one.
                idle(500);
            }
        }
        // Exactly three health-day requests were answered before the sync ended.
        assertEquals(3, day);
    }

    /** How many heart-rate, oxygen and pressure records the server lists, waiting up to 10 s for the expected count. */
    private String stored(int expected) throws Exception {
        int[] counts = new int[3];
        // Stops as soon as all three counts match; after 100 rounds it returns the last counts so
        // the caller's assertion shows them.
        for (int i = 0; i < 100 && !(counts[0] == expected && counts[1] == expected && counts[2] == expected); i++) {
            Thread.sleep(100);
            idle(100);
            CompletableFuture<String> hr = new CompletableFuture<>(), bo = new CompletableFuture<>(), bp = new CompletableFuture<>();
            // Page 1 of up to 50 rows, from two days before now so yesterday's record falls inside
            // the range; each callback completes its future.
            StringUtils.requestMyHrData(1, 50, now - 2 * 86_400, hr::complete);
            StringUtils.requestMyOxygenData(1, 50, now - 2 * 86_400, bo::complete);
            StringUtils.requestMyBloodPressureData(1, 50, now - 2 * 86_400, bp::complete);
            counts = new int[]{total(hr), total(bo), total(bp)};
        }
        return Arrays.toString(counts);
    }

    private static int total(CompletableFuture<String> rows) throws Exception {
        // Blocks until the reply arrives and reads the total from its data object.
        return new JSONObject(await(rows)).getJSONObject("data").getInt("total");
    }

    private static NpChartLineView shownChart(View view) {
        // isShown is true only when the view and every ancestor are visible, so the hidden charts
        // are skipped; depth-first, the first visible chart wins, and null means none was found.
        if (view instanceof NpChartLineView && view.isShown()) return (NpChartLineView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NpChartLineView found = shownChart(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
