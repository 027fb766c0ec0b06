package com.draletix.tech.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.WebActivity;
import com.draletix.tech.app.sharedpreferences.SharePreferenceAgreeLocationPermission;
import com.draletix.tech.app.sharedpreferences.SharePreferenceAgreeUse;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import npble.nopointer.device.BleDevice;
import standin.watch.StandInWatch;

import torroTo.BaseCommon.widget.YCViewPager;

/**
 * The start job: the agreement dialog with its links and buttons, the location agreement, the main
 * screen's tabs, the next start without the dialog, and Disagree leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string exactly. It returns null when nothing matches, so a caller that clicks the result
     * fails with a NullPointerException if a label is missing.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same depth-first search, but it matches the first TextView whose text is Spanned and
     * carries exactly two ClickableSpans. This finds the dialog's link text without knowing its
     * wording.
     */
    private static TextView findLinks(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned
                && ((Spanned) ((TextView) view).getText()).getSpans(0, ((TextView) view).length(), ClickableSpan.class).length == 2) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findLinks(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Advances the main looper's clock by ms milliseconds and runs any posted work that falls due,
     * so delayed steps in the activities happen without real waiting.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void agreementLeadsToMainScreenAndIsNotAskedAgain() {
        // setup() runs create, start and resume, so the dialog is already showing when the latest
        // dialog is read.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View dialogView = dialog.getWindow().getDecorView();
        assertNotNull(find(dialogView, welcome.getString(R.string.use_protocol_auth_title)));
        assertNotNull(find(dialogView, welcome.getString(R.string.disagree_and_exit)));

        TextView links = findLinks(dialogView);
        // The second span is the link expected to open WebActivity with the
        // use_protocol_auth_message1 title.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[1].onClick(links);
        // getNextStartedActivity takes the recorded intent off the queue. The later call on the
        // same activity therefore sees the intent started after Agree, not this one.
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(welcome.getString(R.string.use_protocol_auth_message1), web.getStringExtra("title"));

        find(dialogView, welcome.getString(R.string.agree)).performClick();
        // 600 ms of looper time lets any delayed step after Agree run before the stored flag and
        // the next intent are read.
        idle(600);
        assertTrue(SharePreferenceAgreeUse.read().isAgree());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LocationPermisisonActivity.class.getName(), next.getComponent().getClassName());

        // The intent from the welcome screen is passed on, so the location screen starts with
        // whatever extras it carries.
        LocationPermisisonActivity location = Robolectric.buildActivity(LocationPermisisonActivity.class, next).setup().get();
        location.findViewById(R.id.sure_btn).performClick();
        assertTrue(SharePreferenceAgreeLocationPermission.read().isAgree());
        Intent main = shadowOf(location).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The watch is powered on and saved as the bound device before MainActivity is built. Nine
        // seconds of looper time then let start-up work settle before the pager is read.
        StandInWatch watch = StandInWatch.standard("Test Watch", "C0:FF:EE:00:00:02", "FW-TEST");
        watch.powerOn();
        SharedPrefereceDevice.save(new BleDevice("Test Watch", "C0:FF:EE:00:00:02"));
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(9000);
        YCViewPager pager = mainActivity.findViewById(R.id.main_viewPage);
        // Expected page per button: health 0, device 1, dial 2, mine 3. Clicking them out of order
        // shows that each button picks its own page rather than just the next one.
        assertEquals(0, pager.getCurrentItem());
        mainActivity.findViewById(R.id.main_nav_device).performClick();
        assertEquals(1, pager.getCurrentItem());
        mainActivity.findViewById(R.id.main_nav_mine).performClick();
        assertEquals(3, pager.getCurrentItem());
        mainActivity.findViewById(R.id.main_nav_dial).performClick();
        assertEquals(View.VISIBLE, mainActivity.findViewById(R.id.main_nav_dial).getVisibility());
        assertEquals(2, pager.getCurrentItem());
        mainActivity.findViewById(R.id.main_nav_health).performClick();
        assertEquals(0, pager.getCurrentItem());
        watch.powerOff();

        // Clears the recorded dialogs, so the check below cannot see the dialog from the first
        // start.
        ShadowDialog.reset();
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(1600);
        // Passes when no dialog was created or the one created is not showing; either way the
        // stored consent was honoured.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeLeaves() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View dialogView = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialogView, welcome.getString(R.string.disagree_and_exit)).performClick();
        assertTrue(welcome.isFinishing());
        // The read may return null when nothing was stored, so null counts as not agreed.
        assertFalse(SharePreferenceAgreeUse.read() != null && SharePreferenceAgreeUse.read().isAgree());
    }
}
