/*
 * Loads an image URL into an ImageView with Glide. The optional placeholder also serves as the
 * error image, and circle cropping is optional. Glide.with(context) ties the request to that
 * context's lifecycle.
 */
package com.alrelio.app.middlegolds.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 图片加载
 */
object GlideUtils {

    /**
     * placeholder 为 -1 时不设占位图；circle 为 true 时裁成圆形
     */
    @JvmStatic
    fun load(context: Context, url: String, imageView: ImageView, placeholder: Int, circle: Boolean) {
        var options = RequestOptions()
        if (placeholder != -1) {
            // RequestOptions calls return the options to use next, so each result is reassigned.
            options = options.placeholder(placeholder).error(placeholder)
        }
        if (circle) {
            options = options.circleCrop()
        }
        Glide.with(context).load(url).apply(options).into(imageView)
    }
}
