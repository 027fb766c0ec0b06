/*
 * Uses the application Robolectric built from the manifest to check three things: that it is the
 * instance MainApplication hands out, that a settings write lands in the named preferences file,
 * and that the step table exists in the database opened by DbCfgUtil.
 */
package com.draletix.tech.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.draletix.tech.app.database.DbCfgUtil;
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureHL;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's application starts through TorroToApplication, and initCfgAfterCreate sets up the
 * settings store and the database with its tables.
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startSetsUpSettingsAndDatabase() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The same object is required, not merely an equal one.
        assertSame(app, MainApplication.getMainApplication());

        // Even an empty list makes the key appear; only its presence is checked.
        SharedPreferecePressureHL.save(new ArrayList<>());
        assertTrue(app.getSharedPreferences("cfg_local_prefer_xml", Context.MODE_PRIVATE).contains("cfg_clock_pressure_hl"));

        // The cursor is closed by try-with-resources.
        try (Cursor c = DbCfgUtil.getDbCfgUtil().getLiteOrm().getReadableDatabase().rawQuery(
                "SELECT count(*) FROM sqlite_master WHERE name = ?",
                new String[]{"com_draletix_tech_app_database_step_StepDataTable"})) {
            // count(*) always yields exactly one row, so moveToFirst succeeds even when the table
            // is missing.
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
    }
}
