/*
 * Opens PictureSelector's image gallery with Glide as its image loader and passes the chosen
 * pictures to a callback; cancelling calls nothing. Both pick and pickSimple first go through
 * handIn. When the CHOSEN_IMAGE_PROPERTY system property is set, handIn returns that one file at
 * once instead of opening the gallery. pick applies CustomPictureSelecterMainStyle. pickSimple
 * keeps the library's look and returns on a single choice.
 */
package com.alrelio.app.middlegolds.utils.helpter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.alrelio.app.middlegolds.widget.CustomPictureSelecterMainStyle
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 相册选图：打开 PictureSelector 的相册，选中的图片回调给 onResult（取消时不回调）
 */
object PictureSelectorHelper {

    /**
     * Where no gallery can be shown (the Robolectric start), the file named by this system property
     * is what the person chose: it comes back as the picker returns a picture (realPath set, no
     * compressPath), without opening the gallery.
     */
    const val CHOSEN_IMAGE_PROPERTY = "pictureselector.chosen.image"

    @JvmStatic
    fun pick(activity: Activity, maxCount: Int, onResult: (@JvmSuppressWildcards List<LocalMedia>) -> Unit) {
        // When the property is set, maxCount is ignored and exactly one picture is returned.
        if (handIn(activity, onResult)) return
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(CustomPictureSelecterMainStyle())
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(maxCount)
            .forResult(callback(onResult))
    }

    /** Single choice returns at once, with the library's own look. Java passes a Function1<List<LocalMedia>, Unit>. */
    @JvmStatic
    fun pickSimple(activity: Activity, maxCount: Int, onResult: (@JvmSuppressWildcards List<LocalMedia>) -> Unit) {
        if (handIn(activity, onResult)) return
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(maxCount)
            .isDirectReturnSingle(maxCount == 1)
            .forResult(callback(onResult))
    }

    private fun handIn(activity: Activity, onResult: (List<LocalMedia>) -> Unit): Boolean {
        // An unset property returns false, so the caller goes on to open the real gallery.
        val path = System.getProperty(CHOSEN_IMAGE_PROPERTY) ?: return false
        onResult(listOf(LocalMedia.generateLocalMedia(activity, path)))
        return true
    }

    private fun callback(onResult: (List<LocalMedia>) -> Unit) = object : OnResultCallbackListener<LocalMedia> {
        // The library's ArrayList is passed straight through as the List that the caller receives.
        override fun onResult(result: ArrayList<LocalMedia>) = onResult(result)

        // Cancelling is silent, so a caller waiting on onResult gets no signal.
        override fun onCancel() {}
    }

    /**
     * The image loader handed to the selector. Previews honour the given maximum size, while album
     * covers and grid thumbnails are centre-cropped. Pause and resume map onto Glide's request
     * pausing for that context.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
