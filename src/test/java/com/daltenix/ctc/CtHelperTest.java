/*
 * Each test starts the replacement server, puts the CtHelper singleton into AI mode, sends one
 * request and waits for its callback. The asynchronous callbacks complete or fail a
 * CompletableFuture, so a timed get turns a missing reply into a timeout failure and an error
 * reply into a failed assertion. The chat test folds streamed JSON lines into one text. The
 * picture test checks how many files come back and the size of the first one.
 */
package com.daltenix.ctc;

import static org.junit.Assert.assertEquals;

import com.daltenix.ctc.base.ChatPictureRequestBody;
import com.daltenix.ctc.base.ChatRequestBody;
import com.daltenix.ctc.base.FunctionType;
import com.daltenix.ctc.interfaces.IChatPictureCallback;
import com.draletix.tech.app.activity.home.device.aichat.models.ReqModelResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import kotlin.Pair;
import kotlin.Unit;
import server.ReplacementServer;

/** CtHelper against the AI service: a chat request, as the chat screens build it, streams the reply to its end;
 * a picture request, as the dial chat builds it, ends in saved pictures of the asked size. */
@RunWith(RobolectricTestRunner.class)
public class CtHelperTest {

    /**
     * The error callback fails the future with an AssertionError and the mode callback completes
     * it. The lambdas return Unit.INSTANCE because CtHelper takes Kotlin functions that return
     * Unit.
     */
    private static void activate() throws Exception {
        ReplacementServer.start();
        CompletableFuture<Integer> mode = new CompletableFuture<>();
        CtHelper.get().initMagicWithParams(RuntimeEnvironment.getApplication(), "C0:FF:EE:00:00:0A", "YOUR_CTC_APP_KEY",
                FunctionType.AI, e -> { mode.completeExceptionally(new AssertionError(e)); return Unit.INSTANCE; },
                m -> { mode.complete(m); return Unit.INSTANCE; });
        // Anything other than mode 0 stops the test before any request is sent, and no callback
        // within 10 s fails it with a timeout.
        assertEquals(0, (int) mode.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void chatStreamsTheReply() throws Exception {
        activate();

        // Collects the partial pieces as they stream in; the future receives only the final
        // answer.
        StringBuilder parts = new StringBuilder();
        CompletableFuture<String> answer = new CompletableFuture<>();
        CtHelper.get().chatWithBody(new ChatRequestBody(null, new ChatRequestBody.Data("How far is the moon"), "102", 2), line -> {
            ReqModelResult result = new Gson().fromJson(line, ReqModelResult.class);
            // A line without data fails the test with the raw line as its message. Ended 0 marks a
            // partial piece; any other value carries the whole answer.
            if (result.getData() == null) answer.completeExceptionally(new AssertionError(line));
            else if (result.getEnded() == 0) parts.append(result.getData().getPart());
            else answer.complete(result.getData().getAnswer());
        });
        String reply = answer.get(10, TimeUnit.SECONDS);
        assertEquals("You said: How far is the moon", reply);
        // The pieces joined in order must equal the final answer, so a lost or repeated piece
        // fails here.
        assertEquals(reply, parts.toString());
    }

    @Test
    public void pictureRequestSavesThePictures() throws Exception {
        activate();
        CompletableFuture<List<Pair<String, String>>> done = new CompletableFuture<>();
        // The 466, 466 and 4 given here are the width, height and count that the assertions below
        // check.
        CtHelper.get().aiImageWithBodyV3(new ChatPictureRequestBody(new ChatPictureRequestBody.ChatOverseasPictureParams(
                "a red fox", null, null, 466, 466, 4, null, "306")), new IChatPictureCallback() {
            public void onFail(int code, String error) { done.completeExceptionally(new AssertionError(code + " " + error)); }
            public void onSuccess(List<Pair<String, String>> list) { done.complete(list); }
        });
        // Allows 20 s, twice the chat wait.
        List<Pair<String, String>> pictures = done.get(20, TimeUnit.SECONDS);
        assertEquals(4, pictures.size());
        // The second element of each pair is read as a file path and decoded with the JVM's
        // ImageIO.
        BufferedImage image = ImageIO.read(new File(pictures.get(0).getSecond()));
        assertEquals(466, image.getWidth());
        assertEquals(466, image.getHeight());
    }
}
