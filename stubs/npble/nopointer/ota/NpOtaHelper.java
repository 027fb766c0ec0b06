// Stand-in for the npble library (not served): sends a firmware file to the stand-in watch with the given
// MAC in chunks on the main thread, reporting state, progress (percent) and success or failure.
package npble.nopointer.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import npble.nopointer.ota.callback.NpOtaCallback;
import standin.watch.StandInWatch;

public class NpOtaHelper {
    public static final int ERROR_FILE = 1;
    public static final int ERROR_DEVICE = 2;
    public static final int ERROR_BUSY = 3;
    private static final int CHUNK = 512;
    private static final NpOtaHelper instance = new NpOtaHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private NpOtaHelper() {
    }

    public static NpOtaHelper getInstance() {
        return instance;
    }

    public void startOTA(Context context, String filePath, String mac, NpFirmType firmType, NpOtaCallback callback) {
        if (running) {
            callback.onFailure(ERROR_BUSY, "update already running");
            return;
        }
        byte[] image;
        try {
            image = Files.readAllBytes(new File(filePath).toPath());
        } catch (IOException | RuntimeException e) {
            fail(callback, ERROR_FILE, "cannot read firmware file: " + filePath);
            return;
        }
        StandInWatch watch = mac == null ? null : StandInWatch.find(mac);
        if (watch == null || image.length == 0) {
            fail(callback, watch == null ? ERROR_DEVICE : ERROR_FILE, watch == null ? "device not found: " + mac : "empty firmware file");
            return;
        }
        running = true;
        callback.onCurrentState(NpOtaState.START);
        watch.beginFirmware();
        callback.onCurrentState(NpOtaState.TRANSFER);
        handler.post(new Runnable() {
            int sent = 0;

            @Override
            public void run() {
                if (StandInWatch.find(watch.getMac()) == null) {
                    running = false;
                    fail(callback, ERROR_DEVICE, "device lost during update");
                    return;
                }
                int end = Math.min(image.length, sent + CHUNK);
                watch.writeFirmware(Arrays.copyOfRange(image, sent, end));
                sent = end;
                callback.onProgress((int) (100L * sent / image.length));
                if (sent < image.length) {
                    handler.post(this);
                    return;
                }
                running = false;
                callback.onCurrentState(NpOtaState.FINISH);
                callback.onSuccess();
            }
        });
    }

    private static void fail(NpOtaCallback callback, int code, String info) {
        callback.onCurrentState(NpOtaState.FAILURE);
        callback.onFailure(code, info);
    }
}
