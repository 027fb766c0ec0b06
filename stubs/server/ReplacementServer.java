// Stand-in for the app's servers, which can't be had (NetCfg.domainUrl, NetCfg.domainUrl_debug, NetCfg.ColorfulObjectsUrl):
// a small working server on loopback (plain JDK com.sun.net.httpserver) at the port of the system property netcfg.port
// (18086 when unset), the same setting NetCfg builds its URLs from. It keeps the URL paths:
//   /vband/...            the account backend of StringUtils (VbandApi): per-user uploads and lists, follows, messages, fences;
//   /index.php/home/...   NetManager's paths (DeviceApi): sharing without an account, dials, firmware, feedback;
//   /openapi/...          the partner analysis (PartnerApi): PPG filtering and ECG rhythm, computed from what is sent;
//   /ctc/..., /paycert/...  the AI service and the payment certification server (CtcApi; the latter always refuses);
//   /amap/...             AMap's cloud for the search stand-ins (AmapApi): addresses, weather held for a city, place tips;
//   /files/...            the files it holds (folder of the system property netserver.dir, default target/netserver):
//                         firmware/<firmwareName>/<version>.zip (+ <version>.zip.pwd: the update needs the password),
//                         dial/<class>/<id>.bin (+ .png), moredial/<id>.bin (+ .png),
//                         skin/<type>/<name>.png, wallpaper/<name>.png|jpg; the lists answer from these.
// Everything users send is kept in memory while it runs. Start it with ReplacementServer.start() (one call; a second
// call returns the running server; it runs on daemon threads until the process ends).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public class ReplacementServer {
    private static ReplacementServer running;

    final int port;
    final File dir;
    final VbandApi vband = new VbandApi(this);
    final DeviceApi device = new DeviceApi(this);
    final CtcApi ctc = new CtcApi(this);
    public final AmapApi amap = new AmapApi();

    private ReplacementServer(int port, File dir) throws IOException {
        this.port = port;
        this.dir = dir;
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        }));
        // started from a daemon thread, so its dispatcher thread is a daemon too and never keeps a run alive
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server on loopback at netcfg.port (the port NetCfg's URLs name); returns the running one if started. */
    public static synchronized ReplacementServer start() {
        if (running != null) return running;
        int port = Integer.parseInt(System.getProperty("netcfg.port", "18086"));
        File dir = new File(System.getProperty("netserver.dir", "target/netserver"));
        dir.mkdirs();
        try {
            running = new ReplacementServer(port, dir);
        } catch (BindException e) {
            return null; // already served on this port (started from another class loader of the same run)
        } catch (IOException e) {
            throw new IllegalStateException("replacement server: " + e, e);
        }
        return running;
    }

    /** The folder of the files it holds. */
    public File dir() {
        return dir;
    }

    /** The SMS code last sent to a phone (it sends no SMS; the code is also printed). */
    public String smsCode(String phone) {
        return vband.smsCodes.get(phone);
    }

    String base() {
        return "http://127.0.0.1:" + port;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/files/")) {
                File f = new File(dir, URLDecoder.decode(path.substring(7), "UTF-8"));
                if (!f.getCanonicalPath().startsWith(dir.getCanonicalPath()) || !f.isFile()) {
                    send(ex, 404, "application/json", json("errorCode", 404, "message", "no such file").toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
                }
                return;
            }
            if (path.startsWith("/ctc/")) {
                String query = ex.getRequestURI().getRawQuery();
                Object[] out = ctc.handle(path.substring(4), form(query == null ? new byte[0] : query.getBytes(StandardCharsets.UTF_8)), in);
                if (out != null) {
                    send(ex, 200, (String) out[0], (byte[]) out[1]);
                    return;
                }
            }
            JsonObject answer;
            int status = 200;
            if (path.equals("/paycert/verify")) {
                answer = CtcApi.refuseCertification();
            } else if (path.startsWith("/vband/")) {
                String cookie = ex.getRequestHeaders().getFirst("Cookie");
                answer = vband.handle(path.substring(6), cookie, in, ex.getRequestHeaders().getFirst("Content-Type"));
                if (answer.get("code").getAsInt() == VbandApi.NOT_SIGNED_IN) status = 401;
            } else if (path.startsWith("/index.php/home/")) {
                answer = path.equals("/index.php/home/common/device/uploads")
                        ? device.batchUpload(body(in)) : device.handle(path.substring(15), form(in));
            } else if (path.startsWith("/amap/")) {
                String query = ex.getRequestURI().getRawQuery();
                answer = amap.handle(path.substring(5), form(query == null ? new byte[0] : query.getBytes(StandardCharsets.UTF_8)));
            } else if (path.startsWith("/openapi/")) {
                String appId = ex.getRequestHeaders().getFirst("AppId");
                String secret = ex.getRequestHeaders().getFirst("AppSecret");
                answer = appId == null || secret == null ? json("code", 401, "msg", "AppId and AppSecret are needed")
                        : PartnerApi.handle(path.substring(8), body(in));
            } else {
                answer = json("errorCode", 404, "code", 404, "message", "unknown path " + path);
                status = 404;
            }
            send(ex, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, "application/json; charset=utf-8",
                    json("errorCode", 400, "code", 400, "message", "bad request: " + e.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonElement body(byte[] in) {
        String s = new String(in, StandardCharsets.UTF_8).trim();
        return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
    }

    /** A form body (a=1&b=2) as a JSON object of strings. */
    static JsonObject form(byte[] in) {
        JsonObject o = new JsonObject();
        String s = new String(in, StandardCharsets.UTF_8);
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) o.addProperty(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
        }
        return o;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        return o;
    }

    /** The files under a folder of the held files, by name. */
    File[] held(String folder) {
        File[] files = new File(dir, folder).listFiles();
        if (files == null) return new File[0];
        java.util.Arrays.sort(files);
        return files;
    }

    String fileUrl(File f) {
        String rel = dir.toURI().relativize(f.toURI()).getPath();
        return base() + "/files/" + rel;
    }

    static JsonArray page(JsonArray all, int pageIndex, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(pageIndex, 1) - 1) * (pageSize <= 0 ? all.size() : pageSize));
        for (int i = from; i < all.size() && (pageSize <= 0 || out.size() < pageSize); i++) out.add(all.get(i));
        return out;
    }
}
