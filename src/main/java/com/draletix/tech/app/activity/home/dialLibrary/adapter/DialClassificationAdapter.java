/*
 * Binds a vertical list of dial categories. Each row shows a category title and hands the
 * category's image list to a HorizontalViewHolder, which lays the images out in a nested
 * horizontal list. The click listener and the classification flag held here are passed to every
 * nested item. setItemClickListener must therefore be called before rows are created for their
 * clicks to reach it. The display language is checked once, at construction.
 */
package com.draletix.tech.app.activity.home.dialLibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.dial.ItemClickListener;
import com.draletix.tech.app.activity.home.dialLibrary.bean.DevDialClassificationBean;
import com.draletix.tech.app.activity.home.dialLibrary.view.BaseHolder;
import com.draletix.tech.app.bleMoudle.utils.YCUtils;

import java.util.List;

public class DialClassificationAdapter extends RecyclerView.Adapter<BaseHolder> {
    private List<DevDialClassificationBean> dataList;
    private final Context mContext;
    private boolean mSupportClassification;
    private boolean isChinese;

    public void setItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    private ItemClickListener mListener;
    private String newName;
    private String[] split_name;

    public DialClassificationAdapter(Context context, List<DevDialClassificationBean> dataList, boolean supportClassification) {
        super();
        this.dataList = dataList;
        this.mContext = context;
        mSupportClassification = supportClassification;
        // Checked only here, so a language change during the adapter's life does not change which
        // title part is chosen until a new adapter is built.
        isChinese = YCUtils.getLocaleLanguage().equalsIgnoreCase("zh");
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout and receives the listener that is current at creation
        // time; a listener set later reaches only rows created afterwards.
        return new HorizontalViewHolder(R.layout.item_recyclerview, viewGroup, viewType, mContext, mListener, mSupportClassification);
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder, int position) {
        TextView tv_test = baseHolder.itemView.findViewById(R.id.tv_test);
        if (null == dataList || dataList.size() == 0) {
            return;
        }
        // The name holds the Chinese and the other-language title, separated by a semicolon
        newName = dataList.get(position).getName();
        // Both the ASCII semicolon and the full-width '；' are accepted. A name such as "A;B" gives
        // {"A","B"}, and a name with neither separator gives a single element.
        if (newName.contains(";"))
            split_name = newName.split(";");
        else if (newName.contains("；"))
            split_name = newName.split("；");
        else
            split_name = new String[]{newName};
        if (null == split_name || split_name.length == 0)
            return;

        // The second part is shown only outside Chinese and only when it exists. "A;B" shows "B"
        // in English but "A" in Chinese, and "A" alone shows "A" everywhere.
        newName = isChinese || split_name.length < 2 ? split_name[0] : split_name[1];
        tv_test.setText(newName);
        List<DevDialClassificationBean.ImageListBean> imageList = dataList.get(position).getImageList();
        // A category with no images still gets a row, but its title is hidden.
        if (null == imageList || imageList.size() == 0) {
            tv_test.setVisibility(View.GONE);
        } else {
            tv_test.setVisibility(View.VISIBLE);
        }
        baseHolder.refreshData(imageList, position);
    }

    @Override
    public int getItemCount() {
        return null == dataList || dataList.size() == 0 ? 0 : dataList.size();
    }
}
