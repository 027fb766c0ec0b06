/*
 * Holds one body-composition record for a user, stored through LiteOrm annotations and
 * Serializable so it can be passed whole. The chart view reads it back from BodyFatServiceImpl
 * queries: it turns date into a day key, takes dateTimeStr as a time or month label, and parses
 * the string measurements with Float.parseFloat after picking one by chart title. Apart from
 * toString, the class has only getters and setters, and getBmi/getBMI and setBmi/setBMI both reach
 * the same bmi field.
 */
package com.draletix.tech.app.activity.history.body_fat;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class BodyFatDataTable implements Serializable {
    /**
     * BY_MYSELF means LiteOrm does not generate the key, so the caller has to set dataId before
     * the record is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    /**
     * The chart view multiplies this by 1000 before formatting it as a yyyy-MM-dd key for the week
     * and month grids.
     */
    private long date;
    /**
     * The chart view filters rows by this uid, taken from UserUtil.getUid().
     */
    @NotNull
    private String uid;//用户id
    @NotNull
    private boolean isSync;//是否同步
    /**
     * Its format depends on the query that produced the row: the day chart cuts characters 11 to
     * 16 from it as HH:mm, while the year chart matches it whole against a yyyy-MM month key.
     */
    private String dateTimeStr;

    /**
     * Measurements are kept as text; a null value charts as 0, and text that is not a number makes
     * Float.parseFloat in the chart view throw NumberFormatException.
     */
    private String bmi;  //BMI
    private String weight;  //体重
    private String bfm;  //脂肪量
    private String bfp;  //脂肪率
    private String bmc;    //骨量
    private String muscle;  //肌肉量
    private String water;      //水分
    private String protein; //蛋白质
    private String skeletalMuscleMass; //骨骼肌量
    private String basalMetabolism; //基础代谢
    private String fc; //内脏脂肪
    private String bw; //身体年龄
    private String sbc; //皮下脂肪

    public String getBfm() {
        return bfm;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setBfm(String bfm) {
        this.bfm = bfm;
    }

    public String getSbc() {
        return sbc;
    }

    public void setSbc(String sbc) {
        this.sbc = sbc;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }


    public String getBfp() {
        return bfp;
    }

    public void setBfp(String bfp) {
        this.bfp = bfp;
    }

    public String getBmc() {
        return bmc;
    }

    public void setBmc(String bmc) {
        this.bmc = bmc;
    }

    public String getMuscle() {
        return muscle;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getSkeletalMuscleMass() {
        return skeletalMuscleMass;
    }

    public void setSkeletalMuscleMass(String skeletalMuscleMass) {
        this.skeletalMuscleMass = skeletalMuscleMass;
    }

    public String getBasalMetabolism() {
        return basalMetabolism;
    }

    public void setBasalMetabolism(String basalMetabolism) {
        this.basalMetabolism = basalMetabolism;
    }

    public String getFc() {
        return fc;
    }

    public void setFc(String fc) {
        this.fc = fc;
    }

    /**
     * Same field as getBmi/setBmi; the chart view reads BMI through this uppercase pair.
     */
    public String getBMI() {
        return bmi;
    }

    public void setBMI(String BMI) {
        this.bmi = BMI;
    }

    public String getBw() {
        return bw;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    /**
     * The text covers every field except weight and bfm.
     */
    @Override
    public String toString() {
        return "BodyFatDataTable{" +
                "dataId='" + dataId + '\'' +
                ", date=" + date +
                ", uid='" + uid + '\'' +
                ", isSync=" + isSync +
                ", dateTimeStr='" + dateTimeStr + '\'' +
                ", bfp='" + bfp + '\'' +
                ", bmc='" + bmc + '\'' +
                ", muscle='" + muscle + '\'' +
                ", water='" + water + '\'' +
                ", protein='" + protein + '\'' +
                ", skeletalMuscleMass='" + skeletalMuscleMass + '\'' +
                ", basalMetabolism='" + basalMetabolism + '\'' +
                ", fc='" + fc + '\'' +
                ", bmi='" + bmi + '\'' +
                ", bw='" + bw + '\'' +
                ", sbc='" + sbc + '\'' +
                '}';
    }
}
