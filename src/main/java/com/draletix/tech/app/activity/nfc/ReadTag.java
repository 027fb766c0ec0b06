/*
 * Shows what an NFC tag holds: its UID as hex, the short name of each technology and each NDEF
 * record's payload, one per line. Tags arrive in the launch intent or, while the screen is in
 * front, through foreground dispatch to onNewIntent; both end in readTag.
 */
package com.draletix.tech.app.activity.nfc;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.view.View;
import android.view.ViewGroup;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.BaseActivity;
import com.draletix.tech.app.databinding.ActivityReadTagBinding;

import java.nio.charset.StandardCharsets;

import npble.nopointer.util.BleUtil;
import torroTo.BaseCommon.util.log.LogUtil;

/**
 * Reads the caregiver badge over Android's NFC API while this screen is in front (foreground
 * dispatch) and shows what it read: the tag's UID, its technologies and the NDEF records it holds.
 */
public class ReadTag extends BaseActivity {

    private ActivityReadTagBinding binding;
    private NfcAdapter nfcAdapter;

    @Override
    protected int loadLayout() {
        return R.layout.activity_read_tag;
    }

    @Override
    protected void initView() {
        binding = ActivityReadTagBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A missing or switched-off adapter only changes the message; the launch intent is still
        // read below.
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            binding.progressBarReadTag.setVisibility(View.GONE);
            binding.textViewReadTag.setText("NFC is not available");
        }
        readTag(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            // SINGLE_TOP makes the tag intent come back to this instance through onNewIntent;
            // FLAG_MUTABLE lets the system add the tag extra to it.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            // Null filters and tech lists catch every tag while this screen is in front.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readTag(intent);
    }

    private void readTag(Intent intent) {
        // No tag extra, as on a normal launch, leaves the screen as it was.
        Tag tag = intent == null ? null : intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("UID: ").append(BleUtil.byte2HexStr(tag.getId())).append("\n");
        for (String tech : tag.getTechList()) {
            // Keeps the text after the last dot, e.g. android.nfc.tech.NfcA gives NfcA; a name
            // with no dot is kept whole.
            sb.append(tech.substring(tech.lastIndexOf('.') + 1)).append("\n");
        }
        // Null for tags without NDEF support, which then show only UID and technologies.
        Ndef ndef = Ndef.get(tag);
        if (ndef != null) {
            try {
                ndef.connect();
                NdefMessage message = ndef.getNdefMessage();
                if (message != null) {
                    for (NdefRecord record : message.getRecords()) {
                        sb.append(new String(record.getPayload(), StandardCharsets.UTF_8)).append("\n");
                    }
                }
            } catch (Exception e) {
                // On a read failure the UID and technology lines gathered so far are still shown.
                LogUtil.e("ReadTag 读取失败=>" + e.getMessage());
            } finally {
                try {
                    ndef.close();
                } catch (Exception ignored) {
                }
            }
        }
        binding.progressBarReadTag.setVisibility(View.GONE);
        binding.textViewReadTag.setText(sb.toString());
    }
}
