/*
 * Shows, clears and mails PPG diagnostic logs: click routes the three buttons, and loadFile reads
 * the file from WritePPGTextUtils on a worker thread. handler then puts the text into log_text_tv
 * on the main thread. The mail path saves a separator through NpLog and asks for a contact string
 * in a modal dialog. sendFileMail then sends NpLog's log directory, not the PPG file. Results of
 * both background tasks come back to the UI thread before any view or dialog is touched.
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.utils.WritePPGTextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;
import npLog.nopointer.mail.SendMailUtil;

/**
 * Differs from DebugEmotionLogActivity only in using WritePPGTextUtils for loading and clearing,
 * and in using anonymous listener classes in the dialog.
 */
public class DebugPPGLogActivity extends TitleActivity {

    /**
     * Bound in the generated binding; holds the file text after a load and is emptied after a
     * failure.
     */
    @BindView(R.id.log_text_tv)
    TextView		log_text_tv;
    /**
     * Assigned in sendFileMail; loadFile shadows both file and reader with locals, so it never
     * reads these fields.
     */
    File			file             = null;
    BufferedReader	reader           = null;
    /**
     * Codes sent to handler; success carries the text in obj, failure carries nothing.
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
                // Clearing does not refresh log_text_tv; the old text stays until the next load.
                WritePPGTextUtils.clearLogFile();
                break;
            case R.id.send_log_file_btn:
                // A separator goes into the NpLog log before the contact prompt; the mail itself
                // waits for confirm.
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
     * synchronized covers only showing the dialog and starting the thread, not the file read.
     */
    private synchronized void loadFile() {
        showLoadingDialog("正在加载");
        new Thread(() -> {
            File file = WritePPGTextUtils.getBleLogFileDirPPG();
            // An empty or absent file counts as a successful load of an empty string, which closes
            // the dialog and clears the view.
            if (!file.exists() || file.length() <= 0) {
                handler.sendMessage(handler.obtainMessage(MSG_WHAT_LOAD_FILE_SUCCCESS, ""));
                return;
            }
            LogUtil.e("debug==file:" + file.getPath());

            // try-with-resources closes the reader on both the normal and exception paths;
            // FileReader decodes with the platform default charset.
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {

                StringBuilder contentBuilder = new StringBuilder();
                String line;

                // 读取文件内容直到文件末尾
                while ((line = reader.readLine()) != null) {
                    // readLine strips line endings, so the text is rebuilt with one newline per
                    // line; a three-line file gives three newline-terminated lines.
                    contentBuilder.append(line).append("\n");
                }

                // 返回读取到的内容
                handler.sendMessage(handler.obtainMessage(MSG_WHAT_LOAD_FILE_SUCCCESS, contentBuilder.toString()));
            } catch (Exception e) {
                e.printStackTrace();
                // Failure carries no text; handler then empties the view.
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
                // runOnUiThread moves dialog handling to the main thread, whichever thread
                // delivers the callback.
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

    private void showEditTextDialog() {
        // builder is final because the confirm listener, an anonymous class, reads its EditText
        // later.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("为了方便联系请留个联系方式吧")
               .setCanceledOnTouchOutside(false)
               .setCancelable(false)
               .setPlaceholder("电话/邮箱/qq")
               .setInputType(InputType.TYPE_CLASS_TEXT)
               .addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
                   @Override
                   public void onClick(QMUIDialog dialog, int index) {
                       dialog.dismiss();
                   }
               })
               .addAction(R.string.confirm, new QMUIDialogAction.ActionListener() {
                   @Override
                   public void onClick(QMUIDialog dialog, int index) {
                       dialog.dismiss();
                       // Read after dismiss from the captured builder; whatever was typed, even
                       // nothing, is passed as the contact.
                       Editable text = builder.getEditText().getText();
                       sendFileMail(getResources().getString(R.string.app_name_main), text.toString());
                   }
               })
               .create()
               .show();
    }

    /**
     * Built during activity construction on the main thread, so messages are handled there and can
     * update views; other what values are ignored.
     */
    private Handler handler = new Handler() {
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
