/*
 * Runs the library's QR scanning screen unchanged, except that its bottom layout is hidden once
 * the parent has set up the views.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import android.os.Bundle;
import android.view.View;

import com.draletix.tech.app.R;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class CaptureActivityFix extends CaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bottomLayout).setVisibility(View.GONE);
    }
}
