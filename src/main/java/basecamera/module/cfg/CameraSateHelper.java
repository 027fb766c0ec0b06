package basecamera.module.cfg;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered screens how each photo taken by the camera screen turned out.
 */
public class CameraSateHelper {

    /** Failure codes passed to onTakePhotoFailure. */
    public static final int ERROR_NO_CAMERA = 1;
    public static final int ERROR_CAPTURE = 2;
    public static final int ERROR_SAVE = 3;

    public interface CameraCallback {
        void onTakePhotoSuccess(String path);

        void onTakePhotoFailure(int code);
    }

    private static final CameraSateHelper instance = new CameraSateHelper();

    private final List<CameraCallback> callbacks = new ArrayList<>();

    public static CameraSateHelper getInstance() {
        return instance;
    }

    public synchronized void registerCallback(CameraCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void unRegisterCallback(CameraCallback callback) {
        callbacks.remove(callback);
    }

    public synchronized void notifyTakePhotoSuccess(String path) {
        for (CameraCallback callback : new ArrayList<>(callbacks)) {
            callback.onTakePhotoSuccess(path);
        }
    }

    public synchronized void notifyTakePhotoFailure(int code) {
        for (CameraCallback callback : new ArrayList<>(callbacks)) {
            callback.onTakePhotoFailure(code);
        }
    }
}
