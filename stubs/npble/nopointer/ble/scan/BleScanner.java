// Stand-in for the npble library (not served): scanner. Each sweep (every second while scanning) reports
// the stand-in watches in range, as name, MAC, advertising record and RSSI, through the filter.
package npble.nopointer.ble.scan;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import npble.nopointer.device.BleDevice;
import npble.nopointer.log.NpBleLog;
import standin.watch.StandInWatch;

public class BleScanner {
    public static boolean isShowScanLog = true;
    private static final long SWEEP_MS = 1000;
    private static final BleScanner instance = new BleScanner();

    private final List<ScanListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleDeviceFilter<BleDevice> filter;
    private boolean scanning;

    private final Runnable sweep = new Runnable() {
        @Override
        public void run() {
            if (!scanning) return;
            for (StandInWatch watch : StandInWatch.inRange()) {
                BleDevice device = new BleDevice(watch.getName(), watch.getMac(), watch.getAdvData(), watch.getRssi());
                if (filter != null && !filter.filter(device)) continue;
                if (isShowScanLog) NpBleLog.log("scan: " + device);
                for (ScanListener l : listeners) l.onScan(device);
            }
            handler.postDelayed(this, SWEEP_MS);
        }
    };

    private BleScanner() {
    }

    public static BleScanner getInstance() {
        return instance;
    }

    public void registerScanListener(ScanListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterScanListener(ScanListener listener) {
        listeners.remove(listener);
    }

    public void setBleDeviceFilter(BleDeviceFilter<BleDevice> filter) {
        this.filter = filter;
    }

    public void startScan() {
        handler.removeCallbacks(sweep);
        scanning = true;
        handler.post(sweep);
    }

    public void stopScan() {
        scanning = false;
        handler.removeCallbacks(sweep);
    }
}
