/*
 * Gives subclasses fixed hooks around view creation and a hook that runs only once, at the
 * fragment's first resume.
 */
package com.alrelio.app.middlegolds.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 懒加载 Fragment：创建视图时 initViewPre → getContentLayout；视图创建后 initView → initData →
 * initEvents；第一次可见（首次 onResume）时 onFragmentFirstVisible
 */
abstract class LazyLoadFragment : Fragment() {
    /**
     * Kept per fragment instance and never reset, so the hook runs only once even if the view is
     * destroyed and created again.
     */
    private var isFirstVisible = true

    abstract fun getContentLayout(): View

    open fun initViewPre() {}

    open fun initView() {}

    open fun initData() {}

    open fun initEvents() {}

    open fun onFragmentFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater and container go unused, so getContentLayout must build a new view without
        // a parent each time the view is created.
        initViewPre()
        return getContentLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvents()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstVisible) {
            isFirstVisible = false
            onFragmentFirstVisible()
        }
    }
}
