/*
 * Finds the app's own launcher activity by asking the package manager which activity answers
 * MAIN/LAUNCHER. It takes that activity through Robolectric's full start-up and advances the main
 * looper's clock so that delayed work runs. Then it prints every visible text, first of the
 * activity and then of the newest dialog if it is showing, and saves a PNG of both. NATIVE
 * graphics mode makes draw calls produce real pixels, which the screenshot needs.
 */
package com.draletix.tech.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command's run (StartApp): boots MainApplication in Robolectric, starts the manifest's
 * launcher activity, lets the main looper run, prints the texts on screen and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage, which Environment.isExternalStorageManager reads
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; with no match get(0) throws and the launch fails.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // asSubclass throws ClassCastException if the manifest entry is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Advances the simulated clock 3 s, running every task posted with a delay up to that
        // point.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        System.out.println("== " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        // The most recently created dialog, or null if the app created none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        save(activity, dialog, new File("target/screenshots/launch.png"));
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(Activity activity, Dialog dialog, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // At least 1 x 1 because createBitmap throws on a zero width or height, as an unlaid-out
        // decor view would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white ground, so transparent parts of the window are not saved as transparent pixels.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // A translucent black wash over the activity, drawn under the dialog.
            canvas.drawColor(0x66000000);
            canvas.save();
            // Centres the dialog. For example, a 1080-wide bitmap and an 800-wide dialog give an
            // offset of (1080 - 800) / 2 = 140.
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            // Undoes the translation made after save().
            canvas.restore();
        }
        // The path is relative to the working directory; mkdirs creates target/screenshots if it
        // is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
