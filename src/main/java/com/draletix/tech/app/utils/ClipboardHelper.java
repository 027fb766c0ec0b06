/*
 * Keeps a Context and uses it to put plain text on the system clipboard; copyText does nothing
 * when the clipboard service is unavailable.
 */
package com.draletix.tech.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardHelper {
    private final Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }

    public void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The label "text" only describes the clip; the value copied is the text argument.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
