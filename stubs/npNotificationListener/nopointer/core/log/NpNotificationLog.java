// Stand-in for the npNotificationListener library (not served): its log, passed to the printer the app installs
// (logcat when none is set).
package npNotificationListener.nopointer.core.log;

import android.util.Log;

public class NpNotificationLog {
    private static NpNotificationmLogPrinter printer;

    public interface NpNotificationmLogPrinter {
        void onLogPrint(String msg);

        void onLogPrint(String tag, String msg);

        String initTag();
    }

    public static void setNpBleLogPrinter(NpNotificationmLogPrinter logPrinter) {
        printer = logPrinter;
    }

    public static void log(String msg) {
        NpNotificationmLogPrinter p = printer;
        if (p != null) {
            p.onLogPrint(p.initTag(), msg);
        } else {
            Log.e("NpNotificationLog", msg);
        }
    }
}
