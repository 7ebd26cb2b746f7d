/*
 * Holds the generic BaseListEntity<IncomingRemainBean> type with its type argument intact, for
 * IncomingRemainOrderListListener's parsing.
 */
package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.data.BaseListEntity
import com.alrelio.app.middlegolds.ui.myself.dto.IncomingRemainBean

class IncomingRemainOrderListListenerTypeToken : TypeToken<BaseListEntity<IncomingRemainBean>>() {
}
