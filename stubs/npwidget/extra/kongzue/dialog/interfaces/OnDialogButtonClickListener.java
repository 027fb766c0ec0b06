// Stand-in for the bundled Kongzue dialog library of npWidget (not served): a dialog button's click; returning true
// keeps the dialog open.
package npwidget.extra.kongzue.dialog.interfaces;

import android.view.View;

import npwidget.extra.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
