/*
 * Adapts a list to an AdapterView and leaves the building of each row to getConvertView. A null
 * list counts as zero rows. setData swaps the list and notifies observers so the view redraws.
 * Item ids are the row positions.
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
public abstract class BaseConvertAdapter<T> extends BaseAdapter {
    protected List<T> data;
    protected Context context;
    public BaseConvertAdapter(Context context, List<T> data)
    {
        this.context = context;
        this.data = data;
    }

    public abstract View getConvertView(int pos, View vi, ViewGroup parent);

    @Override
    public int getCount()
    {
        return data != null ? data.size() : 0;
    }

    @Override
    public T getItem(int position)
    {
        // Unlike getCount, this does no null check, so call it only for positions below getCount.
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
        return getConvertView(position, convertView, parent);
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
