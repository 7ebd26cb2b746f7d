/*
 * Holds a parsed recognition reply whose result and error message may each be absent.
 */
package com.alrelio.app.middlegolds.data

data class BankCardBean(
    val result: Result?,
    val error_msg: String?
)
