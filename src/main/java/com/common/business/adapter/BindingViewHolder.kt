package com.common.business.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 持有 ViewBinding 的 ViewHolder
 */
class BindingViewHolder<VB : ViewBinding>(val viewBinding: VB, view: View) : BaseViewHolder(view)
