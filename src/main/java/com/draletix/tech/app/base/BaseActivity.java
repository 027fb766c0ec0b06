/*
 * Adds shared setup, teardown and UI helpers to TorroToActivity for the app's screens. onCreate
 * builds the permission helpers and registers with EventBus before the parent's onCreate runs.
 * afterCreateBeforeInitView then hooks the screen into the network, toast and object observers.
 * onDestroy undoes the EventBus and observer links and dismisses any dialogs still held in fields.
 * The network listener is registered again on each onResume and removed on each onPause. The
 * helpers show toasts, auto-closing tip dialogs, one loading dialog and one progress dialog, check
 * the state reported by NpBleManager, and forward permission results to the callback held by
 * basePermissionService.
 */
package com.draletix.tech.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.EventMessage;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.netModule.NetWorkHelper;
import com.draletix.tech.app.netModule.YCNetCodeParserHelper;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.permission.PermissionRequester;
import com.draletix.tech.app.permission.core.BasePermissionService;
import com.draletix.tech.app.permission.core.SinglePermissionImpl;

import torroTo.BaseCommon.base.activity.TorroToActivity;
import torroTo.BaseCommon.util.log.LogUtil;
import torroTo.BaseCommon.util.toast.ToastHelper;

import npLog.nopointer.core.NpLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base Activity
 */
public abstract class BaseActivity extends TorroToActivity implements NetWorkHelper.OnNetWorkListener, ObjObserver.ObjCallback {
    /**
     * loading dialog.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Used only while building the loading dialog in showLoadingDialog, and replaced each time a
     * new one is built.
     */
    private QMUITipDialog.Builder builder;
    /**
     * BasePermissionService
     */
    protected BasePermissionService basePermissionService = null;
    /**
     * PermissionRequester
     */
    protected PermissionRequester permissionRequester = null;


    @Subscribe
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so these fields are already set while the parent's onCreate
        // runs. The requester shares this same service, whose result callback
        // onRequestPermissionsResult later uses.
        basePermissionService = new SinglePermissionImpl();

        //Initialize the permission application working class. To perform self permission application in the activity, you can refer to the permission initialization in this class
        permissionRequester = new PermissionRequester(basePermissionService, this);
        // Unregistered in onDestroy. The empty onEvent below gives EventBus a subscriber method,
        // and register throws for a class that has none.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterCreateBeforeInitView() {
        super.afterCreateBeforeInitView();
        // Each of these singletons is handed this activity. The observer callback is removed in
        // onDestroy and the network listener in onPause.
        YCNetCodeParserHelper.init(BaseActivity.this);
        NetWorkHelper.getInstance().registerListener(BaseActivity.this);
        ToastHelper.getToastHelper().setActivity(BaseActivity.this);
        ObjObserver.getInstance().registerCallback(BaseActivity.this);
    }


    /**
     * These are kept in fields so onDestroy can dismiss them. Each field holds only the most
     * recently created dialog of its kind, so a new one closes the one before it.
     */
    QMUITipDialog qmuiSuccessDialog = null;
    QMUITipDialog qmuiFailureDialog = null;
    QMUITipDialog qmuiTipDialog = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest dialog of each kind is held here. Dialogs from showFailDialogNotClose
        // are not held, so they are not closed here.
        if (qmuiFailureDialog != null) {
            qmuiFailureDialog.dismiss();
        }
        if (qmuiSuccessDialog != null) {
            qmuiSuccessDialog.dismiss();
        }

        if (qmuiTipDialog != null) {
            qmuiTipDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        ObjObserver.getInstance().unRegisterCallback(this);
    }

    @Override
    protected void onResume() {
        // Also registered in afterCreateBeforeInitView. Registering on every resume restores the
        // listener after onPause removed it.
        NetWorkHelper.getInstance().registerListener(BaseActivity.this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        NetWorkHelper.getInstance().unRegisterListener(BaseActivity.this);
        super.onPause();
    }


    @Override
    public void onNetNotAvailable() {
        // Switches to the UI thread before touching the loading dialog and the toast, so the
        // callback can arrive on any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                LogUtil.e("回调里面 通知网络不可用");
                toastNetState();
            }
        });
    }

    Toast netStateToast = null;

    /**
     * Reuses one Toast, so repeated network-loss callbacks refresh the same message instead of
     * creating a new Toast each time.
     */
    void toastNetState() {
        if (netStateToast == null) {
            netStateToast = Toast.makeText(this,
                    R.string.not_network, Toast.LENGTH_SHORT);
        } else {
            netStateToast.setText(R.string.not_network);
            netStateToast.setDuration(Toast.LENGTH_SHORT);
        }
        netStateToast.show();
    }

    /**
     * Convert dip to px
     *
     * @param dpValue The value of dip
     * @return int
     */
    public int dp2px(int dpValue) {
        // Converts using the screen density, so 10 dp on a density-3.0 screen gives 30 px.
        return QMUIDisplayHelper.dp2px(this, dpValue);
    }

    /**
     * toast short
     *
     * @param argMessage message
     */
    public void showToast(final String argMessage) {
        // Unlike showToast(int), this overload and the other String variants do not switch
        // threads, so call them from the main thread.
        Toast.makeText(this, argMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * toast long
     *
     * @param argMessage message
     */
    public void showToastLong(final String argMessage) {
        Toast.makeText(this, argMessage, Toast.LENGTH_LONG).show();
    }


    /**
     * Set the display in the interface middle short time toast
     *
     * @param context
     * @param message
     */
    public void showCenterToast(Context context, String message) {
        // context must be an Activity, or the cast throws ClassCastException. The toast layout's
        // parent is looked up in that activity's view tree by custom_toast_container.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_layout,
                (ViewGroup) ((Activity) context)
                        .findViewById(R.id.custom_toast_container));
        TextView text = view.findViewById(R.id.text);
        text.setText(message);
        // Uses the custom view and is centred with no offset instead of sitting in the default
        // position.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Set the display in the interface middle length time toast
     *
     * @param context
     * @param message
     */
    public void showCenterLongToast(Context context, String message) {
        // Same as showCenterToast but uses LENGTH_LONG.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_layout,
                (ViewGroup) ((Activity) context)
                        .findViewById(R.id.custom_toast_container));
        TextView text = view.findViewById(R.id.text);
        text.setText(message);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * Show a short toast from a string resource
     *
     * @param argMessageId The id of message
     */
    public void showToast(final int argMessageId) {
        // Posts to the UI thread, so this overload can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, BaseActivity.this.getResources().getString(argMessageId), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Show success dialog
     *
     * @param argMessage The string of message
     */
    public void showSuccessDialog(String argMessage) {
        try {
            // Closes the previous success dialog first, so only one is on screen. new Handler()
            // binds to the calling thread's looper, so this method must run on a thread with a
            // looper, normally the main thread.
            if (qmuiSuccessDialog != null) {
                qmuiSuccessDialog.dismiss();
            }
            qmuiSuccessDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(argMessage)
                    .create();
            qmuiSuccessDialog.show();
            // The timer closes the dialog shown here 1500 ms later, even if another success
            // dialog has been shown since.
            QMUITipDialog dialog = qmuiSuccessDialog;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show fail dialog
     *
     * @param argMessage The string of message
     */
    public void showFailDialog(String argMessage) {
        try {
            // Follows the same one-at-a-time rule and looper requirement as showSuccessDialog.
            // Callers off the main thread wrap it in runOnUiThread, as CountryActivity does.
            if (qmuiFailureDialog != null) {
                qmuiFailureDialog.dismiss();
            }
            qmuiFailureDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(argMessage)
                    .create();
            qmuiFailureDialog.show();

            // This has the same 1500 ms auto-close as showSuccessDialog, and likewise closes the
            // dialog shown here.
            QMUITipDialog dialog = qmuiFailureDialog;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show fail no close dialog
     *
     * @param argMessage The string of message
     */
    public void showFailDialogNotClose(String argMessage) {
        try {
            // Not kept in a field, so no timer closes it, a later call does not replace it, and
            // onDestroy does not dismiss it.
            QMUITipDialog failDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(argMessage)
                    .create();
            failDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show message dialog
     *
     * @param argMessage The string of message
     */
    public void showMessageDialog(String argMessage) {
        // Unlike the success and fail dialogs, this switches to the UI thread itself and closes
        // after 1000 ms.
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (qmuiTipDialog != null) {
                        qmuiTipDialog.dismiss();
                    }
                    qmuiTipDialog = new QMUITipDialog.Builder(BaseActivity.this)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                            .setTipWord(argMessage)
                            .create();
                    qmuiTipDialog.show();
                    QMUITipDialog dialog = qmuiTipDialog;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Show loading dialog
     *
     * @param argMessage message
     */
    public void showLoadingDialog(final String argMessage) {
        runOnUiThread(() -> {
            try {
                // Builds a new dialog only when none is showing, so a second call while loading
                // keeps the first message. When called on the main thread the body runs at once,
                // so a following setLoadingDialogOnCancelListener reaches the new dialog.
                if (loadingDialog == null || !loadingDialog.isShowing()) {
                    builder = new QMUITipDialog.Builder(BaseActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
                    loadingDialog = builder.setTipWord(argMessage).create();
                    // Each new dialog is made cancelable, and a cancel listener set on an earlier
                    // dialog does not carry over to it.
                    setLoadingDialogCancelable(true);
                    loadingDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Built once and reused across showProgressDialog calls until progressDialogDismiss clears it.
     */
    private ProgressDialog progressDialog;


    /**
     * progress is a percentage because the bar's max is 100, so 40 fills the bar to 40%. Each call
     * also replaces the Cancel button's action with the given listener, which must not be null if
     * Cancel is pressed.
     */
    public void showProgressDialog(int progress, onProgressListener listener) {
        runOnUiThread(() -> {
            try {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(BaseActivity.this);
                    progressDialog.setTitle(getResources().getString(R.string.please_wait));
                    progressDialog.setMessage(getResources().getString(R.string.downloading_watch_recording));
                    progressDialog.setMax(100);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setCanceledOnTouchOutside(false);
                }
                progressDialog.setProgress(progress);
                // Cancel shows a cancelling loading dialog, hides the bar and then calls
                // listener.onCancel. It leaves progressDialog set, so the next call shows the same
                // dialog again.
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), (dialog, which) -> {
                    showLoadingDialog(getResources().getString(R.string.Cancelling_please_wait_moment));
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    listener.onCancel();
                });
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Set loading dialog is cancel touch.
     *
     * @param argFlag true：Cancel is true ；false：Cancel is false
     */
    public void setLoadingDialogCancelable(boolean argFlag) {
        // Acts on whichever loadingDialog is current, and does nothing before the first
        // showLoadingDialog.
        if (loadingDialog != null) {
            loadingDialog.setCancelable(argFlag);
        }
    }

    /**
     * Set loading dialog Oncancel Listener
     *
     * @param argOnCancelListener OnCancelListener
     */
    public void setLoadingDialogOnCancelListener(DialogInterface.OnCancelListener argOnCancelListener) {
        if (loadingDialog != null) {
            loadingDialog.setOnCancelListener(argOnCancelListener);
        }
    }

    /**
     * Dismiss dialog
     */
    public void dismissLoadingDialog() {
        runOnUiThread(() -> {
            // Leaves the field set. The next showLoadingDialog sees the dialog is not showing and
            // builds a new one.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    public void progressDialogDismiss() {

        runOnUiThread(() -> {
            // Clearing the field makes the next showProgressDialog build a fresh dialog. If Cancel
            // already hid the dialog, isShowing is false and the field stays set.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        });
    }


    /**
     * @return Current device is connect
     */
    protected boolean isDeviceConn(boolean isTips) {
        NpLog.log(NpBleManager.getInstance().isConn()+"///"+NpBleManager.getInstance().isSyncHistoryData());
        // The two checks run in order. For example, not connected gives false with the
        // not_connected toast whatever the sync flag is. Connected but syncing history gives false
        // with the is_sync toast.
        if (!NpBleManager.getInstance().isConn()) {
            if (isTips) {
                showToast(R.string.not_connected);
            }
            return false;
        }
        if (NpBleManager.getInstance().isSyncHistoryData()) {
            if (isTips) {
                showToast(R.string.is_sync);
            }
            return false;
        }
        return true;
    }

    protected boolean isDeviceConn() {
        // Runs the same check with the toast shown.
        return isDeviceConn(true);
    }


    /**
     * Passes the permission request result to the permission callback
     *
     * @param requestCode  Required apply run code
     * @param permissions  permissions
     * @param grantResults grant results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are handled only when the service is a SinglePermissionImpl. Otherwise only the
        // parent's handling runs.
        if (basePermissionService != null && basePermissionService instanceof SinglePermissionImpl) {
            SinglePermissionImpl singlePermission = (SinglePermissionImpl) basePermissionService;
            // An empty grantResults means the request was interrupted and counts as not granted.
            if (isAllGetGroupPermission(grantResults)) {
                NpLog.log("授权该权限组下所有申请的权限，同意");
                if (basePermissionService.getPermissionResultCallback() != null) {
                    basePermissionService.getPermissionResultCallback().onGranted(requestCode, singlePermission.getPermissionInfo());
                }
            } else {
                NpLog.log("授权，不同意");
                //See whether the rationale can still be shown, i.e. "don't ask again" was not checked
                boolean showRequestPermission = isShowRequestPermission(permissions);
                NpLog.log("showRequestPermission:" + showRequestPermission);
                // Both branches only log. onDeny is called either way, with the
                // showRequestPermission flag computed above.
                if (singlePermission.isMustGetPermission() && !showRequestPermission) {
                    NpLog.log("必须权限，需要手动去授权了");
                } else {
                    NpLog.log("非必须权限，已经拒绝，下次会申请会弹框吗:" + showRequestPermission);
                }
                if (basePermissionService.getPermissionResultCallback() != null) {
                    basePermissionService.getPermissionResultCallback().onDeny(requestCode, showRequestPermission, singlePermission.getPermissionInfo());
                }
            }
        }
    }


    /**
     * True only if the array is non-empty and every entry is PERMISSION_GRANTED, so [GRANTED,
     * DENIED] gives false.
     */
    private boolean isAllGetGroupPermission(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Skips granted permissions and returns false at the first denied one with no rationale to
     * show. For example, camera granted and location denied with "don't ask again" gives false. An
     * empty array gives true.
     */
    private boolean isShowRequestPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            if (!showRequestPermission) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onObserver(ObjType objType, Object obj) {
        // Every case breaks without acting, so observer events do nothing here unless a subclass
        // overrides this method.
        switch (objType) {
            case DEV_START_CAMERA:
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(EventMessage message) {

    }

    /**
     * Passed to showProgressDialog. onCancel runs after the user presses Cancel and the progress
     * dialog has been dismissed.
     */
    public interface onProgressListener {

        void onCancel();
    }
}
