// Stand-in for the bundled Kongzue dialog library of npWidget (not served): base of its dialogs: holds the shown
// android Dialog and closes it.
package npwidget.extra.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
