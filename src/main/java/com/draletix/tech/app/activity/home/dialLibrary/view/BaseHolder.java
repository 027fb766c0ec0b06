package com.draletix.tech.app.activity.home.dialLibrary.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 这是RecyclerView.Adapter中ViewHolder的抽取类，忽略局部刷新机制、点击机制、长按事件
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder{
    //设置数据（默认空实现，子类按需重写）
    public void refreshData(T data,int position){};

    /**
     * Inflates the layout resource layoutId against the parent for its LayoutParams without attaching
     * it; RecyclerView attaches the row itself.
     */
    public BaseHolder(int layoutId, ViewGroup parent, int viewType) {
        //加载item的xml文件
        super(((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId,parent,false));
    }
}
