package com.draletix.tech.app.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;

import basecamera.module.activity.BaseCameraTakePhotoActivity;

/**
 * The remote camera: the watch's shutter (0x52, state 1) arrives as REFRESH_CAMERA_TAKE_PHOTO and
 * takes a photo here; the watch leaving camera mode (0x52, state 0) closes the screen through the
 * base class's exit broadcast.
 */
public class BaseMyCameraTakePhotoActivity extends BaseCameraTakePhotoActivity implements ObjObserver.ObjCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObjObserver.getInstance().registerCallback(this);
    }

    @Override
    public void onObserver(ObjType objType, Object obj) {
        if (objType == ObjType.REFRESH_CAMERA_TAKE_PHOTO) {
            sendBroadcast(new Intent(ACTION_TAKE_PHOTO).setPackage(getPackageName()));
        }
    }

    @Override
    protected void onDestroy() {
        ObjObserver.getInstance().unRegisterCallback(this);
        super.onDestroy();
    }
}
