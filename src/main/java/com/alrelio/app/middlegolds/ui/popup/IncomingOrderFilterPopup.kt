/*
 * A Dialog with no title whose content is a RecyclerView of filter options. update supplies the
 * options plus the label and arrow views the dialog drives, and showPopupWindow places it just
 * below the anchor with the arrow turned. Tapping an option marks only that one as selected,
 * writes its name to the label, closes the dialog (which turns the arrow back) and then calls the
 * click callback.
 */
package com.alrelio.app.middlegolds.ui.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrelio.app.middlegolds.ui.myself.adapter.IncomingOrderFilterAdapter
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderFilterBean
import com.alrelio.app.middlegolds.utils.LayoutManager

/**
 * 来料订单筛选弹窗：选项列表显示在筛选栏下方；选中一项后标记为选中、写入筛选栏文字并回调
 */
class IncomingOrderFilterPopup(context: Context) : Dialog(context) {

    private val mAdapter = IncomingOrderFilterAdapter()
    private var mTitleView: TextView? = null
    private var mArrowView: ImageView? = null
    private var mOnItemClick: ((position: Int, bean: IncomingOrderFilterBean) -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val recyclerView = RecyclerView(context)
        recyclerView.setBackgroundColor(Color.WHITE)
        recyclerView.layoutManager = LayoutManager.getVerticalLinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        setContentView(recyclerView)
        // getOrNull drops a tap whose position no longer matches the current list.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            // One entry of the shown list is selected at a time.
            mAdapter.data.forEach { it.isSelected = it === bean }
            mAdapter.notifyDataSetChanged()
            mTitleView?.text = bean.name
            dismiss()
            // Called after dismiss, so the arrow has already been turned back.
            mOnItemClick?.invoke(position, bean)
        }
        setOnDismissListener { mArrowView?.rotation = 0f }
    }

    /**
     * Shows list next time, and writes the chosen name into tv; iv is the arrow turned while open.
     */
    fun update(list: List<IncomingOrderFilterBean?>, tv: TextView, iv: ImageView) {
        mTitleView = tv
        mArrowView = iv
        // Null entries are dropped here, so callback positions index the filtered list, not the
        // one passed in.
        mAdapter.setList(list.filterNotNull())
    }

    fun showPopupWindow(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        window?.run {
            setGravity(Gravity.TOP)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Sets the window top to the anchor's bottom edge on screen: an anchor at y 300 with
            // height 120 gives y 420.
            attributes = attributes.apply { y = location[1] + anchor.height }
        }
        // Only turned if update has supplied an arrow.
        mArrowView?.rotation = 180f
        show()
    }

    fun setOnItemClick(onItemClick: (position: Int, bean: IncomingOrderFilterBean) -> Unit) {
        mOnItemClick = onItemClick
    }
}
