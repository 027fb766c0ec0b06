/*
 * Starts the replacement server and places two firmware zips under firmware/NP-TEST-FW in its
 * directory. The test checks that the firmware query picks version 1.10 over 1.9 and returns null
 * data for an unknown name. It also checks that the returned URL downloads exactly the newest
 * file's bytes. query turns the listener callbacks into a CompletableFuture so the test can block
 * on the answer.
 */
package com.draletix.tech.app.netModule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.draletix.tech.app.netModule.entity.device.FirmwareInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import server.ReplacementServer;
import ycnet.runchinaup.core.ycimpl.data.YCRespData;
import ycnet.runchinaup.core.ycimpl.parser.YCDownloader;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

/** NetManager against the replacement server: the firmware query answers the newest firmware the server holds. */
@RunWith(RobolectricTestRunner.class)
public class NetManagerServerTest {

    /**
     * An error answer fails the future with an AssertionError carrying code and message, and get
     * rethrows it wrapped. Waiting longer than ten seconds raises a TimeoutException, while an
     * answer without data yields null.
     */
    private static FirmwareInfoEntity query(String firmwareName) throws Exception {
        CompletableFuture<YCRespData<FirmwareInfoEntity>> answer = new CompletableFuture<>();
        NetManager.getNetManager().queryNetFirmwareInfo(firmwareName, "Watch-1", new YCResponseListener<YCRespData<FirmwareInfoEntity>>() {
            @Override
            public void onSuccess(YCRespData<FirmwareInfoEntity> data) {
                answer.complete(data);
            }

            @Override
            public void onError(int code, String msg) {
                answer.completeExceptionally(new AssertionError(code + " " + msg));
            }
        });
        return answer.get(10, TimeUnit.SECONDS).getData();
    }

    @Test
    public void firmwareQueryAnswersTheHeldFirmware() throws Exception {
        File held = new File(ReplacementServer.start().dir(), "firmware/NP-TEST-FW");
        held.mkdirs();
        // Compared as plain strings, 1.9 would sort after 1.10, so expecting 1.10 requires
        // version-wise ordering.
        Files.write(new File(held, "1.9.zip").toPath(), new byte[]{1});
        byte[] newest = {7, 8, 9};
        Files.write(new File(held, "1.10.zip").toPath(), newest);

        FirmwareInfoEntity firmware = query("NP-TEST-FW");
        assertEquals("1.10", firmware.getVersionCode());
        assertNull(query("NP-NONE"));

        // A fresh temporary file serves as the download target.
        File got = File.createTempFile("firmware", ".zip");
        CompletableFuture<File> done = new CompletableFuture<>();
        YCDownloader.getYcDownloader().download(firmware.getUrl(), got, new YCDownloader.OnDownloadListener() {
            public void onSuccess(File file) { done.complete(file); }
            public void onProgress(int progress) { }
            public void onFailure(IOException e) { done.completeExceptionally(e); }
        });
        // Matching {7, 8, 9} rather than {1} shows that the URL serves the 1.10 file.
        assertArrayEquals(newest, Files.readAllBytes(done.get(10, TimeUnit.SECONDS).toPath()));
    }
}
