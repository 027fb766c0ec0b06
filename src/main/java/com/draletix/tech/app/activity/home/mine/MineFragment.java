/*
 * Drives the account tab: it shows or hides login-dependent rows, fills in the user's name, ID,
 * avatar and QR entry from shared-preference stores, and routes row taps to other screens. Login
 * state is re-read from SharedPrefereceAuthLogin wherever it matters, and clearAccountData erases
 * it and switches the rows back to the logged-out layout. An avatar change runs through an action
 * sheet, an optional explanation dialog, an XXPermissions request, the base class picker and
 * onImageSelect, which rounds, saves and uploads the crop. Screens opened through mStartForResult
 * call requestNewsStatus when they return, and that call sets the message icon. The fragment
 * registers with DevFunctionAndInfoHelper in initView and unregisters in onDestroy, so
 * onGetFunction can show or hide the share-management row.
 */
package com.draletix.tech.app.activity.home.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.relatives.news.MessageQueueActivity;
import com.draletix.tech.app.activity.home.mine.activity.AboutActivity;
import com.draletix.tech.app.activity.home.mine.activity.BackRunSettingActivity;
import com.draletix.tech.app.activity.home.mine.activity.CaringModeActivity;
import com.draletix.tech.app.activity.home.mine.activity.CaringModeNewActivity;
import com.draletix.tech.app.activity.home.mine.activity.FeedbackActivity;
import com.draletix.tech.app.activity.home.mine.activity.FollowMethodActivity;
import com.draletix.tech.app.activity.home.mine.activity.QrCodeUserActivity;
import com.draletix.tech.app.activity.home.mine.activity.ShareMangerNewActivity;
import com.draletix.tech.app.activity.home.mine.activity.ShareTipActivity;
import com.draletix.tech.app.activity.home.mine.activity.SportsTargetActivity;
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenEntity;
import com.draletix.tech.app.activity.home.mine.bean.LoginBean;
import com.draletix.tech.app.activity.home.mine.bean.MessageQueueListBean;
import com.draletix.tech.app.activity.login.OneKeyLoginActivity;
import com.draletix.tech.app.activity.nfc.ReadTag;
import com.draletix.tech.app.activity.user.base.UserInfoActivity;
import com.draletix.tech.app.activity.user.base.UserInfoDoctorActivity;
import com.draletix.tech.app.base.BaseFragment;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareTipID;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareUrl;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesHasCameraPermission;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesHasNewNews;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesHasPhotoPermission;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupportFaimlyDoctor;
import com.draletix.tech.app.utils.FileChooseUtil;
import com.draletix.tech.app.utils.StringUtils;

import java.io.File;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * Implements the device-function callback so the share-management row can follow the capabilities
 * that DevFunctionAndInfoHelper reports.
 */
public class MineFragment extends BaseFragment implements DevFunctionAndInfoHelper.DeviceFunctionCallback {
    private final String TAG = "MineFragment";
    /**
     * Used as both the extra key and its value when the "to login" text opens the login screen.
     */
    public static final String MINI = "MINE";
    public static final String LOCATION_4G = "LOCATION_4G";

    @BindView(R.id.iv_user_mine)
    ImageView ivUserMine;
    @BindView(R.id.qr_code_user)
    ImageView qrCodeUser;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.rl_cancel_account)
    RelativeLayout rlCancelAccount;
    @BindView(R.id.rl_login_out)
    RelativeLayout rlLoginOut;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id_mine)
    TextView tvUserIdMine;
    @BindView(R.id.rl_qr_code)
    RelativeLayout rlQrCode;
    @BindView(R.id.rl_my_follow)
    RelativeLayout myFollowIng;
    @BindView(R.id.iv_message_queue)
    ImageView ivMessageQueue;
    @BindView(R.id.rl_share_manger)
    RelativeLayout rlShareManger;
    public static int geTuiStatus;

    //页面返回后刷新消息状态
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The result code is never checked, so any return from a screen opened with this
                // launcher, a cancel included, refreshes the message status.
                LogUtil.e(TAG + "执行获取最新信息  RESULT_OK==>-1");
                requestNewsStatus();
            });
    /**
     * Returning from the message queue only resets the icon to the plain notification image; it
     * neither calls requestNewsStatus nor touches the saved new-news flag.
     */
    ActivityResultLauncher<Intent> mStartForResultMessage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> ivMessageQueue.setImageResource(R.mipmap.electric_frence_notificiation));

    @Override
    protected int loadLayout() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    protected void initView() {
        // Registering first and then applying the helper's current info sets the row correctly
        // before any callback arrives; that info may be null, and onGetFunction handles null.
        DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this);
        onGetFunction(DevFunctionAndInfoHelper.getInstance().getDeviceFunction());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar is reloaded on every resume; when it comes back null the view keeps whatever
        // image it already shows.
        Bitmap bitmap = FileChooseUtil.readImage(requireActivity());
        String url = SharedPrefereceShareUrl.read();
        LoginBean loginSHP = SharedPrefereceAuthLogin.read();
        // When logged out nothing is hidden here, so the rows keep the visibility given by the
        // layout or by clearAccountData.
        if (null != loginSHP) {
            rlQrCode.setVisibility(View.VISIBLE);
            rlLoginOut.setVisibility(View.VISIBLE);
            rlCancelAccount.setVisibility(View.VISIBLE);
            tvToLogin.setVisibility(View.GONE);
            // A Handler built without a Looper binds to the calling thread's looper, which is the
            // main thread inside onResume, so the delayed block may touch views.
            Handler handler = new Handler();
            // The lambda captures loginSHP and url as they were read at resume time, so a logout
            // within the 200 ms still lets the old ID and name be written.
            handler.postDelayed(() -> {
                tvUserIdMine.setText("ID:" + loginSHP.getUid());
                Drawable rightDrawable = ContextCompat.getDrawable(context, R.mipmap.edit_icon);
                tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                UserEntity userSHP = SharedPrefereceUser.read();
                // The stored name wins when it is non-empty; otherwise, with a uid of 42, the
                // label becomes "User42".
                if (userSHP != null && !TextUtils.isEmpty(userSHP.getUserName())) {
                    tvUserName.setText(userSHP.getUserName());
                } else {
                    tvUserName.setText("User" + loginSHP.getUid());
                }
                // The QR icon is shown only when a share URL has been saved, apart from the QR row
                // whose visibility follows login alone.
                if (url != null) {
                    qrCodeUser.setVisibility(View.VISIBLE);
                } else {
                    qrCodeUser.setVisibility(View.GONE);
                }
            }, 200);
        }
        if (bitmap != null) {
            ivUserMine.setImageBitmap(bitmap);
        }
    }

    @OnClick({R.id.iv_user_mine, R.id.rl_target_setting, R.id.rl_message_setting, R.id.rl_wechat_sport,
            R.id.rl_feedback, R.id.rl_about, R.id.rl_login_out, R.id.rl_cancel_account, R.id.rl_back_run,
            R.id.rl_share_manger, R.id.tv_user_name, R.id.qr_code_user, R.id.rl_read_Nfc, R.id.rl_my_follow,
            R.id.iv_message_queue, R.id.tv_to_login})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_user_mine:
                showSheetDialog();
                break;
            case R.id.tv_user_name:
                // The current label text, trimmed, becomes the editor's default text.
                showEditTextDialog(tvUserName.getText().toString().trim());
                break;
            case R.id.tv_to_login:
                Intent intent7 = new Intent(getActivity(), OneKeyLoginActivity.class);
                intent7.putExtra(MINI, MINI);
                startActivity(intent7);
                break;
            case R.id.qr_code_user:
                Intent intent2 = new Intent(getActivity(), QrCodeUserActivity.class);
                // Opened for a result so that the message status refreshes when the QR screen
                // closes.
                mStartForResult.launch(intent2);
                break;
            case R.id.rl_login_out:
                String name = getString(R.string.sure_exit);
                // Logout and account cancellation share loginOut; the message string passed in
                // also decides which server call it makes.
                loginOut(name);
                break;
            case R.id.rl_cancel_account:
                String cancelAccount = getString(R.string.sure_cancel_account);
                loginOut(cancelAccount);
                break;
            case R.id.rl_back_run:
                startActivity(BackRunSettingActivity.class);
                break;
            case R.id.rl_share_manger:
                // Sharing needs a login; without one the login screen opens with a DEVICE extra,
                // and its return still refreshes the news status.
                LoginBean read = SharedPrefereceAuthLogin.read();
                if (read != null) {
                    //在没有seriesId的时候，先去一次性护数据填写页
                    String seriesId = SharedPrefereceShareTipID.read();
                    // A null or empty series ID sends the user to the one-time tip screen first;
                    // once an ID is stored the manager opens directly.
                    if (TextUtils.isEmpty(seriesId)) {
                        Intent intent4 = new Intent(getActivity(), ShareTipActivity.class);// 新用户，去一次性启动页
                        mStartForResult.launch(intent4);
                    } else {
                        Intent intent4 = new Intent(getActivity(), ShareMangerNewActivity.class);
                        mStartForResult.launch(intent4);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), OneKeyLoginActivity.class);
                    intent.putExtra("DEVICE", "DEVICE");
                    mStartForResult.launch(intent);
                }
                break;
            case R.id.rl_target_setting:
                targetSetting();
                break;
            case R.id.rl_message_setting:
                messageSetting();
                break;
            case R.id.rl_wechat_sport:
                wechatSport();
                break;
            case R.id.rl_feedback:
                feedBack();
                break;
            case R.id.rl_about:
                aboutUs();
                break;
            case R.id.rl_read_Nfc://查看护工牌
                startActivity(ReadTag.class);
                break;
            case R.id.rl_my_follow://跳转到关怀模式
                // Uses caringMode1, which checks login, rather than caringMode, which checks the
                // follow-token list.
                caringMode1();
                break;
            case R.id.iv_message_queue://消息队列
                Intent messageQueueIntent = new Intent(getActivity(), MessageQueueActivity.class);
                mStartForResultMessage.launch(messageQueueIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Shows one confirm dialog for both actions; the branch is picked by comparing the message
     * with the sure_cancel_account string, so only that exact text leads to deleting the account.
     */
    private void loginOut(String message) {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage(message)
                .addAction(getString(R.string.cancel), (dialog, index) -> dialog.dismiss())
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    if (message.equals(getString(R.string.sure_cancel_account))) {//点击 注销账户
                        // The server reply arrives in a callback and is posted to the UI thread;
                        // local data is cleared only when the reply code is 0, so a failed
                        // deletion keeps the user logged in.
                        StringUtils.deleteAuth(bean -> requireActivity().runOnUiThread(() -> {
                            LogUtil.e(TAG + "注销账号,," + bean.toString());
                            showToast(bean.getMessage());
                            if (bean.getCode() == 0) {
                                clearAccountData();
                            }
                        }));
                    } else {
                        // For logout the reply is shown as a toast, and a code of 0 clears the
                        // local data once more.
                        StringUtils.logoutAuth(bean -> requireActivity().runOnUiThread(() -> {
                            LogUtil.e(TAG + "退出登录,," + bean.toString());
                            showToast(bean.getMessage());
                            if (bean.getCode() == 0) {
                                clearAccountData();
                            }
                        }));
                        //退出登录本地清空本地账号信息
                        clearAccountData();
                    }
                }).create(R.style.QMUI_Dialog).show();
    }

    /**
     * Removes only the login record and the share URL; the name, ID text and QR icon keep their
     * old values until onResume fills them again after a new login.
     */
    private void clearAccountData() {
        SharedPrefereceAuthLogin.clear();
        SharedPrefereceShareUrl.clear();

        rlLoginOut.setVisibility(View.GONE);
        rlCancelAccount.setVisibility(View.GONE);
        rlQrCode.setVisibility(View.GONE);
        tvToLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Explains why a permission is needed before asking for it; confirming forwards the permission
     * and the button index to the real request, and cancelling does nothing.
     */
    private void showPermissionMessageDialog(int requestPermissionType, String requirePermission,
                                             String storage) {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.dialog_title))
                .setMessage(storage)
                .addAction(getString(R.string.cancel), (dialog, index) -> dialog.dismiss())
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();
                    requirePermissionCamera(requirePermission, requestPermissionType);
                }).create(R.style.QMUI_Dialog).show();
    }

    /**
     * Button titles are listed as gallery then camera, so the listener gets index 0 for gallery
     * and 1 for camera.
     */
    private void showSheetDialog() {
        ActionSheet.createBuilder(getActivity(), getChildFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.cancel))
                .setOtherButtonTitles(getResources().getString(R.string.gallery), getResources().getString(R.string.camera))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int requestPermissionType) {
                        // Despite its name, requestPermissionType carries the tapped button index,
                        // and that index is passed along to choose between gallery and camera
                        // later.
                        if (requestPermissionType == 0) {//  从 相册中 选取照片
                            boolean b = SharedPreferencesHasPhotoPermission.read();
                            // The explanation dialog appears only while the stored "has photo
                            // permission" flag is false; after one full grant the request is made
                            // directly.
                            if (!b) {
                                // READ_MEDIA_IMAGES is the Android 13 media permission for images.
                                String requirePermission = Manifest.permission.READ_MEDIA_IMAGES;
                                String storage = getString(R.string.need_permission_photo_storage);
                                showPermissionMessageDialog(requestPermissionType, requirePermission, storage);
                            } else {
                                String requirePermission = Manifest.permission.READ_MEDIA_IMAGES;
                                requirePermissionCamera(requirePermission, requestPermissionType);
                            }
                        } else {//拍摄
                            boolean b = SharedPreferencesHasCameraPermission.read();
                            // Same pattern for the camera, driven by its own stored flag.
                            if (!b) {
                                String requirePermission = Manifest.permission.CAMERA;
                                String storage = getString(R.string.need_permission_camera_storage);
                                showPermissionMessageDialog(requestPermissionType, requirePermission, storage);
                            } else {
                                String requirePermission = Manifest.permission.CAMERA;
                                requirePermissionCamera(requirePermission, requestPermissionType);
                            }
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }
                }).show();
    }

    /**
     * Serves both gallery and camera; only a full grant saves the matching flag and opens the
     * picker, and a denial leaves the flag false so the explanation dialog returns next time.
     */
    private void requirePermissionCamera(String requirePermission, int requestPermissionType) {
        XXPermissions.with(this).permission(requirePermission).request((permissions, allGranted) -> {
            if (allGranted) {
                if (requestPermissionType == 0) {
                    SharedPreferencesHasPhotoPermission.save(true);
                    // Calls the base class picker with 300, 300 and false; the picked image
                    // arrives in onImageSelect.
                    gallery(300, 300, false);
                } else {
                    SharedPreferencesHasCameraPermission.save(true);
                    camera(300, 300, false);
                }
            }
        });
    }

    @Override
    protected void onImageSelect(List<LocalMedia> list) {
        // Only the first selected item is used, and a null or empty list changes nothing.
        if (list != null && list.size() >= 1) {
            // The cut path is decoded rather than the original file, so the cropped image is what
            // becomes the avatar.
            String imagePath = list.get(0).getCutPath();
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            Bitmap rounded = FileChooseUtil.toRoundBitmap(bitmap);
            ivUserMine.setImageBitmap(rounded);
            LogUtil.e(this.TAG + "截图宽高  路径   imagePath======" + imagePath);
            // The rounded bitmap is saved first and the file returned by the save is what gets
            // uploaded.
            File imageOld = FileChooseUtil.saveImage(rounded, requireActivity());
            StringUtils.uploadImageToServer(imageOld, getActivity());
        }
    }

    /**
     * Logged-in users go to the new caring-mode screen; others go to login with a CARING_MODE
     * extra; both are launched for a result so the news status refreshes on return.
     */
    private void caringMode1() {
        Intent intent;
        LoginBean read = SharedPrefereceAuthLogin.read();
        if (read != null) {
            intent = new Intent(getActivity(), CaringModeNewActivity.class);
        } else {
            intent = new Intent(getActivity(), OneKeyLoginActivity.class);
            intent.putExtra("CARING_MODE", "CARING_MODE");
        }
        mStartForResult.launch(intent);
    }

    private void caringMode() {
        List<FollowTokenEntity> followTokenList = SharedPrefereceFollowTokenList.read();
        // A null or empty follow-token list leads to the follow-method screen; one or more tokens
        // lead straight to caring mode.
        if (null == followTokenList || followTokenList.size() == 0) {
            Intent intent1 = new Intent(getActivity(), FollowMethodActivity.class);
            startActivity(intent1);
        } else {
            Intent intent = new Intent(getActivity(), CaringModeActivity.class);
            startActivity(intent);
        }
    }

    private void messageSetting() {
        // The family-doctor support flag picks which user-info screen opens.
        boolean read = SharedPreferencesIsSupportFaimlyDoctor.read();
        if (!read) {
            startActivity(UserInfoActivity.class);
        } else {
            startActivity(UserInfoDoctorActivity.class);
        }
    }

    private void targetSetting() {
        startActivity(SportsTargetActivity.class);
    }

    private void wechatSport() {
    }

    private void feedBack() {
        startActivity(FeedbackActivity.class);
    }

    private void aboutUs() {
        startActivity(AboutActivity.class);
    }

    public void requestNewsStatus() {
        // Checked both before the request and inside its callback, because the reply may arrive
        // after the fragment has left its activity.
        if (getActivity() == null) {
            return;
        }
        //获取最新消息通知状态：true \false
        StringUtils.requestMessageQueue(getActivity(), 1, 1716949592L, bean -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
            // On code 11014 the local account is cleared, yet the icon below is still updated from
            // the same reply.
            if (bean.code == 11014) {
                clearAccountData();
            }
            List<MessageQueueListBean.DataBean> data = bean.getData();
            // The flag is sticky: if one reply has two items the flag is saved as true, and a
            // later empty reply still shows new_news because the saved flag keeps the first
            // condition true.
            if ((data != null && !data.isEmpty()) || SharedPreferencesHasNewNews.read()) {
                ivMessageQueue.setImageResource(R.mipmap.new_news);
                SharedPreferencesHasNewNews.save(true);//请求成功，查到了一次数据存本地
            } else {
                ivMessageQueue.setImageResource(R.mipmap.electric_frence_notificiation);
                //不会主动设为false,直到新消息来
            }
        });
        });
    }

    /**
     * Confirming always updates the label; the stored user is changed only when one exists, and
     * the upload runs only when the 4G support flag is set.
     */
    private void showEditTextDialog(String nameUser) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.set_username))
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setDefaultText(nameUser)
                .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog1, index1) -> {
                    dialog1.dismiss();
                    EditText editText = builder.getEditText();
                    String content = editText.getText().toString();
                    tvUserName.setText(content);
                    //保存本地，再上传云端
                    UserEntity userSHP = SharedPrefereceUser.read();
                    if (userSHP != null) {
                        userSHP.setUserName(content);
                        SharedPrefereceUser.save(userSHP);
                        if (SharedPreferencesIsSupport4G.read()) {
                            // getSex must hold a decimal integer string for Integer.parseInt to
                            // succeed; the name argument is read back after setUserName, so it
                            // equals content.
                            StringUtils.userInformationUploadData(requireActivity(), userSHP.getUserName(), content, Integer.parseInt(userSHP.getSex())
                                    , userSHP.getBirthYear(), userSHP.getHeight(), userSHP.getWeight());
                        }
                    }
                })
                .create().show();
    }

    /**
     * Flag true shows the row whatever info says; flag false hides it for null info or no
     * real-time blood-pressure support, and shows it otherwise.
     */
    @Override
    public void onGetFunction(DevFunctionInfoBean info) {
        //app支持4G或设备支持实时血压时展示，否则隐藏
        boolean read = SharedPreferencesIsSupport4G.read();
        if (read) {
            rlShareManger.setVisibility(View.VISIBLE);
        } else {
            if (info == null || !info.isSupportRealBloodPressure()) {
                rlShareManger.setVisibility(View.GONE);
            } else {
                rlShareManger.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the helper holds no callback into a destroyed
        // fragment.
        DevFunctionAndInfoHelper.getInstance().unRegisterDeviceFunctionCallback(this);//避免内存泄漏。
    }

}
