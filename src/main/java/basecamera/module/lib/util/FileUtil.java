package basecamera.module.lib.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import basecamera.module.cfg.BaseCameraCfg;

/**
 * Where the camera module saves its photos.
 */
public class FileUtil {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * BaseCameraCfg.photoDir under the external storage root, created when missing. When that
     * root can't be written, the app's own external pictures folder is used.
     */
    public static File getPhotoDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), BaseCameraCfg.photoDir);
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        }
        dir = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), BaseCameraCfg.photoDir);
        dir.mkdirs();
        return dir;
    }
}
