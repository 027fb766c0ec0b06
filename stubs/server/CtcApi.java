// Stand-in for the AI service behind com.daltenix.ctc (not to be had) and for the payment certification server
// (com.android.mltcode.paycertificationapi), on the replacement server under /ctc/ and /paycert/:
//   /ctc/init?appKey&sn&type   activates a device: {"code":0,"data":{"ak","sn","asrMode"}}; asrMode is the system
//                              property ctc.asrmode (0 real-time ASR, 1 internal ASR; 0 when unset);
//   /ctc/chat?ak&sn            {"msg","chatVersion","chatType"} -> JSON lines: the reply, built from the question, streamed
//                              a word at a time ("ended":0, "part"), then whole ("ended":1, "answer");
//   /ctc/asr, /ctc/asr/internal  audio -> the text its stand-in takes from the audio's header: the bytes "STXT", a 2-byte
//                              big-endian length and that many UTF-8 bytes (no header: nothing recognised, "");
//   /ctc/image?ak&sn           {"prompt","width","height","num",..} -> num plain pictures (a colour from the prompt, style
//                              and index), kept under ctc/ of the held files: {"code":0,"data":[url..]};
//   /ctc/style?ak&sn           the picture styles [{"name","style","sampleImages","tags","tips"}];
//   /paycert/verify?pid        always refuses: {"code":4001,"msg":..}; the watch is never certified here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

class CtcApi {
    /** The code the certification stand-in refuses with (Constant.RESULT_CODE_4001). */
    static final int CERTIFICATION_REFUSED = 4001;
    private static final String[][] STYLES = {{"306", "古韵画境"}, {"307", "幻想太空"}, {"308", "赛博朋克"}};

    private final ReplacementServer server;
    private final AtomicInteger pictures = new AtomicInteger();

    CtcApi(ReplacementServer server) {
        this.server = server;
    }

    static JsonObject refuseCertification() {
        return ReplacementServer.json("code", CERTIFICATION_REFUSED, "msg", "device not certified");
    }

    /** Answers one /ctc/ request: the content type and the body. */
    Object[] handle(String path, JsonObject query, byte[] in) throws IOException {
        if (path.equals("/init")) {
            if (!query.has("appKey") || !query.has("sn")) return json(ReplacementServer.json("code", 1, "msg", "appKey and sn are needed"));
            String sn = query.get("sn").getAsString();
            JsonObject data = ReplacementServer.json("ak", "ak-" + Integer.toHexString(sn.hashCode()), "sn", sn,
                    "asrMode", Integer.parseInt(System.getProperty("ctc.asrmode", "0")));
            return json(ReplacementServer.json("code", 0, "data", data));
        }
        if (!query.has("ak") || !query.has("sn")) {
            return json(ReplacementServer.json("code", 401, "type", "error", "msg", "ak and sn are needed"));
        }
        switch (path) {
            case "/chat":
                return new Object[]{"application/x-ndjson; charset=utf-8", chat(ReplacementServer.body(in).getAsJsonObject())};
            case "/asr":
                return json(ReplacementServer.json("type", "FIN_TEXT", "result", heard(in)));
            case "/asr/internal":
                JsonObject data = ReplacementServer.json("status", 2, "result", ReplacementServer.json("text", heard(in)));
                return json(ReplacementServer.json("code", 0, "data", data));
            case "/image":
                return json(images(ReplacementServer.body(in).getAsJsonObject()));
            case "/style":
                JsonArray styles = new JsonArray();
                for (String[] s : STYLES) {
                    JsonArray samples = new JsonArray();
                    samples.add(picture(s[1] + s[0], 0, 160, 160));
                    styles.add(ReplacementServer.json("name", s[1], "style", s[0], "sampleImages", samples,
                            "tags", new String[]{s[1]}, "tips", s[1]));
                }
                return new Object[]{"application/json; charset=utf-8", styles.toString().getBytes(StandardCharsets.UTF_8)};
            default:
                return null;
        }
    }

    private static Object[] json(JsonObject o) {
        return new Object[]{"application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8)};
    }

    private static byte[] chat(JsonObject question) {
        String msg = question.has("msg") ? question.get("msg").getAsString() : "";
        String reply = msg.trim().isEmpty() ? "Please say something." : "You said: " + msg.trim();
        StringBuilder out = new StringBuilder();
        StringBuilder sent = new StringBuilder();
        for (String word : reply.split("(?<= )")) {
            sent.append(word);
            out.append(answer(0, word, sent.toString())).append('\n');
        }
        out.append(answer(1, "", reply)).append('\n');
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject answer(int ended, String part, String answer) {
        return ReplacementServer.json("type", "response", "ended", ended, "data",
                ReplacementServer.json("part", part, "answer", answer));
    }

    /** The stand-in recogniser: the text in the audio's header, or "" when it has none. */
    static String heard(byte[] audio) {
        if (audio.length < 6 || !new String(audio, 0, 4, StandardCharsets.US_ASCII).equals("STXT")) return "";
        int length = Math.min(((audio[4] & 0xFF) << 8) | (audio[5] & 0xFF), audio.length - 6);
        return new String(audio, 6, length, StandardCharsets.UTF_8);
    }

    private JsonObject images(JsonObject params) throws IOException {
        String prompt = params.has("prompt") ? params.get("prompt").getAsString() : "";
        String style = params.has("style") && !params.get("style").isJsonNull() ? params.get("style").getAsString()
                : params.has("sampleStyle") && !params.get("sampleStyle").isJsonNull() ? params.get("sampleStyle").getAsString() : "";
        int width = params.get("width").getAsInt(), height = params.get("height").getAsInt();
        int num = params.has("num") ? params.get("num").getAsInt() : 1;
        if (width <= 0 || height <= 0 || width > 2048 || height > 2048 || num <= 0 || num > 8) {
            return ReplacementServer.json("code", 400, "msg", "bad size or count");
        }
        JsonArray urls = new JsonArray();
        for (int i = 0; i < num; i++) urls.add(picture(prompt + "|" + style, i, width, height));
        return ReplacementServer.json("code", 0, "data", urls);
    }

    /** A plain picture in one colour taken from the text and index; returns its URL. */
    private String picture(String text, int index, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color((text + index).hashCode() & 0xFFFFFF).getRGB();
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        File f = new File(server.dir, "ctc/" + pictures.incrementAndGet() + ".png");
        f.getParentFile().mkdirs();
        ImageIO.write(image, "png", f);
        return server.fileUrl(f);
    }
}
