/*
 * Backs a fragment pager with a list of fragments and an optional list of titles, where index i of
 * each list is page i. Constructors and setData only fill these two lists. After setData,
 * getItemPosition makes the pager rebuild any page whose fragment is no longer in the list.
 * setNoDestroy names page indices that destroyItem will not tear down. removeAllFragments acts on
 * the whole FragmentManager rather than on the adapter's lists.
 */
package com.alrelio.app.middlegolds.ui.myself.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class BaseFragmentPageAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
    private var mFragments = ArrayList<Fragment>()
    /**
     * May be shorter than mFragments or empty; getPageTitle falls back to the superclass for any
     * index it does not cover.
     */
    private var mTitles = ArrayList<String>()
    private var fragmentManager: FragmentManager? = manager
    /**
     * Holds page indices, not fragments, so after setData reorders pages the same indices stay
     * protected.
     */
    private val noDestroyList = ArrayList<Int>()

    constructor(manager: FragmentManager, fragments: ArrayList<Fragment>) : this(manager) {
        // The caller's list is kept by reference, not copied, so later changes to it are seen by
        // getItem and getCount.
        this.mFragments = fragments
        fragmentManager = manager
    }

    constructor(
        manager: FragmentManager,
        fragments: ArrayList<Fragment>,
        titles: ArrayList<String>
    ) : this(manager) {
        this.mFragments = fragments
        this.mTitles = titles
        this.fragmentManager = manager
    }

    constructor(
        manager: FragmentManager,
        fragments: ArrayList<Fragment>,
        titles: Array<String>
    ) : this(manager) {
        this.mFragments = fragments
        this.mTitles.addAll(titles.asList())
        this.fragmentManager = manager
    }

    constructor(manager: FragmentManager, fragments: Array<Fragment>) : this(manager) {
        // Array arguments are copied into the adapter's own list instead of being shared.
        this.mFragments.addAll(fragments.asList())
        this.fragmentManager = manager
    }

    constructor(
        manager: FragmentManager,
        fragments: Array<Fragment>,
        titles: Array<String>
    ) : this(manager) {
        this.mFragments.addAll(fragments.asList())
        this.mTitles.addAll(titles.asList())
        this.fragmentManager = manager
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? =
        if (mTitles.isNotEmpty() && position < mTitles.size) {
            mTitles[position]
        } else {
            super.getPageTitle(position)
        }

    fun setNoDestroy(vararg position: Int) {
        // Replaces the set rather than adding to it, so a call with no arguments makes every page
        // destroyable again.
        noDestroyList.clear()
        noDestroyList.addAll(position.toList())
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages registered via setNoDestroy are kept alive
        if (noDestroyList.contains(position)) return
        super.destroyItem(container, position, `object`)
    }

    /**
     * A page whose fragment is no longer in the list is dropped and built again from getItem, so
     * setData replaces pages that were already shown.
     */
    override fun getItemPosition(`object`: Any): Int =
        if (mFragments.contains(`object`)) super.getItemPosition(`object`) else POSITION_NONE

    fun setData(fragments: ArrayList<Fragment>, titles: ArrayList<String>) {
        this.mFragments = fragments
        this.mTitles = titles
        notifyDataSetChanged()
    }

    fun removeAllFragments() {
        // Takes every fragment the manager holds, not only this adapter's pages, and removes them
        // all in one transaction.
        val fragments = fragmentManager?.fragments
        if (fragments?.isNotEmpty() == true) {
            val transaction = fragmentManager?.beginTransaction()
            fragmentManager?.fragments?.forEach {
                if (it != null) {
                    transaction?.remove(it)
                }
            }
            // commitAllowingStateLoss lets the removal go through even after the host saved its
            // state, where commit would throw.
            transaction?.commitAllowingStateLoss()
        }
    }
}
