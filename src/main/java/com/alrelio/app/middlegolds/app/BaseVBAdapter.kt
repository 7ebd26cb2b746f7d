/*
 * Adapts BaseQuickAdapter so that each row's view holder is built from a subclass ViewBinding
 * instead of a layout resource id.
 */
package com.alrelio.app.middlegolds.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.business.adapter.BindingViewHolder

abstract class BaseVBAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, BindingViewHolder<VB>> {
    /**
     * Layout id 0 is passed because onCreateDefViewHolder builds the holders from bindings.
     */
    constructor() : super(0) {}
    constructor(data: MutableList<T>?) : super(0, data) {}

    /**
     * It is set before each getViewBinding call, so subclasses may use it there. Reading it before
     * the first holder is created throws.
     */
    protected lateinit var layoutInflater: LayoutInflater

    final override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        layoutInflater = LayoutInflater.from(context)
        val viewBinding = getViewBinding(parent)
        return BindingViewHolder(viewBinding, viewBinding.root)
    }

    abstract fun getViewBinding(parent: ViewGroup): VB
}
