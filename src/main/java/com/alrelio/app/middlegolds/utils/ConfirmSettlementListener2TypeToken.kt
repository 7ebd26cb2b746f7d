/*
 * Holds the Any type for JsonUtils.fromJson in ConfirmSettlementListener2.
 */
package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken

class ConfirmSettlementListener2TypeToken : TypeToken<Any>() {
}
