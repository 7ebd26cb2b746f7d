package com.alrelio.app.middlegolds.data.dto.order

/**
 * Data class representing the detail information for a mortgage order.
 */
data class MortgageDetailBean(
    val closePrice: String?, // Closing price
    val closeTime: String?, // Closing time
    val closed: Boolean?, // Whether the order is closed
    val created: String?, // Creation time
    val currentPrice: String?, // Current price
    val expressFee: String?, // Express delivery fee
    val finalMoney: String?, // Final amount
    val fixedMoney: String?, // Fixed amount
    val freeDay: String?, // Free days
    val initPrice: String?, // Initial price
    val insuranceFee: String?, // Insurance fee
    val phone: String?, // Phone number
    val preMoney: String?, // Pre-payment amount
    val price: String?, // Price
    val ratio: String?, // Ratio
    val warehouseMoney: String?, // Warehouse fee
    val warehousePrice: String?, // Warehouse price
    val weight: String?, // Weight
    val warehouseMoneyInfo: String?, // Warehouse fee description
    val breakRatio: String?, // Break ratio
    val currentDepositPercent: String?, // Deposit ratio at the price
    val overPercent: Boolean?, // Whether the ratio left has fallen below breakRatio
    val remainMoney: String?, // Deposit left
    val remainPay: String?, // Amount the user owes
    val moneyTiCun: String?, // Refining fee
    val name: String?, // Payee's name
    val mobile: String?, // User's phone number
    val bank: String?, // Payee's bank
    val expressNo: String?, // Express number of the gold handed in
    val remark: String?, // Remark
)
