package com.alrelio.app.base.base;

/** MVP view marker. */
public interface BaseView {
}
