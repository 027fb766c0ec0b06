/*
 * Shows a page of items followed by one footer row, and binding that footer is what drives paging.
 * In normal status with no load running, the bound footer requests the next page through
 * LoadingMore on a later UI pass. The subclass answers with addList, setErrorStatus or
 * setLastedStatus. Each of those clears isLoading and rebinds the footer, whose text and tap
 * handler follow status. A null or empty list has no footer, so paging only starts once the first
 * page is in list.
 */
package com.draletix.tech.app.activity.scroll;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 分页加载的 RecyclerView 适配器：列表末尾多一个底部条目，滑到底部时（不在加载中、还有更多）调用 LoadingMore()。
 * 子类提供条目的 ViewHolder 和绑定；加载结果用 addList / setErrorStatus / setLastedStatus 告知。
 */
public abstract class BaseLoadAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 keeps the footer apart from the 0 that super.getItemViewType gives every other row.
     */
    private static final int TYPE_FOOTER = -1;
    private static final int STATUS_NORMAL = 0, STATUS_ERROR = 1, STATUS_LASTED = 2;

    /**
     * Set by the subclass; addList and getItemViewType read it without a null check.
     */
    protected List<T> list;
    /**
     * Only setLoading makes this true, so LoadingMore must call setLoading(true) or a footer
     * rebind can request the same page again.
     */
    private boolean isLoading;
    private int status = STATUS_NORMAL;

    protected abstract RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 加载下一页
     */
    public abstract void LoadingMore();

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * 下一页加载到了：追加到列表
     */
    public void addList(List<T> more) {
        isLoading = false;
        status = STATUS_NORMAL;
        // Example: 20 items and a page of 10 insert rows 20 to 29, then the footer, now at 30,
        // rebinds. With an empty page nothing is inserted, yet the footer still rebinds in normal
        // status and asks for another page.
        int start = list.size();
        list.addAll(more);
        notifyItemRangeInserted(start, more.size());
        notifyItemChanged(list.size());
    }

    /**
     * 加载失败，点击底部重试
     */
    public void setErrorStatus() {
        isLoading = false;
        status = STATUS_ERROR;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 已是最后一页
     */
    public void setLastedStatus() {
        isLoading = false;
        status = STATUS_LASTED;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return list == null || list.isEmpty() ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) return setItemViewHolder(parent, viewType);
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels: at density 3 this is 36 px.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            onBindItemViewHolder(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        // Holders are recycled, so a retry listener left from an error binding is removed before
        // status decides whether to add one.
        footer.setOnClickListener(null);
        if (status == STATUS_LASTED) {
            footer.setText("No more");
        } else if (status == STATUS_ERROR) {
            footer.setText("Load failed, tap to retry");
            footer.setOnClickListener(v -> {
                status = STATUS_NORMAL;
                loadMore(footer);
            });
        } else {
            loadMore(footer);
        }
    }

    private void loadMore(TextView footer) {
        footer.setText("Loading…");
        // Posting moves LoadingMore out of the bind pass, where the subclass's notify calls would
        // reach RecyclerView during layout.
        if (!isLoading) footer.post(this::LoadingMore);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 网格布局时底部条目占满一行
        if (recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
            androidx.recyclerview.widget.GridLayoutManager manager = (androidx.recyclerview.widget.GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every other row spans one column; this replaces any span lookup set on the
                    // manager before.
                    return getItemViewType(position) == TYPE_FOOTER ? manager.getSpanCount() : 1;
                }
            });
        }
    }
}
