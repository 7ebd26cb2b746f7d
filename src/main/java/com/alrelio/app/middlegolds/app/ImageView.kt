/*
 * Loads images into an ImageView through Glide. Each public variant first builds a RequestOptions,
 * with rounded corners, a bordered circle crop or a blur, and picks a default placeholder. All of
 * them then funnel into the private load(url, option, placeholder, listener). That function skips
 * the request when the host Context is null or is a finishing Activity. It blanks any String URL
 * that URI.create rejects, then sends GIF-looking strings down an asGif pipeline and everything
 * else down an asBitmap one.
 */
package com.alrelio.app.middlegolds.app

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.common.base.utils.LogUtils
import com.alrelio.app.middlegolds.R
import java.net.URI
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 针对图片加载的统一封装，使用Glide加载图片
 */

/**
 *  加载图片，然后根据传递的圆角参数进行处理
 *  @param url 图片地址
 *  @param round 图片圆角
 *  @param placeholder 加载图占位图
 *  @param cornerType 圆角类型
 */
fun ImageView.load(
        url: Any?,
        round: Float = 0f,
        placeholder: Int = R.mipmap.pho_com_nor,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
        listener: OnImageLoadListener? = null
) {
    val options =
            RequestOptions()
    // A zero radius adds no transformation, so the image is shown according to the view's own
    // scaleType.
    if (round != 0f) {
        var transformation: BitmapTransformation? = null
        // For these four scale types a CenterCrop runs before the rounding, so the corners are cut
        // on the cropped bitmap that fills the view. FIT_XY, MATRIX, FIT_START and FIT_END get
        // rounding only.
        if (scaleType == ImageView.ScaleType.FIT_CENTER || scaleType == ImageView.ScaleType.CENTER_INSIDE || scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.CENTER_CROP) {
            transformation = CenterCrop()
        }
        if (transformation == null) {
            //没有缩放属性就只添加圆角处理
            options.transform(
                    RoundedCornersTransformation(round.dp2px().toInt(), 0, cornerType)
            )
        } else {
            options.transform(
                    transformation,
                    RoundedCornersTransformation(round.dp2px().toInt(), 0, cornerType)
            )
        }
    }
    load(url, options, placeholder, listener)
}

fun ImageView.load(url: Any?, placeholder: Int = R.mipmap.pho_com_nor) {
    // The radius is 0, so no transformation is added, with all corners and no listener.
    load(url, 0f, placeholder, RoundedCornersTransformation.CornerType.ALL, null)
}

fun ImageView.loadRound(url: Any?, round: Float, placeholder: Int = R.mipmap.pho_com_nor) {
    load(url, round, placeholder, RoundedCornersTransformation.CornerType.ALL, null)
}

/**
 * 加载默认头像图片
 * @param url 图片地址
 *  @param round 图片圆角
 *  @param placeholder 加载图占位图
 *  @param cornerType 圆角类型
 */
fun ImageView.loadAvatar(
        url: Any?,
        round: Float = 0f,
        placeholder: Int = R.drawable.sculpture_authenticated,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
        listener: OnImageLoadListener? = null
) {
    // Same as load except for the default placeholder, which here is the avatar drawable.
    load(url, round, placeholder, cornerType, listener)
}

/**
 * 加载默认头像图片
 * @param url 图片地址
 *  @param placeholder 加载图占位图
 *  @param borderSize 边框宽度
 *  @param borderColor 边框颜色
 */
fun ImageView.loadCircleAvatar(
        url: Any?,
        placeholder: Int = R.drawable.sculpture_authenticated,
        borderSize: Int = 0,
        borderColor: Int = 0,
        listener: OnImageLoadListener? = null
) {
    loadCircle(url, placeholder, borderSize, borderColor, listener)
}

fun ImageView.loadCircle(
        url: Any?,
        placeholder: Int = 0,
        borderSize: Int = 0,
        borderColor: Int = 0,
        listener: OnImageLoadListener? = null
) {
    // The crop is applied as a bitmap transformation with the given border width and colour, and
    // dontAnimate turns off the crossfade.
    val requestOptions = RequestOptions.bitmapTransform(
            CropCircleWithBorderTransformation(
                    borderSize,
                    borderColor
            )
    ).dontAnimate()
    // The default placeholder is 0, so unless one is passed no placeholder or error resource is
    // set.
    load(url, requestOptions, placeholder, listener)
}

/**
 * @param url 图片地址
 * @param blurRadius 图片模糊程度
 * @param blurSampling 模糊操作后图片压缩比例
 */
fun ImageView.loadBlur(
        url: Any?,
        blurRadius: Int = 25,
        blurSampling: Int = 1
) {
    // blurSampling is the downscale factor applied before blurring, so values above 1 blur a
    // smaller bitmap.
    val options = RequestOptions.bitmapTransform(BlurTransformation(blurRadius, blurSampling))
    // Placeholder 0 and no listener: a failed blur load shows nothing and reports to nobody.
    load(url, options, 0)
}

/**
 * 将本地资源图转为glide地址
 * @return "android.resource://${getResourcePackageName()}/${getResourceTypeName()}/${getResourceEntryName()}"
 */
fun imageTranslateUri(context: Context, @DrawableRes resId: Int): String {
    val resources = context.resources
    return Uri.parse("android.resource://${resources.getResourcePackageName(resId)}/${resources.getResourceTypeName(
            resId
    )}/${resources.getResourceEntryName(resId)}").toString()
}

/**
 * 检查宿主是否销毁
 * @return 表示可以更新UI
 */
private fun Context?.checkCanLoad(): Boolean {
    if (this == null) {
        return false
    }
    // Contexts other than Activity, such as the application context, are always treated as
    // loadable.
    return when (this) {
        is Activity -> !this.isFinishing
        is Fragment -> !this.requireActivity().isFinishing
        else -> true
    }
}

fun Any?.isGif(): Boolean {
    // The check is case-insensitive for "gif" but case-sensitive for ".jpg". For example, "a.GIF"
    // is true, "gif_cover.jpg" is false, and non-String models such as Int resource ids or Uri are
    // always false.
    return this is String && contains("gif", true) && !endsWith(".jpg")
}

/**
 * 对图片进行封装处理
 *
 * @param url                  图片地址
 * @param option               请求参数
 * @param placeholder：图片加载图占位图
 * @param listener：图片加载监听
 */
private fun ImageView.load(
        url: Any?,
        option: RequestOptions,
        placeholder: Int = 0,
        listener: OnImageLoadListener? = null
) {
    if (context.checkCanLoad()) {
        try {
            var newUrl = url
            if (newUrl !is Int && newUrl is String) {
                try {
                    // Only parsed to validate it, so a malformed string is dropped before Glide
                    // sees it.
                    URI.create(newUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                    newUrl = ""
                }
            }

            //判断是否为gif
            newUrl.isGif().yes {
                // GIFs keep the decoded resource in the disk cache, and the same drawable is used
                // as both placeholder and error image.
                Glide.with(context).asGif().load(newUrl).apply(option)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeholder)
                        .error(placeholder).listener(
                                LoadGifRequestListener(
                                        listener
                                )
                        ).into(this)
            }.otherwise {
                // Non-GIF models are decoded as a bitmap without the crossfade, so a view reused
                // in a list swaps images without animating.
                Glide.with(context).asBitmap().load(newUrl).apply(option).dontAnimate()
                        .placeholder(placeholder).error(placeholder).listener(LoadRequestListener(listener)).into(
                                this
                        )
            }
        } catch (e: Exception) {
            // Any exception from building the request is printed and swallowed, so the view keeps
            // whatever it showed before.
            e.printStackTrace()
        }
    } else {
        LogUtils.e("==>页面已销毁不加载")
    }
}
