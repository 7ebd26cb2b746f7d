package com.alrelio.app.base.base;

/** MVP presenter base: holds its view and model. */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    public V mView;
    public M mModel;
}
