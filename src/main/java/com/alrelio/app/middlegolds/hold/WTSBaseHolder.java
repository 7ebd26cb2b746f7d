package com.alrelio.app.middlegolds.hold;

import android.content.Context;
import android.view.View;

/**
 * Draws one row of a WTSBaseAdapter: initView builds the row once, refreshView fills it with the
 * row's data each time the row is shown.
 */
public abstract class WTSBaseHolder<T> {
    protected final Context mContext;
    protected T mData;
    protected int mPosition;
    private final View rootView;

    public WTSBaseHolder(Context context) {
        this.mContext = context;
        this.rootView = initView();
        this.rootView.setTag(this);
    }

    protected abstract View initView();

    protected abstract void refreshView();

    public void setData(T data, int position) {
        this.mData = data;
        this.mPosition = position;
        refreshView();
    }

    public View getRootView() {
        return rootView;
    }
}
