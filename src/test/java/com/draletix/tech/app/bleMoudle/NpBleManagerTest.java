/*
 * Connects NpBleManager to a StandInWatch before each test and disconnects and powers it off
 * after. Each test either reads the opcodes the app wrote to the watch, or hands it raw notify
 * packets through the reply helper. The helper idles the main looper after each packet so the
 * app's handling has run. Results are then read from DevBatteryHelper and the step, heart-rate,
 * oxygen and blood-pressure tables for the current uid. Packets are built from plain ints by the
 * bytes helper, with dates taken from the local calendar so the stored day strings can be
 * predicted.
 */
package com.draletix.tech.app.bleMoudle;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draletix.tech.app.bleMoudle.dataHelper.DevBatteryHelper;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.database.blood.BloodDataTable;
import com.draletix.tech.app.database.blood.BloodServiceImpl;
import com.draletix.tech.app.database.hr.HrDataTable;
import com.draletix.tech.app.database.hr.HrServiceImpl;
import com.draletix.tech.app.database.ox.OxDataTable;
import com.draletix.tech.app.database.ox.OxServiceImpl;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import standin.watch.StandInWatch;

/**
 * NpBleManager connected to the stand-in watch: the connect burst, and replies handed to the watch
 * reaching the app's helpers and tables.
 */
@RunWith(RobolectricTestRunner.class)
public class NpBleManagerTest {
    private static final String MAC = "C0:FF:EE:00:00:01";
    private StandInWatch watch;
    /**
     * The NpBleManager singleton; the same instance serves every test and is disconnected after
     * each.
     */
    private NpBleManager manager;

    @Before
    public void setUp() {
        // as CfgHelper.initLoadCfg does at start: loadCfg starts the location helper
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication());
        watch = connectWatch("Test Watch", MAC, "FW-TEST");
        manager = NpBleManager.getInstance();
    }

    @After
    public void tearDown() {
        manager.disConnectDevice();
        watch.powerOff();
    }

    /**
     * Masking with 0xFF turns each signed first byte back into 0 to 255, so opcodes such as 0x94
     * compare as positive ints.
     */
    private List<Integer> opcodes() {
        List<Integer> out = new ArrayList<>();
        for (byte[] packet : watch.getReceived(BleUUIDCfg.U_write)) {
            out.add(packet[0] & 0xFF);
        }
        return out;
    }

    private void reply(byte... data) {
        // notify must report success; idling afterwards runs the handling the app posted to the
        // main thread.
        assertTrue(watch.notify(BleUUIDCfg.U_notify, data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low eight bits, so 0xFF or 0xB0 become negative bytes with the
            // intended bit pattern, and larger ints such as shifted times are truncated.
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void connectingSendsTheConnectBurst() {
        List<Integer> sent = opcodes();
        // The first four writes must come in exactly this order, while 0x03 may appear anywhere
        // after them.
        assertEquals(Integer.valueOf(0x14), sent.get(0));
        assertEquals(Integer.valueOf(0x01), sent.get(1));
        assertEquals(Integer.valueOf(0x1F), sent.get(2));
        assertEquals(Integer.valueOf(0x02), sent.get(3));
        assertTrue(sent.contains(0x03));
        // Right after connecting, the history sync is still flagged as running.
        assertTrue(manager.isSyncHistoryData());
    }

    @Test
    public void batteryReplyReachesBatteryHelper() {
        // A 0x94 reply whose second byte is 57 is expected to set the battery level to 57.
        reply(bytes(0x94, 57));
        assertEquals(57, DevBatteryHelper.getBatteryHelper().getBattery());
    }

    @Test
    public void stepHistoryIsStoredForToday() {
        Calendar c = Calendar.getInstance();
        // The two-digit year is the year minus 2000, for example 2026 becomes 26; Calendar months
        // start at 0, hence the +1.
        int yy = c.get(Calendar.YEAR) - 2000, mm = c.get(Calendar.MONTH) + 1, dd = c.get(Calendar.DAY_OF_MONTH);
        // hour 8: 1200 steps, 45 kcal, 900 m, 20 min; then the day's end record with the totals
        reply(bytes(0x93, yy, mm, dd, 8, 0, 0, 0x04, 0xB0, 0, 45, 0, 0, 0x03, 0x84, 0, 20));
        // Steps 0x04B0 = 1200, kcal 45, distance 0x0384 = 900, minutes 20, assuming four-byte
        // steps, two-byte kcal, four-byte distance and two-byte minutes after the date and hour.
        reply(bytes(0x93, yy, mm, dd, 0xFF, 0, 0, 0x04, 0xB0, 0, 45, 0, 0, 0x03, 0x84, 0, 20));

        StepDataTable today = StepServiceImpl.getInstance().findLast(UserUtil.getUid());
        assertNotNull(today);
        // The stored day string is today's date in yyyy-MM-dd, taken from the same clock as the
        // packet.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), today.getDateStr());
        assertEquals(1200, today.getStep());
        assertEquals(45, today.getCalorie());
        assertEquals(900, today.getDistance());
        assertEquals(20, today.getSportTime());
    }

    @Test
    public void stepHistoryKeepsEachDaysSteps() {
        Calendar c = Calendar.getInstance();
        // Both days lie in the past: three days back and the day after it.
        c.add(Calendar.DAY_OF_MONTH, -3);
        int yy1 = c.get(Calendar.YEAR) - 2000, mm1 = c.get(Calendar.MONTH) + 1, dd1 = c.get(Calendar.DAY_OF_MONTH);
        String day1 = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, 1);
        int yy2 = c.get(Calendar.YEAR) - 2000, mm2 = c.get(Calendar.MONTH) + 1, dd2 = c.get(Calendar.DAY_OF_MONTH);
        String day2 = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // the first day's hours 8 (1000 steps) and 9 (500 steps), the next day's hour 10 (2000 steps),
        // then the next day's end record with its totals
        reply(bytes(0x93, yy1, mm1, dd1, 8, 0, 0, 0x03, 0xE8, 0, 40, 0, 0, 0x02, 0xEE, 0, 10));
        // Day one gets no 0xFF end record; its row is still expected below with the sums of its
        // two hours.
        reply(bytes(0x93, yy1, mm1, dd1, 9, 0, 0, 0x01, 0xF4, 0, 20, 0, 0, 0x01, 0x77, 0, 5));
        reply(bytes(0x93, yy2, mm2, dd2, 10, 0, 0, 0x07, 0xD0, 0, 80, 0, 0, 0x05, 0xDC, 0, 25));
        reply(bytes(0x93, yy2, mm2, dd2, 0xFF, 0, 0, 0x07, 0xD0, 0, 80, 0, 0, 0x05, 0xDC, 0, 25));

        List<StepDataTable> days = StepServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), day1, day2);
        assertEquals(2, days.size());
        assertEquals(day1, days.get(0).getDateStr());
        // 0x03E8 + 0x01F4 = 1000 + 500 = 1500 steps, and 40 + 20 = 60 kcal.
        assertEquals(1500, days.get(0).getStep());
        assertEquals(60, days.get(0).getCalorie());
        // 0x02EE + 0x0177 = 750 + 375 = 1125 m.
        assertEquals(1125, days.get(0).getDistance());
        assertEquals(day2, days.get(1).getDateStr());
        // 0x07D0 = 2000 steps for the second day, from its single hour and end record.
        assertEquals(2000, days.get(1).getStep());
    }

    @Test
    public void measurementHistoryIsStoredPerTable() {
        Calendar c = Calendar.getInstance();
        // 00:30:00 local time today gives a predictable time string while keeping the record on
        // today's date.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 30);
        c.set(Calendar.SECOND, 0);
        // Seconds since the epoch; the shifts in the packet below split them big-endian into four
        // bytes, which the bytes helper truncates to eight bits each.
        long t = c.getTimeInMillis() / 1000;
        String day = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // one record: time, hr 72, ox 97, bp 121/79; the second slot is padding; then the end packet
        reply(bytes(0x96, 0, 0, (int) (t >> 24), (int) (t >> 16), (int) (t >> 8), (int) t, 72, 97, 121, 79,
                0, 0, 0, 0, 0, 0, 0, 0));
        // The 0x96 0xFF 0xFF end packet follows the single record before any table is read.
        reply(bytes(0x96, 0xFF, 0xFF));

        String uid = UserUtil.getUid();
        List<HrDataTable> hr = HrServiceImpl.getInstance().getData(uid, day);
        List<OxDataTable> ox = OxServiceImpl.getInstance().getData(uid, day);
        // Blood pressure is read with findLast rather than by day, and only one record was sent.
        BloodDataTable bp = BloodServiceImpl.getInstance().findLast(uid);
        assertEquals(1, hr.size());
        assertEquals("72", hr.get(0).getNumber());
        // The time string is expected to be the same 00:30:00 that was encoded into the packet.
        assertEquals(day + " 00:30:00", hr.get(0).getDateTimeStr());
        assertEquals("97", ox.get(0).getNumber());
        assertEquals("121", bp.getBpH());
        assertEquals("79", bp.getBpL());
    }
}
