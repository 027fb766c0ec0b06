/*
 * Describes which features a connected device offers, as one serializable record of yes/no flags,
 * a few int codes and the device name. Each flag is a private field whose getter and setter just
 * read or write it, so the record keeps no rule linking one flag to another. Callers fill it
 * through the setters and later query it through the getters. Defaults matter: a bean that is
 * never filled still reports heart rate, step, sleep, remind and motion-sensing game support, and
 * three alarms. The int constants give the values expected in firmwareModel and firmwarePlatform,
 * but neither setter checks against them.
 */
package com.draletix.tech.app.bleMoudle.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives the stream id from the class
 * shape. Adding, removing or renaming any of these fields or accessors changes that id, and
 * objects serialized before the change will no longer read back.
 */
public class DevFunctionInfoBean implements Serializable {

    /**
     * Values meant for firmwareModel. They are the same numbers 1 and 2 that NORDIC and HTX use
     * for firmwarePlatform, so a stored int alone does not tell which list it came from; check
     * which field holds it.
     */
    public static final int nRF51822 = 1;
    public static final int nRF52832 = 2;
    /**
     * Flags from here to isSupportFamilyDoctor have no initializer, so each starts false, the Java
     * default for a boolean field. The one exception is isSupportMotionSensingGame, which is
     * initialised true.
     */
    private boolean isSupportMqtt;       //是否支持mqtt服务器上传
    private boolean isSupportPPGUpload;       //是否支持PPG数据的上传
    private boolean isSupportBleSynchronizeLatLon;       //是否支持ble同步经纬度
    private boolean isSupport4GUpload;       //是否支持4G模块数据的上传
    /**
     * This field name carries an extra Set. Its accessors are isSetSupportStressTesting and
     * setSetSupportStressTesting, and toString prints it under the same name.
     */
    private boolean isSetSupportStressTesting;       //是否支持压力测试
    private boolean isSetSetSupportImageNavi;       //是否支持图片导航
    /**
     * Lacks the is prefix that the neighbouring flags use; read it through
     * isSetSetSupportWeChatPay and write it through setSetSetSupportWeChatPay.
     */
    private boolean setSetSupportWeChatPay;       //是否支持微信支付
    private boolean isSupportAIChat;       //是否支持AIChat
    /**
     * Also named without is; its accessors are isSetSupportWatchHuoYanPayCode and
     * setSetSupportWatchHuoYanPayCode.
     */
    private boolean setSupportWatchHuoYanPayCode;       //是否支持火眼支付的二维码
    private boolean isSetSupportEmotion;       //是否支持压力情绪连续测量数据
    private boolean isSupportWatchEBook;
    private boolean isSupportWatchBloodFat;
    private boolean isSupportWatchAlbum;
    private boolean isSupportNavigation;
    private boolean isSupportRealBloodPressure;
    private boolean isSupportUricAcid;
    private boolean isSupportBodyFat;
    private boolean isSupportElectrocardiogram;
    private boolean isSupportWatchRecording;

    /**
     * Left false by default, so callers that never set it get the mode without privacy.
     */
    private boolean isSupportBloodPressurePriMode;        //是否血压带隐私,区分带隐私和不带隐私的血压功能。true：带隐私模式，false：不带隐私模式
    /**
     * The only flag in this first group that starts true, so a device record that never sets it
     * still reports support.
     */
    private boolean isSupportMotionSensingGame = true;        //是否支持体感游戏
    private boolean isSupportFamilyDoctor;
    /**
     * 固件厂商 1 nRF  2 HTX
     */
    public static final int NORDIC = 1;
    /**
     * Platform codes for firmwarePlatform. That field starts at 0, which is neither code, until
     * setFirmwarePlatform runs.
     */
    public static final int HTX = 2;

    /**
     * Starts null; in that case toString prints deviceName='null'.
     */
    private String deviceName;  //固件名称，判断用的固件名称
    private int firmwarePlatform;   //固件厂家
    /**
     * Starts at 0, which matches neither nRF51822 (1) nor nRF52832 (2). setFirmwareModel stores
     * any int without checking it against those constants.
     */
    private int firmwareModel;    //固件型号： 1 = nRF51822 2 = nRF52832
    /**
     * From here the flags have explicit initialisers. Heart rate, remind, step and sleep start
     * true, clockCount starts at 3, and every other flag in this group starts false.
     */
    private boolean isSupportHr = true;    //是否支持心率
    /**
     * Kept apart from isSupportRealBloodPressure and isSupportBloodPressurePriMode. Each blood
     * pressure flag has its own setter, and none implies another.
     */
    private boolean isSupportBlood = false;   //是否支持血压
    private boolean isSupportOx = false;   //是否支持血氧
    private boolean isSupportOTA = false;   //是否支持OTA升级
    private boolean isSupportWeather = false;   //是否支持天气
    /**
     * Starts at 3, so a bean that is never filled reports three alarms.
     */
    private int clockCount = 3;   //支持闹铃数量
    private boolean isSupportRemind = true;   //是否支持久坐提醒
    private boolean isSupportStep = true;   //是否支持记步  true支持， false不支持
    private boolean isSupportSleep = true;   //是否支持睡眠监测
    private boolean isSupportSyncContacts  = false;   //是否支持(推送)同步联系人
    /**
     * Distinct from isSupportAudio, with its own accessors; setting one leaves the other as it
     * was.
     */
    private boolean isSupportBleAudio  = false;   //是否支持语音
    private boolean isSupportCustomDial  = false;   //是否支持自定义表盘
    /**
     * The three temperature flags (isSupportTemp, isSupportTempUnit and isSupportTempUnitSwitch)
     * are separate fields with separate accessors, and setting one never changes the others.
     */
    private boolean isSupportTemp = false;   // 是否同时支持华氏摄氏度
    private boolean isSupportTempUnit = false;   // 是否支持切换摄氏度 华氏度
    private boolean isSupportDeviceSport = false;   // 是否支持设备运动
    /**
     * Separate from isSupportCustomDial; both start false and must be set one at a time.
     */
    private boolean isSupportMoreDial = false;   // 是否支持更多表盘
    private boolean isSupportWoman = false;   // 是否支持生理周期测量
    private boolean isSupportUnit = false;   //是否支持距离单位切换
    private boolean isSupportTempUnitSwitch = false;   //是否支持摄氏度和华氏度切换
    private boolean isSupportAudio = false;   //是否支持发送常用语音和指令给手表
    /**
     * Held independently of isSupportWoman. Any link between the two has to be applied by the
     * callers that read them.
     */
    private boolean isSupportWomanEnableWithSex = false;   //生理周期是否与性别挂钩
    /**
     * Records only whether upright transfer of OTA packages is offered. It does not depend on
     * isSupportOTA, which also starts false.
     */
    private boolean isSupportImageUprightTransport = false;		//OTA包是否支持直立传输
    private boolean isSupportMTUChange = false;		//是否支持MTU方式设置
    private boolean isSupportWeatherShow = false;		//是否支持显示日出日落等未来天气，现在的天气
    private boolean isSupportReceiptCode = false;		//是否支持一帧单据二维码信息
    private boolean isSupportBusinessCard = false;	//是否支持名片

    private boolean isSupportNFC    = false;	//是否支持NFC

    private boolean isSupportClassification    = false;	//是否支持分类

    private boolean isSupportTelegramtPush   = false;	//是否支持telegram推送消息
    private boolean isSupportBluetoothRenamed   = false;//是否蓝牙改名
    /**
     * Its accessors are isSetSupportBloodSugar and setSetSupportBloodSugar, while toString prints
     * the field as isSupportBloodSugar.
     */
    private boolean isSupportBloodSugar   = false;//是否支持血糖
    private boolean isSupportTrajectoryMotion   = false;//是否支持运动轨迹

    public boolean isSupportFamilyDoctor() {
        return isSupportFamilyDoctor;
    }

    /**
     * Writes the flag that isSupportFamilyDoctor() returns. The setter name leaves out the Support
     * part that the getter has.
     */
    public void setFamilyDoctor(boolean familyDoctor) {
        isSupportFamilyDoctor = familyDoctor;
    }

    /**
     * Reads isSetSupportEmotion; write it through setSetSupportEmotion.
     */
    public boolean isSetSupportEmotion() {
        return isSetSupportEmotion;
    }

    public void setSetSupportEmotion(boolean setSupportEmotion) {
        isSetSupportEmotion = setSupportEmotion;
    }

    public boolean isSupportMqtt() {
        return isSupportMqtt;
    }

    public void setSupportMqtt(boolean supportMqtt) {
        isSupportMqtt = supportMqtt;
    }

    public boolean isSupportPPGUpload() {
        return isSupportPPGUpload;
    }

    public void setSupportPPGUpload(boolean supportPPGUpload) {
        isSupportPPGUpload = supportPPGUpload;
    }

    public boolean isSupportBleSynchronizeLatLon() {
        return isSupportBleSynchronizeLatLon;
    }

    public void setSupportBleSynchronizeLatLon(boolean supportBleSynchronizeLatLon) {
        isSupportBleSynchronizeLatLon = supportBleSynchronizeLatLon;
    }

    public boolean isSupport4GUpload() {
        return isSupport4GUpload;
    }

    public void setSupport4GUpload(boolean support4GUpload) {
        isSupport4GUpload = support4GUpload;
    }

    /**
     * Reads the field isSetSupportStressTesting directly; both the getter and the setter keep the
     * extra Set from the field name.
     */
    public boolean isSetSupportStressTesting() {
        return isSetSupportStressTesting;
    }

    public void setSetSupportStressTesting(boolean setSetSupportStressTesting) {
        isSetSupportStressTesting = setSetSupportStressTesting;
    }

    /**
     * The getter and setter for isSetSetSupportImageNavi keep the doubled Set in both names.
     */
    public boolean isSetSetSupportImageNavi() {
        return isSetSetSupportImageNavi;
    }

    public void setSetSetSupportImageNavi(boolean setSetSupportImageNavi) {
        isSetSetSupportImageNavi = setSetSupportImageNavi;
    }

    public boolean isSetSetSupportWeChatPay() {
        return setSetSupportWeChatPay;
    }

    public void setSetSetSupportWeChatPay(boolean setSetSupportWeChatPay) {
        this.setSetSupportWeChatPay = setSetSupportWeChatPay;
    }

    public boolean isSupportAIChat() {
        return isSupportAIChat;
    }

    /**
     * Writes isSupportAIChat, the field that isSupportAIChat() reads, even though the setter name
     * has an extra Set.
     */
    public void setSetSupportAIChat(boolean setSupportAIChat) {
        isSupportAIChat = setSupportAIChat;
    }

    public boolean isSetSupportWatchHuoYanPayCode() {
        return setSupportWatchHuoYanPayCode;
    }

    public void setSetSupportWatchHuoYanPayCode(boolean setSupportWatchHuoYanPayCode) {
        this.setSupportWatchHuoYanPayCode = setSupportWatchHuoYanPayCode;
    }

    public boolean isSupportWatchEBook() {
        return isSupportWatchEBook;
    }

    public void setSupportWatchEBook(boolean supportWatchEBook) {
        isSupportWatchEBook = supportWatchEBook;
    }

    public boolean isSupportWatchBloodFat() {
        return isSupportWatchBloodFat;
    }

    public void setSupportWatchBloodFat(boolean supportWatchBloodFat) {
        isSupportWatchBloodFat = supportWatchBloodFat;
    }

    public boolean isSupportWatchAlbum() {
        return isSupportWatchAlbum;
    }

    public void setSupportWatchAlbum(boolean supportWatchAlbum) {
        isSupportWatchAlbum = supportWatchAlbum;
    }

    public boolean isSupportNavigation() {
        return isSupportNavigation;
    }

    public void setSupportNavigation(boolean supportNavigation) {
        isSupportNavigation = supportNavigation;
    }

    public boolean isSupportRealBloodPressure() {
        return isSupportRealBloodPressure;
    }

    public void setSupportRealBloodPressure(boolean supportRealBloodPressure) {
        isSupportRealBloodPressure = supportRealBloodPressure;
    }

    public boolean isSupportUricAcid() {
        return isSupportUricAcid;
    }

    public void setSupportUricAcid(boolean supportUricAcid) {
        isSupportUricAcid = supportUricAcid;
    }

    public boolean isSupportBodyFat() {
        return isSupportBodyFat;
    }

    public void setSupportBodyFat(boolean supportBodyFat) {
        isSupportBodyFat = supportBodyFat;
    }

    public boolean isSupportElectrocardiogram() {
        return isSupportElectrocardiogram;
    }

    public void setSupportElectrocardiogram(boolean supportElectrocardiogram) {
        isSupportElectrocardiogram = supportElectrocardiogram;
    }

    public boolean isSupportWatchRecording() {
        return isSupportWatchRecording;
    }

    public void setSupportWatchRecording(boolean supportWatchRecording) {
        isSupportWatchRecording = supportWatchRecording;
    }

    public boolean isSupportBloodPressurePriMode() {
        return isSupportBloodPressurePriMode;
    }

    public void setSupportBloodPressurePriMode(boolean supportBloodPressurePriMode) {
        isSupportBloodPressurePriMode = supportBloodPressurePriMode;
    }

    public boolean isSupportMotionSensingGame() {
        return isSupportMotionSensingGame;
    }

    public void setSupportMotionSensingGame(boolean supportMotionSensingGame) {
        isSupportMotionSensingGame = supportMotionSensingGame;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns the raw stored int. Compare it with NORDIC or HTX, and expect 0 if the platform was
     * never set.
     */
    public int getFirmwarePlatform() {
        return firmwarePlatform;
    }

    public void setFirmwarePlatform(int firmwarePlatform) {
        this.firmwarePlatform = firmwarePlatform;
    }

    /**
     * Returns the raw int. By the constants above, 1 means nRF51822, 2 means nRF52832, and 0 means
     * never set.
     */
    public int getFirmwareModel() {
        return firmwareModel;
    }

    public void setFirmwareModel(int firmwareModel) {
        this.firmwareModel = firmwareModel;
    }

    /**
     * Returns true until setSupportHr(false) is called, because the field starts true.
     */
    public boolean isSupportHr() {
        return isSupportHr;
    }

    public void setSupportHr(boolean supportHr) {
        isSupportHr = supportHr;
    }

    public boolean isSupportBlood() {
        return isSupportBlood;
    }

    public void setSupportBlood(boolean supportBlood) {
        isSupportBlood = supportBlood;
    }

    public boolean isSupportOx() {
        return isSupportOx;
    }

    public void setSupportOx(boolean supportOx) {
        isSupportOx = supportOx;
    }

    public boolean isSupportOTA() {
        return isSupportOTA;
    }

    public void setSupportOTA(boolean supportOTA) {
        isSupportOTA = supportOTA;
    }

    public boolean isSupportWeather() {
        return isSupportWeather;
    }

    public void setSupportWeather(boolean supportWeather) {
        isSupportWeather = supportWeather;
    }

    public int getClockCount() {
        return clockCount;
    }

    /**
     * Stores the count as given, so 0 or a negative number is kept and getClockCount returns it
     * unchanged.
     */
    public void setClockCount(int clockCount) {
        this.clockCount = clockCount;
    }

    public boolean isSupportRemind() {
        return isSupportRemind;
    }

    public void setSupportRemind(boolean supportRemind) {
        isSupportRemind = supportRemind;
    }

    public boolean isSupportStep() {
        return isSupportStep;
    }

    public void setSupportStep(boolean supportStep) {
        isSupportStep = supportStep;
    }

    public boolean isSupportSleep() {
        return isSupportSleep;
    }

    public void setSupportSleep(boolean supportSleep) {
        isSupportSleep = supportSleep;
    }

    public boolean isSupportSyncContacts() {
        return isSupportSyncContacts;
    }

    public void setSupportSyncContacts(boolean supportSyncContacts) {
        isSupportSyncContacts = supportSyncContacts;
    }

    public boolean isSupportBleAudio() {
        return isSupportBleAudio;
    }

    public void setSupportBleAudio(boolean supportBleAudio) {
        isSupportBleAudio = supportBleAudio;
    }

    public boolean isSupportCustomDial() {
        return isSupportCustomDial;
    }

    public void setSupportCustomDial(boolean supportCustomDial) {
        isSupportCustomDial = supportCustomDial;
    }

    public boolean isSupportTemp() {
        return isSupportTemp;
    }

    public void setSupportTemp(boolean supportTemp) {
        isSupportTemp = supportTemp;
    }

    public boolean isSupportTempUnit() {
        return isSupportTempUnit;
    }

    public void setSupportTempUnit(boolean supportTempUnit) {
        isSupportTempUnit = supportTempUnit;
    }

    public boolean isSupportDeviceSport() {
        return isSupportDeviceSport;
    }

    public void setSupportDeviceSport(boolean supportDeviceSport) {
        isSupportDeviceSport = supportDeviceSport;
    }

    public boolean isSupportMoreDial() {
        return isSupportMoreDial;
    }

    public void setSupportMoreDial(boolean supportMoreDial) {
        isSupportMoreDial = supportMoreDial;
    }

    public boolean isSupportWoman() {
        return isSupportWoman;
    }

    /**
     * Changes only isSupportWoman; isSupportWomanEnableWithSex keeps its value. Callers that tie
     * the cycle feature to sex must read both flags.
     */
    public void setSupportWoman(boolean supportWoman) {
        isSupportWoman = supportWoman;
    }

    public boolean isSupportUnit() {
        return isSupportUnit;
    }

    public void setSupportUnit(boolean supportUnit) {
        isSupportUnit = supportUnit;
    }

    public boolean isSupportAudio() {
        return isSupportAudio;
    }

    public void setSupportAudio(boolean supportAudio) {
        isSupportAudio = supportAudio;
    }

    public boolean isSupportTempUnitSwitch() {
        return isSupportTempUnitSwitch;
    }

    public void setSupportTempUnitSwitch(boolean supportTempUnitSwitch) {
        isSupportTempUnitSwitch = supportTempUnitSwitch;
    }

    public boolean isSupportWomanEnableWithSex() {
        return isSupportWomanEnableWithSex;
    }

    public void setSupportWomanEnableWithSex(boolean supportWomanEnableWithSex) {
        isSupportWomanEnableWithSex = supportWomanEnableWithSex;
    }

    public boolean isSupportImageUprightTransport() {
        return isSupportImageUprightTransport;
    }

    public void setSupportImageUprightTransport(boolean supportImageUprightTransport) {
        isSupportImageUprightTransport = supportImageUprightTransport;
    }

    public boolean isSupportMTUChange() {
        return isSupportMTUChange;
    }

    public void setSupportMTUChange(boolean supportMTUChange) {
        isSupportMTUChange = supportMTUChange;
    }

    public boolean isSupportWeatherShow() {
        return isSupportWeatherShow;
    }

    public void setSupportWeatherShow(boolean supportWeatherShow) {
        isSupportWeatherShow = supportWeatherShow;
    }

    public boolean isSupportReceiptCode() {
        return isSupportReceiptCode;
    }

    public void setSupportReceiptCode(boolean supportReceiptCode) {
        isSupportReceiptCode = supportReceiptCode;
    }

    public boolean isSupportBusinessCard() {
        return isSupportBusinessCard;
    }

    public void setSupportBusinessCard(boolean supportBusinessCard) {
        isSupportBusinessCard = supportBusinessCard;
    }

    public boolean isSupportNFC() {
        return isSupportNFC;
    }

    public void setSupportNFC(boolean supportNFC) {
        isSupportNFC = supportNFC;
    }

    public boolean isSupportClassification() {
        return isSupportClassification;
    }

    public void setSupportClassification(boolean supportClassification) {
        isSupportClassification = supportClassification;
    }

    public boolean isSupportTelegramtPush() {
        return isSupportTelegramtPush;
    }

    /**
     * Writes the flag that isSupportTelegramtPush() reads. The setter is spelled
     * setSupporTelegramtPush, so search for that exact spelling when tracing writes.
     */
    public void setSupporTelegramtPush(boolean supportTelegramtPush) {
        isSupportTelegramtPush = supportTelegramtPush;
    }

    public boolean isSupportBluetoothRenamed() {
        return isSupportBluetoothRenamed;
    }

    public void setSupportBluetoothRenamed(boolean supportBluetoothRenamed) {
        isSupportBluetoothRenamed = supportBluetoothRenamed;
    }

    /**
     * Reads isSupportBloodSugar, although the getter is named isSetSupportBloodSugar, unlike the
     * isSupport getters around it.
     */
    public boolean isSetSupportBloodSugar() {
        return isSupportBloodSugar;
    }

    public void setSetSupportBloodSugar(boolean isSupportBloodSugar) {
        this.isSupportBloodSugar = isSupportBloodSugar;
    }

    public boolean isSupportTrajectoryMotion() {
        return isSupportTrajectoryMotion;
    }

    /**
     * Writes the flag that isSupportTrajectoryMotion() reads; the setter name has an extra Set
     * that the getter lacks.
     */
    public void setSetSupportTrajectoryMotion(boolean isSupportTrajectoryMotion) {
        this.isSupportTrajectoryMotion = isSupportTrajectoryMotion;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of the device name, the platform and model codes and the flags,
        // for logging. Booleans print as true or false, ints as decimals, and a null deviceName as
        // 'null'. The order follows this method's own list, not the order in which the fields are
        // declared, so look up a flag by its name rather than by its position.
        return "DevFunctionInfoBean{" +
                "deviceName='" + deviceName + '\'' +
                ", firmwarePlatform=" + firmwarePlatform +
                ", firmwareModel=" + firmwareModel +
                ", isSupportHr=" + isSupportHr +
                ", isSupportBlood=" + isSupportBlood +
                ", isSupportOx=" + isSupportOx +
                ", isSupportOTA=" + isSupportOTA +
                ", isSupportWeather=" + isSupportWeather +
                ", clockCount=" + clockCount +
                ", isSupportRemind=" + isSupportRemind +
                ", isSupportStep=" + isSupportStep +
                ", isSupportSleep=" + isSupportSleep +
                ", isSupportMotionSensingGame=" + isSupportMotionSensingGame +
                ", isSupportSyncContacts=" + isSupportSyncContacts +
                ", isSupportBleAudio=" + isSupportBleAudio +
                ", isSupportCustomDial=" + isSupportCustomDial +
                ", isSupportTemp=" + isSupportTemp +
                ", isSupportTempUnit=" + isSupportTempUnit +
                ", isSupportDeviceSport=" + isSupportDeviceSport +
                ", isSupportMoreDial=" + isSupportMoreDial +
                ", isSupportWoman=" + isSupportWoman +
                ", isSupportUnit=" + isSupportUnit +
                ", isSupportTempUnitSwitch=" + isSupportTempUnitSwitch +
                ", isSupportAudio=" + isSupportAudio +
                ", isSupportWomanEnableWithSex=" + isSupportWomanEnableWithSex +
                ", isSupportImageUprightTransport=" + isSupportImageUprightTransport +
                ", isSupportMTUChange=" + isSupportMTUChange +
                ", isSupportWeatherShow=" + isSupportWeatherShow +
                ", isSupportReceiptCode=" + isSupportReceiptCode +
                ", isSupportBusinessCard=" + isSupportBusinessCard +
                ", isSupportNFC=" + isSupportNFC +
                ", isSupportClassification=" + isSupportClassification +
                ", isSupportTelegramtPush=" + isSupportTelegramtPush +
                ", isSupportBluetoothRenamed=" + isSupportBluetoothRenamed +
                ", isSupportBloodSugar=" + isSupportBloodSugar +
                ", isSupportTrajectoryMotion=" + isSupportTrajectoryMotion +
                ", isSupportBloodPressurePriMode=" + isSupportBloodPressurePriMode +
                ", isSupportWatchRecording=" + isSupportWatchRecording +
                ", isSupportElectrocardiogram=" + isSupportElectrocardiogram +
                ", isSupportBodyFat=" + isSupportBodyFat +
                ", isSupportUricAcid=" + isSupportUricAcid +
                ", isSupportNavigation=" + isSupportNavigation +
                ", isSupportRealBloodPressure=" + isSupportRealBloodPressure +
                ", isSupportWatchAlbum=" + isSupportWatchAlbum +
                ", isSupportWatchEBook=" + isSupportWatchEBook +
                ", isSupportWatchBloodFat=" + isSupportWatchBloodFat +
                ", setSupportWatchHuoYanPayCode=" + setSupportWatchHuoYanPayCode +
                ", isSupportAIChat=" + isSupportAIChat +
                ", setSetSupportWeChatPay=" + setSetSupportWeChatPay +
                ", isSetSetSupportImageNavi=" + isSetSetSupportImageNavi +
                ", isSetSupportStressTesting=" + isSetSupportStressTesting +
                ", isSetSupportEmotion=" + isSetSupportEmotion +
                ", isSupport4GUpload=" + isSupport4GUpload +
                ", isSupportPPGUpload=" + isSupportPPGUpload +
                ", isSupportBleSynchronizeLatLon=" + isSupportBleSynchronizeLatLon +
                ", isSupportMqtt=" + isSupportMqtt +
                '}';
    }
}
