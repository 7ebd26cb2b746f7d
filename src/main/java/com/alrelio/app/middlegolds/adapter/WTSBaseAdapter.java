/*
 * Feeds a list into a ListView. getCount and getItem read dataList, a subclass's getHolder builds
 * the holder for a new row, and getView gives that holder the item and its position and returns
 * the holder's root view. A tap on a row reports its position to the listener.
 */
package com.alrelio.app.middlegolds.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alrelio.app.middlegolds.hold.WTSBaseHolder;

import java.util.List;

/**
 * A ListView adapter over dataList whose rows are drawn by the holders getHolder makes; a tap on
 * a row tells the listener its position.
 */
public abstract class WTSBaseAdapter<T> extends BaseAdapter {

    public interface OnWTSItemClickListener {
        void onItemClick(int position);
    }

    protected final List<T> dataList;
    protected final OnWTSItemClickListener onItemClickListener;

    public WTSBaseAdapter(List<T> dataList, OnWTSItemClickListener onItemClickListener) {
        this.dataList = dataList;
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract WTSBaseHolder<T> getHolder();

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem is never asked for a row.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes when rows are inserted or
        // removed before it.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row gets its holder back from the view's tag, so the holder's root view has
        // to carry the holder as its tag.
        WTSBaseHolder<T> holder = convertView == null ? getHolder() : (WTSBaseHolder<T>) convertView.getTag();
        holder.setData(getItem(position), position);
        // The click listener is replaced on every call so that it reports the current position;
        // with a null listener a tap does nothing.
        holder.getRootView().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        return holder.getRootView();
    }
}
