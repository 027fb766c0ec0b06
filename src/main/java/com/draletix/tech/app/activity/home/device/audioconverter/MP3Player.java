/*
 * Wraps one MediaPlayer for a single audio file: init loads and prepares the file and records its
 * duration, play toggles between starting and stopping, and destroy releases the player, after
 * which the object must not be used.
 */
package com.draletix.tech.app.activity.home.device.audioconverter;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class MP3Player {

    private MediaPlayer mp;
    private int length;

    private CompletionPlay mCompletionPlay;

    public MP3Player(Context ctx) {
        mp = new MediaPlayer();
    }

    public int getPosition() {
        return mp.getCurrentPosition();
    }

    public int getLength() {
        return length;
    }

    public void init(String filePath) {
        try {
            mp.setDataSource(filePath);
            mp.prepare();
            // The duration is in milliseconds; if loading throws IOException, it stays 0.
            length = mp.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The lambda calls mCompletionPlay directly, so set it with setOnMp3CompletionListener
        // before playback can finish.
        mp.setOnCompletionListener(mediaPlayer -> mCompletionPlay.onCompletion());
    }

    public void setOnMp3CompletionListener(CompletionPlay completionPlay) {
        mCompletionPlay = completionPlay;
    }

    public void play() {
        // Calling play while already playing stops and prepares again, so the next play starts
        // from the beginning.
        if (mp.isPlaying()) {
            mp.stop();
            try {
                mp.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            mp.start();
        }
    }

    public void pause() {
        mp.pause();
    }

    public void stop() {
        mp.stop();
    }

    public void destroy() {
        mp.release();
    }


    public interface CompletionPlay {
        void onCompletion();
    }

}
