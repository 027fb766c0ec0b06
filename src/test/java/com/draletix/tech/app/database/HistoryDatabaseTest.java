/*
 * Saves rows the way sync code builds them, then checks the step, relatives, sleep, heart-rate and
 * blood-pressure services. The checks cover range queries, ascending order, replacement of a
 * repeated dataId, unsynced rows, deletion and the max/avg/min aggregates. The helper seconds
 * turns a date-time string into epoch seconds, and step builds one day's step row from it. The
 * last test checks what each service answers for a uid with no rows.
 */
package com.draletix.tech.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draletix.tech.app.database.blood.BloodDataTable;
import com.draletix.tech.app.database.blood.BloodServiceImpl;
import com.draletix.tech.app.database.countMaxAvgMin.BLoodMaxAvgMinBean;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;
import com.draletix.tech.app.database.hr.HrDataTable;
import com.draletix.tech.app.database.hr.HrServiceImpl;
import com.draletix.tech.app.database.sleep.relatives.SleepRelativesDataTable;
import com.draletix.tech.app.database.sleep.relatives.SleepServiceRelativesImpl;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepRelativesDataTable;
import com.draletix.tech.app.database.step.StepRelativesServiceImpl;
import com.draletix.tech.app.database.step.StepServiceImpl;
import com.draletix.tech.app.database.step.StepTotalBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Stores records the way the sync code does and reads them back through the services the
 * history screens use; MainApplication opens the database at start. Each test uses its own uid,
 * as the database is process-wide.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {

    /**
     * SimpleDateFormat parses in the default time zone; dividing the milliseconds by 1000 gives
     * the seconds the tables store.
     */
    private static long seconds(String dateTime) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime() / 1000;
    }

    /**
     * The dataId is day plus uid, so saving the same uid and day again carries the same id; the
     * date is midnight of that day.
     */
    private static StepDataTable step(String uid, String day, int steps, int calorie) throws Exception {
        StepDataTable t = new StepDataTable();
        t.setUid(uid);
        t.setDateStr(day);
        t.setDataId(day + "_" + uid);
        t.setDate(seconds(day + " 00:00:00"));
        t.setStep(steps);
        t.setCalorie(calorie);
        return t;
    }

    @Test
    public void stepDaysAndTotals() throws Exception {
        StepServiceImpl service = StepServiceImpl.getInstance();
        service.saveData(step("s1", "2024-03-03", 3000, 90));
        service.saveData(step("s1", "2024-03-01", 1000, 30));
        service.saveData(step("s1", "2024-03-02", 500, 10));
        service.saveData(step("s1", "2024-03-02", 2000, 60)); // same day again replaces the row
        // The same day under another uid is a separate row, and its 9999 steps must not reach any
        // query for s1.
        service.saveData(step("other", "2024-03-02", 9999, 99));

        // The rows were saved as 03, 01, 02 yet come back ascending; there are three because the
        // second 03-02 row replaced the first.
        List<StepDataTable> days = service.findDataByRange("s1", "2024-03-01", "2024-03-07");
        assertEquals(3, days.size());
        assertEquals("2024-03-01", days.get(0).getDateStr());
        assertEquals(2000, days.get(1).getStep());
        assertEquals("2024-03-03", days.get(2).getDateStr());

        StepTotalBean total = service.stepTotalBean("s1", "2024-03-01", "2024-03-07");
        // 1000 + 2000 + 3000 = 6000 steps and 30 + 60 + 90 = 180 calories; the replaced 500/10 row
        // is not counted.
        assertEquals(6000, total.getTotalStep());
        assertEquals(180, total.getTotalCalorie());
        // 2000 is 6000 divided by the three stored days, not by the seven days of the range.
        assertEquals(2000, service.stepAvgBean("s1", "2024-03-01", "2024-03-07").getTotalStep());
        // 03-03 was saved first, so findLast must go by date rather than by insertion order.
        assertEquals("2024-03-03", service.findLast("s1").getDateStr());
    }

    @Test
    public void unsyncedRowsAndDayDelete() throws Exception {
        StepServiceImpl service = StepServiceImpl.getInstance();
        // Only the row left without setSync(true) should come back from getNotSyncData.
        StepDataTable synced = step("s2", "2024-04-01", 100, 1);
        synced.setSync(true);
        service.saveData(synced);
        service.saveData(step("s2", "2024-04-02", 200, 2));

        List<StepDataTable> notSynced = service.getNotSyncData("s2");
        assertEquals(1, notSynced.size());
        assertEquals("2024-04-02", notSynced.get(0).getDateStr());

        // Deleting 04-02 for s2 leaves the 04-01 row, so the month range counts one.
        service.deleteDayData("s2", "2024-04-02");
        assertEquals(1, service.findDataByRange("s2", "2024-04-01", "2024-04-30").size());
    }

    @Test
    public void relativeDaysWithEqualStepsAreKept() {
        StepRelativesServiceImpl service = StepRelativesServiceImpl.getInstance();
        // The two rows differ only in day and dataId; equal step counts must not make one of them
        // replace the other.
        for (String day : new String[]{"2024-05-01", "2024-05-02"}) {
            StepRelativesDataTable t = new StepRelativesDataTable();
            t.setUid("r1");
            t.setNum("2");
            t.setDateStr(day);
            t.setDataId(day + "_r1");
            t.setStep(4200);
            service.saveData(t);
        }
        assertEquals(2, service.findDataByNum("2", "2024-05-01", "2024-05-31").size());
    }

    @Test
    public void relativesSleepDaysOfTwoDevicesAreBothKept() {
        SleepServiceRelativesImpl service = SleepServiceRelativesImpl.getInstance();
        // Same uid and day under two numbers; each must be found by its own number.
        for (String num : new String[]{"13900000001", "13900000002"}) {
            SleepRelativesDataTable t = new SleepRelativesDataTable();
            t.setUid("sr1");
            t.setNum(num);
            t.setDateStr("2024-06-01");
            t.setTotalDeep(120);
            service.saveDaySleepEntity(t);
        }
        assertNotNull(service.findDataByDay("13900000001", "2024-06-01"));
        assertNotNull(service.findDataByDay("13900000002", "2024-06-01"));
    }

    @Test
    public void heartRateDaysAndMaxAvgMin() throws Exception {
        HrServiceImpl service = HrServiceImpl.getInstance();
        String[][] records = {{"2024-03-01 08:00:00", "60"}, {"2024-03-01 20:00:00", "80"},
                {"2024-03-02 09:00:00", "100"}, {"2024-03-03 07:30:00", "72"}};
        for (String[] r : records) {
            HrDataTable t = new HrDataTable();
            t.setUid("h1");
            t.setDateTimeStr(r[0]);
            t.setDate(seconds(r[0]));
            t.setNumber(r[1]);
            t.setDataId(r[0] + "_h1");
            service.saveData(t);
        }

        // One entry per day: 03-01 averages (60 + 80) / 2 = 70, 03-02 is 100, and 03-03 lies past
        // the end of the range.
        List<HrDataTable> days = service.findDataByWeekAndMonth("h1", "2024-03-01", "2024-03-02");
        assertEquals(2, days.size());
        assertEquals(70f, Float.parseFloat(days.get(0).getNumber()), 0.01f);
        assertEquals(100f, Float.parseFloat(days.get(1).getNumber()), 0.01f);

        // Over all four readings: max 100, min 60, avg (60 + 80 + 100 + 72) / 4 = 312 / 4 = 78.
        MaxAvgMinByIntBean bean = service.getMaxMinAvg("h1", "2024-03-01", "2024-03-03");
        assertEquals(100, bean.getMax());
        assertEquals(60, bean.getMin());
        assertEquals(78, bean.getAvg());
        // The two readings of 03-01 come back individually, not averaged.
        assertEquals(2, service.getData("h1", "2024-03-01").size());
    }

    @Test
    public void bloodPressureDaysAndMaxAvgMin() throws Exception {
        BloodServiceImpl service = BloodServiceImpl.getInstance();
        String[][] records = {{"2024-03-02 08:00:00", "120", "80"}, {"2024-03-01 08:00:00", "99", "60"},
                {"2024-03-03 08:00:00", "141", "91"}};
        for (String[] r : records) {
            BloodDataTable t = new BloodDataTable();
            t.setUid("b1");
            t.setDateTimeStr(r[0]);
            t.setDate(seconds(r[0]));
            t.setBpH(r[1]);
            t.setBpL(r[2]);
            t.setDataId(r[0] + "_b1");
            service.saveData(t);
        }

        // Saved 02, 01, 03; the ascending result puts 03-01 (bpH 99) first and 03-03 (bpL 91)
        // last.
        List<BloodDataTable> days = service.findDataByRange("b1", "2024-03-01", "2024-03-03");
        assertEquals(3, days.size());
        assertEquals("99", days.get(0).getBpH());
        assertEquals("91", days.get(2).getBpL());

        BLoodMaxAvgMinBean bean = service.getMaxMinAvg("b1", "2024-03-01", "2024-03-03");
        assertEquals(141, bean.getMaxH());
        assertEquals(99, bean.getMinH());
        // avgH is (120 + 99 + 141) / 3 = 120 and avgL is (80 + 60 + 91) / 3 = 77.
        assertEquals(120, bean.getAvgH());
        assertEquals(60, bean.getMinL());
        assertEquals(91, bean.getMaxL());
        assertEquals(77, bean.getAvgL());
    }

    @Test
    public void emptyTableAnswersEmpty() {
        // An unknown uid gets an empty list, a null last row and zero aggregates, while
        // getLastDataDate falls back to "2018-09-09".
        assertTrue(HrServiceImpl.getInstance().findDataByRange("nobody", "2024-01-01", "2024-12-31").isEmpty());
        assertNull(HrServiceImpl.getInstance().findLast("nobody"));
        MaxAvgMinByIntBean bean = HrServiceImpl.getInstance().getMaxMinAvg("nobody", "2024-01-01", "2024-12-31");
        assertEquals(0, bean.getMax());
        assertEquals(0, bean.getAvg());
        assertEquals(0, StepServiceImpl.getInstance().stepTotalBean("nobody", "2024-01-01", "2024-12-31").getTotalStep());
        assertEquals("2018-09-09", StepServiceImpl.getInstance().getLastDataDate("nobody"));
    }
}
