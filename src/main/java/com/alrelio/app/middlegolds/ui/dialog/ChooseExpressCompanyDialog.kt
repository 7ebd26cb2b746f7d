/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists express companies
 * passed in through its arguments Bundle, with one row marked as selected. newInstance packs the
 * list and the starting index into the Bundle. initView reads them back, creates the adapter and
 * gives it the selection before the data. initEvent sends row taps to the callback set through
 * setOnItemClickListener and then closes the dialog. The tap wiring depends on mAdapter having
 * been created in initView, because no listener is attached while it is still null.
 */
package com.alrelio.app.middlegolds.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.jaldabex.gold.ui.myself.adapter.ChooseExpressCompanyAdapter
import com.alrelio.app.middlegolds.app.BaseDialogFragment
import com.alrelio.app.middlegolds.constant.KeyBundle
import com.alrelio.app.middlegolds.data.ExpressCompanyInfo
import com.alrelio.app.middlegolds.databinding.DialogChooseExpressCompanyBinding
import com.alrelio.app.middlegolds.utils.LayoutManager

class ChooseExpressCompanyDialog : BaseDialogFragment<DialogChooseExpressCompanyBinding>() {

    private var mAdapter: ChooseExpressCompanyAdapter? = null

    override fun getViewBinding(): DialogChooseExpressCompanyBinding = DialogChooseExpressCompanyBinding.inflate(layoutInflater)

    override fun getSelfWidth() = MATCH_PARENT

    override fun getSelfHeight() = WRAP_CONTENT

    override val showPosition = Gravity.BOTTOM

    /**
     * Defaults to a no-op, so a tap still closes the dialog when no callback was registered.
     */
    private var mOnItemClick: (position: Int) -> Unit = {}

    private var mSelectedPosition = 0

    override fun initView() {
        super.initView()
        // Without arguments there is nothing to list, so the dialog closes itself right away.
        arguments?.also { argument ->
            mViewBinding.rvCompany.layoutManager = LayoutManager.getVerticalLinearLayoutManager(context)

            mAdapter = ChooseExpressCompanyAdapter()
            mViewBinding.rvCompany.adapter = mAdapter

            // Falls back to index 0 when no position was stored.
            mSelectedPosition = argument.getInt(KeyBundle.KEY_POSITION, 0)
            argument.getParcelableArrayList<ExpressCompanyInfo>(KeyBundle.KEY_DATA_LIST)?.let {
                mAdapter?.setSelectedPosition(position = mSelectedPosition)
                mAdapter?.setNewInstance(it)
            }
        } ?: run {
            dismiss()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mAdapter?.setOnItemClickListener { _, _, position ->
            mOnItemClick.invoke(position)
            dismiss()
        }
    }

    /**
     * Returns the dialog itself so this call can be chained after newInstance, before the dialog
     * is shown.
     */
    fun setOnItemClickListener(onItemClick: (position: Int) -> Unit): ChooseExpressCompanyDialog {
        mOnItemClick = onItemClick
        return this
    }

    companion object {
        fun newInstance(dataList: ArrayList<ExpressCompanyInfo>, position: Int):
            ChooseExpressCompanyDialog {
            val fragment = ChooseExpressCompanyDialog()
            val args = Bundle()
            args.putParcelableArrayList(KeyBundle.KEY_DATA_LIST, dataList)
            args.putInt(KeyBundle.KEY_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}
