/*
 * Base list adapter over a List: subclasses supply the item layout and a holder factory. getView
 * inflates a row once, keeps its holder in the view's tag, and hands each position's item to that
 * holder.
 */
package com.cyvidor.wukongbike.common;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类: 每一项一个 BaseViewHolder
 */
public abstract class SampleAdapter<T, H extends BaseViewHolder<T>> extends BaseAdapter {

    protected Context context;
    protected List<T> data;

    public SampleAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list never asks getView for a row.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored in its tag; setEntity below overwrites the
            // row's old content.
            holder = (H) convertView.getTag();
        }
        holder.setEntity(data.get(position));
        return convertView;
    }

    @LayoutRes
    protected abstract int getItemLayout();

    protected abstract H getViewHolder(View convertView);
}
