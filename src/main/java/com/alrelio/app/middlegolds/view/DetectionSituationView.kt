/*
 * A vertical list that shows videos first and then images, each 180 dp tall with an 8 dp gap above
 * it. init() rebuilds the children from the two URL lists and keeps the players it creates, so
 * that pause() can reach each of them.
 */
package com.alrelio.app.middlegolds.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import cn.jzvd.Jzvd
import com.alrelio.app.middlegolds.app.dp2px
import com.alrelio.app.middlegolds.app.loadRound
import com.alrelio.app.middlegolds.utils.GlideUtils

/**
 * 检测情况：检测视频（播放器）与检测图片
 */
class DetectionSituationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mPlayers = ArrayList<MyJzvdStd>()

    init {
        orientation = VERTICAL
    }

    /**
     * Each video gets a player (poster from the same URL), then each image follows; a new call
     * replaces what was shown.
     */
    fun init(img: List<String>, video: List<String>) {
        removeAllViews()
        // Players from an earlier call are dropped here, so pause() only reaches the ones now on
        // screen.
        mPlayers.clear()
        video.forEach { url ->
            val player = MyJzvdStd(context)
            // The player gets an empty title, normal (non-fullscreen) mode, and JZMediaExo as its
            // media engine class.
            player.setUp(url, "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
            // The video URL itself is handed to Glide as the poster source.
            GlideUtils.load(context, url, player.posterImageView, -1, false)
            mPlayers.add(player)
            addView(player, LayoutParams(LayoutParams.MATCH_PARENT, 180.dp2px()).apply { topMargin = 8.dp2px() })
        }
        img.forEach { url ->
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, 180.dp2px()).apply { topMargin = 8.dp2px() })
            imageView.loadRound(url, 6f)
        }
    }

    fun pause() {
        mPlayers.forEach { it.pause() }
    }
}
