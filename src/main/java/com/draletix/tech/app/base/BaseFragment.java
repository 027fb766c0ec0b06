/*
 * Base fragment that gives subclasses shared UI helpers: centered toasts, short-lived tip dialogs
 * for success, failure and info, one loading dialog, activity navigation shortcuts and a Bluetooth
 * connection check. onCreate must run before any loading-dialog helper, because it builds the
 * permission requester and the loading dialog builder. The fragment listens for network changes
 * only between onResume and onPause, and it closes the loading dialog when the network drops.
 * Success, failure and loading dialogs are kept in fields so that closeDialog, run from both
 * onDestroyView and onDestroy, can dismiss them and cancel every pending auto-dismiss posted on
 * the shared handler.
 */
package com.draletix.tech.app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.netModule.NetWorkHelper;
import com.draletix.tech.app.permission.PermissionRequester;
import com.draletix.tech.app.permission.core.BasePermissionService;
import com.draletix.tech.app.permission.core.SinglePermissionImpl;

import torroTo.BaseCommon.base.fragment.TorroToFragment;

public abstract class BaseFragment extends TorroToFragment implements NetWorkHelper.OnNetWorkListener {
    protected BasePermissionService basePermissionService = null;
    protected PermissionRequester permissionRequester = null;
    /**
     * Reused for every loading dialog; setTipWord changes it in place, so each create() carries
     * the text of the latest call.
     */
    private QMUITipDialog.Builder builder;
    /**
     * Every auto-dismiss is posted here, so closeDialog can cancel them all with one
     * removeCallbacksAndMessages(null); the no-argument constructor binds it to the looper of the
     * thread that constructs the fragment.
     */
    private Handler handler = new Handler();
    private QMUITipDialog loadingDialog;
    private QMUITipDialog successDialog = null;
    QMUITipDialog failureDialog = null;
    Toast netStateToast = null;
    /**
     * Host activity captured in onCreate; null until then.
     */
    public Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        basePermissionService = new SinglePermissionImpl();
        permissionRequester = new PermissionRequester(basePermissionService, this);
        builder = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        NetWorkHelper.getInstance().registerListener(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        NetWorkHelper.getInstance().unRegisterListener(this);
    }

    /**
     * Dismisses whichever tracked dialog is still showing and nulls each field, then drops all
     * pending handler posts so no delayed dismiss runs after teardown. Because the fields end up
     * null, the second call, from onDestroy after onDestroyView, has nothing left to dismiss.
     */
    private void closeDialog() {
        if (successDialog != null) {
            if (successDialog.isShowing()) {
                successDialog.dismiss();
            }
            successDialog = null;
        }
        if (failureDialog != null) {
            if (failureDialog.isShowing()) {
                failureDialog.dismiss();
            }
            failureDialog = null;
        }

        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }


        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDialog();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeDialog();
    }

    @SuppressLint("WrongConstant")
    public void showToast(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * 显示一个自定义布局的居中Toast
     *
     * @param context Context
     * @param message toast的提示文字
     */
    public  void showCenterToast(Context context, String message) {
        // The context is cast to Activity to find the container, so passing a context that is not
        // an Activity throws ClassCastException.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_layout,
                (ViewGroup) ((Activity) context).findViewById(R.id.custom_toast_container));
        TextView textMessage = layout.findViewById(R.id.text);
        textMessage.setText(message);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @SuppressLint("WrongConstant")
    public void showToastLong(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showToast(int msgId) {
        Toast.makeText(getActivity(), msgId, Toast.LENGTH_SHORT).show();
    }




    /**
     * Replaces any earlier success dialog, shows the new one and dismisses it 1500 ms later. The
     * runnable captures the local copy, so if a later call replaces the field in the meantime,
     * each timer still closes the dialog it was posted for. Any exception from building or showing
     * is printed and swallowed.
     */
    public void showSuccessDialog(String msg) {
        try {
            if (successDialog != null) {
                successDialog.dismiss();
            }
            successDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(msg).create();
            successDialog.show();
            QMUITipDialog dialog = successDialog;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as showSuccessDialog, with the failure icon and its own field.
     */
    public void showFailDialog(String msg) {
        try {
            if (failureDialog != null) {
                failureDialog.dismiss();
            }
            failureDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(msg).create();
            failureDialog.show();
            QMUITipDialog dialog = failureDialog;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The info dialog is not stored in a field; its 1000 ms timer on the shared handler is what
     * closes it.
     */
    public void showMessageDialog(String msg) {
        try {
            QMUITipDialog msgDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                    .setTipWord(msg).create();
            msgDialog.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    msgDialog.dismiss();
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns without effect when the fragment has no activity; otherwise it swaps the loading
     * dialog on the UI thread, so callers on any thread may use it.
     */
    public void showLoadingDialog(final String msg) {
        try {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = builder.setTipWord(msg).create();
                    loadingDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the String overload, this runs on the calling thread and resolves msg as a string
     * resource id.
     */
    public void showLoadingDialog(int msg) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = builder.setTipWord(getResources().getString(msg)).create();
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the field set, so the next showLoadingDialog dismisses it again before creating a new
     * one.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void startActivityAndFinish(Class<?> cls) {
        // getActivity() is dereferenced here, so this must be called while the fragment is
        // attached.
        startActivity(new Intent(getActivity(), cls));
        getActivity().finish();
    }

    @Override
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    /**
     * Network-loss callback from NetWorkHelper: hops to the UI thread to close any loading dialog,
     * and the null check covers callbacks that arrive while detached.
     */
    @Override
    public void onNetNotAvailable() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Reuses one toast, so repeated calls update the same toast rather than queueing new ones.
     */
    void toastNetState() {
        if (netStateToast == null) {
            netStateToast = Toast.makeText(getContext(), R.string.not_network, Toast.LENGTH_SHORT);
        } else {
            netStateToast.setText(R.string.not_network);
            netStateToast.setDuration(Toast.LENGTH_SHORT);
        }
        netStateToast.show();

    }

    /**
     * Returns true only when NpBleManager reports a connection and no history sync is running. The
     * connection is checked first, and each failing check shows its own toast and returns false.
     */
    protected boolean isDeviceConn() {
        if (!NpBleManager.getInstance().isConn()) {
            showToast(R.string.not_connected);
            return false;
        }
        if (NpBleManager.getInstance().isSyncHistoryData()) {
            showToast(R.string.is_sync);
            return false;
        }
        return true;
    }
}
