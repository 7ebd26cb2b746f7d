/*
 * Holds IncomingOrderBean as a runtime Type for IncomingOrderListListener's JSON parsing.
 */
package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingOrderBean

class IncomingOrderListListenerTypeToken : TypeToken<IncomingOrderBean>() {
}
