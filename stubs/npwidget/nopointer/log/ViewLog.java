// Stand-in for the npWidget library (not served): the widgets' log switch; allowE turns their logcat output on.
package npwidget.nopointer.log;

import android.util.Log;

public class ViewLog {
    public static boolean allowE = true;

    public static void e(String msg) {
        if (allowE) Log.e("npWidget", msg);
    }
}
