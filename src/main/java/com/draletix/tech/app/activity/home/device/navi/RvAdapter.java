/*
 * Shows AMap input tips in a RecyclerView. setData swaps in a new list and refreshes every row,
 * and a tap passes the row's current position and tip to the listener set with
 * setmOnItemClickListener. The RecyclerView given to the constructor is only handed back to that
 * listener.
 */
package com.draletix.tech.app.activity.home.device.navi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.draletix.tech.app.R;

import java.util.List;

/**
 * 导航搜索的输入提示列表：每行显示提示的名字（有地址时附上地址），点击回调 OnItemClickListener。
 */
public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, Tip data);
    }

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<Tip> list;
    private final Context context;
    private final RecyclerView recyclerView;
    private OnItemClickListener mOnItemClickListener;

    public RvAdapter(List<Tip> list, Context context, RecyclerView recyclerView) {
        this.list = list;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Keeps the caller's list itself; null empties the view.
     */
    public void setData(List<Tip> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tip tip = list.get(position);
        String address = tip.getAddress();
        // For example, the name "Park" with the address "North Road" shows as "Park  North Road",
        // with two spaces between them.
        holder.textView.setText(address == null || address.isEmpty() ? tip.getName() : tip.getName() + "  " + address);
        // The listener reads the position at tap time, so a row that has moved since binding still
        // reports its current place.
        holder.itemView.setOnClickListener(v -> {
            // NO_POSITION comes while the row is being removed or the data has just been reset,
            // and the tap is then ignored.
            int index = holder.getAdapterPosition();
            if (mOnItemClickListener != null && index != RecyclerView.NO_POSITION) {
                // The tip is taken from the current list at tap time, not from the list the row
                // was bound with.
                mOnItemClickListener.onItemClick(recyclerView, v, index, list.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            // The single text view of a row, looked up once per holder.
            textView = itemView.findViewById(R.id.search_adapter_text);
        }
    }
}
