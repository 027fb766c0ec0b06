/*
 * Shows a title-less dialog with a transparent window background from dialog_sync_layout, which
 * only its close button can end: outside touches and the back key do not cancel it. Subclasses
 * decide in onClose what happens, including whether to dismiss.
 */
package com.draletix.tech.app.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.draletix.tech.app.R;

public abstract class SyncContactsDialog extends Dialog {

    public SyncContactsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView installs the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_sync_layout);
        findViewById(R.id.sync_dialog_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
    }

    public abstract void onClose();
}
