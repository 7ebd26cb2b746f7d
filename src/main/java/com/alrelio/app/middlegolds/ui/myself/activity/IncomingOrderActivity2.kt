/*
 * Shows two pages in a ViewPager, IncomingRecordFragment first and IncomingRemainFragment second,
 * and keeps them in step with a segment control. Tapping a segment scrolls the pager to that
 * index. Swiping the pager reaches onPageSelected, which moves the segment selection to match. The
 * fragment list is filled once in initView and handed to the pager adapter.
 */
package com.alrelio.app.middlegolds.ui.myself.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alrelio.app.middlegolds.app.BaseVBActivity
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.databinding.ActivityIncomingOrder2Binding
import com.alrelio.app.middlegolds.ui.myself.adapter.BaseFragmentPageAdapter
import com.alrelio.app.middlegolds.ui.myself.fragment.IncomingRecordFragment
import com.alrelio.app.middlegolds.ui.myself.fragment.IncomingRemainFragment

class IncomingOrderActivity2 : BaseVBActivity<ActivityIncomingOrder2Binding>(),
    ViewPager.OnPageChangeListener {
    /**
     * List positions are the page indexes that setCurrentItem and setSelectedIndex use, so the
     * order of the two add calls sets which segment shows which fragment.
     */
    private val mFragments = ArrayList<Fragment>()

    override fun getViewBinding(): ActivityIncomingOrder2Binding {
        return ActivityIncomingOrder2Binding.inflate(layoutInflater)
    }

    override fun initView() {
        mFragments.add(IncomingRecordFragment())
        mFragments.add(IncomingRemainFragment())
        mViewBinding.vpContent.adapter = BaseFragmentPageAdapter(supportFragmentManager, mFragments)
        mViewBinding.vpContent.addOnPageChangeListener(this)
        // Index 0 matches the pager's first page, so the segment and the page agree before any
        // swipe.
        mViewBinding.segmentControl.setSelectedIndex(0)
    }

    override fun initEvents() {
        mViewBinding.ivBack.onClick {
            finish()
        }

        // The clicked index arrives as it and scrolls the pager smoothly; the page change then
        // calls onPageSelected, which sets the segment to that same index.
        mViewBinding.segmentControl.setOnSegmentControlClickListener {
            mViewBinding.vpContent.setCurrentItem(it, true)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // Keeps the segment control in step when the user swipes between pages instead of tapping.
        mViewBinding.segmentControl.setSelectedIndex(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun isShowTitleBar(): Boolean = false

    override fun isStatusBarForegroundBlack(): Boolean = true

    override fun isStatusBarTranslate(): Boolean = true
}
