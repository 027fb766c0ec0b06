/*
 * Appends text lines to logEmotion.txt in an npLogEmotion folder under the parent of the app's
 * external files directory. All writes run on one single-thread executor, so lines land in the
 * order writeFile was called. When the file is over the size limit, the write task deletes it and
 * re-queues the same line, which then starts a fresh file. clearLogFile and
 * getBleLogFileDirEmotion build the same path through getFilePath, which first normalizes the
 * name, folder and size fields.
 */
package com.draletix.tech.app.utils;

import android.text.TextUtils;

import com.getui.gtc.base.util.CommonUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import torroTo.BaseCommon.util.log.LogUtil;

public class WriteEmotionTextUtils {

    /**
     * One worker thread serializes every file operation queued by writeFile.
     */
    private static ExecutorService executorService = Executors.newSingleThreadExecutor();

    //文件名称
    private static String mLogFileNameEmotion = "logEmotion";

    //文件夹
    private static String mLogDirEmotion = "npLogEmotion";


    //默认文件最大2M
    private static float logFileMaxSizeByM = 2f;

    //默认不强制输出
    private static boolean isForceOutOfMaxSize = false;


    /**
     * synchronized only covers queuing the task; the file work runs later on the executor thread,
     * so this returns before the line is written.
     */
    public static synchronized void writeFile(final String strLine) {
        executorService.execute(() -> {
            File logDir = new File(getLogParentDir(), mLogDirEmotion);
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            String fileName = mLogFileNameEmotion + ".txt";
            File logFile = new File(logDir, fileName);
            // A missing file is created empty, which skips the size check for that write.
            if (!logFile.exists()) {
                BufferedWriter out = null;
                try {
                    out = new BufferedWriter(new FileWriter(logFile, true));
                    out.flush();
                    out.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                float length = logFile.length();
                // The limit is in bytes: the default 2 gives 2 × 1024 × 1024 = 2097152. It is
                // checked before appending, so the file can exceed it by one line.
                if (length > (logFileMaxSizeByM * 1024 * 1024)) {
                    clearLogFile();//清空文件
                    // Called from the worker thread, this queues a new task behind any already
                    // waiting, so the line is written after those tasks and into the recreated
                    // file.
                    writeFile(strLine);
                    return;
                }
            }

            BufferedWriter out = null;
            try {
                out = new BufferedWriter(new FileWriter(logFile, true));
                out.write(strLine);
                out.newLine();
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    private static File getLogParentDir() {
        return CommonUtil.getExternalFilesDir(null).getParentFile();
    }

    /**
     * 清空日志文件
     */
    public static synchronized void clearLogFile() {
        File file = new File(getLogParentDir(), getFilePath());
        if (file.exists()) {
            LogUtil.e("\u6210\u529f\u5220\u9664\u6587\u4ef6" + file.getAbsolutePath());
            file.delete();
        }
    }

    /**
     * 获取文件地址
     *
     * @return 文件相对路径
     */
    private static String getFilePath() {
        initDirAndFileName();
        return mLogDirEmotion + "/" + mLogFileNameEmotion + ".txt";
    }

    /**
     * 设置默认值
     */
    private static void initDirAndFileName() {
        // Restores default names when a field is empty, and resets a limit of zero or below to 2.
        if (TextUtils.isEmpty(mLogDirEmotion)) {
            mLogDirEmotion = "testEmotion";
        }
        if (TextUtils.isEmpty(mLogFileNameEmotion)) {
            mLogFileNameEmotion = "logEmotion";
        }
        if (logFileMaxSizeByM <= 0) {
            logFileMaxSizeByM = 2f;
        }

        // Without the force flag, any limit of 5 or more becomes 5; with it, the limit becomes
        // 1073741824 megabytes. writeFile reads the field directly, so this clamp takes effect
        // only once a path method has run.
        if (!isForceOutOfMaxSize) {
            if (logFileMaxSizeByM >= 5) {
                logFileMaxSizeByM = 5f;
            }
        } else {
            logFileMaxSizeByM = 1024 * 1024 * 1024f;
        }
    }


    /**
     * 返回日志文件
     *
     * @return file
     */
    public static File getBleLogFileDirEmotion() {
        // Returns the log file's path; the file itself may not exist yet.
        initDirAndFileName();
        return new File(getLogParentDir(), getFilePath());

    }

}
