// Stand-in for the npble library (not served): library log switch and pluggable printer.
package npble.nopointer.log;

import android.util.Log;

public class NpBleLog {
    public static boolean enableLog = true;
    public static boolean enableLibLog = false;
    private static NpBleLogPrinter printer;

    public interface NpBleLogPrinter {
        void onLogPrint(String msg);

        void onLogPrint(String tag, String msg);

        String initTag();
    }

    public static void setNpBleLogPrinter(NpBleLogPrinter p) {
        printer = p;
    }

    public static void log(String msg) {
        if (!enableLog) return;
        if (printer != null) {
            printer.onLogPrint(printer.initTag(), msg);
        } else {
            Log.d("npble", String.valueOf(msg));
        }
    }
}
