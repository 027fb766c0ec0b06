/*
 * Builds configuration beans for color-bar widgets on the health screen. The temperature bean gets
 * a fixed 35 to 42 range, cursor and value colors, rounded mode and a seven-segment gradient. It
 * also reads stored device info at call time, so its bounds follow the saved tempIndex. The other
 * bean only sets cursor, color mode and value position. Each call returns a new bean.
 */
package com.draletix.tech.app.activity.home.health;

import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;

import java.util.ArrayList;
import java.util.List;

import npwidget.nopointer.base.NpPosition;
import npwidget.nopointer.progress.npColorBars.NpColorBarBean;
import npwidget.nopointer.progress.npColorBars.NpColorBarEntity;
import npwidget.nopointer.progress.npColorBars.cursorTop.NpColorType;

/**
 * desc : 这个类是处理一些数据
 */
public class HealthFragmentUtils {
    public static NpColorBarBean initTempNpColorBarBean() {
        NpColorBarBean npColorBarBean = new NpColorBarBean();
        npColorBarBean.setMinValue(35.0f);
        npColorBarBean.setMaxValue(42.0f);
        npColorBarBean.setCursorColor(0xFFFF3500);
        npColorBarBean.setValueColor(0xFF8A8A8A);
        npColorBarBean.setUseRoundMode(true);
        // Stored device info may be missing; a default-constructed entity is used instead so the
        // tempIndex check below still runs with its default value.
        DeviceOtherInfoEntity deviceOtherInfoEntity = SharedPrefereceDeviceOtherInfo.read();
        if (deviceOtherInfoEntity==null){
            deviceOtherInfoEntity = new DeviceOtherInfoEntity();
        }
        // With tempIndex 1 both bounds are passed through temperatureC2F; the segment list below
        // is the same either way, so only the range changes.
        if (deviceOtherInfoEntity.getTempIndex() == 1) {
            npColorBarBean.setMinValue(UnitChangeHelper.temperatureC2F(35.0f));
            npColorBarBean.setMaxValue(UnitChangeHelper.temperatureC2F(42.0f));
        }
        // Seven segments, each a start and end color pair, listed in bar order.
        List<NpColorBarEntity> npColorBarEntityList = new ArrayList<>();
        npColorBarEntityList.add(new NpColorBarEntity(0xFF05B4F2, 0xFF39F2FF));
        npColorBarEntityList.add(new NpColorBarEntity(0xFF39F2FF, 0xFFF4F785));
        npColorBarEntityList.add(new NpColorBarEntity(0xFFFFE785, 0xFFFFE585));
        npColorBarEntityList.add(new NpColorBarEntity(0xFFFFD285, 0xFFFFD285));
        npColorBarEntityList.add(new NpColorBarEntity(0xFFFFBE86, 0xFFFFB886));
        npColorBarEntityList.add(new NpColorBarEntity(0xFFFFA886, 0xFFFFA886));
        npColorBarEntityList.add(new NpColorBarEntity(0xFFFF9386, 0xFFFF9386));

        npColorBarBean.setNpColorBarEntityList(npColorBarEntityList);
        return npColorBarBean;
    }

    /**
     * Sets no range and no segment list, only cursor color, rounded mode, a visible cursor, color
     * type TYPE_DATA and a hidden value position.
     */
    public static NpColorBarBean initWomanNpColorBarBean() {
        NpColorBarBean npColorBarBean = new NpColorBarBean();
        npColorBarBean.setCursorColor(0xFFF86575);
        npColorBarBean.setUseRoundMode(true);
        npColorBarBean.setShowCursor(true);
        npColorBarBean.setNpColorType(NpColorType.TYPE_DATA);
        npColorBarBean.setValuePosition(NpPosition.HIDE);

        return npColorBarBean;
    }
}
