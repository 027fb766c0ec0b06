package basecamera.module.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import basecamera.module.cfg.CameraSateHelper;
import basecamera.module.lib.util.FileUtil;

/**
 * The camera screen that the watch's shutter drives. It shows the back camera's preview; the
 * watch's take-photo broadcast (or the shutter button) takes a picture, saved as JPEG in
 * FileUtil.getPhotoDir() and reported to CameraSateHelper. The watch's exit broadcast closes the
 * screen; closing it here tells the watch to leave camera mode.
 */
@SuppressWarnings("deprecation")
public class BaseCameraTakePhotoActivity extends Activity implements SurfaceHolder.Callback {

    public static final String ACTION_TAKE_PHOTO = "com.simpleCamera.takePhoto";
    public static final String ACTION_EXIT_FOR_APP = "com.simpleCamera.exitCamera_for_app";
    public static final String ACTION_EXIT_FOR_DEV = "com.simpleCamera.exitCamera_for_dev";

    private Camera camera;
    private SurfaceHolder previewHolder;
    private boolean takingPhoto;
    private boolean exitFromDevice;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_TAKE_PHOTO.equals(intent.getAction())) {
                takePhoto();
            } else if (ACTION_EXIT_FOR_APP.equals(intent.getAction())) {
                exitFromDevice = true;
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        previewHolder = preview.getHolder();
        root.addView(preview);
        Button shutter = new Button(this);
        shutter.setText("Take photo");
        shutter.setOnClickListener(v -> takePhoto());
        root.addView(shutter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_TAKE_PHOTO);
        filter.addAction(ACTION_EXIT_FOR_APP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
            if (camera != null && previewHolder.getSurface() != null && previewHolder.getSurface().isValid()) {
                surfaceCreated(previewHolder);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (!exitFromDevice) {
            sendBroadcast(new Intent(ACTION_EXIT_FOR_DEV));
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        takingPhoto = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** One photo at a time; a shutter press while one is being taken is ignored. */
    private void takePhoto() {
        if (camera == null) {
            CameraSateHelper.getInstance().notifyTakePhotoFailure(CameraSateHelper.ERROR_NO_CAMERA);
            return;
        }
        if (takingPhoto) {
            return;
        }
        takingPhoto = true;
        try {
            camera.takePicture(null, null, (data, cam) -> {
                takingPhoto = false;
                savePhoto(data);
                try {
                    cam.startPreview();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            });
        } catch (RuntimeException e) {
            takingPhoto = false;
            CameraSateHelper.getInstance().notifyTakePhotoFailure(CameraSateHelper.ERROR_CAPTURE);
        }
    }

    private void savePhoto(byte[] jpeg) {
        if (jpeg == null || jpeg.length == 0) {
            CameraSateHelper.getInstance().notifyTakePhotoFailure(CameraSateHelper.ERROR_CAPTURE);
            return;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(FileUtil.getPhotoDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (Exception e) {
            CameraSateHelper.getInstance().notifyTakePhotoFailure(CameraSateHelper.ERROR_SAVE);
            return;
        }
        CameraSateHelper.getInstance().notifyTakePhotoSuccess(file.getAbsolutePath());
    }
}
