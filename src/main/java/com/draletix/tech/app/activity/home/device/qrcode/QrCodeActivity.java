/*
 * Lets the user pick an image of a QR code from the gallery or camera, decodes its text, and sends
 * that text to a connected BLE device. initView reads transportType and coedContentType from the
 * intent, builds the title from them and installs a progress callback on the QrCodemageUtils
 * singleton. onImageSelect shows the picked image and stores the decoded text in qrCodeContent,
 * and the bind button passes that text to startUpload. The isProgressing flag, set in startUpload,
 * blocks further uploads until onFinish, a REFRESH_JIELI_QR_CODE observer event or a lost
 * connection resets it along with the progress views.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.imagetrans.QrCodemageUtils;
import com.draletix.tech.app.bleMoudle.imagetrans.ReceiveImageDataCallback;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import npLog.nopointer.core.NpLog;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;
import npble.nopointer.util.BleUtil;

public class QrCodeActivity extends TitleActivity implements NpBleConnCallback, ObjObserver.ObjCallback {
	@BindView(R.id.siv_qrcode)
	ImageView siv_qrcode;
	@BindView(R.id.load_view)
	View load_view;
	@BindView(R.id.tv_progress)
	TextView tv_progress;

	@BindView(R.id.siv_qrcode_hy)
	ImageView siv_qrcode_hy;

	/**
	 * Decoded text of the last picked image; it is null until a decode succeeds, and the bind
	 * button refuses to upload while it is empty.
	 */
	private String qrCodeContent = null;


	private int REQUEST_CODE_SCAN = 111;
	private int transportType;
	private int coedContentType;
	/**
	 * True from startUpload until a finish, an observer result or a disconnect, so a second upload
	 * cannot start while one runs.
	 */
	private boolean isProgressing = false;

	@Override
	protected void initView() {
		super.initView();
		ObjObserver.getInstance().registerCallback(this);
		transportType = getIntent().getIntExtra("transportType", 0);
		coedContentType = getIntent().getIntExtra("coedContentType", 0);
		// transportType 0 titles the screen as a receipt code and maps coedContentType 0–2; any
		// other transportType titles it as a business card and maps 0–8. Unlisted values fall to
		// the "other" string. For example, transportType 1 with coedContentType 3 gives the
		// message_what_app string, then "-", then the business_card string.
		if (transportType == 0) {
			String mTitle = "";
			switch (coedContentType) {
				case 0:
					mTitle = getResources().getString(R.string.code_alipay) + "-";
					break;
				case 1:
					mTitle = getResources().getString(R.string.code_wechat) + "-";
					break;
				case 2:
					mTitle = getResources().getString(R.string.code_paypal) + "-";
					break;
				default:
					mTitle = getResources().getString(R.string.message_other) + "-";
					break;
			}
			String qrcode = getResources().getString(R.string.receipt_code);
			titleBar.setTitle(mTitle + qrcode);
		} else {
			String mTitle = "";
			switch (coedContentType) {
				case 0:
					mTitle = getResources().getString(R.string.code_wechat) + "-";
					break;
				case 1:
					mTitle = getResources().getString(R.string.code_qq) + "-";
					break;
				case 2:
					mTitle = getResources().getString(R.string.message_facebook) + "-";
					break;
				case 3:
					mTitle = getResources().getString(R.string.message_what_app) + "-";
					break;
				case 4:
					mTitle = getResources().getString(R.string.message_twiter) + "-";
					break;
				case 5:
					mTitle = getResources().getString(R.string.message_line) + "-";
					break;
				case 6:
					mTitle = getResources().getString(R.string.message_KaKao) + "-";
					break;
				case 7:
					mTitle = getResources().getString(R.string.message_Linkedin) + "-";
					break;
				case 8:
					mTitle = getResources().getString(R.string.code_alipay) + "-";
					break;
				default:
					mTitle = getResources().getString(R.string.message_other) + "-";
					break;
			}
			String qrcode = getResources().getString(R.string.business_card);
			titleBar.setTitle(mTitle + qrcode);
		}


		// The callback is set on a shared singleton, so whichever screen set it last receives
		// events; it is cleared in onDestroy. Both methods switch to the UI thread before touching
		// views.
		QrCodemageUtils.getInstance().setReceiveImageDataCallback(new ReceiveImageDataCallback() {

			@Override
			public void onProgress(float progress) {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The fraction is scaled and truncated, so 0.437 shows as "43%"; Locale.US
						// keeps the digits ASCII in any device language.
						tv_progress.setText(String.format(Locale.US, "%d%%", (int) (progress * 100)));
					}
				});

			}

			@Override
			public void onFinish() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Resets all upload state so the bind button works again.
						dismissLoadingDialog();
						showToast(R.string.qrcode_bind_success);
						isProgressing = false;
						tv_progress.setText(R.string.qrcode_bind);
						load_view.setVisibility(View.INVISIBLE);
					}
				});

			}

		});

	}


	@OnClick({R.id.siv_qrcode, R.id.btn_bind_qrcode, R.id.tmp_click})
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.siv_qrcode:
				showActionSheetDialog();

				break;
			case R.id.btn_bind_qrcode://绑定二维码

				if (TextUtils.isEmpty(qrCodeContent)) {
					showToast(R.string.pls_select_right_qrcode);
					return;
				}
				startUpload(qrCodeContent);
				break;

			case R.id.tmp_click:
				showActionSheetDialog();
				break;

		}
	}

	/**
	 * 多平台选择图片
	 */
	private void showActionSheetDialog() {
		ActionSheet.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle(R.string.cancel)
				.setOtherButtonTitles(getResources().getString(R.string.gallery),
						getResources().getString(R.string.camera))
				.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
					@Override
					public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

					}

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet, int index) {
						// 300dp converted to pixels for the current screen and passed on as the
						// requested image size.
						int width = QMUIDisplayHelper.dp2px(getApplicationContext(), 300);
						int height = QMUIDisplayHelper.dp2px(getApplicationContext(), 300);
						// Index 0 is the gallery button and 1 the camera button, matching the
						// order given to setOtherButtonTitles.
						requirePermission(index, width, height);

					}
				}).show();
	}

	public void requirePermission(int type, int width, int height) {
		// Camera and image-reading permissions are requested together for either source; if any is
		// refused, the callback does nothing and no picker opens.
		XXPermissions.with(this)
				.permission("android.permission.CAMERA")
				.permission("android.permission.READ_MEDIA_IMAGES")

				.request((permissions, allGranted) -> {
					if (allGranted) {
						if (type == 1) {
							camera(width, height);
						} else {
							gallery(width, height);
						}
					}
				});
	}

	@Override
	protected void onImageSelect(List<LocalMedia> selectList) {
		if (selectList != null && selectList.size() > 0) {
			// The cut path is both displayed and decoded, so the decoded content matches what the
			// user sees.
			String imagePath = selectList.get(0).getCutPath();
			NpLog.log("imagePath = " + new Gson().toJson(selectList.get(0)));

			Glide.with(this)
					.load(imagePath)
					.transform(new CenterCrop(),
							new RoundedCorners(getResources().getDimensionPixelOffset(R.dimen.dp_20)))
					.into(siv_qrcode);
			QRCodeUtils.syncDecodeQRCode(BitmapFactory.decodeFile(imagePath), result -> {
				NpLog.log("onQRCodeResult(解析的结果是):" + result);
				// A failed decode only shows a warning; any earlier qrCodeContent stays in place.
				if (TextUtils.isEmpty(result)) {
					this.showToast(R.string.pls_select_right_qrcode);
					return;
				}
				qrCodeContent = result;
			});

		}
	}


	/**
	 * Rounds to the nearest pixel: 300dp at density 1.5 gives 450 + 0.5, which truncates to 450.
	 */
	public int dp2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}


	private void startUpload(String result) {
		// Ignores taps while an upload is running; the flag and the visible load view are set
		// before the transfer starts.
		if (isProgressing) {
			return;
		}
		isProgressing = true;
		load_view.setVisibility(View.VISIBLE);

		// The stored preference picks the transfer path. One path sends the UTF-8 bytes of
		// qrCodeContent, the other passes the string itself; both carry transportType and
		// coedContentType.
		boolean isJieLi = SharedPreferencesJieLi.read();
		Log.e("\u6770\u91cc======transportType\u300b", transportType + ",,coedContentType==>" + coedContentType);
		if (isJieLi) {

			byte[] bytes = qrCodeContent.getBytes(StandardCharsets.UTF_8);
			QrCodemageUtils.getInstance().JieLiQrCode(transportType, coedContentType, bytes);
		} else {

			QrCodemageUtils.getInstance().startCommand(transportType, coedContentType, result);
		}
	}

	@Override
	public void onConnState(NpBleConnState bleConnState) {
		// Any state other than CONNECTED ends the upload and closes the screen, since no device is
		// left to receive the data.
		if (bleConnState != NpBleConnState.CONNECTED) {
			isProgressing = false;
			tv_progress.setText(R.string.qrcode_bind);
			load_view.setVisibility(View.INVISIBLE);
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NpBleManager.getInstance().unRegisterConnCallback(this);
		// Detaches this activity from the shared singleton so later progress events do not reach
		// destroyed views.
		QrCodemageUtils.getInstance().setReceiveImageDataCallback(null);
	}

	/**
	 * Renders result as a 200x200 QR bitmap, packs each pixel row into hex text and draws a
	 * black-and-white copy into siv_qrcode_hy.
	 */
	private void deubgHY(String result) {
		Bitmap bitmap = QRCodeUtils.createQrCode(200, 200, result);
		int[] pixels = new int[200 * 200];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		NpLog.log("width = 200, height = 200");
		List<String> rows = new ArrayList<>();
		List<Integer> colors = new ArrayList<>();
		for (int i = 0; i < 200; i++) {
			StringBuffer stringBuffer = new StringBuffer();
			StringBuffer row = new StringBuffer();
			for (int i1 = 0; i1 < 200; i1++) {
				int color = pixels[200 * i + i1];
				NpLog.log("color = " + color);
				// Only pure white stays white; every other colour, including grey, becomes black
				// in the redrawn copy.
				if (color == Color.WHITE) {
					colors.add(Color.WHITE);
				} else {
					colors.add(Color.BLACK);
				}

				// Red below 128 counts as a 0 bit, and each 8 bits form one byte. For example, two
				// dark pixels then six light ones give 00111111, which is 0x3F. A 200-pixel row
				// divides into exactly 25 bytes, so no bits are left over.
				if (Color.red(color) < 128) {
					stringBuffer.append("0");
				} else {
					stringBuffer.append("1");
				}
				if (stringBuffer.length() == 8) {
					row.append(BleUtil.byte2HexStr(new byte[]{(byte) BleUtil.bin2Int(stringBuffer.toString())}));
					stringBuffer.delete(0, stringBuffer.length());
				}
			}
			rows.add(row.toString());
		}

		NpLog.log("colors = " + colors.size());
		int[] pixels1 = new int[200 * 200];
		for (int i = 0; i < 200; i++) {
			for (int i1 = 0; i1 < 200; i1++) {
				pixels1[200 * i + i1] = colors.get(200 * i + i1);
			}
		}
		// RGB_565 is enough because only black and white are written.
		bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565);
		bitmap.setPixels(pixels1, 0, 200, 0, 0, 200, 200);

		siv_qrcode_hy.setImageBitmap(bitmap);

	}


	@Override
	public void onObserver(ObjType objType, Object obj) {
		switch (objType) {
			case REFRESH_JIELI_QR_CODE:
				// obj carries a status code: 0 means success, and any other value is reported as
				// an upload failure. In either case the upload state is reset.
				if ((int) obj == 0) {
					showToast(R.string.qrcode_bind_success);
				} else {
					showToast(getResources().getString(R.string.Upload_failed));
				}
				isProgressing = false;
				tv_progress.setText(R.string.qrcode_bind);
				load_view.setVisibility(View.INVISIBLE);

				break;
		}
	}

	@Override
	protected int loadLayout() {
		return R.layout.activtiy_wristband_qrcode_layout;
	}

}
