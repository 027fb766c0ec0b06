// Stand-in for mobile-ffmpeg (not served). FFmpeg is native code; the callers ask it to convert a WAV
// recording to MP3 ("-i <input> -c:a libmp3lame ... <output>"; as in the library, a quoted argument may hold
// spaces), which this stand-in hands on to the served
// pure-Java LAME encoder (jump3r): the input is read as WAV by its header (whatever its name), the MP3 is
// written to the last argument. Return code 0 on success, 1 (failure) when the input can't be read or
// converted, reported to the callback on the main thread as the library does.
package com.arthenica.mobileffmpeg;

import android.os.AsyncTask;
import android.util.Log;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

@SuppressWarnings("deprecation")
public class AsyncFFmpegExecuteTask extends AsyncTask<Void, Integer, Integer> {
    public static final int RETURN_CODE_FAILURE = 1;
    private static final AtomicLong NEXT_ID = new AtomicLong(3000);
    private final long executionId = NEXT_ID.getAndIncrement();
    private final String command;
    private final ExecuteCallback callback;

    public AsyncFFmpegExecuteTask(String command, ExecuteCallback callback) {
        this.command = command;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        List<String> args = parseArguments(command);
        int input = args.indexOf("-i") + 1;
        if (input == 0 || input >= args.size() - 1) {
            Log.w("mobile-ffmpeg", "no input and output in: " + command);
            return RETURN_CODE_FAILURE;
        }
        File output = new File(args.get(args.size() - 1));
        try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(args.get(input)));
             OutputStream out = new FileOutputStream(output)) {
            LameEncoder encoder = new LameEncoder(in.getFormat());
            byte[] pcm = new byte[encoder.getPCMBufferSize()];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            for (int n; (n = in.read(pcm)) > 0; ) {
                out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, n, mp3));
            }
            out.write(mp3, 0, encoder.encodeFinish(mp3));
            encoder.close();
            return 0;
        } catch (IOException | UnsupportedAudioFileException | RuntimeException e) {
            Log.w("mobile-ffmpeg", "conversion failed: " + command + ": " + e);
            output.delete();
            return RETURN_CODE_FAILURE;
        }
    }

    /** Splits at spaces outside single or double quotes and drops the quotes. */
    static List<String> parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder arg = new StringBuilder();
        char quote = 0;
        boolean inArg = false;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0;
                else arg.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArg = true;
            } else if (Character.isWhitespace(c)) {
                if (inArg) args.add(arg.toString());
                arg.setLength(0);
                inArg = false;
            } else {
                arg.append(c);
                inArg = true;
            }
        }
        if (inArg) args.add(arg.toString());
        return args;
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        if (callback != null) {
            callback.apply(executionId, returnCode);
        }
    }
}
