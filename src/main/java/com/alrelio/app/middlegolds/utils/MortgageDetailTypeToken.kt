/*
 * Captures MortgageDetailBean as a Gson TypeToken for JSON parsing.
 */
package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.data.dto.order.MortgageDetailBean

class MortgageDetailTypeToken : TypeToken<MortgageDetailBean>() {
}
