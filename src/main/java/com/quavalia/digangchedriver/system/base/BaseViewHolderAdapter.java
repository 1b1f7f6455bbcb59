/*
 * Adapts a list to an AdapterView using one row layout and a recycled ViewHolder. getView reuses
 * or inflates the row through ViewHolder.getViewHolder, then convert binds the item to it. A null
 * list gives zero rows. setData replaces the list and notifies observers.
 */
package com.quavalia.digangchedriver.system.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 抽象Adapter
 */
public abstract class BaseViewHolderAdapter<T> extends BaseAdapter {
    public List<T> data;
    public Context context;
    private final int layoutId;

    public BaseViewHolderAdapter(Context context, List<T> data, int layoutId)
    {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public int getCount()
    {
        return data != null ? data.size() : 0;
    }

    @Override
    public T getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A non-null convertView must carry a ViewHolder tag from this same layout. That holds
        // when every row comes from this method.
        final ViewHolder viewHolder = ViewHolder.getViewHolder(context, convertView, parent, layoutId, position);
        convert(viewHolder, getItem(position));
    return viewHolder.getConvertView();
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

}
