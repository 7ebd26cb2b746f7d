package com.alrelio.app.middlegolds.data

/**
 * Bank card recognition result; bank_card_type "0" means the card was not recognised.
 */
data class Result(
    val bank_card_number: String?,
    val bank_name: String?,
    val bank_card_type: String?
)
