/*
 * Static helpers for files the user picks or the app stores. getPath turns a picked uri into a
 * readable path by asking document and media providers through queryColumn, and falls back to
 * copying the content with getFilePathFromURI. saveImage and readImage share one PNG file name in
 * the app's external files folder. getCharset and changeEncoding detect and convert text
 * encodings, and toRoundBitmap crops a circle. The two date formats are shared static instances,
 * the only state here.
 */
package com.draletix.tech.app.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * Paths of picked files (document, media and download uris), the user's head picture in the app's
 * folder, text encodings, round pictures and the shared date formats.
 */
public class FileChooseUtil {

    /**
     * SimpleDateFormat keeps parsing state, so these shared instances must not be used from
     * several threads at once; both use the default locale and time zone.
     */
    public static final SimpleDateFormat yyyyMMddHHmmssSmp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Because the name is fixed, each saveImage overwrites the previous picture, and readImage
     * finds it without being told the name.
     */
    private static final String HEAD_IMAGE = "head_image.png";

    /**
     * The largest centred circle of the bitmap, outside it transparent.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // This is the side of the square crop. For a 200x100 bitmap, size is 100, left is 50 and
        // top is 0, so the middle 100x100 is used.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The opaque circle must be drawn first: SRC_IN then keeps bitmap pixels only where the
        // circle is, and the corners stay transparent.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination are both size by size, so the centred square is copied without
        // scaling.
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * Saves the user's head picture as PNG in the app's files folder and returns the file.
     */
    public static File saveImage(Bitmap bitmap, Context context) {
        // getExternalFilesDir can return null when shared storage is unavailable; File then treats
        // HEAD_IMAGE as a relative path.
        File file = new File(context.getExternalFilesDir(null), HEAD_IMAGE);
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect. On an IOException the file
            // is still returned and may be empty or incomplete.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            LogUtil.e("saveImage failed: " + e);
        }
        return file;
    }

    /**
     * The head picture saveImage stored, or null when there is none.
     */
    public static Bitmap readImage(Context context) {
        File file = new File(context.getExternalFilesDir(null), HEAD_IMAGE);
        // decodeFile returns null when the file exists but cannot be decoded.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /**
     * The charset of a text file: from its byte order mark, else UTF-8 when the bytes are valid
     * UTF-8, else GBK.
     */
    public static String getCharset(File file) {
        try {
            // The whole file is read into memory.
            byte[] b = Files.readAllBytes(file.toPath());
            // EF BB BF is the UTF-8 byte order mark.
            if (b.length >= 3 && (b[0] & 0xff) == 0xEF && (b[1] & 0xff) == 0xBB && (b[2] & 0xff) == 0xBF) {
                return "UTF-8";
            }
            // The byte FF never occurs in valid UTF-8, so these byte order marks must be checked
            // before the UTF-8 decode below.
            if (b.length >= 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xFE) {
                return "UTF-16LE";
            }
            if (b.length >= 2 && (b[0] & 0xff) == 0xFE && (b[1] & 0xff) == 0xFF) {
                return "UTF-16BE";
            }
            // A fresh decoder reports malformed input by throwing instead of replacing it. A file
            // of only ASCII bytes, or an empty file, decodes cleanly and gives UTF-8.
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b));
            return "UTF-8";
        } catch (CharacterCodingException e) {
            // Any bytes that are not valid UTF-8 are assumed to be GBK without further checks.
            return "GBK";
        } catch (IOException e) {
            LogUtil.e("getCharset failed: " + e);
            // A file that cannot be read is reported as UTF-8.
            return "UTF-8";
        }
    }

    /**
     * Writes the text of file (read as fromCharset) to outFile in toCharset, without a byte order mark.
     */
    public static void changeEncoding(File file, String fromCharset, String toCharset, File outFile) {
        // An unknown fromCharset name throws UnsupportedEncodingException, an IOException, so it
        // is logged and nothing is written.
        try (Reader reader = new InputStreamReader(new FileInputStream(file), fromCharset)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            int n;
            // read returns -1 at the end of input, and any result of 0 or less stops the loop.
            while ((n = reader.read(buf)) > 0) {
                sb.append(buf, 0, n);
            }
            // Java's UTF-8, UTF-16LE and UTF-16BE decoders keep a byte order mark as U+FEFF, so it
            // is removed here.
            if (sb.length() > 0 && sb.charAt(0) == '\uFEFF') {
                sb.deleteCharAt(0);
            }
            // outFile is opened only after all input is held in memory, and an unknown toCharset
            // is logged like the read errors.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(outFile), toCharset)) {
                writer.write(sb.toString());
            }
        } catch (IOException e) {
            LogUtil.e("changeEncoding failed: " + e);
        }
    }

    /**
     * Copies the picked content into the app's files folder under its display name and returns
     * that copy's path (null when it can't be read).
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The provider's display name is tried first. If it gives a.pdf, the copy becomes a.pdf in
        // the external files folder, replacing any earlier copy with that name.
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME, null, null);
        if (name == null) {
            // Without a display name, the last segment of the uri path is used; a null path
            // becomes the text "null" through String.valueOf.
            name = new File(String.valueOf(uri.getPath())).getName();
        }
        // getName keeps only the last segment, so a name such as dir/x.txt becomes x.txt.
        File copy = new File(context.getExternalFilesDir(null), new File(name).getName());
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(copy)) {
            // openInputStream can return null; no data is then copied, but the output file already
            // opened stays, empty.
            if (is == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1.
            while ((n = is.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return copy.getPath();
        } catch (IOException e) {
            LogUtil.e("getFilePathFromURI failed: " + e);
            return null;
        }
    }

    /**
     * The file path of a picked uri: file uris, external storage / download / media documents and
     * media store items give their path; other content is copied as by getFilePathFromURI.
     */
    public static String getPath(Context context, Uri uri) {
        // Unlike getFilePathFromURI, this method needs a non-null uri.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids have the form type:rest. The limit of 2 keeps later colons in the
            // second part, so primary:Music/a:b.mp3 splits into primary and Music/a:b.mp3.
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority) && split.length == 2) {
                // Only the primary volume is resolved; other volumes leave path null, and the
                // content is copied instead.
                if ("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A download id of raw:/some/path is used as the path directly; an id whose last
                // part is all digits, such as 123, is looked up in the public downloads table.
                if ("raw".equals(split[0]) && split.length == 2) {
                    path = split[1];
                } else if (split[split.length - 1].matches("\\d+")) {
                    Uri content = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(split[split.length - 1]));
                    path = queryColumn(context, content, MediaStore.MediaColumns.DATA, null, null);
                }
            } else if ("com.android.providers.media.documents".equals(authority) && split.length == 2) {
                // The type part picks the media table, and the number part is matched against _id,
                // so image:42 queries the images table for _id 42; unknown types use the generic
                // files table.
                Uri content = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                path = queryColumn(context, content, MediaStore.MediaColumns.DATA, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Other content uris, such as media store items, are asked for their DATA column
            // directly.
            path = queryColumn(context, uri, MediaStore.MediaColumns.DATA, null, null);
        }
        // A path is trusted only if a file exists there; a null path or a missing file sends the
        // content to the copy route.
        return path != null && new File(path).exists() ? path : getFilePathFromURI(context, uri);
    }

    private static String queryColumn(Context context, Uri uri, String column, String selection, String[] args) {
        // The cursor is closed automatically. Any provider exception, such as a refused permission
        // or an unknown column, is logged and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // Only the first row is read.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            LogUtil.e("query " + column + " failed: " + e);
        }
        return null;
    }
}
