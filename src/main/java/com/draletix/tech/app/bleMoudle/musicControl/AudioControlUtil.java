/*
 * Wraps the system AudioManager in a singleton to read and set stream volumes, switch between
 * loudspeaker and earpiece, step the music volume and set the ringer mode. init must run first,
 * because every other method uses the manager it stores and throws a NullPointerException without
 * it.
 */
package com.draletix.tech.app.bleMoudle.musicControl;

import android.content.Context;
import android.media.AudioManager;

import npLog.nopointer.core.NpLog;

public class AudioControlUtil {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static AudioControlUtil mInstance = new AudioControlUtil();

    private AudioControlUtil() {
    }

    private AudioManager mAudioManager;

    /**
     * 使用前需先初始化
     * @param context
     */
    public void init(Context context) {
        // A later call replaces the stored manager with one taken from the new context.
        this.mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public synchronized static AudioControlUtil getInstance() {
        return mInstance;
    }


    /**
     * 获取音乐的最大音量
     */
    public int getMediaMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取当前音乐的音量
     */
    public int getMediaVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取通话最大音量
     */
    public int getCallMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
    }


    public int getSystemMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    public int getSystemVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }


    public int getAlermMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
    }


    /**
     * 设置音量
     *
     * @param index
     */
    public void setMediaVolume(int index) {
        // FLAG_PLAY_SOUND and FLAG_SHOW_UI make the system play a feedback sound and show its
        // volume panel, whereas setCallVolume passes no flags.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 设置听筒音量
     *
     * @param index
     */
    public void setCallVolume(int index) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, index, 0);
    }

    /**
     * 设置听筒外放
     *
     * @param status
     */
    public void setSpeakerStatus(boolean status) {
        if (status) {//喇叭
            mAudioManager.setSpeakerphoneOn(true);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        } else {// 听筒
            // Earpiece route: raises the call stream to its maximum, switches to communication
            // mode and turns the speakerphone off before setting the routing.
            int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, 0);
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(false);
            mAudioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
        }
    }


    public void adjustStreamVolume(boolean adjUp){
        // Moves the music volume one step up or down; flags 0 shows no volume panel.
        mAudioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                adjUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                0);


    }

    /**
     * 设置手机是否为静音模式
     */
    public void isMuteMode(boolean isMuteMode) {
        // Sets the ringer to silent when true and to normal when false.
        if (isMuteMode) {
            mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            NpLog.logAndSave("");
        } else {
            mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            NpLog.logAndSave("");
        }
    }
}
