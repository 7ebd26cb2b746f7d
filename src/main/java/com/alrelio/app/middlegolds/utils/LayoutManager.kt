/*
 * Builds RecyclerView layout managers: vertical or horizontal linear lists in normal, non-reversed
 * order, and grids whose column count the caller chooses.
 */
package com.alrelio.app.middlegolds.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

object LayoutManager {

    fun getVerticalLinearLayoutManager(context: Context?) :LinearLayoutManager {
        return LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
    }

    fun getHorizontalLinearLayoutManager(context: Context) :LinearLayoutManager {
        return LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
    }

    /**
     * spanCount is the number of columns, since GridLayoutManager lays out vertically by default.
     */
    fun getGirdLayoutManager(context: Context,spanCount:Int) :GridLayoutManager {
        return GridLayoutManager(context,spanCount)
    }
}
