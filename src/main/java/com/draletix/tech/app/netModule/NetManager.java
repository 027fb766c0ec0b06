/*
 * Sends every server request as an OkHttp form POST to NetCfg.getDomainUrl() plus a path constant.
 * Each public method packs its arguments into a sorted string map with params or dialParams and
 * hands it to post. post queues the call on one shared client and decodes the answer with one
 * shared Gson, reporting through the listener on OkHttp's thread. Network failures come back as
 * -1, answers that are not JSON with the HTTP status, server errors with their errorCode, and
 * answers that do not fit the listener's type as -2.
 */
package com.draletix.tech.app.netModule;

import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ycnet.runchinaup.core.ycimpl.data.YCRespListData;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

/**
 * 接口请求: the requests on NetCfg.getDomainUrl() (device reporting, sharing without an account, dials, firmware,
 * feedback). Every request is a form POST; the answer is {errorCode, message, data}: onResultWithJson gets the text,
 * then onSuccess (errorCode 0, parsed into the listener's type) or onError.
 */
public class NetManager {
    /** 国家列表 */
    public static final String countryList = "/common/countryList";
    /** 表盘分类 */
    public static final String dialClassification = "/dial/classification";
    /** 更多表盘 */
    public static final String moreDialBin = "/dial/moreBin";
    /** 表盘皮肤 */
    public static final String skinList = "/dial/skinList";
    /** 壁纸列表 */
    public static final String wallList = "/dial/wallList";
    /** 固件版本 */
    public static final String firmwareInfo = "/common/firmware";
    /** 设备数据上报 */
    public static final String equipmentReporting = "/device/reporting";
    /** 用户设备数据上报 (分享) */
    public static final String userDataReporting = "/device/userData";
    /** 用户设备数据设置分享 */
    public static final String userDataSharing = "/device/sharing";
    /** 设备数据查看校验 */
    public static final String viewingVerification = "/device/verification";
    /** 用户设备数据查看 */
    public static final String userDataViewing = "/device/viewData";
    /** 用户设备单条数据上传 */
    public static final String singleDataUpload = "/device/upload";
    /** 意见反馈 */
    public static final String feedback = "/common/feedback";
    /** 付款码 */
    public static final String qrCode = "/common/payCode";

    /**
     * Created eagerly. getNetManager always returns this object, so every caller shares its client
     * and Gson.
     */
    private static final NetManager netManager = new NetManager();
    /**
     * A single OkHttpClient serves all requests, so connections and threads are pooled across
     * calls. It uses OkHttp's default timeouts.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    private NetManager() {
    }

    public static NetManager getNetManager() {
        return netManager;
    }

    public void getCountryList(YCResponseListener<?> listener) {
        post(countryList, params(), listener);
    }

    /**
     * Both dial requests send screen size, image type, dial mode and largest dial file size from
     * dialInfo, or no such fields when dialInfo is null.
     */
    public void getDialClassification(DevDialInfoBean dialInfo, YCResponseListener<?> listener) {
        post(dialClassification, dialParams(dialInfo), listener);
    }

    public void getMoreDeviceBin(DevDialInfoBean dialInfo, YCResponseListener<?> listener) {
        post(moreDialBin, dialParams(dialInfo), listener);
    }

    public void skinList(String firmwareName, int type, YCResponseListener<?> listener) {
        post(skinList, params("firmwareName", firmwareName, "type", type), listener);
    }

    public void getWallList(int pageIndex, int pageSize, YCResponseListener<?> listener) {
        post(wallList, params("pageIndex", pageIndex, "pageSize", pageSize), listener);
    }

    public void queryNetFirmwareInfo(String firmwareName, String bleName, YCResponseListener<?> listener) {
        post(firmwareInfo, params("firmwareName", firmwareName, "bleName", bleName), listener);
    }

    /**
     * Merges the dial fields and the device fields into one form. The two key sets do not overlap,
     * so putAll only adds.
     */
    public void EquipmentReporting(String bleName, String mac, int firmwarePlatform, String firmwareName, String androidVersion,
                                   String firmwareVersion, DevDialInfoBean dialInfo, YCResponseListener<?> listener) {
        Map<String, String> p = dialParams(dialInfo);
        p.putAll(params("bleName", bleName, "mac", mac, "firmwarePlatform", firmwarePlatform, "firmwareName", firmwareName,
                "androidVersion", androidVersion, "firmwareVersion", firmwareVersion));
        post(equipmentReporting, p, listener);
    }

    public void userDataReporting(String mac, String firmwareName, String version, String bleName, String nickName, String sex,
                                  String birthYear, String height, String weight, String phone, String switchShare,
                                  YCResponseListener<?> listener) {
        post(userDataReporting, params("mac", mac, "firmwareName", firmwareName, "version", version, "bleName", bleName,
                "nickName", nickName, "sex", sex, "birthYear", birthYear, "height", height, "weight", weight, "phone", phone,
                "switchShare", switchShare), listener);
    }

    public void userDataSharing(String mac, String firmwareName, String version, String bleName, String dataTypes, String checkCode,
                                YCResponseListener<?> listener) {
        post(userDataSharing, params("mac", mac, "firmwareName", firmwareName, "version", version, "bleName", bleName,
                "dataTypes", dataTypes, "checkCode", checkCode), listener);
    }

    public void deviceDataViewingVerification(String checkCode, String shareCode, YCResponseListener<?> listener) {
        post(viewingVerification, params("checkCode", checkCode, "shareCode", shareCode), listener);
    }

    public void userDataViewingBP(String followerToken, String checkCode, String dataType, String startTime, String endTime,
                                  YCResponseListener<?> listener) {
        post(userDataViewing, params("followerToken", followerToken, "checkCode", checkCode, "dataType", dataType,
                "startTime", startTime, "endTime", endTime), listener);
    }

    /**
     * Uses the same endpoint and fields as the blood pressure query. Only the dataType passed in
     * tells the server what to return.
     */
    public void userDataViewingStep(String followerToken, String checkCode, String dataType, String startTime, String endTime,
                                    YCResponseListener<?> listener) {
        userDataViewingBP(followerToken, checkCode, dataType, startTime, endTime, listener);
    }

    /**
     * sbp, dbp and step go out on every upload. Fields that do not apply can be null and arrive as
     * empty strings.
     */
    public void userSingleDataUpload(String mac, String firmwareName, String version, String bleName, String dataType,
                                     String addTime, String sbp, String dbp, String step, YCResponseListener<?> listener) {
        post(singleDataUpload, params("mac", mac, "firmwareName", firmwareName, "version", version, "bleName", bleName,
                "dataType", dataType, "addTime", addTime, "sbp", sbp, "dbp", dbp, "step", step), listener);
    }

    public void feedback(String content, String tel, String email, YCResponseListener<?> listener) {
        post(feedback, params("content", content, "tel", tel, "email", email), listener);
    }

    public void getQrCode(double lon, double lat, String mac, YCResponseListener<?> listener) {
        post(qrCode, params("lon", lon, "lat", lat, "mac", mac), listener);
    }

    /**
     * Reads its arguments as key, value, key, value. The TreeMap sorts the keys, so form fields go
     * out in alphabetical order.
     */
    private static Map<String, String> params(Object... keyValues) {
        Map<String, String> map = new TreeMap<>();
        // The condition drops a trailing key that has no value: params("a", 1, "b") gives only
        // a=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value becomes an empty string, so the field is still sent. Other values go
            // through String.valueOf, so pageSize 20 becomes "20".
            map.put(String.valueOf(keyValues[i]), keyValues[i + 1] == null ? "" : String.valueOf(keyValues[i + 1]));
        }
        return map;
    }

    private static Map<String, String> dialParams(DevDialInfoBean dialInfo) {
        // A null bean gives an empty map that can be changed, so EquipmentReporting can still
        // putAll into it.
        if (dialInfo == null) return params();
        return params("width", dialInfo.getWidth(), "height", dialInfo.getHeight(), "imageType", dialInfo.getImageType(),
                "supportDialMode", dialInfo.getSupportDialMode(), "moreDialBinSizeMax", dialInfo.getMoreDialBinSizeMax());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void post(String path, Map<String, String> params, YCResponseListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) body.add(e.getKey(), e.getValue());
        Request request = new Request.Builder().url(NetCfg.getDomainUrl() + path).post(body.build()).build();
        // enqueue returns at once. The callbacks below run later on OkHttp's worker thread, so
        // listeners that touch views must switch to the main thread themselves.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Before reporting -1, this tells NetWorkHelper when the device has no network at
                // all.
                if (!YCNetCodeParserHelper.isNetAvailable()) NetWorkHelper.getInstance().notifyNetNotAvailable();
                listener.onError(-1, YCNetCodeParserHelper.parse(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body reads as an empty string, which fails the object check below and
                // is reported with the HTTP status.
                String json = response.body() == null ? "" : response.body().string();
                JsonObject answer;
                try {
                    // Anything that is not a JSON object, such as an HTML page or a bare array, is
                    // reported with the HTTP status and the raw text.
                    answer = JsonParser.parseString(json).getAsJsonObject();
                } catch (RuntimeException e) {
                    listener.onError(response.code(), YCNetCodeParserHelper.parse(response.code(), json));
                    return;
                }
                // This is called for every answer that parses as an object, before errorCode is
                // checked, so it also sees server errors.
                listener.onResultWithJson(json);
                // An explicit errorCode wins. Without one, HTTP 200 means success and any other
                // status becomes the code; a 500 with body {} gives 500.
                int errorCode = answer.has("errorCode") ? answer.get("errorCode").getAsInt() : response.code() == 200 ? 0 : response.code();
                if (errorCode != 0) {
                    String msg = answer.has("message") ? answer.get("message").getAsString() : "";
                    listener.onError(errorCode, YCNetCodeParserHelper.parse(errorCode, msg));
                    return;
                }
                Type type = listener.getRespType();
                // Only the raw class is compared, so a list type counts as a list whatever its
                // element type.
                Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
                JsonElement data = answer.get("data");
                // a single object where the listener takes a list is handed over as a list of one
                if (raw == YCRespListData.class && data != null && data.isJsonObject()) {
                    JsonArray list = new JsonArray();
                    list.add(data);
                    answer.add("data", list);
                }
                Object parsed;
                try {
                    // The whole answer is parsed into the listener's type, so that type must hold
                    // the payload in a field named data. Gson ignores fields it has no place for.
                    parsed = gson.fromJson(answer, type);
                } catch (RuntimeException e) {
                    // A shape mismatch, such as data being a string where an object is expected,
                    // becomes -2 and never reaches onSuccess.
                    listener.onError(-2, YCNetCodeParserHelper.parse(-2, e.getMessage()));
                    return;
                }
                listener.onSuccess(parsed);
            }
        });
    }
}
