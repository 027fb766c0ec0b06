/*
 * Builds MainActivity under Robolectric, waits for its first BaseFragment tab, and drives dialogs
 * from that tab and from the activity. Dialog timers run by advancing the paused main looper's
 * clock instead of waiting in real time. Each test holds the dialogs it captured and checks that
 * they are no longer showing.
 */
package com.draletix.tech.app.base;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.draletix.tech.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Success dialogs shown in quick succession, by a tab and by its screen, each close on their own timer; a tab's
 * loading dialog shown twice closes on one dismiss.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * idleFor advances the looper clock and runs delayed posts due within it, so a timer of up to
     * ms fires without a real wait.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static BaseFragment firstTab(MainActivity main) {
        // Three seconds of looper time let MainActivity attach its fragments; findFirst().get()
        // throws if no BaseFragment was added.
        idle(3000);
        return (BaseFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseFragment).findFirst().get();
    }

    @Test
    public void successDialogsShownTwiceInARowBothClose() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseFragment tab = firstTab(main);

        tab.showSuccessDialog("first");
        Dialog tabFirst = ShadowDialog.getLatestDialog();
        main.showSuccessDialog("first");
        Dialog mainFirst = ShadowDialog.getLatestDialog();
        // Clock at 500 ms: both first dialogs are still within their own timers when the second
        // pair is shown.
        idle(500);
        tab.showSuccessDialog("second");
        main.showSuccessDialog("second");
        // The clock is now at 2500 ms, 2500 after the first pair and 2000 after the second, and
        // the first pair is checked closed.
        idle(2000);

        assertFalse(tabFirst.isShowing());
        assertFalse(mainFirst.isShowing());
    }

    @Test
    public void loadingDialogShownTwiceClosesOnOneDismiss() {
        BaseFragment tab = firstTab(Robolectric.buildActivity(MainActivity.class).setup().get());

        tab.showLoadingDialog("first");
        Dialog first = ShadowDialog.getLatestDialog();
        tab.showLoadingDialog("second");
        // One dismiss after two shows, with no looper idle in between.
        tab.dismissLoadingDialog();

        assertFalse(first.isShowing());
        // The latest dialog belongs to the second show, so both the first and the second are
        // checked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
