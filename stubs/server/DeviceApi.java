// Part of the replacement server (see ReplacementServer): NetManager's paths on NetCfg.domainUrl (/index.php/home).
// Answers are {errorCode, message, data}; errorCode 0 is success. Sharing works without an account, keyed by the
// watch's MAC: the owner sets a 4-digit check code, a follower trades share code + check code for a token and reads
// the owner's steps/blood pressure with it. The dial, skin, wallpaper and firmware lists come from the files it holds.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static server.ReplacementServer.json;
import static server.VbandApi.num;
import static server.VbandApi.str;

class DeviceApi {
    static class Sharing {
        String mac, shareCode, checkCode, dataTypes = "";
        JsonObject profile = new JsonObject();
        final List<JsonObject> steps = new ArrayList<>(), bp = new ArrayList<>();
    }

    private final ReplacementServer server;
    private final Map<String, Sharing> byMac = new HashMap<>();
    private final Map<String, String> followerTokens = new HashMap<>(); // token -> mac
    final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();

    DeviceApi(ReplacementServer server) {
        this.server = server;
    }

    synchronized JsonObject handle(String path, JsonObject p) {
        switch (path) {
            case "/common/countryList": {
                JsonArray list = new JsonArray();
                for (String code : Locale.getISOCountries()) {
                    Locale l = new Locale("", code);
                    list.add(json("code", code, "en", l.getDisplayCountry(Locale.ENGLISH), "zh", l.getDisplayCountry(Locale.CHINESE)));
                }
                return ok(list);
            }
            case "/common/feedback":
                if (str(p, "content").trim().isEmpty()) return answer(1, "Please write your feedback", null);
                feedback.add(p);
                return ok(null);
            case "/common/firmware":
                return ok(firmware(str(p, "firmwareName")));
            case "/common/payCode":
                if (str(p, "mac").isEmpty()) return answer(1, "No watch", null);
                return ok(json("expire", 60, "url", server.base() + "/pay/" + str(p, "mac") + "/" + UUID.randomUUID()));
            case "/dial/classification":
                return ok(dialClasses());
            case "/dial/moreBin":
                return ok(moreDials());
            case "/dial/skinList":
                return ok(skins(str(p, "firmwareName"), str(p, "type")));
            case "/dial/wallList": {
                JsonArray all = new JsonArray();
                for (File f : server.held("wallpaper")) all.add(json("picurl", server.fileUrl(f)));
                return ok(ReplacementServer.page(all, (int) num(p, "pageIndex"), (int) num(p, "pageSize")));
            }
            case "/device/reporting":
                reports.add(p);
                return ok(json("mac", str(p, "mac"), "firmwareName", str(p, "firmwareName")));
            case "/device/userData":
                return userData(p);
            case "/device/sharing":
                return sharing(p);
            case "/device/verification":
                return verification(str(p, "shareCode"), str(p, "checkCode"));
            case "/device/viewData":
                return viewData(p);
            case "/device/upload":
                return singleUpload(p);
            default:
                return answer(404, "Unknown path " + path, null);
        }
    }

    /** The newest firmware held under firmware/<name>/<version>.*, or null; its file name plus .pwd beside it: it needs the password. */
    private JsonObject firmware(String name) {
        File best = null;
        for (File f : server.held("firmware/" + name)) {
            if (f.getName().endsWith(".pwd")) continue;
            if (best == null || compare(version(f), version(best)) > 0) best = f;
        }
        return best == null ? null : json("url", server.fileUrl(best), "versionCode", version(best),
                "needPwd", new File(best.getPath() + ".pwd").isFile() ? 1 : 0);
    }

    private static String version(File f) {
        String n = f.getName();
        return n.contains(".") && !n.matches("\\d+(\\.\\d+)?") ? n.substring(0, n.lastIndexOf('.')) : n;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int parse(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    private JsonArray dialClasses() {
        JsonArray out = new JsonArray();
        for (File cls : server.held("dial")) {
            if (!cls.isDirectory()) continue;
            JsonArray images = new JsonArray();
            for (File bin : server.held("dial/" + cls.getName())) {
                if (!bin.getName().endsWith(".bin")) continue;
                String id = bin.getName().substring(0, bin.getName().length() - 4);
                images.add(json("imageId", id, "binUrl", server.fileUrl(bin), "imageUrl", preview(bin)));
            }
            out.add(json("name", cls.getName(), "imageList", images));
        }
        return out;
    }

    private JsonArray moreDials() {
        JsonArray out = new JsonArray();
        for (File bin : server.held("moredial")) {
            if (!bin.getName().endsWith(".bin")) continue;
            String id = bin.getName().substring(0, bin.getName().length() - 4);
            out.add(json("imageId", id, "binUrl", server.fileUrl(bin), "imageUrl", preview(bin), "binSize", bin.length(),
                    "ChineseName", id, "EnglishName", id));
        }
        return out;
    }

    private String preview(File bin) {
        File png = new File(bin.getParentFile(), bin.getName().replaceAll("\\.bin$", ".png"));
        return png.isFile() ? server.fileUrl(png) : "";
    }

    private JsonArray skins(String model, String type) {
        JsonArray out = new JsonArray();
        for (File f : server.held("skin/" + type)) {
            String id = f.getName().contains(".") ? f.getName().substring(0, f.getName().lastIndexOf('.')) : f.getName();
            out.add(json("imageId", id, "model", model, "type", Integer.parseInt(type), "imageUrl", server.fileUrl(f), "edit", false));
        }
        return out;
    }

    // --- sharing without an account ---

    private Sharing sharingOf(String mac) {
        return byMac.computeIfAbsent(mac, m -> {
            Sharing s = new Sharing();
            s.mac = m;
            return s;
        });
    }

    private JsonObject userData(JsonObject p) {
        if (str(p, "mac").isEmpty()) return answer(1, "No watch", null);
        Sharing s = sharingOf(str(p, "mac"));
        s.profile = p;
        if ("1".equals(str(p, "switchShare"))) { // unregister sharing: old codes and tokens stop working
            s.shareCode = null;
            s.checkCode = null;
            followerTokens.values().removeIf(mac -> mac.equals(s.mac));
        }
        return ok(json("mac", s.mac));
    }

    private JsonObject sharing(JsonObject p) {
        String check = str(p, "checkCode");
        if (str(p, "mac").isEmpty()) return answer(1, "No watch", null);
        if (!check.matches("\\d{4}")) return answer(2, "The password must be 4 digits", null);
        Sharing s = sharingOf(str(p, "mac"));
        if (s.shareCode == null) s.shareCode = UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
        if (!check.equals(s.checkCode)) followerTokens.values().removeIf(mac -> mac.equals(s.mac)); // new password: re-verify
        s.checkCode = check;
        s.dataTypes = str(p, "dataTypes");
        String url = server.base() + "/vband/html/download.html?code=" + s.shareCode;
        return ok(json("shareCode", s.shareCode, "url", url, "shareTxt", "Follow my health data: " + url + "&code=" + s.shareCode));
    }

    private JsonObject verification(String shareCode, String checkCode) {
        Sharing s = byMac.values().stream().filter(x -> shareCode.equals(x.shareCode)).findFirst().orElse(null);
        if (s == null) return answer(403, "This sharing has been cancelled", null);
        if (!checkCode.equals(s.checkCode)) return answer(401, "Wrong password", null);
        String token = UUID.randomUUID().toString();
        followerTokens.put(token, s.mac);
        return ok(json("followerToken", token, "dataType", s.dataTypes, "shareCode", shareCode));
    }

    private JsonObject viewData(JsonObject p) {
        String mac = followerTokens.get(str(p, "followerToken"));
        Sharing s = mac == null ? null : byMac.get(mac);
        if (s == null || s.shareCode == null) return answer(403, "This sharing has been cancelled", null);
        if (!str(p, "checkCode").equals(s.checkCode)) return answer(402, "The password has changed", null);
        boolean steps = "1".equals(str(p, "dataType"));
        if (!("," + s.dataTypes + ",").contains("," + str(p, "dataType") + ",")) return answer(403, "This data is not shared", null);
        long start = (long) num(p, "startTime"), end = (long) num(p, "endTime");
        JsonArray out = new JsonArray();
        List<JsonObject> items = steps ? s.steps : s.bp;
        for (int i = items.size() - 1; i >= 0; i--) { // newest first
            long t = items.get(i).get("time").getAsLong();
            if ((start <= 0 || t >= start) && (end <= 0 || t <= end)) {
                JsonObject item = items.get(i).deepCopy();
                item.addProperty("addTime", new SimpleDateFormat(steps ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").format(new Date(t)));
                out.add(item);
            }
        }
        JsonObject a = ok(out);
        a.addProperty("total", out.size());
        return a;
    }

    /** dataType 1 is a day's steps, 4 a blood pressure reading; addTime in ms. */
    private JsonObject singleUpload(JsonObject p) {
        if (str(p, "mac").isEmpty()) return answer(1, "No watch", null);
        Sharing s = sharingOf(str(p, "mac"));
        long time = (long) num(p, "addTime");
        boolean steps = "1".equals(str(p, "dataType"));
        List<JsonObject> items = steps ? s.steps : s.bp;
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(time));
        if (steps) items.removeIf(x -> new SimpleDateFormat("yyyyMMdd").format(new Date(x.get("time").getAsLong())).equals(day));
        items.add(steps ? json("time", time, "step", (int) num(p, "step"))
                : json("time", time, "sbp", (int) num(p, "sbp"), "dbp", (int) num(p, "dbp")));
        items.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
        return ok(null);
    }

    /** /common/device/uploads: a batch {mac, datas[{dataType, addTime, step, sbp, dbp}]}. */
    synchronized JsonObject batchUpload(com.google.gson.JsonElement body) {
        JsonObject b = body.getAsJsonObject();
        for (com.google.gson.JsonElement e : b.getAsJsonArray("datas")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = json("mac", str(b, "mac"), "dataType", str(d, "dataType"), "addTime", str(d, "addTime"),
                    "step", str(d, "step"), "sbp", str(d, "sbp"), "dbp", str(d, "dbp"));
            JsonObject r = singleUpload(p);
            if (r.get("errorCode").getAsInt() != 0) return r;
        }
        return ok(null);
    }

    private static JsonObject ok(com.google.gson.JsonElement data) {
        return answer(0, "Success", data);
    }

    private static JsonObject answer(int code, String message, com.google.gson.JsonElement data) {
        JsonObject o = json("errorCode", code, "message", message);
        if (data != null) o.add("data", data);
        return o;
    }
}
