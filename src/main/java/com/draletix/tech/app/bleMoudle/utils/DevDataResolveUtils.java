/*
 * Decodes raw BLE packets from the watch into bean objects, saves several of the results to
 * shared-preference stores and announces updates through ObjObserver. getReadDataBy handles only
 * packets whose first byte is 0xe2 and picks a branch by the command byte at index 1; the branches
 * use getDevMessage, getDevClockList and getLongSit, then save the result and notify observers.
 * The other public parsers return beans to their callers, and getDevFunctionList also saves
 * several support flags and the firmware name. Every parser reads fixed byte offsets, and only
 * some of them check the length before reading optional trailing bytes. Clock data depends on call
 * order: command 3 replaces the stored clock list and command 6 appends to it.
 */
package com.draletix.tech.app.bleMoudle.utils;

import android.text.TextUtils;

import com.draletix.tech.app.bleMoudle.bean.DevClockEntity;
import com.draletix.tech.app.bleMoudle.bean.DevFirmwareBean;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.bean.DevPressureHLBean;
import com.draletix.tech.app.bleMoudle.bean.LongSitNotRemindDrinkEntity;
import com.draletix.tech.app.bleMoudle.bean.MessageLightScreenHrEntity;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.draletix.tech.app.database.deviceSport.DeviceSportTable;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBloodFatAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceClock;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsHasRealBloodPressure;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsQRCode;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceLongSitNotRemindDrink;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMessageHrLightScreen;
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceSugarAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTelegramtPush;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUricAcidAuto;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupportFaimlyDoctor;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupportMQTT;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import npLog.nopointer.core.NpLog;

import npble.nopointer.util.BleUtil;

/**
 * 硬件数据解析助手
 */
public class DevDataResolveUtils {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private DevDataResolveUtils(){}

    /**
     * 解析IM协议
     * @param bleValue
     */
    public static void getReadDataBy(byte[] bleValue) {
        // Packets that do not start with 0xe2 are ignored without any side effect. This compare
        // matches only if byte2IntLR gives the byte as an unsigned value (226), not the negative
        // signed Java byte.
        if (BleUtil.byte2IntLR(bleValue[0]) != 0xe2) return;
        // The byte at index 1 is the command. Commands 2, 3, 4, 5, 6 and 8 each save their state
        // and fire their own ObjType; any other value falls to default and does nothing.
        switch (BleUtil.byte2IntLR(bleValue[1])){
            case 2:
                //获取蓝牙消息通知和灭屏心率测量的状态
                SharedPrefereceMessageHrLightScreen.save(getDevMessage(bleValue));
                ObjObserver.getInstance().notifyObj(ObjType.GET_DEVICE_MESSAGE_LIGHT_HR);
                break;
            case 3:
                //获取闹钟
                SharedPrefereceClock.save(getDevClockList(bleValue));
                ObjObserver.getInstance().notifyObj(ObjType.GET_DEV_CLOCK);
                break;
            case 4:
                //获取久坐和喝水的状态
                SharedPrefereceLongSitNotRemindDrink.save(getLongSit(bleValue));
                ObjObserver.getInstance().notifyObj(ObjType.GET_LONGSIT_NOTREMIND_DRINK);
                break;
            case 5:
                //获取当前表盘下标和类型。
                DeviceOtherInfoEntity entity = SharedPrefereceDeviceOtherInfo.read();
                if (entity == null) {
                    entity = new DeviceOtherInfoEntity();
                }
                //默认使用第一个
                entity.setTempIndex(0);
                entity.setLastSelectDialIndex(BleUtil.byte2IntLR(bleValue[2]));
                entity.setDialTotalCount(BleUtil.byte2IntLR(bleValue[3]));
                try {
                    if (4 < bleValue.length) {
                        entity.setTempIndex(BleUtil.byte2IntLR(bleValue[4]));
                    }
                    if (5 < bleValue.length) {
                        entity.setDlhIndex(BleUtil.byte2IntLR(bleValue[5]));
                    }
                    // A raw 255 in either optional byte is stored as 0, so both indexes always end
                    // up as real positions.
                    if (entity.getTempIndex() == 255){
                        entity.setTempIndex(0);
                    }
                    if (entity.getDlhIndex() == 255){
                        entity.setDlhIndex(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    SharedPrefereceDeviceOtherInfo.save(entity);
                    ObjObserver.getInstance().notifyObj(ObjType.GET_DEVICE_DIAL);
                }
                break;
            case 6:
                //获取闹钟4.5.6
                List<DevClockEntity> receivedClocks = getDevClockList(bleValue);
                // Clocks 4 to 6 are added after whatever is stored, normally the three from
                // command 3. A repeated command-6 packet adds the same three clocks again, because
                // nothing checks for duplicates.
                List<DevClockEntity> storedClocks = SharedPrefereceClock.read();
                if (storedClocks == null) {
                    storedClocks = new ArrayList<>();
                }
                storedClocks.addAll(receivedClocks);
                SharedPrefereceClock.save(storedClocks);
                ObjObserver.getInstance().notifyObj(ObjType.GET_DEV_CLOCK456);
                break;
            case 8:
                //观察者模式
                if (bleValue.length > 3){
                    SharedPrefereceSugarAuto.save(BleUtil.byte2IntLR(bleValue[3]) == 1);
                    ObjObserver.getInstance().notifyObj(ObjType.GET_DEVICE_SUGAR_AUTO);// 血糖血糖
                }

                // No pressure value is saved here. Observers are only told that bytes 4 to 6
                // exist, and they can decode those bytes with getDevPressureHighLow.
                if (bleValue.length > 6){
                    ObjObserver.getInstance().notifyObj(ObjType.GET_DEV_PRESSURE_HL);
                }
                if (bleValue.length > 9) {
                    SharedPrefereceUricAcidAuto.save(BleUtil.byte2IntLR(bleValue[7]) == 1);
                    ObjObserver.getInstance().notifyObj(ObjType.GET_DEV_URIC_ACID_HL);
                }
                if (bleValue.length > 11){
                    SharedPrefereceBloodFatAuto.save(BleUtil.byte2IntLR(bleValue[10]) == 1);
                    ObjObserver.getInstance().notifyObj(ObjType.GET_DEV_BLOOD_FAT_HL);
                }
                if (bleValue.length > 13){
                    SharedPreferecePressureAuto.save(BleUtil.byte2IntLR(bleValue[13]) == 1);
                    ObjObserver.getInstance().notifyObj(ObjType.GET_DEV_AUTO_PRESSURE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获取第二开始的3个闹钟
     * @param bleValue
     * @return
     */
    public static  List<DevClockEntity> getDevClockList(byte[] bleValue){
        List<DevClockEntity> devClockList = new ArrayList<>();
        int startIndex = 2;
        for (int i = 0;i < 3; i++) {
            DevClockEntity entity = new DevClockEntity();
            entity.setEnable(BleUtil.byte2IntLR(bleValue[startIndex++]) == 1);
            entity.setStartHour(BleUtil.byte2IntLR(bleValue[startIndex++]));
            entity.setStartMinute(BleUtil.byte2IntLR(bleValue[startIndex++]));
            // When the packet is longer than 5 bytes, each clock takes four bytes: enable, hour,
            // minute, repeat mask. The three clocks then sit at 2–5, 6–9 and 10–13, so the packet
            // needs at least 14 bytes. Enable is true only for the exact value 1.
            if (bleValue.length > 5){
                // DevClockEntity.resolveRepeat turns the raw repeat byte into the entity's cycle
                // form.
                entity.setCycle(DevClockEntity.resolveRepeat(BleUtil.byte2IntLR(bleValue[startIndex++])));
            }
            devClockList.add(entity);
        }
        return devClockList;
    }

    /**
     * 获取蓝牙消息通知和灭屏心率测量的状态
     * @param bleValue
     * @return
     */
    public static MessageLightScreenHrEntity getDevMessage(byte[] bleValue){
        MessageLightScreenHrEntity messageLightScreenHrEntity = new MessageLightScreenHrEntity();
        messageLightScreenHrEntity.setBoolEnableSkype(BleUtil.byte2IntLR(bleValue[2]) == 1);
        messageLightScreenHrEntity.setBoolEnableLine(BleUtil.byte2IntLR(bleValue[3]) == 1);
        messageLightScreenHrEntity.setBoolEnableCall(BleUtil.byte2IntLR(bleValue[4]) == 1);
        messageLightScreenHrEntity.setBoolEnableMessage(BleUtil.byte2IntLR(bleValue[5]) == 1);
        messageLightScreenHrEntity.setBoolEnableWecaht(BleUtil.byte2IntLR(bleValue[6]) == 1);
        messageLightScreenHrEntity.setBoolEnableQQ(BleUtil.byte2IntLR(bleValue[7]) == 1);
        messageLightScreenHrEntity.setBoolEnableKaKaoTalk(BleUtil.byte2IntLR(bleValue[8]) == 1);
        messageLightScreenHrEntity.setBoolEnableFacebook(BleUtil.byte2IntLR(bleValue[9]) == 1);
        messageLightScreenHrEntity.setBoolEnableTwitter(BleUtil.byte2IntLR(bleValue[10]) == 1);
        messageLightScreenHrEntity.setBoolEnableWhatsApp(BleUtil.byte2IntLR(bleValue[11]) == 1);
        messageLightScreenHrEntity.setBoolEnableLinkedin(BleUtil.byte2IntLR(bleValue[12]) == 1);
        messageLightScreenHrEntity.setBoolEnableViber(BleUtil.byte2IntLR(bleValue[13]) == 1);
        messageLightScreenHrEntity.setBoolEnableInstagram(BleUtil.byte2IntLR(bleValue[14]) == 1);
        messageLightScreenHrEntity.setBoolEnableMessenger(BleUtil.byte2IntLR(bleValue[15]) == 1);
        messageLightScreenHrEntity.setBoolEnableOther(BleUtil.byte2IntLR(bleValue[16]) == 1);
        messageLightScreenHrEntity.setBoolEnableLightScreen(BleUtil.byte2IntLR(bleValue[17]) == 1);
        messageLightScreenHrEntity.setBoolHrMeasureCycle(BleUtil.byte2IntLR(bleValue[18]) == 1);
        messageLightScreenHrEntity.setIntHrMeasureDuration(BleUtil.byte2IntLR(bleValue[19]));
        // The Telegram flag does not come from the packet. It is copied from the local preference
        // store, so it keeps the phone-side setting each time the device state is read back.
        messageLightScreenHrEntity.setBoolEnableTelegram(SharedPrefereceTelegramtPush.read());
        return messageLightScreenHrEntity;
    }

    /**
     * 获取 久坐和喝水的状态
     * @param bleValue
     * @return
     */
    public static LongSitNotRemindDrinkEntity getLongSit(byte[] bleValue){
        LongSitNotRemindDrinkEntity longSitNotRemindDrinkEntity = new LongSitNotRemindDrinkEntity();
        longSitNotRemindDrinkEntity.setBoolEnableLongSit(BleUtil.byte2IntLR(bleValue[2]) == 1);
        longSitNotRemindDrinkEntity.setIntLongSitDuration(BleUtil.byte2IntLR(bleValue[3]));
        longSitNotRemindDrinkEntity.setIntLongSitStartHour(BleUtil.byte2IntLR(bleValue[4]));
        longSitNotRemindDrinkEntity.setIntLongSitStartMinute(BleUtil.byte2IntLR(bleValue[5]));
        longSitNotRemindDrinkEntity.setIntLongSitEndHour(BleUtil.byte2IntLR(bleValue[6]));
        longSitNotRemindDrinkEntity.setIntLongSitEndMinute(BleUtil.byte2IntLR(bleValue[7]));
        longSitNotRemindDrinkEntity.setBoolEnableNotRemind(BleUtil.byte2IntLR(bleValue[8]) == 1);
        longSitNotRemindDrinkEntity.setIntNotRemindStartHour(BleUtil.byte2IntLR(bleValue[9]));
        longSitNotRemindDrinkEntity.setIntNotRemindStartMinute(BleUtil.byte2IntLR(bleValue[10]));
        longSitNotRemindDrinkEntity.setIntNotRemindEndHour(BleUtil.byte2IntLR(bleValue[11]));
        longSitNotRemindDrinkEntity.setIntNotRemindEndMinute(BleUtil.byte2IntLR(bleValue[12]));
        longSitNotRemindDrinkEntity.setBoolEnableDrink(BleUtil.byte2IntLR(bleValue[13]) == 1);
        longSitNotRemindDrinkEntity.setIntDrinkDuration(BleUtil.byte2IntLR(bleValue[14]));
        longSitNotRemindDrinkEntity.setIntDrinkStartHour(BleUtil.byte2IntLR(bleValue[15]));
        longSitNotRemindDrinkEntity.setIntDrinkStartMinute(BleUtil.byte2IntLR(bleValue[16]));
        longSitNotRemindDrinkEntity.setIntDrinkEndHour(BleUtil.byte2IntLR(bleValue[17]));
        longSitNotRemindDrinkEntity.setIntDrinkEndMinute(BleUtil.byte2IntLR(bleValue[18]));
        return longSitNotRemindDrinkEntity;
    }

    /**
     * 获取设备功能列表和名称信息
     * @param bleValue
     * @return
     */
    public static DevFunctionInfoBean getDevFunctionList(byte[] bleValue) {
        DevFunctionInfoBean functionList = new DevFunctionInfoBean();
        try {
            byte[] nameByte = new byte[8];
            System.arraycopy(bleValue, 1, nameByte, 0, 8);
            StringBuffer strName = new StringBuffer();
            // The name stops at the first zero byte. Each remaining byte is turned into two hex
            // characters and later decoded back, so the result is just the raw bytes before the
            // terminator.
            for (int i = 0; i < 8; i++) {
                if (BleUtil.byte2IntLR(nameByte[i]) == 0) {
                    break;
                }
                byte[] b = {nameByte[i]};
                strName.append(BleUtil.byte2HexStr(b));
            }
            // The length check counts hex characters, so the name must have at least three bytes.
            // For example, "AB" gives "4142", which has 4 characters and becomes "errorName",
            // while "W10" gives 6 characters and is kept.
            if (strName.toString().length() > 5) {
                byte[] n = BleUtil.hexStr2Byte(strName.toString());
                // new String uses the platform default charset to decode the name bytes.
                String nameInfo = new String(n);
                functionList.setDeviceName(nameInfo);
            } else {
                functionList.setDeviceName("errorName");
            }
        }catch (Exception ex) {
            ex.printStackTrace();
            if (!TextUtils.isEmpty(ex.getMessage())){
                NpLog.save(ex.getMessage());
            }
        }
        functionList.setFirmwarePlatform(BleUtil.byte2IntLR(bleValue[9]));//平台
        functionList.setFirmwareModel(BleUtil.byte2IntLR(bleValue[10]));//型号

        // Each capability byte is a bit mask, read with shift-and-mask. For example, 0x05 (binary
        // 101) sets heart rate and oxygen but not blood pressure.
        int supportHealth = BleUtil.byte2IntLR(bleValue[11]);
        functionList.setSupportHr((supportHealth & 0x01) == 0x01);
        functionList.setSupportBlood(((supportHealth >> 1 & 0x01) == 0x01));
        functionList.setSupportOx(((supportHealth >> 2 & 0x01) == 0x01));

        functionList.setSupportOTA(BleUtil.byte2IntLR(bleValue[12]) == 1);//是否支持ota

        int supportWeatherAndUpload = BleUtil.byte2IntLR(bleValue[13]);
        functionList.setSupportWeather((supportWeatherAndUpload & 0x01) == 0x01);// 天气
        functionList.setSetSetSupportWeChatPay(((supportWeatherAndUpload >> 1 & 0x01) == 0x01)); //微信支付
        functionList.setSetSetSupportImageNavi(((supportWeatherAndUpload >> 2 & 0x01) == 0x01));
        functionList.setSetSupportStressTesting(((supportWeatherAndUpload >> 3 & 0x01) == 0x01));
        // The 4G flag (bit 4) and the MQTT flag (bit 7) go both into the bean and into their own
        // preference stores.
        boolean support4GUpload = (supportWeatherAndUpload >> 4 & 0x01) == 0x01;
        functionList.setSupport4GUpload(support4GUpload);
        SharedPreferencesIsSupport4G.save(support4GUpload);
        functionList.setSupportPPGUpload(((supportWeatherAndUpload >> 5 & 0x01) == 0x01));
        functionList.setSupportBleSynchronizeLatLon(((supportWeatherAndUpload >> 6 & 0x01) == 0x01));
        boolean supportMQTTUpload = (supportWeatherAndUpload >> 7 & 0x01) == 0x01;
        functionList.setSupportMqtt(supportMQTTUpload);
        SharedPreferencesIsSupportMQTT.save(supportMQTTUpload);

        functionList.setClockCount(BleUtil.byte2IntLR(bleValue[14]));// 设置闹钟个数

        int supportStrengthen = BleUtil.byte2IntLR(bleValue[15]);
        functionList.setSupportRemind((supportStrengthen & 0x01) == 0x01);
        functionList.setSupportUricAcid(((supportStrengthen >> 1 & 0x01) == 0x01));
        functionList.setSupportNavigation(((supportStrengthen >> 2 & 0x01) == 0x01));
        //是否支持实时测血压功能
        boolean realPressure = ((supportStrengthen >> 3 & 0x01) == 0x01);
        functionList.setSupportRealBloodPressure(realPressure);
        SharedPrefereceIsHasRealBloodPressure.save(realPressure);
        functionList.setSupportWatchAlbum(((supportStrengthen >> 4 & 0x01) == 0x01));
        functionList.setSupportWatchEBook(((supportStrengthen >> 5 & 0x01) == 0x01));
        functionList.setSupportWatchBloodFat(((supportStrengthen >> 6 & 0x01) == 0x01));
        boolean qrCode = ((supportStrengthen >> 7 & 0x01) == 0x01);
        functionList.setSetSupportWatchHuoYanPayCode(qrCode);
        SharedPrefereceIsQRCode.save(qrCode);

        int isSupportHealth = BleUtil.byte2IntLR(bleValue[16]);
        // Bit 2 of this byte is not read, so the sleep flag uses bit 1 and the next flag skips to
        // bit 3.
        functionList.setSupportStep((isSupportHealth & 0x01) == 0x01);
        functionList.setSupportSleep(((isSupportHealth >> 1 & 0x01) == 0x01));
        functionList.setSupportMotionSensingGame(((isSupportHealth >> 3 & 0x01) == 0x01));
        functionList.setSupportBloodPressurePriMode(((isSupportHealth >> 4 & 0x01) == 0x01));
        functionList.setSupportWatchRecording(((isSupportHealth >> 5 & 0x01) == 0x01));
        functionList.setSupportElectrocardiogram(((isSupportHealth >> 6 & 0x01) == 0x01));
        functionList.setSupportBodyFat(((isSupportHealth >> 7 & 0x01) == 0x01));
        // bleValueIndex points at the next optional byte. Each block below runs only if that byte
        // exists and then moves the index forward. The blocks are tied to their order: a device
        // cannot send the fourth optional byte without the three before it.
        int bleValueIndex = 17;
        if (bleValue.length > bleValueIndex) {
            int isSupportContacts = BleUtil.byte2IntLR(bleValue[bleValueIndex]);
            functionList.setSupportSyncContacts((isSupportContacts & 0x01) == 0x01);
            functionList.setSupportBleAudio((isSupportContacts >> 1 & 0x01) == 0x01);
            functionList.setSupportCustomDial((isSupportContacts >> 2 & 0x01) == 0x01);
            functionList.setSupportTemp((isSupportContacts >> 3 & 0x01) == 0x01);
            functionList.setSupportTempUnit((isSupportContacts >> 4 & 0x01) == 0x01);
            functionList.setSupportDeviceSport((isSupportContacts >> 5 & 0x01) == 0x01);
            functionList.setSupportMoreDial((isSupportContacts >> 6 & 0x01) == 0x01);
            functionList.setSupportWoman((isSupportContacts >> 7 & 0x01) == 0x01);
            bleValueIndex++;
        }

        if (bleValue.length > bleValueIndex) {
            int isSupportWoman = BleUtil.byte2IntLR(bleValue[bleValueIndex++]);
            functionList.setSupportUnit((isSupportWoman & 0x01) == 0x01);//是否支持单位
            functionList.setSupportTempUnitSwitch((isSupportWoman >> 1 & 0x01) == 0x01);//是否支持温度单位切换
            functionList.setSupportAudio((isSupportWoman >> 2 & 0x01) == 0x01);//音频
            functionList.setSupportWomanEnableWithSex((isSupportWoman >> 3 & 0x01) == 0x01);//女性开关关联性别
            functionList.setSupportImageUprightTransport((isSupportWoman >> 4 & 0x01) == 0x01);//图片正立(上下颠倒)
            functionList.setSupportMTUChange((isSupportWoman >> 5 & 0x01) == 0x01);//mtu修改
            functionList.setSupportWeatherShow((isSupportWoman >> 6 & 0x01) == 0x01);//天气显示── 是否支持发送天气和显示天气到设备上
            functionList.setSupportReceiptCode((isSupportWoman >> 7 & 0x01) == 0x01);//是否支持向 C 端发起账号验证二维码
        }

        if (bleValue.length > bleValueIndex) {
            int isSupportWoman = BleUtil.byte2IntLR(bleValue[bleValueIndex++]);
            functionList.setSupportBusinessCard((isSupportWoman & 0x01) == 0x01);//是否支持名片
            functionList.setSupportNFC((isSupportWoman >> 1 & 0x01) == 0x01);//是否支持NFC配网
            functionList.setSupportClassification((isSupportWoman >> 2 & 0x01) == 0x01);// 是否支持变更产品类别
            boolean isSupportTelegramtPush = (isSupportWoman >> 3 & 0x01) == 0x01;
            functionList.setSupporTelegramtPush(isSupportTelegramtPush);//是否支持telegtam推送
            functionList.setSupportBluetoothRenamed((isSupportWoman >> 4 & 0x01) == 0x01);//是否支持蓝牙重命名
            functionList.setSetSupportBloodSugar((isSupportWoman >> 5 & 0x01) == 0x01);//血糖开关
            functionList.setSetSupportTrajectoryMotion((isSupportWoman >> 6 & 0x01) == 0x01);// 运动轨迹
            functionList.setSetSupportAIChat((isSupportWoman >> 7 & 0x01) == 0x01);// 是否支持AI对话
        }
        // In this last optional byte, bit 1 is tested with the mask 0x02 rather than by shifting,
        // which checks the same bit. The index is not moved forward after this block.
        if (bleValue.length > bleValueIndex) {
            int isSupport = BleUtil.byte2IntLR(bleValue[bleValueIndex]);
            functionList.setSetSupportEmotion((isSupport & 0x01) == 0x01);// 是否支持情绪板块
            boolean isSupportFaimlyDoctor = (isSupport & 0x02) == 0x02;
            functionList.setFamilyDoctor(isSupportFaimlyDoctor);// 是否支持家庭医生
            SharedPreferencesIsSupportFaimlyDoctor.save(isSupportFaimlyDoctor);
        }

        // The firmware name is also saved into the shared device-info entity, created if none is
        // stored yet. Earlier fields of that entity are kept.
        DeviceOtherInfoEntity entity = SharedPrefereceDeviceOtherInfo.read();
        if (entity == null) {
            entity = new DeviceOtherInfoEntity();
        }
        entity.setFirmwareName(functionList.getDeviceName());
        SharedPrefereceDeviceOtherInfo.save(entity);
        return functionList;
    }

    /**
     * 获取固件信息的解析
     * @param bleValue
     * @return
     */
    public static DevFirmwareBean getDeviceInfo(byte[] bleValue) {
        DevFirmwareBean devInfo = new DevFirmwareBean();
        // The whole packet is also kept as a hex string next to the decoded fields.
        devInfo.setBleHexData(BleUtil.byte2HexStr(bleValue));
        byte[] date = new byte[11];
        System.arraycopy(bleValue, 1, date, 0, date.length);
        devInfo.setReleaseDateStr(new String(date));
        /** 固件的版本 **/
        byte[] versionCode = new byte[2];
        System.arraycopy(bleValue, 12, versionCode, 0, 2);
        // The two version bytes give both a numeric code through byte2IntLR and the raw bytes
        // themselves.
        int firmVersionCode = BleUtil.byte2IntLR(versionCode);
        devInfo.setVersionCode(firmVersionCode);
        devInfo.setVersionByte(versionCode);

        StringBuilder name = new StringBuilder();
        // The second version byte is padded to two digits, so the name reads major.minor. For
        // example, bytes 1 and 5 give "1.05", and 1 and 12 give "1.12".
        String low = String.valueOf(BleUtil.byte2IntLR(versionCode[1]));
        if (low.length() == 1) {
            low = "0" + low;
        }
        name.append(BleUtil.byte2IntLR(versionCode[0])).append(".").append(low);
        devInfo.setVersionName(name.toString());
        return devInfo;
    }

    /**
     * Returns null for a null or empty array. Otherwise it fills the bean from fixed offsets,
     * where width and height come from two bytes each and the maximum dial size from four bytes.
     */
    public static DevDialInfoBean getDialInfo(byte[] data) {
       // This guard is the only null return. A short but non-empty packet does not return null.
       if (data == null || data.length < 1) {
           return null;
       }

        DevDialInfoBean dialInfo = new DevDialInfoBean();
        // A packet too short for a fixed offset throws inside this try. The exception is printed,
        // and the bean comes back with only the fields read before the failure.
        try {
            int width = BleUtil.byte2IntLR(data[1], data[2]);
            dialInfo.setWidth(width);

            int height = BleUtil.byte2IntLR(data[3], data[4]);
            dialInfo.setHeight(height);

            int supportNumberDial = BleUtil.byte2IntLR(data[5]);
            dialInfo.setSupportNumberDial(supportNumberDial == 1);

            int supportPointDial = BleUtil.byte2IntLR(data[6]);
            dialInfo.setSupportPointDial(supportPointDial == 1);

            int imageType = BleUtil.byte2IntLR(data[7]);
            dialInfo.setImageType(imageType);

            boolean hadCustomBg = BleUtil.byte2IntLR(data[8]) == 1;
            dialInfo.setHadCustomBg(hadCustomBg);

            int currentCustomType = BleUtil.byte2IntLR(data[9]);
            dialInfo.setCurrentCustomType(currentCustomType);

            int supportDialMode = BleUtil.byte2IntLR(data[10],data[11]);
            dialInfo.setSupportDialMode(supportDialMode);

            int moreDialBinSizeMax = BleUtil.byte2IntLR(data[12],data[13],data[14],data[15]);
            dialInfo.setMoreDialBinSizeMax(moreDialBinSizeMax);

            int dialShape = BleUtil.byte2IntLR(data[16]);
            dialInfo.setDialShape(dialShape);

            if(data.length > 17) {
                // Index 17 is optional. Any non-zero value marks the wallpaper location flag as
                // true.
                boolean isWallpaperLocation = (BleUtil.byte2IntLR(data[17]) & 0xFF) != 0;
                dialInfo.setWallpaperLocation(isWallpaperLocation);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dialInfo;
    }


    /**
     * Needs at least 16 bytes: type at index 2, four-byte start time, two-byte duration and
     * calorie, four-byte step count and heart rate at index 15.
     */
    public static DeviceSportTable getDeviceSport(byte[] bleValue){
        //解析运动数据
        DeviceSportTable deviceSportTable = new DeviceSportTable();
        deviceSportTable.setSportType(BleUtil.byte2IntLR(bleValue[2]));
        deviceSportTable.setStartTime(BleUtil.byte2IntLR(bleValue[3], bleValue[4], bleValue[5], bleValue[6]));
        deviceSportTable.setSportDuration(BleUtil.byte2IntLR(bleValue[7], bleValue[8]));
        deviceSportTable.setCalorie(BleUtil.byte2IntLR(bleValue[9], bleValue[10]));
        deviceSportTable.setStep(BleUtil.byte2IntLR(bleValue[11], bleValue[12], bleValue[13], bleValue[14]));
        deviceSportTable.setHrValue(BleUtil.byte2IntLR(bleValue[15]));
        if (bleValue.length > 16) {
            int motionValue = BleUtil.byte2IntLR(bleValue[16]);
            // The motion value at index 16 is stored only when the cached device function info
            // reports trajectory support and the value is non-zero. Otherwise the table keeps its
            // default, so this depends on the function list having been parsed first.
            boolean isSupportTrajectoryMotion = DevFunctionAndInfoHelper.getInstance().getDeviceFunction().isSupportTrajectoryMotion();
            if (isSupportTrajectoryMotion && motionValue != 0){
                deviceSportTable.setMotionValue(motionValue);
            }
        }
        deviceSportTable.setUid(UserUtil.getUid());
        // The record id joins start time and user id, for example start 12345 and uid u1 give
        // "12345_u1". The same sport session synced twice by one user therefore gets the same id.
        deviceSportTable.setDataId(deviceSportTable.getStartTime() + "_" + deviceSportTable.getUid());
        return deviceSportTable;
    }

    /**
     * Reads the switch at index 4 (true only for 1) and the high and low values at indexes 5 and
     * 6. It always returns a list with exactly one entry.
     */
    public static List<DevPressureHLBean> getDevPressureHighLow(byte[] bleValue) {
        List<DevPressureHLBean> devPressureHLBeans = new ArrayList<>();
        DevPressureHLBean devPressureHLBean = new DevPressureHLBean();
        devPressureHLBean.setBloodSwitch(BleUtil.byte2IntLR(bleValue[4]) == 1);
        devPressureHLBean.setBloodHeight(BleUtil.byte2IntLR(bleValue[5]));
        devPressureHLBean.setBloodLow(BleUtil.byte2IntLR(bleValue[6]));
        devPressureHLBeans.add(devPressureHLBean);
        return devPressureHLBeans;
    }
}
