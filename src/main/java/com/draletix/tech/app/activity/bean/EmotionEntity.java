/*
 * Serializable LiteOrm record of one emotion reading. It holds emotion, stress and tired scores,
 * each an int with a Doc and a Def string, plus a user id, a long date with two string date forms,
 * and two further strings. Values pass through plain getters and setters with no validation or
 * conversion, and toString prints every field.
 */
package com.draletix.tech.app.activity.bean;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class EmotionEntity implements Serializable {
    //用于保存数据唯一value
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dateTimeHMStr;
    /**
     * Stored exactly as given; neither this score nor stress or tired is range-checked by its
     * setter.
     */
    private int emotion;
    /**
     * Marked NotNull for its database column, so uid must be set before a record is saved.
     */
    @NotNull
    private String uid ;
    private String emoDoc ;
    private String emoDef ;
    private int stress;
    private String stressDoc ;
    private String stressDef ;
    private int tired ;
    private String tiredDoc ;
    private String tiredDef ;
    /**
     * Kept beside dateStr and dateTimeStr; the setters do not keep these three in step, so each
     * must be set separately.
     */
    private long date;
    private String dateStr;
    private String dateTimeStr;
    private String affect   ;
    private String decode   ;
    public String getDecode() {
        return decode;
    }

    public void setDecode(String decode) {
        this.decode = decode;
    }

    public String getAffect() {
        return affect;
    }

    public void setAffect(String affect) {
        this.affect = affect;
    }

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public String getDateTimeHMStr() {
        return dateTimeHMStr;
    }

    public void setDateTimeHMStr(String dateTimeHMStr) {
        this.dateTimeHMStr = dateTimeHMStr;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getTired() {
        return tired;
    }

    public void setTired(int tired) {
        this.tired = tired;
    }

    public String getTiredDoc() {
        return tiredDoc;
    }

    public void setTiredDoc(String tiredDoc) {
        this.tiredDoc = tiredDoc;
    }

    public String getTiredDef() {
        return tiredDef;
    }

    public void setTiredDef(String tiredDef) {
        this.tiredDef = tiredDef;
    }

    public int getEmotion() {
        return emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public String getEmoDoc() {
        return emoDoc;
    }

    public void setEmoDoc(String emoDoc) {
        this.emoDoc = emoDoc;
    }

    public String getEmoDef() {
        return emoDef;
    }

    public void setEmoDef(String emoDef) {
        this.emoDef = emoDef;
    }

    public int getStress() {
        return stress;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public String getStressDoc() {
        return stressDoc;
    }

    public void setStressDoc(String stressDoc) {
        this.stressDoc = stressDoc;
    }

    public String getStressDef() {
        return stressDef;
    }

    public void setStressDef(String stressDef) {
        this.stressDef = stressDef;
    }

    @Override
    public String toString() {
        // Concatenates all sixteen fields; a null string field prints as the word null.
        return "EmotionEntity{" +
                "dateTimeHMStr='" + dateTimeHMStr + '\'' +
                ", emotion=" + emotion +
                ", uid='" + uid + '\'' +
                ", emoDoc='" + emoDoc + '\'' +
                ", emoDef='" + emoDef + '\'' +
                ", stress=" + stress +
                ", stressDoc='" + stressDoc + '\'' +
                ", stressDef='" + stressDef + '\'' +
                ", tired=" + tired +
                ", tiredDoc='" + tiredDoc + '\'' +
                ", tiredDef='" + tiredDef + '\'' +
                ", date=" + date +
                ", dateStr='" + dateStr + '\'' +
                ", dateTimeStr='" + dateTimeStr + '\'' +
                ", affect='" + affect + '\'' +
                ", decode='" + decode + '\'' +
                '}';
    }
}
