/*
 * Holds SettlementDetailBean as a runtime Type for SettlementDetailListener's JSON parsing.
 */
package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.ui.myself.dto.SettlementDetailBean

class SettlementDetailListenerTypeToken : TypeToken<SettlementDetailBean>() {
}
