/*
 * Builds the byte-array command packets that the app sends to a BLE wearable, and one version
 * check used before firmware updates. Every builder is static and returns a fresh array or list. A
 * packet starts with a command byte, sometimes followed by a category byte, and then carries
 * fixed-position fields; multi-byte numbers are written big-endian. Several builders read stored
 * preferences or the user profile at call time. The date-based sync builders share one formatter
 * and take a day offset. Builders that return a list produce packets meant to be sent in list
 * order.
 */
package com.draletix.tech.app.bleMoudle.utils;

import android.text.TextUtils;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.chezi008.libcontacts.bean.ContactBean;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.health.woman.bean.WomanMenstruationBean;
import com.draletix.tech.app.activity.home.health.woman.utils.WomanDataUtils;
import com.draletix.tech.app.activity.home.health.woman.utils.WomanMarkData;
import com.draletix.tech.app.bleMoudle.bean.DevClockEntity;
import com.draletix.tech.app.bleMoudle.bean.DevPressureHLBean;
import com.draletix.tech.app.bleMoudle.bean.LongSitNotRemindDrinkEntity;
import com.draletix.tech.app.bleMoudle.bean.MessageLightScreenHrEntity;
import com.draletix.tech.app.bleMoudle.measure.MeasureType;
import com.draletix.tech.app.netModule.entity.baseBean.TempEntity;
import com.draletix.tech.app.netModule.entity.baseBean.WeatherEntity;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceSugarAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTelegramtPush;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.sharedpreferences.entity.TempSettingEntity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npble.nopointer.util.BleUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DevDataBaleUtils {

    /**
     * Returns true for any default locale whose text contains "zh_", so "zh_CN", "zh_TW" and
     * "zh_HK" all match, while a bare "zh" with no region does not.
     */
    public static boolean isChinese() {
        String lang = Locale.getDefault().toString();
        return lang.contains("zh_");
    }

    /**
     * Only containment of "zh_CN" is tested, so a script-tagged form such as "zh_CN_#Hans" also
     * returns true.
     */
    public static boolean isChainessSimple() {

        String lang = Locale.getDefault().toString();

        return lang.contains("zh_CN");
    }


    //测试デバッグ数据
    public static byte[] debugData() {
        // Each of the 45 bytes equals its own index, from 0 to 44, giving a recognizable ramp
        // pattern.
        byte[] arrData = new byte[45];

        for (int i = 0; i < arrData.length; i++) {
            arrData[i] = (byte) i;
        }

        return arrData;
    }

    /**
     * 当前时间戳
     *
     * @return
     */
    public static byte[] currentTime() {
        // Layout: 1 marker byte, 4 bytes of epoch seconds, 4 bytes of zone offset in seconds, then
        // time format, language, temperature unit and mode at bytes 9 to 12.
        byte[] btsTimes = new byte[13];

        // The seconds are cast to int, so only those 32 bits are sent, big-endian, in bytes 1 to
        // 4.
        int time = (int) (System.currentTimeMillis() / 1000);
        btsTimes[0] = 1;
        btsTimes[1] = (byte) ((time >> 24) & 0xFF);
        btsTimes[2] = (byte) ((time >> 16) & 0xFF);
        btsTimes[3] = (byte) ((time >> 8) & 0xFF);
        btsTimes[4] = (byte) (time & 0xFF);

        // The offset includes daylight saving for the current instant. For example, UTC+8 gives
        // 28800, sent as 00 00 70 80. Negative offsets are sent in two's complement, so -18000
        // becomes FF FF B9 B0.
        long zone = Calendar.getInstance().getTimeZone().getOffset((new Date()).getTime()) / 1000;

        btsTimes[5] = (byte) ((zone >> 24) & 0xFF);
        btsTimes[6] = (byte) ((zone >> 16) & 0xFF);
        btsTimes[7] = (byte) ((zone >> 8) & 0xFF);
        btsTimes[8] = (byte) (zone & 0xFF);

        // When nothing is stored, a fresh entity's default for isTimeFormat24 decides byte 9.
        DeviceOtherInfoEntity entity = SharedPrefereceDeviceOtherInfo.read();
        if (null == entity) {
            entity = new DeviceOtherInfoEntity();
        }

        byte timeFormat = (byte) (entity.isTimeFormat24() ? 1 : 2);

        //時間と日付のフォーマット：1：24時間制 2:12時間制
        btsTimes[9] = timeFormat;

        //言語：0:中国語简体    1:英語    2:ドイツ語    3:日本語    4:フランス語    5:フィンランド語
        btsTimes[10] = LanguageUtil.getLanguageCode();

        //温度単位：中国の設定は1、海外の設定は0
        boolean isChain = YCUtils.isChainess();
        // Byte 11 follows YCUtils.isChainess() alone. It does not depend on any stored temperature
        // setting.
        if (isChain) {
            //中国の設定
            btsTimes[11] = (byte) (0x01);
        } else {
            //海外の設定
            btsTimes[11] = (byte) (0x00);
        }
        //アクセラレータモード   1：通常モード
        btsTimes[12] = (byte) (0x01);

        return btsTimes;
    }


    /**
     * 血圧と血糖自動検出値と自動検出の有無 1：ON 0：OFF
     * @return
     */
    public static byte[] arrBytePackDataPressureMode(int pressureSwitch , int pressureHigh , int pressureLow) {

        // Header 0x02 0x08 is also used by packDataCalibrationParameter and
        // arrBytePackDataForSugar. Bytes 2 and 3 come from two stored boolean preferences that are
        // read on each call.
        byte[] bytes = new byte[7];
        bytes[0] = 0x02;
        //分类ID
        bytes[1] = 0x08;

        //転帰の有無
        boolean telegramPush = SharedPrefereceTelegramtPush.read();
        if(telegramPush){
            bytes[2] =  0x01;
        }else{
            bytes[2] =  0x00;
        }

        //血糖自動検出の有無
        boolean sugarSwitch = SharedPrefereceSugarAuto.read();
        if(sugarSwitch){
            bytes[3] =  0x01;
        }else{
            bytes[3] =  0x00;
        }

        //血圧自動検出値の有無
        bytes[4] = (byte)pressureSwitch;

        //血圧検出値　高
        bytes[5] = (byte)pressureHigh;
        //血圧検出値　低
        bytes[6] = (byte)pressureLow;

        return bytes;
    }


    /**
     * 闹钟数据打包（1〜4个，每个4字节）
     *
     * @return
     */
    public static byte[] arrBytePackData(List<DevClockEntity> clocks) {

        // Layout: 0x02 0x03, then four 4-byte clock slots at offsets 2, 6, 10 and 14; byte 18
        // stays zero. Slots for missing clocks stay zero.
        byte[] bytes = new byte[19];

        bytes[0] = 0x02;
        bytes[1] = 0x03;

        for (int i = 0; i < clocks.size(); i++) {
            // Only the first four bytes of each packData() result are copied. A fifth clock would
            // start at offset 18, and arraycopy would throw IndexOutOfBoundsException, so the list
            // must hold at most four clocks.
            byte[] clockBytes = clocks.get(i).packData();
            System.arraycopy(clockBytes, 0, bytes, i * 4 + 2, 4);
        }

        return bytes;
    }

    /**
     * 闹钟数据打包（分类ID 0x06）
     *
     * @return
     */
    public static byte[] arrBytePackData456(List<DevClockEntity> clocks) {

        // Same slot layout under category 0x06; createReadDevClockList456 sends the matching read
        // request.
        byte[] bytes = new byte[19];

        bytes[0] = 0x02;
        bytes[1] = 0x06;

        for (int i = 0; i < clocks.size(); i++) {
            byte[] clockBytes = clocks.get(i).packData();
            System.arraycopy(clockBytes, 0, bytes, i * 4 + 2, 4);
        }

        return bytes;
    }

    /**
     * 闹钟名称create
     *
     * @param clocks
     * @return
     * @throws UnsupportedEncodingException
     */
    public static List<byte[]> createClockNameContent(List<DevClockEntity> clocks) throws UnsupportedEncodingException {
        // Produces one 20-byte packet per clock, with 0x74 and the clock's list position in bytes
        // 0 and 1, so list order decides the slot number. An empty list gives an empty result.
        List<byte[]> listData = new ArrayList<>();
        for (int i = 0; i < clocks.size(); i++) {
            byte[] data = new byte[20];

            DevClockEntity clock = clocks.get(i);
            data[0] = 0x74;
            data[1] = (byte) i;

            String name = clock.getName();
            // A null or empty name is replaced by the localized default clock name.
            if (TextUtils.isEmpty(name)) {
                name = MainApplication.getMainApplication().getString(R.string.default_clock_name);
            }

            byte[] arrName = name.getBytes("utf-8");
            // At most 18 bytes are copied. Longer names are cut by byte count, which can land
            // inside a multi-byte UTF-8 character; shorter names are zero-padded.
            System.arraycopy(arrName, 0, data, 2, Math.min(arrName.length, data.length - 2));
            listData.add(data);
        }
        return listData;
    }

    /**
     * 支払いコードcreate
     * @return
     */
    public static byte[] createHuoYanPaymentCode(byte[] urlBytes, int errorCode, int expire) {
        // Packet is a 6-byte header followed by the URL bytes, so its size is 6 plus the URL
        // length.
        byte[] data = new byte[6 + urlBytes.length];
        data[0] = (byte) 0x32;
        data[1] = (byte) 0x1C;
        data[2] = (byte) 0x01;
        //有効期限
        data[3] = (byte) ((expire >> 8) & 0xFF);
        // The expiry goes out as 16 bits big-endian, so 600 becomes 02 58.
        data[4] = (byte) (expire & 0xFF);
        // Only the low 8 bits of the URL length are stored. A 300-byte URL records 44 here, yet
        // all 300 bytes are copied after it.
        data[5] = (byte) (urlBytes.length & 0xff);
        System.arraycopy(urlBytes,0,data,6,urlBytes.length);
        return data;
    }

    /**
     * メッセージ创建и消息发送
     *
     * @param content
     * @param type    メッセージの種類
     * @return
     */
    public static ArrayList<byte[]> createPushMsg(String content, int type) {
        ArrayList<byte[]> list = new ArrayList<>();

        try {
            byte[] arrData = content.getBytes("utf-8");

            // Each 20-byte packet holds 3 header bytes and 17 payload bytes, so the count is a
            // ceiling division. For example, 40 bytes gives 2 full packets plus 6 bytes left over,
            // so size is 3.
            int size = 0;
            if (arrData.length % 17 == 0) {
                size = arrData.length / 17;
            } else {
                size = arrData.length / 17 + 1;
            }

            // The count is capped at 10 packets, or 170 bytes; any text beyond that is dropped.
            // Empty content gives zero packets.
            if (size > 10) {
                size = 10;
            }

            int count = 0;

            for (int i = 0; i < size; i++) {
                byte[] data = new byte[20];
                data[0] = 0x73;
                // The sequence byte equals the loop index, running from 0 to at most 9.
                data[1] = (byte) (count++);
                data[2] = (byte) type;

                //内容
                int copySize = 0;
                // The last packet carries the remainder. In the 40-byte example, the third packet
                // copies 6 bytes from offset 34 and leaves bytes 9 to 19 zero.
                if ((arrData.length - 17 * i) >= 17) {
                    copySize = 17;
                } else {
                    copySize = arrData.length - 17 * i;
                }
                System.arraycopy(arrData, i * 17, data, 3, copySize);

                list.add(data);
            }
        } catch (UnsupportedEncodingException e) {
            // The charset name is looked up at run time. If that lookup fails, nothing has been
            // added yet, so an empty list is returned.
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 通知内容の発送（最後に終了パケットを付ける）
     * @param msg String
     * @param type int
     * @return List<byte[]>
     */
    public static List<byte[]> createPushMsgContent(String msg, int type) {
        List<byte[]> list = new ArrayList<>();
        byte[] arrData = msg.getBytes(StandardCharsets.UTF_8);

        // Uses the same 17-byte chunking and 10-packet cap as createPushMsg, but the charset is a
        // constant, so there is no checked exception.
        int size;
        if (arrData.length % 17 == 0) {
            size = arrData.length / 17;
        } else {
            size = arrData.length / 17 + 1;
        }

        if (size > 10) {
            size = 10;
        }

        int count = 0;

        //まず最初に文字内容を送信する
        for (int i = 0; i < size; i++) {
            byte[] data = new byte[20];
            data[0] = 0x73;
            data[1] = (byte) (count++);
            data[2] = (byte) type;

            //内容
            int copySize;
            if ((arrData.length - 17 * i) >= 17) {
                copySize = 17;
            } else {
                copySize = arrData.length - 17 * i;
            }
            System.arraycopy(arrData, i * 17, data, 3, copySize);

            list.add(data);
        }

        //最後に終了命令を送信する
        byte[] data = new byte[20];
        // The terminator packet has sequence byte -1 (0xFF), the same type, and no payload. It is
        // always appended: an empty msg yields only this packet, and a 40-byte msg yields 4
        // packets.
        data[0] = 0x73;
        data[1] = -1;
        data[2] = (byte) type;

        list.add(data);
        return list;
    }

    /**
     * One formatter is shared by every date-based builder below. Each part of its two-digit
     * year-month-day text is parsed and stored as a plain binary value, so a month of "12" is sent
     * as 0x0C, not 0x12.
     */
    private static final SimpleDateFormat yyMMDDSmp = new SimpleDateFormat("yy-MM-dd");

    /**
     * スポーツ履歴データ同期
     * sync：今日からの日数オフセット
     *
     * @return
     */
    public static byte[] createHistorySportData(int sync) {
        //日付を定義する
        String dayStr = yyMMDDSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), sync));

        // Request layout: 0x13, then year, month and day of the current date shifted by sync days
        // through DateTimeUtils.getTheDayAfterDate. Splitting on "-" gives exactly three parts.
        byte[] arrData = new byte[4];
        arrData[0] = 0x13;
        String[] dayParts = dayStr.split("-");
        for (int i = 0, j = 1; i < 3; i++, j++) {
            // Adding 0 leaves the value unchanged. Every part is at most 99, so it fits a signed
            // byte.
            arrData[j] = (byte) (0 + Integer.valueOf(dayParts[i]));
        }

        return arrData;
    }

    /**
     * スリープ履歴データ同期
     *
     * @return
     */
    public static byte[] createHistorySleepData(int sync) {

        String dayStr = yyMMDDSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), sync));

        // Same layout as the sport request, with command 0x15.
        byte[] arrData = new byte[4];
        arrData[0] = 0x15;
        String[] dayParts = dayStr.split("-");
        for (int i = 0, j = 1; i < 3; i++, j++) {
            arrData[j] = (byte) (0 + Integer.valueOf(dayParts[i]));
        }

        return arrData;
    }

    /**
     * 履歴データの同期開始（今日の日付）
     *
     * @return
     */
    public static byte[] synchronizeHistoricalData() {
        // The offset is fixed at 0, so this always asks from today. Here the date follows the
        // two-byte command 0x32 0x2C, at bytes 2 to 4.
        String dayStr = yyMMDDSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), 0));

        byte[] arrData = new byte[5];
        arrData[0] = 0x32;
        arrData[1] = 0x2C;
        String[] dayParts = dayStr.split("-");
        for (int i = 0, j = 2; i < 3; i++, j++) {
            arrData[j] = (byte) (0 + Integer.valueOf(dayParts[i]));
        }

        return arrData;
    }


    //1パケットあたりの最大内容バイト数
    private static final int Mtu = 225;
    private static final List<byte[]> arrayByte = new ArrayList<>();

    /**
     * 製品の動作プラットフォーム
     *
     * @return
     */
    public static byte[] synMQTTProductData(byte[] arrDataSrc) {
        // Layout: 0x32 0x2E 0x01, byte 3 always 0, byte 4 the low 8 bits of the source length,
        // then the bytes. A 300-byte source records 44 but still copies all 300.
        byte[] arrData = new byte[arrDataSrc.length + 5];
        arrData[0] = 0x32;
        arrData[1] = 0x2E;
        arrData[2] = 0x01;

        arrData[3] = 0x00;
        arrData[4] = (byte) (arrDataSrc.length & 0xFF);

        System.arraycopy(arrDataSrc, 0, arrData, 5, arrDataSrc.length);

        return arrData;
    }


    /**
     * 時計のMQTTアドレス
     * @return
     */
    public static byte[] synWatchMQTT() {
        // The JSON holds one key, "MqttUrl", with a fixed host value.
        JSONObject jobj = new JSONObject();

        try {
            jobj.put("MqttUrl", "mqtt.device-hub.example");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String jsonStr = jobj.toString();
        // getBytes() with no argument uses the platform default charset, which is UTF-8 on
        // Android.
        byte[] content = jsonStr.getBytes();

        byte[] arrData = new byte[content.length + 5];
        arrData[0] = 0x32;// 注意：是32，不是52！
        arrData[1] = 0x30;
        arrData[2] = 0x01;

        // Unlike synMQTTProductData, the full 16-bit length is stored big-endian in bytes 3 and 4.
        arrData[3] = (byte) ((content.length >> 8) & 0xFF);
        arrData[4] = (byte) (content.length & 0xFF);

        System.arraycopy(content, 0, arrData, 5, content.length);

        return arrData;
    }

    /**
     * 健康履歴データ同期
     *
     * @return
     */
    public static byte[] createHistoryHealthData(int sync) {
        String dayStr = yyMMDDSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), sync));

        // Same date request layout with command 0x16.
        byte[] arrData = new byte[4];
        arrData[0] = 0x16;
        String[] dayParts = dayStr.split("-");
        for (int i = 0, j = 1; i < 3; i++, j++) {
            arrData[j] = (byte) (0 + Integer.valueOf(dayParts[i]));
        }

        return arrData;
    }

    /**
     * 温度の履歴データ同期
     *
     * @return
     */
    public static byte[] createHistoryTempData(int sync) {
        String dayStr = yyMMDDSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), sync));

        // Same date request layout with command 0x1A.
        byte[] arrData = new byte[4];
        arrData[0] = 0x1A;
        String[] dayParts = dayStr.split("-");
        for (int i = 0, j = 1; i < 3; i++, j++) {
            arrData[j] = (byte) (0 + Integer.valueOf(dayParts[i]));
        }

        return arrData;
    }


    /**
     * 測定の開始・停止
     * arrayByte[1] 測定の種類
     * arrayByte[2] 1：START    0：停止
     *
     * @return
     */
    public static byte[] arrBytePackData(MeasureType type, boolean isMeasure) {
        // This local shadows the static field of the same name. Layout: 0x60, type.getType()
        // narrowed to one byte, then 1 to start or 0 to stop.
        byte[] arrayByte = new byte[3];
        arrayByte[0] = 0x60;
        int typeInt = type.getType();
        arrayByte[1] = (byte) (typeInt);

        int measurePositionCont = 0;
        if (isMeasure) {
            measurePositionCont = 1;
        } else {
            measurePositionCont = 0;
        }
        arrayByte[2] = (byte) (measurePositionCont);
        return arrayByte;

    }

    /**
     * 装置機能
     *
     * @return
     */

    public static byte[] devFunction() {
        // Fixed two-byte request; it takes no input.
        byte[] arrayByte = new byte[2];
        arrayByte[0] = 0x03;
        arrayByte[1] = 0x00;
        return arrayByte;
    }

    /**
     * OTA
     * ローカル版本がネット版本より低いかどうか
     *
     * @param curVersionLocal String
     * @return boolean
     */
    public static boolean isCanOTA(String curVersionLocal, String curVersionNet) {
        // If either version string is empty, no update is offered.
        if (TextUtils.isEmpty(curVersionLocal)) {
            return false;
        }
        if (TextUtils.isEmpty(curVersionNet)) {
            return false;
        }
        LogUtil.e("debug===localVersion==" + curVersionLocal + ",netVersion= " + curVersionNet);

        // Only the net version is normalized: a one-digit second part gets a leading zero. For
        // example, local "1.10" with net "1.9" makes the net "1.09"; 1.10 is not below 1.09, so
        // the result is false. When padding applies, parts after the second are dropped, so
        // "1.2.3" becomes "1.02". A net value such as "1." splits into one part, and strings[1]
        // throws ArrayIndexOutOfBoundsException.
        if (curVersionNet.contains(".")) {
            String[] strings = curVersionNet.split("\\.");
            String num1 = strings[0];
            String num2 = strings[1];
            if (num2.length() == 1) {
                num2 = "0" + num2;
                curVersionNet = num1 + "." + num2;
            }
        }
        // Parsing goes through double and BigDecimal.valueOf, so "1.10" and "1.1" compare equal.
        // Non-numeric text throws NumberFormatException out of this method.
        BigDecimal localVersion = BigDecimal.valueOf(Double.parseDouble(curVersionLocal));
        BigDecimal netVersion = BigDecimal.valueOf(Double.parseDouble(curVersionNet));
        int comparison = localVersion.compareTo(netVersion);

        LogUtil.e("debug==> ii= " + comparison + ",,data1==" + localVersion + ",data2==" + netVersion);

        // Returns true only when the local version is strictly lower than the net version.
        return comparison < 0;
    }

    /**
     * OTAモードに切り替える
     *
     * @return
     */
    public static byte[] startOTAMode() {
        // Fixed four-byte command with no parameters.
        byte[] arrData = new byte[4];
        arrData[0] = 0x1D;
        arrData[1] = 0x01;

        arrData[2] = 0x55;
        arrData[3] = (byte) 0xAA;
        return arrData;
    }

    /**
     * ユーザ情報と目標歩数の同期
     *
     * @return
     */
    public static byte[] packUserAndTarget() {
        byte[] data = new byte[12];
        // These defaults are sent when no user is stored or when the matching field is empty.
        int sex = 1;
        int age = 24;//年齢は127を超えないでください
        int height = 175;
        int weight = 60 * 10; //0.1キロ単位
        int goalStep = 10000;

        UserEntity userEntity = SharedPrefereceUser.read();
        if (userEntity != null) {
            if (!TextUtils.isEmpty(userEntity.getWeight())) {
                // Weight must be whole kilograms in integer text. "72" becomes 720 and is sent as
                // 02 D0 in bytes 2 and 3, while "72.5" throws NumberFormatException.
                weight = (Integer.valueOf(userEntity.getWeight()) * 10);
            }
            if (!TextUtils.isEmpty(userEntity.getBirthYear())) {
                int ageFromBirthYear = DateTimeUtils.getAgeFromBirthYear(userEntity.getBirthYear());

                Calendar now = Calendar.getInstance();
                // The age actually sent is the current year minus the birth year, plus one. A
                // birth year 30 years back gives 31. The helper result on the line above is not
                // used.
                age = now.get(Calendar.YEAR) - Integer.parseInt(userEntity.getBirthYear()) + 1;


            }
            if (!TextUtils.isEmpty(userEntity.getHeight())) {//身長 1 cm単位
                // Height is sent in a single byte: 175 becomes 0xAF, and values above 255 wrap.
                height = Integer.valueOf(userEntity.getHeight());
            }
            // Only the text "2" (in any case) gives sex byte 0; any other non-empty value gives 1.
            if (!TextUtils.isEmpty(userEntity.getSex())) {//性別："2"なら0、それ以外は1
                if (userEntity.getSex().equalsIgnoreCase("2")) {
                    sex = 0;
                } else {
                    sex = 1;
                }
            }
        }
        // The goal is read only when a user is stored and the field is non-empty; otherwise 10000
        // stays.
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getGoalStep())) {//歩数目標を定める
            goalStep = Integer.valueOf(userEntity.getGoalStep());
        }

        data[0] = 0x02;
        data[1] = 0x01;
        data[2] = (byte) ((weight & 0xff00) >> 8);
        data[3] = (byte) (weight & 0xff);
        data[4] = (byte) age;
        data[5] = (byte) height;
        // Byte 6, between height and sex, is the same constant in every packet.
        data[6] = 0x24;
        data[7] = (byte) sex;

        // The goal goes out as 32 bits big-endian, so 10000 becomes 00 00 27 10.
        data[8] = (byte) ((goalStep & 0xff000000) >> 24);
        data[9] = (byte) ((goalStep & 0xff0000) >> 16);
        data[10] = (byte) ((goalStep & 0xff00) >> 8);
        data[11] = (byte) (goalStep & 0xff);

        return data;
    }

    /**
     * メッセージ・プッシュと手首を上げて画面点灯、心拍数設定
     *
     * @return {byte[]}
     */
    public static byte[] arrBytePackData(MessageLightScreenHrEntity messageLightScreenHrEntity) {

        // Layout: 0x02 0x02, then 15 app toggles at bytes 2 to 16 in the order shown,
        // raise-to-wake at 17, heart-rate cycle at 18, and the duration narrowed to one byte at
        // 19. createReadDevMessageLightScreenHr sends the matching 0x62 0x02 read.
        byte[] bytes = new byte[20];
        bytes[0] = 0x02;
        bytes[1] = 0x02;

        //メッセージ・プッシュ startdata
        //skype
        bytes[2] = messageLightScreenHrEntity.isBoolEnableSkype() == true ? (byte) 1 : (byte) 0;
        //line
        bytes[3] = messageLightScreenHrEntity.isBoolEnableLine() == true ? (byte) 1 : (byte) 0;
        //call
        bytes[4] = messageLightScreenHrEntity.isBoolEnableCall() == true ? (byte) 1 : (byte) 0;
        //message
        bytes[5] = messageLightScreenHrEntity.isBoolEnableMessage() == true ? (byte) 1 : (byte) 0;
        //wechat
        bytes[6] = messageLightScreenHrEntity.isBoolEnableWecaht() == true ? (byte) 1 : (byte) 0;
        //qq
        bytes[7] = messageLightScreenHrEntity.isBoolEnableQQ() == true ? (byte) 1 : (byte) 0;
        //kakaotalk
        bytes[8] = messageLightScreenHrEntity.isBoolEnableKaKaoTalk() == true ? (byte) 1 : (byte) 0;
        //facebook
        bytes[9] = messageLightScreenHrEntity.isBoolEnableFacebook() == true ? (byte) 1 : (byte) 0;
        //twitter
        bytes[10] = messageLightScreenHrEntity.isBoolEnableTwitter() == true ? (byte) 1 : (byte) 0;
        //whatsapp
        bytes[11] = messageLightScreenHrEntity.isBoolEnableWhatsApp() == true ? (byte) 1 : (byte) 0;
        //linkedin
        bytes[12] = messageLightScreenHrEntity.isBoolEnableLinkedin() == true ? (byte) 1 : (byte) 0;
        //viber
        bytes[13] = messageLightScreenHrEntity.isBoolEnableViber() == true ? (byte) 1 : (byte) 0;
        //instagram
        bytes[14] = messageLightScreenHrEntity.isBoolEnableInstagram() == true ? (byte) 1 : (byte) 0;
        //messenger
        bytes[15] = messageLightScreenHrEntity.isBoolEnableMessenger() == true ? (byte) 1 : (byte) 0;
        //other
        bytes[16] = messageLightScreenHrEntity.isBoolEnableOther() == true ? (byte) 1 : (byte) 0;
        //メッセージ・プッシュ enddata

        //手首を上げて画面点灯
        bytes[17] = messageLightScreenHrEntity.isBoolEnableLightScreen() == true ? (byte) 1 : (byte) 0;

        //心拍数周期測定の有無
        bytes[18] = messageLightScreenHrEntity.isBoolHrMeasureCycle() == true ? (byte) 1 : (byte) 0;
        //心拍数測定の時間
        bytes[19] = (byte) messageLightScreenHrEntity.getIntHrMeasureDuration();


        return bytes;

    }

    /**
     * 長座提示＋邪魔しない＋水飲み提示
     *
     * @param longSitNotRemindDrinkEntity {LongSitNotRemindDrinkEntity}
     * @return {byte[]}
     */
    public static byte[] arrBytePackData(LongSitNotRemindDrinkEntity longSitNotRemindDrinkEntity) {

        // Layout: 0x02 0x04 followed by three groups. Long-sit at bytes 2 to 7 holds enable,
        // interval, start hour and minute, then end hour and minute. Do-not-disturb at 8 to 12 has
        // the same fields but no interval. Drink at 13 to 18 mirrors long-sit. Each value is
        // narrowed to one byte.
        byte[] bytes = new byte[19];
        bytes[0] = 0x02;
        bytes[1] = 0x04;

        //長時間座っています。startdata
        //有効無し
        bytes[2] = longSitNotRemindDrinkEntity.isBoolEnableLongSit() == true ? (byte) 1 : (byte) 0;
        //時間
        bytes[3] = (byte) longSitNotRemindDrinkEntity.getIntLongSitDuration();
        //开始时
        bytes[4] = (byte) longSitNotRemindDrinkEntity.getIntLongSitStartHour();
        //开始分
        bytes[5] = (byte) longSitNotRemindDrinkEntity.getIntLongSitStartMinute();
        //結束時
        bytes[6] = (byte) longSitNotRemindDrinkEntity.getIntLongSitEndHour();
        //結束分
        bytes[7] = (byte) longSitNotRemindDrinkEntity.getIntLongSitEndMinute();
        //長時間座っています。enddata

        //おやすみモード startdata
        //おやすみモードが有効かどうか
        bytes[8] = longSitNotRemindDrinkEntity.isBoolEnableNotRemind() == true ? (byte) 1 : (byte) 0;
        //开始時
        bytes[9] = (byte) longSitNotRemindDrinkEntity.getIntNotRemindStartHour();
        //开始分
        bytes[10] = (byte) longSitNotRemindDrinkEntity.getIntNotRemindStartMinute();


        //結束時
        bytes[11] = (byte) longSitNotRemindDrinkEntity.getIntNotRemindEndHour();
        //結束分
        bytes[12] = (byte) longSitNotRemindDrinkEntity.getIntNotRemindEndMinute();
        //おやすみモード enddata

        //水飲みの提示 startdata
        //水飲み提示が有効かどうか
        bytes[13] = longSitNotRemindDrinkEntity.isBoolEnableDrink() == true ? (byte) 1 : (byte) 0;
        //飲んで時間
        bytes[14] = (byte) longSitNotRemindDrinkEntity.getIntDrinkDuration();
        //开始時
        bytes[15] = (byte) longSitNotRemindDrinkEntity.getIntDrinkStartHour();
        //开始分
        bytes[16] = (byte) longSitNotRemindDrinkEntity.getIntDrinkStartMinute();
        //結束時
        bytes[17] = (byte) longSitNotRemindDrinkEntity.getIntDrinkEndHour();
        //結束分
        bytes[18] = (byte) longSitNotRemindDrinkEntity.getIntDrinkEndMinute();
        //水飲みの提示 enddata

        return bytes;

    }




    /**
     * 读取消息提醒、抬手亮屏，心率设置
     *
     * @return
     */
    public static byte[] createReadDevMessageLightScreenHr() {
        // Read requests are 0x62 plus the category byte used by the matching 0x02 write command,
        // here 0x02.
        NpLog.logAndSave("读取消息提醒和抬手亮屏以及心率设置");
        byte[] arrData = new byte[2];
        arrData[0] = 0x62;
        arrData[1] = 0x02;
        return arrData;
    }

    /**
     * read 闹钟
     *
     * @return
     */
    public static byte[] createReadDevClockList() {
        // Category 0x03 matches the slot layout written by arrBytePackData(List).
        NpLog.logAndSave("读取设备保存的闹钟数据");
        byte[] arrData = new byte[2];
        arrData[0] = 0x62;
        arrData[1] = 0x03;
        return arrData;
    }

    /**
     * read 闹钟（分类ID 0x06）
     *
     * @return
     */
    public static byte[] createReadDevClockList456() {
        // Category 0x06 matches arrBytePackData456.
        NpLog.logAndSave("读取设备保存的闹钟数据");
        byte[] arrData = new byte[2];
        arrData[0] = 0x62;
        arrData[1] = 0x06;
        return arrData;
    }

    /**
     * 长坐 不打扰 水提醒
     *
     * @return
     */
    public static byte[] createReadDevLongSitNotRemindDrink() {
        // Category 0x04 matches arrBytePackData(LongSitNotRemindDrinkEntity).
        NpLog.logAndSave("读取久坐提醒和勿扰模式以及喝水提醒");
        byte[] arrData = new byte[2];
        arrData[0] = 0x62;
        arrData[1] = 0x04;
        return arrData;
    }

    /**
     * read 表盘
     *
     * @return
     */
    public static byte[] createReadDevDial() {
        // Category 0x05 matches packData(DeviceOtherInfoEntity).
        NpLog.logAndSave("读取设备表盘");
        byte[] arrData = new byte[2];
        arrData[0] = 0x62;
        arrData[1] = 0x05;
        return arrData;
    }

    /**
     * 血糖自动  状态
     *
     * @return
     */
    public static byte[] createReadSugarSw() {
        // Category 0x08 matches the 0x02 0x08 writes in this class.
        NpLog.logAndSave("读取血糖自动检测状态");
        byte[] arrData = new byte[2];
        arrData[0] = 0x62;
        arrData[1] = 0x08;
        return arrData;
    }


    /**
     * その他の情報設定（表盘、温度、dlh）
     *
     * @param entity
     * @return
     */
    public static byte[] packData(DeviceOtherInfoEntity entity) {
        // A null entity is replaced by defaults, so the call still yields a full packet.
        if (null == entity) {
            entity = new DeviceOtherInfoEntity();
        }

        // Layout: 0x02 0x05, then dial index, temperature index and dlh index, each narrowed to
        // one byte.
        byte[] arrData = new byte[5];
        arrData[0] = 0x02;
        arrData[1] = 0x05;
        arrData[2] = (byte) (entity.getLastSelectDialIndex());
        arrData[3] = (byte) (entity.getTempIndex());
        arrData[4] = (byte) (entity.getDlhIndex());

        return arrData;
    }


    /**
     * ChatViewActivity
     * 语音内容发送
     *
     * @param content
     * @return
     */
    public static byte[] sendVoiceControl(String content) {

        byte[] data = content.getBytes(StandardCharsets.UTF_8);

        String result = content + ",,,allData==>" + BleUtil.byte2HexStr(data);
        NpLog.logAndSave("ChatViewActivity  聊天发送内容 create=>" + result);

        // A 9-byte header is followed by the text. The header holds 0x32 0x21, four zero bytes,
        // mode 1 at byte 6, and a 16-bit big-endian length at bytes 7 and 8. The text is never
        // split, and lengths above 65535 keep only their low 16 bits.
        byte[] arrData = new byte[9 + data.length];
        arrData[0] = 0x32;
        arrData[1] = 0x21;
        arrData[2] = 0x00;
        arrData[3] = 0x00;
        arrData[4] = 0x00;
        arrData[5] = 0x00;

        arrData[6] = 0x01;//1：voic transformText   2:text

        arrData[7] = (byte) ((data.length >> 8) & 0xFF);
        arrData[8] = (byte) (data.length & 0xFF);

        System.arraycopy(data, 0, arrData, 9, data.length);

        return arrData;
    }

    //ChatView  聊天回复内容
    public static List<byte[]> receiveChatVoiceContent(String content) {

        byte[] data = content.getBytes(StandardCharsets.UTF_8);
        int sumDataLength = data.length;

        String result = content + ",字节==>" + BleUtil.byte2HexStr(data);
        NpLog.logAndSave("ChatViewActivity" + " 聊天回复内容=>" + result);

        List<byte[]> arrayByte = new ArrayList<>();
        //计算有多少包
        int size = sumDataLength / Mtu;
        if (sumDataLength % Mtu != 0) {
            size += 1;
        }

        //每一小包
        for (int i = 0; i < size; i++) {
            // In the 500-byte example, the third chunk is min(500 - 450, 225) = 50 bytes.
            int lastLength = Math.min(sumDataLength - i * Mtu, Mtu);
            // Each packet has a 7-byte header: 0x32 0x23, two zero bytes, 1, then the chunk's
            // 16-bit length. There is no sequence number, so list order is the only ordering.
            byte[] arrData = new byte[7 + lastLength];
            arrData[0] = 0x32;
            arrData[1] = 0x23;

            arrData[2] = 0x00;
            arrData[3] = 0x00;

            arrData[4] = 0x01;

            arrData[5] = (byte) ((lastLength >> 8) & 0xFF);
            arrData[6] = (byte) (lastLength & 0xFF);

            System.arraycopy(data, i * Mtu, arrData, 7, lastLength);
            arrayByte.add(arrData);

            LogUtil.e("每包数据=====>" + BleUtil.byte2HexStr(arrData));
        }

        LogUtil.e("每包数据====总大小=>" + arrayByte.size());


        return arrayByte;
    }

    /**
     * 表盘聊天内容发送
     *
     * @return
     */
    public static byte[] sendDialChatContent(String content) {

        byte[] data = content.getBytes(StandardCharsets.UTF_8);

        String result = content + ",,,allData==>" + BleUtil.byte2HexStr(data);
        NpLog.logAndSave("ChatViewActivity  聊天发送内容 create=>" + result);

        // Same 9-byte layout as sendVoiceControl, with second byte 0x25.
        byte[] arrData = new byte[9 + data.length];
        arrData[0] = 0x32;
        arrData[1] = 0x25;

        arrData[2] = 0x00;
        arrData[3] = 0x00;
        arrData[4] = 0x00;
        arrData[5] = 0x00;
        arrData[6] = 0x01;

        //字节大小
        arrData[7] = (byte) ((data.length >> 8) & 0xFF);
        arrData[8] = (byte) (data.length & 0xFF);

        System.arraycopy(data, 0, arrData, 9, data.length);

        return arrData;
    }


    /**
     * 状態変更-デバイスへの送信
     *
     * @param status 状態
     * @return
     */
    public static byte[] sendDialStateChange(int status) {
        NpLog.logAndSave("ChatViewActivity  状态变更发送给手表 status=>" + status);
        // Layout: 0x32 0x22 and a status byte. sendDialStateFinish reuses this header with status
        // 0x02.
        byte[] arrData = new byte[3];
        arrData[0] = 0x32;
        arrData[1] = 0x22;
        arrData[2] = (byte) status;

        return arrData;
    }

    /**
     * 状態完成-デバイスへの送信
     * 状態：0x02 と ファイル名
     *
     * @return
     */
    public static byte[] sendDialStateFinish(String formatName) {

        NpLog.logAndSave("ChatViewActivity  状态完成发送给手表 命名=>" + formatName);

        byte[] data = formatName.getBytes(StandardCharsets.UTF_8);
        // There is no length field, so the name length is known only from the packet size, which
        // is 3 plus the byte count.
        byte[] arrData = new byte[3 + data.length];
        arrData[0] = 0x32;
        arrData[1] = 0x22;
        arrData[2] = 0x02; //状態完成

        //formatName命名の値
        System.arraycopy(data, 0, arrData, 3, data.length);

        return arrData;
    }

    /**
     * 天気データ-デバイスへの送信
     *
     * @return
     */
    public static byte[] packageWeather(WeatherEntity entity) {

        entity.getWeatherByYaHoo();
        List<WeatherEntity> weatherList = entity.getRecentData();

        // 18-byte layout: 0x05, then today's 7 bytes (code, current sign and magnitude, minimum
        // sign and magnitude, maximum sign and magnitude), then 5 bytes each for two more days,
        // which omit the current temperature.
        byte[] arrData = new byte[18];
        arrData[0] = 0x05;
        int index = 1;
        // At least four entries are required, though only three are read. Otherwise the log entry
        // is written and the packet returns as 0x05 followed by zeros.
        if (entity != null && weatherList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                WeatherEntity weather = weatherList.get(i);

                weather.getWeatherByYaHoo();

                //天気の種類
                arrData[index++] = (byte) (Integer.valueOf(weather.getWeatherCode()) + 0);
                if (0 == i) {
                    int tem = Integer.valueOf(weather.getTemperature());
                    //摂氏度と負の温度
                    arrData[index++] = (byte) (tem > 0 ? 0 : 1);
                    arrData[index++] = (byte) (Math.abs(tem));
                }

                //最小気温と負の温度
                int below_tem = Integer.valueOf(weather.getMinTemperature());
                arrData[index++] = (byte) (below_tem > 0 ? 0 : 1);
                arrData[index++] = (byte) (Math.abs(below_tem));

                //最高気温と負の気温
                int top_tem = Integer.valueOf(weather.getMaxTemperature());
                arrData[index++] = (byte) (top_tem > 0 ? 0 : 1);
                arrData[index++] = (byte) (Math.abs(top_tem));
            }
        } else {
            LogUtil.e("温度数据不对");
        }
        return arrData;
    }

    /**
     * 天気データ-デバイスへの送信
     *
     * @return
     */
    public static byte[] packageWeather2(TempEntity entity) {
        // Today's weather code and current temperature come from the first hourly entry; the other
        // two days use their daily entries.
        TempEntity.HourlyBean hourlyToday = entity.getHourly().get(0);
        hourlyToday.getWeather().get(0).getWeatherByYaHoo();


        byte[] arrData = new byte[18];
        arrData[0] = 0x05;
        int index = 1;

        List<TempEntity.DailyBean> weatherList = entity.getDaily();
        List<TempEntity.HourlyBean> hourlyList = entity.getHourly();
        TempEntity.HourlyBean hourlyTemp = null;
        if (hourlyList != null && hourlyList.size() != 0) {
            hourlyTemp = hourlyList.get(0);
        }
        // Requires more than three daily entries and a non-empty hourly list; otherwise the
        // header-only packet is returned.
        if (weatherList != null && weatherList.size() > 3 && hourlyTemp != null) {
            for (int i = 0; i < 3; i++) {
                TempEntity.DailyBean weather = weatherList.get(i);


                //天気コード（今日は時間別データを使う）
                if (i == 0) {
                    arrData[index++] = (byte) Integer.parseInt(hourlyTemp.getWeather().get(0).getWeatherCode());
                } else {
                    weather.getWeather().get(0).getWeatherByYaHoo();

                    arrData[index++] = (byte) Integer.parseInt(weather.getWeather().get(0).getWeatherCode());
                }


                if (0 == i) {
                    double todayTemp1 = hourlyTemp.getTemp();
                    // The cast truncates toward zero, so 23.9 sends 23 and -0.7 sends 0 with sign
                    // byte 1.
                    int todayTemp = (int) todayTemp1;

                    //摂氏度と負の温度
                    arrData[index++] = (byte) (todayTemp > 0 ? 0 : 1);
                    arrData[index++] = (byte) (Math.abs(todayTemp));
                }

                //最小気温と負の温度
                double belowTemp = weather.getTemp().getMin();

                int below_tem = (int) belowTemp;
                arrData[index++] = (byte) (below_tem > 0 ? 0 : 1);
                arrData[index++] = (byte) (Math.abs(below_tem));

                //最高気温と負の気温
                double topTemp = weather.getTemp().getMax();

                int top_tem = (int) topTemp;
                arrData[index++] = (byte) (top_tem > 0 ? 0 : 1);
                arrData[index++] = (byte) (Math.abs(top_tem));
            }
        } else {
            LogUtil.e("温度数据不对");
        }
        return arrData;
    }

    /**
     * 天気データ-デバイスへの送信
     *
     * @return
     */
    public static byte[] packageWeather3(List<LocalDayWeatherForecast> weatherList, String temp, String weatherStatus) {

        byte[] arrData = new byte[18];
        arrData[0] = 0x05;
        int index = 1;
        // Same 18-byte layout. Today's code comes from the weatherStatus text and its temperature
        // from temp; later days map the forecast's daytime text. Minimum uses night temperature
        // and maximum uses day temperature.
        if (weatherList != null && weatherList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                LocalDayWeatherForecast weather = weatherList.get(i);

                //天気のコード
                if (i == 0) {
                    int dayWeather = getCodeByWeather(weatherStatus);

                    arrData[index++] = (byte) (dayWeather);

                    //摂氏度と負の温度
                    int todayTemp = Integer.parseInt(temp);
                    arrData[index++] = (byte) (todayTemp > 0 ? 0 : 1);
                    arrData[index++] = (byte) (Math.abs(todayTemp));
                } else {
                    int dayWeather = getCodeByWeather(weather.getDayWeather());
                    arrData[index++] = (byte) (dayWeather);
                }


                //最小気温と負の温度
                int below_tem = Integer.parseInt(weather.getNightTemp());
                arrData[index++] = (byte) (below_tem > 0 ? 0 : 1);
                arrData[index++] = (byte) (Math.abs(below_tem));

                //最高気温と負の気温
                int top_tem = Integer.parseInt(weather.getDayTemp());
                arrData[index++] = (byte) (top_tem > 0 ? 0 : 1);
                arrData[index++] = (byte) (Math.abs(top_tem));

                LogUtil.e("高德====天气===>" + weather.getDayWeather() + ",,晚上温度=>" + below_tem + ",,白天温度=>" + top_tem);
            }
        } else {
            LogUtil.e("温度数据不对");
        }
        return arrData;
    }

    private static int getCodeByWeather(String weatherStatus) {
        // Maps condition text by substring, and the first match wins. "雷阵雨" is tested before "阵雨",
        // which it contains, so it yields 4, not 3. Text such as "多云转阴" yields 0 because "阴" is
        // tested first. Unmatched text yields 1, the same as "晴", and null throws
        // NullPointerException.
        int weatherCode;

        if (weatherStatus.contains("阴")) {
            weatherCode = 0;
        } else if (weatherStatus.contains("晴")) {
            weatherCode = 1;
        } else if (weatherStatus.contains("多云")) {
            weatherCode = 2;
        } else if (weatherStatus.contains("雷阵雨")) {
            weatherCode = 4;
        } else if (weatherStatus.contains("阵雨")) {
            weatherCode = 3;
        } else if (weatherStatus.contains("雷雨")) {
            weatherCode = 5;
        } else if (weatherStatus.contains("大雨")) {
            weatherCode = 6;
        } else if (weatherStatus.contains("中雨")) {
            weatherCode = 7;
        } else if (weatherStatus.contains("小雨")) {
            weatherCode = 8;
        } else if (weatherStatus.contains("大雪")) {
            weatherCode = 9;
        } else if (weatherStatus.contains("中雪")) {
            weatherCode = 10;
        } else if (weatherStatus.contains("小雪")) {
            weatherCode = 11;
        } else if (weatherStatus.contains("雾")) {
            weatherCode = 12;
        } else if (weatherStatus.contains("霾")) {
            weatherCode = 13;
        } else {
            weatherCode = 1;
        }
        return weatherCode;
    }

    /**
     * 大気圧と紫外線を同期する
     *
     * @param pressure 大気圧
     * @param uv       紫外線インデックス（×10で送信）
     * @return
     */
    public static byte[] Syn_atmospheric_UVI(int pressure, double uv) {
        NpLog.logAndSave("同步大气压紫外线 pressure=" + pressure + "," + "uvi=" + uv);
        // Layout: 0x04, UV times 10 truncated (3.46 becomes 34), then pressure in 16 bits
        // big-endian (1013 becomes 03 F5). Byte 4 stays zero.
        byte[] result = new byte[5];
        result[0] = 0x04;
        result[1] = (byte) ((int) (uv * 10));
        result[2] = (byte) ((pressure >> 8) & 0xFF);
        result[3] = (byte) (pressure & 0xFF);
        return result;
    }

    /**
     * create联系人同步
     *
     * @param contactBeans
     */
    public static byte[] createContacts(List<ContactBean> contactBeans) {
        // A null or empty list returns null, not an empty array.
        if (contactBeans == null || contactBeans.size() < 1) {
            return null;
        }
        int size = contactBeans.size();
        ArrayList<byte[]> alData = new ArrayList<>();

        // Each contact gives two 20-byte packets: a name packet (byte 3 = 0x00) followed by a
        // phone packet (byte 3 = 0x01). Both carry the list index as 16 bits in bytes 1 and 2,
        // with byte 4 zero and the payload from byte 5.
        for (int i = 0; i < size; i++) {
            byte[] arrName = new byte[20];
            byte[] arrPhone = new byte[20];

            ContactBean bean = contactBeans.get(i);

            arrName[0] = 0x66;
            //序号
            arrName[1] = (byte) ((i & 0xFF00) >> 8);
            arrName[2] = (byte) (i & 0xFF);
            //名前
            arrName[3] = 0x00;
            arrName[4] = 0x00;
            //コンテンツ
            byte[] arrNameValue = bean.getName().getBytes();
            int lenName = arrNameValue.length;
            int Max = 15;
            if (lenName > Max) {
                lenName = 15;
            }
            System.arraycopy(arrNameValue, 0, arrName, 5, lenName);
            alData.add(arrName);

            // The phone packet copies the command byte and index from its name packet.
            arrPhone[0] = arrName[0];
            arrPhone[1] = arrName[1];
            arrPhone[2] = arrName[2];
            //電話番号
            arrPhone[3] = 0x01;
            arrPhone[4] = 0x00;
            //コンテンツ
            byte[] arrPhoneValue = bean.getPhone().getBytes();
            int lenPhone = arrPhoneValue.length;
            if (lenPhone > Max) {
                lenPhone = 15;
            }
            System.arraycopy(arrPhoneValue, 0, arrPhone, 5, lenPhone);
            alData.add(arrPhone);
        }

        // Each packet is converted to hex through BleUtil, and the joined text is decoded once
        // into a single array. Three contacts give 6 packets, or 120 bytes.
        StringBuilder sb = new StringBuilder();
        for (byte[] arr : alData) {
            sb.append(BleUtil.byte2HexStr(arr));
        }

        return BleUtil.hexStr2Byte(sb.toString());
    }

    /**
     * 同一人物多包数据发送
     *
     * @return
     */
    public static List<byte[]> createContactSingle(int pos, ContactBean bean) {
        // Returns one to three name packets followed by exactly one phone packet, all carrying pos
        // in bytes 1 and 2.
        List<byte[]> list = new ArrayList<>();

        byte[] arrName = new byte[20];
        byte[] arrPhone = new byte[20];

        arrName[0] = 0x66;
        arrName[1] = (byte) ((pos & 0xFF00) >> 8);
        arrName[2] = (byte) (pos & 0xFF);

        //コマンド
        arrName[3] = 0x00;//名前

        //名前の内容
        byte[] arrNameValue = bean.getName().getBytes();
        int lenName = arrNameValue.length;
        // Each packet carries 15 payload bytes from offset 5. Name parts use sub-codes 0x00, 0x02
        // and 0x03 in byte 3, while 0x01 marks the phone packet.
        int Max = 15;
        int MAX_2 = Max * 2;
        int MAX_3 = Max * 3;

        // Worked cases: a 10-byte name fits one packet; a 20-byte name splits into 15 plus 5, with
        // the second packet coded 0x02; a 50-byte name is clamped to 45 and sent as 15, 15 and 15.
        if (lenName <= Max) {
            System.arraycopy(arrNameValue, 0, arrName, 5, lenName);
            list.add(arrName);
        } else if (lenName <= MAX_2) {
            //第1包の内容
            System.arraycopy(arrNameValue, 0, arrName, 5, Max);
            list.add(arrName);
            byte[] arrName2 = new byte[20];

            arrName2[0] = 0x66;
            arrName2[1] = (byte) ((pos & 0xFF00) >> 8);
            arrName2[2] = (byte) (pos & 0xFF);

            //コマンド
            arrName2[3] = 0x02;//名前

            int len = lenName - Max;
            System.arraycopy(arrNameValue, Max, arrName2, 5, len);
            list.add(arrName2);
        } else {
            //名前は最大45バイトまで
            if (lenName >= MAX_3) {
                lenName = MAX_3;
            }

            //第1包の内容
            System.arraycopy(arrNameValue, 0, arrName, 5, Max);
            list.add(arrName);

            //第2包の内容
            byte[] arrName2 = new byte[20];

            arrName2[0] = 0x66;
            arrName2[1] = (byte) ((pos & 0xFF00) >> 8);
            arrName2[2] = (byte) (pos & 0xFF);

            //コマンド
            arrName2[3] = 0x02;//名前
            System.arraycopy(arrNameValue, Max, arrName2, 5, Max);
            list.add(arrName2);

            //第3包の内容
            byte[] arrName3 = new byte[20];
            arrName3[0] = 0x66;
            arrName3[1] = (byte) ((pos & 0xFF00) >> 8);
            arrName3[2] = (byte) (pos & 0xFF);

            //コマンド
            arrName3[3] = 0x03;//名前

            // The third packet takes lenName - 30 bytes, so a 40-byte name puts 10 bytes here.
            System.arraycopy(arrNameValue, MAX_2, arrName3, 5, lenName - MAX_2);
            list.add(arrName3);
        }

        // The phone header is copied from the first name packet, so it carries the same pos.
        arrPhone[0] = arrName[0];
        arrPhone[1] = arrName[1];
        arrPhone[2] = arrName[2];
        //電話番号
        arrPhone[3] = 0x01;
        arrPhone[4] = 0x00;

        //コンテンツ
        byte[] arrPhoneValue = bean.getPhone().getBytes();
        int lenPhone = arrPhoneValue.length;
        if (lenPhone > Max) {
            lenPhone = 15;
        }
        System.arraycopy(arrPhoneValue, 0, arrPhone, 5, lenPhone);
        list.add(arrPhone);

        return list;
    }


    /**
     * 血糖
     *
     * @return
     */
    public static byte[] getDeviceSugarData() {
        //日付を定義する
        String dayStr = yyMMDDSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), 0));

        // Same date request layout with command 0x18, always for today.
        byte[] arrData = new byte[4];
        arrData[0] = 0x18;
        String[] dayParts = dayStr.split("-");
        for (int i = 0, j = 1; i < 3; i++, j++) {
            arrData[j] = (byte) (0 + Integer.valueOf(dayParts[i]));
        }

        return arrData;

    }

    /**
     * 尿酸
     *
     * @return
     */
    public static byte[] getDeviceUricAcidData() {
        //日付を定義する
        String dayStr = yyMMDDSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), 0));

        // Same date request layout with command 0x19, always for today.
        byte[] arrData = new byte[4];
        arrData[0] = 0x19;
        String[] dayParts = dayStr.split("-");
        for (int i = 0, j = 1; i < 3; i++, j++) {
            arrData[j] = (byte) (0 + Integer.valueOf(dayParts[i]));
        }

        return arrData;

    }

    /**
     * createリクエスト装置
     * の血中脂質データ
     *
     * @return
     */
    public static byte[] getDeviceBloodFatData() {
        String dayStr = yyMMDDSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), 0));

        // Same date request layout with command 0x1B, always for today.
        byte[] arrData = new byte[4];
        arrData[0] = 0x1B;
        String[] dayParts = dayStr.split("-");
        for (int i = 0, j = 1; i < 3; i++, j++) {
            arrData[j] = (byte) (0 + Integer.valueOf(dayParts[i]));
        }

        return arrData;
    }

    /**
     * createリクエスト装置
     * 血圧データ
     *
     * @return
     */
    public static byte[] getDevicePressureData() {
        String dayStr = yyMMDDSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), 0));

        // Uses the 0x32 prefix form like synchronizeHistoricalData, with second byte 0x27 and the
        // date at bytes 2 to 4.
        byte[] arrData = new byte[5];
        arrData[0] = 0x32;
        arrData[1] = 0x27;
        String[] dayParts = dayStr.split("-");
        for (int i = 0, j = 2; i < 3; i++, j++) {
            arrData[j] = (byte) (0 + Integer.valueOf(dayParts[i]));
        }

        return arrData;
    }

    /**
     * 体脂肪データ
     * get
     *
     * @return
     */

    public static byte[] getDeviceBodyFatData() {
        // Fixed request: 0x24 0x01 followed by four 0xFF bytes. The history request below uses
        // 0x24 0x00 instead.
        byte[] arrData = new byte[6];
        arrData[0] = 0x24;
        arrData[1] = 0x01;
        arrData[2] = (byte) 0xFF;
        arrData[3] = (byte) 0xFF;
        arrData[4] = (byte) 0xFF;
        arrData[5] = (byte) 0xFF;

        return arrData;

    }

    public static byte[] getDeviceBodyFatHistoryData(int syncIndex, int syncIndex2) {
        // Both ends come from day offsets applied to the current time and are converted to epoch
        // seconds. They are written as 32 bits big-endian at bytes 2 to 5 and 6 to 9, and their
        // order is not checked.
        long stampStart = DateTimeUtils.getTheDayAfterDate(new Date(), syncIndex).getTime() / 1000;
        long stampEnd = DateTimeUtils.getTheDayAfterDate(new Date(), syncIndex2).getTime() / 1000;

        byte[] arrData = new byte[10];
        arrData[0] = 0x24;
        arrData[1] = 0x00;

        arrData[2] = (byte) ((stampStart >> 24) & 0xFF);
        arrData[3] = (byte) ((stampStart >> 16) & 0xFF);
        arrData[4] = (byte) ((stampStart >> 8) & 0xFF);
        arrData[5] = (byte) (stampStart & 0xFF);

        arrData[6] = (byte) ((stampEnd >> 24) & 0xFF);
        arrData[7] = (byte) ((stampEnd >> 16) & 0xFF);
        arrData[8] = (byte) ((stampEnd >> 8) & 0xFF);
        arrData[9] = (byte) (stampEnd & 0xFF);

        LogUtil.e("打印体脂历史数据获取-时间戳-->" + stampStart + ",,timestampEnd=>" + stampEnd);
        LogUtil.e("打印体脂历史数据获取--->" + BleUtil.byte2HexStr(arrData));
        return arrData;

    }


    /**
     * 体温測定設定
     * arrPackDatas[0]=(byte) 0x6E;
     * arrPackDatas[1]=0 1:ENABLE   0:DISABLE
     * arrPackDatas[2]=时间间隔
     *
     * @return
     */
    public static byte[] packTempSetting(TempSettingEntity tempSettingEntity) {
        // A null entity becomes a default one with a 30-unit interval and its default enable flag.
        if (null == tempSettingEntity) {
            tempSettingEntity = new TempSettingEntity();
            tempSettingEntity.setTimeSpace(30);
        }

        byte[] arrPackDatas = new byte[3];
        arrPackDatas[0] = (byte) 0x6E;
        arrPackDatas[1] = (byte) (tempSettingEntity.isEnable() ? 1 : 0);//true:1  false:0
        // The interval is narrowed to one byte: 30 becomes 0x1E, and values above 255 wrap.
        arrPackDatas[2] = (byte) tempSettingEntity.getTimeSpace();

        return arrPackDatas;
    }


    /*
     * デバイス名の変更 arrayBytes
     * 0xBBBBBBBB+デバイス名（UTF-8）
     * */
    public static byte[] chanceDevName(String devName) {
        // Layout: four 0xBB bytes, then the UTF-8 name from offset 4, zero-padded to 20 bytes.
        byte[] arrayByteData = new byte[20];
        int length = devName.length();

        try {
            byte[] arrTemp = devName.getBytes("UTF-8");
            length = arrTemp.length;
            arrayByteData[0] = (byte) 0xbb;
            arrayByteData[1] = (byte) 0xbb;
            arrayByteData[2] = (byte) 0xbb;
            arrayByteData[3] = (byte) 0xbb;

            // The name must fit in 16 UTF-8 bytes. A longer name makes arraycopy throw
            // IndexOutOfBoundsException, which the catch below does not handle.
            System.arraycopy(arrTemp, 0, arrayByteData, 4, arrTemp.length);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return arrayByteData;
    }


    /**
     * ジェスチャーゲームに入る
     *
     * @return
     */
    public static byte[] inMotionSensingGame() {
        // Enter and exit share command 0x22 with sub-codes 0x01 and 0x02.
        return new byte[]{0x22, 0x01};
    }

    /**
     * 録音を開く
     *
     * @return
     */
    public static byte[] onPenAudio() {
        // Command 0x4D takes a sub-code: 0x00 opens, 0x1F ends the transfer, 0x13 reports
        // readiness, and 0x11 requests audio from an offset.
        return new byte[]{0x4D, 0x00};
    }

    /**
     * 録音転送終了
     * @return
     */
    public static byte[] EndRecordingTransmission() {
        return new byte[]{0x4D, 0x1F};
    }

    /**
     * ジェスチャーゲーム終了
     *
     * @return
     */
    public static byte[] outMotionSensingGame() {
        return new byte[]{0x22, 0x02};
    }

    /**
     * BLEオーディオを開く
     *
     * @return
     */
    public static byte[] openBleAudio() {
        // Fixed two-byte command, 0x5B followed by 0x01.
        return new byte[]{0x5B, 0x01};
    }


    /**
     * create女性データ
     *
     * @param womanMenstrualBean 月経データ
     * @return
     */
    public static byte[] packWomanData(WomanMenstruationBean womanMenstrualBean) {
        // WomanDataUtils derives the safe-period and ovulation counts from the same bean.
        WomanMarkData womanMarkData = WomanDataUtils.calculationWomanData(womanMenstrualBean);

        // 17-byte layout: 0x5A, pregnancy flag, period days, cycle interval, last start stamp at 4
        // to 7, four one-byte counts at 8 to 11, the same stamp again at 12 to 15, and the
        // interval again at 16.
        byte[] result = new byte[17];
        result[0] = (byte) 0x5A;
        result[1] = (byte) (womanMenstrualBean.isPregnancy() ? 0x01 : 0x00);
        //生理期間中
        result[2] = (byte) womanMenstrualBean.getDays();
        //周期
        result[3] = (byte) womanMenstrualBean.getInterval();

        //最后一次月经的开始时间
        long lastDayTimestamp = womanMenstrualBean.getLastStartDate();
        byte[] lastDayStamp = new byte[4];
        // Only the low 32 bits of the stored long are sent, big-endian.
        lastDayStamp[0] = (byte) ((lastDayTimestamp >> 24) & 0xFF);
        lastDayStamp[1] = (byte) ((lastDayTimestamp >> 16) & 0xFF);
        lastDayStamp[2] = (byte) ((lastDayTimestamp >> 8) & 0xFF);
        lastDayStamp[3] = (byte) (lastDayTimestamp & 0xFF);
        System.arraycopy(lastDayStamp, 0, result, 4, 4);

        //安全期1、排卵期、安全期2の日数と排卵日
        result[8] = (byte) womanMarkData.getSafe1DayCount();
        result[9] = (byte) womanMarkData.getOvulationDayCount();
        result[10] = (byte) womanMarkData.getSafe2DayCount();
        result[11] = (byte) womanMarkData.getOvulationDayIndex();

        //最後の月経開始時間
        System.arraycopy(lastDayStamp, 0, result, 12, 4);

        result[16] = (byte) (womanMenstrualBean.getInterval());
        return result;
    }

    /**
     * 数値を指定した長さの配列に変換します（ビッグエンディアン）
     *
     * @return
     */
    public static byte[] int2ByteArrLR(long value, int byteLen) {
        // Writes the lowest byteLen bytes of value, most significant first. Value 0x1234 with
        // length 3 gives 00 12 34, -1 with length 2 gives FF FF, and length 0 gives an empty
        // array.
        byte[] arr = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            //0xFF 1 byte
            long anInt = value & (0xFFL << ((byteLen - 1 - i) * 8));
            int offset = (byteLen - 1 - i) * 8;
            anInt = anInt >> offset & 0xFF;

            arr[i] = (byte) anInt;
        }
        return arr;
    }

    /**
     * デバイス定位経緯度を同期する
     *
     * @param longitude
     * @param latitude
     * @return
     */
    public static byte[] sendCurrentDoor(double longitude, double latitude) {
        // 12-byte layout: 0x59, validity flag, longitude hemisphere and four DMS bytes at 2 to 6,
        // then latitude hemisphere and four DMS bytes at 7 to 11.
        byte[] data = new byte[12];
        data[0] = (byte) 0x59;
        //0==無効デバイスが計算をスキップ  1：有効デバイスを設定する
        if (longitude == 0 || latitude == 0) {
            data[1] = (byte) 0x00;
        } else {
            data[1] = (byte) 0x01;
        }
        //東経と西経
        if (longitude > 0) {
            // 69 and 87 are the ASCII codes of 'E' and 'W'. A longitude of exactly 0 falls to 'W',
            // and latitude likewise uses 78 ('N') and 83 ('S').
            data[2] = 69;
        } else {
            data[2] = 87;
        }
        byte[] longTemp = getDMS(Math.abs(longitude));
        System.arraycopy(longTemp, 0, data, 3, longTemp.length);
        //北緯と南緯
        if (latitude > 0) {
            data[7] = (byte) 78;
        } else {
            data[7] = (byte) 83;
        }
        byte[] latTemp = getDMS(Math.abs(latitude));
        System.arraycopy(latTemp, 0, data, 8, latTemp.length);

        return data;

    }

    private static byte[] getDMS(double DDD) {
        // Splits a non-negative decimal degree into whole degrees, minutes, seconds and hundredths
        // of a second, truncating at each step. For example, 121.4737 gives about 121, 28, 25 and
        // 32; the last two can come out one lower from double rounding. Degrees above 127 keep
        // their unsigned bit pattern, so 179 becomes 0xB3.
        byte[] value = new byte[4];
        // 1　度数（整数）
        int degree = Double.valueOf(DDD).intValue();
        NpLog.log("度数111:" + degree);
        value[0] = (byte) degree;

        // 2　分数（整数）
        double tmpValue = (DDD - degree) * 60;
        int minute = Double.valueOf(tmpValue).intValue();
        value[1] = (byte) minute;
        NpLog.log("分数222222:" + minute);
        //3　秒数（整数+小数） 	注意事项：秒数=秒数（整数）+秒数（小数）/100
        tmpValue = (tmpValue - minute) * 60;
        NpLog.log("tmpValue222:" + tmpValue);
        int second = Double.valueOf(tmpValue).intValue();
        value[2] = (byte) second;
        NpLog.log("秒数（整数）:" + second);
        int sec_lit = (int) ((tmpValue - second) * 100);
        value[3] = (byte) (sec_lit);
        NpLog.log("秒数（小数）:" + sec_lit);

        return value;
    }


    /**
     * Set health monitoring parameters
     *
     * @return
     */
    public static byte[] packDataCalibrationParameter(boolean telegram, boolean sugar, List<DevPressureHLBean> pressureHl, boolean UricAcidSwitch, String calValue, boolean bloodFatSwitch, String bloodFat, boolean isAutoPressure) {

        // 14-byte layout: 0x02 0x08, alarm and sugar flags, one pressure triple at 4 to 6,
        // uric-acid flag and 16-bit calibration at 7 to 9, blood-fat flag and 16-bit value at 10
        // to 12, and auto-pressure at 13.
        byte[] data = new byte[14];
        data[0] = (byte) 0x02;
        data[1] = (byte) 0x08;
        //ターミナルアラーム スイッチ
        data[2] = (byte) (telegram ? 1 : 0);
        //血糖自動検出
        data[3] = (byte) (sugar ? 1 : 0);
        //血圧測定機能
        if (pressureHl != null && pressureHl.size() != 0) {
            // Each bean takes three bytes from index 4. A second bean reaches into bytes also set
            // for the uric-acid fields below, and a fourth would index past the 14-byte array.
            int index = 4;
            for (DevPressureHLBean bean : pressureHl) {
                data[index++] = (byte) (bean.getBloodSwitch() ? 1 : 0);
                data[index++] = (byte) bean.getBloodHeight();
                data[index++] = (byte) bean.getBloodLow();
            }
        }
        //尿酸スイッチ
        data[7] = (byte) (UricAcidSwitch ? 1 : 0);
        //尿酸の校正値
        if (!TextUtils.isEmpty(calValue)) {
            // The calibration value must be integer text: "350" becomes 01 5E. Empty text leaves
            // bytes 8 and 9 zero.
            int value2Int = Integer.parseInt(calValue);
            data[8] = (byte) ((value2Int >> 8) & 0xFF);
            data[9] = (byte) (value2Int & 0xFF);
        }
        //血中脂質スイッチ
        data[10] = (byte) (bloodFatSwitch ? 1 : 0);
        //血中脂質（×100）
        if (!TextUtils.isEmpty(bloodFat)) {
            // The value is scaled by 100 and truncated: "2.5" becomes 250, sent as 00 FA.
            int value2Int = (int) (Float.parseFloat(bloodFat) * 100);
            data[11] = (byte) ((value2Int >> 8) & 0xFF);
            data[12] = (byte) (value2Int & 0xFF);
        }
        //血圧自動検出
        data[13] = (byte) (isAutoPressure ? 1 : 0);
        LogUtil.e("packDataCalibrationParameter   打印上传参数 ==>" + BleUtil.byte2HexStr(data));
        return data;
    }

    /**
     * 目的地に行くcreate
     *
     * @param destName 目的地
     * @return
     */
    public static byte[] packNavigationDestination(String destName) {

        // Uses the default charset. The name fills bytes 2 to 80, so it must be at most 79 bytes
        // or arraycopy throws; shorter names are zero-padded.
        byte[] arrValues = destName.getBytes();

        byte[] arrData = new byte[81];
        arrData[0] = 0x32;
        arrData[1] = 0x11;
        System.arraycopy(arrValues, 0, arrData, 2, arrValues.length);

        return arrData;
    }

    /**
     * 次の道路情報を同期するcreate
     *
     * @param content 道路名
     * @return
     */
    public static byte[] packNextRoadInformation(String content, int mAbsDistance, int SteerType) {

        // Layout: 0x32 0x15, distance in 16 bits (1200 becomes 04 B0), turn type, then the road
        // name from byte 5, which allows at most 76 bytes.
        byte[] arrValues = content.getBytes();

        byte[] arrData = new byte[81];
        arrData[0] = 0x32;
        arrData[1] = 0x15;
        //距離（16ビット）
        arrData[2] = (byte) ((mAbsDistance >> 8) & 0xff);
        arrData[3] = (byte) (mAbsDistance & 0xff);

        //SteerType：変わり目の種類(8ビット)
        arrData[4] = (byte) (SteerType & 0xff);
        System.arraycopy(arrValues, 0, arrData, 5, arrValues.length);
        return arrData;
    }

    /**
     * 次の道路情報を同期するcreate（画像付きナビゲーション）
     *
     * @param content 道路名
     * @return
     */
    public static byte[] packNextRoadInformationImage(String content, int mAbsDistance, int SteerType) {
        // Same layout as packNextRoadInformation, with second byte 0x1E.
        byte[] arrValues = content.getBytes();

        byte[] arrData = new byte[81];
        arrData[0] = 0x32;
        arrData[1] = 0x1E;

        arrData[2] = (byte) ((mAbsDistance >> 8) & 0xff);
        arrData[3] = (byte) (mAbsDistance & 0xff);

        arrData[4] = (byte) (SteerType & 0xff);
        System.arraycopy(arrValues, 0, arrData, 5, arrValues.length);
        return arrData;
    }

    /**
     * MAC変更の送信
     *
     * @return
     */
    public static byte[] sendMacChange() {
        LogUtil.e("ChatViewActivity  状态变更发送给手表MAC");
        // Fixed seven-byte packet starting 0xFF 0x21; it takes no parameters.
        byte[] arrData = new byte[7];
        arrData[0] = (byte) 0xff;
        arrData[1] = (byte) 0x21;
        arrData[2] = (byte) 0x00;
        arrData[3] = (byte) 0x00;
        arrData[4] = (byte) 0x56;
        arrData[5] = (byte) 0x86;
        arrData[6] = (byte) 0xEC;
        return arrData;
    }

    /**
     * create 数据
     * 家庭医生
     *
     * @return
     */
    public static byte[] sendFamilyDoctor(String userName, String userCode, String userGender) {
        LogUtil.e("同步示例家医数据==>" + userName + ",," + "sex-->" + userGender);
        // Four JSON fields, with codeType always "1".
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("userName", userName);
            jobj.put("userGender", userGender);
            jobj.put("codeType", "1");
            jobj.put("userCode", userCode);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonStr = jobj.toString();
        byte[] content = jsonStr.getBytes();

        byte[] arrData = new byte[content.length + 5];

        arrData[0] = 0x32;// 注意：是32，不是52！
        arrData[1] = 0x31;
        arrData[2] = 0x01;

        // Byte 3 is always 0 and byte 4 keeps only the low 8 bits of the JSON length, unlike
        // synWatchMQTT, which stores all 16 bits.
        arrData[3] = 0x00;
        arrData[4] = (byte) (content.length & 0xFF);
        System.arraycopy(content, 0, arrData, 5, content.length);

        return arrData;
    }


    /**
     * 断开连接防丢开关
     *
     * @return
     */

    public static byte[] arrBytePackDataForDisConnLost(boolean open) {

        // 0x70 followed by the switch state.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0x70;
        bytes[1] = (byte) (open ? 1 : 0);//true:1  false:0

        return bytes;
    }

    //血糖是否测量
    public static byte[] arrBytePackDataForSugar(boolean open) {

        // Header 0x02 0x08, then 0x08 and the flag, with bytes 4 and 5 left zero.
        byte[] bytes = new byte[6];
        bytes[0] = 0x02;
        bytes[1] = 0x08;
        bytes[2] = 0x08;
        bytes[3] = (byte) (open ? 1 : 0);//true:1  false:0

        return bytes;
    }


    /**
     * 歩数自動報告
     * arrBytes[0]=0x31
     * arrBytes[1]    0：OFF    1：ON
     *
     * @return
     */
    public static byte[] createAutoReportStep(boolean isOpen) {

        byte[] arrData = new byte[2];
        // 0x31 followed by the switch state.
        arrData[0] = 0x31;
        arrData[1] = (byte) (isOpen ? 1 : 0);

        return arrData;
    }


    /**
     * camera创建照相
     *
     * @return
     */
    public static byte[] createCamera(boolean isOpen) {

        // Produces the same 0x52 packet as createTakePhoto for the same boolean.
        byte[] arrData = new byte[2];
        arrData[0] = 0x52;
        arrData[1] = (byte) (isOpen ? 1 : 0);

        return arrData;
    }

    /**
     * 寻找手环
     *
     * @return
     */
    public static byte[] createFindBrand(boolean isFind) {

        byte[] arrData = new byte[2];
        // 0x51 followed by 1 to start the search or 0 to stop it.
        arrData[0] = (byte) 0x51;
        arrData[1] = (byte) (isFind ? 1 : 0);

        return arrData;
    }

    /**
     * 设备固件create
     *
     * @return
     */
    public static byte[] createFirmware() {
        // Single-byte request; createGetBattery uses 0x14 in the same way.
        return new byte[]{0x1F};
    }

    /**
     * create电量
     *
     * @return
     */
    public static byte[] createGetBattery() {
        return new byte[]{0x14};
    }

    /**
     * 拍照
     *
     * @return
     */
    public static byte[] createTakePhoto(boolean isStart) {

        byte[] arrData = new byte[2];
        arrData[0] = 0x52;
        arrData[1] = (byte) (isStart ? 1 : 0);

        return arrData;
    }

    /**
     * create用户（固定値）
     *
     * @return
     */
    public static byte[] createUser() {
        // Same 0x02 0x01 header and 12-byte length as packUserAndTarget, but with fixed contents
        // instead of the stored profile.
        byte[] data = new byte[12];
        data[0] = 0x02;
        data[1] = 0x01;
        data[2] = 0x01;
        data[3] = (byte) 0xF4;
        data[4] = (byte) 0x14;
        data[5] = (byte) 0xAA;
        data[6] = (byte) 0x46;
        data[7] = (byte) 0x01;
        data[8] = (byte) 0x00;
        data[9] = (byte) 0x01;
        data[10] = (byte) 0x00;
        data[11] = 0;

        return data;
    }


    /**
     * 表盘情報の取得
     *
     * @return
     */
    public static byte[] devDialInfo() {
        // Single-byte request 0x67.
        byte[] data = new byte[1];
        data[0] = (byte) 0x67;

        return data;
    }


    /**
     * IMEI番号の取得
     *
     * @return
     */
    public static byte[] getDeviceIMEINum() {
        // Two-byte 0x32 requests; this one is 0x28, while phone uses 0x2A and upload types use
        // 0x29.
        byte[] arrData = new byte[2];
        arrData[0] = 0x32;
        arrData[1] = 0x28;

        return arrData;
    }

    /**
     * 電話番号の取得
     *
     * @return
     */
    public static byte[] getDevicePhone() {
        byte[] arrData = new byte[2];
        arrData[0] = 0x32;
        arrData[1] = 0x2A;

        return arrData;
    }

    /**
     * 表示データの取得
     *
     * @return
     */
    public static byte[] getDeviceShowData() {
        // 0x17 followed by three zero bytes.
        byte[] arrData = new byte[4];
        arrData[0] = 0x17;

        return arrData;
    }

    /**
     * 4Gでアップロード可能なタイプの取得
     *
     * @return
     */
    public static byte[] getTypesCanUploaded4G() {
        byte[] arrData = new byte[2];
        arrData[0] = 0x32;
        arrData[1] = 0x29;

        return arrData;
    }

    /**
     * 状況機器が録音機能に送信される
     *
     * @return
     */
    public static byte[] inDevReady(int packageSize) {
        // packageSize goes out as its low 16 bits, big-endian: 70000 becomes 11 70.
        byte[] arrData = new byte[4];
        arrData[0] = 0x4D;
        arrData[1] = 0x13;
        arrData[2] = (byte) ((packageSize & 0xFF00) >> 8);
        arrData[3] = (byte) (packageSize & 0xFF);

        return arrData;
    }

    /**
     * 录音准备传输
     *
     * @param start 录音文件的起始位置
     * @return
     */
    public static byte[] inDevSynchronizeAudio(int start) {
        // The start offset is packed the same way as packageSize in inDevReady, keeping only its
        // low 16 bits.
        byte[] arrData = new byte[4];
        arrData[0] = 0x4D;
        arrData[1] = 0x11;
        arrData[2] = (byte) ((start & 0xFF00) >> 8);
        arrData[3] = (byte) (start & 0xFF);

        return arrData;
    }

    /**
     * 体温測定
     *
     * @param isStart Start or stop measurement
     */
    public static byte[] measureTemp(boolean isStart) {
        byte[] arrData = new byte[2];
        // 0x6A followed by 1 to start measuring or 0 to stop.
        arrData[0] = 0x6A;
        arrData[1] = (byte) (isStart ? 1 : 0);

        return arrData;
    }


    /**
     * 校正パラメータの同期
     *
     * @param date              タイムスタンプ
     * @param calValue          校正値（×10で送信）
     * @param currentStateValue 現在の状態値
     * @param temp              温度
     * @return
     */
    public static byte[] packCalibationParameter(long date,
                                                 float calValue,
                                                 int currentStateValue,
                                                 int temp) {

        // Layout: 0x02 0x09, the date's low 32 bits big-endian, calibration times 10 narrowed (3.5
        // becomes 35; 13.0 becomes 130, seen as 0x82), state, then temperature, each in one byte.
        byte[] data = new byte[9];

        data[0] = (byte) 0x02;
        data[1] = (byte) 0x09;

        data[2] = (byte) ((date >> 24) & 0xFF);
        data[3] = (byte) ((date >> 16) & 0xFF);
        data[4] = (byte) ((date >> 8) & 0xFF);
        data[5] = (byte) (date & 0xFF);

        data[6] = (byte) (calValue * 10);

        data[7] = (byte) currentStateValue;
        data[8] = (byte) temp;

        return data;
    }


    /**
     * 現在の速度
     *
     * @param speed
     * @return
     */
    public static byte[] packCurrentSpeed(int speed) {
        // 0x32 0x14, then speed in 16 bits big-endian.
        byte[] data = new byte[4];
        data[0] = 0x32;
        data[1] = 0x14;

        data[2] = (byte) ((speed >> 8) & 0xFF);
        data[3] = (byte) (speed & 0xFF);

        return data;

    }

    /**
     * カスタム背景画像の送信
     *
     * @return
     */
    public static byte[] packCustomBackground(int timeX, int timeY, int stepX, int stepY, int caloriesX, int caloriesY,
                                              int heart_rateX, int heart_rateY, int diaType, boolean dateShow, int DataTypeShow,
                                              int isVertical, int timeR, int timeG, int timeB, int dataR, int dataG, int dataB) {

        // The wire order differs from the parameter order. Colors sit at 5 to 10, then positions
        // for time (11, 12), steps (13, 14), heart rate (15, 16) and calories (17, 18). Each value
        // keeps only its low 8 bits, so 300 becomes 44.
        byte[] data = new byte[19];

        data[0] = 0x69;
        data[1] = (byte) diaType;
        data[2] = dateShow ? (byte) (1) : (byte) (0);
        data[3] = (byte) DataTypeShow;
        data[4] = (byte) isVertical;

        data[5] = (byte) (timeR & 0xFF);
        data[6] = (byte) (timeG & 0xFF);
        data[7] = (byte) (timeB & 0xFF);

        data[8] = (byte) (dataR & 0xFF);
        data[9] = (byte) (dataG & 0xFF);
        data[10] = (byte) (dataB & 0xFF);

        data[11] = (byte) (timeX & 0xFF);
        data[12] = (byte) (timeY & 0xFF);

        data[13] = (byte) (stepX & 0xFF);
        data[14] = (byte) (stepY & 0xFF);

        data[15] = (byte) (heart_rateX & 0xFF);
        data[16] = (byte) (heart_rateY & 0xFF);

        data[17] = (byte) (caloriesX & 0xFF);
        data[18] = (byte) (caloriesY & 0xFF);

        return data;

    }

    /**
     * ダイヤル表示スタイルの表盘
     *
     * @param dialStyle
     * @return
     */
    public static byte[] packDialStyle(int dialStyle, boolean showDate) {
        // Shares command 0x69 with packCustomBackground but carries only the style and date flag.
        byte[] data = new byte[3];
        data[0] = (byte) 0x69;
        data[1] = (byte) dialStyle;
        data[2] = showDate ? (byte) (1) : (byte) (0);
        return data;
    }


    /**
     * ナビゲーション終了コマンドcreate
     *
     * @return
     */
    public static byte[] packEndNavigation() {
        // 0x32 0x12 ends navigation; the start commands use 0x10 or 0x1A.
        byte[] arrData = new byte[2];
        arrData[0] = 0x32;
        arrData[1] = 0x12;

        return arrData;
    }

    /**
     * PPGコマンドcreate
     *
     * @return
     */
    public static byte[] packPPG(int status) {
        byte[] data = new byte[3];
        // 0x32 0x2B followed by a status byte narrowed to one byte.
        data[0] = 0x32;
        data[1] = 0x2B;
        data[2] = (byte) status;
        return data;
    }

    /**
     * ナビゲーション開始コマンドcreate
     *
     * @return
     */
    public static byte[] packStartNavigation(int type) {
        // Layout: 0x32 0x10, type, fixed 0x01, then four zero bytes.
        byte[] data = new byte[8];
        data[0] = 0x32;
        data[1] = 0x10;
        data[2] = (byte) type;
        data[3] = 0x01;
        return data;
    }

    /**
     * ナビゲーション開始コマンドcreate（画像付き）
     *
     * @return
     */
    public static byte[] packStartNavigationImage(int type) {
        // Same as packStartNavigation, with second byte 0x1A.
        byte[] data = new byte[8];
        data[0] = 0x32;
        data[1] = 0x1A;
        data[2] = (byte) type;
        data[3] = 0x01;
        return data;
    }

    /**
     * 接続状態を読み取る
     *
     * @return
     */
    public static byte[] readConnectedStatus() {
        // Two-byte request 0x32 0x2F.
        byte[] arrData = new byte[2];
        arrData[0] = 0x32;
        arrData[1] = 0x2F;

        return arrData;
    }


    /**
     * 機器の再起動
     *
     * @return
     */
    public static byte[] resetSys() {
        //0x71+0x01+0x02+0x03で固定
        byte[] data = new byte[4];


        // Fixed four-byte command with no parameters.
        data[0] = 0x71;

        data[1] = 0x01;
        data[2] = 0x02;
        data[3] = 0x03;

        return data;
    }


    /**
     * create情報（情緒データの同期）
     *
     * @return
     */
    public static byte[] sendEmotionData(int emotion, int stress, int tired) {
        // Uses the same 0x32 0x30 0x01 prefix as synWatchMQTT, followed by three one-byte indices.
        byte[] result = new byte[6];
        result[0] = 0x32;
        result[1] = 0x30;
        result[2] = 0x01;
        //情感指数
        result[3] = (byte) emotion;
        //ストレス指数
        result[4] = (byte) stress;
        //疲労指数
        result[5] = (byte) tired;
        return result;
    }


    /**
     * syncデバイスのスポーツ履歴
     *
     * @return
     */
    public static byte[] syncDeviceSportHistory() {
        // 0x21 followed by a zero byte.
        byte[] data = new byte[2];
        data[0] = 0x21;
        return data;
    }

    /**
     * アプリ単位
     *
     * @param value
     * @return
     */
    public static byte[] unitSet(int value) {
        //0x11+单位
        byte[] data = new byte[4];
        // Four bytes: 0x11, the unit value narrowed to one byte, and two zero bytes.
        data[0] = 0x11;
        data[1] = (byte) value;
        return data;
    }
}
