package torroTo.BaseCommon.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list the caller owns: one row per element of dataList, inflated
 * from loadItemView, held by instanceTag and filled by handDataAndView. After changing the list,
 * the caller calls notifyDataSetChanged.
 */
public abstract class TorroToRecycleAdapter<T, K extends TorroToRecycleTag> extends RecyclerView.Adapter<K> {

    protected Context context;
    protected List<T> dataList;

    public TorroToRecycleAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(loadItemView(), parent, false);
        return instanceTag(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        handDataAndView(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 条目布局
     */
    public abstract int loadItemView();

    public abstract K instanceTag(View view);

    public abstract void handDataAndView(K holder, T data, int position);
}
