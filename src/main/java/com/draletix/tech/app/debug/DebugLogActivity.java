/*
 * Debug screen that shows the NpLog log file, empties it, or sends it by mail. Reading happens on
 * a worker thread, and the text goes back to the view on the main thread. The clear button
 * truncates the file in place rather than deleting it, so NpLog can keep writing to the same path.
 */
package com.draletix.tech.app.debug;

import android.view.ViewGroup;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.BaseActivity;
import com.draletix.tech.app.databinding.ActivityDebugLogBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;
import npLog.nopointer.mail.SendMailUtil;

/**
 * Shows the app log (NpLog's file), as DebugRRILogActivity shows the RRI log: reload, clear, or
 * mail it.
 */
public class DebugLogActivity extends BaseActivity {

    private ActivityDebugLogBinding binding;

    @Override
    public int loadLayout() {
        return R.layout.activity_debug_log;
    }

    @Override
    public void initView() {
        // Binds to the first child of the content view, which relies on the layout from loadLayout
        // already being set as the content when initView runs.
        binding = ActivityDebugLogBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.refreshLogFileBtn.setOnClickListener(v -> loadFile());
        binding.clearLogFileBtn.setOnClickListener(v -> {
            LogUtil.e("debug===删除文件");
            File file = NpLog.getBleLogFileDir();
            if (file != null && file.exists()) {
                // Opening a FileWriter without append cuts the file to zero length. The try block
                // closes it again at once.
                try (FileWriter ignored = new FileWriter(file, false)) {
                    // 清空文件
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The view is cleared even when there was no file or truncating it failed.
            binding.logTextTv.setText("");
        });
        binding.sendLogFileBtn.setOnClickListener(v -> sendFileMail());
        loadFile();
    }

    /**
     * Reads the log file on a worker thread; a missing file shows empty text.
     */
    private void loadFile() {
        showLoadingDialog("");
        // The worker alone fills sb and then hands it to the UI runnable, so the builder never
        // needs locking.
        new Thread(() -> {
            StringBuilder sb = new StringBuilder();
            File file = NpLog.getBleLogFileDir();
            if (file != null && file.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    String content;
                    // readLine drops line endings, so "\n" is added back after each line,
                    // including the last one.
                    while ((content = reader.readLine()) != null) {
                        sb.append(content).append("\n");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            runOnUiThread(() -> {
                dismissLoadingDialog();
                binding.logTextTv.setText(sb.toString());
            });
        }).start();
    }

    private void sendFileMail() {
        File file = NpLog.getBleLogFileDir();
        // With no file, nothing is sent and no loading dialog is shown.
        if (file == null) {
            return;
        }
        showLoadingDialog("");
        SendMailUtil.send(file, "feedback@mailbox.example", getResources().getString(R.string.app_name_main), "",
                succss -> runOnUiThread(() -> {
                    dismissLoadingDialog();
                    showSuccessDialog(succss ? "邮件发送成功" : "邮件发送失败");
                }));
    }
}
