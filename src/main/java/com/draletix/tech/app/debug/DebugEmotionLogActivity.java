/*
 * Lets a tester view, clear and mail diagnostic logs from one screen whose three buttons all route
 * through click. Viewing reads the emotion log file on a worker thread and hands the text back
 * through handler, which runs on the main thread and fills log_text_tv. Mailing takes two steps: a
 * separator is saved through NpLog, then a modal dialog collects a contact string. Only its
 * confirm action calls sendFileMail, whose callback returns to the UI thread to report the
 * outcome.
 */
package com.draletix.tech.app.debug;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.utils.WriteEmotionTextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;
import npLog.nopointer.mail.SendMailUtil;

/**
 * Debug screen that shows the file from WriteEmotionTextUtils.getBleLogFileDirEmotion(), can clear it,
 * and mails the NpLog log directory along with a contact string.
 */
public class DebugEmotionLogActivity extends TitleActivity {

    /**
     * Filled by the generated binding; shows the loaded text, or is blanked when loading fails.
     */
    @BindView(R.id.log_text_tv)
    TextView		log_text_tv;
    /**
     * Set by sendFileMail to the mailed directory; loadFile reads through its own local variables,
     * not this field or reader.
     */
    File			file             = null;
    BufferedReader	reader           = null;
    /**
     * Message codes for handler; an absent or empty file is also reported as success, with an
     * empty string.
     */
    final int		MSG_WHAT_LOAD_FILE_SUCCCESS = 1;
    final int		MSG_WHAT_LOAD_FILE_FAILURE  = 2;
    
    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle("日志查看");
        setLoadingDialogCancelable(true);
    }

    @OnClick({R.id.refresh_log_file_btn, R.id.clear_log_file_btn, R.id.send_log_file_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.refresh_log_file_btn:
                LogUtil.e("debug===加载文件");
                loadFile();
                break;
            case R.id.clear_log_file_btn:
                LogUtil.e("debug===删除文件");
                WriteEmotionTextUtils.clearLogFile();
                break;
            case R.id.send_log_file_btn:
                NpLog.logAndSave("----");
                showEditTextDialog();
                break;
        }
    }

    @Override
    public int loadLayout() {
        return R.layout.activity_debug_log;
    }

    /**
     * Only the dialog display and the thread start happen under the lock; the read runs on the new
     * thread, so each tap starts its own reader.
     */
    private synchronized void loadFile() {
        showLoadingDialog("正在加载");
        new Thread(() -> {
            File file = WriteEmotionTextUtils.getBleLogFileDirEmotion();
            // A missing or zero-length file sends success with an empty string, so the loading
            // dialog still closes and the view is emptied.
            if (!file.exists() || file.length() <= 0) {
                handler.sendMessage(handler.obtainMessage(MSG_WHAT_LOAD_FILE_SUCCCESS, ""));
                return;
            }
            LogUtil.e("debug==file:" + file.getPath());

            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {

                StringBuilder contentBuilder = new StringBuilder();
                String line;

                // 读取文件内容直到文件末尾
                while ((line = reader.readLine()) != null) {
                    // readLine drops line endings, so each line is rejoined with a newline; a file
                    // of two CRLF lines yields two LF-ended lines.
                    contentBuilder.append(line).append("\n");
                }

                // 返回读取到的内容
                handler.sendMessage(handler.obtainMessage(MSG_WHAT_LOAD_FILE_SUCCCESS, contentBuilder.toString()));
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while opening or reading blanks the view instead of showing
                // partial text.
                handler.sendEmptyMessage(MSG_WHAT_LOAD_FILE_FAILURE);
            }
        }).start();
    }

    public void sendFileMail(String appName, String contactInfo) {
        showLoadingDialog("正在发送邮件");
        LogUtil.e("debug===发送邮件");
        file = NpLog.getBleLogFileDir();
        SendMailUtil.send(file, "logs@mailbox.example", appName, contactInfo, new SendMailUtil.SendMailCallback() {
            @Override
            public void onSend(boolean isSuccess) {
                // runOnUiThread puts the dialog calls on the main thread, whatever thread
                // SendMailUtil reports on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        if (isSuccess) {
                            showSuccessDialog("邮件发送成功");
                        } else {
                            showSuccessDialog("邮件发送失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Touch outside and back are disabled, so the prompt closes only through cancel or confirm.
     */
    private void showEditTextDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("为了方便联系请留个联系方式吧")
               .setCanceledOnTouchOutside(false)
               .setCancelable(false)
               .setPlaceholder("电话/邮箱/qq")
               .setInputType(InputType.TYPE_CLASS_TEXT)
               .addAction(R.string.cancel, (dialog, index) -> {
                   dialog.dismiss();
               })
               .addAction(R.string.confirm, (dialog, index) -> {
                   dialog.dismiss();
                   // The builder is read after dismiss; blank input still mails, with an empty
                   // contact string.
                   Editable text = builder.getEditText().getText();
                   sendFileMail(getResources().getString(R.string.app_name_main), text.toString());
               })
               .create()
               .show();
    }

    /**
     * Created during construction on the main thread, so this no-arg Handler delivers there and
     * may touch views; other what values fall through.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_LOAD_FILE_FAILURE:
                    dismissLoadingDialog();
                    log_text_tv.setText("");
                    break;
                case MSG_WHAT_LOAD_FILE_SUCCCESS:
                    dismissLoadingDialog();
                    String content = (String) msg.obj;
                    log_text_tv.setText(content);
                    break;
            }
        }
    };

}
