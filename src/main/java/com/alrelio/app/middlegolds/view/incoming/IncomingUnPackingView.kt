/*
 * Shows the media part of an Open record: a video player when the record has video URLs, otherwise
 * a rounded image. initData picks the branch, fills the chosen child and hides the other. pause
 * forwards to the player so a host can stop playback.
 */
package com.alrelio.app.middlegolds.view.incoming

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.jzvd.Jzvd
import com.alrelio.app.middlegolds.app.gone
import com.alrelio.app.middlegolds.app.isNotNullOrEmpty
import com.alrelio.app.middlegolds.app.loadRound
import com.alrelio.app.middlegolds.app.setVisible
import com.alrelio.app.middlegolds.app.visible
import com.alrelio.app.middlegolds.databinding.ViewIncomingUnpackingBinding
import com.alrelio.app.middlegolds.ui.myself.dto.Open
import com.alrelio.app.middlegolds.utils.GlideUtils
import com.alrelio.app.middlegolds.view.JZMediaExo

class IncomingUnPackingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mViewBinding: ViewIncomingUnpackingBinding =
        ViewIncomingUnpackingBinding.inflate(LayoutInflater.from(context), this, true)

    fun initData(open: Open) {
        val isVideo = open.video.isNotNullOrEmpty()
        val isImg = open.img.isNotNullOrEmpty()
        // The whole block shows if either list has entries. When both do, the video branch wins
        // and the image is never shown.
        mViewBinding.llUnpackageVideo.setVisible(isVideo || isImg)
        if (isVideo) {
            mViewBinding.apply {
                ivExpiredVideo.gone()
                jzUnpackageVideo.visible()
                // Only the first URL of the list is played. The empty-string fallback is only
                // reachable if the list itself is null-safe but empty of a first element.
                jzUnpackageVideo.setUp(open.video?.getOrNull(0) ?: "", "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
                // The poster is requested from the same first video URL as the player, not from
                // the image list.
                GlideUtils.load(context, open.video?.getOrNull(0) ?: "", jzUnpackageVideo.posterImageView, -1, false)
            }
        } else {
            mViewBinding.apply {
                ivExpiredVideo.visible()
                jzUnpackageVideo.gone()
                ivExpiredVideo.loadRound(open.img?.getOrNull(0) ?: "", 6f)
            }
        }
    }

    fun pause() {
        mViewBinding.jzUnpackageVideo.pause()
    }
}
