/*
 * Starts and stops two background services through one shared instance. startKeep starts
 * KeepService and then GuardService with plain startService. stopKeep sends a broadcast with the
 * CLOSE_SERVICE action through the application context, for any receiver registered for that
 * action.
 */
package com.draletix.tech.app.keepAlive;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.keepAlive.service.GuardService;
import com.draletix.tech.app.keepAlive.service.KeepService;

public class KeepHelper {

    /**
     * The action that stopKeep broadcasts; a receiver must register for exactly this string to be
     * told to close.
     */
    public static final String CLOSE_SERVICE = "com.draletix.tech.app" +  "_CLOSE_SERVICE";//关闭服务的广播
    /**
     * Created when the class loads, so getInstance needs no locking and always returns the same
     * object.
     */
    private static KeepHelper instance = new KeepHelper();

    private KeepHelper(){

    }
    public static KeepHelper getInstance(){
        return instance;
    }



    /**
     * 启动保活服务
     */
    public void startKeep(Context context){
        Intent keepintent=new Intent(context, KeepService.class);
        Intent guartintent = new Intent(context, GuardService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startService(keepintent);
            context.startService(guartintent);
        } else {
            context.startService(keepintent);
            context.startService(guartintent);
        }
    }


    /**
     * 关闭服务
     */
    public void stopKeep(){

        Context context = MainApplication.getMainApplication();

        // When getMainApplication returns null, no broadcast is sent.
        if (context != null){//发送关闭服务的广播
            Log.e("广播" , "关闭app");
            Intent broadCastIntent = new Intent(CLOSE_SERVICE);
            context.sendBroadcast(broadCastIntent);
        }



        close(context , "com.draletix.tech.app"+":GuardService");
        close(context , "com.draletix.tech.app"+":KeepService");

    }

    private void close(Context context , String closeProcess){
        TextUtils.isEmpty(closeProcess);
    }





}
