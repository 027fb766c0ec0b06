/*
 * Serves two phone contacts through a ContentProvider registered under the contacts authority,
 * then opens ContactsListActivity, selects all and confirms. It compares what the StandInWatch
 * received, byte for byte and in order, with DevDataBaleUtils.createContactSingle for each
 * contact. The watch is connected and its function list answered before anything else, and its
 * received data is cleared so only contact packets remain. tearDown then disconnects and powers
 * off using the watch field the test set.
 */
package com.draletix.tech.app.activity.home.device.contact;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import com.chezi008.libcontacts.bean.ContactBean;
import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.watch.StandInWatch;

/**
 * ContactsListActivity sends the phone's contacts, chosen all and confirmed, to the watch as 0x66
 * packets, one contact after the other as the writes are acknowledged, and reports success.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsListActivityTest {
    /**
     * Set by the test and read by tearDown, so the watch is powered off whatever the test's
     * result.
     */
    private StandInWatch watch;

    /** The phone's contacts, as the contacts provider answers ContactsInfoHelper's query. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The provider ignores the uri, selection and order, and every query gets the same two
            // rows. MatrixCursor.addRow throws unless the projection has exactly seven columns, so
            // the rows fit only a seven-column query.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The numbers are stored with spaces; the expected packets below use them with the
            // spaces taken out, as the activity sends them.
            cursor.addRow(new Object[]{1, 11, "Alice", "138 0000 1111", 0, null, "Alice"});
            cursor.addRow(new Object[]{2, 12, "Bob", "139 0000 2222", 0, null, "Bob"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Builds the expected contact as a name and phone only, the way the expected packets are made.
     */
    private static ContactBean contact(String name, String phone) {
        ContactBean bean = new ContactBean();
        bean.setName(name);
        bean.setPhone(phone);
        return bean;
    }

    /** Taps the text: its view, or the row around it that takes the tap (the title bar's right text). */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first view with the text is used; get(0) throws when no view has it.
        View view = found.get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, so the shared NpBleManager does not keep this
        // connection.
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    @Test
    public void chosenContactsReachTheWatch() throws Exception {
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
        watch = connectWatch("V Band", "AA:BB:CC:DD:EE:21", "fw");
        // the watch answers the function request, so the history sync ends (writeData refuses while it runs)
        answerFunctions(watch, functions(19));
        watch.clearReceived();
        // The permission is granted before the activity is built, so its contacts query can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);

        // setupActivity runs create, start and resume, which starts the contacts query.
        ContactsListActivity activity = Robolectric.setupActivity(ContactsListActivity.class);
        // the contacts are read on the query handler's worker thread, then listed
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.contactView)).getChildAt(0);
        // Up to 100 rounds of 20 ms, about two seconds, waiting for both rows; running out does
        // not fail here, the compares below would.
        for (int i = 0; i < 100 && rows.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.all_open_btn).performClick();
        // The sure text sits in the title bar; click climbs to the view that takes the tap.
        click(activity.getWindow().getDecorView(), activity.getString(R.string.sure));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.confirm));
        // Idling lets each acknowledged write lead to the next contact's packets and, at the end,
        // to the success dialog.
        shadowOf(Looper.getMainLooper()).idle();

        // The first argument is each contact's place in the list, 0 for Alice and 1 for Bob.
        List<byte[]> expected = new ArrayList<>(DevDataBaleUtils.createContactSingle(0, contact("Alice", "13800001111")));
        expected.addAll(DevDataBaleUtils.createContactSingle(1, contact("Bob", "13900002222")));
        List<byte[]> sent = watch.getReceived(BleUUIDCfg.U_write);
        // The sizes are compared first, so a missing or extra packet fails on the count instead of
        // on an index.
        assertEquals(expected.size(), sent.size());
        for (int i = 0; i < expected.size(); i++) assertArrayEquals(expected.get(i), sent.get(i));
        ArrayList<View> success = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(success, activity.getString(R.string.sync_success), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the latest dialog must show sync_success.
        assertEquals(1, success.size());
        // Once the sync has ended, the manager's contact-sync flag must be cleared.
        assertFalse(NpBleManager.getInstance().isSynContactsIng());
    }
}
