// Stand-in for the ycnet library (not served): downloads a URL into a file over okhttp, reporting progress in percent.
package ycnet.runchinaup.core.ycimpl.parser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import ycnet.runchinaup.log.ycNetLog;

public class YCDownloader {
    private static final YCDownloader ycDownloader = new YCDownloader();
    private final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        void onSuccess(File file);

        void onProgress(int progress);

        void onFailure(IOException e);
    }

    public static YCDownloader getYcDownloader() {
        return ycDownloader;
    }

    public void download(String url, File file, OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure(new IOException("bad url " + url, e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ycNetLog.e("download " + url + ": " + e);
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            int p = total > 0 ? (int) (done * 100 / total) : 0;
                            if (p != last) listener.onProgress(last = p);
                        }
                    }
                    if (last != 100) listener.onProgress(100);
                    listener.onSuccess(file);
                } catch (IOException e) {
                    ycNetLog.e("download " + url + ": " + e);
                    listener.onFailure(e);
                }
            }
        });
    }
}
