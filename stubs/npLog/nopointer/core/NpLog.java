// Stand-in for the npLog library (not served): NpLog writes each message to logcat; logAndSave/save also
// append it, time-stamped, to the log file getBleLogFileDir() (set up by initLog), which the debug screens
// read, mail and clear. A file grown past setLogFileMaxSizeByM is started afresh unless setIsForceOutOfMaxSize(true).
package npLog.nopointer.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NpLog {
    private static final String TAG = "NpLog";
    private static File logFile;
    private static float logFileMaxSizeByM = 2f;
    private static boolean isForceOutOfMaxSize = false;

    /** dirName / fileName may be null: then "npLog" / "npLog.txt" under the app's external (else internal) files dir. */
    public static synchronized void initLog(String dirName, String fileName, Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, dirName == null ? "npLog" : dirName);
        dir.mkdirs();
        logFile = new File(dir, fileName == null ? "npLog.txt" : fileName);
    }

    public static void setLogFileMaxSizeByM(float sizeByM) {
        logFileMaxSizeByM = sizeByM;
    }

    public static void setIsForceOutOfMaxSize(boolean force) {
        isForceOutOfMaxSize = force;
    }

    /** The log file (null before initLog). */
    public static File getBleLogFileDir() {
        return logFile;
    }

    public static void log(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logAndSave(String msg) {
        log(msg);
        save(msg);
    }

    public static synchronized void save(String msg) {
        if (logFile == null) return;
        if (!isForceOutOfMaxSize && logFile.length() > logFileMaxSizeByM * 1024 * 1024) logFile.delete();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter out = new FileWriter(logFile, true)) {
            out.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "save failed", e);
        }
    }
}
