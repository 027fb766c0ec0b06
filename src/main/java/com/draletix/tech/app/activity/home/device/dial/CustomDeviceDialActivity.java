/*
 * Lets the user customise the connected watch's dial. Choosing the number or pointer style, or
 * toggling the date switch, packs both settings into one command and writes it over BLE at once.
 * Picking a photo from the gallery or camera, once the needed permissions are granted, sizes it to
 * the device's dial, hands it to the shared DevImageUtils instance and starts a transfer while
 * TransportImageDialog shows progress. Transfer callbacks are posted to the UI thread, and
 * finishing resends the style. The screen closes whenever the BLE state is not CONNECTED, and
 * onDestroy detaches it from the manager and the image singleton.
 */
package com.draletix.tech.app.activity.home.device.dial;

import android.Manifest;
import android.os.Build;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper;
import com.draletix.tech.app.bleMoudle.imagetrans.ColorCfg;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;
import com.draletix.tech.app.bleMoudle.imagetrans.DialImageBean;
import com.draletix.tech.app.bleMoudle.imagetrans.ReceiveImageDataCallback;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.permission.PermissionRequester;
import com.draletix.tech.app.permission.core.PermissionInfo;
import com.draletix.tech.app.views.dialog.TransportImageDialog;

import java.util.List;

import npLog.nopointer.core.NpLog;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;

public class CustomDeviceDialActivity extends TitleActivity implements NpBleConnCallback {
  @BindView(R.id.show_date_switchBtn_view)
  SwitchView show_date_switchBtn_view;
  @BindView(R.id.dial_style_number)
  View dial_style_number;
  @BindView(R.id.dial_style_point)
  View dial_style_point;

  /**
   * Selected style: 0 for the number style, 1 for the pointer style; it is set by click and read
   * by setChoice and setDialStyle.
   */
  private int dialStyle = 0;

  @Override
  protected int loadLayout() {
    return R.layout.activity_device_custom;
  }

  @Override
  protected void initView() {
    super.initView();
    titleBar.setTitle(R.string.custom_device_ui);
    // Each tap on the switch resends the current style together with whatever isOpened returns.
    show_date_switchBtn_view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setDialStyle();
      }
    });

    // Cancelling from the progress dialog hides it and asks for confirmation; the transfer is
    // stopped only if the user then gives up.
    transportImageDialog = new TransportImageDialog(this) {
      @Override
      protected void onCancel() {
        transportImageDialog.dismiss();
        sureEndTransportImageProgress();
      }
    };
    // Back presses and outside taps cannot close the progress dialog while the transfer runs.
    transportImageDialog.setCancelable(false);
    transportImageDialog.setCanceledOnTouchOutside(false);

    // Progress and finish are posted to the UI thread before the dialog is touched; on finish the
    // dialog closes and the current style and date flag are sent again.
    DevImageUtils.getInstance().setReceiveImageDataCallback(new ReceiveImageDataCallback() {
      @Override
      public void onProgress(final float progress) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            transportImageDialog.updateProgress(progress);
          }
        });
      }

      @Override
      public void onFinish() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            transportImageDialog.dismiss();
            setDialStyle();
          }
        });
      }
    });

    // Checking the current state before registering closes the screen at once if the device is
    // already disconnected; later drops arrive through onConnState.
    onConnState(NpBleManager.getInstance().getBleConnState());
    NpBleManager.getInstance().registerConnCallback(this);
  }

  /**
   * Each style button stores its style, updates the highlight and sends the setting right away;
   * the image item opens the gallery or camera choice.
   */
  @OnClick({R.id.dial_style_number, R.id.choice_image_item, R.id.dial_style_point})
  void click(View view) {
    switch (view.getId()) {
      case R.id.dial_style_number: {
        dialStyle = 0;
        setChoice();
        setDialStyle();
        break;
      }
      case R.id.dial_style_point: {
        dialStyle = 1;
        setChoice();
        setDialStyle();
        break;
      }
      case R.id.choice_image_item: {
        showActionSheetDialog();
        break;
      }
    }
  }

  /**
   * Packs the style and the switch's current state into one command and writes it through the BLE
   * manager, so dialStyle must be set before this is called.
   */
  private void setDialStyle() {
    byte[] datas = DevDataBaleUtils.packDialStyle(dialStyle, show_date_switchBtn_view.isOpened());
    NpBleManager.getInstance().writeData(datas);
  }

  protected void onImageSelectWithPicker() {

  }

  /**
   * Starts a dial image transfer from the first selected item's getCutPath value; a null or empty
   * list returns without sending anything. The size defaults to 240 by 240 and is replaced only
   * when the device's dial info reports both dimensions above zero, so a report of 0 by 280 still
   * gives 240 by 240. Pixels use RGB_565, and each packet carries 16 bytes, or 232 when the device
   * reports MTU change support.
   */
  @Override
  protected void onImageSelect(List<LocalMedia> selectList) {
    if (selectList == null || selectList.size() < 1) {
      return;
    }

    String path = selectList.get(0).getCutPath();
    NpLog.log("图片路径" + path);
    DialImageBean dialImageBean = new DialImageBean();
    int width = 240;
    int height = 240;

    DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
    // A missing dial info is replaced by a new bean, so the log and the size check below always
    // have an object to read.
    if (devDialInfoBean == null) {
      devDialInfoBean = new DevDialInfoBean();
    }
    Gson gson = new Gson();
    NpLog.log("表盘数据:" + gson.toJson(devDialInfoBean));
    if (devDialInfoBean != null) {
      if (devDialInfoBean.getWidth() > 0 && devDialInfoBean.getHeight() > 0) {
        width = devDialInfoBean.getWidth();
        height = devDialInfoBean.getHeight();
      }
    }

    dialImageBean.setImageWidth(width);
    dialImageBean.setImageHeight(height);
    dialImageBean.setColorCfg(ColorCfg.RGB_565);
    dialImageBean.setSinglePckDataLen(16);
    DevFunctionInfoBean functionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
    if (functionInfoBean != null && functionInfoBean.isSupportMTUChange()) {
      dialImageBean.setSinglePckDataLen(232);
    }

    dialImageBean.setImagePath(path);
    // The bean is handed to the singleton before start is called, and the dialog shows the chosen
    // image while progress updates arrive.
    DevImageUtils.getInstance().setDialImageBean(dialImageBean);
    transportImageDialog.showImage(dialImageBean.getImagePath());

    DevImageUtils.getInstance().start();
  }

  /**
   * Offers gallery at index 0 and camera at index 1, in button order. The target size is derived
   * the same way as in onImageSelect and copied into final locals, because the anonymous callbacks
   * can only capture effectively final values. Gallery needs storage write permission. Camera
   * needs the camera permission, plus media image reading on Android 13 and later, and then
   * storage write permission in a second request. A denial at any step ends the flow with no
   * message.
   */
  private void showActionSheetDialog() {
    ActionSheet.createBuilder(this, getSupportFragmentManager())
        .setCancelButtonTitle(R.string.cancel)
        .setOtherButtonTitles(getResources().getString(R.string.gallery), getResources().getString(R.string.camera))
        .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
          @Override
          public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

          }

          @Override
          public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();

            int width = 240;
            int height = 240;

            if (devDialInfoBean == null) {
              devDialInfoBean = new DevDialInfoBean();
            }
            Gson gson = new Gson();
            NpLog.log("表盘数据:" + gson.toJson(devDialInfoBean));
            if (devDialInfoBean != null) {
              if (devDialInfoBean.getWidth() > 0 && devDialInfoBean.getHeight() > 0) {
                width = devDialInfoBean.getWidth();
                height = devDialInfoBean.getHeight();
              }
            }

            switch (index) {
              case 0: {
                PermissionInfo permissionInfo = new PermissionInfo();
                permissionInfo.setTitle(R.string.dialog_title);
                permissionInfo.setMessage(R.string.need_permission_storage);
                permissionInfo.setPermissionGroup(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int finalWidth = width;
                int finalHeight = height;
                permissionRequester.requestPermission(permissionInfo, new PermissionRequester.PermissionCallback() {
                  @Override
                  public void onGetPermissionResult(boolean isGet) {
                    if (isGet) {
                      gallery(finalWidth, finalHeight);
                    }
                  }

                  @Override
                  public void onDisagree() {

                  }
                });
                break;
              }
              case 1: {
                PermissionInfo permissionInfo = new PermissionInfo();
                permissionInfo.setTitle(R.string.dialog_title);
                permissionInfo.setMessage(R.string.need_permission_camera);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                  permissionInfo.setPermissionGroup(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                  permissionInfo.setPermissionGroup(Manifest.permission.CAMERA);
                }
                int finalWidth = width;
                int finalHeight = height;
                permissionRequester.requestPermission(permissionInfo, new PermissionRequester.PermissionCallback() {
                  @Override
                  public void onGetPermissionResult(boolean isGet) {
                    if (isGet) {
                      PermissionInfo permissionInfo = new PermissionInfo();
                      permissionInfo.setTitle(R.string.dialog_title);
                      permissionInfo.setMessage(R.string.need_permission_storage);
                      permissionInfo.setPermissionGroup(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                      permissionRequester.requestPermission(permissionInfo, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGetPermissionResult(boolean isGet) {
                          if (isGet) {
                            camera(finalWidth, finalHeight);
                          }
                        }

                        @Override
                        public void onDisagree() {

                        }
                      });
                    }
                  }

                  @Override
                  public void onDisagree() {

                  }
                });
                break;
              }
            }

          }
        }).show();
  }

  /**
   * Highlights the chosen style and makes it unclickable, so tapping it again sends nothing; the
   * other style stays clickable. Any dialStyle other than 0 is shown as the pointer style.
   */
  private void setChoice() {
    if (dialStyle == 0) {
      dial_style_number.setBackgroundResource(R.drawable.bg_select_dial);
      dial_style_number.setClickable(false);
      dial_style_point.setBackgroundResource(R.drawable.bg_unselect_dial);
      dial_style_point.setClickable(true);
    } else {
      dial_style_number.setBackgroundResource(R.drawable.bg_unselect_dial);
      dial_style_number.setClickable(true);
      dial_style_point.setBackgroundResource(R.drawable.bg_select_dial);
      dial_style_point.setClickable(false);
    }
  }

  /**
   * Created in initView; the confirmation dialog re-shows or dismisses this same instance.
   */
  private TransportImageDialog transportImageDialog = null;

  /**
   * Continue re-shows the progress dialog and leaves the transfer running; give up closes it and
   * stops the transfer. Both paths also dismiss any loading dialog.
   */
  private void sureEndTransportImageProgress() {
    final QMUIDialog confirmDialog = new QMUIDialog.MessageDialogBuilder(this)
        .setMessage(getString(R.string.give_up_upload_image))
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .addAction(getString(R.string.continue_upload), new QMUIDialogAction.ActionListener() {
          @Override
          public void onClick(QMUIDialog dialog, int index) {
            dialog.dismiss();
            transportImageDialog.show();
            dismissLoadingDialog();
          }
        })
        .addAction(0, getString(R.string.give_up), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
          @Override
          public void onClick(QMUIDialog dialog, int index) {
            dialog.dismiss();
            dismissLoadingDialog();
            transportImageDialog.dismiss();
            DevImageUtils.getInstance().stop();
          }
        }).create(R.style.QMUI_Dialog);
    confirmDialog.show();
  }

  /**
   * Any state other than CONNECTED, including the check made in initView, finishes the screen.
   */
  @Override
  public void onConnState(NpBleConnState bleConnState) {
    if (bleConnState != NpBleConnState.CONNECTED) {
      finish();
    }
  }

  /**
   * Unregisters from the connection manager so later state changes no longer reach a destroyed
   * screen.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    NpBleManager.getInstance().unRegisterConnCallback(this);
    // The singleton's transfer is stopped and its callback replaced, so it no longer holds this screen.
    DevImageUtils.getInstance().stop();
    DevImageUtils.getInstance().setReceiveImageDataCallback(new ReceiveImageDataCallback() {
      @Override
      public void onProgress(float progress) {
      }

      @Override
      public void onFinish() {
      }
    });
  }
}
