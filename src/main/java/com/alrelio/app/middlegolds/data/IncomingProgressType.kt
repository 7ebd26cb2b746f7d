/*
 * Declaration order fixes the ordinals, running from ORDER at 0 to FINISH at 5.
 */
package com.alrelio.app.middlegolds.data

enum class IncomingProgressType {
    ORDER,
    RECEIVE,
    OPEN,
    CHECK,
    CLOSE,
    FINISH
}
