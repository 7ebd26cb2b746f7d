/*
 * Holds IncomingOrderDetailBean as a runtime Type for IncomingOrderDetailListener's JSON parsing.
 */
package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderDetailBean

class IncomingOrderDetailListenerTypeToken : TypeToken<IncomingOrderDetailBean>() {
}
