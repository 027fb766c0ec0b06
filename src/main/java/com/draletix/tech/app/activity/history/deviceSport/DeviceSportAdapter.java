/*
 * Fills each row of a sport-history list from a DeviceSportTable record: sport icon and name,
 * start date and time, duration split into hours, minutes and seconds, heart rate, calories and,
 * for walking and running only, steps. It also decides whether the row opens a track-detail
 * screen. In Chinese mode that needs a map bitmap saved under the record's start time; otherwise
 * it needs a non-empty saved list of TmpLatLng points under that key. Either way the device must
 * report trajectory support. Because holders are recycled, every visibility and click listener is
 * set in both branches.
 */
package com.draletix.tech.app.activity.history.deviceSport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.health.track.TrackMapDetailActivity;
import com.draletix.tech.app.activity.home.health.track.TrackMapNewDetailActivity;
import com.draletix.tech.app.activity.home.health.train.TmpLatLng;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.database.deviceSport.DeviceSportTable;
import com.draletix.tech.app.sharedpreferences.SPUtil;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMapImage;

import java.text.SimpleDateFormat;
import java.util.List;

import torroTo.BaseCommon.base.adapter.TorroToRecycleAdapter;
import torroTo.BaseCommon.base.adapter.TorroToRecycleTag;

/**
 * 设备运动记录适配器
 */
public class DeviceSportAdapter extends TorroToRecycleAdapter<DeviceSportTable, DeviceSportAdapter.ViewHolder> {


    /**
     * The context and record list go to the base adapter; the context is later used to read stored
     * track data and to start detail activities.
     */
    public DeviceSportAdapter(Context context, List<DeviceSportTable> list) {
        super(context, list);


    }


    @Override
    public ViewHolder instanceTag(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void handDataAndView(ViewHolder viewHolder, DeviceSportTable sportTypeBean, int i) {
        DeviceSportUtils.setSportTypeIconAndName(sportTypeBean.getSportType(), viewHolder.device_sport_name_tv, viewHolder.device_sport_type_iv);
        // Start time is stored in seconds; multiplying by the long 1000L gives milliseconds
        // without int overflow, formatted in the default time zone.
        viewHolder.device_sport_time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sportTypeBean.getStartTime() * 1000L));
        int sportDuration = sportTypeBean.getSportDuration();
        // Duration is in seconds; for 3725, hour = 1, minute = (3725 - 3600) / 60 = 2, second =
        // 3725 % 60 = 5.
        int hour = sportDuration / 3600;
        viewHolder.device_sport_hour_tv.setText(String.format("%d", hour));
        int minute = (sportDuration - hour * 3600) / 60;
        viewHolder.device_sport_minute_tv.setText(String.format("%d", minute));
        // Taking % 60 of the whole duration equals the remainder after hours and minutes, because
        // 3600 is a multiple of 60.
        int second = sportDuration % 60;
        viewHolder.device_sport_second_tv.setText(String.format("%d", second));
        // A zero heart rate is written here first and replaced by "--" further down.
        viewHolder.device_sport_hr_tv.setText(sportTypeBean.getHrValue() + "");
        viewHolder.device_sport_calorie_tv.setText(sportTypeBean.getCalorie() + "");
        viewHolder.device_sport_data_tv.setText(sportTypeBean.getStep() + "");
        // 只有步行(1)和跑步(2)显示步数
        if (sportTypeBean.getSportType() != 1 && sportTypeBean.getSportType() != 2) {
            viewHolder.device_sport_data_tv.setVisibility(View.GONE);
            viewHolder.device_sport_data_unit_tv.setVisibility(View.GONE);
        } else {
            // Visibility is restored explicitly, because a recycled holder may have been hidden
            // for a non-walking row.
            viewHolder.device_sport_data_tv.setVisibility(View.VISIBLE);
            viewHolder.device_sport_data_unit_tv.setVisibility(View.VISIBLE);
        }
        if (sportTypeBean.getHrValue() == 0) {
            viewHolder.device_sport_hr_tv.setText("--");
        }

        // The language check picks both the stored track format and the detail screen that is
        // opened.
        if (DevDataBaleUtils.isChinese()) {
            // Saved map images are keyed by the start time in seconds as a string, the same value
            // passed as the SPORT_TIME extra.
            Bitmap bitmap = SharedPrefereceMapImage.read(context, sportTypeBean.getStartTime() + "");

            if (DevFunctionAndInfoHelper.getInstance().getDeviceFunction().isSupportTrajectoryMotion() && bitmap != null) {
                viewHolder.ivTrajectoryMotionDetail.setVisibility(View.VISIBLE);
                viewHolder.healthSportItem.setOnClickListener(view -> {
                    Intent intent = new Intent(context, TrackMapDetailActivity.class);
                    intent.putExtra("SPORT_TIME", "" + sportTypeBean.getStartTime());
                    context.startActivity(intent);
                });

            } else {
                viewHolder.ivTrajectoryMotionDetail.setVisibility(View.GONE);
                // Removing the listener keeps a recycled row from opening the detail screen of a
                // record it showed earlier.
                viewHolder.healthSportItem.setOnClickListener(null);
            }

        } else {
            // Points are read under the same start-time key; an empty list hides the arrow and
            // disables the click.
            List<TmpLatLng> dataList = SPUtil.getDataList(context, sportTypeBean.getStartTime() + "", TmpLatLng.class);
            if (DevFunctionAndInfoHelper.getInstance().getDeviceFunction().isSupportTrajectoryMotion() && dataList.size() != 0) {
                viewHolder.ivTrajectoryMotionDetail.setVisibility(View.VISIBLE);
                viewHolder.healthSportItem.setOnClickListener(view -> {
                    Intent intent = new Intent(context, TrackMapNewDetailActivity.class);
                    intent.putExtra("SPORT_TIME", "" + sportTypeBean.getStartTime());
                    context.startActivity(intent);
                });
            } else {
                viewHolder.ivTrajectoryMotionDetail.setVisibility(View.GONE);
                viewHolder.healthSportItem.setOnClickListener(null);
            }
        }
    }

    @Override
    public int loadItemView() {
        // Row layout whose ids must match those in the holder's bindings.
        return R.layout.item_device_sport_detail;
    }


    public static class ViewHolder extends TorroToRecycleTag {
        @BindView(R.id.device_sport_type_iv)
        ImageView device_sport_type_iv;
        @BindView(R.id.device_sport_name_tv)
        TextView device_sport_name_tv;
        @BindView(R.id.device_sport_time_tv)
        TextView device_sport_time_tv;
        @BindView(R.id.device_sport_data_tv)
        TextView device_sport_data_tv;
        @BindView(R.id.device_sport_data_unit_tv)
        TextView device_sport_data_unit_tv;
        @BindView(R.id.device_sport_hour_tv)
        TextView device_sport_hour_tv;
        @BindView(R.id.device_sport_minute_tv)
        TextView device_sport_minute_tv;
        @BindView(R.id.device_sport_second_tv)
        TextView device_sport_second_tv;
        @BindView(R.id.device_sport_hr_tv)
        TextView device_sport_hr_tv;
        @BindView(R.id.device_sport_calorie_tv)
        TextView device_sport_calorie_tv;
        @BindView(R.id.iv_trajectory_motion_detail)
        ImageView ivTrajectoryMotionDetail;
        @BindView(R.id.health_sport_item)
        RelativeLayout healthSportItem;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
