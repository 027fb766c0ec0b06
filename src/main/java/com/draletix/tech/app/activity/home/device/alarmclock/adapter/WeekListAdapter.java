/*
 * Lists the weekdays with a check box each for a ListView, backed by a list of booleans that the
 * caller supplies. Tapping a row flips its entry in that list, updates the box and reports the new
 * value through onChange, which the subclass implements.
 */
package com.draletix.tech.app.activity.home.device.alarmclock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.draletix.tech.app.R;

import java.util.List;

public abstract class WeekListAdapter extends BaseAdapter {

    private List<Boolean> weekBeanList;

    private String[] weekArr = null;

    private Context context;

    public WeekListAdapter(Context context) {
        this.context = context;
        weekArr = context.getResources().getStringArray(R.array.week_arr);
    }


    /**
     * The list is kept by reference, so the caller sees every toggle in its own list; it needs no
     * more entries than week_arr has names, because both are read at the same position.
     */
    public void setWeekBeanList(List<Boolean> weekBeanList) {
        this.weekBeanList = weekBeanList;
    }

    @Override
    public int getCount() {
        return weekBeanList == null ? 0 : weekBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return weekBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in the view tag, so the views are looked up only when a
        // row is inflated.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_week_list_layout, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.nameTxtView.setText(weekArr[position]);
        holder.checkBox.setChecked(weekBeanList.get(position));

        final ViewHolder finalHolder = holder;
        // The listener is replaced on each call, since a recycled view may now show a different
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weekBeanList.set(position, !weekBeanList.get(position));
                finalHolder.checkBox.setChecked(weekBeanList.get(position));
                onChange(position, weekBeanList.get(position));
            }
        });

        return view;
    }

    protected abstract void onChange(int position, boolean isCheck);

    class ViewHolder {
        TextView nameTxtView;
        CheckBox checkBox;

        public ViewHolder(final View view) {
            nameTxtView = view.findViewById(R.id.week_name);
            checkBox = view.findViewById(R.id.week_checkbox_view);
        }
    }

}
