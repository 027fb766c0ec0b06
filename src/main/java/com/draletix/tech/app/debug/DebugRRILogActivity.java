/*
 * Shows a debug log screen with three buttons. Refresh reads the WriteRRITextUtils log file on a
 * new thread and posts the text to a Handler, which hides the loading dialog and fills
 * log_text_tv. Clear asks WriteRRITextUtils to empty the file. Send asks for contact details in a
 * dialog, then mails the file from NpLog.getBleLogFileDir and shows the result on the UI thread.
 * Loading and sending both show a loading dialog that closes when their result arrives.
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
import com.draletix.tech.app.utils.WriteRRITextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;
import npLog.nopointer.mail.SendMailUtil;

public class DebugRRILogActivity extends TitleActivity {


    @BindView(R.id.log_text_tv)
    TextView log_text_tv;


    /**
     * Set by sendFileMail to the file it mails; loadFile uses its own local variable instead.
     */
    File file = null;
    BufferedReader reader = null;

    /**
     * Codes for handler. Success carries the file text in obj; failure carries nothing.
     */
    final int MSG_WHAT_LOAD_FILE_SUCCCESS=1;
    final int MSG_WHAT_LOAD_FILE_FAILURE=2;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. That is why the reader thread posts here instead of touching log_text_tv itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_LOAD_FILE_SUCCCESS:
                    dismissLoadingDialog();
                    String content = (String) msg.obj;
                    log_text_tv.setText(content);
                    break;
                case MSG_WHAT_LOAD_FILE_FAILURE:
                    dismissLoadingDialog();
                    // A read error empties the view instead of keeping the previous text.
                    log_text_tv.setText("");
                    break;
            }

        }
    };


    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle("日志查看");
        // Lets the user back out of the loading dialog while a load or send is still running.
        setLoadingDialogCancelable(true);
    }


    @OnClick({R.id.refresh_log_file_btn, R.id.clear_log_file_btn, R.id.send_log_file_btn,})
    void click(View view) {

        switch (view.getId()) {
            case R.id.refresh_log_file_btn://加载文件
                LogUtil.e("debug===加载文件");
                loadFile();
                break;
            case R.id.clear_log_file_btn://删除文件
                LogUtil.e("debug===删除文件");
                // Only empties the file. log_text_tv keeps showing the old text until refresh is
                // tapped again.
                WriteRRITextUtils.clearLogFile();
                break;
            case R.id.send_log_file_btn://发送邮件
                NpLog.logAndSave("----");
                showEditTextDialog();
                break;

        }

    }


    /**
     * synchronized only covers starting the thread. Each tap starts a new reader thread, and each
     * thread uses its own local file and reader.
     */
    private synchronized void loadFile() {
        showLoadingDialog("正在加载");
        new Thread(() -> {
            // A missing or empty file is not read. It is reported as success with an empty string,
            // so the view is cleared without taking the failure path.
            File file = WriteRRITextUtils.getBleLogFileDirRRI();

            if (file.exists()&&file.length()>0) {
                LogUtil.e("debug==file:"+file.getPath());
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(file));
                    StringBuilder sb = new StringBuilder();
                    String content;
                    // readLine strips line endings, so each line gets a newline back. For example,
                    // a file holding a and b becomes "a\nb\n", even if the file had no final
                    // newline.
                    while ((content = reader.readLine()) != null) {
                        sb.append(content).append("\n");
                    }
                    reader.close();
                    handler.sendMessage(handler.obtainMessage(MSG_WHAT_LOAD_FILE_SUCCCESS, sb.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // reader stays null if the FileReader constructor threw, so close only what
                    // was actually opened.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    handler.sendEmptyMessage(MSG_WHAT_LOAD_FILE_FAILURE);
                }
            } else {
                handler.sendMessage(handler.obtainMessage(MSG_WHAT_LOAD_FILE_SUCCCESS, ""));
            }

        }).start();
    }

    public  void sendFileMail(String appName,String contactInfo) {
        showLoadingDialog("正在发送邮件");
        LogUtil.e("debug===发送邮件");
        // The mailed file comes from NpLog, not from the WriteRRITextUtils file that refresh
        // displays.
        file=NpLog.getBleLogFileDir();
        SendMailUtil.send(file, "feedback@mailbox.example", appName, contactInfo, new SendMailUtil.SendMailCallback() {
            @Override
            public void onSend(final boolean succss) {
                // This code does not fix which thread onSend runs on, so dialog work goes through
                // runOnUiThread. That call runs at once if already on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        if(succss){
                            showSuccessDialog("邮件发送成功");
                        }else{
                            // The failure message also goes through showSuccessDialog; only the
                            // text differs.
                            showSuccessDialog("邮件发送失败");
                        }
                    }
                });
            }
        });
    }




    private void showEditTextDialog() {
        QMUIDialog.EditTextDialogBuilder builder=new QMUIDialog.EditTextDialogBuilder(this);
        // Back and outside taps are disabled, so the dialog closes only through the cancel or
        // confirm action.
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
                        // The text is read after dismiss and sent as is; an empty entry goes out
                        // as an empty contact string.
                        Editable text=builder.getEditText().getText();
                        sendFileMail(getResources().getString(R.string.app_name_main),text.toString());
                    }
                })
                .create().show();
    }



    @Override
    public int loadLayout() {
        return R.layout.activity_debug_log;
    }
}
