/*
 * Takes an image as bytes in the BITMAP intent extra, decodes it, and hands it to the shared
 * DevImageUtils for transfer to the device. Each start creates a new TransportImageDialog and
 * registers a callback that saves false through SharedPrefereceMapBitmap when the transfer
 * finishes. It then describes the bitmap in a DialImageBean and calls startMap. Binding returns a
 * myBind whose methods act on the player field.
 */
package com.draletix.tech.app.keepAlive.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.imagetrans.ColorCfg;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;
import com.draletix.tech.app.bleMoudle.imagetrans.DialImageBean;
import com.draletix.tech.app.bleMoudle.imagetrans.ReceiveImageDataCallback;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMapBitmap;
import com.draletix.tech.app.views.dialog.TransportImageDialog;

public class MapUpLoadService extends Service {

    private TransportImageDialog transportImageDialog;
    private myBind binde=new myBind();
    private MediaPlayer player;

    public class myBind extends Binder {
        public void player(){
            player.start();
        }
        public void puase(){
            player.pause();
        }
        public int getCurrent(){
           return player.getCurrentPosition();
        }
        public int getSize(){
           return player.getDuration();
        }
        public void setPlayer(int value){
            player.seekTo(value);
            player.start();
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return binde;

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which Android passes when it restarts a sticky service, skips the upload
        // and returns the default start mode.
        if (intent == null)
            return super.onStartCommand(intent, flags, startId);
        byte[] bitmapArray = intent.getByteArrayExtra("BITMAP");
        // The result is null when the extra is missing; BitmapFactory also returns null for bytes
        // it cannot decode.
        Bitmap bitmap = getPicFromBytes(bitmapArray, null);
        // The finish callback is registered before uploadImage calls startMap.
        initTransport();
        uploadImage(bitmap);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 将二进制数据转换成Bitmap
     *
     * @param bytes
     * @param opts
     * @return
     */
    public Bitmap getPicFromBytes(byte[] bytes,
                                  BitmapFactory.Options opts) {
        // A null array returns null without decoding. A null opts uses the plain decodeByteArray
        // overload.
        if (bytes != null)
            if (opts != null) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
                        opts);
            } else {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        return null;
    }

    /**
     * 传输图片
     * @param bitmap
     */
    private void uploadImage(Bitmap bitmap){
        DialImageBean imageBean = new DialImageBean();
        // A zero width or height falls back to 240 or 286. For example, a 0x0 bitmap is described
        // as 240x286, and a 120x0 bitmap as 120x286; other sizes are used as they are.
        int imageWidth = bitmap.getWidth() == 0?240:bitmap.getWidth(); int imageHeight = bitmap.getHeight() == 0?286:bitmap.getHeight();
        imageBean.setImageWidth(imageWidth);
        imageBean.setImageHeight(imageHeight);
        imageBean.setColorCfg(ColorCfg.RGB_565);
        // Packet length starts at 16. It is raised to 232 only when device function info exists
        // and reports MTU change support.
        imageBean.setSinglePckDataLen(16);
        imageBean.setType(0);
        DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportMTUChange())
            imageBean.setSinglePckDataLen(232);
        imageBean.setBitmap(bitmap);
        // The bean must be set on the shared DevImageUtils instance before startMap, which starts
        // the transfer from that bean.
        DevImageUtils.getInstance().setDialImageBean(imageBean);
        DevImageUtils.getInstance().startMap();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
    private void initTransport(){
        // Each start replaces the previous dialog object; its cancel action just dismisses it.
        transportImageDialog=new TransportImageDialog(this) {
            @Override
            protected void onCancel() {
                transportImageDialog.dismiss();
            }
        };
        // Back and outside taps are both disabled, so only onCancel closes this dialog.
        transportImageDialog.setCancelable(false);
        transportImageDialog.setCanceledOnTouchOutside(false);

        DevImageUtils.getInstance().setReceiveImageDataCallback(new ReceiveImageDataCallback() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onFinish() {
                // On finish, false is saved through SharedPrefereceMapBitmap; progress updates are
                // ignored.
                SharedPrefereceMapBitmap.save(false);
            }
        });
    }

}
