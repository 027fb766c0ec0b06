/*
 * Shows one row per body-composition metric: a name with an icon, a status and a value. Unless the
 * status is the no_fever text, the row also shows an analysis line and a three-colour progress
 * strip with one marker. Rows come from the BodyFatListTable items passed to the constructor. The
 * nested ViewHolder carries the widget references from item_body_fat_data_layout, and
 * handDataAndView fills them from one item. Names and statuses are matched against localized
 * resource texts, so whatever builds the items must put exactly those localized words into
 * itemName and itemStatus.
 */
package com.draletix.tech.app.activity.history.body_fat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.draletix.tech.app.R;

import java.util.List;

import torroTo.BaseCommon.base.adapter.TorroToRecycleAdapter;
import torroTo.BaseCommon.base.adapter.TorroToRecycleTag;

public class BodyFatDataAdapter extends TorroToRecycleAdapter<BodyFatListTable, BodyFatDataAdapter.ViewHolder> {


    public BodyFatDataAdapter(Context context, List<BodyFatListTable> data) {
        super(context, data);
    }

    @Override
    public ViewHolder instanceTag(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void handDataAndView(ViewHolder viewHolder, BodyFatListTable dataList, int position) {

        // itemName must be non-null, because each branch below calls equals on it. The icon is
        // picked by exact match against localized metric names, except BMI, which is compared
        // case-insensitively as a literal. A name that matches none of them leaves the image view
        // untouched, so it keeps whatever image it already had.
        viewHolder.tvNameItem.setText(dataList.getItemName());
        if(dataList.getItemName().equals(context.getResources().getString(R.string.Body_fat))){
            viewHolder.ivNameItem.setImageResource(R.mipmap.item_body_fat_iv);
        }else  if (dataList.getItemName().equalsIgnoreCase("BMI")) {
            viewHolder.ivNameItem.setImageResource(R.mipmap.bmi);
        } else  if (dataList.getItemName().equals(context.getResources().getString(R.string.basal_metabolic_rate))) {
            viewHolder.ivNameItem.setImageResource(R.mipmap.item_basal_metabolism_iv);
        } else  if (dataList.getItemName().equals(context.getResources().getString(R.string.muscle))) {
            viewHolder.ivNameItem.setImageResource(R.mipmap.item_muscle_iv);
        } else  if (dataList.getItemName().equals(context.getResources().getString(R.string.protein))) {
            viewHolder.ivNameItem.setImageResource(R.mipmap.item_protein_iv);
        } else  if (dataList.getItemName().equals(context.getResources().getString(R.string.visceral_fat))) {
            viewHolder.ivNameItem.setImageResource(R.mipmap.item_visceral_fat_iv);
        } else  if (dataList.getItemName().equals(context.getResources().getString(R.string.Body_moisture))) {
            viewHolder.ivNameItem.setImageResource(R.mipmap.item_water_iv);
        } else  if (dataList.getItemName().equals(context.getResources().getString(R.string.Skeletal_muscle_mass))) {
            viewHolder.ivNameItem.setImageResource(R.mipmap.skeletal_muscle);
        }

        // itemStatus must be non-null as well, since the checks below compare it
        // case-insensitively.
        viewHolder.tv_body_fat_item_status.setText(dataList.getItemStatus());
        viewHolder.tv_body_fat_item_value.setText(dataList.getItemValue());
        // A status equal to the no_fever text hides the analysis and the whole progress strip;
        // every other status shows them.
        if(dataList.getItemStatus().equalsIgnoreCase(context.getResources().getString(R.string.no_fever))){
            viewHolder.body_fat_item_analysis_tv.setVisibility(View.GONE);
            viewHolder.ll_progress.setVisibility(View.GONE);
            viewHolder.iv_progress_blue_triangle.setVisibility(View.GONE);
            viewHolder.iv_progress_yellow_triangle.setVisibility(View.GONE);
            viewHolder.iv_progress_red_triangle.setVisibility(View.GONE);
        }else{
            viewHolder.body_fat_item_analysis_tv.setVisibility(View.VISIBLE);
            viewHolder.body_fat_item_analysis_tv.setText(dataList.getItemAnalysis());
            viewHolder.ll_progress.setVisibility(View.VISIBLE);
            // All three markers are hidden first so that, after the choice below, exactly one is
            // visible even when the holder last showed a different status.
            viewHolder.iv_progress_blue_triangle.setVisibility(View.GONE);
            viewHolder.iv_progress_yellow_triangle.setVisibility(View.GONE);
            viewHolder.iv_progress_red_triangle.setVisibility(View.GONE);
            // Thin or low shows the blue marker, and high or Slightly_overweight shows the yellow
            // one. Any other status, including unexpected text, falls through to red. Differences
            // in letter case alone never change which marker is chosen.
            if( dataList.getItemStatus().equalsIgnoreCase(context.getResources().getString(R.string.Thin))
                    ||  dataList.getItemStatus().equalsIgnoreCase(context.getResources().getString(R.string.low))){
                viewHolder.iv_progress_blue_triangle.setVisibility(View.VISIBLE);
            }else if(dataList.getItemStatus().equalsIgnoreCase(context.getResources().getString(R.string.high))
                    || dataList.getItemStatus().equalsIgnoreCase(context.getResources().getString(R.string.Slightly_overweight))){
                viewHolder.iv_progress_yellow_triangle.setVisibility(View.VISIBLE);
            }else{
                viewHolder.iv_progress_red_triangle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the row widgets by id; the fields are package-visible because the binding class
     * assigns them directly.
     */
    public static  class  ViewHolder extends TorroToRecycleTag {
        @BindView(R.id.iv_name_item)
        ImageView ivNameItem;
        @BindView(R.id.tv_name_item)
        TextView tvNameItem;
        @BindView(R.id.tv_body_fat_item_status)
        TextView tv_body_fat_item_status;
        @BindView(R.id.tv_body_fat_item_value)
        TextView tv_body_fat_item_value;
        @BindView(R.id.body_fat_item_analysis_tv)
        TextView body_fat_item_analysis_tv;
        @BindView(R.id.iv_progress_blue_triangle)
        ImageView iv_progress_blue_triangle;
        @BindView(R.id.iv_progress_yellow_triangle)
        ImageView iv_progress_yellow_triangle;
        @BindView(R.id.iv_progress_red_triangle)
        ImageView iv_progress_red_triangle;
        @BindView(R.id.ll_progress)
        LinearLayout ll_progress;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int loadItemView() {
        // Row layout for every item; it must contain all nine ids that ViewHolder binds.
        return R.layout.item_body_fat_data_layout;
    }
}
