package torroTo.BaseCommon.util.toast;

import android.app.Activity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * Toasts for code that has no screen at hand (BLE callbacks, network replies): they are shown
 * through the activity last set, from any thread.
 */
public class ToastHelper {

    private static final ToastHelper toastHelper = new ToastHelper();
    private WeakReference<Activity> activityReference = new WeakReference<>(null);

    public static ToastHelper getToastHelper() {
        return toastHelper;
    }

    public void setActivity(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    public void show(int resId) {
        Activity activity = activityReference.get();
        if (activity == null || activity.isFinishing()) {
            LogUtil.e("ToastHelper: no activity to show " + resId);
            return;
        }
        activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(), resId, Toast.LENGTH_SHORT).show());
    }
}
