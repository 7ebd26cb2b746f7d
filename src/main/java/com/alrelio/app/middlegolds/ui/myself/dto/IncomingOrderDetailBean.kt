/*
 * Detail of one incoming order, split into nullable sections such as check, close, open, stock,
 * progress and buttons.
 */
package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * Every field except id is nullable, so callers must handle absent sections.
 */
data class IncomingOrderDetailBean(
        val errorMsg: String?,
        val incomingStatus: String?,
        val checkInfo: CheckInfo?,
        val closeInfo: CloseInfo?,
        val dynamicList: List<Dynamic>?,
        val id: Int,
        val notification: String?,
        val openInfo: OpenInfo?,
        val progress: Progress?,
        val stockInfo: StockInfo?,
        val buttonInfo: ButtonInfo?,
)
