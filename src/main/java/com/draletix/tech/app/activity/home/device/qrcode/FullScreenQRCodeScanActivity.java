package com.draletix.tech.app.activity.home.device.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.common.Constant;

/**
 * Full-screen QR scanner for DeviceFragment, FollowMethodActivity and FollowMethodNewActivity:
 * opens the zxing library's capture screen (handing on any image given as the intent's data) and
 * returns the scanned text as QRCodeUtils.SCAN_RESULT, the extra its callers read.
 */
public class FullScreenQRCodeScanActivity extends Activity {

    private static final int REQUEST_CODE_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.setData(getIntent().getData());
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, new Intent().putExtra(QRCodeUtils.SCAN_RESULT, data.getStringExtra(Constant.CODED_CONTENT)));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
