// Part of the replacement server (see ReplacementServer): the account backend behind NetCfg.domainUrl_debug (/vband),
// as StringUtils calls it. Answers are {code, message, data}; code 0 is success. Every path except sign-in needs the
// cookie the login answered (tokenName=tokenValue), else it refuses with code 11014. Sign-in is a plain stand-in: the
// SMS code is made here and printed instead of sent; a one-key login's password is kept at the first and checked after.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.io.File;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static server.ReplacementServer.json;

class VbandApi {
    static final int NOT_SIGNED_IN = 11014;
    static final String TOKEN_NAME = "vband-token";
    /** Data kinds: upload path prefix -> kind, and the dataTypes code that lets a follower see it. */
    private static final Map<String, String> KINDS = Map.of("/deviceDataSteps", "step", "/deviceDataBp", "bp",
            "/deviceDataHeartRate", "hr", "/deviceDataBloodOxygen", "bo", "/deviceDataSleep", "sleep",
            "/deviceDataSleepForShare", "sleepShare", "/deviceDataLocation", "location");
    private static final Map<String, String> FOLLOW_KINDS = Map.of("/follow/getStepData", "step", "/follow/getBpData", "bp",
            "/follow/getHeartRateData", "hr", "/follow/getBloodOxygenData", "bo", "/follow/getSleepData", "sleep",
            "/follow/getLocationData", "location");
    private static final Map<String, String> TYPE_CODES = Map.of("step", "1", "hr", "2", "bo", "3", "bp", "4",
            "location", "10", "fence", "11", "sleep", "12");

    static class User {
        int uid;
        String phone, password;
        JsonObject info = new JsonObject();
        final Map<String, List<JsonObject>> data = new HashMap<>();
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> fences = new ArrayList<>();
        final List<JsonObject> fenceRecords = new ArrayList<>();
        JsonObject bpWarning, hrWarning, device;
        int fenceId, fenceStatus;
        boolean shareOn;
        JsonObject lastLocation;
    }

    static class Share {
        int id, owner, follower, status, fenceId;
        String dataTypes = "";
    }

    private final ReplacementServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Share> shares = new ArrayList<>();
    private final Map<String, JsonObject> deviceSecrets = new HashMap<>();
    private int nextUid = 10001, nextId = 1;

    VbandApi(ReplacementServer server) {
        this.server = server;
    }

    synchronized JsonObject handle(String path, String cookie, byte[] in, String contentType) {
        if (path.equals("/auth/sendSmsVerifyCode")) return sendSms(ReplacementServer.body(in).getAsJsonObject());
        if (path.equals("/auth/login")) return login(ReplacementServer.body(in).getAsJsonObject());
        User me = signedIn(cookie);
        if (me == null) return answer(NOT_SIGNED_IN, "Not signed in", null);
        if (path.equals("/oss/upload")) return upload(me, in, contentType);
        JsonElement body = ReplacementServer.body(in);
        for (Map.Entry<String, String> k : KINDS.entrySet()) {
            if (path.equals(k.getKey() + "/upload")) return store(me, k.getValue(), body.getAsJsonArray());
            if (path.equals(k.getKey() + "/getList")) return list(me.data.get(k.getValue()), body.getAsJsonObject());
        }
        JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (FOLLOW_KINDS.containsKey(path)) return followData(me, FOLLOW_KINDS.get(path), b);
        switch (path) {
            case "/auth/logout":
                tokens.values().removeIf(uid -> uid == me.uid);
                return ok(null);
            case "/userInfo/delete":
                tokens.values().removeIf(uid -> uid == me.uid);
                users.remove(me.uid);
                usersByPhone.remove(me.phone);
                shares.removeIf(s -> s.owner == me.uid || s.follower == me.uid);
                return ok(null);
            case "/userInfo/edit":
                for (String key : b.keySet()) me.info.add(key, b.get(key));
                return ok(null);
            case "/userInfo/cid":
                me.info.add("cid", b.get("cid"));
                return ok(null);
            case "/userInfo/cidClear":
                me.info.remove("cid");
                return ok(null);
            case "/device/bind":
                me.device = b;
                return ok(null);
            case "/device/unbind":
                me.device = null;
                return ok(null);
            case "/device/getDeviceSecret":
                return ok(deviceSecrets.computeIfAbsent(str(b, "imei"), imei -> json("deviceName", imei,
                        "productKey", "loopback", "deviceSecret", UUID.randomUUID().toString().replace("-", ""))));
            case "/device/send":
            case "/device/sendMQTT":
                return me.device == null ? answer(1, "No watch bound", null) : ok(null);
            case "/deviceData/uploadByDevice":
                return ok(null);
            case "/share/apply":
                return apply(me, str(b, "account"));
            case "/share/invite":
                return invite(me, str(b, "account"), str(b, "dataTypes"));
            case "/share/editStatus":
                me.shareOn = b.get("isOn").getAsInt() == 1;
                return ok(null);
            case "/message/getList":
                return messages(me, b);
            case "/message/reply":
                return reply(me, b.get("id").getAsInt(), b.get("replyType").getAsInt());
            case "/follow/getList":
                return follows(me, b);
            case "/follow/edit": {
                Share s = share(b.get("id").getAsInt());
                if (s == null || s.owner != me.uid) return answer(1, "No such follower", null);
                s.dataTypes = str(b, "dataTypes");
                return ok(json("id", s.id));
            }
            case "/follow/cancel": {
                Share s = share(b.get("id").getAsInt());
                if (s == null || (s.owner != me.uid && s.follower != me.uid)) return answer(1, "No such follow", null);
                shares.remove(s);
                return ok(null);
            }
            case "/follow/send":
            case "/follow/sendMQTT": {
                Share s = visible(me, b.get("id").getAsInt(), "location");
                return s == null ? answer(1, "No permission", null) : ok(null);
            }
            case "/electronicFence/getList": {
                JsonArray all = new JsonArray();
                me.fences.forEach(all::add);
                return rows(all, b);
            }
            case "/electronicFence/add": {
                JsonObject f = json("id", nextId++, "name", str(b, "name"), "lon", num(b, "lon"), "lat", num(b, "lat"),
                        "radius", (int) num(b, "radius"), "isEffect", (int) num(b, "isEffect"));
                me.fences.add(f);
                return ok(json("id", f.get("id").getAsInt()));
            }
            case "/electronicFence/edit":
            case "/electronicFence/effect": {
                JsonObject f = fence(me, (int) num(b, "id"));
                if (f == null) return answer(1, "No such fence", null);
                for (String key : new String[]{"name", "lon", "lat", "radius", "isEffect"}) if (b.has(key)) f.add(key, b.get(key));
                return ok(json("id", f.get("id").getAsInt()));
            }
            case "/electronicFence/delete":
                return me.fences.removeIf(f -> f.get("id").getAsInt() == (int) num(b, "id")) ? ok(null) : answer(1, "No such fence", null);
            case "/userInfo/bindElectronicFence":
                if (fence(me, (int) num(b, "electronicFenceId")) == null) return answer(1, "No such fence", null);
                me.fenceId = (int) num(b, "electronicFenceId");
                me.fenceStatus = (int) num(b, "electronicFenceStatus");
                return ok(null);
            case "/userInfo/getElectronicFence": {
                JsonObject f = fence(me, me.fenceId);
                return ok(json("electronicFenceId", me.fenceId, "electronicFenceStatus", me.fenceStatus,
                        "electronicFenceName", f == null ? "" : str(f, "name")));
            }
            case "/follow/bindElectronicFence":
            case "/follow/unBindElectronicFence": {
                Share s = share((int) num(b, "id"));
                if (s == null || s.follower != me.uid) return answer(1, "No such follow", null);
                if (path.contains("unBind")) s.fenceId = 0;
                else if (fence(me, (int) num(b, "electronicFenceId")) == null) return answer(1, "No such fence", null);
                else s.fenceId = (int) num(b, "electronicFenceId");
                return ok(null);
            }
            case "/follow/getFenceTriggerRecord":
                return fenceRecords(me, b);
            case "/follow/deleteFenceTriggerRecord":
                return me.fenceRecords.removeIf(r -> r.get("id").getAsInt() == (int) num(b, "id")) ? ok(null) : answer(1, "No such record", null);
            case "/configDataBpWarning/get":
                return ok(me.bpWarning);
            case "/configDataBpWarning/add":
                me.bpWarning = b;
                return ok(b);
            case "/configDataBpWarning/delete":
                me.bpWarning = null;
                return ok(null);
            case "/configHeartRateWarning/get":
                return ok(me.hrWarning);
            case "/configHeartRateWarning/add":
                me.hrWarning = b;
                return ok(b);
            case "/configHeartRateWarning/delete":
                me.hrWarning = null;
                return ok(null);
            case "/rri/upload":
                return ok(PartnerApi.emotion(b.getAsJsonArray("rri"), b.get("dateTime").getAsLong()));
            default:
                return answer(404, "Unknown path " + path, null);
        }
    }

    // --- sign-in (plain stand-in) ---

    private JsonObject sendSms(JsonObject b) {
        String phone = str(b, "phoneNumber");
        if (phone.isEmpty()) return answer(1, "Phone number needed", null);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("replacement server: SMS code for " + phone + " is " + code);
        return answer(0, "Code sent", null);
    }

    private JsonObject login(JsonObject b) {
        // a one-key login token stands for the phone number it was issued for, and comes with the user's password
        String phone = b.has("token") ? str(b, "token") : str(b, "phoneNumber");
        if (!b.has("token") && (!smsCodes.containsKey(phone) || !smsCodes.get(phone).equals(str(b, "code")))) {
            return answer(1, "Wrong verification code", null);
        }
        smsCodes.remove(phone);
        User u = usersByPhone.get(phone);
        if (b.has("token") && u != null && u.password != null && !u.password.equals(str(b, "password"))) {
            return answer(1, "Wrong password", null);
        }
        boolean first = u == null;
        if (first) {
            u = new User();
            u.uid = nextUid++;
            u.phone = phone;
            usersByPhone.put(phone, u);
            users.put(u.uid, u);
        }
        if (b.has("token") && u.password == null) u.password = str(b, "password");
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.uid);
        return answer(0, "Signed in", json("isFirst", first ? 1 : 0, "tokenName", TOKEN_NAME, "tokenValue", token,
                "userInfoVo", json("uid", u.uid, "phone", u.phone)));
    }

    private User signedIn(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(TOKEN_NAME) && tokens.containsKey(kv[1])) return users.get(tokens.get(kv[1]));
        }
        return null;
    }

    // --- uploads and lists ---

    private JsonObject store(User me, String kind, JsonArray items) {
        List<JsonObject> list = me.data.computeIfAbsent(kind, k -> new ArrayList<>());
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            list.removeIf(old -> key(old).equals(key(item))); // a later upload of the same moment replaces the earlier
            list.add(item);
            if (kind.equals("location")) located(me, item);
        }
        Comparator<JsonObject> oldestFirst = Comparator.comparingLong(VbandApi::seconds).thenComparing(VbandApi::key);
        list.sort(kind.equals("step") ? oldestFirst : oldestFirst.reversed()); // as lists answer: steps oldest first (their readers sum running totals), the rest newest first
        return ok(null);
    }

    private static String key(JsonObject item) {
        return item.has("time") ? item.get("time").getAsString() : item.has("dateString") ? str(item, "dateString") : item.toString();
    }

    /** An item's time in seconds (times in ms are turned to s; sleep days by their date). */
    private static long seconds(JsonObject item) {
        if (item.has("time")) {
            long t = item.get("time").getAsLong();
            return t > 100_000_000_000L ? t / 1000 : t;
        }
        return 0;
    }

    private JsonObject list(List<JsonObject> items, JsonObject b) {
        long start = (long) num(b, "startTime"), end = (long) num(b, "endTime");
        start = start > 100_000_000_000L ? start / 1000 : start;
        end = end > 100_000_000_000L ? end / 1000 : end;
        JsonArray all = new JsonArray();
        if (items != null) {
            for (JsonObject item : items) {
                long t = seconds(item);
                if ((start <= 0 || t == 0 || t >= start) && (end <= 0 || t == 0 || t <= end)) all.add(item);
            }
        }
        return rows(all, b);
    }

    private static JsonObject rows(JsonArray all, JsonObject b) {
        return ok(json("total", all.size(), "rows", ReplacementServer.page(all, (int) num(b, "pageIndex"), (int) num(b, "pageSize"))));
    }

    private JsonObject upload(User me, byte[] in, String contentType) {
        // multipart/form-data: the first part's bytes between its header and the closing boundary
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(in, StandardCharsets.ISO_8859_1);
        int head = text.indexOf("\r\n\r\n") + 4, tail = text.indexOf("\r\n" + boundary, head);
        if (head < 4 || tail < 0) return answer(1, "No file", null);
        File f = new File(server.dir, "uploads/" + me.uid + "-" + System.currentTimeMillis() + ".png");
        f.getParentFile().mkdirs();
        try {
            Files.write(f.toPath(), text.substring(head, tail).getBytes(StandardCharsets.ISO_8859_1));
        } catch (java.io.IOException e) {
            return answer(1, "Not stored: " + e.getMessage(), null);
        }
        return ok(json("fileUrl", server.fileUrl(f)));
    }

    // --- follows, permissions and messages ---

    private User account(String account) {
        User u = usersByPhone.get(account);
        if (u == null && account.matches("\\d{1,9}")) u = users.get(Integer.parseInt(account));
        return u;
    }

    private JsonObject apply(User me, String account) {
        User owner = account(account);
        if (owner == null || owner == me) return answer(1, "No such user", null);
        Share s = newShare(owner.uid, me.uid, "");
        message(owner, 0, "申请关注", name(me) + " asks to follow you", json("status", 0, "shareId", s.id));
        return ok(json("id", s.id));
    }

    private JsonObject invite(User me, String account, String dataTypes) {
        User follower = account(account);
        if (follower == null || follower == me) return answer(1, "No such user", null);
        Share s = newShare(me.uid, follower.uid, dataTypes);
        message(follower, 1, "邀请关注", name(me) + " invites you to follow them", json("status", 0, "shareId", s.id));
        return ok(json("id", s.id));
    }

    private Share newShare(int owner, int follower, String dataTypes) {
        Share s = new Share();
        s.id = nextId++;
        s.owner = owner;
        s.follower = follower;
        s.dataTypes = dataTypes;
        shares.add(s);
        return s;
    }

    private void message(User to, int type, String title, String content, JsonObject otherParams) {
        to.messages.add(json("id", nextId++, "type", type, "title", title, "content", content,
                "otherParams", otherParams == null ? null : otherParams.toString(), "createTime", System.currentTimeMillis() / 1000, "isRead", 0));
    }

    private JsonObject messages(User me, JsonObject b) {
        boolean unreadOnly = num(b, "isRead") == 1;
        long start = (long) num(b, "startTime");
        JsonArray out = new JsonArray();
        for (JsonObject m : me.messages) {
            if (m.get("createTime").getAsLong() < start || (unreadOnly && m.get("isRead").getAsInt() == 1)) continue;
            out.add(m.deepCopy());
            if (!unreadOnly) m.addProperty("isRead", 1);
        }
        return ok(out);
    }

    private JsonObject reply(User me, int messageId, int replyType) {
        JsonObject m = me.messages.stream().filter(x -> x.get("id").getAsInt() == messageId).findFirst().orElse(null);
        if (m == null || m.get("otherParams").isJsonNull()) return answer(1, "No such request", null);
        JsonObject params = com.google.gson.JsonParser.parseString(str(m, "otherParams")).getAsJsonObject();
        Share s = share(params.get("shareId").getAsInt());
        if (s == null) return answer(1, "The request was withdrawn", null);
        s.status = replyType == 0 ? 1 : 2;
        params.addProperty("status", s.status);
        m.addProperty("otherParams", params.toString());
        User other = users.get(s.owner == me.uid ? s.follower : s.owner);
        if (other != null) message(other, 2, "关注结果", name(me) + (s.status == 1 ? " accepted" : " declined"), null);
        return answer(0, s.status == 1 ? "Accepted" : "Declined", json("id", s.id));
    }

    private JsonObject follows(User me, JsonObject b) {
        boolean iFollow = num(b, "type") == 1;
        JsonArray all = new JsonArray();
        for (Share s : shares) {
            if (s.status != 1 || (iFollow ? s.follower : s.owner) != me.uid) continue;
            User other = users.get(iFollow ? s.owner : s.follower);
            JsonObject f = fence(users.get(s.follower), s.fenceId);
            all.add(json("id", s.id, "uid", other.uid, "nickName", name(other), "phone", other.phone,
                    "avatarsUrl", other.info.has("avatarsUrl") ? str(other.info, "avatarsUrl") : "", "dataTypes", s.dataTypes,
                    "isOn", users.get(s.owner).shareOn ? 1 : 0, "electronicFenceId", s.fenceId, "fenceName", f == null ? "" : str(f, "name"),
                    "electronicFence", json("electronicFenceId", s.fenceId, "name", f == null ? "" : str(f, "name"))));
        }
        return rows(all, b);
    }

    private Share share(int id) {
        return shares.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    /** The accepted follow with this id when me follows through it and may see this kind. */
    private Share visible(User me, int shareId, String kind) {
        Share s = share(shareId);
        if (s == null || s.follower != me.uid || s.status != 1) return null;
        return ("," + s.dataTypes + ",").contains("," + TYPE_CODES.get(kind) + ",") ? s : null;
    }

    private JsonObject followData(User me, String kind, JsonObject b) {
        Share s = visible(me, (int) num(b, "id"), kind);
        if (s == null) return answer(1, "No permission to see this data", null);
        return list(users.get(s.owner).data.get(kind), b);
    }

    // --- fences ---

    private static JsonObject fence(User u, int id) {
        if (u == null) return null;
        return u.fences.stream().filter(f -> f.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /** A new location of u: records entering/leaving each fence watching u (its own, and its followers'). */
    private void located(User u, JsonObject point) {
        JsonObject last = u.lastLocation;
        u.lastLocation = point;
        if (last == null) return;
        List<Object[]> watching = new ArrayList<>(); // {watcher, fence}
        if (u.fenceStatus == 1 && fence(u, u.fenceId) != null) watching.add(new Object[]{u, fence(u, u.fenceId)});
        for (Share s : shares) {
            User follower = users.get(s.follower);
            if (s.owner == u.uid && s.status == 1 && fence(follower, s.fenceId) != null
                    && ("," + s.dataTypes + ",").contains(",11,")) watching.add(new Object[]{follower, fence(follower, s.fenceId)});
        }
        for (Object[] w : watching) {
            User watcher = (User) w[0];
            JsonObject f = (JsonObject) w[1];
            boolean wasIn = inside(f, last), isIn = inside(f, point);
            if (wasIn == isIn) continue;
            watcher.fenceRecords.add(json("id", nextId++, "uid", u.uid, "name", name(u), "nickName", name(u),
                    "time", seconds(point), "lon", num(point, "lon"), "lat", num(point, "lat"), "type", isIn ? 1 : 2,
                    "fenceName", str(f, "name"), "fenceRadius", (int) num(f, "radius"), "fenceLon", num(f, "lon"), "fenceLat", num(f, "lat")));
            message(watcher, 2, "围栏", name(u) + (isIn ? " entered " : " left ") + str(f, "name"), null);
        }
    }

    private static boolean inside(JsonObject fence, JsonObject p) {
        double lat1 = Math.toRadians(num(fence, "lat")), lat2 = Math.toRadians(num(p, "lat"));
        double dLat = lat2 - lat1, dLon = Math.toRadians(num(p, "lon") - num(fence, "lon"));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a)) <= num(fence, "radius");
    }

    private JsonObject fenceRecords(User me, JsonObject b) {
        Share s = b.has("id") ? share((int) num(b, "id")) : null;
        if (b.has("id") && (s == null || s.follower != me.uid)) return answer(1, "No such follow", null);
        JsonArray all = new JsonArray();
        long start = (long) num(b, "startTime");
        for (JsonObject r : me.fenceRecords) {
            int who = r.get("uid").getAsInt();
            if ((s == null ? who == me.uid : who == s.owner) && r.get("time").getAsLong() >= start) all.add(r);
        }
        return rows(all, b);
    }

    // --- helpers ---

    private static String name(User u) {
        return u.info.has("nickName") && !str(u.info, "nickName").isEmpty() ? str(u.info, "nickName") : "User" + u.uid;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull() || o.get(key).getAsString().isEmpty()) return 0;
        return o.get(key).getAsDouble();
    }

    private static JsonObject ok(JsonElement data) {
        return answer(0, "Success", data);
    }

    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject o = json("code", code, "message", message);
        if (data != null) o.add("data", data);
        return o;
    }
}
