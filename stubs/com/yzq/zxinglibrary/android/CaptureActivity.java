// Stand-in for the yzq zxing library's scan screen (not served). The camera is a device, so this
// screen scans no preview: it decodes, with the served zxing core, an image handed to it (the
// starting intent's data, or one picked with its Album button) and returns the text in the
// result extra Constant.CODED_CONTENT with RESULT_OK, as the library does.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.common.Constant;

import java.io.InputStream;

public class CaptureActivity extends Activity {
    private static final int REQUEST_IMAGE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the library's scan screen, which opens the camera and decodes frames of a live
        // preview behind a viewfinder, this screen shows only a hint and an Album button and
        // decodes still images.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        TextView hint = new TextView(this);
        hint.setText("Pick an image of the code");
        hint.setTextColor(0xFFFFFFFF);
        root.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bottom = new LinearLayout(this);
        bottom.setId(getResources().getIdentifier("bottomLayout", "id", getPackageName()));
        bottom.setGravity(Gravity.CENTER);
        Button album = new Button(this);
        album.setText("Album");
        album.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE));
        bottom.addView(album);
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        if (getIntent() != null && getIntent().getData() != null) {
            decode(getIntent().getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decode(data.getData());
        }
    }

    private void decode(Uri uri) {
        String text = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(w, h, pixels)))).getText();
            }
        } catch (NotFoundException | java.io.IOException | RuntimeException e) {
            text = null;
        }
        if (text == null) {
            Toast.makeText(this, "No code found in the image", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, text));
        finish();
    }
}
