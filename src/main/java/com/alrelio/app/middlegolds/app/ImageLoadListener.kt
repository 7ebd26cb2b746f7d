/*
 * Turns Glide request results into a plain success-or-failure callback. LoadRequestListener
 * forwards each outcome, and LoadGifRequestListener fixes the resource type to GifDrawable.
 */
package com.alrelio.app.middlegolds.app

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 图片加载结果回调
 */
interface OnImageLoadListener {
    fun onSuccess()

    fun onFailed()
}

/** 把 Glide 的结果转给 [OnImageLoadListener]；返回 false 让 Glide 照常显示 */
open class LoadRequestListener<T>(private val listener: OnImageLoadListener?) : RequestListener<T> {
    /**
     * With a null listener both callbacks do nothing. The exception, model and target are not
     * passed on.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        listener?.onFailed()
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        listener?.onSuccess()
        return false
    }
}

class LoadGifRequestListener(listener: OnImageLoadListener?) : LoadRequestListener<GifDrawable>(listener)
