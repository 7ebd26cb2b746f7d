/*
 * Holds IncomingOrderDetailBeanV2 as a runtime Type for IncomingOrderDetailV2Listener's JSON
 * parsing.
 */
package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderDetailBeanV2

class IncomingOrderDetailV2ListenerTypeToken : TypeToken<IncomingOrderDetailBeanV2>() {
}
