/*
 * Lets the user pick phone contacts and sends them to the connected device over BLE, with a
 * progress dialog and a confirmation before stopping. Once READ_CONTACTS is granted, it listens
 * for connection changes and loads the contacts into the ContactView; if the permission is denied,
 * the screen finishes. The right title button asks for confirmation, then start hands the chosen
 * contacts to DevContactsUtils and waits for onFinish. isSync marks a running transfer, so back
 * and the left button ask before leaving instead of finishing at once. Any connection state other
 * than connected closes the screen.
 */
package com.draletix.tech.app.activity.home.device.contact;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chezi008.libcontacts.bean.ContactBean;
import com.chezi008.libcontacts.widget.ContactView;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.contactsTransport.DevContactsTransportCallback;
import com.draletix.tech.app.bleMoudle.contactsTransport.DevContactsUtils;
import com.draletix.tech.app.views.SyncContactsDialog;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;

public class ContactsListActivity extends TitleActivity implements NpBleConnCallback {

    @BindView(R.id.contactView)
    ContactView contactView;

    /**
     * Progress is shown during a transfer; its close action leads to the stop confirmation rather
     * than simply closing.
     */
    private SyncContactsDialog syncContactsDialog;
    private boolean isShowSyncDialog = false;

    /**
     * True from confirming a sync until the sync finishes or is stopped; it decides whether
     * leaving needs a confirmation.
     */
    private boolean isSync = false;

    /**
     * Kept so that onFinish and onDestroy can dismiss a stop prompt that is still on screen.
     */
    private QMUIDialog exitDialog = null;

    @Override
    protected int loadLayout() {
        return R.layout.activity_contacts_list_layout;
    }

    @Override
    protected void initView() {
        super.initView();

        titleBar.setTitle(R.string.sync_contacts);
        titleBar.setRightText(R.string.sure);

        titleBar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen there is nothing to send, so the tap is ignored and no
                // prompt appears.
                if (contactView.getChoostContacts() == null || contactView.getChoostContacts().size() <= 0) {
                    return;
                }
                sureSyncContacts();
            }
        });

        titleBar.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSync) {
                    sureStopSyncContacts();
                } else {
                    finish();
                }
            }
        });

        // Built only once per activity; onDestroy dismisses it and then nulls it.
        if (syncContactsDialog == null) {
            syncContactsDialog = new SyncContactsDialog(ContactsListActivity.this) {
                // Hides progress and asks whether to stop; cancelling that prompt shows this
                // dialog again.
                @Override
                public void onClose() {
                    syncContactsDialog.dismiss();
                    sureStopSyncContacts();
                }
            };
        }

        XXPermissions.with(this).permission(Manifest.permission.READ_CONTACTS).request((permissions, allGranted) -> {
            if (allGranted) {
                // Registering first and then passing in the current state means a link that is
                // already lost finishes the screen at once, not only on the next change.
                NpBleManager.getInstance().registerConnCallback(ContactsListActivity.this);
                onConnState(NpBleManager.getInstance().getBleConnState());

                ContactsInfoHelper.getInstance().getContactList(ContactsListActivity.this, new ContactsInfoHelper.ContactDataSourceCallback() {
                    @Override
                    public void onLoaded(List<ContactBean> contactsInfoList) {
                        // The list is handed to the view on the UI thread, whichever thread the
                        // result arrives on.
                        runOnUiThread(() -> contactView.setData(contactsInfoList, true));
                    }

                    @Override
                    public void onDataNotAvailable() {
                        LogUtil.e("onDataNotAvailable");
                    }
                });

            } else {
                finish();
            }
        });

    }

    /**
     * Confirming sets isSync, shows progress and starts the transfer; cancelling leaves isSync
     * false.
     */
    private void sureSyncContacts() {

        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title)).setMessage(getString(R.string.sure_sync_contacts))
                .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        isShowSyncDialog = false;
                        isSync = false;
                    }
                })
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        isShowSyncDialog = true;
                        isSync = true;
                        if (syncContactsDialog != null) {
                            syncContactsDialog.show();
                        }
                        start();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Cancel shows the progress dialog again and lets the transfer keep running; confirm stops
     * DevContactsUtils, cancels the progress dialog and clears isSync, so the next back press
     * finishes the screen.
     */
    private void sureStopSyncContacts() {
        isShowSyncDialog = false;

        // Stored in exitDialog each time, replacing any earlier prompt, so onFinish and onDestroy
        // dismiss the latest one.
        exitDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title)).setMessage(getString(R.string.sure_stop_sync_contacts))
                .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                        isShowSyncDialog = true;
                        if (syncContactsDialog != null) {
                            syncContactsDialog.show();
                        }
                    }
                })
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        dialog.dismiss();

                        isShowSyncDialog = false;

                        DevContactsUtils.getInstance().stop();
                        if (syncContactsDialog != null) {
                            syncContactsDialog.cancel();
                        }

                        isSync = false;
                    }
                })
                .create(R.style.QMUI_Dialog);

        exitDialog.show();
    }

    /**
     * Select-all and deselect-all change only ContactView's choices; nothing is sent until the
     * title button is confirmed.
     */
    @OnClick({R.id.all_open_btn, R.id.all_close_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.all_open_btn:
                contactView.allChoose();
                break;

            case R.id.all_close_btn:
                contactView.allUnChoose();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a sync running, back asks before stopping; otherwise it finishes. Back is consumed
        // here; other keys are passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSync) {
                sureStopSyncContacts();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unregistering keeps connection callbacks from reaching a destroyed screen, and open dialogs
     * are dismissed so they do not outlive the activity window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        NpBleManager.getInstance().unRegisterConnCallback(ContactsListActivity.this);

        if (syncContactsDialog != null) {
            if (syncContactsDialog.isShowing()) {
                syncContactsDialog.dismiss();
            }
            syncContactsDialog = null;
        }

        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }

    /**
     * The chosen contacts are copied into a new list before being handed over, so later changes to
     * the view's selection list do not alter the list being sent.
     */
    private void start() {
        DevContactsUtils instance = DevContactsUtils.getInstance();

        List<ContactBean> contactBeans = new ArrayList<>();
        contactBeans.addAll(contactView.getChoostContacts());
        instance.setContactBeanList(contactBeans);

        // Registered before instance.start, so the events of this transfer reach this screen.
        DevContactsUtils.getInstance().setReceiveImageDataCallback(new DevContactsTransportCallback() {
            @Override
            public void onReady() {
            }

            @Override
            public void onProgress(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is cleared first so that back finishes the screen
                                // again; then progress and any stop prompt are closed and a
                                // success message appears.
                                isSync = false;
                                dismissLoadingDialog();
                                if (syncContactsDialog != null) {
                                    syncContactsDialog.dismiss();
                                }

                                if (exitDialog != null) {
                                    exitDialog.dismiss();
                                }

                                showSuccessDialog(getResources().getString(R.string.sync_success));
                            }
                        });
                    }
                });
            }
        });

        instance.start();

    }

    @Override
    public void onConnState(NpBleConnState bleConnState) {
        // Any state other than CONNECTED, including connecting, closes the screen; posting finish
        // to the UI thread lets this method be called from any thread.
        if (bleConnState != NpBleConnState.CONNECTED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });

        }
    }
}
