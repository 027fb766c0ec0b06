/*
 * Gathers helpers for listing local media, building MD5 hex strings, and preparing a wallpaper
 * image that is pushed to a watch. The music and text-file lists come from MediaStore queries
 * filtered by size and suffix. Both image paths end in startPngJieLi. The bundled default drawable
 * is scaled and saved as a time-stamped JPEG. A downloaded image is scaled to cover the target
 * size, center-cropped, optionally rounded and saved as bgp_w000.jpeg. The push sets the shared
 * WatchManager and persisted watch flags to true until a failure or success callback sets them
 * back, and reports progress through the given TransportImageDialog.
 */
package com.draletix.tech.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.TxtFileBean;
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager;
import com.draletix.tech.app.bleMoudle.bean.Song;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch;
import com.draletix.tech.app.views.dialog.TransportImageDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import torroTo.BaseCommon.util.log.LogUtil;

public class Utils {

    /**
     * Static holder reassigned for each cursor row in getMusic; after a run it points at the last
     * row read, whether or not that row passed the size filter.
     */
    public static Song song;
    /**
     * 保存的所有文件
     */
    public static List<Song> list;

    /**
     * True for a null reference as well as an empty collection, so callers need no separate null
     * check.
     */
    public static boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 获取本地音乐列表
     */
    public static List<Song> getMusic(Context context) {
        // Replaces the shared static list on every call; a list returned by an earlier call is a
        // separate object and is not cleared.
        list = new ArrayList<>();

        Cursor cursor = null;
        ContentResolver cr = context.getContentResolver();
        //按 "is_music" 排序
        cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.IS_MUSIC);
        // A null cursor skips the loop, and the new empty list is returned.
        if (cursor != null) {
            while (cursor.moveToNext()) {

                song = new Song();

                //歌名
                song.song = cursor.getString((cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));


                //歌手
                song.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));

                //歌路径地址
                song.path = cursor.getString((cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));

                //歌时长 毫秒
                song.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

                //歌文件大小
                song.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));


                // Only files larger than 800000 bytes are kept; smaller audio is dropped before
                // the title split below.
                if (song.size > 800000) {//字节  800000

                    //歌名，如果有“-”，那么前面就是歌手，后面就是歌名
                    if (song.song.contains("-")) {
                        // Splitting at the first hyphen only, with a limit of 2, keeps later
                        // hyphens in the title and overwrites the ARTIST column value: "Artist -
                        // My-Song" gives singer "Artist " and song " My-Song", spaces included.
                        String[] str = song.song.split("-", 2);
                        song.singer = str[0];//前面就是歌手
                        song.song = str[1];//后面就是歌名

                    }
                    list.add(song);

                }


            }
            // Closed only after every row has been read, on the normal path.
            cursor.close();
        }

        return list;

    }


    /**
     * 转换歌时长时间格式
     */
    public static String formatTime(int duration) {
        // Integer division drops the sub-second remainder before splitting. 125900 ms gives 125 s,
        // which is "2:05". Minutes are not folded into hours, so 3725000 ms gives "62:05".
        duration /= 1000;
        int min = duration / 60;
        int second = duration % 60;
        if (second < 10) {
            return min + ":" + "0" + second;
        } else {
            return min + ":" + second;
        }
    }

    /**
     * 获取 txt 文件列表
     */
    public static List<TxtFileBean> getFilesByType(Context mContext) {
        List<TxtFileBean> list = new ArrayList<>();
        try {
            // Asks MediaStore for external files whose DATA path matches the LIKE pattern "%.txt",
            // with no sort order.
            Cursor cursor = mContext.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, MediaStore.Files.FileColumns.DATA + " like ?", new String[]{"%" + ".txt"}, null);
            if (cursor != null) {
                int pathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                while (cursor.moveToNext()) {
                    // The path is lowercased before the suffix and existence checks, and the
                    // lowercased path is what is stored in the bean.
                    String path = cursor.getString(pathIndex).toLowerCase();
                    File file = new File(path);
                    // Re-checks the suffix and skips files that are missing on disk or have zero
                    // length.
                    if (path.endsWith(".txt") && file.exists() && file.length() > 0) {
                        list.add(new TxtFileBean(path));
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // Any exception ends the scan; the entries collected before it are still returned.
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Returns the middle 16 hex characters of the 32-character MD5 hex of the UTF-8 bytes,
     * uppercased. If no MD5 provider exists, the process is terminated through System.exit instead
     * of returning.
     */
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.reset();

            messageDigest.update(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        }

        byte[] byteArray = Objects.requireNonNull(messageDigest).digest();

        StringBuilder md5StrBuff = new StringBuilder();

        // Each byte is masked to 0..255 and padded to two hex digits, so 0x0A becomes "0a", not
        // "a". This keeps the string at exactly 32 characters for the fixed substring below.
        for (byte b : byteArray) {
            if (Integer.toHexString(0xFF & b).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & b));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & b));
        }
        // substring(8, 24) takes 16 characters, which are the digest bytes at indexes 4 through
        // 11.
        return md5StrBuff.substring(8, 24).toUpperCase();
    }


    /**
     * Full 32-character lowercase MD5 hex of the string's bytes in the platform default charset;
     * null or empty input returns "" without hashing.
     */
    public static String getMd5(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(pwd.getBytes());

            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                // Pads single-digit values so every byte contributes two characters.
                if (str.length() == 1) {
                    sb.append("0");
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

    }


    /**
     * Scales the bundled default drawable to width by height, writes it as a JPEG at quality 100
     * to the app's external files directory, and returns the scaled bitmap. The file name carries
     * hour and minute, so at 14:07 it is ai_dial1407.jpg, and a second call in the same minute
     * overwrites it. Write failures are rethrown unchecked.
     */
    public static Bitmap returnCompressDefaultImg(Context mContext, int width, int height) {

        Bitmap resizedBitmap = null;
        Bitmap srcBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.diver_default);
        resizedBitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, true);
        // 图片路径
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmm");
        long time = System.currentTimeMillis();
        String data = simpleDateFormat.format(time);
        File imageFile = new File(mContext.getExternalFilesDir(null), "ai_dial" + data + ".jpg");
        LogUtil.e("\u6587\u4ef6\u8def\u5f84======:" + imageFile.getAbsolutePath());
        FileOutputStream out;
        try {
            out = new FileOutputStream(imageFile);
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return resizedBitmap;
    }




    /**
     * Same scaling and saving as returnCompressDefaultImg, then previews the file in the dialog
     * and starts the push. It returns once the push is started, and results arrive through the
     * callbacks in startPngJieLi. The dialog must be non-null because showImage is called on it
     * directly.
     */
    public static void compressDefaultImg(Context mContext, int width, int height, TransportImageDialog transportImageDialog) {
        Bitmap resizedBitmap = null;
        Bitmap srcBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.diver_default);
        resizedBitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, true);
        // 图片路径
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmm");
        long time = System.currentTimeMillis();
        String data = simpleDateFormat.format(time);
        File imageFile = new File(mContext.getExternalFilesDir(null), "ai_dial" + data + ".jpg");
        LogUtil.e("\u6587\u4ef6\u8def\u5f84======:" + imageFile.getAbsolutePath());
        FileOutputStream out;
        try {
            out = new FileOutputStream(imageFile);
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // The preview is set before the push starts, so the dialog shows the image while
            // progress updates arrive.
            transportImageDialog.showImage(imageFile.getPath());
            startPngJieLi(mContext, imageFile.getPath(), transportImageDialog);


        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }



    /**
     * The whole download, crop and push run on a newly started thread, so this method returns at
     * once.
     */
    public static void compressBitMap(final Context context, final String url, final int w, final int h, int type, TransportImageDialog transportImageDialog) {
        final URL[] bitUrl = new URL[1];

        new Thread(() -> {

            try {
                bitUrl[0] = new URL(url);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // A malformed URL ends the thread here, before the try block, so no failure toast is
            // shown and the dialog is not dismissed.
            if (bitUrl[0] == null) {
                return;
            }
            HttpURLConnection connection = null;
            InputStream input = null;
            try {
                connection = (HttpURLConnection) bitUrl[0].openConnection();
                connection.setDoInput(true);
                connection.connect();
                // Pauses half a second after connecting, before reading the response stream.
                Thread.sleep(500);
                input = connection.getInputStream();//从网络拿到流式数据
                Bitmap srcBitmap = BitmapFactory.decodeStream(input);// 创建位图
                int width = srcBitmap.getWidth();
                int height = srcBitmap.getHeight();

                float scaleX = w / (float) width;
                float scaleY = h / (float) height;
                // The larger scale makes the image cover the whole target box. An 800x600 source
                // for a 240x240 target gives scaleX 0.3 and scaleY 0.4; scale 0.4 yields a 320x240
                // image.
                float scale = Math.max(scaleX, scaleY);

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(srcBitmap, (int) (width * scale), (int) (height * scale), true);
                // Centers the crop horizontally. With a scaled width of 320 and w of 240, left is
                // 40, so the crop covers columns 40 to 280. The crop always starts at row 0, so a
                // scaled image taller than h keeps its top h rows.
                int left = (scaledBitmap.getWidth() - w) / 2;
                // 水平居中裁剪，上下不移动
                Rect rect = new Rect(left, 0, left + w, h);
                Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, rect.left, rect.top, rect.width(), rect.height());

                // Only type 1 produces a round image; any other value keeps the rectangular crop.
                if (type == 1) {
                    croppedBitmap = FileChooseUtil.toRoundBitmap(croppedBitmap);//圆图
                }


                // 图片路径
                String imagePath = context.getExternalFilesDir(null) + "/bgp_w000.jpeg";
                // Fixed file name, so each call overwrites the previous download.
                // compressImage2FileBySize pushes from this same path.
                File imageFile = new File(imagePath);
                //把位图转为文件
                compressImage2FileBySize(context, croppedBitmap, imageFile, transportImageDialog);

                input.close();

            } catch (Exception e) {
                e.printStackTrace();
                // Failures here, including a null bitmap from decodeStream, are posted to the main
                // looper because the toast and dialog must be touched on the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (transportImageDialog != null) {
                        transportImageDialog.dismiss();
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.Upload_failed), Toast.LENGTH_SHORT).show();
                });
            } finally {
                // Closes the stream and disconnects whether or not processing succeeded; closing
                // after the close in the try block is harmless.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }

        }).start();
    }

    /**
     * Encodes once at JPEG quality 100 into memory, writes the bytes to outFile, then pushes. The
     * push reads the fixed bgp_w000.jpeg path rather than outFile, so outFile must be that file
     * for the pushed image to be the one just written. Exceptions are only printed here and never
     * reach the caller's catch, so the caller's failure toast is not shown.
     */
    public static void compressImage2FileBySize(Context context, Bitmap image, File outFile, TransportImageDialog transportImageDialog) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            FileOutputStream os = new FileOutputStream(outFile);
            os.write(baos.toByteArray());
            os.flush();
            os.close();
            // Half-second pause after the file is closed, before the push starts.
            Thread.sleep(500);
            startPngJieLi(context, context.getExternalFilesDir(null) + "/bgp_w000.jpeg", transportImageDialog);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    public static void startPngJieLi(Context mContext, String path, TransportImageDialog transportImageDialog) {

        // Marks the watch busy in memory and in SharedPreferencesIsWatch before pushing; both
        // flags are cleared only in onFailure and onSuccess.
        WatchManager.getInstance().isWatch = true;
        SharedPreferencesIsWatch.save(true);

        WatchManager.getInstance().isFirst = true;
        // The local path is sent under the device-side name "/BGP_W000"; the result arrives
        // through the three callbacks below.
        WatchManager.getInstance().startPushWallpaper(path, "/BGP_W000", new WatchManager.PushCallback() {
            @Override
            public void onProgress(float progress) {
                LogUtil.e(",,startPushWallpaper  onProgress==>" + progress);
                transportImageDialog.updateProgress(progress);
                // Exact float comparison: the dialog is dismissed only when progress reaches
                // exactly 1.
                if (progress == 1) {
                    transportImageDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int code) {
                LogUtil.e(",,startPushWallpaper  onFailure==>" + code);
                WatchManager.getInstance().isWatch = false;
                SharedPreferencesIsWatch.save(false);
                // Code 8192 gets the connection-dropped message; every other code gets the
                // upload-failed message.
                if (code == 8192) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.connection_dropped), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.Upload_failed), Toast.LENGTH_SHORT).show();
                }

                if (transportImageDialog != null) {
                    transportImageDialog.dismiss();
                }


            }

            @Override
            public void onSuccess() {
                LogUtil.e(",,startPushWallpaper  onSuccess==>");
                // Success does not dismiss the dialog; dismissal is left to the progress check
                // above.
                WatchManager.getInstance().isWatch = false;

                SharedPreferencesIsWatch.save(false);

                Toast.makeText(mContext, mContext.getResources().getString(R.string.upload_success), Toast.LENGTH_SHORT).show();


            }
        });


    }


}
