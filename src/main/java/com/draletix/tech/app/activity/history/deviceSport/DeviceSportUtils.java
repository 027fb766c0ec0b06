/*
 * Maps a numeric sport type from a device record to a display name string and an icon. Codes 1 to
 * 21 each have their own pair, and any other value falls back to the general health label with a
 * generic sport icon. DeviceSportAdapter calls it once per row.
 */
package com.draletix.tech.app.activity.history.deviceSport;

import android.widget.ImageView;
import android.widget.TextView;

import com.draletix.tech.app.R;

/**
 * Holds only a static method and no state, so it needs no instance.
 */
public class DeviceSportUtils {
    /**
     * 根据类型设置图标和名称
     *
     * @param sportType   类型
     * @param nameTv      名称
     * @param sportTypeIv 图标
     */
    public static void setSportTypeIconAndName(int sportType, TextView nameTv, ImageView sportTypeIv) {
        // Every branch sets both the text and the image, so a recycled row never keeps the name or
        // icon of an earlier record.
        switch (sportType) {
            // Codes 1 and 2 are also the only types for which DeviceSportAdapter shows the step
            // count.
            case 1://步行
                nameTv.setText(R.string.device_sport_walk);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_walk);
                break;
            case 2://跑步
                nameTv.setText(R.string.device_sport_run);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_run);
                break;
            case 3://游泳
                nameTv.setText(R.string.device_sport_swim);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_swim);
                break;
            case 4://骑行
                nameTv.setText(R.string.device_sport_cycle);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_cycle);
                break;
            case 5://瑜伽
                nameTv.setText(R.string.device_sport_yoga);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_yoga);
                break;
            case 6://登山
                nameTv.setText(R.string.device_sport_mountaineering);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_mountaineering);
                break;
            case 7://篮球
                nameTv.setText(R.string.device_sport_basketball);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_basketball);
                break;
            case 8://足球
                nameTv.setText(R.string.device_sport_football);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_football);
                break;
            case 9://羽毛球
                nameTv.setText(R.string.device_sport_badminton);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_badminton);
                break;
            case 10://网球
                nameTv.setText(R.string.device_sport_tennis);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_tennis);
                break;
            case 11://跳绳
                nameTv.setText(R.string.device_sport_skipping_rope);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_skipping_rope);
                break;
            // Treadmill, code 12, is separate from running, code 2, so its rows hide the step
            // count.
            case 12://跑步机
                nameTv.setText(R.string.device_sport_treadmill);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_treadmill);
                break;
            case 13://椭圆机
                nameTv.setText(R.string.device_sport_elliptical_machine);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_elliptical_machine);
                break;
            case 14://乒乓球
                nameTv.setText(R.string.device_sport_pingpong);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_pingpong);
                break;
            // The name resource for this code is device_sport_long_jump, but its icon resource is
            // ico_device_sport_jump.
            case 15://跳远
                nameTv.setText(R.string.device_sport_long_jump);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_jump);
                break;
            case 16://高尔夫
                nameTv.setText(R.string.device_sport_golf);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_golf);
                break;
            case 17://呼啦圈
                nameTv.setText(R.string.device_sport_hula_hoop);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_hula_hoop);
                break;
            case 18://橄榄球
                nameTv.setText(R.string.device_sport_rugby);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_rugby);
                break;
            case 19://仰卧起坐
                nameTv.setText(R.string.device_sport_sit_ups);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_sit_ups);
                break;
            case 20://排球
                nameTv.setText(R.string.device_sport_volleyball);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_volleyball);
                break;
            case 21://棒球
                nameTv.setText(R.string.device_sport_baseball);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport_baseball);
                break;
            // Reached for 0, negative codes, codes above 21 and any code not listed above.
            default:
                // The fallback label reuses the main navigation's health string instead of a
                // sport-specific one.
                nameTv.setText(R.string.main_nav_health);
                sportTypeIv.setImageResource(R.mipmap.ico_device_sport);
                break;
        }
    }
}
