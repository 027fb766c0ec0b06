/*
 * A singleton that passes a DeviceOtherInfoEntity to each registered UnitListener when unit
 * settings change. It also offers static helpers that read the stored device setting and convert
 * metric values to imperial ones. Listeners live in a HashSet, so duplicates collapse and the call
 * order is not fixed.
 */
package com.draletix.tech.app.observerModule;

import android.widget.TextView;

import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 单位改变工具
 */

public class UnitChangeHelper {
    private static final UnitChangeHelper ourInstance = new UnitChangeHelper();
    private HashSet<UnitListener> listenerHashSet = new HashSet<>();

    public static UnitChangeHelper getInstance() {
        return ourInstance;
    }
    public static void withDistanceUnitShowKMOrMi(String totalDistanceM, boolean disConvert, TextView tv, TextView unitShow){
    }
    private UnitChangeHelper() {
    }

    public interface UnitListener {
        public void currentUnit(DeviceOtherInfoEntity entity);
    }

    /**
     * Falls back to a freshly built entity when nothing is stored, so on first run that entity's
     * default index decides the answer. Returns true only when getDlhIndex() is 0.
     */
    public static boolean isDlhCN() {
        DeviceOtherInfoEntity read = SharedPrefereceDeviceOtherInfo.read();
        if (read == null) {
            read = new DeviceOtherInfoEntity();
        }
        return read.getDlhIndex() == 0;
    }

    public void registerListener(UnitListener listener) {
        if (!listenerHashSet.contains(listener)) {
            listenerHashSet.add(listener);
        }
    }

    public void unRegisterListener(UnitListener listener) {
        if (listenerHashSet.contains(listener)) {
            listenerHashSet.remove(listener);
        }
    }

    /**
     * Hands the same entity to each listener synchronously. Listeners must not register or
     * unregister during this loop, or the HashSet iterator throws.
     */
    public void notifyUnitChange(DeviceOtherInfoEntity e) {
        Iterator<UnitListener> iterator = listenerHashSet.iterator();
        while (iterator.hasNext()) {
            UnitListener next = iterator.next();
            next.currentUnit(e);
        }
    }


    /**
     * 千米 转 英里
     */
    public static String km2Mile(double kValue) {
        // Rounds to two decimals using the default locale, so 10 km gives "6.21", and some locales
        // print a comma as the separator.
        return String.format("%.2f", kValue * 0.6213712096214294);
    }

    /**
     * 换算方式： 华氏度 = 摄氏度 × 9/5 + 32
     */
    public static float temperatureC2F(float temperC) {
        // For example, 37 °C becomes 37 × 1.8 + 32 = 98.6 °F, within float rounding.
        return temperC * (9.0F / 5.0F) + 32f;
    }

    /**
     * 厘米 转 英寸
     */
    public static float cm2InValue(float kValue) {
        // For example, 100 cm × 0.3937008 ≈ 39.37 in.
        return kValue * 0.3937008f;
    }

    /**
     * 换算方式： 1千克=2.2046225磅
     */
    public static float kg2Lb(float kValue) {
        // For example, 70 kg × 2.2046225 ≈ 154.32 lb.
        return kValue * 2.2046225f;
    }

    /**
     * 千米 转 英里
     */
    public static float km2MileValue(float kValue) {
        // A float version of km2Mile that returns the value without rounding, so 5 km ≈ 3.106856
        // mi.
        return kValue * 0.6213712f;
    }
}
