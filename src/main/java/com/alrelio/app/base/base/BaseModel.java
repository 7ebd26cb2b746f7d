package com.alrelio.app.base.base;

/** MVP model marker. */
public interface BaseModel {
}
