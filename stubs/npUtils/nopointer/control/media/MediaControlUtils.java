// Stand-in for the npUtils library (not served): MediaControlUtils sends media key events (down, then up) through
// Android's AudioManager to the active media session, and steps the music volume up or down.
package npUtils.nopointer.control.media;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

public class MediaControlUtils {

    public static void startPause(Context context) {
        sendKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    }

    public static void stop(Context context) {
        sendKey(context, KeyEvent.KEYCODE_MEDIA_STOP);
    }

    public static void previous(Context context) {
        sendKey(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    public static void nextSong(Context context) {
        sendKey(context, KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public static void adjustStreamVolume(Context context, boolean lower) {
        audio(context).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                lower ? AudioManager.ADJUST_LOWER : AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    private static void sendKey(Context context, int keyCode) {
        AudioManager am = audio(context);
        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
