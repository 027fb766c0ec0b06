package torroTo.BaseCommon.base.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open activities. Every TorroToActivity puts itself in on create and takes itself out
 * on destroy; plain Activity screens put themselves in. closeAll finishes them all (logout).
 * Weak references, so a screen that never takes itself out is not kept alive.
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    private final List<WeakReference<Activity>> activityList = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public synchronized void putActivity(Activity activity) {
        activityList.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity item = iterator.next().get();
            if (item == null || item == activity) {
                iterator.remove();
            }
        }
    }

    public synchronized void closeAll() {
        List<WeakReference<Activity>> copy = new ArrayList<>(activityList);
        activityList.clear();
        for (WeakReference<Activity> reference : copy) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
