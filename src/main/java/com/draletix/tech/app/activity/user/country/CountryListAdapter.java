/*
 * Backs the country list: each row shows a country's Chinese or English name beside a checkbox,
 * and the language is chosen once from the device locale when the adapter is built. Tick states
 * live in a map keyed by row position rather than in the views, so getView gives a recycled row
 * the right state. Each tick is recorded in the map and passed to the single registered
 * OnCheckedChangerListener together with the row's shown name.
 */
package com.draletix.tech.app.activity.user.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.utils.YCUtils;
import com.draletix.tech.app.netModule.entity.baseBean.CountryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *Country Adapter
 */

public class CountryListAdapter extends BaseAdapter {
    private Context context;
    private List<CountryBean> countryBeansList;
    private OnCheckedChangerListener onCheckedChangerListener;
    /**
     * Maps row position to ticked state. getView unboxes the value, so every drawn position needs
     * an entry, and setCountryBeanList supplies entries for 0 to size-1.
     */
    private Map<Integer,Boolean> map = new HashMap<Integer, Boolean>();
    private boolean isChinese = false;

    public CountryListAdapter(Context context){
        this.context = context;
        // Read only here, so a later language change does not switch the names this adapter shows.
        isChinese = YCUtils.getLocaleLanguage().equalsIgnoreCase("zh");
    }

    public void setOnCheckedChangerListener(OnCheckedChangerListener listener){
        this.onCheckedChangerListener = listener;
    }

    /**
     * Keeps the caller's list itself and marks every row unticked. The caller must still call
     * notifyDataSetChanged for the rows to redraw.
     */
    public void setCountryBeanList( List<CountryBean> countryBeanList){
        this.countryBeansList = countryBeanList;
        for (int i = 0; i < this.countryBeansList.size(); i++) {
            map.put(i,false);//First initialization, set all selection state to false
        }
    }

    /**
     * Sets one row's state without redrawing, so the change shows the next time that row is bound.
     */
    public void setItemonChecked(int position,boolean ischecked){
        map.put(position,ischecked);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a row before
        // setCountryBeanList has run.
        return countryBeansList == null ? 0 : countryBeansList.size();
    }

    @Override
    public Object getItem(int position) {
        return countryBeansList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the row positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_country_list_layout,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTxtView.setText(isChinese ? countryBeansList.get(position).getZh() : countryBeansList.get(position).getEn());
        final ViewHolder finalHolder = holder;
        // A recycled row's box still holds the previous row's listener. It is cleared before
        // setChecked, so restoring the state records nothing and does not reach
        // onCheckedChangerListener; the new listener is set afterwards.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(map.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Records the tick so the state survives scrolling, then reports it. The value
                // passed on is the name text shown in the row, not a CountryBean.
                map.put(position,isChecked);
                if (onCheckedChangerListener!=null){
                    onCheckedChangerListener.onCheckedChangerListener(position,isChecked, finalHolder.nameTxtView.getText().toString());
                }
            }
        });
        return convertView;
    }


    class ViewHolder {
        TextView nameTxtView;
        CheckBox checkBox;

        public ViewHolder( final  View itemView){
            this.nameTxtView = itemView.findViewById(R.id.country_name);
            this.checkBox = itemView.findViewById(R.id.country_checkbox_view);
        }
    }


    public interface OnCheckedChangerListener{
        /**
         * position is the row index, isChecked is the new state and value is the row's displayed
         * name.
         */
        void onCheckedChangerListener(int position, boolean isChecked,String value);
    }
}
