/*
 * Shows a full-width list of company addresses at the bottom of the screen and reports the chosen
 * index through a callback. newInstance stores the list and a preselected index in the arguments,
 * and initView reads them back into the adapter. initEvent attaches the click handler to mAdapter,
 * so it only takes effect if initView has already created the adapter. Tapping an item flagged
 * isSystemSelect reports it at once. Tapping any other item first opens an alert that lets the
 * user keep that choice or switch to the flagged item.
 */
package com.alrelio.app.middlegolds.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import com.jaldabex.gold.ui.myself.adapter.ChooseCompanyAddressAdapter
import com.alrelio.app.middlegolds.app.BaseDialogFragment
import com.alrelio.app.middlegolds.app.CommonAlertDialog
import com.alrelio.app.middlegolds.constant.KeyBundle
import com.alrelio.app.middlegolds.data.entity.AddressInfo
import com.alrelio.app.middlegolds.databinding.DialogChooseCompanyAddressBinding
import com.alrelio.app.middlegolds.utils.LayoutManager

/**
 * Arguments come from newInstance; without them initView dismisses the dialog. The constructor is
 * public so that the system can recreate the dialog after a rotation or a process restore.
 */
class ChooseCompanyAddressDialog : BaseDialogFragment<DialogChooseCompanyAddressBinding>() {

    private var mSelectedPosition: Int = 0
    var mAdapter: ChooseCompanyAddressAdapter? = null
    override fun getViewBinding(): DialogChooseCompanyAddressBinding =
        DialogChooseCompanyAddressBinding.inflate(layoutInflater)

    override fun getSelfWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getSelfHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override val showPosition: Int = Gravity.BOTTOM

    override fun initView() {
        super.initView()
        arguments?.apply {
            mViewBinding.rvAddress.layoutManager = LayoutManager.getVerticalLinearLayoutManager(context)
            mAdapter = ChooseCompanyAddressAdapter().also {
                mViewBinding.rvAddress.adapter = it
            }
            // Falls back to index 0 when no position was stored.
            mSelectedPosition = getInt(KeyBundle.KEY_POSITION, 0)
            var dataList = getParcelableArrayList<AddressInfo>(KeyBundle.KEY_DATA_LIST)
            // If the list is missing, the adapter stays empty and the dialog stays open.
            dataList?.let {
                mAdapter?.setSelectedPosition(mSelectedPosition)
                mAdapter?.setNewInstance(it)
            }
        }?: run {
            // 未传递参数
            dismiss()
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Safe calls mean no listener is attached while mAdapter is still null.
        mAdapter?.setOnItemClickListener{adapter, view, position ->
            var item = mAdapter?.data?.getOrNull(position)
            if (item?.isSystemSelect == true) {

                mOnItemClick(position)
                dismiss()
            }else {
                CommonAlertDialog.newInstance(
                    "温馨提示",
                    "系统根据您当前位置及各检测中心货品处理时效，建议您选择系统推荐检测中心",
                    "拒绝建议",
                    "好的"
                )
                    .setOnLeftClick {
                        mOnItemClick(position)
                        dismiss()
                    }
                    .setOnRightClick {
                        // Reports every flagged item, so several flagged items fire the callback
                        // several times. With none flagged, nothing is reported and the dialog
                        // stays open.
                        mAdapter?.data?.forEachIndexed { pos, info ->
                            if (info.isSystemSelect) {
                                mOnItemClick(pos)
                                dismiss()
                            }
                        }
                    }
                    .show(context)
            }
        }
    }


    companion object {
        fun newInstance(dataList: ArrayList<AddressInfo>, position: Int): ChooseCompanyAddressDialog {
            var args = Bundle()
            args.putParcelableArrayList(KeyBundle.KEY_DATA_LIST, dataList)
            args.putInt(KeyBundle.KEY_POSITION, position)
            return ChooseCompanyAddressDialog().also {
                it.arguments = args
            }
        }

    }

    /**
     * Defaults to a no-op, so a pick made without a listener only dismisses the dialog.
     */
    var mOnItemClick: (position: Int) -> Unit = {}

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnItemClickListener(onItemClick: (Int) -> Unit): ChooseCompanyAddressDialog {
        mOnItemClick = onItemClick
        return this
    }
}
