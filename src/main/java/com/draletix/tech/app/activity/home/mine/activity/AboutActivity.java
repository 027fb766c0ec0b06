/*
 * Shows the about screen. initView fills in the version, an optional audio address and, when a
 * device is stored, its dial size, and it starts a progress-ring animation. A single click handler
 * routes taps by view id to web pages, a filing-number screen, debug screens revealed by tapping
 * the logo, and a logout dialog. Confirming logout disconnects the BLE device, clears stored user
 * and token data and closes every activity through ActivityManager.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.FilingNumberActivity;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.base.WebActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.bleMoudle.utils.YCUtils;
import com.draletix.tech.app.debug.DebugEmotionLogActivity;
import com.draletix.tech.app.debug.DebugLogActivity;
import com.draletix.tech.app.debug.DebugRRILogActivity;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAudioAddress;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceToken;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.views.CircleBarTextView;
import com.draletix.tech.app.views.CircleBarView;

import torroTo.BaseCommon.base.activity.ActivityManager;

import npble.nopointer.device.BleDevice;

public class AboutActivity extends TitleActivity {

    @BindView(R.id.tv_device_size)
    TextView tvDeviceSize;
    @BindView(R.id.rl_device_size)
    RelativeLayout rlDeviceSize;

    @BindView(R.id.mine_Record_number_view)
    RelativeLayout RecordNumberView;

    @BindView(R.id.circleBarView)
    CircleBarView circleBarView;
    @BindView(R.id.circleBarTextView)
    CircleBarTextView circleBarTextView;

    /**
     * deviceName and deviceMac are read only by the debug_mac branch of click, which saves and
     * connects a BleDevice built from them.
     */
    private String deviceName;
    private String deviceMac;

    @BindView(R.id.debug_btn)
    TextView tvDebug;
    @BindView(R.id.debug_mac)
    TextView tvDebugMac;
    @BindView(R.id.about_logo_siv)
    ImageView sivLogo;
    @BindView(R.id.tv_audio_about)
    TextView audioAddressTv;
    @BindView(R.id.rl_audio_address_about)
    RelativeLayout rlAudioAddressAbout;
    @BindView(R.id.about_version_txtView)
    TextView tvVersionName;

    @Override
    public int loadLayout() {
        return R.layout.activity_about_layout;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(R.string.about_text);
        // The ring draws into circleBarTextView. On each animation step the callback replaces that
        // text with the whole-number part of fraction × max; for example, fraction 0.255 and max
        // 60 give 15.3, which shows as "15".
        circleBarView.setTextView(circleBarTextView);
        circleBarView.setAnimation((fraction, max, offset) -> {
            String text = String.valueOf((int) (fraction * max));
            circleBarTextView.setText(text);
            return null;
        });
        circleBarView.setProgress(60, 2000);
        String versionName = YCUtils.getVersionName(this);
        // Both debug entries start hidden; only tvDebug is made visible again, by the logo taps
        // handled in click.
        tvDebug.setVisibility(View.GONE);
        tvDebugMac.setVisibility(View.GONE);

        tvVersionName.setText(versionName);

        String audioAddress = SharedPrefereceAudioAddress.read();
        // A null or empty stored address hides the whole row instead of showing a blank value.
        if (audioAddress == null || TextUtils.isEmpty(audioAddress)) {
            rlAudioAddressAbout.setVisibility(View.GONE);
        } else {
            rlAudioAddressAbout.setVisibility(View.VISIBLE);
            audioAddressTv.setText(audioAddress);
        }

        boolean existDevice = MyDeviceUtil.isExistDevice();
        if (!existDevice) {
            rlDeviceSize.setVisibility(View.GONE);
        } else {
            rlDeviceSize.setVisibility(View.VISIBLE);
            DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
            // The size is written only when a dial info record exists and both sides are positive,
            // e.g. width 240 and height 280 gives "240×280". Otherwise the row stays visible with
            // whatever text the layout gives it.
            if (null != devDialInfoBean && devDialInfoBean.getWidth() > 0 && devDialInfoBean.getHeight() > 0) {
                tvDeviceSize.setText(devDialInfoBean.getWidth() + "×" + devDialInfoBean.getHeight());
            }
        }
    }

    /**
     * Counts logo taps for the life of this activity and is never reset. The debug entry appears
     * on the 5th tap, and later multiples of 5 only set VISIBLE again.
     */
    private int counter = 0;

    @OnClick({R.id.about_logo_siv, R.id.debug_btn, R.id.debug_mac, R.id.debug_rri, R.id.mine_use_protocol_view, R.id.mine_privacy_view, R.id.debug_emotion, R.id.about_update_view, R.id.mine_Record_number_view, R.id.logout_btn})
    void click(View view) {
        // Each id listed in @OnClick arrives here; an id with no matching case passes through the
        // switch without effect.
        switch (view.getId()) {
            case R.id.about_logo_siv:
                // every fifth tap on the logo reveals the debug entry
                counter ++;
                if (counter % 5 == 0) {
                    tvDebug.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.debug_btn:
                startActivity(DebugLogActivity.class);
                break;
            case R.id.debug_rri:
                startActivity(DebugRRILogActivity.class);
                break;
            case R.id.debug_mac:
                // Saves the device before connecting, then notifies REFRESH_DEVICE_IMG for
                // observers of the device image. The activity finishes after 2000 ms, through a
                // Handler tied to the calling thread's looper.
                SharedPrefereceDevice.save(new BleDevice(deviceName, deviceMac));
                NpBleManager.getInstance().connDevice(deviceMac);
                ObjObserver.getInstance().notifyObj(ObjType.REFRESH_DEVICE_IMG);
                new Handler().postDelayed(AboutActivity.this::finish, 2000);
                break;
            case R.id.debug_emotion:
                startActivity(DebugEmotionLogActivity.class);
                break;
            case R.id.mine_use_protocol_view: {
                // WebActivity receives the page as the "url" extra and its heading as the "title"
                // extra; the next case uses the same keys.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://app.sample-company.example/index.php/home/common/privacy.html");
                intent.putExtra("title", getResources().getString(R.string.use_protocol_auth_message1));
                startActivity(intent);
                break;
            }
            case R.id.mine_privacy_view: {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://app.sample-company.example/index.php/home/common/serviceAgree.html");
                intent.putExtra("title", getResources().getString(R.string.use_protocol_auth_message0));
                startActivity(intent);
                break;
            }
            case R.id.mine_Record_number_view:
                startActivity(new Intent(this, FilingNumberActivity.class));
                break;
            case R.id.logout_btn:
                logoutDialog();
                break;
        }
    }

    /**
     * Builds a two-action QMUI message dialog: cancel only dismisses it, while confirm carries
     * ACTION_PROP_NEGATIVE and performs the logout.
     */
    private void logoutDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.exit_dialog_content))
                .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The dialog is dismissed before closeAll closes the activity that hosts
                        // it. The BLE disconnect and the clearing of stored user and token data
                        // run before every activity is closed.
                        dialog.dismiss();
                        NpBleManager.getInstance().disConnectDevice();
                        SharedPrefereceUser.clear();
                        SharedPrefereceToken.clear();
                        ActivityManager.getInstance().closeAll();
                    }
                }).create(R.style.QMUI_Dialog).show();
    }
}
