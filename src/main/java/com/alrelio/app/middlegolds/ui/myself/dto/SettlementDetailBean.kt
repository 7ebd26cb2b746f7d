package com.alrelio.app.middlegolds.ui.myself.dto

/**
 * No field of it is read by the app.
 */
class SettlementDetailBean
